/*
 * Recharges a plan with a stored card in two network calls on a background thread, then reports to
 * a callback on the main thread. The first call, keyed by the session telephone, returns a token
 * and an encrypted IV and key. tokenCard is decrypted and parsed to get a card id. That id,
 * sessionId, the plan identifier and the target phone are serialized, encrypted with the IV and
 * key, and posted with the token headers. The outcome becomes a Payload code that onPostExecute
 * routes to one TaskCallback method.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.PlanModulo;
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

public class DoRechargePlanTask extends AsyncTask<Void, Void, DoRechargePlanTask.Payload> {

    private static final String LOG_TAG = DoRechargePlanTask.class.getSimpleName();

    private Context taskContext;
    private TaskCallback callback;

    private PlanModulo planModulo;
    private String phoneNumber;
    /**
     * Encrypted card data, decrypted in doInBackground with the same routine and session telephone
     * used for the IV and key.
     */
    private String tokenCard;
    /**
     * Forwarded unchanged into the request alongside the card id.
     */
    private String sessionId;

    public DoRechargePlanTask(PlanModulo planModulo, String phoneNumber, String tokenCard,
                              String sessionId, Context context, TaskCallback callback) {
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
            // Obtain token info
            String user = CurrentSessionHelper.getInstance(taskContext).getUserInformation().getTelephone();

            // first request
            ZenvenorApiInterface zenvenorApiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);
            // This first call must succeed before anything else, because its body supplies the
            // token and the encrypted IV and key.
            Response<DoRecharge1Response> doRecharge1ResponseResponse =
                    zenvenorApiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"),"{\"phone\":\"" + user + "\"}" )).execute();
            // A non-2xx status or a missing body gives RESULT_ERROR with a null message, and no
            // card decryption is attempted.
            if (doRecharge1ResponseResponse.isSuccessful()) {
                DoRecharge1Response doRecharge1Response = doRecharge1ResponseResponse.body();
                if (doRecharge1Response != null) {
                    // Decrypting InitVector and Key
                    String iv = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response.getDescription(), user, true);
                    // The IV and key are both decrypted under the session telephone, which is also
                    // sent as token2.
                    String key = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response.getDescription1(), user, true);
                    // These initial values remain in place if the card decryption below throws.
                    String infoCreditCard = "";
                    CreditCardObj creditCard = null;
                    Log.e(LOG_TAG, "******** infoCreditCard ");

                    // A failure here is only printed and execution continues; any failure in the
                    // parse or getId that follows is then caught by the outer generic handler as
                    // RESULT_ERROR.
                    try {
                        infoCreditCard = SymmetricEncryptionUtility.decryptKeys(tokenCard, user, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only the card's id from the parsed object is put into the request.
                    creditCard = new Gson().fromJson(infoCreditCard, CreditCardObj.class);
                    // Encrypting RequestBody
                    DoRechargeRequest doRechargeRequest = new DoRechargeRequest(phoneNumber,
                            planModulo.getCveIdentification(),
                            "1.1.24",
                            "android", creditCard.getId(), sessionId);
                    // Serialization happens before encryption, so the server receives the Gson
                    // JSON only in encrypted form.
                    String stringDatos = new Gson().toJson(doRechargeRequest);
                    String data = SymmetricEncryptionUtility.encrypt(stringDatos, iv, key);

                    // Creating request
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text"), data);
                    // The token comes from the first response, which ties this call to the
                    // handshake made earlier in the same run.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("token", doRecharge1Response.getToken());
                    headers.put("token2", user);

                    Response<DoRechargeResponse> doRechargeResponse =
                            zenvenorApiInterface.doRechargePlan(headers, requestBody).execute();
                    if (doRechargeResponse.isSuccessful()) {
                        DoRechargeResponse rechargeResponse = doRechargeResponse.body();
                        // The body flag, not the HTTP status, decides success; a false flag gives
                        // RESULT_ERROR with the server's message.
                        if (rechargeResponse.isSuccess()) {
                            payload.setResultCode(Payload.RESULT_OK);
                            payload.setMessageError(rechargeResponse.getMessage());
                            // A null description is turned into an empty folio before it reaches
                            // the success callback.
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
            // Network I/O failures become RESULT_NETWORK_ERROR.
            ex.printStackTrace();
            // Placed before the generic clause as Java requires; it covers I/O failures from
            // either execute() call.
            payload.setResultCode(Payload.RESULT_NETWORK_ERROR);
        } catch (Exception ex) {
            // All other exceptions become RESULT_ERROR with no message.
            ex.printStackTrace();
            payload.setResultCode(Payload.RESULT_ERROR);
        }
        return payload;
    }

    @Override
    protected void onPostExecute(Payload payload) {
        // Invoked on the main thread; if the callback was cleared through setCallback(null), the
        // result is dropped.
        if (callback != null) {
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

    public static class Payload {

        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;
        public static final int RESULT_NETWORK_ERROR = 2;

        /**
         * The initial 0 equals RESULT_OK, but each exit from doInBackground assigns a code
         * explicitly.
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
     * Exactly one method runs per completed task with a callback set; the error message may be
     * null when the failure happened before a parsed recharge body.
     */
    public interface TaskCallback {

        void onRechargePlanSuccess(String folio);
        void onRechargePlanError(String errorMessage);
        void onRechargePlanNetworkError();
    }
}
