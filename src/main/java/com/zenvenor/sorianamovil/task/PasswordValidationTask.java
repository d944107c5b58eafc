/*
 * Re-checks the signed-in user's password by sending a login request for the session phone, and
 * reports one of four outcomes through Callback. doInBackground reduces the server answer to an
 * int code, and keeps the server message only for the app-permission error. onPostExecute then
 * dispatches that code on the main thread.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.net.LoginRequest;
import com.zenvenor.sorianamovil.model.net.LoginResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Task for validating current user password.
 */
public class PasswordValidationTask extends AsyncTask<Void, Void, Integer> {
    
    private static final String LOG_TAG = PasswordValidationTask.class.getSimpleName();
    
    /**
     * Codes passed from doInBackground to onPostExecute; each maps to one Callback method.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_CREDENTIALS_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;
    private static final int RESULT_INVALID_APP_VERSION = 5;

    /**
     * messageInvalidApp is set only in the app-permission branch and stays null for the other
     * outcomes.
     */
    private String validationPassword, messageInvalidApp;
    private Callback taskCallback;
    private Context context;

    public interface Callback {
        void onValidationSuccess();
        void onValidationPasswordMismatch();
        void onValidationNetworkError();

        void onInvalidAppVersion(String message);
    }

    public PasswordValidationTask(String password, Callback callback, Context context) {
        validationPassword = password;
        taskCallback = callback;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(context);
            CurrentSessionHelper currentSessionHelper = CurrentSessionHelper.getInstance(context);
            String userPhone = currentSessionHelper.getUserInformation().getTelephone();

            // Built from the session phone and the candidate password, plus the fixed app version
            // and platform strings.
            LoginRequest loginRequest = new LoginRequest(userPhone, validationPassword, "1.1.24", "android");
            Gson gson = new Gson();
            String loginRequestJson = gson.toJson(loginRequest);
            Call<LoginResponse> validationCall = apiInterface.requestLogin(RequestBody.create(MediaType.parse("application/json"), loginRequestJson));
            Response<LoginResponse> validationResponse = validationCall.execute();
            // A non-2xx status counts as a password mismatch, not as a network error.
            if (validationResponse.isSuccessful()) {
                if(validationResponse.body().wasSuccessful()){
                    return RESULT_OK;
                }else {
                    // A null error code or a null body throws here, and the catch reports it as a
                    // network error.
                    if(validationResponse.body().getErrorCode().equals(LoginResponse.CODE_ERROR_V_APP_PERMS_PAYMENT)){
                        messageInvalidApp = validationResponse.body().getMessage();
                        return RESULT_INVALID_APP_VERSION;
                    }else {
                        return RESULT_CREDENTIALS_ERROR;
                    }
                }
            } else {
                return RESULT_CREDENTIALS_ERROR;
            }

        } catch (Exception e) {
            // Every exception, I/O or otherwise, is reported as a network error.
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        // With no callback the result is dropped; any other code falls through the switch without
        // a call.
        if (taskCallback == null) return;
        switch (result) {
            case RESULT_OK:
                taskCallback.onValidationSuccess();
                break;
            case RESULT_CREDENTIALS_ERROR:
                taskCallback.onValidationPasswordMismatch();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onValidationNetworkError();
                break;
            case RESULT_INVALID_APP_VERSION:
                taskCallback.onInvalidAppVersion(messageInvalidApp);
                break;
        }
    }
}
