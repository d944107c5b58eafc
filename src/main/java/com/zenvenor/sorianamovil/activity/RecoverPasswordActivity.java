/*
 * Runs the first stage of password recovery: the user types an email, the screen switches to a
 * confirmation view showing it, and a second Continue sends the recovery request through a
 * retained worker fragment behind a progress dialog. The worker reports back through the
 * RecoverPasswordTask callbacks. On success a message dialog appears, and its onCancelled callback
 * opens RecoverCodeActivity with a VIEW URI carrying the email in "mail" and an empty "token".
 * recoveryEmail marks which of the two stages the screen is in, and successSend records that the
 * request went through; both are saved across recreation. A separate button goes straight to
 * GetTokenActivity with the same kind of URI.
 */
package com.zenvenor.sorianamovil.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityRecoverPasswordBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.RecoverPasswordWorkerFragment;
import com.zenvenor.sorianamovil.task.RecoverPasswordTask;
import com.zenvenor.sorianamovil.util.FormUtils;

/**
 * La actividad para iniciar el proceso de recuperación de contraseña.
 */
public class RecoverPasswordActivity extends AppCompatActivity
                                     implements MessageDialogFragment.Callback,
                                                RecoverPasswordTask.Callback {

    public static final int ACTIVITY_RESULT_RECOVERY_EMAIL_SENT = 123;

    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_RECOVER_WORKER = "FRAGMENT_TAG_RECOVER_WORKER";
    /**
     * Tags let a recreated activity find the existing worker and dialogs rather than adding new
     * ones.
     */
    private static final String FRAGMENT_TAG_RESULT_DIALOG = "FRAGMENT_TAG_RESULT_DIALOG";

    private static final String STATE_RECOVERY_EMAIL = "STATE_RECOVERY_EMAIL";
    private static final String STATE_SUCCESS_SEND = "STATE_SUCCESS_SEND";

    private ActivityRecoverPasswordBinding binding;

    /**
     * Empty or null while the user is still typing the email; once set, the screen is in its
     * confirmation stage and the next Continue sends the request.
     */
    private String recoveryEmail;
    /**
     * Set only by onRecoverRequestSuccess; after that, onCancelled navigates on, and a recreated
     * activity finishes at once.
     */
    private boolean successSend;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recover_password);
        binding.setPresenter(this);

        Button botón = binding.txtGetToken;
        // The whole label is underlined so the button reads as a link.
        SpannableString content = new SpannableString("Ya tengo un TOKEN");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        botón.setText(content);

        setSupportActionBar(binding.included.toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        if (savedInstanceState != null) {
            recoveryEmail = savedInstanceState.getString(STATE_RECOVERY_EMAIL);
            successSend = savedInstanceState.getBoolean(STATE_SUCCESS_SEND, false);
        } else {
            successSend = false;
        }

        // Si ya se envío, entonces terminamos aquí.
        if (successSend) {
            finish();
            return;
        }

        // A restored email means the user had already passed validation, so the confirmation texts
        // and view state are applied again.
        if (!TextUtils.isEmpty(recoveryEmail)) {
            showConfirmationTexts();
        }
        updateViewState(!TextUtils.isEmpty(recoveryEmail));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // An empty email is not saved, so recreation falls back to the input stage.
        if (!TextUtils.isEmpty(recoveryEmail)) {
            outState.putString(STATE_RECOVERY_EMAIL, recoveryEmail);
        }
        outState.putBoolean(STATE_SUCCESS_SEND, successSend);
    }

    private void updateViewState(boolean emailIntroduced) {
        final int animationDuration = getResources()
                .getInteger(android.R.integer.config_shortAnimTime);

        // The email field fades out while the second instruction and the confirmation text fade
        // in, or the reverse; each visibility change happens when its fade ends.
        binding.edtRecoveryEmail.animate()
                .setDuration(animationDuration)
                .alpha(emailIntroduced ?  0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.edtRecoveryEmail.setVisibility(emailIntroduced ? View.GONE : View.VISIBLE);
                    }
                });

        binding.txtRecoveryInstructions2.animate()
                .setDuration(animationDuration)
                .alpha(emailIntroduced ?  1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.txtRecoveryInstructions2.setVisibility(emailIntroduced ? View.VISIBLE : View.GONE);
                    }
                });

        binding.txtEmailConfirmation.animate()
                .setDuration(animationDuration)
                .alpha(emailIntroduced ?  1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.txtEmailConfirmation.setVisibility(emailIntroduced ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void startsRecoverTask() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        RecoverPasswordWorkerFragment workerFragment = (RecoverPasswordWorkerFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_RECOVER_WORKER);
        if (workerFragment == null) {
            workerFragment = RecoverPasswordWorkerFragment.newInstance();
            fragmentTransaction.add(workerFragment, FRAGMENT_TAG_RECOVER_WORKER);
        }

        // DialogFragment.show(transaction, tag) commits the transaction together with any newly
        // added worker; if the dialog is already attached, the transaction is committed directly.
        ProgressDialogFragment dialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (dialogFragment == null) {
            dialogFragment = ProgressDialogFragment.newInstance(getString(R.string.sending_data));
            dialogFragment.show(fragmentTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            fragmentTransaction.commit();
        }

        // Sends the text still held in the hidden email field, not the recoveryEmail value.
        workerFragment.requestPasswordRecovery(FormUtils.getText(binding.edtRecoveryEmail));
    }


    /**
     * Navegación hacia la pantalla para obtener el token de recuperación.
     */
    public void onGetToken() {
        final Uri uri = Uri.parse("https://app-links.example"
                +"?token="
                +"&mail="+Uri.encode(FormUtils.getText(binding.edtRecoveryEmail)));

        final Intent intent = new Intent(this, GetTokenActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra(RecoverCodeActivity.STATE_IN_APP, false);
        startActivity(intent);
        // Finishing removes this screen from the back stack.
        finish();
    }

    /**
     * Navegación hacia para validar el código de recuperación de contraseña.
     */
    public void goToRecoveryToken() {
        final Uri uri = Uri.parse("https://app-links.example"
                +"?token="
                +"&mail="+Uri.encode(FormUtils.getText(binding.edtRecoveryEmail)));

        final Intent intent = new Intent(this, RecoverCodeActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // With STATE_IN_APP false, back from RecoverCodeActivity starts a new instance of this
        // screen, and its final step opens the login screen.
        intent.putExtra(RecoverCodeActivity.STATE_IN_APP, false);
        startActivity(intent);
        finish();
    }


    /**
     * Función de validación de los datos y continuación con el proceso de recuperación.
     */
    public void onContinue() {
        // The first call validates and stores the email and switches the view; only a later call,
        // with recoveryEmail set, sends the request.
        if (!TextUtils.isEmpty(recoveryEmail)) {
            startsRecoverTask();
        } else {
            boolean isValid = true;
            EditText errorView = null;

            // Reiniciamos los errores, si es que existen.
            binding.edtRecoveryEmail.setError(null);

            final String email = FormUtils.getText(binding.edtRecoveryEmail);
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
            } else {
                recoveryEmail = email;
                showConfirmationTexts();
                updateViewState(true);
            }
        }
    }

    private void showConfirmationTexts() {
        // The get-token button is blanked and disabled at the confirmation stage, so it can no
        // longer be used once the email is confirmed.
        binding.txtGetToken.setText("");
        binding.txtGetToken.setEnabled(false);
        binding.txtRecoveryInstructions1.setText(R.string.recover_password_instructions_1_stage_2);
        binding.txtEmailConfirmation.setText(recoveryEmail);
    }


    /**
     * Cierra el diálogo de progreso, si es que está visible.
     */
    private void closeProgressDialog() {
        final ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (progressDialog != null) {
            // dismissAllowingStateLoss lets a callback close the dialog even if it arrives after
            // the activity state was saved.
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Muestra el diálogo de mensaje.
     *
     * @param title El titulo del diálogo. Puede ser {@code null}.
     * @param message El mensaje del diálogo.
     */
    private void showMessageDialog(@Nullable String title, @NonNull String message) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        MessageDialogFragment currentDialog =
                (MessageDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_RESULT_DIALOG);
        // Dismisses any earlier result dialog so that only one is shown under the tag.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }

        MessageDialogFragment newDialog;
        if (title != null) {
            newDialog = MessageDialogFragment.newInstance(title, message);
        } else {
            newDialog = MessageDialogFragment.newInstance(message);
        }
        // Registering this activity as the callback lets the dialog report back through
        // onCancelled.
        newDialog.setCallback(this);
        newDialog.show(fragmentManager, FRAGMENT_TAG_RESULT_DIALOG);
    }


    /**
     * Muestra el diálogo de mensaje.
     */
    @Override
    public void onRecoverRequestSuccess() {
        closeProgressDialog();
        // Set before the dialog is shown so that onCancelled sees it when the dialog reports back.
        successSend = true;
        showMessageDialog(getString(R.string.success_recover_title),
                          getString(R.string.success_recover_message));
    }
    /**
     * Se notifica que falló el envío de los datos al WS.
     */
    @Override
    public void onRecoverRequestError() {
        closeProgressDialog();
        // Any request failure is reported with the invalid-email message; recoveryEmail is
        // unchanged, so the screen stays at the confirmation stage and Continue retries.
        Toast.makeText(this, R.string.recover_invalid_email, Toast.LENGTH_SHORT).show();
    }

    /**
     * Se notifica que no hay conexión con la red.
     */
    @Override
    public void onNetworkError() {
        closeProgressDialog();
        // A network failure only shows a toast; recoveryEmail is kept, so Continue retries the
        // same address.
        Toast.makeText(this, R.string.recover_network_error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Termina la actividad despues de haber cancelado el envío de mensaje de recuperación
     * de contraseña y continuar a la actividad para validar el token
     */
    @Override
    public void onCancelled() {
        // Before a successful send there is nothing to continue to, so the callback leaves the
        // screen as it is.
        if(successSend) {
            goToRecoveryToken();
        }
    }
}
