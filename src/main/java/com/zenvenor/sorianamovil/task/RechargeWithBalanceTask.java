/*
 * Buys a product with the account balance using a two-step handshake. A plain JSON doRecharge1
 * call returns a token and key material, and an encrypted RechargeWithBalanceRequest is then
 * posted to doRechargeWithBalance. doInBackground stores the folio and success message, or the
 * error message, in fields before returning an int code. onPostExecute reads those fields on the
 * main thread and calls one Callback method.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.net.RechargeWithBalanceRequest;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRecharge1Response;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRechargeResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.network.SymmetricEncryptionUtility;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Task for Requesting Recharge With Balance to an Api Endpoint
 */
public class RechargeWithBalanceTask extends AsyncTask<Void, Void, Integer> {

    private static final String LOG_TAG = RechargeWithBalanceTask.class.getSimpleName();

    /**
     * Only a server-side rejection with a readable body yields RESULT_PETITION_ERROR; every other
     * failure becomes RESULT_NETWORK_ERROR.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_PETITION_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private String productId;
    private Callback taskCallback;
    private Context context;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask delivers the result only
     * after doInBackground returns, so the values are set by then.
     */
    private String folio;
    private String messageSuccess;
    private String messageError;

    public interface Callback {
        void onRechargeWithBalanceSuccess(String message, String folio);

        void onRechargeWithBalanceError(String message);

        void onNetworkError();
    }

    /**
     * productId is the only purchase input; the phone comes from the current session.
     */
    public RechargeWithBalanceTask(Callback callback, Context context, String productId) {
        this.taskCallback = callback;
        this.context = context;
        this.productId = productId;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            final ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(context);
            final CurrentSessionHelper currentSessionHelper = CurrentSessionHelper.getInstance(context);

            final String userPhone = currentSessionHelper.getUserInformation().getTelephone();

            //Obtaining Token
            final String doRecharge1JsonRequest = "{\"phone\":\"" + userPhone + "\"}";
            // The phone is concatenated straight into the JSON text rather than serialized with
            // Gson.
            final Call<DoRecharge1Response> doRecharge1ResponseCall = apiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"), doRecharge1JsonRequest));

            final Response<DoRecharge1Response> doRecharge1Response = doRecharge1ResponseCall.execute();

            // Unlike the password tasks, a non-2xx status at either step is reported as a network
            // error.
            if (doRecharge1Response.isSuccessful()) {
                final DoRecharge1Response doRecharge1Response1 = doRecharge1Response.body();
                if (doRecharge1Response1 != null) {
                    // Both keys come from the doRecharge1 description fields, decrypted with the
                    // user's phone, and are needed to encrypt the request.
                    final String decryptedKey1 = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response1.getDescription(), userPhone, true);
                    final String decryptedKey2 = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response1.getDescription1(), userPhone, true);
                    //Doing Recharge
                    final RechargeWithBalanceRequest rechargeWithBalanceRequest = new RechargeWithBalanceRequest(userPhone, productId);
                    final String rechargeWithBalanceRequestJson = new Gson().toJson(rechargeWithBalanceRequest);
                    // The request is sent only as ciphertext, as a text body, under both derived
                    // keys.
                    final String rechargeWithBalanceRequestString = SymmetricEncryptionUtility.encrypt(rechargeWithBalanceRequestJson, decryptedKey1, decryptedKey2);
                    final RequestBody doRechargeRequestBody = RequestBody.create(MediaType.parse("text"), rechargeWithBalanceRequestString);
                    // token carries the value from doRecharge1 and token2 the session phone.
                    final Map<String, String> headersMap = new HashMap<>();
                    headersMap.put("token", doRecharge1Response1.getToken());
                    headersMap.put("token2", userPhone);
                    final Call<DoRechargeResponse> doRechargeResponseCall = apiInterface.doRechargeWithBalance(headersMap, doRechargeRequestBody);
                    final Response<DoRechargeResponse> doRechargeResponse = doRechargeResponseCall.execute();
                    if (doRechargeResponse.isSuccessful()) {
                        final DoRechargeResponse doRechargeResponse1 = doRechargeResponse.body();
                        // A null body throws here, and the catch maps it to RESULT_NETWORK_ERROR.
                        if (doRechargeResponse1.isSuccess()) {
                            // The folio comes from description and the user text from message;
                            // either may be null and is passed to the callback as is.
                            folio = doRechargeResponse1.getDescription();
                            messageSuccess = doRechargeResponse1.getMessage();
                            return RESULT_OK;
                        } else {
                            messageError = doRechargeResponse1.getMessage();
                            return RESULT_PETITION_ERROR;
                        }
                    } else {
                        return RESULT_NETWORK_ERROR;
                    }
                } else {
                    return RESULT_NETWORK_ERROR;
                }
            } else {
                return RESULT_NETWORK_ERROR;
            }

        } catch (Exception e) {
            // Any exception, including a failed decryption or encryption, is reported as a network
            // error.
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        if (taskCallback == null) return;
        switch (result) {
            case RESULT_OK:
                taskCallback.onRechargeWithBalanceSuccess(messageSuccess, folio);
                break;
            case RESULT_PETITION_ERROR:
                taskCallback.onRechargeWithBalanceError(messageError);
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onNetworkError();
                break;
        }
    }
}
