/*
 * Confirms a recharge payment in two sequential calls. doRecharge1 is sent the session user's
 * phone and returns a token plus two encrypted descriptions, which are decrypted with the phone
 * into two keys. Those keys encrypt the JSON DoConfirmRequest, which is sent to doConfirm with the
 * token and phone as parameters. The second call depends on the first response, so the order is
 * fixed. A confirmed success clears the stored payment request and returns the folio, and every
 * outcome is written to a Payload that onPostExecute dispatches on the main thread.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.soap.doConfirm.DoConfirmRequest;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRecharge1Response;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRechargeResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.network.SymmetricEncryptionUtility;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class DoConfirmTask extends AsyncTask<Void, Void, DoConfirmTask.Payload> {
    private static final String LOG_TAG = DoConfirmTask.class.getSimpleName();

    /**
     * Both folios are only forwarded inside the DoConfirmRequest.
     */
    private String folioXius;
    private String folioMit;
    private TaskCallback callback;
    private Context taskContext;

    public DoConfirmTask(String folioXius, String folioMit, Context context, TaskCallback callback) {
        this.folioXius = folioXius;
        this.folioMit = folioMit;
        this.taskContext = context;
        this.callback = callback;
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected DoConfirmTask.Payload doInBackground(Void... voids) {
        Payload payload = new Payload();
        try{
            CurrentSessionHelper currentSessionHelper = CurrentSessionHelper.getInstance(taskContext);
            UserInfo userInfo = currentSessionHelper.getUserInformation();
            String msisdn = userInfo.getTelephone();

            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);

            // The phone is inserted as-is by String.format, e.g. 5500000000 gives
            // {"phone":"5500000000"}.
            String params = String.format("{\"phone\":\"%s\"}", msisdn);
            Call<DoRecharge1Response> doRecharge1Call = apiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"), params));
            Response<DoRecharge1Response> doRecharge1Response = doRecharge1Call.execute();

            if(doRecharge1Response.isSuccessful()) {
                DoRecharge1Response body = doRecharge1Response.body();
                if(body != null){
                    // Decrypt keys
                    String key1 = SymmetricEncryptionUtility.decryptKeys(body.getDescription(), msisdn, true);
                    String key2 = SymmetricEncryptionUtility.decryptKeys(body.getDescription1(), msisdn, true);

                    // Encrypt Body
                    DoConfirmRequest doConfirmRequest = new DoConfirmRequest(folioXius, folioMit, "1.1.24", "android");
                    String doRechargeRequestStr = new Gson().toJson(doConfirmRequest);
                    // The encrypted string is sent as the body with media type "text", not as
                    // JSON.
                    String doRechargeRequestEncrypted = SymmetricEncryptionUtility.encrypt(doRechargeRequestStr, key1, key2);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text"), doRechargeRequestEncrypted);

                    // Call Do Confirm
                    HashMap<String, String> params1 = new HashMap<>();
                    // The token from doRecharge1 and the phone go as a parameter map alongside the
                    // encrypted body.
                    params1.put("token", body.getToken());
                    params1.put("token2", msisdn);
                    Call<DoRechargeResponse> doConfirmationCall = apiInterface.doConfirm(params1, requestBody);
                    Response<DoRechargeResponse> doConfirmationResponse = doConfirmationCall.execute();

                    if(doConfirmationResponse.isSuccessful()) {
                        DoRechargeResponse doRechargeResponse = doConfirmationResponse.body();
                        if(doRechargeResponse.isSuccess()) {
                            payload.setResultCode(Payload.RESULT_OK);
                            payload.setMessageError(doRechargeResponse.getMessage());
                            // A null description becomes "", so onConfirmSuccess never receives a
                            // null folio.
                            payload.setFolio(doRechargeResponse.getDescription() == null ? "": doRechargeResponse.getDescription());

                            // The pending payment request is cleared only after a confirmed
                            // success; on every error path it stays stored.
                            ZenvenorPreferenceSingleton.getInstance(taskContext).setPaymentRequest(null);

                        } else {
                            payload.setResultCode(Payload.RESULT_ERROR);
                            // Only this error path carries a server message; the other
                            // RESULT_ERROR paths leave messageError null.
                            payload.setMessageError(doRechargeResponse.getMessage());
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

        } catch (IOException e) {
            // I/O failures from execute() become RESULT_NETWORK_ERROR.
            e.printStackTrace();
            payload.setResultCode(Payload.RESULT_NETWORK_ERROR);
        } catch(Exception e) {
            // Every other failure ends as RESULT_ERROR, including a null confirmation body.
            e.printStackTrace();
            payload.setResultCode(Payload.RESULT_ERROR);
        }
        return payload;
    }

    @Override
    protected void onPostExecute(DoConfirmTask.Payload payload) {
        if(callback != null) {
            // Every path in doInBackground sets one of these three codes, so one callback method
            // runs when a callback is set.
            switch (payload.getResultCode()) {
                case Payload.RESULT_NETWORK_ERROR:
                    callback.onConfirmNetworkError();
                    break;
                case Payload.RESULT_ERROR:
                    callback.onConfirmError(payload.getMessageError());
                    break;
                case Payload.RESULT_OK:
                    callback.onConfirmSuccess(payload.getFolio());
                    break;
            }
        }
    }

    /**
     * Same shape as CancelSuscriptionTask.Payload; its default resultCode of 0 equals RESULT_OK,
     * but every path sets the code explicitly.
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
     * onConfirmSuccess receives the folio from the description field, possibly "".
     */
    public interface TaskCallback {
        void onConfirmSuccess(String folio);
        void onConfirmError(String message);
        void onConfirmNetworkError();
    }
}
