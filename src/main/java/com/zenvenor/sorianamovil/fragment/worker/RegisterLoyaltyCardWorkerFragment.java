/*
 * Registers a loyalty card from a LoyaltyCardRegisterRequest in a RegisterLoyaltyCardTask that
 * reports to the host activity. The fragment retains itself across configuration changes, and
 * onAttach rebinds any existing task to the new activity, while onDetach clears the callback
 * field. A request made while the fragment is not added is stored and replayed from
 * onActivityCreated.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.LoyaltyCardRegisterRequest;
import com.zenvenor.sorianamovil.task.RegisterLoyaltyCardTask;

/**
 * Worker Fragment to perform RegisterLoyaltyCardTask asynchronous task
 */
public class RegisterLoyaltyCardWorkerFragment extends Fragment {

    /**
     * Set by a deferred request and cleared after onActivityCreated replays it.
     */
    private boolean operationPending = false;

    private RegisterLoyaltyCardTask registerLoyaltyCardTask;

    private RegisterLoyaltyCardTask.Callback callback;
    private LoyaltyCardRegisterRequest pendingRegisterRequest;

    public static RegisterLoyaltyCardWorkerFragment newInstance() {
        return new RegisterLoyaltyCardWorkerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //retain this fragment
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A ClassCastException naming the activity is thrown unless it implements Callback. A
            // task kept across recreation gets the new activity so its result is not delivered to
            // the old one.
            callback = (RegisterLoyaltyCardTask.Callback) activity;
            if (registerLoyaltyCardTask != null) {
                registerLoyaltyCardTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                    "implement " + RegisterLoyaltyCardTask.Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            this.requestRegisterLoyaltyCard(pendingRegisterRequest);
            // Cleared after the replay, which matters because requestRegisterLoyaltyCard prefers
            // this field over its argument.
            pendingRegisterRequest = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the fragment's field is cleared; the next onAttach sets it and rebinds the task.
        callback = null;
    }

    public void requestRegisterLoyaltyCard(LoyaltyCardRegisterRequest phone) {

        // A RUNNING task is cancelled with interruption; a PENDING one is not.
        if (registerLoyaltyCardTask != null &&
                registerLoyaltyCardTask.getStatus() == AsyncTask.Status.RUNNING) {
            registerLoyaltyCardTask.cancel(true);
        }


        if (isAdded() && getActivity() != null) {
            // A stored pending request takes precedence over the argument. During the replay both
            // are the same object, but a direct call made before onActivityCreated has cleared an
            // older request sends the stored one.
            registerLoyaltyCardTask = new RegisterLoyaltyCardTask(
                    pendingRegisterRequest != null ? pendingRegisterRequest : phone,
                    callback,
                    getActivity()
            );
            registerLoyaltyCardTask.execute();
        } else {
            // Only the latest request is stored, replacing any earlier one.
            operationPending = true;
            pendingRegisterRequest = phone;
        }

    }

}
