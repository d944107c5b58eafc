package com.zenvenor.sorianamovil.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.model.DisclaimerMsgApps;

/**
 * Base of the screens that show the server's disclaimers: it owns their view model and the
 * dialog that shows one.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private HomeViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel();
    }

    public HomeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        return viewModel;
    }

    /**
     * Shows the disclaimer's text. The accept button runs positive (when given) and closes the
     * dialog; the cancel button is there only when negative is given.
     */
    public void showDisclaimer(DisclaimerMsgApps disclaimer, DialogInterface.OnClickListener positive,
                               DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(disclaimer.getDesc_msg())
                .setPositiveButton(R.string.ok, positive);
        if (negative != null) {
            builder.setNegativeButton(R.string.cancel, negative);
        }
        builder.show();
    }
}
