/*
 * Runs a loyalty-card payment off the UI thread for the host activity, either for a plain amount
 * or for a plan module. The fragment retains itself across configuration changes, so a running
 * task and any parked arguments outlive a recreated activity. onAttach hands the new activity to
 * that task as its callback, and onDetach drops the fragment's own reference. A request made while
 * the fragment is not added is parked in the pending fields and replayed from onActivityCreated,
 * and pendingModule decides which of the two request methods is called.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.task.LoyaltyCardPaymentTask;

/**
 * Worker Fragment to perform LoyaltyCardPaymentTask asynchronous task
 */
public class LoyaltyCardPaymentWorker extends Fragment {

    private final static String LOG_TAG = "LoyaltyCardPaymentWorker";

    /**
     * Set only when a request arrives while the fragment is not added, and cleared once
     * onActivityCreated has replayed it.
     */
    private boolean operationPending = false;

    private LoyaltyCardPaymentTask loyaltyCardPayment;

    private LoyaltyCardPaymentTask.TaskCallback taskCallback;
    /**
     * Arguments of the parked request: a non-null pendingModule marks a module payment, and null
     * marks a plain amount payment that uses pendingPayment.
     */
    private LoyaltyCard pendingCard;
    private double pendingPayment;
    private PlanModulo pendingModule;
    private String pendingPhone;

    public static LoyaltyCardPaymentWorker newInstance() {
        return new LoyaltyCardPaymentWorker();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Any activity that does not implement TaskCallback fails the cast, and the catch
            // rethrows with the activity's class name. A task kept across recreation is rebound
            // here so its results go to the new activity.
            taskCallback = (LoyaltyCardPaymentTask.TaskCallback) activity;
            if (loyaltyCardPayment != null) {
                loyaltyCardPayment.setCallback(taskCallback);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                    "implement " + LoyaltyCardPaymentTask.TaskCallback.class.getSimpleName());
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

        // Example: requestCardPayment(card, 50.0, phone) called before attach stores pendingModule
        // = null, so this branch replays requestCardPayment with that card, 50.0 and phone. A
        // parked module request replays requestCardPaymentModule instead.
        if (operationPending) {
            if(pendingModule == null)
                this.requestCardPayment(pendingCard, pendingPayment, pendingPhone);
            else
                this.requestCardPaymentModule(pendingCard, pendingModule, pendingPhone);
            // Cleared after the replay so a later activity creation does not submit the same
            // payment again.
            pendingCard = null;
            pendingPhone = null;
            operationPending = false;
            pendingModule = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the fragment's field is cleared; the task is not touched here, and the next
        // onAttach passes it the new activity.
        taskCallback = null;
    }

    public void requestCardPayment(LoyaltyCard card, double payment, String phone) {
        // Only a RUNNING task is cancelled, with thread interruption allowed. A task that is still
        // PENDING is left alone, and the field is replaced only if the fragment is added.
        if (loyaltyCardPayment != null &&
                loyaltyCardPayment.getStatus() == AsyncTask.Status.RUNNING) {
            loyaltyCardPayment.cancel(true);
        }

        if (isAdded() && getActivity() != null) {
            loyaltyCardPayment = new LoyaltyCardPaymentTask(card, payment, phone,
                    getContext(), taskCallback);
            // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
            // queueing behind them on the default serial executor.
            loyaltyCardPayment.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            operationPending = true;
            pendingCard = card;
            pendingPayment = payment;
            pendingModule = null;
            pendingPhone = phone;
        }

    }

    public void requestCardPaymentModule(LoyaltyCard card, PlanModulo modulo, String phone) {

        if (loyaltyCardPayment != null &&
                loyaltyCardPayment.getStatus() == AsyncTask.Status.RUNNING) {
            loyaltyCardPayment.cancel(true);
        }

        if (isAdded() && getActivity() != null) {
            try {
                // The module reaches the task only as its getCveIdentification() value, without an
                // amount. Any exception while building or starting the task, including a null
                // modulo, is printed and does not reach the caller.
                loyaltyCardPayment = new LoyaltyCardPaymentTask(card, modulo.getCveIdentification(),
                        phone, getContext(), taskCallback);
                loyaltyCardPayment.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // pendingPayment is not written here; the non-null pendingModule on its own makes
            // onActivityCreated take the module path.
            operationPending = true;
            pendingCard = card;
            pendingModule = modulo;
            pendingPhone = phone;
        }
    }

}
