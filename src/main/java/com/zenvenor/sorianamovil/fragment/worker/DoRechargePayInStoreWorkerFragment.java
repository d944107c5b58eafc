/*
 * Runs an in-store recharge for a payment amount and phone as an AsyncTask owned by a retained,
 * UI-less fragment. requestRecharge launches the task when the fragment is added and otherwise
 * parks the payment and phone with a pending flag; onActivityCreated replays the parked call. The
 * callback is taken from the host activity in onAttach, pushed into any live task, and cleared in
 * onDetach.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.DoRechargeInStoreTask;

public class DoRechargePayInStoreWorkerFragment extends Fragment {
    private static final String LOG_TAG = DoRechargePayInStoreWorkerFragment.class.getSimpleName();

    /**
     * Callback interface through which the fragment will report the
     * recharge task's status.
     */
    private DoRechargeInStoreTask.TaskCallback callback;

    private DoRechargeInStoreTask rechargeTask;

    private boolean operationPending = false;

    private String pendingPhone;

    /**
     * Set only when requestRecharge is deferred; onActivityCreated passes it back unchanged.
     */
    private Double pendingPayment;

    public DoRechargePayInStoreWorkerFragment() {
    }

    public static DoRechargePayInStoreWorkerFragment newInstance() {
        return new DoRechargePayInStoreWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (DoRechargeInStoreTask.TaskCallback) activity;
            if (rechargeTask != null) {
                rechargeTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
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

        // The flag is cleared after the replay, so a replayed call that is deferred again is not
        // retried later.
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
            // cancel(true) allows the running task's worker thread to be interrupted before the
            // replacement starts.
            rechargeTask.cancel(true);
        }
        if (isAdded() && getActivity() != null) {
            // The immediate path stores nothing; the pending fields are written only on the else
            // branch.
            rechargeTask = new DoRechargeInStoreTask(payment, phone, getContext(), callback);
            rechargeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            operationPending = true;
            pendingPhone = phone;
            pendingPayment = payment;
        }
    }
}
