/*
 * Holds back an action until the user's password is confirmed, for either a Recharge or a
 * Suscription. A subclass calls validatePassword, which stores the object, clears the validated
 * flag and shows a single password dialog. A submitted password goes to a worker fragment, found
 * or added under a fixed tag. The task callbacks then show a network or mismatch error in the
 * dialog, or on success dismiss it, set the flag and pass the stored object to the matching
 * abstract onPasswordValidated overload. The flag and the pending object go into the instance
 * state, so a recreated activity still knows what was being validated.
 */
package com.zenvenor.sorianamovil.activity;

import android.os.Bundle;

import com.zenvenor.sorianamovil.fragment.dialog.PasswordValidationDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.PasswordValidationWorkerFragment;
import com.zenvenor.sorianamovil.model.Recharge;
import com.zenvenor.sorianamovil.model.Suscription;
import com.zenvenor.sorianamovil.task.PasswordValidationTask;

public abstract class PasswordValidationFinishActivity extends BaseActivity
        implements PasswordValidationDialogFragment.Callback, PasswordValidationTask.Callback {
    private static final String STATE_IS_PASSWORD_VALIDATED = "STATE_IS_PASSWORD_VALIDATED";
    private static final String STATE_RECHARGE = "STATE_RECHARGE";
    private static final String STATE_SUSCRIPTION = "STATE_SUSCRIPTION";
    // Fragments tag
    private static final String FRAG_TAG_DIALOG_PASSWORD_VALIDATION = "FRAG_TAG_DIALOG_PASSWORD_VALIDATION";
    private static final String FRAG_TAG_WORKER_PASSWORD_VALIDATION = "FRAG_TAG_WORKER_PASSWORD_VALIDATION";
    /**
     * Set to true only by onValidationSuccess and reset by every validatePassword call; subclasses
     * read it through isPasswordValidated.
     */
    private boolean isPasswordValidated;
    /**
     * After any validatePassword call at most one of recharge and suscription is non-null, because
     * each variant nulls the other.
     */
    private Recharge recharge;
    private Suscription suscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start nothing is restored, so the flag stays false and both pending objects
        // stay null.
        if (savedInstanceState != null) {
            isPasswordValidated = savedInstanceState.getBoolean(STATE_IS_PASSWORD_VALIDATED, false);
            recharge = savedInstanceState.getParcelable(STATE_RECHARGE);
            suscription = savedInstanceState.getParcelable(STATE_SUSCRIPTION);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag and the recharge or subscription being validated are restored in onCreate.
        outState.putBoolean(STATE_IS_PASSWORD_VALIDATED, isPasswordValidated);
        outState.putParcelable(STATE_RECHARGE, recharge);
        outState.putParcelable(STATE_SUSCRIPTION, suscription);
    }

    private void closeValidationDialog() {
        PasswordValidationDialogFragment fragment = getValidationDialog();
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    private PasswordValidationDialogFragment getValidationDialog() {
        return (PasswordValidationDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAG_TAG_DIALOG_PASSWORD_VALIDATION);
    }

    private PasswordValidationWorkerFragment getValidationWorker() {
        return (PasswordValidationWorkerFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAG_TAG_WORKER_PASSWORD_VALIDATION);
    }

    protected boolean isPasswordValidated() {
        return isPasswordValidated;
    }

    /**
     * Looking up the tag first keeps a dialog the fragment manager restored after recreation from
     * being shown a second time.
     */
    private void showPasswordValidationFragment() {
        PasswordValidationDialogFragment dialog = getValidationDialog();

        if (dialog == null) {
            dialog = PasswordValidationDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), FRAG_TAG_DIALOG_PASSWORD_VALIDATION);
        }
    }

    protected abstract void onPasswordValidated(Recharge recharge);

    protected abstract void onPasswordValidated(Suscription suscription);

    public void onCancelValidation() {
        finish();
    }

    /**
     * The message is not used; only the dialog is dismissed and the activity stays open.
     */
    @Override
    public void onInvalidAppVersion(String message) {
        closeValidationDialog();
    }

    /**
     * A worker already registered under its tag is reused, so repeated submissions do not add more
     * workers; a new one is added and then asked right away to validate.
     */
    public void onValidatePassword(String password) {
        PasswordValidationWorkerFragment fragment = getValidationWorker();

        if (fragment == null) {
            fragment = PasswordValidationWorkerFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, FRAG_TAG_WORKER_PASSWORD_VALIDATION)
                    .commit();
        }

        fragment.requestPasswordValidation(password);
    }

    /**
     * The flag is cleared before the dialog shows, so isPasswordValidated reports false until this
     * cycle succeeds.
     */
    public void validatePassword(Recharge recharge) {
        isPasswordValidated = false;
        this.recharge = recharge;
        this.suscription = null;
        showPasswordValidationFragment();
    }

    public void validatePassword(Suscription suscription) {
        isPasswordValidated = false;
        this.suscription = suscription;
        this.recharge = null;
        showPasswordValidationFragment();
    }

    /**
     * Both error callbacks keep the dialog open and only change its state; if no dialog is found
     * under the tag, the result is dropped.
     */
    public void onValidationNetworkError() {
        PasswordValidationDialogFragment fragment = getValidationDialog();
        if (fragment != null) {
            fragment.setValidationNetworkError();
        }
    }

    public void onValidationPasswordMismatch() {
        PasswordValidationDialogFragment fragment = getValidationDialog();
        if (fragment != null) {
            fragment.setValidationError();
        }
    }

    /**
     * The dialog is closed and the flag set before the subclass hook runs, so the hook already
     * sees isPasswordValidated as true.
     */
    public void onValidationSuccess() {
        closeValidationDialog();
        isPasswordValidated = true;
        // Only the overload matching the validatePassword variant that started this cycle is called;
        // each variant clears the other field.
        if (recharge != null) {
            onPasswordValidated(recharge);
        }
        if (suscription != null) {
            onPasswordValidated(suscription);
        }
    }
}
