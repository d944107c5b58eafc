/*
 * Runs a login for a phone and password as an AsyncTask started from a UI-less worker fragment.
 * requestLogin starts the task when the fragment is added. Otherwise it saves the phone and
 * password with a pending flag, and onActivityCreated calls it again and clears all three. The
 * host activity must implement LoginTask.Callback; onAttach stores it and onDetach nulls it.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.LoginTask;

public class LoginWorkerFragment extends Fragment {

    /**
     * Callback interface through which the fragment will report the
     * login task's status.
     */
    private LoginTask.Callback callback;

    private LoginTask loginTask;

    private boolean operationPending = false;

    private String pendingPhone;

    private String pendingPassword;

    public LoginWorkerFragment() {
    }

    public static LoginWorkerFragment newInstance() {
        return new LoginWorkerFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (LoginTask.Callback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must implement " +
                    LoginTask.Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (operationPending) {
            requestLogin(pendingPhone, pendingPassword);
            // The password is cleared along with the phone so it is not kept in the fragment after
            // replay.
            pendingPassword = null;
            pendingPhone = null;
            operationPending = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void requestLogin(String phone, String password) {
        if (loginTask != null && loginTask.getStatus() == AsyncTask.Status.RUNNING) {
            loginTask.cancel(true);
        }

        if (isAdded() && getActivity() != null) {
            // Receives the activity itself rather than getContext(), and execute() runs it on
            // AsyncTask's default serial executor.
            loginTask = new LoginTask(phone, password, callback, getActivity());
            loginTask.execute();
        } else {
            operationPending = true;
            pendingPhone = phone;
            pendingPassword = password;
        }
    }
}
