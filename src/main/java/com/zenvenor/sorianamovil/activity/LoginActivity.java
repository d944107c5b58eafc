/*
 * Runs the sign-in screen. It fills the phone and password fields from saved credentials and
 * validates them when the user taps login or uses the keyboard action. Valid input goes to a
 * retained LoginWorkerFragment while a ProgressDialogFragment is shown. The worker reports back
 * through the LoginTask.Callback methods, each of which first closes the progress dialog; on
 * success the credentials are stored and HomeActivity replaces this screen. A tappable span in the
 * disclaimer opens a terms dialog, and if that dialog can't be shown because state was already
 * saved, the showTermsDialog flag makes onResumeFragments retry it.
 */
package com.zenvenor.sorianamovil.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityLoginBinding;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.TermsDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.LoginWorkerFragment;
import com.zenvenor.sorianamovil.model.StoredCredentials;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;
import com.zenvenor.sorianamovil.task.LoginTask;
import com.zenvenor.sorianamovil.util.BuildVersionUtils;
import com.zenvenor.sorianamovil.util.FormUtils;

public class LoginActivity extends AppCompatActivity implements
        TextView.OnEditorActionListener,
        LoginTask.Callback {

    private static final String LOG_TAG = LoginActivity.class.getSimpleName();
    private static final String FRAGMENT_TAG_LOGIN_TASK = "FRAGMENT_TAG_LOGIN_TASK";
    private static final String FRAGMENT_TAG_LOGIN_PROGRESS = "FRAGMENT_TAG_LOGIN_PROGRESS";
    private static final String FRAGMENT_TAG_TERMS_DIALOG = "FRAGMENT_TAG_TERMS_DIALOG";

    private static final int ACTIVITY_REQUEST_RECOVER_PASSWORD = 123;
    private ActivityLoginBinding binding;
    /**
     * Set when opening the terms dialog threw IllegalStateException; onResumeFragments reads it,
     * clears it and opens the dialog again.
     */
    private boolean showTermsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setPresenter(this);
        setUpTermsSpannable();
        // Prefill only on first creation; after recreation the EditTexts restore their own text,
        // and stored values would overwrite what the user had typed.
        if (savedInstanceState == null) {
            ZenvenorPreferenceSingleton preferenceSingleton = ZenvenorPreferenceSingleton.getInstance(this);
            StoredCredentials storedCredentials = preferenceSingleton.getStoredCredentialsLogin();
            // Null means nothing was remembered, so the fields stay empty and the remember
            // checkbox keeps its layout state.
            if (storedCredentials != null) {
                binding.edtPhoneNumber.setText(storedCredentials.getPhone());
                binding.edtPassword.setText(storedCredentials.getPassword());
                binding.checkboxRememberPassword.setChecked(true);
            }
        }
        // Lets the keyboard action on the password field submit the form through onEditorAction.
        binding.edtPassword.setOnEditorActionListener(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Fragment transactions are allowed again at this point, so a terms dialog deferred by
        // openTermsDialog is shown now; the flag is cleared first so the retry happens once.
        if (showTermsDialog) {
            showTermsDialog = false;
            openTermsDialog();
        }
    }

    /**
     * Checks both fields, putting errors on their TextInputLayouts, then either focuses a failing
     * field or starts the login. The password is checked even when the phone fails, so both errors
     * appear together, and focusView ends on the last failing field: with both fields empty, the
     * password field gets focus.
     */
    public void attemptLogin() {
        // Reset errors.
        TextInputEditText edtPhoneNumber = binding.edtPhoneNumber;
        TextInputEditText edtPassword = binding.edtPassword;
        TextInputLayout edtLayoutPhone = binding.edtLayoutPhone;
        TextInputLayout edtLayoutPassword = binding.edtLayoutPassword;
        // Clearing old errors first means a field that is now valid no longer shows its previous
        // message.
        edtLayoutPhone.setError(null);
        edtLayoutPassword.setError(null);

        // Store values at the time of the login attempt.
        String phoneNumber = FormUtils.getText(edtPhoneNumber);
        String password = FormUtils.getText(edtPassword);

        boolean cancel = false;
        View focusView = null;

        // Empty input gets the required-field message; only non-empty input reaches
        // FormUtils.isPhoneValid.
        if (TextUtils.isEmpty(phoneNumber)) {
            edtLayoutPhone.setError(getString(R.string.error_field_required));
            focusView = edtPhoneNumber;
            cancel = true;

        } else if (!FormUtils.isPhoneValid(phoneNumber)) {
            edtLayoutPhone.setError(getString(R.string.error_invalid_phone));
            focusView = edtPhoneNumber;
            cancel = true;
        }

        if (TextUtils.isEmpty(password)) {
            edtLayoutPassword.setError(getString(R.string.error_field_required));
            focusView = edtPassword;
            cancel = true;

        } else if (password.length() < 0) {
            edtLayoutPassword.setError(getString(R.string.error_password_min));
            focusView = edtPassword;
            cancel = true;
        }

        // cancel is set only in branches that also set focusView, so focusView is non-null here.
        if (cancel) {
            // There was an error; don't attempt login and focus a form
            // field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            startLogin(phoneNumber, password);
        }

    }

    /**
     * Adds the worker fragment and shows the progress dialog in one transaction, reusing either
     * one when a fragment with its tag already exists, then hands the credentials to the worker.
     */
    private void startLogin(String phoneNumber, String password) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        LoginWorkerFragment lwf =
                (LoginWorkerFragment) getSupportFragmentManager()
                        .findFragmentByTag(FRAGMENT_TAG_LOGIN_TASK);
        if (lwf == null) {
            lwf = LoginWorkerFragment.newInstance();
            transaction.add(lwf, FRAGMENT_TAG_LOGIN_TASK);
        }

        ProgressDialogFragment progress =
                (ProgressDialogFragment) fragmentManager
                        .findFragmentByTag(FRAGMENT_TAG_LOGIN_PROGRESS);
        // DialogFragment.show(transaction, tag) adds the dialog and commits the transaction, which
        // also commits a pending worker add; when the dialog already exists, the transaction has
        // to be committed by hand instead.
        if (progress == null) {
            progress = ProgressDialogFragment.newInstance(getString(R.string.logging_in));
            progress.show(transaction, FRAGMENT_TAG_LOGIN_PROGRESS);
        } else {
            transaction.commit();
        }

        lwf.requestLogin(phoneNumber, password);
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Either the R.id.login action or IME_NULL (sent for the Enter key) submits the form;
        // returning true consumes the event, while other actions return false and get default
        // handling.
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            attemptLogin();
            return true;
        }
        return false;
    }

    /**
     * Turns the end of the disclaimer text into a link, colored zenvenor_green, that opens the
     * terms dialog.
     */
    private void setUpTermsSpannable() {
        final String disclaimer = getString(R.string.terms_and_conditions_disclaimer);
        Spannable spannableContent = new SpannableString(disclaimer);
        // The getColor overload that takes a theme exists only from Marshmallow on, so older
        // versions use the one-argument form.
        int linkColor = BuildVersionUtils.isMarshmallowOrUp() ?
                getResources().getColor(R.color.zenvenor_green, getTheme()) :
                getResources().getColor(R.color.zenvenor_green);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openTermsDialog();
            }
        };
        // The clickable range runs from a fixed offset of 26 to the end of the string, so it
        // depends on the exact text of terms_and_conditions_disclaimer.
        int beginIndex = 26;
        int endIndex = spannableContent.length();
        spannableContent.setSpan(clickableSpan, beginIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView txtTermsDisclaimer = binding.txtTermsDisclaimer;
        txtTermsDisclaimer.setLinkTextColor(linkColor);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span would
        // be colored but not clickable.
        txtTermsDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        txtTermsDisclaimer.setText(spannableContent);
    }

    /**
     * Shows the terms dialog unless a fragment with its tag already exists, which prevents stacked
     * copies on repeated taps or retries.
     */
    private void openTermsDialog() {
        try {
            final String fragmentTag = FRAGMENT_TAG_TERMS_DIALOG;
            FragmentManager fragmentManager = getSupportFragmentManager();
            TermsDialogFragment termsDialog =
                    (TermsDialogFragment) fragmentManager.findFragmentByTag(fragmentTag);
            if (termsDialog == null) {
                termsDialog = TermsDialogFragment.newInstance();
                termsDialog.show(fragmentManager, fragmentTag);
            }
        } catch (IllegalStateException e) {
            showTermsDialog = true;
        }

    }

    /*
     * Presenter Methods
     * ************************************************************
     */
    public void onSignUp() {
        Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
        startActivity(intent);
    }

    public void onLogIn() {
        attemptLogin();
    }

    public void onForgottenPassword() {
        Intent intent = new Intent(LoginActivity.this, RecoverPasswordActivity.class);
        startActivityForResult(intent, ACTIVITY_REQUEST_RECOVER_PASSWORD);
    }

    /*
     * LoginTask.Callback methods
     * ************************************************************
     */
    @Override
    public void onLoginSuccess() {
        closeProgressDialog();
        ZenvenorPreferenceSingleton preferenceSingleton =
                ZenvenorPreferenceSingleton.getInstance(LoginActivity.this);
        // The credentials for prefill are kept only while the checkbox is checked; unchecked
        // stores null, so the next launch starts with empty fields.
        if (binding.checkboxRememberPassword.isChecked()) {
            String phoneNumber = FormUtils.getText(binding.edtPhoneNumber);
            String password = FormUtils.getText(binding.edtPassword);
            StoredCredentials credentials = new StoredCredentials(phoneNumber, password);
            preferenceSingleton.setStoredCredentialsLogin(credentials);
        } else {
            preferenceSingleton.setStoredCredentialsLogin(null);
        }

        // Apart from the remember choice, the current field values are always stored through
        // setStoredCredentials.
        String phoneNumber = FormUtils.getText(binding.edtPhoneNumber);
        String password = FormUtils.getText(binding.edtPassword);
        StoredCredentials storedCredentials = new StoredCredentials(phoneNumber, password);
        preferenceSingleton.setStoredCredentials(storedCredentials);

        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing takes the login screen off the back stack, so Back from HomeActivity does not
        // return here.
        LoginActivity.this.finish();
    }

    @Override
    public void onLoginCredentialsError() {
        closeProgressDialog();
        Toast.makeText(LoginActivity.this, R.string.invalid_credentials, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoginError() {
        closeProgressDialog();
        Toast.makeText(LoginActivity.this, R.string.login_request_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInvalidAccount() {
        closeProgressDialog();
        Toast.makeText(LoginActivity.this, R.string.account_disabled_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInvalidAppVersion(String errorMessage) {
        closeProgressDialog();
        // A non-cancelable dialog shows the message passed in by the task; only its OK button
        // closes it, and the user stays on this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setMessage(errorMessage);
        builder.setCancelable(false);

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Dismisses the progress dialog if one exists. dismissAllowingStateLoss lets this run even
     * when a result arrives after state was saved, and any exception is printed rather than
     * rethrown, so each callback still goes on to report its result.
     */
    private void closeProgressDialog() {
        try {
            ProgressDialogFragment progress =
                    (ProgressDialogFragment) getSupportFragmentManager()
                            .findFragmentByTag(FRAGMENT_TAG_LOGIN_PROGRESS);
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
