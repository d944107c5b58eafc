/*
 * Sends a password-recovery request for an email address in a RecoverPasswordTask, reporting to
 * the host activity through its Callback. onAttach captures the activity as the callback and
 * onDetach clears it. Calls made while the fragment is not added are held in pendingEmail and
 * replayed from onActivityCreated.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.RecoverPasswordTask;

/**
 * Worker Fragment to perform RecoverPasswordTask asynchronous task
 */
public class RecoverPasswordWorkerFragment extends Fragment {

    private boolean operationPending = false;

    /**
     * Holds the RecoverPasswordTask despite its name; it is the only task reference in this
     * fragment.
     */
    private RecoverPasswordTask passwordValidationTask;

    private RecoverPasswordTask.Callback callback;
    private String pendingEmail;

    public static RecoverPasswordWorkerFragment newInstance() {
        return new RecoverPasswordWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // An activity that does not implement Callback gets a ClassCastException that names
            // its class. A running task is not rebound to the new activity here.
            callback = (RecoverPasswordTask.Callback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                    "implement " + RecoverPasswordTask.Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            // By now the fragment is added with an activity, so the stored email starts a task
            // instead of being deferred again.
            this.requestPasswordRecovery(pendingEmail);
            pendingEmail = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With callback null, any request made after detaching is parked rather than started.
        callback = null;
    }

    public void requestPasswordRecovery(String email) {
        // Cancels only a RUNNING task, allowing interruption; a PENDING one is left as it is.
        if (passwordValidationTask != null &&
                passwordValidationTask.getStatus() == AsyncTask.Status.RUNNING) {
            passwordValidationTask.cancel(true);
        }

        if (isAdded() && getActivity() != null) {
            passwordValidationTask = new RecoverPasswordTask(email, callback, getActivity());
            // Uses the default serial executor, so it queues behind other AsyncTasks started with
            // execute().
            passwordValidationTask.execute();
        } else {
            // Only one email is held; a later deferred call replaces the earlier one.
            operationPending = true;
            pendingEmail = email;
        }
    }

}
