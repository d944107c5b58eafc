/*
 * Submits a SignUpRequest in a SignUpTask that reports to the host activity as its Callback. The
 * fragment retains itself across configuration changes, so a running sign-up survives activity
 * recreation. onAttach rebinds that task to the new activity, and onDetach clears the callback
 * field. A request made while the fragment is not added is stored and replayed from
 * onActivityCreated.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.net.SignUpRequest;
import com.zenvenor.sorianamovil.task.SignUpTask;

/**
 * Worker Fragment to perform SignUpTask asynchronous task
 */
public class SignUpWorkerFragment extends Fragment {

    private final static String LOG_TAG = "SignUpWorkerFragment";

    /**
     * True only from a deferred sign-up until its replay.
     */
    private boolean operationPending = false;

    private SignUpTask signUpTask;

    private SignUpTask.Callback callback;
    private SignUpRequest pendingSignUpRequest;

    public static SignUpWorkerFragment newInstance() {
        return new SignUpWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Throws a ClassCastException naming the activity unless it implements Callback. An
            // existing task gets the new activity so its result is not sent to the destroyed one.
            callback = (SignUpTask.Callback) activity;
            if (signUpTask != null) {
                signUpTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                    "implement " + SignUpTask.Callback.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //retain this fragment
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            // With the activity created, the stored request passes the isAdded check and starts a
            // task; the fields are cleared afterwards.
            this.requestSignUp(pendingSignUpRequest);
            pendingSignUpRequest = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the field is cleared; the task is rebound on the next onAttach.
        callback = null;
    }

    public void requestSignUp(SignUpRequest signUpRequest) {

        // Cancels only a RUNNING task, allowing interruption, before its reference is replaced.
        if (signUpTask != null &&
                signUpTask.getStatus() == AsyncTask.Status.RUNNING) {
            signUpTask.cancel(true);
        }


        if (isAdded() && getActivity() != null) {
            signUpTask = new SignUpTask(signUpRequest, callback,
                    getContext());
            // Runs on AsyncTask's default serial executor.
            signUpTask.execute();
        } else {
            // Only the most recent request is kept; a later deferred call replaces it.
            operationPending = true;
            pendingSignUpRequest = signUpRequest;
        }
    }


}
