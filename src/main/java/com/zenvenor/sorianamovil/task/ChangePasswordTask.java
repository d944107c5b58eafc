/*
 * Changes or resets a password in one of two modes, chosen by whether an old password was
 * supplied. With no old password it sends the new password and a validation code as JSON to
 * requestNoDataPasswordReset; otherwise it sends the session user's telephone with the old and new
 * passwords to changepassword. doInBackground returns one of three private result codes and may
 * store the server message in responseStr. onPostExecute reads that message on the main thread
 * when it picks the Callback method.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.ZenvenorApplication;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.net.RecoverNoDataPasswordResponse;
import com.zenvenor.sorianamovil.model.net.ResetPasswordRequest;
import com.zenvenor.sorianamovil.model.net.ResetPasswordRequestNew;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.util.DeviceUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordTask extends AsyncTask<Void, Void, Integer> {
    private static final String LOG_TAG = ChangePasswordTask.class.getSimpleName();
    private static final int RESULT_OK = 1;
    private static final int RESULT_CODE_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private Callback taskCallback;
    private String userEmail;
    private String userPassword;
    private String userOldPassword;
    private String userValidationCode;
    private String responseStr;
    private Context context;

    /**
     * Constructor for the logged-in change; userEmail stays null, and code_sms is stored but the
     * change branch does not send it.
     */
    public ChangePasswordTask(String userOldPassword, String userNewPassword, Callback callback, Context context, String code_sms) {
        this.userOldPassword = userOldPassword;
        this.userPassword = userNewPassword;
        this.taskCallback = callback;
        this.userValidationCode = code_sms;
        this.context = context;
    }

    /**
     * Reset constructor: the old password is set to the "" literal so doInBackground takes the
     * reset branch; the email is stored but neither request sends it.
     */
    public ChangePasswordTask(String email, String password, String validationCode, Callback callback, Context context) {
        this.userEmail = email;
        this.userPassword = password;
        this.userOldPassword = "";
        this.userValidationCode = validationCode;
        this.taskCallback = callback;
        this.context = context;
    }

    public void setCallback(Callback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            ZenvenorApiInterface apiInterfaceInstance = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            // == compares references, so this matches null or the same "" literal assigned by the
            // reset constructor; an empty string built at runtime would take the change branch.
            if (userOldPassword == null || userOldPassword == "") {

                ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(userPassword, userValidationCode);
                Gson gson = new Gson();
                String json = gson.toJson(resetPasswordRequest);
                Call<RecoverNoDataPasswordResponse> call = apiInterfaceInstance.requestNoDataPasswordReset(RequestBody.create(MediaType.parse("application/json"), json));
                Response<RecoverNoDataPasswordResponse> response = call.execute();
                // This branch never sets responseStr, so every callback it leads to receives null.
                if(response.isSuccessful()) {
                    RecoverNoDataPasswordResponse baseResponse = response.body();
                    if(baseResponse.wasSuccessful()) {
                        return RESULT_OK;
                    } else {
                        return RESULT_CODE_ERROR;
                    }
                } else {
                    return RESULT_CODE_ERROR;
                }
            }else{
                // Password change for the logged-in user
                UserInfo userInfo = CurrentSessionHelper.getInstance(ZenvenorApplication.newInstance()).getUserInformation();
                ResetPasswordRequestNew resetPasswordRequest1 = new ResetPasswordRequestNew(userInfo.getTelephone(), userOldPassword, userPassword);
                Gson gson = new Gson();
                String json1 = gson.toJson(resetPasswordRequest1);
                Call<BaseResponse> call1 = apiInterfaceInstance.changepassword(RequestBody.create(MediaType.parse("application/json"), json1));
                Response<BaseResponse> response2 = call1.execute();
                if(response2.isSuccessful()) {
                    BaseResponse baseResponse = response2.body();
                    // The message is kept for every outcome of this branch and handed to whichever
                    // callback fires.
                    responseStr = baseResponse.getMessage();
                    if(baseResponse.isSuccess()) {
                        return RESULT_OK;
                    } else {
                        // A failure reported by the server counts as a code error only while the
                        // device is online; offline it is mapped to RESULT_NETWORK_ERROR.
                        if(DeviceUtils.isInternetConnectionAvailable(context))
                            return RESULT_CODE_ERROR;

                        return RESULT_NETWORK_ERROR;
                    }
                } else {
                    return RESULT_CODE_ERROR;
                }
            }
        } catch(Exception ex) {

            // Every exception, including a null body, becomes RESULT_NETWORK_ERROR;
            // onChangePasswordError then gets responseStr, which is null unless the change branch
            // set it.
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        if (taskCallback == null) {
            return;
        }
        // doInBackground always returns one of the three codes, so exactly one callback method
        // runs.
        switch (result) {
            case RESULT_OK:
                taskCallback.onChangePasswordSuccess(responseStr);
                break;
            case RESULT_CODE_ERROR:
                this.taskCallback.onCodeError(responseStr);
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onChangePasswordError(responseStr);
                break;
        }
    }

    public interface Callback {
        void onChangePasswordSuccess(String message);
        void onChangePasswordError(String message);
        void onCodeError(String message);
    }
}
