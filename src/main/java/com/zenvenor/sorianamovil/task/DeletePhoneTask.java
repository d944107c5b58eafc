/*
 * Deletes a registered phone by posting a DeletePhoneRequest carrying the PhoneNumber's id to
 * deletePhone. The reply is mapped to one of three codes that onPostExecute dispatches on the main
 * thread. A non-2xx reply and a body reporting failure both become RESULT_DELETE_ERROR, and any
 * exception becomes RESULT_NETWORK_ERROR. The callbacks carry no message.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.net.DeletePhoneRequest;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class DeletePhoneTask extends AsyncTask<Void, Void, Integer> {
    private static final String LOG_TAG = DeletePhoneTask.class.getSimpleName();
    private static final int RESULT_OK = 1;
    private static final int RESULT_DELETE_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private Callback taskCallback;
    private PhoneNumber phoneNumber;
    private Context context;

    /**
     * phoneNumber must be non-null; a null throws inside doInBackground and is reported as a
     * network error.
     */
    public DeletePhoneTask(PhoneNumber phoneNumber, Callback callback, Context context) {
        this.phoneNumber = phoneNumber;
        this.taskCallback = callback;
        this.context = context;
    }

    /**
     * A null callback suppresses delivery of the result.
     */
    public void setCallback(Callback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            ZenvenorApiInterface apiInterfaceInstance = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            DeletePhoneRequest deletePhoneRequest = new DeletePhoneRequest(phoneNumber.getId());
            Gson gson = new Gson();
            String json = gson.toJson(deletePhoneRequest);
            Call<BaseResponse> call = apiInterfaceInstance.deletePhone(RequestBody.create(MediaType.parse("application/json"), json));

            Response<BaseResponse> response = call.execute();
            if(response.isSuccessful()) {
                // Success is read through wasSuccessful(), not isSuccess() as in
                // DeleteCreditCardTask.
                if(response.body().wasSuccessful()) {
                    return RESULT_OK;
                } else {
                    return RESULT_DELETE_ERROR;
                }
            } else {
                return RESULT_DELETE_ERROR;
            }
        } catch(Exception ex) {
            // A null body also lands here, so it is reported as a network error rather than a
            // delete error.
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        // With no callback the result is dropped silently.
        if (taskCallback == null) {
            return;
        }

        switch (result) {
            case RESULT_OK:
                taskCallback.onPhoneDeleteSuccess();
                break;
            case RESULT_DELETE_ERROR:
                this.taskCallback.onPhoneDeleteError();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onPhoneDeleteNetworkError();
                break;
        }
    }

    public interface Callback {
        void onPhoneDeleteSuccess();
        void onPhoneDeleteError();
        void onPhoneDeleteNetworkError();
    }
}
