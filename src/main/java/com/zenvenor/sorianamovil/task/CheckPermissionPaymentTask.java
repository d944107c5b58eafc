/*
 * Sends a fixed platform name and version as JSON to checkPermissionPayment and maps the reply to
 * three outcomes. A reply that grants permission gives success. A successful reply that denies
 * permission stores the server message for the error callback. A non-2xx reply, a body reporting
 * failure, or any exception all fall through to the network-error code.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.net.CheckPermissionPaymentRequest;
import com.zenvenor.sorianamovil.model.net.CheckPermissionPaymentResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server whether payments are allowed for this client platform. The outcome is passed
 * to the callbacks from onPostExecute, on the main thread. callback must not be null.
 */
public class CheckPermissionPaymentTask extends AsyncTask<Void, Void, Integer> {
    private static final String LOG_TAG = CheckPermissionPaymentTask.class.getSimpleName();
    private static final int RESULT_OK = 1;
    private static final int RESULT_DELETE_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private Callback callback;
    private PhoneNumber phoneNumber;
    private Context context;
    private String message;

    public CheckPermissionPaymentTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            ZenvenorApiInterface apiInterfaceInstance = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            // Both values are literals; the same "1.1.24" is also sent by DoConfirmTask.
            CheckPermissionPaymentRequest checkPermissionPaymentRequest = new CheckPermissionPaymentRequest("Android",  "1.1.24");
            Gson gson = new Gson();
            String json = gson.toJson(checkPermissionPaymentRequest);
            Call<CheckPermissionPaymentResponse> call = apiInterfaceInstance.checkPermissionPayment(RequestBody.create(MediaType.parse("application/json"), json));

            Response<CheckPermissionPaymentResponse> response = call.execute();
            // A non-2xx reply, or a 2xx whose body has isSuccess false, skips both returns and
            // ends at RESULT_NETWORK_ERROR.
            if(response.isSuccessful()) {
                if(response.body().isSuccess()) {
                    if (response.body().getHaveWePermission())
                        return RESULT_OK;
                    // Written on the background thread; AsyncTask makes this write visible to
                    // onPostExecute.
                    message = response.body().getMessage();
                    return RESULT_DELETE_ERROR;
                }
            }
        } catch(Exception ex) {
            // The exception is only printed, and control reaches the final return.
            ex.printStackTrace();
        }

        return RESULT_NETWORK_ERROR;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Unlike the other tasks there is no null check, so callback must be set before the task
        // completes.
        if (result == RESULT_OK)
            callback.onCheckPermissionPaymentSuccess();
        else if (result == RESULT_DELETE_ERROR)
            callback.onCheckPermissionPaymentError(message);
        else
            callback.onCheckPermissionPaymentNetworkError();
    }

    public interface Callback {
        void onCheckPermissionPaymentSuccess();
        void onCheckPermissionPaymentError(String message);
        void onCheckPermissionPaymentNetworkError();
    }
}
