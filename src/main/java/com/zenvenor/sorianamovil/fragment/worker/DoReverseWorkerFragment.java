/*
 * Runs a reverse operation for two folio values as an AsyncTask owned by a retained, UI-less
 * fragment. requestReverse starts the task when the fragment is added. Otherwise it stores both
 * folios and a pending flag, which onActivityCreated uses to call it again before clearing them.
 * The host activity is cast to the task callback in onAttach and handed to any existing task;
 * onDetach drops it.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.DoReverseTask;

public class DoReverseWorkerFragment extends Fragment {
    private static final String LOG_TAG = DoReverseWorkerFragment.class.getSimpleName();

    /**
     * Callback interface through which the fragment will report the
     * reverse task's status.
     */
    private DoReverseTask.TaskCallback callback;

    private DoReverseTask reverseTask;

    private boolean operationPending = false;

    private String pendingFolioXius;

    private String pendingFolioMit;

    public DoReverseWorkerFragment() {
    }

    public static DoReverseWorkerFragment newInstance() {
        return new DoReverseWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // No try/catch here: a host that does not implement the callback fails with the plain
        // ClassCastException of the cast.
        callback = (DoReverseTask.TaskCallback) activity;
        if (reverseTask != null) {
            reverseTask.setCallback(callback);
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
            requestReverse(pendingFolioXius, pendingFolioMit);
            pendingFolioXius = null;
            pendingFolioMit = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * The parameters shadow the pending fields, so this. is needed on the deferred path to store
     * them.
     */
    public void requestReverse(String pendingFolioXius, String pendingFolioMit) {
        if (reverseTask != null && reverseTask.getStatus() == AsyncTask.Status.RUNNING) {
            // Only a RUNNING task is cancelled, with interruption allowed, before a new one
            // replaces it.
            reverseTask.cancel(true);
        }
        if (isAdded() && getActivity() != null) {
            reverseTask = new DoReverseTask(pendingFolioXius, pendingFolioMit, getContext(), callback);
            reverseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            operationPending = true;
            this.pendingFolioXius = pendingFolioXius;
            this.pendingFolioMit = pendingFolioMit;
        }
    }
}
