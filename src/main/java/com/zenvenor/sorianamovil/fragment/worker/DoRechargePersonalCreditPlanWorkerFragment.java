/*
 * Starts a personal-credit plan recharge as an AsyncTask and keeps it in a retained fragment
 * without UI, so it survives the host activity being recreated. The plan and phone given to
 * requestRechargePlan are saved first. The task is launched if the fragment is added; otherwise a
 * pending flag is set and onActivityCreated relaunches with the saved values. onAttach casts the
 * host to the task callback and passes it to any existing task, and onDetach sets it to null.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.task.DoRechargePersonalCreditPlanTask;

public class DoRechargePersonalCreditPlanWorkerFragment extends Fragment {
    private static final String LOG_TAG = DoRechargePersonalCreditPlanWorkerFragment.class.getSimpleName();

    /**
     * Callback interface through which the fragment will report the
     * recharge task's status.
     */
    private DoRechargePersonalCreditPlanTask.TaskCallback callback;

    private DoRechargePersonalCreditPlanTask rechargePlanTask;

    /**
     * True between a request made while detached and the next onActivityCreated.
     */
    private boolean operationPending = false;

    private String pendingPhone;

    private PlanModulo planModulo;

    public DoRechargePersonalCreditPlanWorkerFragment() {
    }

    public static DoRechargePersonalCreditPlanWorkerFragment newInstance() {
        return new DoRechargePersonalCreditPlanWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (DoRechargePersonalCreditPlanTask.TaskCallback) activity;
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
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Example: a request made before attach saves the plan and phone. Here the same call runs
        // again, and pendingPhone is then cleared even though the relaunch stored it once more.
        if (operationPending) {
            System.out.println("Se quedo pendiente");
            if (planModulo != null && pendingPhone != null) {
                requestRechargePlan(planModulo, pendingPhone);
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

    public void requestRechargePlan(PlanModulo planModulo, String phone) {
        if (rechargePlanTask != null && rechargePlanTask.getStatus() == AsyncTask.Status.RUNNING) {
            // Only a task in RUNNING state is cancelled before the new one is created; a PENDING
            // one stays queued.
            rechargePlanTask.cancel(true);
        }

        pendingPhone = phone;
        this.planModulo = planModulo;
        if (isAdded() && getActivity() != null) {
            rechargePlanTask = new DoRechargePersonalCreditPlanTask(this.planModulo, phone, getContext(), callback);
            rechargePlanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            operationPending = true;
        }
    }
}
