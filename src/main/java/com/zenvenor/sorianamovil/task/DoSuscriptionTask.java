/*
 * Creates a subscription to a plan on a background thread through a two-step exchange like
 * DoReverseTask. A doRecharge1 call with the session phone returns two encrypted keys and a token,
 * and the keys are decrypted with that phone. The stored card token is also decrypted into JSON
 * and parsed into a CreditCardObj whose id goes into a DoRechargeRequest. That request is
 * encrypted with the keys and posted to doCreateSuscription with the token. The outcome is kept in
 * a Payload, and onPostExecute passes it to one TaskCallback method on the main thread.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;
import com.zenvenor.sorianamovil.model.net.CreditCardObj;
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

public class DoSuscriptionTask extends AsyncTask<Void, Void, DoSuscriptionTask.Payload> {
    private static final String LOG_TAG = DoSuscriptionTask.class.getSimpleName();

    private Context taskContext;
    /**
     * Only the identifier from getCveIdentificationOpenPay is read from the plan.
     */
    private SuscriptionPlan planModulo;
    /**
     * Constructor phone, used only as the subscriber inside DoRechargeRequest; the network
     * exchange and all decryption use the session phone instead.
     */
    private String phoneNumber;
    /**
     * Encrypted card data; it is decrypted with the session phone into the JSON parsed as
     * CreditCardObj.
     */
    private String tokenCard;
    /**
     * Passed unchanged into DoRechargeRequest.
     */
    private String sessionId;
    /**
     * Read only in onPostExecute; setCallback may swap or clear it before then, and a null value
     * drops the result.
     */
    private TaskCallback callback;



    public DoSuscriptionTask(SuscriptionPlan planModulo,
                             String phoneNumber, String tokenCard, String sessionId,
                             Context context, TaskCallback callback) {
        this.planModulo = planModulo;
        this.phoneNumber = phoneNumber;
        this.tokenCard = tokenCard;
        this.sessionId = sessionId;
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
            // This local shadows the phoneNumber field. It holds the session user's phone, used
            // for doRecharge1, every decryption and token2, while the request body reads the field
            // explicitly through this.phoneNumber.
            String phoneNumber = CurrentSessionHelper.getInstance(taskContext).getUserInformation().getTelephone();
            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);

            RequestBody dr1Body = RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"" + phoneNumber + "\"}");
            Response<DoRecharge1Response> dr1Response = apiInterface.doRecharge1(dr1Body).execute();

            if (dr1Response.isSuccessful()) {
                DoRecharge1Response do1Resp = dr1Response.body();

                if (do1Resp != null) {
                    // The two encrypted keys from the first reply are decrypted with the session
                    // phone; a failure here reaches the outer catch as RESULT_ERROR.
                    String vectorKey = SymmetricEncryptionUtility.decryptKeys(do1Resp.getDescription(), phoneNumber, true);
                    String symmetricKey = SymmetricEncryptionUtility.decryptKeys(do1Resp.getDescription1(), phoneNumber, true);
                    Log.e(LOG_TAG, "******** infoCreditCard ");

                    String infoCreditCard ="";
                    // Card decryption has its own catch, so a failure here only prints the trace
                    // and does not stop the task by itself; parsing then goes on with the initial
                    // value of infoCreditCard.
                    try{
                        infoCreditCard = SymmetricEncryptionUtility.decryptKeys(tokenCard, phoneNumber, true);

                    }catch (Exception e){e.printStackTrace();}
                    // If parsing yields null, the getId call below throws and the outer catch
                    // reports RESULT_ERROR.
                    CreditCardObj creditCardObj = new Gson().fromJson(infoCreditCard, CreditCardObj.class);

                    // The request combines the constructor phone, the plan identifier, the card id
                    // and the session id; the fixed strings and the trailing true are sent as
                    // given.
                    DoRechargeRequest doRechargeRequest = new DoRechargeRequest(this.phoneNumber,
                            planModulo.getCveIdentificationOpenPay(), "1.1.24", "android",
                            creditCardObj.getId(), this.sessionId, true);

                    // Gson text of the request is encrypted with the decrypted keys and sent as a
                    // text body rather than JSON.
                    String encryptedRequestBody = SymmetricEncryptionUtility.encrypt(new Gson().toJson(doRechargeRequest), vectorKey, symmetricKey);

                    RequestBody rechargeBody = RequestBody.create(MediaType.parse("text"), encryptedRequestBody);
                    Map<String, String> tokenParams = new HashMap<>();
                    // token passes on the value issued by doRecharge1, and token2 carries the
                    // session phone, not the constructor phone.
                    tokenParams.put("token", do1Resp.getToken());
                    tokenParams.put("token2", phoneNumber);

                    Response<DoRechargeResponse> rechargeResponse = apiInterface.doCreateSuscription(tokenParams, rechargeBody).execute();

                    if (rechargeResponse.isSuccessful()) {
                        DoRechargeResponse doRechargeResponse = rechargeResponse.body();

                        // A 2xx reply may still report failure through isSuccess; its message then
                        // goes to onRechargePlanError. On success a null description becomes an
                        // empty folio.
                        if (doRechargeResponse.isSuccess()) {
                            payload.setResultCode(Payload.RESULT_OK);
                            payload.setMessageError(doRechargeResponse.getMessage());
                            payload.setFolio(doRechargeResponse.getDescription() != null ?
                                    doRechargeResponse.getDescription() : "");
                        } else {
                            payload.setResultCode(Payload.RESULT_ERROR);
                            payload.setMessageError(doRechargeResponse.getMessage());
                        }
                    } else {
                        // No message is set for an HTTP failure or an empty first reply, so
                        // onRechargePlanError receives null.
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
        } catch (Exception e) {
            // Decryption and other errors are reported as RESULT_ERROR.
            e.printStackTrace();
            payload.setResultCode(Payload.RESULT_ERROR);
        }
        return payload;
    }

    @Override
    protected void onPostExecute(Payload payload) {
        if (callback != null) {
            // Every code that doInBackground can set has a case here, so one callback method runs
            // per task.
            switch (payload.getResultCode()) {
                case Payload.RESULT_OK:
                    callback.onRechargePlanSuccess(payload.getFolio());
                    break;
                case Payload.RESULT_ERROR:
                    callback.onRechargePlanError(payload.getMessageError());
                    break;
                case Payload.RESULT_NETWORK_ERROR:
                    callback.onRechargePlanNetworkError();
                    break;
            }
        }
    }

    public interface TaskCallback {
        void onRechargePlanSuccess(String message);

        void onRechargePlanError(String message);

        void onRechargePlanNetworkError();

    }

    /**
     * Holds the result code, folio and server message handed from doInBackground to onPostExecute.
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
