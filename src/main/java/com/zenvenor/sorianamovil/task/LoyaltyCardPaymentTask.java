/*
 * Pays with loyalty points on a background thread, either as a money-denominated recharge or as
 * the purchase of the product named by productId, and reports the outcome through TaskCallback on
 * the main thread. doInBackground first posts the session phone to doRecharge1 to get a token and
 * two description fields, then turns both fields into keys with
 * SymmetricEncryptionUtility.decryptKeys. It encrypts the Gson JSON of a DoRechargeRequest with
 * those keys and sends it, with token and phone headers, to doRecharge or doRechargePlan. Every
 * outcome becomes a LoyaltyCardPaymentPayload, which onPostExecute maps to exactly one callback
 * method.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.model.TransactionPending;
import com.zenvenor.sorianamovil.model.payment.PaymentRequest;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRecharge1Response;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRechargeRequest;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRechargeResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.network.SymmetricEncryptionUtility;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;
import com.zenvenor.sorianamovil.task.payload.LoyaltyCardPaymentPayload;
import com.zenvenor.sorianamovil.util.PointsUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs its network calls synchronously inside doInBackground, so an instance must be started
 * through AsyncTask execution and never on the main thread.
 */
public class LoyaltyCardPaymentTask extends AsyncTask<Void,Void,LoyaltyCardPaymentPayload> {

    private static final String LOG_TAG = LoyaltyCardPaymentTask.class.getSimpleName();
    /**
     * Selects the path: null or empty means an amount recharge, anything else means a product
     * purchase through doRechargePlan.
     */
    private String productId=null;
    /**
     * Set only by the amount constructor; with the product constructor it keeps its default 0.0.
     */
    private double paymentAmount;
    private TaskCallback taskCallback;
    private Context taskContext;
    private String phone;


    /**
     * Exactly one method is called per run, and only when a callback is set at the time the result
     * arrives.
     */
    public interface TaskCallback {
        void onLoyaltyCardPaymentSuccess(String message);
        void onLoyaltyCardPaymentError(String message);
        void onLoyaltyCardPaymentNetworkError();
    }

    /**
     * Amount variant; leaves productId null, so doInBackground takes the recharge branch.
     */
    public LoyaltyCardPaymentTask(LoyaltyCard loyaltyCard, double paymentAmount, String phone, Context taskContext, TaskCallback taskCallback){
        this.taskContext = taskContext;
        this.taskCallback = taskCallback;
        this.paymentAmount = paymentAmount;
        this.phone=phone;
    }

    /**
     * Product variant; paymentAmount stays 0.0, and only productId identifies what is bought.
     */
    public LoyaltyCardPaymentTask(LoyaltyCard loyaltyCard, String productId, String phone, Context taskContext, TaskCallback taskCallback){
        this.taskContext = taskContext;
        this.taskCallback = taskCallback;
        this.productId=productId;
        this.phone=phone;
    }

    /**
     * onPostExecute reads the field when the result is delivered, so a callback swapped in before
     * then is the one that receives the result.
     */
    public void setCallback(TaskCallback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected LoyaltyCardPaymentPayload doInBackground(Void... voids) {
        // The cast drops the fraction before conversion, so 99.75 is passed as 99. In the product
        // branch this runs on 0.
        int finalAmount = PointsUtil.convertMoneyToPoints((int) paymentAmount);
        try {
            final CurrentSessionHelper currentSessionHelper = CurrentSessionHelper.getInstance(taskContext);
            String userPhone = currentSessionHelper.getUserInformation().getTelephone();
            String clientId = currentSessionHelper.getUserInformation().getClientId();
            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(taskContext);

            //Obtaining Token
            final String doRecharge1JsonRequest = "{\"phone\":\"" + userPhone + "\"}";
            // Step one of the handshake. Its body is plain JSON with only the phone, and its
            // response supplies the token and the key material for step two.
            final Call<DoRecharge1Response> doRecharge1ResponseCall = apiInterface.doRecharge1(RequestBody.create(MediaType.parse("application/json"), doRecharge1JsonRequest));
            TransactionPending doRecharge1PendingTransaction = new TransactionPending();
            doRecharge1PendingTransaction.setMsisdn(userPhone);
            doRecharge1PendingTransaction.setRequest(doRecharge1JsonRequest);
            doRecharge1PendingTransaction.setEndpoint(doRecharge1ResponseCall.request().url().toString());

            // Blocking call; an IOException here or in the second call is caught below and becomes
            // a network-error payload.
            final Response<DoRecharge1Response> doRecharge1Response = doRecharge1ResponseCall.execute();
            if (doRecharge1Response.isSuccessful()) {
                final DoRecharge1Response doRecharge1Response1 = doRecharge1Response.body();
                if (doRecharge1Response1 != null) {
                    // Both keys come from the first response, decrypted with the user's phone, and
                    // must be derived before the request body can be encrypted.
                    final String decryptedKey1 = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response1.getDescription(), userPhone, true);
                    final String decryptedKey2 = SymmetricEncryptionUtility.decryptKeys(doRecharge1Response1.getDescription1(), userPhone, true);
                    //Doing Recharge
                    if(TextUtils.isEmpty(productId)) {
                        // Sends the point amount as a Double, together with the recipient phone
                        // given to the constructor, the session client id, the app version and the
                        // platform name.
                        final DoRechargeRequest doRechargeRequest = new DoRechargeRequest(phone, clientId, new Double(finalAmount), "1.1.24", "android");
                        final String doRechargeRequestJson = new Gson().toJson(doRechargeRequest);

                        Log.i("DoRechargeInStoreTask", "******* request built");

                        // The request JSON is sent only in encrypted form, under both keys from
                        // step one.
                        final String doRechargeRequestString = SymmetricEncryptionUtility.encrypt(doRechargeRequestJson, decryptedKey1, decryptedKey2);

                        RequestBody doRechargeRequestBody = RequestBody.create(MediaType.parse("text"), doRechargeRequestString);

                        // token carries the value returned by doRecharge1 and token2 the session
                        // phone; the same pair is built in the product branch.
                        Map<String, String> headersMap = new HashMap<>();
                        headersMap.put("token", doRecharge1Response1.getToken());
                        headersMap.put("token2", userPhone);


                        final Call<DoRechargeResponse> doRechargeResponseCall = apiInterface.doRecharge(headersMap, doRechargeRequestBody);
                        TransactionPending doRechargePendingTransaction = new TransactionPending();
                        doRechargePendingTransaction.setMsisdn(userPhone);
                        doRechargePendingTransaction.setRequest(doRechargeRequestString);
                        doRechargePendingTransaction.setEndpoint(doRechargeResponseCall.request().url().toString());
                        doRechargePendingTransaction.setHeader(headersMap.toString());

                        final Response<DoRechargeResponse> doRechargeResponse = doRechargeResponseCall.execute();
                        if (doRechargeResponse.isSuccessful()) {
                            final DoRechargeResponse doRechargeResponse1 = doRechargeResponse.body();
                            // If the body were null, this dereference would throw and the generic
                            // catch would turn it into a recharge_error payload.
                            if (doRechargeResponse1.isSuccess()) {
                                // A missing description becomes an empty folio, so the success
                                // callback always receives a non-null string.
                                String folio = doRechargeResponse1.getDescription() == null ? "" : doRechargeResponse1.getDescription();
                                // The points are spent: the payment stays pending until the user has
                                // seen its folio (RechargeConfirmationActivity.onConsumedRechargeSuccess);
                                // Home then offers to confirm or reverse it.
                                ZenvenorPreferenceSingleton.getInstance(taskContext).setPaymentRequest(new PaymentRequest(
                                        false, folio, System.currentTimeMillis(), null, null, true, String.valueOf(paymentAmount)));
                                return LoyaltyCardPaymentPayload.buildSuccessPayload(folio);
                            } else {
                                // Prefers the server's message and falls back to the localized
                                // recharge_error text when it is null.
                                return LoyaltyCardPaymentPayload.buildErrorPayload(doRechargeResponse1.getMessage() == null ? taskContext.getString(R.string.recharge_error) : doRechargeResponse1.getMessage());
                            }
                        } else {
                            return LoyaltyCardPaymentPayload.buildErrorPayload(taskContext.getString(R.string.recharge_error));
                        }
                    }else{
                        // Same request shape, but with productId in place of the amount.
                        final DoRechargeRequest doRechargeRequest = new DoRechargeRequest(phone,clientId,productId, "1.1.24", "android");
                        final String doRechargeRequestJson = new Gson().toJson(doRechargeRequest);
                        final String doRechargeRequestString = SymmetricEncryptionUtility.encrypt(doRechargeRequestJson, decryptedKey1, decryptedKey2);
                        RequestBody doRechargeRequestBody = RequestBody.create(MediaType.parse("text"), doRechargeRequestString);

                        Map<String, String> headersMap = new HashMap<>();
                        headersMap.put("token", doRecharge1Response1.getToken());
                        headersMap.put("token2", userPhone);

                        // Only the endpoint differs from the amount branch; the encryption and
                        // headers are identical.
                        final Call<DoRechargeResponse> doRechargeResponseCall = apiInterface.doRechargePlan(headersMap, doRechargeRequestBody);
                        TransactionPending doRechargePendingTransaction = new TransactionPending();
                        doRechargePendingTransaction.setMsisdn(userPhone);
                        doRechargePendingTransaction.setRequest(doRechargeRequestString);
                        doRechargePendingTransaction.setEndpoint(doRechargeResponseCall.request().url().toString());
                        doRechargePendingTransaction.setHeader(headersMap.toString());

                        final Response<DoRechargeResponse> doRechargeResponse = doRechargeResponseCall.execute();
                        if (doRechargeResponse.isSuccessful()) {
                            final DoRechargeResponse doRechargeResponse1 = doRechargeResponse.body();
                            // Unlike the amount branch, success here stores no PaymentRequest and
                            // returns the description directly as the message.
                            if (doRechargeResponse1.isSuccess()) {
                                return LoyaltyCardPaymentPayload.buildSuccessPayload(doRechargeResponse1.getDescription() == null ? "" : doRechargeResponse1.getDescription());
                            } else {
                                // Product failures fall back to buy_module_error rather than
                                // recharge_error.
                                return LoyaltyCardPaymentPayload.buildErrorPayload(doRechargeResponse1.getMessage() == null ? taskContext.getString(R.string.buy_module_error) : doRechargeResponse1.getMessage());
                            }
                        } else {
                            return LoyaltyCardPaymentPayload.buildErrorPayload(taskContext.getString(R.string.buy_module_error));
                        }
                    }
                } else {
                    // A successful HTTP status with an empty body from doRecharge1 is reported as
                    // a recharge error, not as a network error.
                    return LoyaltyCardPaymentPayload.buildErrorPayload(taskContext.getString(R.string.recharge_error));
                }
            } else {
                return LoyaltyCardPaymentPayload.buildErrorPayload(taskContext.getString(R.string.recharge_error));
            }

        } catch (IOException e){
            e.printStackTrace();
            // Only I/O failures map to the network-error callback; every other exception falls to
            // the next catch.
            return LoyaltyCardPaymentPayload.buildNetworkErrorPayload();
        } catch (Exception e){
            e.printStackTrace();
            // Any other exception, from either branch, becomes an error payload with the
            // recharge_error text.
            return LoyaltyCardPaymentPayload.buildErrorPayload(taskContext.getString(R.string.recharge_error));
        }
    }

    /**
     * Checks success before network error, so a payload is treated as an error only when it is
     * neither of those.
     */
    @Override
    protected void onPostExecute(LoyaltyCardPaymentPayload loyaltyCardPaymentPayload) {
        if (taskCallback!=null){
            if (loyaltyCardPaymentPayload.wasSuccessful()){
                taskCallback.onLoyaltyCardPaymentSuccess(loyaltyCardPaymentPayload.getMessage());
            } else if (loyaltyCardPaymentPayload.wasNetworkError()) {
                taskCallback.onLoyaltyCardPaymentNetworkError();
            } else {
                taskCallback.onLoyaltyCardPaymentError(loyaltyCardPaymentPayload.getMessage());
            }
        }
    }
}
