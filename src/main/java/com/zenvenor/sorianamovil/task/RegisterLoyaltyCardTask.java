/*
 * Links a loyalty card to the signed-in user after checking the user's password again, then stores
 * the returned client id in the session. doInBackground first runs validatePassword, a login call
 * that uses the session phone and the password from the request. Only when that login succeeds
 * does it post the request as JSON to the association endpoint. Each outcome is packed into a
 * RegisterLoyaltyCardPayload with localized title and message strings. onPostExecute then routes
 * the payload to the success, connection-error or titled-error method of the Callback.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.model.LoyaltyCardRegisterRequest;
import com.zenvenor.sorianamovil.model.RegisterValidationResult;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.net.LoginRequest;
import com.zenvenor.sorianamovil.model.net.LoginResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.task.payload.RegisterLoyaltyCardPayload;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;

public class RegisterLoyaltyCardTask extends AsyncTask<Void, Void, RegisterLoyaltyCardPayload> {

    private static final String LOG_TAG = "RegisterLoyaltyCardTask";
    /**
     * validatePassword returns one of the first three codes; the task's own result is a payload
     * object, not an int.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_CREDENTIALS_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;
    private static final int RESULT_CARD_TAKEN = 4;

    private LoyaltyCardRegisterRequest request;
    private Callback taskCallback;
    private Context context;

    public RegisterLoyaltyCardTask(LoyaltyCardRegisterRequest request, Callback taskCallback, Context context){
        this.request = request;
        this.taskCallback = taskCallback;
        this.context = context;
    }

    /**
     * A callback replaced after execute still receives the result, because onPostExecute reads the
     * field only when the result arrives; setting it to null suppresses delivery.
     */
    public void setCallback(Callback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected RegisterLoyaltyCardPayload doInBackground(Void... params) {
        int passwordResult = validatePassword();
        // A rejected password gives a titled error payload, and a failure during login gives the
        // network-error payload; in both cases the association call is skipped.
        if(passwordResult != RESULT_OK){
            if (passwordResult == RESULT_CREDENTIALS_ERROR) {
                return RegisterLoyaltyCardPayload.buildErrorPayload(context.getString(R.string.invalid_password_title),
                        context.getString(R.string.invalid_password_message));
            }
            return RegisterLoyaltyCardPayload.buildNetworkErrorPayload();
        }
        try{
            ZenvenorApiInterface apiService =ZenvenorApiSingleton.getApiInterfaceInstance(context);

            Gson gson = new Gson();
            String requestJson = gson.toJson(request);

            Call<RegisterValidationResult> call = apiService.asociarTarjeta(RequestBody.create(MediaType.parse("application/json"), requestJson));
            Response<RegisterValidationResult> response = call.execute();

            if(response.isSuccessful()){
                RegisterValidationResult registerValidationResult = response.body();
                // A null body counts as failure here, so it falls through to the error payload
                // instead of throwing.
                if(registerValidationResult != null && registerValidationResult.isSuccess()){
                    // The session's UserInfo is read, given the new client id and written back, so
                    // later session reads see it; the success message embeds the same id through a
                    // format argument.
                    UserInfo userInfo = CurrentSessionHelper.getInstance(context).getUserInformation();
                    userInfo.setClientId(registerValidationResult.getClientId());
                    CurrentSessionHelper.getInstance(context).setUserLoggedInfo(userInfo);
                    return RegisterLoyaltyCardPayload.buildSuccessPayload(
                            context.getString(R.string.loyalty_card_association_success, registerValidationResult.getClientId())
                    );
                }
                // When the server sends a message, it is appended on a new line after the
                // localized title, and the body text stays the default message.
                String errorTitle = context.getString(R.string.invalid_loyalty_card_info_title);
                if(registerValidationResult != null && registerValidationResult.getMessage() != null){
                    errorTitle += "\n" + registerValidationResult.getMessage();
                }
                return RegisterLoyaltyCardPayload.buildErrorPayload(
                        errorTitle,
                        context.getString(R.string.loyalty_card_default_error_message)
                );
            }
            // A non-2xx HTTP reply gets the same title and message, with no detail from the
            // server.
            return RegisterLoyaltyCardPayload.buildErrorPayload(
                    context.getString(R.string.invalid_loyalty_card_info_title),
                    context.getString(R.string.loyalty_card_default_error_message)
            );
        }
        catch(IOException ex){
            // Only I/O failures from the network call are treated as connection errors; any other
            // exception falls through to the generic card error below.
            ex.printStackTrace();
            return RegisterLoyaltyCardPayload.buildNetworkErrorPayload();
        }
        catch(Exception ex){
            ex.printStackTrace();
            return RegisterLoyaltyCardPayload.buildErrorPayload(
                    context.getString(R.string.invalid_loyalty_card_info_title),
                    context.getString(R.string.loyalty_card_default_error_message)
            );
        }
    }

    /**
     * Returns RESULT_OK only when the login reply is 2xx and its body reports success. A non-2xx
     * reply or a failed body gives RESULT_CREDENTIALS_ERROR. Any exception, including a null body
     * on a 2xx reply, gives RESULT_NETWORK_ERROR.
     */
    private int validatePassword(){
        try{
            ZenvenorApiInterface apiService =ZenvenorApiSingleton.getApiInterfaceInstance(context);
            String userPhone = CurrentSessionHelper.getInstance(context).getUserInformation().getTelephone();
            // The phone comes from the session and only the password comes from the request; the
            // last two strings are fixed values sent with every login.
            LoginRequest request = new LoginRequest(userPhone, this.request.getPassword(), "1.1.24", "android");

            Gson gson = new Gson();
            String creditCardJson = gson.toJson(request);

            Call<LoginResponse> call = apiService.requestLogin(RequestBody.create(MediaType.parse("application/json"), creditCardJson));
            Response<LoginResponse> response = call.execute();

            if(response.isSuccessful() && response.body().wasSuccessful())
                return RESULT_OK;
            return RESULT_CREDENTIALS_ERROR;
        }
        catch (Exception e){
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(RegisterLoyaltyCardPayload result) {
        if(taskCallback == null)
            return;

        // The success flag is checked first; otherwise the network flag chooses between the
        // no-argument connection error and the titled error.
        if(result.wasSuccessful()){
            taskCallback.onRegisterSuccess(result.getMessage());
        }
        else{
            if(result.wasNetworkError())
                taskCallback.onRegisterConnectionError();
            else
                taskCallback.onRegisterError(result.getTitle(), result.getMessage());
        }
    }


    public interface Callback {
        void onRegisterSuccess(String message);
        void onRegisterError(String title, String message);
        void onRegisterConnectionError();
    }
}
