/*
 * Adds a phone number to the signed-in user's account after two checks, and reports one of five
 * outcomes to a Callback on the main thread. doInBackground first rejects a null number, then a
 * number equal to the session's own phone, ignoring case. It then asks validateZenvenorPhone to
 * look up the subscriber. Only a number with an accepted account status gets the user id and is
 * posted as JSON. onPostExecute maps the integer code to the Callback, and setCallback may replace
 * the listener before delivery.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.DashboardRequest;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.soap.getAccount.GetSubscriberResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.network.ZenvenorApiValues;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterPhoneTask extends AsyncTask<Void, Void, Integer> {

    private static final String LOG_TAG = "RegisterPhoneTask";

    /**
     * Result codes handed to onPostExecute; RESULT_PHONE_ALREADY_ADDED is delivered as
     * onInvalidPhone.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_REGISTER_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;
    private static final int RESULT_NOT_ZENVENOR_PHONE = 4;
    private static final int RESULT_PHONE_ALREADY_ADDED = 5;

    private PhoneNumber phoneNumber;
    private Callback taskCallback;
    private Context context;

    public RegisterPhoneTask(PhoneNumber phoneNumber, Callback taskCallback, Context context){
        this.phoneNumber = phoneNumber;
        this.taskCallback = taskCallback;
        this.context = context;
    }

    public void setCallback(Callback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try{
            // A null number is reported as a register error, not as a network error.
            if(phoneNumber == null)
                return RESULT_REGISTER_ERROR;

            UserInfo userInfo = CurrentSessionHelper.getInstance(context).getUserInformation();
            // The number is compared only with the session's own phone and is refused before any
            // network call when they match; an empty session phone skips this check.
            if(!TextUtils.isEmpty(userInfo.getTelephone()) && userInfo.getTelephone().equalsIgnoreCase(phoneNumber.getNumber())){
                return RESULT_PHONE_ALREADY_ADDED;
            }

            // A null status means the lookup found no description or a status that was not
            // accepted. Lookup failures throw instead of returning null, and the outer catch
            // reports them as a network error.
            String soapValidateResult = validateZenvenorPhone(phoneNumber.getNumber());
            if(soapValidateResult == null){
                return RESULT_NOT_ZENVENOR_PHONE;
            }

            ZenvenorApiInterface apiService =ZenvenorApiSingleton.getApiInterfaceInstance(context);

            long userId = userInfo.getUserId();

            // The user id is written into the caller's PhoneNumber object before serializing.
            phoneNumber.setUserId(userId);

            Gson gson = new Gson();
            String phoneNumberJson = gson.toJson(phoneNumber);

            Call<BaseResponse> call = apiService.saveUpdatePhone(RequestBody.create(MediaType.parse("application/json"), phoneNumberJson));
            Response<BaseResponse> response = call.execute();

            // An HTTP error and a body that reports failure both map to RESULT_REGISTER_ERROR.
            if(response.isSuccessful()){
                if(response.body().wasSuccessful()){
                    return RESULT_OK;
                }
                return RESULT_REGISTER_ERROR;
            }
            return RESULT_REGISTER_ERROR;
        }
        catch(Exception ex){
            return RESULT_NETWORK_ERROR;
        }
    }

    /**
     * Returns the account status when the subscriber lookup succeeds and
     * ZenvenorApiValues.AccountStatus.isStatusValid accepts it. Returns null when the reply has no
     * description or the status is rejected. A non-2xx reply throws with its code, and every
     * exception is rethrown inside a RuntimeException, so the caller must catch it.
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
            // Wraps every failure, including the one thrown just above for a non-2xx code.
            throw new RuntimeException(ex);
        }
        return null;
    }

    @Override
    public void onPostExecute(Integer result) {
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
            case RESULT_PHONE_ALREADY_ADDED:
                taskCallback.onInvalidPhone();
                break;
            case RESULT_NOT_ZENVENOR_PHONE:
                taskCallback.onNotZenvenorPhone();
                break;
        }
    }


    public interface Callback{
        void onRegisterSuccess();
        void onRegisterError();
        void onRegisterNetworkError();
        void onInvalidPhone();
        void onNotZenvenorPhone();
    }
}
