/*
 * Validates a password in a PasswordValidationTask, using the host activity as the task's
 * callback. onAttach takes the callback from the activity and onDetach clears it. A request made
 * while the fragment is not added or has no activity is stored and replayed from
 * onActivityCreated, once the activity exists.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.PasswordValidationTask;

/**
 * Worker Fragment to perform PasswordValidationTask asynchronous task
 */
public class PasswordValidationWorkerFragment extends Fragment {

    /**
     * True only between a deferred request and its replay in onActivityCreated.
     */
    private boolean operationPending = false;

    private PasswordValidationTask passwordValidationTask;

    private PasswordValidationTask.Callback callback;
    private String pendingPassword;

    public static PasswordValidationWorkerFragment newInstance() {
        return new PasswordValidationWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Throws a ClassCastException naming the activity if it does not implement Callback.
            // No running task is rebound here; only the field used for later requests changes.
            callback = (PasswordValidationTask.Callback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                    "implement " + PasswordValidationTask.Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            // Replaying at this point finds the fragment added with an activity, so the stored
            // password starts a task instead of being parked again.
            this.requestPasswordValidation(pendingPassword);
            pendingPassword = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing this means a request made while detached is parked, so no task is built with a
        // null callback.
        callback = null;
    }

    public void requestPasswordValidation(String password) {
        // A running task is cancelled with interruption before a new one is built. A PENDING one
        // is not cancelled.
        if (passwordValidationTask != null &&
                passwordValidationTask.getStatus() == AsyncTask.Status.RUNNING) {
            passwordValidationTask.cancel(true);
        }

        if (isAdded() && getActivity() != null) {
            passwordValidationTask = new PasswordValidationTask(password, callback, getActivity());
            // execute() runs on AsyncTask's default serial executor.
            passwordValidationTask.execute();
        } else {
            // Only the latest password is kept; a second deferred call overwrites the first.
            operationPending = true;
            pendingPassword = password;
        }
    }

}
