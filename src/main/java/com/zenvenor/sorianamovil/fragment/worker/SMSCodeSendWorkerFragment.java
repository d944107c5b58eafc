/*
 * Requests an SMS code for a phone number in an SMSCodeSendTask that reports to the host activity.
 * The fragment retains itself across configuration changes, and onAttach passes the new activity
 * to any existing task. onDetach clears the callback field. A request made while the fragment is
 * not added is stored in pendingPhone and replayed from onActivityCreated.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.SMSCodeSendTask;

/**
 * Worker Fragment to perform SMSCodeSendTask asynchronous task
 */
public class SMSCodeSendWorkerFragment extends Fragment {

    private final static String LOG_TAG = "SMSCodeSendWorkerFragment";

    /**
     * Marks a stored phone number waiting for onActivityCreated.
     */
    private boolean operationPending = false;

    /**
     * Holds the SMSCodeSendTask despite its name.
     */
    private SMSCodeSendTask signUpTask;

    private SMSCodeSendTask.Callback callback;
    private String pendingPhone;

    public static SMSCodeSendWorkerFragment newInstance() {
        return new SMSCodeSendWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A ClassCastException naming the activity is thrown unless it implements Callback. A
            // retained task is rebound so the code-sent result reaches the new activity.
            callback = (SMSCodeSendTask.Callback) activity;
            if (signUpTask != null) {
                signUpTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                    "implement " + SMSCodeSendTask.Callback.class.getSimpleName());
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
            // The activity is created by now, so the stored phone starts a task instead of being
            // parked again.
            this.requestSMSCodeSend(pendingPhone);
            pendingPhone = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only this field is cleared; the next onAttach restores it and rebinds the task.
        callback = null;
    }

    public void requestSMSCodeSend(String phone) {

        // Only a RUNNING task is cancelled, with interruption; a PENDING one is not.
        if (signUpTask != null &&
                signUpTask.getStatus() == AsyncTask.Status.RUNNING) {
            signUpTask.cancel(true);
        }


        if (isAdded() && getActivity() != null) {
            signUpTask = new SMSCodeSendTask(phone, callback,
                    getContext());
            // Runs on AsyncTask's default serial executor.
            signUpTask.execute();
        } else {
            // Only the last phone number is kept for the replay.
            operationPending = true;
            pendingPhone = phone;
        }
    }


}
