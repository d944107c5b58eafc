/*
 * Launches a plan recharge paid with a card token and session id as an AsyncTask inside a
 * retained, UI-less fragment, so the work continues across activity recreation.
 * requestRechargePlan saves the plan and phone, then starts the task if the fragment is added, or
 * else also saves the token and session id and sets a pending flag. onActivityCreated replays the
 * saved request when the flag is set. onAttach and onDetach keep the task's callback pointing at
 * the attached activity or at null.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.task.DoRechargePlanTask;

public class DoRechargePlanWorkerFragment extends Fragment {
    private static final String LOG_TAG = DoRechargePlanWorkerFragment.class.getSimpleName();

    /**
     * Callback interface through which the fragment will report the
     * recharge task's status.
     */
    private DoRechargePlanTask.TaskCallback callback;

    private DoRechargePlanTask rechargePlanTask;

    private boolean operationPending = false;

    private String pendingPhone;

    private PlanModulo planModulo;

    /**
     * Written only when the request is deferred; onActivityCreated does not clear it.
     */
    private String tokenCard;

    private String sessionId;

    public DoRechargePlanWorkerFragment() {
    }

    public static DoRechargePlanWorkerFragment newInstance() {
        return new DoRechargePlanWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (DoRechargePlanTask.TaskCallback) activity;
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

        if (operationPending) {
            System.out.println("Se quedo pendiente");
            // Token and session id are not checked; a null value is passed to the task as is.
            if (planModulo != null && pendingPhone != null) {
                requestRechargePlan(planModulo, pendingPhone, tokenCard, sessionId);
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

    public void requestRechargePlan(PlanModulo planModulo, String phone, String tokenCard, String sessionId) {
        if (rechargePlanTask != null && rechargePlanTask.getStatus() == AsyncTask.Status.RUNNING) {
            rechargePlanTask.cancel(true);
        }

        pendingPhone = phone;
        this.planModulo = planModulo;
        if (isAdded() && getActivity() != null) {
            rechargePlanTask = new DoRechargePlanTask(this.planModulo, phone, tokenCard, sessionId, getContext(), callback);
            // Runs on THREAD_POOL_EXECUTOR, so it does not wait behind other AsyncTasks on the
            // default serial executor.
            rechargePlanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            operationPending = true;
            this.tokenCard = tokenCard;
            this.sessionId = sessionId;
        }
    }
}
