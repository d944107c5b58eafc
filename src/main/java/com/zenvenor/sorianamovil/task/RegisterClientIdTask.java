/*
 * Registers a client id for the signed-in user. It pairs the given client id with the session's
 * numeric user id, posts them as JSON to registerClientId, and reports the result through
 * Callback. doInBackground returns one of three codes, and onPostExecute maps each code to one
 * callback method on the main thread.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.net.RegisterClientIdRequest;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Task for registering the client id of the current user with an Api Endpoint.
 * Notifies using a callback implementation of its results.
 */
public class RegisterClientIdTask extends AsyncTask<Void, Void, Integer> {

    private static final String LOG_TAG = RegisterClientIdTask.class.getSimpleName();

    private static final int RESULT_OK = 1;
    private static final int RESULT_REGISTER_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private String clientId;
    private Callback taskCallback;
    private Context context;

    public interface Callback {
        void onRegisterSuccess();

        void onRegisterError();

        void onRegisterNetworkError();
    }

    public RegisterClientIdTask(String clientId, Callback taskCallback, Context context) {
        this.clientId = clientId;
        this.taskCallback = taskCallback;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {

            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            final CurrentSessionHelper currentSessionHelper = CurrentSessionHelper.getInstance(context);
            // Reads the user id from the stored session, so a signed-in user is required; a
            // failure here is caught and reported as a network error.
            long userId = currentSessionHelper.getUserInformation().getUserId();

            // The request carries just the user id and the client id passed to the constructor.
            RegisterClientIdRequest requestModel = new RegisterClientIdRequest(userId,clientId);
            Gson gson = new Gson();
            String requestModelJson = gson.toJson(requestModel);

            Call<BaseResponse> requestCall = apiInterface.registerClientId(RequestBody.create(MediaType.parse("application/json"), requestModelJson));
            Response<BaseResponse> requestResponse = requestCall.execute();

            // HTTP failure and a server-reported failure both become RESULT_REGISTER_ERROR.
            if (requestResponse.isSuccessful()) {
                if (requestResponse.body().wasSuccessful()) {
                    return RESULT_OK;
                } else {
                    return RESULT_REGISTER_ERROR;
                }
            } else {
                return RESULT_REGISTER_ERROR;
            }

        } catch (Exception e) {
            // Any exception, including a null body or missing session data, is reported through
            // onRegisterNetworkError.
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        // Each code reaches exactly one callback method when a callback is set.
        if (taskCallback == null) return;
        switch (result) {
            case RESULT_OK:
                taskCallback.onRegisterSuccess();
                break;
            case RESULT_REGISTER_ERROR:
                taskCallback.onRegisterError();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onRegisterNetworkError();
                break;
        }
    }
}
