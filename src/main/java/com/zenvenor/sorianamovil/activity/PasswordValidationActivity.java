/*
 * Base for screens that need the user's password confirmed before use. On creation it shows a
 * PasswordValidationDialogFragment unless validation already succeeded, and subclasses learn of
 * success through onPasswordValidated. The dialog sends the typed password to onValidatePassword,
 * which passes it to a retained PasswordValidationWorkerFragment. The worker's
 * PasswordValidationTask callbacks close the dialog on success or on an app-version failure, and
 * show errors inside it otherwise. The validated flag is kept in the saved state, so a recreated
 * screen does not ask again, and cancelling the dialog finishes the activity.
 */
package com.zenvenor.sorianamovil.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenvenor.sorianamovil.fragment.dialog.PasswordValidationDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.PasswordValidationWorkerFragment;
import com.zenvenor.sorianamovil.task.PasswordValidationTask;

public abstract class PasswordValidationActivity extends BaseActivity implements
        PasswordValidationDialogFragment.Callback,
        PasswordValidationTask.Callback {

    private static final String STATE_IS_PASSWORD_VALIDATED = "STATE_IS_PASSWORD_VALIDATED";
    private static final String FRAG_TAG_DIALOG_PASSWORD_VALIDATION =
            "FRAG_TAG_DIALOG_PASSWORD_VALIDATION";
    private static final String FRAG_TAG_WORKER_PASSWORD_VALIDATION =
            "FRAG_TAG_WORKER_PASSWORD_VALIDATION";

    /**
     * False until onValidationSuccess; restored from the saved state, and subclasses read it
     * through isPasswordValidated.
     */
    private boolean isPasswordValidated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            isPasswordValidated = false;
        } else {
            isPasswordValidated = savedInstanceState.getBoolean(
                    STATE_IS_PASSWORD_VALIDATED, false);
        }

        // showPasswordValidationFragment reuses a dialog found by its tag, so a recreated activity
        // whose dialog was restored does not add a second one.
        if (!isPasswordValidated) {
            showPasswordValidationFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_IS_PASSWORD_VALIDATED, isPasswordValidated);
    }

    private PasswordValidationDialogFragment getValidationDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return (PasswordValidationDialogFragment)
                fragmentManager.findFragmentByTag(FRAG_TAG_DIALOG_PASSWORD_VALIDATION);
    }

    private PasswordValidationWorkerFragment getValidationWorker() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return (PasswordValidationWorkerFragment)
                fragmentManager.findFragmentByTag(FRAG_TAG_WORKER_PASSWORD_VALIDATION);
    }

    private void showPasswordValidationFragment() {
        PasswordValidationDialogFragment fragment = getValidationDialog();
        if (fragment == null) {
            fragment = PasswordValidationDialogFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragment.show(fragmentManager, FRAG_TAG_DIALOG_PASSWORD_VALIDATION);
        }
    }

    /*
     * PasswordValidationDialogFragment.Callback methods
     * ************************************************************
     */

    @Override
    public void onValidatePassword(String password) {
        // The worker is created once and found by its tag afterwards; it is asked to validate
        // right after its add is committed.
        PasswordValidationWorkerFragment worker = getValidationWorker();
        if (worker == null) {
            worker = PasswordValidationWorkerFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .add(worker, FRAG_TAG_WORKER_PASSWORD_VALIDATION)
                    .commit();
        }

        worker.requestPasswordValidation(password);
    }

    @Override
    public void onCancelValidation() {
        // Cancelling validation closes the whole screen, so onPasswordValidated is not reached.
        finish();
    }

    /*
     * PasswordValidationTask.Callback methods
     * ************************************************************
     */

    @Override
    public void onValidationSuccess() {
        closeValidationDialog();
        // The flag is set before the hook, so isPasswordValidated already returns true inside
        // onPasswordValidated.
        isPasswordValidated = true;
        onPasswordValidated();
    }

    @Override
    public void onValidationPasswordMismatch() {
        // A mismatch leaves the dialog open and lets it show the error; if no dialog is found, the
        // result is dropped.
        PasswordValidationDialogFragment fragment = getValidationDialog();
        if (fragment != null) {
            fragment.setValidationError();
        }
    }

    @Override
    public void onValidationNetworkError() {
        PasswordValidationDialogFragment fragment = getValidationDialog();
        if (fragment != null) {
            fragment.setValidationNetworkError();
        }
    }

    @Override
    public void onInvalidAppVersion(String errorMessage) {
        // An app-version failure closes the dialog without setting the flag and leaves the
        // handling to the subclass through onInvalidApp.
        closeValidationDialog();
        onInvalidApp(errorMessage);
    }

    private void closeValidationDialog() {
        PasswordValidationDialogFragment fragment = getValidationDialog();
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    protected boolean isPasswordValidated() {
        return isPasswordValidated;
    }

    protected abstract void onPasswordValidated();

    protected abstract void onInvalidApp(String errorMessage);
}
