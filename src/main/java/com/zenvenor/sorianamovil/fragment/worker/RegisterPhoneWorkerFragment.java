/*
 * Registers a PhoneNumber in a RegisterPhoneTask that reports to the host activity as its
 * Callback. The fragment retains itself across configuration changes, so a running task survives
 * activity recreation. onAttach hands the new activity to that task, and onDetach clears the
 * callback field. Requests made while the fragment is not added are stored and replayed from
 * onActivityCreated.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.task.RegisterPhoneTask;

/**
 * Worker Fragment to perform RegisterPhoneTask asynchronous task
 */
public class RegisterPhoneWorkerFragment extends Fragment {

    private final static String LOG_TAG = "RegisterPhoneWorkerFragment";

    /**
     * True only between a deferred request and its replay.
     */
    private boolean operationPending = false;

    private RegisterPhoneTask phoneRegisterTask;

    private RegisterPhoneTask.Callback callback;
    private PhoneNumber pendingPhone;

    public static RegisterPhoneWorkerFragment newInstance() {
        return new RegisterPhoneWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Unless the activity implements Callback, a ClassCastException naming it is thrown.
            // An existing task is rebound so its result reaches the recreated activity.
            callback = (RegisterPhoneTask.Callback) activity;
            if (phoneRegisterTask != null) {
                phoneRegisterTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                    "implement " + RegisterPhoneTask.Callback.class.getSimpleName());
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
            // With the activity now created, the stored phone passes the isAdded check and starts
            // a task; the fields are then cleared.
            this.requestPhoneRegister(pendingPhone);
            pendingPhone = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the field is cleared; the task is rebound on the next onAttach.
        callback = null;
    }

    public void requestPhoneRegister(PhoneNumber phone) {

        // A RUNNING task is cancelled with interruption allowed before it is replaced. A PENDING
        // task is not cancelled.
        if (phoneRegisterTask != null &&
                phoneRegisterTask.getStatus() == AsyncTask.Status.RUNNING) {
            phoneRegisterTask.cancel(true);
        }


        if (isAdded() && getActivity() != null) {
            // The task gets the fragment's context, which is non-null here because isAdded() was
            // checked.
            phoneRegisterTask = new RegisterPhoneTask(phone, callback,
                    getContext());
            // Runs on AsyncTask's default serial executor.
            phoneRegisterTask.execute();
        } else {
            // A later deferred phone overwrites an earlier one.
            operationPending = true;
            pendingPhone = phone;
        }

    }



}
