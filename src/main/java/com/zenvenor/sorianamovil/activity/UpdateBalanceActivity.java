/*
 * Inflates activity_update_balance through data binding and registers itself as the layout's
 * presenter. Apart from the binding reference, it holds no state and defines no handlers of its
 * own.
 */
package com.zenvenor.sorianamovil.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityUpdateBalanceBinding;

public class UpdateBalanceActivity extends AppCompatActivity{

    private ActivityUpdateBalanceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_balance);
        binding.setPresenter(this);
    }
}
