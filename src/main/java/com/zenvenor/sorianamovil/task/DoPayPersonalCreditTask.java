/*
 * Pays personal credit with a stored card as an AsyncTask. A background step makes two blocking
 * API calls, and onPostExecute reports through the onRecharge methods of TaskCallback on the UI
 * thread. The first call sends the session user's phone and returns two encrypted values and a
 * token. Those values are decrypted with the same phone, and so is the caller's tokenCard, whose
 * JSON becomes a CreditCardObj. The card's id and the sessionId join the target phone and amount
 * in a DoRechargeRequest, which is serialized, encrypted with the two decrypted values and posted
 * to doPayPersonalCredit, and only a Payload carries the result between threads.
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

public class DoPayPersonalCreditTask extends AsyncTask<Void, Void, DoPayPersonalCreditTask.Payload> {

    private static final String LOG_TAG = DoPayPersonalCreditTask.class.getSimpleName();

    private Double amount;
    private String phoneNumber;
    /**
     * tokenCard is encrypted card data that doInBackground decrypts with the session user's phone,
     * while sessionId is placed into the request as given.
     */
    private String tokenCard;
    private String sessionId;
    private Context taskContext;
    private TaskCallback callback;


    /**
     * Only stores the arguments; nothing is sent until the task is executed.
     */
    public DoPayPersonalCreditTask(Double imp, String phoneNumNew, String tokenCard, String session, Context context, TaskCallback callback) {
        amount = imp;
        phoneNumber = phoneNumNew;
        this.tokenCard = tokenCard;
        sessionId = session;
        taskContext = context;
        this.callback = callback;
    }

    /**
     * The field is read when onPostExecute runs, so the listener set last receives the result, and
     * null means it is dropped.
     */
    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Every branch and both catch blocks assign resultCode. A new Payload holds 0, which equals
     * RESULT_OK, so any path that left it unset would look like success.
     */
    @Override
    protected Payload doInBackground(Void... voids) {

        Payload response = new Payload();

        try {
            // This is the logged-in user's phone, separate from the target phoneNumber. It feeds
            // the first call's body, all three decryptions and the token2 header.
            String phoneNumberUser = CurrentSessionHelper.getInstance(taskContext).getUserInformation().getTelephone();

            ZenvenorApiInterface zenvenorApiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);
            // Obtain the encrypted key material and token for this session
            Response<DoRecharge1Response> doRecharge1ResponseResponse =
                    zenvenorApiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"),
                            "{\"phone\":\"" + phoneNumberUser + "\"}")).execute();
            // A non-2xx reply or an empty body gives RESULT_ERROR with a null message, so
            // onRechargeError receives null.
            if (doRecharge1ResponseResponse.isSuccessful()) {
                DoRecharge1Response result = doRecharge1ResponseResponse.body();

                if (result != null) {
                    String idObj = SymmetricEncryptionUtility.decryptKeys(result.getDescription(), phoneNumberUser, true);
                    String keyObj = SymmetricEncryptionUtility.decryptKeys(result.getDescription1(), phoneNumberUser, true);
                    String infoCreditCard ="";
                    CreditCardObj dataCard;
                    Log.e(LOG_TAG, "******** infoCreditCard ");
                    // A decryption failure is only printed here. infoCreditCard then stays "",
                    // Gson's fromJson returns null for empty input, and the getId() call below
                    // throws, which the outer catch reports as RESULT_ERROR.
                    try {
                        infoCreditCard =  SymmetricEncryptionUtility.decryptKeys(tokenCard, phoneNumberUser, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    dataCard = gson.fromJson(infoCreditCard,CreditCardObj.class);

                    // Unlike the four-argument form used by the in-store tasks, this form also
                    // carries the card id and the sessionId.
                    DoRechargeRequest dataObj =
                            new DoRechargeRequest(phoneNumber, amount, "1.1.24", "android", dataCard.getId(),sessionId);
                    Gson gson2 = new Gson();
                    String request = gson2.toJson(dataObj);

                    // The decrypted values go in the order they were obtained, description first
                    // and description1 second.
                    String toSend = SymmetricEncryptionUtility.encrypt(request, idObj, keyObj);
                    // The cipher text is posted as a "text" body, while the first call used
                    // application/json.
                    RequestBody body = RequestBody.create(MediaType.parse("text"), toSend);

                    // token comes from the first response, and token2 is the same session phone
                    // used for the exchange and decryption.
                    Map<String, String> headerDataObj = new HashMap<>();
                    headerDataObj.put("token", result.getToken());
                    headerDataObj.put("token2", phoneNumberUser);
                    Response<DoRechargeResponse> doRechargeResponseResponse =
                            zenvenorApiInterface.doPayPersonalCredit(headerDataObj, body).execute();
                    if (doRechargeResponseResponse.isSuccessful()) {
                        DoRechargeResponse dataRespObj = doRechargeResponseResponse.body();
                        // Within a 2xx reply the body's isSuccess flag decides the result. The
                        // server message is kept on both branches, so a rejected payment can still
                        // show text.
                        if (dataRespObj.isSuccess()) {
                            response.setResultCode(Payload.RESULT_OK);
                            response.setMessageError(dataRespObj.getMessage());
                            // A null description becomes "", so onRechargeSuccess never receives
                            // null.
                            response.setFolio(dataRespObj.getDescription() != null ? dataRespObj.getDescription() : "");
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
            // Any other exception is reported as RESULT_ERROR with a null message.
            e.printStackTrace();
            response.setResultCode(Payload.RESULT_ERROR);
        }
        return response;
    }

    /**
     * Runs on the UI thread and maps each of the three codes to one callback method; nothing
     * happens if callback is null.
     */
    @Override
    protected void onPostExecute(Payload payload) {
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

    public interface TaskCallback {

        void onRechargeSuccess(String folio);

        void onRechargeError(String errorMessage);


        void onRechargeNetworkError();
    }

    /**
     * Carries the result from the background thread to the UI thread. folio is filled only on
     * success, and messageError only when a response body was parsed.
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
