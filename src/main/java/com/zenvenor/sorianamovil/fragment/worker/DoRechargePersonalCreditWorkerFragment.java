/*
 * Performs a personal-credit recharge of a payment for a phone through an AsyncTask held by a
 * retained fragment with no UI. requestRecharge builds and starts the task when the fragment is
 * attached to an activity. Before that, it records the payment, the phone and a pending flag,
 * which onActivityCreated uses to issue the call again. The host activity must implement the task
 * callback; onAttach casts it and updates any existing task, and onDetach releases it.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.DoRechargePersonalCreditTask;

public class DoRechargePersonalCreditWorkerFragment extends Fragment {
     private static final String LOG_TAG = DoRechargePersonalCreditWorkerFragment.class.getSimpleName();

    /**
     * Callback interface through which the fragment will report the
     * recharge task's status.
     */
    private DoRechargePersonalCreditTask.TaskCallback callback;

    /**
     * Kept across recreation by setRetainInstance, so onAttach can find a task started by the
     * previous activity.
     */
    private DoRechargePersonalCreditTask rechargeTask;

    private boolean operationPending = false;

    private String pendingPhone;

    private Double pendingPayment;

    public DoRechargePersonalCreditWorkerFragment() {
    }

    public static DoRechargePersonalCreditWorkerFragment newInstance() {
        return new DoRechargePersonalCreditWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (DoRechargePersonalCreditTask.TaskCallback) activity;
            if (rechargeTask != null) {
                rechargeTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
            // The cast failure is rethrown with the host class name in the message.
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must implement ");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            requestRecharge(pendingPayment, pendingPhone);
            pendingPhone = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void requestRecharge(Double payment, String phone) {
        if (rechargeTask != null && rechargeTask.getStatus() == AsyncTask.Status.RUNNING) {
            rechargeTask.cancel(true);
        }
        if (isAdded() && getActivity() != null) {
            // getContext() and the current callback are captured at construction; a later host
            // reaches the task only through setCallback in onAttach.
            rechargeTask = new DoRechargePersonalCreditTask(payment, phone, getContext(), callback);
            rechargeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            operationPending = true;
            pendingPhone = phone;
            pendingPayment = payment;
        }
    }
}
