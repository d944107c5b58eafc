/*
 * Keeps one UpdatePhoneTask alive across activity recreation as a retained fragment with no UI.
 * onAttach takes the host activity as the task callback and hands it to any task already in
 * flight, and onDetach drops that reference. requestPhoneUpdate either starts a new task at once
 * or, while the fragment is not attached, stores the phone so onActivityCreated can replay it.
 * Retaining the instance in onCreate keeps the task and the pending fields between those
 * callbacks.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.task.UpdatePhoneTask;

/**
 * Fragment que almacena una instancia a {@link UpdatePhoneTask}
 */

public class UpdatePhoneWorkerFragment extends Fragment {

    private static final String LOG_TAG = UpdatePhoneWorkerFragment.class.getSimpleName();
    private UpdatePhoneTask phoneRegisterTask;
    private UpdatePhoneTask.Callback callback;
    private boolean operationPending = false;
    private PhoneNumber pendingPhone;

    public UpdatePhoneWorkerFragment() {
    }

    public static UpdatePhoneWorkerFragment newInstance() {
        return new UpdatePhoneWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails for a host that does not implement the callback, and that failure is
            // rethrown with a message naming both classes; rebinding an existing task sends a
            // result started under a previous activity to the new one.
            callback = (UpdatePhoneTask.Callback) activity;
            if (phoneRegisterTask != null) {
                phoneRegisterTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must implement " + UpdatePhoneTask.Callback.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without retention, a configuration change would create a fresh fragment with no task and
        // no pending phone, so the rebinding in onAttach would have nothing to rebind.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (operationPending) {
            // Replays a request saved while detached; the fields are cleared after the call, so a
            // later recreation does not replay it a second time.
            requestPhoneUpdate(pendingPhone);
            pendingPhone = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the fragment's reference to the departing activity until the next onAttach
        // supplies a new one.
        callback = null;
    }

    public void requestPhoneUpdate(PhoneNumber phone) {
        // Only a RUNNING task is cancelled, with interruption; a finished or not yet started task
        // is simply replaced by the new one below.
        if (phoneRegisterTask != null && phoneRegisterTask.getStatus() == AsyncTask.Status.RUNNING)
            phoneRegisterTask.cancel(true);

        if (isAdded() && getActivity() != null) {
            phoneRegisterTask = new UpdatePhoneTask(phone, callback, getContext());
            phoneRegisterTask.execute();
        } else {
            // Only the latest request survives: a second call before the fragment is added
            // overwrites the stored phone.
            operationPending = true;
            pendingPhone = phone;
        }
    }
}
