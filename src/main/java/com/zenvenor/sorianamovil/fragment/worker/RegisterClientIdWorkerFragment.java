/*
 * Registers a client id through a RegisterClientIdTask that reports to the host activity as its
 * Callback. The callback is taken in onAttach and cleared in onDetach. A request made while the
 * fragment is not added or has no activity is kept in pendingClientId and run from
 * onActivityCreated.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.RegisterClientIdTask;

/**
 * Worker Fragment to perform RegisterClientIdTask asynchronous task
 */
public class RegisterClientIdWorkerFragment extends Fragment {

    /**
     * Marks a parked request; reset after onActivityCreated replays it.
     */
    private boolean operationPending = false;

    private RegisterClientIdTask registerClientIdTask;

    private RegisterClientIdTask.Callback callback;
    private String pendingClientId;

    public static RegisterClientIdWorkerFragment newInstance() {
        return new RegisterClientIdWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails with a ClassCastException naming the activity unless it implements Callback.
            // Only this field is updated, so a running task is not given the new activity.
            callback = (RegisterClientIdTask.Callback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                    "implement " + RegisterClientIdTask.Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            // The replay runs once the host activity exists, so the request now passes the isAdded
            // check and starts a task.
            this.requestRegisterClientID(pendingClientId);
            pendingClientId = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A later request then takes the deferred path until the fragment is attached again.
        callback = null;
    }

    public void requestRegisterClientID(String clientId) {

        // Only a RUNNING task is cancelled, with interruption allowed, before its reference is
        // replaced.
        if (registerClientIdTask != null &&
                registerClientIdTask.getStatus() == AsyncTask.Status.RUNNING) {
            registerClientIdTask.cancel(true);
        }

        if (isAdded() && getActivity() != null) {
            registerClientIdTask = new RegisterClientIdTask(clientId, callback,
                    getActivity());
            // Runs on AsyncTask's default serial executor.
            registerClientIdTask.execute();
        } else {
            // A second deferred call overwrites the stored client id, so only the latest one is
            // sent.
            operationPending = true;
            pendingClientId = clientId;
        }

    }
}
