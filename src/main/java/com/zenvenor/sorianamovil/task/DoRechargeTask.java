/*
 * Recharges a given amount with a stored card in two network calls on a background thread,
 * reporting to a callback on the main thread. The first call, keyed by the session telephone,
 * returns a token and an encrypted IV and key. tokenCard is decrypted and parsed for a card id.
 * The amount, target phone, card id and sessionId are serialized, encrypted with the IV and key,
 * and posted to the recharge endpoint with token headers. onPostExecute routes the resulting
 * Payload code to one of three TaskCallback methods.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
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

public class DoRechargeTask extends AsyncTask<Void, Void, DoRechargeTask.Payload> {

    private static final String LOG_TAG = DoRechargeTask.class.getSimpleName();

    private Context taskContext;
    private TaskCallback callback;

    /**
     * Placed in the request where the plan variant places a plan identifier; no validation happens
     * here.
     */
    private Double amount;
    private String phoneNumber;
    /**
     * Card data in encrypted form; decrypted later under the session telephone with the same
     * routine as the IV and key.
     */
    private String tokenCard;
    private String sessionId;

    public DoRechargeTask(Double amount, String phoneNumber, String tokenCard, String sessionId,
                          Context context, TaskCallback callback) {
        this.amount = amount;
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
            // execute() blocks, which is why this runs in doInBackground; any IOException it
            // throws becomes RESULT_NETWORK_ERROR.
            Response<DoRecharge1Response> doRecharge1ResponseResponse =
                    zenvenorApiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"),"{\"phone\":\"" + user + "\"}" )).execute();
            // Requires both a 2xx status and a body; otherwise RESULT_ERROR is reported with a
            // null message.
            if (doRecharge1ResponseResponse.isSuccessful()) {
                DoRecharge1Response doRecharge1Response = doRecharge1ResponseResponse.body();
                if (doRecharge1Response != null) {
                    // Decrypting InitVector and Key
                    String iv = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response.getDescription(), user, true);
                    // The IV and key must come from this same response, because the token sent
                    // below belongs to it.
                    String key = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response.getDescription1(), user, true);
                    // These initial values stay in effect when card decryption throws.
                    String infoCreditCard = "";
                    CreditCardObj creditCard = null;
                    Log.e(LOG_TAG, "******** infoCreditCard ");

                    // A decryption failure is only printed here; the parse and getId that follow
                    // then run on the unchanged value, and anything they throw falls to the outer
                    // generic handler.
                    try {
                        infoCreditCard = SymmetricEncryptionUtility.decryptKeys(tokenCard, user, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The card id from this parsed object is the only card field sent on.
                    creditCard = new Gson().fromJson(infoCreditCard, CreditCardObj.class);
                    // Encrypting RequestBody
                    DoRechargeRequest doRechargeRequest = new DoRechargeRequest(phoneNumber,
                            amount,
                            "1.1.24",
                            "android", creditCard.getId(), sessionId);
                    String stringDatos = new Gson().toJson(doRechargeRequest);
                    // The body is the encrypted form of the Gson JSON, sent below with a plain
                    // text media type.
                    String data = SymmetricEncryptionUtility.encrypt(stringDatos, iv, key);

                    // Creating request
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text"), data);
                    // token is from the first response and token2 is the session telephone, so
                    // both earlier steps must have run.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("token", doRecharge1Response.getToken());
                    headers.put("token2", user);

                    Response<DoRechargeResponse> doRechargeResponse =
                            zenvenorApiInterface.doRecharge(headers, requestBody).execute();

                    if (doRechargeResponse.isSuccessful()) {
                        DoRechargeResponse rechargeResponse = doRechargeResponse.body();
                        // An HTTP 2xx whose body flag is false is still a failure, reported with
                        // the server's message.
                        if (rechargeResponse.isSuccess()) {
                            payload.setResultCode(Payload.RESULT_OK);
                            payload.setMessageError(rechargeResponse.getMessage());
                            // A null description becomes an empty folio, so onRechargeSuccess
                            // never receives null.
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
            // Network I/O failures are reported as RESULT_NETWORK_ERROR.
            ex.printStackTrace();
            // Must come before the generic Exception clause, or Java rejects it as unreachable.
            payload.setResultCode(Payload.RESULT_NETWORK_ERROR);
        } catch (Exception ex) {
            // Any other exception is reported as RESULT_ERROR with a null message.
            ex.printStackTrace();
            payload.setResultCode(Payload.RESULT_ERROR);
        }
        return payload;
    }

    @Override
    protected void onPostExecute(Payload payload) {
        // Main-thread dispatch; result codes are limited to the three constants, so exactly one
        // branch runs when a callback is set.
        if (callback != null) {
            switch (payload.getResultCode()) {
                case Payload.RESULT_OK:
                    callback.onRechargeSuccess(payload.getFolio());
                    break;

                case Payload.RESULT_ERROR:
                    callback.onRechargeError(payload.getMessageError());
                    break;

                case Payload.RESULT_NETWORK_ERROR:
                    callback.onRechargeNetworkError();
                    break;
            }
        }
    }

    public static class Payload {

        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;
        public static final int RESULT_NETWORK_ERROR = 2;

        /**
         * Starts at 0, which equals RESULT_OK, yet doInBackground overwrites it on every path.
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
     * On success the folio is passed; on error the server message, which is null for HTTP,
     * missing-body or exception failures.
     */
    public interface TaskCallback {

        void onRechargeSuccess(String folio);
        void onRechargeError(String errorMessage);
        void onRechargeNetworkError();
    }
}
