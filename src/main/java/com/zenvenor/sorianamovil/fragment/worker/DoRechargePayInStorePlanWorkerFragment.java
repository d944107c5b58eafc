/*
 * Runs a pay-in-store plan recharge as an AsyncTask held by a retained fragment with no UI, so the
 * task outlives activity recreation. requestRechargePlan stores the plan and phone, then starts
 * the task once the fragment is added, or else sets a pending flag that onActivityCreated
 * consumes. onAttach hands the new host activity, as the task callback, to any existing task and
 * onDetach clears it, so results reach the activity currently attached.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.task.DoRechargePayInStorePlanTask;

public class DoRechargePayInStorePlanWorkerFragment extends Fragment {
    private static final String LOG_TAG = DoRechargePayInStorePlanWorkerFragment.class.getSimpleName();

    /**
     * Callback interface through which the fragment will report the
     * recharge task's status.
     */
    private DoRechargePayInStorePlanTask.TaskCallback callback;

    private DoRechargePayInStorePlanTask rechargePlanTask;

    private boolean operationPending = false;

    private String pendingPhone;

    private PlanModulo planModulo;

    public DoRechargePayInStorePlanWorkerFragment() {
    }

    public static DoRechargePayInStorePlanWorkerFragment newInstance() {
        return new DoRechargePayInStorePlanWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rebinding the existing task here lets a task started before a configuration change
            // report to the recreated activity.
            callback = (DoRechargePayInStorePlanTask.TaskCallback) activity;
            if (rechargePlanTask != null) {
                rechargePlanTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must implement ");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its task and pending values, when the host activity is
        // recreated.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            System.out.println("Se quedo pendiente");
            // If either stored value is null, the pending request is dropped rather than replayed.
            if (planModulo != null && pendingPhone != null) {
                requestRechargePlan( planModulo, pendingPhone);
            }
            pendingPhone = null;
            operationPending = false;

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void requestRechargePlan( PlanModulo planModulo, String phone) {
        // Only a task in RUNNING state is cancelled; one still queued as PENDING is left to run.
        if (rechargePlanTask != null && rechargePlanTask.getStatus() == AsyncTask.Status.RUNNING) {
            rechargePlanTask.cancel(true);
        }

        pendingPhone = phone;
        this.planModulo = planModulo;
        if (isAdded() && getActivity() != null) {
            rechargePlanTask = new DoRechargePayInStorePlanTask(this.planModulo,phone, getContext(), callback);
            rechargePlanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            operationPending = true;
        }
    }
}
