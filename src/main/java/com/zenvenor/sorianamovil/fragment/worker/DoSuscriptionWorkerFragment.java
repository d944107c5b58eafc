/*
 * Starts a subscription to a plan, paid with a card token and session id, as an AsyncTask inside a
 * retained fragment without UI, so it outlives activity recreation. requestRechargePlan stores the
 * plan and phone and launches the task when the fragment is added. Otherwise it also stores the
 * token and session id and sets a pending flag. onActivityCreated replays a pending request only
 * when plan and phone are both non-null, then clears the phone and the flag. onAttach and onDetach
 * set the task's callback to the current activity or to null.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.SuscriptionPlan;
import com.zenvenor.sorianamovil.task.DoSuscriptionTask;

public class DoSuscriptionWorkerFragment extends Fragment {
    private static final String LOG_TAG = DoSuscriptionWorkerFragment.class.getSimpleName();

    /**
     * Callback interface through which the fragment will report the
     * subscription task's status.
     */
    private DoSuscriptionTask.TaskCallback callback;

    /**
     * Survives activity recreation with this retained instance; onAttach points it at the new host
     * through setCallback.
     */
    private DoSuscriptionTask rechargePlanTask;

    private boolean operationPending = false;

    private String pendingPhone;

    private SuscriptionPlan planModulo;

    private String tokenCard;

    private String sessionId;

    public DoSuscriptionWorkerFragment() {
    }

    public static DoSuscriptionWorkerFragment newInstance() {
        return new DoSuscriptionWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (DoSuscriptionTask.TaskCallback) activity;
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
            // Example: a stored plan with a null phone leads to no task and a cleared flag, so
            // that request is not retried.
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

    public void requestRechargePlan(SuscriptionPlan planModulo, String phone, String tokenCard, String sessionId) {
        if (rechargePlanTask != null && rechargePlanTask.getStatus() == AsyncTask.Status.RUNNING) {
            rechargePlanTask.cancel(true);
        }

        pendingPhone = phone;
        this.planModulo = planModulo;
        if (isAdded() && getActivity() != null) {
            rechargePlanTask = new DoSuscriptionTask(this.planModulo, phone, tokenCard, sessionId, getContext(), callback);
            // Uses THREAD_POOL_EXECUTOR so the subscription can run alongside other AsyncTasks.
            rechargePlanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            operationPending = true;
            this.tokenCard = tokenCard;
            this.sessionId = sessionId;
        }
    }
}
