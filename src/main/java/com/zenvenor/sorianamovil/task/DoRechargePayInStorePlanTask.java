/*
 * Recharges a target phone with a plan as an AsyncTask, reporting through the onRechargePlan
 * methods of TaskCallback. In the background, a first blocking call posts the session user's phone
 * and receives two encrypted values and a token. Both values are decrypted with that phone. A
 * DoRechargeRequest built from the target number and the plan's getCveIdentification(), rather
 * than an amount, is serialized with Gson, encrypted with the decrypted values and posted to
 * doRechargePlanPayInStore. The Payload filled there is read by onPostExecute on the UI thread.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRecharge1Response;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRechargeRequest;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRechargeResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.network.SymmetricEncryptionUtility;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class DoRechargePayInStorePlanTask extends AsyncTask<Void, Void, DoRechargePayInStorePlanTask.Payload> {

    private static final String LOG_TAG = DoRechargePayInStorePlanTask.class.getSimpleName();

    /**
     * The chosen plan, from which only getCveIdentification() is sent; phoneNumber is the recharge
     * target, not the logged-in user.
     */
    private PlanModulo planModulo;
    private String phoneNumber;
    private Context taskContext;
    private TaskCallback callback;


    public DoRechargePayInStorePlanTask(PlanModulo plan, String phoneNumNew, Context context, TaskCallback callback) {
        planModulo = plan;
        phoneNumber = phoneNumNew;
        taskContext = context;
        this.callback = callback;
    }

    /**
     * onPostExecute reads the field when it runs, so replacing the callback while the task is
     * running redirects the result, and null drops it.
     */
    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Sets a result code on every path, including both catch blocks. Without that, the default 0
     * of a new Payload would read as RESULT_OK.
     */
    @Override
    protected Payload doInBackground(Void... voids) {
        Payload response = new Payload();

        try {
            // This is the logged-in user's phone; it is sent in the exchange body, used as the
            // decryption input and echoed in the token2 header.
            String phoneNumberUser = CurrentSessionHelper.getInstance(taskContext).getUserInformation().getTelephone();

            ZenvenorApiInterface zenvenorApiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);
            // Obtain the encrypted key material and token for this session
            Response<DoRecharge1Response> doRecharge1ResponseResponse =
                    zenvenorApiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"" + phoneNumberUser + "\"}")).execute();
            // A non-2xx status or an empty body yields RESULT_ERROR with a null message for
            // onRechargePlanPayInStoreError.
            if (doRecharge1ResponseResponse.isSuccessful()) {
                DoRecharge1Response result = doRecharge1ResponseResponse.body();
                if (result != null) {
                    String idObj = SymmetricEncryptionUtility.decryptKeys(result.getDescription(), phoneNumberUser, true);
                    String keyObj = SymmetricEncryptionUtility.decryptKeys(result.getDescription1(), phoneNumberUser, true);

                    // If planModulo is null, this line throws NullPointerException, and the
                    // generic catch turns it into RESULT_ERROR.
                    DoRechargeRequest dataObj = new DoRechargeRequest(phoneNumber, this.planModulo.getCveIdentification(), "1.1.24", "android");
                    Gson gson = new Gson();
                    String request = gson.toJson(dataObj);

                    // The decrypted values are passed in their read order, from description first
                    // and then description1.
                    String toSend = SymmetricEncryptionUtility.encrypt(request, idObj, keyObj);
                    // The cipher text is sent as a "text" body, unlike the JSON body of the first
                    // call.
                    RequestBody body = RequestBody.create(MediaType.parse("text"), toSend);
                    // token comes from the first response and token2 is the phone that call used.
                    Map<String, String> headerDataObj = new HashMap<>();
                    headerDataObj.put("token", result.getToken());
                    headerDataObj.put("token2", phoneNumberUser);
                    Response<DoRechargeResponse> doRechargeResponseResponse =
                            zenvenorApiInterface.doRechargePlanPayInStore(headerDataObj, body).execute();
                    if (doRechargeResponseResponse.isSuccessful()) {
                        DoRechargeResponse dataRespObj = doRechargeResponseResponse.body();
                        // Inside a 2xx reply the body's isSuccess flag decides the result, and its
                        // message is stored on both branches for the callback.
                        if (dataRespObj.isSuccess()) {
                            response.setResultCode(Payload.RESULT_OK);
                            response.setMessageError(dataRespObj.getMessage());
                            // A missing description becomes "", so the success callback never
                            // receives a null folio.
                            response.setFolio(dataRespObj.getDescription() == null ? "" : dataRespObj.getDescription());
                        } else {
                            response.setResultCode(Payload.RESULT_ERROR);
                            response.setMessageError(dataRespObj.getMessage());
                        }
                    } else {
                        response.setResultCode(Payload.RESULT_ERROR);
                    }
                } else {
                    response.setResultCode(Payload.RESULT_ERROR);
                }
            } else {
                response.setResultCode(Payload.RESULT_ERROR);
            }
        } catch (IOException e) {
            // I/O failures from execute() become RESULT_NETWORK_ERROR.
            e.printStackTrace();
            response.setResultCode(Payload.RESULT_NETWORK_ERROR);
        } catch (Exception e) {
            // Every other exception is reported as RESULT_ERROR with a null message.
            e.printStackTrace();
            response.setResultCode(Payload.RESULT_ERROR);
        }
        return response;
    }

    /**
     * Runs on the UI thread. The network-error code maps to onRechargePlanNetworkPayInStoreError,
     * and the other two codes map to their own methods.
     */
    @Override
    protected void onPostExecute(Payload payload) {
        if (callback != null) {
            switch (payload.getResultCode()) {
                case Payload.RESULT_OK:
                    callback.onRechargePlanPayInStoreSuccess(payload.getFolio());
                    break;
                case Payload.RESULT_ERROR:
                    callback.onRechargePlanPayInStoreError(payload.getMessageError());
                    break;
                case Payload.RESULT_NETWORK_ERROR:
                    callback.onRechargePlanNetworkPayInStoreError();
                    break;
            }
        }
    }

    public interface TaskCallback {

        void onRechargePlanPayInStoreSuccess(String folio);

        void onRechargePlanPayInStoreError(String errorMessage);

        void onRechargePlanNetworkPayInStoreError();
    }

    /**
     * Carries the outcome between threads. folio is set only on success, and messageError only
     * after a response body was read.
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

}
