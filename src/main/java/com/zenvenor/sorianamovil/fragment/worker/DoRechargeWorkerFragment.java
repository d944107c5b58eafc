/*
 * Carries a card recharge, made of payment, phone, card token and session id, through an AsyncTask
 * owned by a retained fragment with no UI. When the fragment is added, requestRecharge cancels any
 * running task and starts a new one. When it is not, all four arguments are stored with a pending
 * flag, and onActivityCreated calls requestRecharge again with them. onAttach supplies the host
 * activity as the task callback, also to a task already in flight, and onDetach removes it.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.DoRechargeTask;

public class DoRechargeWorkerFragment extends Fragment {
    private static final String LOG_TAG = DoRechargeWorkerFragment.class.getSimpleName();

    /**
     * Callback interface through which the fragment will report the
     * recharge task's status.
     */
    private DoRechargeTask.TaskCallback callback;

    private DoRechargeTask rechargeTask;

    /**
     * Set together with the four pending fields; cleared once onActivityCreated has replayed them.
     */
    private boolean operationPending = false;

    private String pendingPhone;

    private Double pendingPayment;

    private String tokenCard;

    private String sessionId;

    public DoRechargeWorkerFragment() {
    }

    public static DoRechargeWorkerFragment newInstance() {
        return new DoRechargeWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (DoRechargeTask.TaskCallback) activity;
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
        // The retained instance is what lets a task started by one activity report to the next
        // through onAttach.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            requestRecharge(pendingPayment, pendingPhone, tokenCard, sessionId);
            // Only the phone is cleared after replay; the payment, token and session id keep their
            // values until the next deferred request.
            pendingPhone = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void requestRecharge(Double payment, String phone, String tokenCard, String sessionId) {
        if (rechargeTask != null && rechargeTask.getStatus() == AsyncTask.Status.RUNNING) {
            rechargeTask.cancel(true);
        }
        if (isAdded() && getActivity() != null) {
            rechargeTask = new DoRechargeTask(payment, phone, tokenCard, sessionId, getContext(), callback);
            rechargeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            operationPending = true;
            pendingPhone = phone;
            pendingPayment = payment;
            this.tokenCard = tokenCard;
            this.sessionId = sessionId;
        }
    }
}
