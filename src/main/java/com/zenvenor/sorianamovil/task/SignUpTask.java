/*
 * Signs up a new user after confirming that the phone belongs to a subscriber with an accepted
 * account status. It reports one of four outcomes to a Callback on the main thread. doInBackground
 * runs validateZenvenorPhone first and posts the SignUpRequest as JSON only when a status comes
 * back. onPostExecute maps the integer code to the Callback, and setCallback may replace the
 * listener before delivery.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.DashboardRequest;
import com.zenvenor.sorianamovil.model.net.SignUpRequest;
import com.zenvenor.sorianamovil.model.net.SignUpResponse;
import com.zenvenor.sorianamovil.model.soap.getAccount.GetSubscriberResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.network.ZenvenorApiValues;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpTask extends AsyncTask<Void, Void, Integer> {

    private static final String LOG_TAG = "SignUpTask";

    /**
     * Codes passed to onPostExecute; RESULT_NETWORK_ERROR is delivered as onSignUpError.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_REQUEST_DATA_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;
    private static final int RESULT_NOT_ZENVENOR_PHONE = 4;

    private SignUpRequest signUpRequest;
    private Callback taskCallback;
    private Context context;

    public SignUpTask(SignUpRequest signUpRequest, Callback taskCallback, Context context) {
        this.signUpRequest = signUpRequest;
        this.taskCallback = taskCallback;
        this.context = context;
    }

    public void setCallback(Callback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {

            // Null means the reply had no description or the validator rejected the status. Lookup
            // failures throw instead, so they end in the catch below as a network error.
            String accountStatus = validateZenvenorPhone(signUpRequest.getPhone());
            if(accountStatus == null)
                return RESULT_NOT_ZENVENOR_PHONE;

            ZenvenorApiInterface retrofitService = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            Gson gson = new Gson();

            // The whole request object is serialized as it is; the status from the lookup is not
            // sent.
            String loginRequestJson = gson.toJson(signUpRequest);

            Call<SignUpResponse> call = retrofitService.requestSignUp(RequestBody.create(MediaType.parse("application/json"), loginRequestJson));
            Response<SignUpResponse> response = call.execute();
            // A non-2xx reply and a reply whose body reports failure both give
            // RESULT_REQUEST_DATA_ERROR.
            if(response.isSuccessful()){
                if(response.body().wasSuccessful()){
                    return RESULT_OK;
                }
                return RESULT_REQUEST_DATA_ERROR;
            }
            else return RESULT_REQUEST_DATA_ERROR;

        }
        catch(Exception ex){

            // Any exception ends here, including one from a null request, a failed lookup or a
            // null body.
            return RESULT_NETWORK_ERROR;
        }

    }

    /**
     * Returns the status when ZenvenorApiValues.AccountStatus.isStatusValid accepts it, and null
     * for a missing description or a rejected status. A non-2xx reply or any other failure comes
     * out as a RuntimeException wrapping the cause.
     */
    private String validateZenvenorPhone(String phone){
        try {
            ZenvenorApiInterface apiService = ZenvenorApiSingleton.getApiInterfaceInstance(context);
            DashboardRequest dashboardRequest = new DashboardRequest(phone);
            Gson gson = new Gson();
            String jsonRequest = gson.toJson(dashboardRequest);
            Call<GetSubscriberResponse> call = apiService.getSubscriberResponse(RequestBody.create(MediaType.parse("application/json"), jsonRequest));
            Response<GetSubscriberResponse> response = call.execute();
            if(response.isSuccessful()){
                if(response.body().getDescription() == null)
                    return null;
                String status = response.body().getDescription().getAccountStatus();
                if(ZenvenorApiValues.AccountStatus.isStatusValid(status))
                    return status;
            }
            else throw new RuntimeException("HTTP " + response.code());
        }
        catch(Exception ex){
            throw new RuntimeException(ex);
        }
        return null;
    }

    @Override
    public void onPostExecute(Integer result) {
        if(taskCallback == null)
            return;

        switch (result) {
            case RESULT_OK:
                taskCallback.onSignUpSuccess();
                break;
            case RESULT_REQUEST_DATA_ERROR:
                taskCallback.onSignUpDataError();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onSignUpError();
                break;
            case RESULT_NOT_ZENVENOR_PHONE:
                taskCallback.onNotZenvenorPhone();
                break;
        }
    }


    public interface Callback{
        void onSignUpSuccess();
        void onSignUpDataError();
        void onSignUpError();
        void onNotZenvenorPhone();
    }
}
