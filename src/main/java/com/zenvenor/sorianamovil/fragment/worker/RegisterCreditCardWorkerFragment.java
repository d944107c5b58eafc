/*
 * Registers a CreditCard in a RegisterCreditCardTask, using the host activity as the task's
 * Callback. onAttach takes the callback and onDetach clears it. A request made while the fragment
 * is not added or has no activity is stored in pendingCreditCard and replayed from
 * onActivityCreated.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.task.RegisterCreditCardTask;

/**
 * Worker Fragment to perform RegisterCreditCardTask asynchronous task
 */
public class RegisterCreditCardWorkerFragment extends Fragment {

    /**
     * True only between a deferred registration and its replay.
     */
    private boolean operationPending = false;

    private RegisterCreditCardTask registerCreditCardTask;

    private RegisterCreditCardTask.Callback callback;
    private CreditCard pendingCreditCard;

    public static RegisterCreditCardWorkerFragment newInstance() {
        return new RegisterCreditCardWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // An activity that does not implement Callback causes a ClassCastException that names
            // it. A running task keeps the callback it was built with, because nothing is rebound
            // here.
            callback = (RegisterCreditCardTask.Callback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                    "implement " + RegisterCreditCardTask.Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            // The activity exists at this point, so the stored card passes the isAdded check and
            // starts a task.
            this.requestRegisterCreditCard(pendingCreditCard);
            pendingCreditCard = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, requests are parked until the fragment is attached again.
        callback = null;
    }

    public void requestRegisterCreditCard(CreditCard creditCard) {
        // Only a RUNNING task is cancelled, with interruption allowed; a PENDING one stays queued.
        if (registerCreditCardTask != null &&
                registerCreditCardTask.getStatus() == AsyncTask.Status.RUNNING) {
            registerCreditCardTask.cancel(true);
        }


        if (isAdded() && getActivity() != null) {
            registerCreditCardTask = new RegisterCreditCardTask(creditCard, callback, getActivity());
            // Runs on AsyncTask's default serial executor.
            registerCreditCardTask.execute();
        } else {
            // Only the most recent card is kept; an earlier deferred one is overwritten.
            operationPending = true;
            pendingCreditCard = creditCard;
        }

    }

}
