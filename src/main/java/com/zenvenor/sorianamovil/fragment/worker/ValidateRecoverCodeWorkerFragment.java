/*
 * Runs ValidateRecoverCodeTask from a retained fragment without UI, so a check of an email and
 * recovery code outlives activity recreation. The host activity must implement the task callback:
 * onAttach installs it and passes it to a task already created, and onDetach clears it.
 * requestCodeValidation cancels a running task and starts a new one while attached; otherwise it
 * parks the email and code, which onActivityCreated sends once the activity exists.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.ValidateRecoverCodeTask;

/**
 * Fragment que maneja la validación de un códio de recuperación recibido vía email
 */
public class ValidateRecoverCodeWorkerFragment extends Fragment {


    private static final String LOG_TAG = ValidateRecoverCodeWorkerFragment.class.getSimpleName();
    private ValidateRecoverCodeTask validateRecoverCodeTask;
    private ValidateRecoverCodeTask.Callback callback;
    private boolean operationPending = false;
    private String pendingEmail;
    private String pendingValidationCode;

    public ValidateRecoverCodeWorkerFragment() {
    }

    public static ValidateRecoverCodeWorkerFragment newInstance() {
        return new ValidateRecoverCodeWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the callback interface makes the cast fail, rethrown with both class
            // names; an existing task is pointed at the new activity so its result is not
            // delivered to a destroyed one.
            callback = (ValidateRecoverCodeTask.Callback) activity;
            if (validateRecoverCodeTask != null) {
                validateRecoverCodeTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must implement " + ValidateRecoverCodeTask.Callback.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention keeps validateRecoverCodeTask and the pending email and code in the same
        // instance when the activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (operationPending) {
            // Sends the request stored while detached, then clears the email, code and flag so it
            // runs once.
            requestCodeValidation(pendingEmail, pendingValidationCode);
            pendingEmail = null;
            pendingValidationCode = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here until the next onAttach, a new task would be created with a null callback.
        callback = null;
    }

    public void requestCodeValidation(String email, String validationCode) {
        // At most one validation is in flight: a RUNNING task is cancelled with interruption
        // before the field is overwritten.
        if (validateRecoverCodeTask != null && validateRecoverCodeTask.getStatus() == AsyncTask.Status.RUNNING)
            validateRecoverCodeTask.cancel(true);

        if (isAdded() && getActivity() != null) {
            validateRecoverCodeTask = new ValidateRecoverCodeTask(email, validationCode, callback, getContext());
            validateRecoverCodeTask.execute();
        } else {
            // The email and code are stored as a pair; a later call before attachment replaces
            // both.
            operationPending = true;
            pendingEmail = email;
            pendingValidationCode = validationCode;
        }
    }
}
