/*
 * Carries out an in-store personal-credit payment as an AsyncTask. doInBackground makes two
 * blocking calls through the shared API interface, and onPostExecute passes the outcome to a
 * TaskCallback on the UI thread. The first call posts the session user's phone and gets back two
 * encrypted values and a token. Both values are decrypted with that phone and then used to encrypt
 * a Gson-serialized DoRechargeRequest holding the target number and amount. That request goes to
 * doPayPersonalCreditInStore with both tokens as headers, and the result moves from the background
 * step to the UI step only inside a Payload.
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

public class DoPayPersonalCreditInStoreTask extends AsyncTask<Void, Void, DoPayPersonalCreditInStoreTask.Payload> {

    private static final String LOG_TAG = DoPayPersonalCreditInStoreTask.class.getSimpleName();

    /**
     * These two fields hold the target number and the amount for the request body. The session
     * user's own phone, read later, is used only for the key exchange, the decryption and the
     * token2 header.
     */
    private Double amount;
    private String phoneNumber;
    private Context taskContext;
    private TaskCallback callback;


    public DoPayPersonalCreditInStoreTask(Double imp, String phoneNumNew, Context context, TaskCallback callback) {
        amount = imp;
        phoneNumber = phoneNumNew;
        taskContext = context;
        this.callback = callback;
    }

    /**
     * onPostExecute reads this field when the result arrives, so a callback swapped in while the
     * request is running receives the result, and null stops delivery.
     */
    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs off the UI thread and never throws: every branch and both catch blocks set a result
     * code. This matters because a new Payload starts at 0, the value of RESULT_OK, so a path that
     * skipped the setter would be reported as success.
     */
    @Override
    protected Payload doInBackground(Void... voids) {
        Payload response = new Payload();

        try {
            // This is the logged-in user's phone, distinct from the target phoneNumber field, and
            // it is spliced as-is into the JSON body of the first call.
            String phoneNumberUser = CurrentSessionHelper.getInstance(taskContext).getUserInformation().getTelephone();

            ZenvenorApiInterface zenvenorApiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);
            // Obtain the encrypted key material and token for this session
            Response<DoRecharge1Response> doRecharge1ResponseResponse = zenvenorApiInterface
                            .doRecharge1(RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"" + phoneNumberUser + "\"}")).execute();
            // A non-2xx reply, or a 2xx reply with no body, ends in RESULT_ERROR with messageError
            // left null, so the error callback receives null.
            if (doRecharge1ResponseResponse.isSuccessful()) {
                DoRecharge1Response result = doRecharge1ResponseResponse.body();
                if (result != null) {
                    String idObj = SymmetricEncryptionUtility.decryptKeys(result.getDescription(), phoneNumberUser, true);
                    String keyObj = SymmetricEncryptionUtility.decryptKeys(result.getDescription1(), phoneNumberUser, true);

                    // new Double(this.amount) unboxes the field, so a null amount throws
                    // NullPointerException here, which the generic catch turns into RESULT_ERROR.
                    DoRechargeRequest dataObj = new DoRechargeRequest(phoneNumber, new Double(this.amount), "1.1.24", "android");
                    Gson gson = new Gson();
                    String request = gson.toJson(dataObj);
                    Log.i("DoRechargeInStoreTask", "******* request prepared");


                    // The first decrypted value and the second are passed after the plaintext in
                    // the order they were obtained, from description and then from description1.
                    String toSend = SymmetricEncryptionUtility.encrypt(request, idObj, keyObj);
                    // The cipher text is sent as a "text" body, while the first call used
                    // application/json.
                    RequestBody body = RequestBody.create(MediaType.parse("text"), toSend);

                    // token comes from the first response and token2 repeats the phone used for
                    // that call and for decryption.
                    Map<String, String> headerDataObj = new HashMap<>();
                    headerDataObj.put("token", result.getToken());
                    headerDataObj.put("token2", phoneNumberUser);
                    Response<DoRechargeResponse> doRechargeResponseResponse = zenvenorApiInterface
                            .doPayPersonalCreditInStore(headerDataObj, body).execute();
                    if (doRechargeResponseResponse.isSuccessful()) {
                        DoRechargeResponse dataRespObj = doRechargeResponseResponse.body();
                        // Inside a 2xx reply the body's isSuccess flag picks the outcome. The
                        // server message is copied on both branches, so a failure reply can give
                        // the error callback text to show.
                        if (dataRespObj.isSuccess()) {
                            response.setResultCode(Payload.RESULT_OK);
                            response.setMessageError(dataRespObj.getMessage());
                            // A missing description becomes "", so onPayInStoreSuccess gets an
                            // empty folio rather than null.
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
            // Any other exception becomes RESULT_ERROR with a null message.
            e.printStackTrace();
            response.setResultCode(Payload.RESULT_ERROR);
        }
        return response;
    }

    /**
     * Runs on the UI thread and calls exactly one callback method for each of the three result
     * codes; with no callback set, the result is dropped.
     */
    @Override
    protected void onPostExecute(Payload payload) {
        if (callback != null) {
            switch (payload.getResultCode()) {
                case Payload.RESULT_OK:
                    callback.onPayInStoreSuccess(payload.getFolio());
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

    public interface TaskCallback {

        void onPayInStoreSuccess(String folio);

        void onPayInStoreError(String errorMessage);

        void onPayInStoreNetworkError();
    }

    /**
     * Carries the result from doInBackground to onPostExecute. folio is set only on success, and
     * messageError only when a response body was read.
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
