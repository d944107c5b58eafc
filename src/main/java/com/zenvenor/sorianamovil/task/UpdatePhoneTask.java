/*
 * Saves changes to a phone number for the signed-in user and reports success, update error or
 * network error to a Callback on the main thread. doInBackground puts the session user id on the
 * number and posts it as JSON to the same save endpoint RegisterPhoneTask uses. It does this
 * without that task's duplicate and subscriber checks. setCallback may replace the listener before
 * delivery.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpdatePhoneTask extends AsyncTask<Void, Void, Integer> {

    private static final String LOG_TAG = "UpdatePhoneTask";

    /**
     * Codes passed from doInBackground to onPostExecute, one for each Callback method.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_UPDATE_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private PhoneNumber phoneNumber;
    private Callback taskCallback;
    private Context context;

    public UpdatePhoneTask(PhoneNumber phoneNumber, Callback taskCallback, Context context){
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
            ZenvenorApiInterface apiService =ZenvenorApiSingleton.getApiInterfaceInstance(context);

            long userId = CurrentSessionHelper.getInstance(context).getUserInformation().getUserId();

            // The session user id overwrites whatever id the caller set on the PhoneNumber.
            phoneNumber.setUserId(userId);

            Gson gson = new Gson();
            String phoneNumberJson = gson.toJson(phoneNumber);

            Call<BaseResponse> call = apiService.saveUpdatePhone(RequestBody.create(MediaType.parse("application/json"), phoneNumberJson));
            Response<BaseResponse> response = call.execute();

            // A 2xx reply counts as success only when its body also reports success; every other
            // reply gives RESULT_UPDATE_ERROR.
            if(response.isSuccessful()){
                if(response.body().wasSuccessful()){
                    return RESULT_OK;
                }
                return RESULT_UPDATE_ERROR;
            }
            return RESULT_UPDATE_ERROR;
        }
        catch(Exception ex){
            // Any exception is reported as a network error, including one from a null phone
            // number, a missing session or a null body.
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        if(taskCallback == null)
            return;
        switch (result){
            case RESULT_OK:
                taskCallback.onPhoneUpdateSuccess();
                break;
            case RESULT_UPDATE_ERROR:
                taskCallback.onPhoneUpdateError();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onPhoneUpdateNetworkError();
                break;
        }
    }


    public interface Callback{
        void onPhoneUpdateSuccess();
        void onPhoneUpdateError();
        void onPhoneUpdateNetworkError();
    }
}
