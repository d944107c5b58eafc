/*
 * Saves a credit card for the signed-in user on a background thread and reports the outcome on the
 * main thread. doInBackground puts the session's user id on the card and posts the card as JSON
 * through the shared API client. It then maps the reply to one of three integer codes, and
 * onPostExecute turns that code into the matching Callback method. The card object passed in is
 * changed in place before it is sent.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterCreditCardTask extends AsyncTask<Void, Void, Integer> {

    private static final String LOG_TAG = "RegisterCreditCardTask";

    /**
     * Result codes passed from doInBackground to onPostExecute; each one selects a single Callback
     * method.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_REGISTER_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private CreditCard creditCard;
    private Callback taskCallback;
    private Context context;

    public RegisterCreditCardTask(CreditCard creditCard, Callback taskCallback, Context context){
        this.creditCard = creditCard;
        this.taskCallback = taskCallback;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try{
            ZenvenorApiInterface apiService =ZenvenorApiSingleton.getApiInterfaceInstance(context);

            long userId = CurrentSessionHelper.getInstance(context).getUserInformation().getUserId();

            // The user id comes from the stored session, not from the caller, so the card is
            // always saved under the current user.
            creditCard.setUserId(userId);

            Gson gson = new Gson();
            String creditCardJson = gson.toJson(creditCard);

            Call<BaseResponse> call = apiService.saveUpdateCard(RequestBody.create(MediaType.parse("application/json"), creditCardJson));
            Response<BaseResponse> response = call.execute();

            // Only a 2xx reply whose body also reports success counts as success; an HTTP error
            // and a failed body both give RESULT_REGISTER_ERROR.
            if(response.isSuccessful()){
                if(response.body().wasSuccessful()){
                    return RESULT_OK;
                }
                return RESULT_REGISTER_ERROR;
            }
            return RESULT_REGISTER_ERROR;
        }
        catch(Exception ex){
            // Any exception is reported as a network error, including an I/O failure, a missing
            // session or a null body on a 2xx reply.
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        // With no callback the result is dropped without notice.
        if(taskCallback == null)
            return;
        switch (result){
            case RESULT_OK:
                taskCallback.onRegisterSuccess();
                break;
            case RESULT_REGISTER_ERROR:
                taskCallback.onRegisterError();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onRegisterNetworkError();
                break;
        }
    }


    public interface Callback{
        void onRegisterSuccess();
        void onRegisterError();
        void onRegisterNetworkError();
    }
}
