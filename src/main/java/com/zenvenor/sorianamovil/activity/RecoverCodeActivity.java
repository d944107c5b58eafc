/*
 * Drives the last stage of password recovery as a three-step screen: enter the recovery code,
 * enter and confirm a new password, then show a success message. The user's email and an optional
 * code come from a VIEW intent's "mail" and "token" query parameters, or from saved state after
 * recreation. The presenter's onContinue acts according to viewState. It starts a retained worker
 * fragment behind a progress dialog, and the worker's callbacks close the dialog and then either
 * advance viewState or show a toast. viewState, userEmail and recoveryCode are shared by every
 * step and written to the saved-state bundle, so a recreated screen resumes on the same step.
 */
package com.zenvenor.sorianamovil.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityRecoverCodeBinding;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.ChangePasswordWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.ValidateRecoverCodeWorkerFragment;
import com.zenvenor.sorianamovil.task.ChangePasswordTask;
import com.zenvenor.sorianamovil.task.ValidateRecoverCodeTask;
import com.zenvenor.sorianamovil.util.FormUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * La actividad de validación de código de recuperación de contraseña en el WS.
 */
public class RecoverCodeActivity extends AppCompatActivity
                                 implements ValidateRecoverCodeTask.Callback,
                                            ChangePasswordTask.Callback {

    private static final String LOG_TAG = RecoverCodeActivity.class.getSimpleName();

    /**
     * Tags let a recreated activity find the progress dialog and the worker fragments already
     * attached instead of adding duplicates.
     */
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_CODE_VALIDATION_WORKER = "FRAGMENT_TAG_CODE_VALIDATION_WORKER";
    private static final String FRAGMENT_TAG_PASSWORD_CHANGE_WORKER = "FRAGMENT_TAG_PASSWORD_CHANGE_WORKER";

    private static final String HOST_WEB_LINK_WWW = "www.sorianamovil";
    private static final String HOST_WEB_LINK = "sorianamovil";
    /**
     * Query parameter names read from the VIEW intent's URI; RecoverPasswordActivity builds its
     * URI with these same names.
     */
    private static final String QUERY_PARAM_TOKEN = "token";
    private static final String QUERY_PARAM_EMAIL = "mail";

    private static final String STATE_RECOVERY_EMAIL = "STATE_RECOVERY_EMAIL";
    private static final String STATE_RECOVERY_CODE = "STATE_RECOVERY_CODE";
    private static final String STATE_VIEW_STATE = "STATE_VIEW_STATE";

    /**
     * Step values for viewState, in the order the screen moves through them; updateViewState
     * leaves only the layout of the current step visible.
     */
    private static final int STATE_INPUT_RECOVERY_CODE = 1;
    private static final int STATE_INPUT_NEW_PASSWORD = 2;
    private static final int STATE_SUCCESS_MESSAGE = 3;

    /**
     * Intent extra key; when true, the flow was started from inside the app, which changes the
     * back behaviour, the final message text and whether goToLogin opens the login screen.
     */
    public static final String STATE_IN_APP = "STATE_IN_APP";

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_INPUT_RECOVERY_CODE, STATE_INPUT_NEW_PASSWORD, STATE_SUCCESS_MESSAGE})
    public @interface RecoverViewState {
    }

    /**
     * Current step; it starts at code entry and is advanced only by onValidCode and
     * onChangePasswordSuccess.
     */
    private @RecoverViewState
    int viewState = STATE_INPUT_RECOVERY_CODE;

    private ActivityRecoverCodeBinding binding;

    private String userEmail;
    private String recoveryCode;
    /**
     * Read from the intent extras on every creation, never from the saved bundle.
     */
    private boolean isInApp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recover_code);
        binding.setPresenter(this);


        setSupportActionBar(binding.included.toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        // On recreation the saved step and values take precedence over the intent, so the URI is
        // not parsed again.
        if (savedInstanceState != null) {
            // El último estado de la vista.
            //noinspection WrongConstant
            viewState = savedInstanceState.getInt(STATE_VIEW_STATE, STATE_INPUT_RECOVERY_CODE);
            // El email del usuario para el que tratamos de recuperar la contraseña.
            userEmail = savedInstanceState.getString(STATE_RECOVERY_EMAIL);
            // El código ingresado por el usuario (si es que existe).
            recoveryCode = savedInstanceState.getString(STATE_RECOVERY_CODE);
        } else {
            // Intentamos obtener los datos desde el Intent.
            final RecoverData recoverData = getRecoverDataFromIntent();
            // A null result means getRecoverDataFromIntent has already called finish, so returning
            // here skips all view setup.
            if (recoverData != null) {
                userEmail = recoverData.getMail();
                recoveryCode = recoverData.getToken();
            } else {
                // La actividad ya se está cerrando por falta de datos.
                return;
            }
        }

        // Identificamos la actividad desde donde invocaron a esta actividad.
        final Bundle extras = getIntent().getExtras();
        // Checking for the key first keeps the default false when the extra is absent.
        if (extras != null && extras.get(STATE_IN_APP) != null) {
            isInApp = extras.getBoolean(STATE_IN_APP, false);
        }

        String showEmail = "";
        final int atPos = userEmail.indexOf("@");
        if (atPos >= 3) {
            showEmail = userEmail.substring(0, 3);
        }
        binding.txtEmailConfirmation.setText(showEmail + "***" + (atPos >= 0 ? userEmail.substring(atPos, userEmail.length()) : ""));
        // Pre-fills the code field with the token from the link, which may be null or empty when
        // the link carried none.
        binding.edtRecoveryCode.setText(recoveryCode);

        // Applies the restored or initial step directly, without waiting for any callback.
        updateViewState(viewState);
    }

    /**
     * Obtiene los datos enviados como parametros de la URI que invocó la actividad desde un WebLink.
     *
     * @return El email del usuario, y el código de recuperación si es que está incluido.
     */
    private RecoverData getRecoverDataFromIntent() {
        final Intent intent = getIntent();
        final Uri uri = intent.getData();

        // Only a VIEW intent with data carries the parameters; any other launch falls through to
        // finish.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && uri != null) {
            final String email = uri.getQueryParameter(QUERY_PARAM_EMAIL);
            final String token = uri.getQueryParameter(QUERY_PARAM_TOKEN);

            // The email is required; the token may be missing, in which case RecoverData holds
            // null for it.
            if (!TextUtils.isEmpty(email)) {
                return new RecoverData(email, token);
            }
        }

        finish();
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(STATE_VIEW_STATE, viewState);
        outState.putString(STATE_RECOVERY_EMAIL, userEmail);
        outState.putString(STATE_RECOVERY_CODE, recoveryCode);
        outState.putBoolean(STATE_IN_APP, isInApp);
    }

    @Override
    public void onBackPressed() {
        // Outside the in-app flow, back starts the email-entry screen again and this screen
        // closes.
        if (!isInApp) {
            startActivity(new Intent(this, RecoverPasswordActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    //region Listener de eventos.

    public void onContinue() {
        // The same button acts per step: it validates the code, changes the password, or leaves
        // once the success message is shown.
        switch (viewState) {
            case STATE_INPUT_RECOVERY_CODE:
                if (isRecoveryCodeInputValid()) {
                    startCodeValidationTask();
                }
                break;
            case STATE_INPUT_NEW_PASSWORD:
                if (areChangePasswordInputsValid()) {
                    startChangePasswordTask();
                }
                break;
            case STATE_SUCCESS_MESSAGE:
                goToLogin();
                break;
        }
    }
    //endregion

    //region Alterar el estado de la vista.

    private void updateViewState(@RecoverViewState int viewState) {
        // All three layouts are animated on each call: the target step fades to full opacity and
        // the others fade out.
        final int animationDuration = getResources()
                .getInteger(android.R.integer.config_shortAnimTime);

        final boolean isFirstStep = viewState == STATE_INPUT_RECOVERY_CODE;
        final boolean isSecondStep = viewState == STATE_INPUT_NEW_PASSWORD;
        final boolean isThirdStep = viewState == STATE_SUCCESS_MESSAGE;

        binding.layoutRecoverCodeStep1.animate()
                .setDuration(animationDuration)
                .alpha(isFirstStep ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Visibility is switched only when the fade ends, so a layout fading out
                        // keeps its space until the animation finishes.
                        binding.layoutRecoverCodeStep1.setVisibility(isFirstStep ? View.VISIBLE : View.GONE);
                    }
                });

        binding.layoutRecoverCodeStep2.animate()
                .setDuration(animationDuration)
                .alpha(isSecondStep ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.layoutRecoverCodeStep2.setVisibility(isSecondStep ? View.VISIBLE : View.GONE);
                    }
                });

        binding.layoutRecoverCodeStep3.animate()
                .setDuration(animationDuration)
                .alpha(isThirdStep ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.layoutRecoverCodeStep3.setVisibility(isThirdStep ? View.VISIBLE : View.GONE);
                        // The success text depends on the entry point: in-app users get one
                        // message, while users who came from a link are told to log in with the
                        // new password.
                        if (isInApp) {
                            binding.txtMessaje.setText(getString(R.string.in_app_with_new_password_message));
                        } else {
                            binding.txtMessaje.setText(getString(R.string.log_in_with_new_password_message));
                        }
                    }
                });
    }
    //endregion

    //region Navegación.

    private void goToLogin() {
        // From the in-app flow the activity simply closes and returns to whatever opened it;
        // otherwise the login screen is started first.
        if (!isInApp) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
    //endregion

    //region Validación de las entradas.

    private boolean areChangePasswordInputsValid() {
        final EditText edtNewPassword = binding.edtNewPassword;
        final EditText edtNewPasswordConfirmation = binding.edtNewPasswordConfirmation;

        // Both fields are checked every time so each shows its own error; errorView ends up as the
        // last failing field, so the confirmation field takes focus when both fail.
        boolean isValid = true;
        EditText errorView = null;

        // Reiniciamos los errores, si es que existen.
        edtNewPassword.setError(null);
        edtNewPasswordConfirmation.setError(null);

        final String password = FormUtils.getText(edtNewPassword);
        final String passwordConfirmation = FormUtils.getText(edtNewPasswordConfirmation);

        if (TextUtils.isEmpty(password)) {
            edtNewPassword.setError(getString(R.string.error_field_required));
            errorView = edtNewPassword;
            isValid = false;
        }

        if (TextUtils.isEmpty(passwordConfirmation)) {
            edtNewPasswordConfirmation.setError(getString(R.string.error_field_required));
            errorView = edtNewPasswordConfirmation;
            isValid = false;
        } else if (!password.equals(passwordConfirmation)) {
            edtNewPasswordConfirmation.setError(getString(R.string.error_passwords_must_match));
            errorView = edtNewPasswordConfirmation;
            isValid = false;
        }

        if (!isValid) {
            errorView.requestFocus();
        }

        return isValid;
    }

    /**
     * Valida que el texto ingresado en el campo de código me recuperación sea válido.
     *
     * @return {@code true} si la entrada es válida; {@code false} en caso contrario.
     */
    private boolean isRecoveryCodeInputValid() {
        boolean isValid = true;
        EditText errorView = null;

        // Reiniciamos los errores, si es que existen.
        binding.edtRecoveryCode.setError(null);

        final String recoveryCode = FormUtils.getText(binding.edtRecoveryCode);
        // Only emptiness is checked here; whether the code is correct is decided remotely through
        // the validation worker.
        if (TextUtils.isEmpty(recoveryCode)) {
            binding.edtRecoveryCode.setError(getString(R.string.error_field_required));
            errorView = binding.edtRecoveryCode;
            isValid = false;
        }

        if (!isValid) {
            errorView.requestFocus();
        }

        return isValid;
    }
    //endregion

    //region Proceso de validación y cambio de contraseña.

    private void startChangePasswordTask() {
        // Reuses the worker and the dialog if they are already attached under their tags, so a
        // repeated tap does not stack duplicates.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        ChangePasswordWorkerFragment workerFragment = (ChangePasswordWorkerFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PASSWORD_CHANGE_WORKER);
        if (workerFragment == null) {
            workerFragment = ChangePasswordWorkerFragment.newInstance();
            fragmentTransaction.add(workerFragment, FRAGMENT_TAG_PASSWORD_CHANGE_WORKER);
        }

        ProgressDialogFragment dialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        // DialogFragment.show(transaction, tag) commits the transaction, which also adds a new
        // worker; when the dialog already exists, the transaction has to be committed explicitly.
        if (dialogFragment == null) {
            dialogFragment = ProgressDialogFragment.newInstance(getString(R.string.changing_password));
            dialogFragment.show(fragmentTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            fragmentTransaction.commit();
        }

        // The code is read again from the field and stored so that it survives recreation.
        recoveryCode = FormUtils.getText(binding.edtRecoveryCode);
        final String password = FormUtils.getText(binding.edtNewPassword);

        // The result returns asynchronously through onChangePasswordSuccess or
        // onChangePasswordError.
        workerFragment.requestChangePassword(userEmail, password, recoveryCode);
    }

    private void startCodeValidationTask() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        ValidateRecoverCodeWorkerFragment workerFragment = (ValidateRecoverCodeWorkerFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_CODE_VALIDATION_WORKER);
        if (workerFragment == null) {
            workerFragment = ValidateRecoverCodeWorkerFragment.newInstance();
            fragmentTransaction.add(workerFragment, FRAGMENT_TAG_CODE_VALIDATION_WORKER);
        }

        ProgressDialogFragment dialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (dialogFragment == null) {
            dialogFragment = ProgressDialogFragment.newInstance(getString(R.string.validating_code));
            dialogFragment.show(fragmentTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            fragmentTransaction.commit();
        }

        // Stores the typed code before the request so that onSaveInstanceState keeps it.
        recoveryCode = FormUtils.getText(binding.edtRecoveryCode);

        // The result comes back through onValidCode, onInvalidCode, onCodeValidationError or
        // onCodeError.
        workerFragment.requestCodeValidation(userEmail, recoveryCode);
    }

    @Override
    public void onChangePasswordSuccess(String newPassword) {
        closeProgressDialog();
        viewState = STATE_SUCCESS_MESSAGE;
        updateViewState(viewState);
    }

    @Override
    public void onCodeError(String error) {
        closeProgressDialog();
        // onCodeError and onCodeValidationError show the same toast; onInvalidCode uses its own
        // message, and in all three cases the step does not change.
        Toast.makeText(this, R.string.error_validating_code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangePasswordError(String error) {
        closeProgressDialog();
        Toast.makeText(this, R.string.error_changing_password, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValidCode() {
        closeProgressDialog();
        // A valid code unlocks the new-password step; the code stays in recoveryCode for the
        // change request.
        viewState = STATE_INPUT_NEW_PASSWORD;
        updateViewState(viewState);
    }

    @Override
    public void onInvalidCode() {
        closeProgressDialog();
        Toast.makeText(this, R.string.invalid_recovery_code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeValidationError() {
        closeProgressDialog();
        Toast.makeText(this, R.string.error_validating_code, Toast.LENGTH_SHORT).show();
    }

    private void closeProgressDialog() {
        // Looks the dialog up by tag instead of holding a reference, so it also finds a dialog
        // recreated after a configuration change.
        final ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    //endregion

    private class RecoverData {

        /**
         * Email and optional token returned by getRecoverDataFromIntent; both are set only in the
         * constructor.
         */
        private String mail;
        private String token;

        public RecoverData(String mail, String token) {
            this.mail = mail;
            this.token = token;
        }

        public String getMail() {
            return mail;
        }

        public String getToken() {
            return token;
        }
    }
}
