/*
 * Reverses an earlier operation on a background thread and reports the outcome to a TaskCallback
 * on the main thread. doInBackground first posts the session user's phone to doRecharge1, whose
 * reply carries two encrypted key strings and a token. The keys are decrypted with the phone and
 * used to encrypt a DoConfirmRequest built from the two folios, which is then posted to doReverse
 * along with the token. Every branch stores one of three result codes in a Payload, and
 * onPostExecute routes that code to one callback method.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.soap.doConfirm.DoConfirmRequest;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRecharge1Response;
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

/**
 * Performs the doRecharge 1 request to generate the necessary keys and token to encrypt the reverse request,
 * then perform the encryption and request the reverse to the API.
 */

public class DoReverseTask extends AsyncTask<Void, Void, DoReverseTask.Payload> {
    private static final String LOG_TAG = DoReverseTask.class.getSimpleName();

    private Context taskContext;
    /**
     * Read only in onPostExecute, so setCallback can replace or clear it until the task finishes;
     * when it is null the result is dropped without notice.
     */
    private TaskCallback callback;

    /**
     * Both folios are copied as given into the DoConfirmRequest that is encrypted and sent to
     * doReverse.
     */
    private String folioXius;
    private String folioMit;


    public DoReverseTask(String folioXius, String folioMit, Context context, TaskCallback callback) {
        this.taskContext = context;
        this.callback = callback;
        this.folioXius = folioXius;
        this.folioMit = folioMit;
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Payload doInBackground(Void... voids) {
        Payload payload = new Payload();

        try {
            // The phone comes from the stored session, not from the constructor. It is the JSON
            // body of the first call, the input for decrypting both keys, and the token2 parameter
            // of the second call.
            String phoneNumber = CurrentSessionHelper.getInstance(taskContext).getUserInformation().getTelephone();
            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);

            RequestBody dr1Body = RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"" + phoneNumber + "\"}");
            // execute() blocks this worker thread, so the second request is built only after the
            // keys and token from this reply have arrived.
            Response<DoRecharge1Response> dr1Response = apiInterface.doRecharge1(dr1Body).execute();

            if (dr1Response.isSuccessful()) {
                DoRecharge1Response do1Resp = dr1Response.body();

                if (do1Resp != null) {
                    // description holds the value used as vectorKey and description1 the value
                    // used as symmetricKey; both are decrypted with the phone, and a decryption
                    // failure falls to the generic catch as RESULT_ERROR.
                    String vectorKey = SymmetricEncryptionUtility.decryptKeys(do1Resp.getDescription(), phoneNumber, true);
                    String symmetricKey = SymmetricEncryptionUtility.decryptKeys(do1Resp.getDescription1(), phoneNumber, true);

                    DoConfirmRequest doConfirmRequest = new DoConfirmRequest(folioXius,
                            folioMit, "1.1.24", "android");

                    // The request is serialised with Gson and then encrypted with the two
                    // decrypted keys; the ciphertext goes out as a text body, not as JSON.
                    String encryptedRequestBody = SymmetricEncryptionUtility.encrypt(new Gson().toJson(doConfirmRequest), vectorKey, symmetricKey);

                    RequestBody rechargeBody = RequestBody.create(MediaType.parse("text"), encryptedRequestBody);
                    Map<String, String> tokenParams = new HashMap<>();
                    // token forwards the value issued by doRecharge1 for this exchange, and token2
                    // carries the phone; both travel with the encrypted body to doReverse.
                    tokenParams.put("token", do1Resp.getToken());
                    tokenParams.put("token2", phoneNumber);

                    Response<DoRechargeResponse> rechargeResponse = apiInterface.doReverse(tokenParams, rechargeBody).execute();

                    if (rechargeResponse.isSuccessful()) {
                        DoRechargeResponse doRechargeResponse = rechargeResponse.body();

                        // A 2xx reply can still report failure through isSuccess, and its message
                        // then reaches onreverseError. On success the message is stored too, but
                        // only the folio reaches the callback, with a null description replaced by
                        // an empty string.
                        if (doRechargeResponse.isSuccess()) {
                            payload.setResultCode(Payload.RESULT_OK);
                            payload.setMessageError(doRechargeResponse.getMessage());
                            payload.setFolio(doRechargeResponse.getDescription() == null ?
                                    "" : doRechargeResponse.getDescription());
                        } else {
                            payload.setResultCode(Payload.RESULT_ERROR);
                            payload.setMessageError(doRechargeResponse.getMessage());
                        }
                    } else {
                        // These failure branches set no message, so onreverseError receives null
                        // for an HTTP error or an empty first reply.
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
            // Any other exception, whether from decryption or parsing, is reported as
            // RESULT_ERROR.
            e.printStackTrace();
            payload.setResultCode(Payload.RESULT_ERROR);
        }
        return payload;
    }

    @Override
    protected void onPostExecute(Payload payload) {
        if (callback != null) {
            // Each code set in doInBackground has its own case, so exactly one callback method
            // runs per task.
            switch (payload.getResultCode()) {
                case Payload.RESULT_OK:
                    callback.onReverseSuccess(payload.getFolio());
                    break;
                case Payload.RESULT_ERROR:
                    callback.onreverseError(payload.getMessageError());
                    break;
                case Payload.RESULT_NETWORK_ERROR:
                    callback.onReverseNetworkError();
                    break;
            }
        }
    }

    public interface TaskCallback {
        void onReverseSuccess(String message);

        void onreverseError(String message);

        void onReverseNetworkError();

    }

    /**
     * Carries the outcome from the worker thread to onPostExecute: a result code, the folio on
     * success and the server message when one was read.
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
