/*
 * Asks the server to start password recovery for the given email and reports success, rejection or
 * network failure through Callback. doInBackground posts a Gson-serialized RecoverPasswordRequest
 * to requestRecoverNoPassword, and onPostExecute maps the int code to one callback method on the
 * main thread.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.net.RecoverNoDataPasswordResponse;
import com.zenvenor.sorianamovil.model.net.RecoverPasswordRequest;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Task for Requesting Password Recovery to an Api Endpoint.
 * Notifies using a callback implementation of its results.
 */
public class RecoverPasswordTask extends AsyncTask<Void, Void, Integer> {

    private static final String LOG_TAG = RecoverPasswordTask.class.getSimpleName();

    private static final int RESULT_OK = 1;
    private static final int RESULT_PETITION_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private String recoveryEmail;
    private Callback taskCallback;
    private Context context;

    public interface Callback {
        void onRecoverRequestSuccess();

        void onRecoverRequestError();

        void onNetworkError();
    }

    public RecoverPasswordTask(String recoveryEmail, Callback callback, Context context) {
        this.recoveryEmail = recoveryEmail;
        this.taskCallback = callback;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {

            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            // Uses only the email, so no session or stored user information is needed.
            RecoverPasswordRequest requestModel = new RecoverPasswordRequest(recoveryEmail);
            Gson gson = new Gson();
            String requestModelJson = gson.toJson(requestModel);

            Call<RecoverNoDataPasswordResponse> requestCall = apiInterface.requestRecoverNoPassword(RequestBody.create(MediaType.parse("application/json"), requestModelJson));
            Response<RecoverNoDataPasswordResponse> requestResponse = requestCall.execute();

            // A non-2xx status and a body reporting failure both lead to the same
            // onRecoverRequestError callback.
            if (requestResponse.isSuccessful()) {
                if (requestResponse.body().wasSuccessful()) {
                    return RESULT_OK;
                } else {
                    return RESULT_PETITION_ERROR;
                }
            } else {
                return RESULT_PETITION_ERROR;
            }

        } catch (Exception e) {
            // Also catches a null body dereferenced above, so that case surfaces as
            // onNetworkError.
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        // Without a callback the outcome is silently discarded.
        if (taskCallback == null) return;
        switch (result) {
            case RESULT_OK:
                taskCallback.onRecoverRequestSuccess();
                break;
            case RESULT_PETITION_ERROR:
                taskCallback.onRecoverRequestError();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onNetworkError();
                break;
        }
    }
}
