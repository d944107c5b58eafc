/*
 * Displays the password-change confirmation through data binding, with the activity itself as the
 * presenter whose onContinue the layout calls, and with the toolbar set as the action bar and its
 * title hidden.
 */
package com.zenvenor.sorianamovil.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.LayoutChangePasswordSuccessBinding;

/**
 * Shown over HomeActivity once the password was changed; continuing goes back to it.
 */
public class ChangePasswordSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutChangePasswordSuccessBinding binding =
                DataBindingUtil.setContentView(this, R.layout.layout_change_password_success);
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Finishing returns to the activity below in the back stack, and no result is passed back.
     */
    public void onContinue() {
        finish();
    }
}
