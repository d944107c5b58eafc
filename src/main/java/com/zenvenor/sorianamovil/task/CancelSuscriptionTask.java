/*
 * Cancels a subscription on a background thread. doInBackground reads the session user's
 * telephone, posts it with the stored transaction id as a hand-built JSON body through
 * cancelMyPlans, and folds the outcome into a Payload result code. onPostExecute then runs on the
 * main thread and sends that code to one TaskCallback method, or to none when the callback is
 * null. The Payload is the only state passed from the background phase to the main-thread phase.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.soap.getSuscriptions.GetMySuscriptions;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class CancelSuscriptionTask extends AsyncTask<Void, Void, CancelSuscriptionTask.Payload> {
    private static final String LOG_TAG = CancelSuscriptionTask.class.getSimpleName();

    private String openPayId;
    private TaskCallback callback;
    private Context taskContext;

    public CancelSuscriptionTask(String idOpenPay, Context context, TaskCallback callback) {
        this.openPayId = idOpenPay;
        this.taskContext = context;
        this.callback = callback;
    }

    /**
     * Replacing the callback before the task finishes changes who receives the result; setting
     * null makes onPostExecute deliver nothing.
     */
    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected CancelSuscriptionTask.Payload doInBackground(Void... voids) {
        Payload payload = new Payload();
        try {
            ZenvenorApiInterface apiInterfaceInstance = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);
            CurrentSessionHelper currentSessionHelper = CurrentSessionHelper.getInstance(taskContext);
            UserInfo userInfo = currentSessionHelper.getUserInformation();
            String msisdn = userInfo.getTelephone();

            // Values are inserted as-is by String.format, so msisdn 5500000000 and id abc give
            // {"msisdn":"5500000000", "externalTransactionId":"abc"}.
            String params = String.format("{\"msisdn\":\"%s\", \"externalTransactionId\":\"%s\"}", msisdn, openPayId);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);
            Call<GetMySuscriptions> call = apiInterfaceInstance.cancelMyPlans(requestBody);
            Response<GetMySuscriptions> response = call.execute();
            // Only the HTTP status is checked here; any 2xx becomes RESULT_OK whatever the body
            // says.
            if(response.isSuccessful()) {
                payload.setResultCode(Payload.RESULT_OK);
                payload.setMessageError(response.body().getMessage());
                payload.setFolio("");
            } else {
                payload.setResultCode(Payload.RESULT_ERROR);
            }
        } catch (IOException e) {
            // IOException from execute() is caught before the generic branch, so connection and
            // timeout failures map to RESULT_NETWORK_ERROR.
            payload.setResultCode(Payload.RESULT_NETWORK_ERROR);
        } catch (Exception e) {
            // Any other exception becomes RESULT_ERROR, including a missing session user or a null body.
            payload.setResultCode(Payload.RESULT_ERROR);
        }
        return payload;
    }

    @Override
    protected void onPostExecute(CancelSuscriptionTask.Payload payload) {
        if(callback != null) {
            switch (payload.getResultCode()) {
                case Payload.RESULT_NETWORK_ERROR:
                    callback.onCancelSuscNetworkError();
                    break;
                case Payload.RESULT_ERROR:
                    // messageError is only set on the success path, so this callback receives
                    // null.
                    callback.onCancelSuscError(payload.getMessageError());
                    break;
                case Payload.RESULT_OK:
                    // Success always reports an empty folio; the message and folio stored in the
                    // payload are not passed on.
                    callback.onCancelSuscSuccess("");
                    break;
            }
        }
    }

    /**
     * Carries the result code, folio and message from doInBackground to onPostExecute; every path
     * in doInBackground sets resultCode, so its default of 0 is never relied on.
     */
    public static class Payload {
        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;
        public static final int RESULT_NETWORK_ERROR = 2;
        private int resultCode;
        private String folio;
        private String messageError;

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public String getFolio() {
            return folio;
        }

        public void setFolio(String folio) {
            this.folio = folio;
        }

        public String getMessageError() {
            return messageError;
        }

        public void setMessageError(String messageError) {
            this.messageError = messageError;
        }
    }

    /**
     * For each completed task one of these runs on the main thread, unless the callback is null.
     */
    public interface TaskCallback {
        void onCancelSuscSuccess(String folio);
        void onCancelSuscError(String message);
        void onCancelSuscNetworkError();
    }
}
