/*
 * Runs off the main thread and hands an integer result code to onPostExecute, which turns it into
 * exactly one of three Callback methods. Nothing is reported when no callback is set.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

public class ValidateRecoverCodeTask extends AsyncTask<Void, Void, Integer> {

    /**
     * Result codes passed from doInBackground to onPostExecute. A value other than these three
     * reaches no callback method.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_CODE_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private static final String LOG_TAG = ValidateRecoverCodeTask.class.getSimpleName();

    private String userEmail;
    private String userValidationCode;
    private Context context;

    /**
     * Starts as the constructor's argument and can be replaced or cleared later through
     * setCallback. When it is null at completion, onPostExecute drops the result.
     */
    @Nullable
    private Callback taskCallback;

    public ValidateRecoverCodeTask(String userEmail, String userValidationCode, Callback taskCallback, Context context) {
        this.userEmail = userEmail;
        this.userValidationCode = userValidationCode;
        this.taskCallback = taskCallback;
        this.context = context;
    }

    public void setCallback(Callback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // TODO Implementar metodo.
        return RESULT_OK;
    }

    @Override
    public void onPostExecute(Integer result) {
        if (taskCallback == null) {
            return;
        }

        // The Integer result is unboxed for the switch. Each listed code calls its matching method
        // once.
        switch (result) {
            case RESULT_OK:
                taskCallback.onValidCode();
                break;

            case RESULT_CODE_ERROR:
                taskCallback.onInvalidCode();
                break;

            case RESULT_NETWORK_ERROR:
                taskCallback.onCodeValidationError();
                break;
        }
    }

    /**
     * Receives the outcome on the main thread. Valid code, rejected code and failed check each
     * have a separate method.
     */
    public interface Callback {

        void onValidCode();

        void onInvalidCode();

        void onCodeValidationError();
    }
}
