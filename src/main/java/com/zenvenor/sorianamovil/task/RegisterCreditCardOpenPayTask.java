/*
 * Saves a credit card for the signed-in user. The card fields, tokenId, sessionDeviceId and the
 * session phone are serialized to JSON and encrypted with SymmetricEncryptionUtility.encryptKeys
 * under that phone. The ciphertext is wrapped with the phone in a CreditCardOpenPayInfoRequest and
 * posted as JSON to saveUpdateCreditCardOpenPay. doInBackground sets message before returning a
 * result code, and onPostExecute forwards the code and message through Callback on the main
 * thread.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.net.CreditCardOpenPayInfoRequest;
import com.zenvenor.sorianamovil.model.net.CreditCardOpenPayRequest;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.network.SymmetricEncryptionUtility;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterCreditCardOpenPayTask extends AsyncTask<Void, Void, Integer> {

    private static final String LOG_TAG = "RegisterPhoneTask";

    /**
     * Codes shared between doInBackground and the onPostExecute switch; each maps to one Callback
     * method.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_REGISTER_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;
    private static final int RESULT_NOT_ZENVENOR_PHONE = 4;
    private static final int RESULT_PHONE_ALREADY_ADDED = 5;

    /**
     * The card data and tokens are held as given by the caller until doInBackground serializes
     * them.
     */
    private int expirationMonth, expirationYear;
    private String cvv2, holderName, cardNumber, tokenId, sessionDeviceId;
    private Callback taskCallback;
    private Context context;
    /**
     * Holds the server message when the server rejects the card, or a fixed error text otherwise;
     * only RESULT_REGISTER_ERROR passes it on.
     */
    private String message;

    public interface Callback {
        void onRegisterCreditCardSuccess();

        void onRegisterCreditCardError(String message);

        void onRegisterNetworkError();

        void onNotZenvenorPhone();

        void onInvalidPhone();
    }

    public RegisterCreditCardOpenPayTask(int expirationMonth, int expirationYear, String cvv2, String holderName, String cardNumber, Callback callback, Context context, String tokenId, String sessionDeviceId) {
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvv2 = cvv2;
        this.holderName = holderName;
        this.cardNumber = cardNumber;
        this.tokenId = tokenId;
        this.sessionDeviceId = sessionDeviceId;
        this.taskCallback = callback;
        this.context = context;
    }

    /**
     * Replaces the receiver of the result; the one set when onPostExecute runs is the one called.
     */
    public void setCallback(Callback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            UserInfo userInfo = CurrentSessionHelper.getInstance(context).getUserInformation();
            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            String phone = userInfo.getTelephone();
            CreditCardOpenPayRequest creditCardOpenPayRequest = new CreditCardOpenPayRequest(expirationMonth,
                    expirationYear,
                    phone,
                    cvv2,
                    holderName,
                    cardNumber,
                    tokenId,
                    sessionDeviceId);

            Gson gson = new Gson();
            String creditCardOpenPayRequestJson = gson.toJson(creditCardOpenPayRequest);
            // Card data leaves the device only inside this ciphertext, produced by encryptKeys
            // with the phone and the false flag.
            String creditCardOpenPayRequestJsonEncrypted = SymmetricEncryptionUtility.encryptKeys(creditCardOpenPayRequestJson, phone, false);

            // The outer JSON carries the encrypted card blob plus the phone in clear.
            CreditCardOpenPayInfoRequest creditCardOpenPayInfoRequest = new CreditCardOpenPayInfoRequest(creditCardOpenPayRequestJsonEncrypted, phone);

            String creditCardOpenPayInfoRequestJson = gson.toJson(creditCardOpenPayInfoRequest);
            Call<BaseResponse> addCardCall = apiInterface.saveUpdateCreditCardOpenPay(RequestBody.create(MediaType.parse("application/json"), creditCardOpenPayInfoRequestJson));
            Response<BaseResponse> addCardResponse = addCardCall.execute();

            if (addCardResponse.isSuccessful()) {
                BaseResponse baseResponse = addCardResponse.body();
                // A null body would throw here, and the catch would turn it into a network error.
                if(baseResponse.isSuccess()) {
                    return RESULT_OK;
                }else{
                    message = baseResponse.getMessage();
                    return RESULT_REGISTER_ERROR;
                }
            } else {
                // A non-2xx status gets the same fixed text as a caught exception but goes to the
                // register-error callback.
                message = "Ocurrió un error al guardar la tarjeta";
                return RESULT_REGISTER_ERROR;
            }

        } catch (Exception e) {
            // This text is set, but onRegisterNetworkError takes no argument, so the caller never
            // receives it.
            message = "Ocurrió un error al guardar la tarjeta";
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        // Returns early without a callback, so a result that arrives before setCallback is called
        // is lost.
        if (taskCallback == null) return;
        switch (result) {
            case RESULT_OK:
                taskCallback.onRegisterCreditCardSuccess();
                break;
            case RESULT_REGISTER_ERROR:
                taskCallback.onRegisterCreditCardError(message);
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onRegisterNetworkError();
                break;
            case RESULT_NOT_ZENVENOR_PHONE:
                taskCallback.onNotZenvenorPhone();
                break;
            case RESULT_PHONE_ALREADY_ADDED:
                taskCallback.onInvalidPhone();
                break;
            // Any other code is ignored.
            default:
                break;
        }
    }
}
