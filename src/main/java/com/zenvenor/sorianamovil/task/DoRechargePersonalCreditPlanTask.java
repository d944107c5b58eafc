/*
 * Runs a two-step plan recharge on a background thread and reports the outcome to a callback on
 * the main thread. The first call is keyed by the logged-in user's telephone and returns a token
 * plus an encrypted IV and key. The plan request is built from planModulo and phoneNumber,
 * serialized with Gson, encrypted with that IV and key, and posted with the token in the headers.
 * doInBackground turns every outcome into a Payload result code, and onPostExecute maps that code
 * to exactly one TaskCallback method.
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

public class DoRechargePersonalCreditPlanTask extends AsyncTask<Void, Void, DoRechargePersonalCreditPlanTask.Payload> {

    private static final String LOG_TAG = DoRechargePersonalCreditPlanTask.class.getSimpleName();

    private Context taskContext;
    /**
     * setCallback can replace or clear this before the task finishes; if it is null, onPostExecute
     * drops the result.
     */
    private TaskCallback callback;

    private PlanModulo planModulo;
    private String phoneNumber;

    public DoRechargePersonalCreditPlanTask(PlanModulo planModulo, String phoneNumber, Context context, TaskCallback callback) {
        this.planModulo = planModulo;
        this.phoneNumber = phoneNumber;
        this.taskContext = context;
        this.callback = callback;
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Payload doInBackground(Void... voids) {
        Payload payload = new Payload();
        try {
            // Obtain token info
            String user = CurrentSessionHelper.getInstance(taskContext).getUserInformation().getTelephone();

            // first request
            ZenvenorApiInterface zenvenorApiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);
            // The session telephone is inserted into the JSON text as is, so a telephone of 123
            // sends {"phone":"123"}.
            Response<DoRecharge1Response> doRecharge1ResponseResponse =
                    zenvenorApiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"),"{\"phone\":\"" + user + "\"}" )).execute();
            // A non-2xx status, or a 2xx with no body, ends with RESULT_ERROR and no message, so
            // the error callback then receives null.
            if (doRecharge1ResponseResponse.isSuccessful()) {
                DoRecharge1Response doRecharge1Response = doRecharge1ResponseResponse.body();
                if (doRecharge1Response != null) {
                    // Decrypting InitVector and Key
                    String iv = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response.getDescription(), user, true);
                    // Both values come from the same first response and are decrypted with the
                    // same session telephone, which is also sent as token2 below.
                    String key = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response.getDescription1(), user, true);

                    // Encrypting RequestBody
                    DoRechargeRequest doRechargeRequest = new DoRechargeRequest(phoneNumber, planModulo.getCveIdentification(), "1.1.24", "android");
                    String stringDatos = new Gson().toJson(doRechargeRequest);
                    String data = SymmetricEncryptionUtility.encrypt(stringDatos, iv, key);

                    // Creating request
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text"), data);
                    // The token is read from the first response, so this second request can only
                    // be built once the first call has returned a body.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("token", doRecharge1Response.getToken());
                    headers.put("token2", user);

                    Response<DoRechargeResponse> doRechargeResponse =
                            zenvenorApiInterface.doRechargePlanPersonalCredit(headers, requestBody).execute();
                    if (doRechargeResponse.isSuccessful()) {
                        DoRechargeResponse rechargeResponse = doRechargeResponse.body();
                        // Success is the flag inside the body, not the HTTP status: a 2xx response
                        // whose flag is false still ends as RESULT_ERROR, carrying the server's
                        // message.
                        if (rechargeResponse.isSuccess()) {
                            payload.setResultCode(Payload.RESULT_OK);
                            payload.setMessageError(rechargeResponse.getMessage());
                            // A missing description becomes an empty folio, so the success
                            // callback never receives null.
                            payload.setFolio((rechargeResponse.getDescription() == null)? "":rechargeResponse.getDescription());
                        } else {
                            payload.setResultCode(Payload.RESULT_ERROR);
                            payload.setMessageError(rechargeResponse.getMessage());
                        }
                    } else {
                        payload.setResultCode(Payload.RESULT_ERROR);
                    }
                } else {
                    payload.setResultCode(Payload.RESULT_ERROR);
                }
            } else {
                payload.setResultCode(Payload.RESULT_ERROR);
            }
        } catch (IOException ex) {
            // I/O failures from execute() become RESULT_NETWORK_ERROR.
            ex.printStackTrace();
            // This clause must come before the generic one, because IOException is an Exception
            // and Java rejects a catch that an earlier clause already covers.
            payload.setResultCode(Payload.RESULT_NETWORK_ERROR);
        } catch (Exception ex) {
            // Every other exception ends as RESULT_ERROR with no message.
            ex.printStackTrace();
            payload.setResultCode(Payload.RESULT_ERROR);
        }
        return payload;
    }

    @Override
    protected void onPostExecute(Payload payload) {
        // Runs on the main thread after doInBackground, which sets the result code on every path,
        // so one of these three cases always matches.
        if (callback != null) {
            switch (payload.getResultCode()) {
                case Payload.RESULT_OK:
                    callback.onRechargePlanPersonalCreditSuccess(payload.getFolio());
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

    public static class Payload {

        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;
        public static final int RESULT_NETWORK_ERROR = 2;

        /**
         * Defaults to 0, which equals RESULT_OK, but doInBackground sets it on every path, so the
         * default is never what gets reported.
         */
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
     * For each finished run with a callback set, exactly one method is called: the folio on
     * success, or the server message, possibly null, on error.
     */
    public interface TaskCallback {

        void onRechargePlanPersonalCreditSuccess(String folio);
        void onRechargePlanPayInStoreError(String errorMessage);
        void onRechargePlanNetworkPayInStoreError();
    }
}
