/*
 * Registers a credit card through a RegisterCreditCardOpenPayTask built from the raw card fields,
 * a device id and a token. The fragment retains itself across configuration changes. onAttach
 * takes a CreditCardFormActivity host as the callback and passes it to any existing task, onDetach
 * clears it, and setCallback lets a caller supply another callback. Requests start straight away,
 * with no deferred path.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.activity.CreditCardFormActivity;
import com.zenvenor.sorianamovil.task.RegisterCreditCardOpenPayTask;

/**
 * Worker Fragment to perform RegisterCreditCardOpenPayTask asynchronous task
 */
public class RegisterCreditCardOpWorkerFragment extends Fragment {

    private final static String LOG_TAG = "RegisterCreditCardOpWorkerFragment";

    private boolean operationPending = false;

    private RegisterCreditCardOpenPayTask phoneRegisterTask;

    private RegisterCreditCardOpenPayTask.Callback callback;

    public static RegisterCreditCardOpWorkerFragment newInstance() {
        return new RegisterCreditCardOpWorkerFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a CreditCardFormActivity host sets the callback. Any other context leaves the
        // current value, including one given through setCallback.
        if (context instanceof CreditCardFormActivity) {
            CreditCardFormActivity activity = (CreditCardFormActivity) context;
            try {
                callback = activity;
                if (phoneRegisterTask != null) {
                    // Rebinds a task kept across recreation so its result goes to the new
                    // activity.
                    phoneRegisterTask.setCallback(callback);
                }
            } catch (ClassCastException e) {
                throw new ClassCastException("Activity " + activity.getClass().getSimpleName() + " must " +
                        "implement " + RegisterCreditCardOpenPayTask.Callback.class.getSimpleName());
            }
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

    }


    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void requestPhoneRegister(
            int expirationMonth,
            int expirationYear,
            String cardNumber,
            String holderName,
            String securityCode,
            String deviceId,
            String ktoken) {

        // A RUNNING task is cancelled with interruption before the new one replaces it. A PENDING
        // one is not cancelled.
        if (phoneRegisterTask != null &&
                phoneRegisterTask.getStatus() == AsyncTask.Status.RUNNING) {
            phoneRegisterTask.cancel(true);
        }

        // There is no isAdded check. When the fragment is detached, getContext() returns null and
        // that null and the cleared callback are passed to the task.
        phoneRegisterTask = new RegisterCreditCardOpenPayTask(
                expirationMonth,
                expirationYear,
                cardNumber,
                holderName,
                securityCode,
                callback,
                getContext(),
                deviceId,
                ktoken
        );
        // Runs on AsyncTask's default serial executor.
        phoneRegisterTask.execute();
    }


    /**
     * Affects tasks created after this call; an existing task is not updated. A later onAttach
     * from a CreditCardFormActivity replaces this value.
     */
    public void setCallback(RegisterCreditCardOpenPayTask.Callback callback) {
        this.callback = callback;
    }
}
