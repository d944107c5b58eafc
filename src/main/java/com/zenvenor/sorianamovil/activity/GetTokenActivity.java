/*
 * Fills the e-mail and code fields from the launching URI's query parameters. On continue it
 * checks that both are present and that the e-mail is well formed. It then builds a new URI
 * carrying both values and hands it to RecoverCodeActivity in an ACTION_VIEW intent before closing
 * itself.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityGetTokenBinding;
import com.zenvenor.sorianamovil.util.FormUtils;

/**
 * "Ya tengo un TOKEN": the user who already holds a recovery code types it with the account's
 * e-mail, and goes on to RecoverCodeActivity with both, as the recovery link would. The launching
 * URI (token and mail query parameters) pre-fills the fields; STATE_IN_APP is handed on.
 */
public class GetTokenActivity extends AppCompatActivity {

    private static final String QUERY_PARAM_TOKEN = "token";
    private static final String QUERY_PARAM_EMAIL = "mail";

    private ActivityGetTokenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_token);
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        final Uri uri = getIntent().getData();
        // Only on a first creation: after a rotation the restored field text is kept instead of
        // being overwritten again by the URI values.
        if (savedInstanceState == null && uri != null) {
            binding.edtRecoveryEmail.setText(uri.getQueryParameter(QUERY_PARAM_EMAIL));
            binding.edtRecoveryCode.setText(uri.getQueryParameter(QUERY_PARAM_TOKEN));
        }
    }

    public void onContinue() {
        boolean isValid = true;
        EditText errorView = null;

        // Errors from an earlier attempt are cleared first, so only the current problems stay
        // marked.
        binding.edtRecoveryEmail.setError(null);
        binding.edtRecoveryCode.setError(null);

        final String email = FormUtils.getText(binding.edtRecoveryEmail);
        final String token = FormUtils.getText(binding.edtRecoveryCode);

        if (TextUtils.isEmpty(token)) {
            binding.edtRecoveryCode.setError(getString(R.string.error_field_required));
            errorView = binding.edtRecoveryCode;
            isValid = false;
        }

        // The e-mail is checked after the code, so when both fail the focus request goes to the
        // e-mail field.
        if (TextUtils.isEmpty(email)) {
            binding.edtRecoveryEmail.setError(getString(R.string.error_field_required));
            errorView = binding.edtRecoveryEmail;
            isValid = false;
        } else if (!FormUtils.isEmailValid(email)) {
            binding.edtRecoveryEmail.setError(getString(R.string.error_invalid_email));
            errorView = binding.edtRecoveryEmail;
            isValid = false;
        }

        if (!isValid) {
            errorView.requestFocus();
            return;
        }

        // Uri.encode escapes characters that would break the query; a token a&b becomes a%26b, so
        // the ampersand isn't read as a new parameter, and getQueryParameter decodes it back.
        final Uri uri = Uri.parse("https://app-links.example"
                + "?token=" + Uri.encode(token)
                + "&mail=" + Uri.encode(email));

        final Intent intent = new Intent(this, RecoverCodeActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // A missing STATE_IN_APP extra reads as false.
        intent.putExtra(RecoverCodeActivity.STATE_IN_APP,
                getIntent().getBooleanExtra(RecoverCodeActivity.STATE_IN_APP, false));
        startActivity(intent);
        // Finishing drops this form so that going back from RecoverCodeActivity doesn't return to
        // it.
        finish();
    }
}
