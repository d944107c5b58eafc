/*
 * Pays a given amount of personal credit in two network calls on a background thread and reports
 * the result on the main thread. The first call, keyed by the session telephone, returns a token
 * and an encrypted IV and key. The amount and target phone are serialized with Gson, encrypted
 * with that IV and key, and posted to the personal-credit endpoint with the token and telephone as
 * headers. The outcome becomes a Payload code, and onPostExecute dispatches it to one of three
 * TaskCallback methods.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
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

public class DoRechargePersonalCreditTask extends AsyncTask<Void, Void, DoRechargePersonalCreditTask.Payload> {

    private static final String LOG_TAG = DoRechargePersonalCreditTask.class.getSimpleName();

    private Context taskContext;
    /**
     * If cleared through setCallback(null) before the task completes, the finished result is
     * dropped without notice.
     */
    private TaskCallback callback;

    /**
     * Sent in the request where the plan variant sends a plan identifier; it is neither checked
     * nor rounded here.
     */
    private Double amount;
    private String phoneNumber;

    public DoRechargePersonalCreditTask(Double amount, String phoneNumber, Context context, TaskCallback callback) {
        this.amount = amount;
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
            // execute() blocks, which is why this runs inside doInBackground; an I/O failure here
            // jumps straight to the IOException handler.
            Response<DoRecharge1Response> doRecharge1ResponseResponse =
                    zenvenorApiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"),"{\"phone\":\"" + user + "\"}" )).execute();
            // Both the status and the body must be present before any decryption is tried;
            // otherwise the result is RESULT_ERROR with a null message.
            if (doRecharge1ResponseResponse.isSuccessful()) {
                DoRecharge1Response doRecharge1Response = doRecharge1ResponseResponse.body();
                if (doRecharge1Response != null) {
                    // Decrypting InitVector and Key
                    String iv = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response.getDescription(), user, true);
                    // The IV comes from description and the key from description1, both decrypted
                    // under the session telephone with the same flag.
                    String key = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response.getDescription1(), user, true);

                    // Encrypting RequestBody
                    DoRechargeRequest doRechargeRequest = new DoRechargeRequest(phoneNumber, amount, "1.1.24", "android");
                    String stringDatos = new Gson().toJson(doRechargeRequest);
                    // Logs only a fixed marker, not the request contents.
                    Log.i("DoRechargePersonalTask", "******* request prepared");

                    // The encrypted text is the whole body of the second call, sent with a plain
                    // text media type.
                    String data = SymmetricEncryptionUtility.encrypt(stringDatos, iv, key);

                    // Creating request
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text"), data);
                    // Both header values come from earlier steps: the token from the first
                    // response, and token2 from the session telephone.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("token", doRecharge1Response.getToken());
                    headers.put("token2", user);

                    Response<DoRechargeResponse> doRechargeResponse =
                            zenvenorApiInterface.doRechargePersonalCredit(headers, requestBody).execute();
                    if (doRechargeResponse.isSuccessful()) {
                        DoRechargeResponse rechargeResponse = doRechargeResponse.body();
                        // The body's own success flag decides the outcome, so a 2xx status can
                        // still produce RESULT_ERROR with the server's message.
                        if (rechargeResponse.isSuccess()) {
                            payload.setResultCode(Payload.RESULT_OK);
                            payload.setMessageError(rechargeResponse.getMessage());
                            // A null description becomes an empty folio, so the success callback
                            // receives an empty string rather than null.
                            payload.setFolio((rechargeResponse.getDescription() == null)? "":rechargeResponse.getDescription());
                        } else {
                            payload.setResultCode(Payload.RESULT_ERROR);
                            payload.setMessageError(rechargeResponse.getMessage());
                        }
                    } else {
                        // For example, an HTTP 500 on the second call lands here as RESULT_ERROR
                        // with messageError still null.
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
            // Must come before the generic Exception clause, or Java would reject it as
            // unreachable.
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
        // Main-thread dispatch: the result codes are limited to the three constants below, so
        // exactly one branch runs whenever a callback is set.
        if (callback != null) {
            switch (payload.getResultCode()) {
                case Payload.RESULT_OK:
                    callback.onPayPersonalCredit(payload.getFolio());
                    break;

                case Payload.RESULT_ERROR:
                    callback.onPayInStoreError(payload.getMessageError());
                    break;

                case Payload.RESULT_NETWORK_ERROR:
                    callback.onPayInStoreNetworkError();
                    break;
            }
        }
    }

    public static class Payload {

        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;
        public static final int RESULT_NETWORK_ERROR = 2;

        /**
         * Its initial 0 matches RESULT_OK, but every exit from doInBackground sets this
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
     * On success the folio is passed; on error the server message, which is null when the failure
     * came before a parsed body or from an exception.
     */
    public interface TaskCallback {

        void onPayPersonalCredit(String folio);
        void onPayInStoreError(String errorMessage);
        void onPayInStoreNetworkError();
    }
}
