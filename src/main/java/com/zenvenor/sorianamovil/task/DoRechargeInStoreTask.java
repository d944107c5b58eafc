/*
 * Sends an in-store recharge for a target phone and amount as an AsyncTask, reporting through the
 * onPayInStore methods of TaskCallback. In the background, a first blocking call posts the session
 * user's phone and returns two encrypted values and a token. Those values are decrypted with that
 * phone and used to encrypt the Gson JSON of a DoRechargeRequest. The encrypted request is posted
 * to doRechargeInStore with the token and the user's phone as headers. The resulting Payload is
 * then handed to onPostExecute, which runs on the UI thread.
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

public class DoRechargeInStoreTask extends AsyncTask<Void, Void, DoRechargeInStoreTask.Payload> {

    private static final String LOG_TAG = DoRechargeInStoreTask.class.getSimpleName();

    /**
     * These two fields are the recharge target and the amount; the logged-in user's phone is read
     * separately inside doInBackground.
     */
    private Double amount;
    private String phoneNumber;
    private Context taskContext;
    private TaskCallback callback;


    public DoRechargeInStoreTask(Double imp, String phoneNumNew, Context context, TaskCallback callback) {
        amount = imp;
        phoneNumber = phoneNumNew;
        taskContext = context;
        this.callback = callback;
    }

    /**
     * Since onPostExecute reads this field only when the result arrives, the last callback set
     * before then is the one notified, and null suppresses notification.
     */
    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Never lets an exception escape: each path ends with an explicit result code. That is
     * required because a fresh Payload defaults to 0, the value of RESULT_OK.
     */
    @Override
    protected Payload doInBackground(Void... voids) {

        Payload response = new Payload();

        try {
            // This is the session user's phone, not the target. It goes into the first call's JSON
            // unescaped, into both decryptions and into the token2 header.
            String phoneNumberUser = CurrentSessionHelper.getInstance(taskContext).getUserInformation().getTelephone();

            ZenvenorApiInterface zenvenorApiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);
            // Obtain the encrypted key material and token for this session
            Response<DoRecharge1Response> doRecharge1ResponseResponse = zenvenorApiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"" + phoneNumberUser + "\"}")).execute();
            // Both a non-2xx status and a missing body lead to RESULT_ERROR with no message, so
            // the error callback gets null.
            if (doRecharge1ResponseResponse.isSuccessful()) {
                DoRecharge1Response result = doRecharge1ResponseResponse.body();

                if (result != null) {
                    String idObj = SymmetricEncryptionUtility.decryptKeys(result.getDescription(), phoneNumberUser, true);
                    String keyObj = SymmetricEncryptionUtility.decryptKeys(result.getDescription1(), phoneNumberUser, true);

                    // new Double(this.amount) unboxes the field, so if amount is null a
                    // NullPointerException is thrown here and reported through the generic catch
                    // as RESULT_ERROR.
                    DoRechargeRequest dataObj = new DoRechargeRequest(phoneNumber, new Double(this.amount), "1.1.24", "android");
                    Gson gson = new Gson();
                    String request = gson.toJson(dataObj);
                    Log.i("DoRechargeInStoreTask", "******* request prepared");


                    // Encrypted with the first and then the second decrypted value, in the order
                    // they were read from description and description1.
                    String toSend = SymmetricEncryptionUtility.encrypt(request, idObj, keyObj);
                    // The encrypted payload travels as a "text" body, while the first call used
                    // application/json.
                    RequestBody body = RequestBody.create(MediaType.parse("text"), toSend);

                    // The headers link this call to the first one: token comes from its response
                    // and token2 is the phone it was sent with.
                    Map<String, String> headerDataObj = new HashMap<>();
                    headerDataObj.put("token", result.getToken());
                    headerDataObj.put("token2", phoneNumberUser);
                    Response<DoRechargeResponse> doRechargeResponseResponse = zenvenorApiInterface.doRechargeInStore(headerDataObj, body).execute();
                    if (doRechargeResponseResponse.isSuccessful()) {
                        DoRechargeResponse dataRespObj = doRechargeResponseResponse.body();
                        // For a 2xx reply, isSuccess in the body chooses between success and
                        // error, and the server message is stored either way.
                        if (dataRespObj.isSuccess()) {
                            response.setResultCode(Payload.RESULT_OK);
                            response.setMessageError(dataRespObj.getMessage());
                            // A null description is replaced with "", so the success callback
                            // always gets a non-null folio.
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
     * Runs on the UI thread and dispatches each result code to one callback method; the result is
     * discarded when no callback is set.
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
     * Holds the outcome between the two threads. folio is only filled on success, and messageError
     * only when a response body was available.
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
