/*
 * Logs a user in on a background thread in two ordered stages and reports one of five outcomes to
 * a Callback on the main thread. doSAMLogin posts the phone and password and, on success, saves
 * the returned profile fields into the session's UserInfo. Only after that does doMAXCOMLogin
 * fetch the subscriber account for the phone; when the account status is valid it saves the
 * balance, credit limit, account type and validity date. doInBackground turns the two results into
 * one code, and onPostExecute maps that code to a callback method, passing along the message kept
 * for an invalid app version.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.model.DashboardRequest;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.net.LoginRequest;
import com.zenvenor.sorianamovil.model.net.LoginResponse;
import com.zenvenor.sorianamovil.model.net.UserData;
import com.zenvenor.sorianamovil.model.soap.getAccount.GetSubscriberResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.network.ZenvenorApiValues;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.util.DeviceUtils;
import com.zenvenor.sorianamovil.util.SoapResponseParser;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Performs the login process by using the specified credentials.
 */

public class LoginTask extends AsyncTask<Void, Void, Integer> {
    private static final String LOG_TAG = LoginTask.class.getSimpleName();

    private static final int RESULT_OK = 1;
    private static final int RESULT_CREDENTIALS_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;
    private static final int RESULT_INVALID_ACCOUNT = 4;
    private static final int RESULT_INVALID_APP_VERSION = 5;

    private String userPhone;
    private String userPassword;
    /**
     * Set by doSAMLogin on the worker thread only for RESULT_INVALID_APP_VERSION and read in
     * onPostExecute; in every other case it stays null.
     */
    private String messageInvalidApp;
    private Context context;

    private Callback taskCallback;

    public LoginTask(String userNumber, String userPassword, Callback taskCallback, Context context) {
        this.userPhone = userNumber;
        this.userPassword = userPassword;
        this.taskCallback = taskCallback;
        this.context = context;
    }


    @Override
    protected Integer doInBackground(Void... voids) {
        // The second stage runs only after the first returns RESULT_OK, so a credentials, version
        // or network failure from the first stage is returned as it is.
        int samResult = doSAMLogin();

        if (samResult != RESULT_OK) {
            return samResult;
        }

        String accountStatus = doMAXCOMLogin(userPhone);

        // null means the subscriber request failed or threw. Any status that comes back is checked
        // again here: a valid one gives RESULT_OK and any other gives RESULT_INVALID_ACCOUNT.
        if (accountStatus == null) {
            return RESULT_NETWORK_ERROR;
        } else {
            if (ZenvenorApiValues.AccountStatus.isStatusValid(accountStatus)) {
                return RESULT_OK;
            } else {
                return RESULT_INVALID_ACCOUNT;
            }
        }
    }

    /**
     * Attempts to perform the SAM login using the specified credentials.
     *
     * @return Task result code. Can be {@link LoginTask#RESULT_OK}, {@link LoginTask#RESULT_CREDENTIALS_ERROR},
     * {@link LoginTask#RESULT_NETWORK_ERROR} or {@link LoginTask#RESULT_INVALID_APP_VERSION}
     */
    private int doSAMLogin() {
        try {
            ZenvenorApiInterface retrofitServices = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            LoginRequest loginRequest = new LoginRequest(userPhone, userPassword, "1.1.24", "android");
            loginRequest.setIsMainLogin(1);
            String loginRequestString = new Gson().toJson(loginRequest);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), loginRequestString);

            // execute() blocks the worker thread until the login reply arrives.
            Response<LoginResponse> response = retrofitServices.requestLogin(requestBody).execute();

            if (response.isSuccessful()) {

                LoginResponse loginResponse = response.body();

                // A 2xx reply can still reject the login through wasSuccessful.
                if (loginResponse.wasSuccessful()) {

                    //User Info obtained and stored here ------------------------
                    CurrentSessionHelper sessionHelper = CurrentSessionHelper.getInstance(context);
                    // The stored UserInfo is reused when present, so only the identity fields from
                    // UserData are overwritten before it is saved and fields set elsewhere are
                    // kept.
                    UserInfo userInfo = sessionHelper.getUserInformation();
                    if (userInfo == null)
                        userInfo = new UserInfo();
                    UserData ud = loginResponse.getUserData();

                    userInfo.setUserId(ud.getId());
                    userInfo.setUserEmail(ud.getEmail());
                    userInfo.setUserName(ud.getName());
                    userInfo.setUserLastName(ud.getLastName());
                    userInfo.setClientId(ud.getClientId());
                    sessionHelper.setUserLoggedInfo(userInfo);

                    return RESULT_OK;
                } else {

                    // A rejected login counts as a network error when no connection is available.
                    // Otherwise the error code separates a refusal of the app version, whose
                    // message is kept for the callback, from a plain credentials error.
                    if (DeviceUtils.isInternetConnectionAvailable(context)) {
                        if (loginResponse.getErrorCode().equals(LoginResponse.CODE_ERROR_V_APP_PERMS_PAYMENT)) {
                            messageInvalidApp = loginResponse.getMessage();
                            return RESULT_INVALID_APP_VERSION;
                        }
                        return RESULT_CREDENTIALS_ERROR;
                    } else {
                        return RESULT_NETWORK_ERROR;
                    }
                }
            } else {
                // Among HTTP failures only 404 counts as a network error, and every other status
                // is reported as bad credentials; for example, a 500 reply gives
                // RESULT_CREDENTIALS_ERROR.
                switch (response.code()) {
                    case 404:
                        return RESULT_NETWORK_ERROR;
                    default:
                        return RESULT_CREDENTIALS_ERROR;
                }
            }
        } catch (Exception e) {
            // Any exception in this stage, including one raised while reading the body, is
            // reported as RESULT_NETWORK_ERROR.
            return RESULT_NETWORK_ERROR;
        }
    }

    /**
     * Returns the account status string for a 2xx reply, or null when the call fails or anything
     * throws. The session is updated only for a valid status, but an invalid status is still
     * returned so that doInBackground can report RESULT_INVALID_ACCOUNT.
     */
    private String doMAXCOMLogin(String userPhone) {
        try {
            ZenvenorApiInterface retrofitServices = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            DashboardRequest dashboardRequest = new DashboardRequest(userPhone);
            String dashboardRequestString = new Gson().toJson(dashboardRequest);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), dashboardRequestString);

            Response<GetSubscriberResponse> response = retrofitServices.getSubscriberResponse(requestBody).execute();

            if (response.isSuccessful()) {
                GetSubscriberResponse subscriberResponse = response.body();
                String accountStatus = subscriberResponse.getDescription().getAccountStatus();

                if (ZenvenorApiValues.AccountStatus.isStatusValid(accountStatus)) {

                    String validityDate = subscriberResponse.getDescription().getValidityDate();
                    String accountType = subscriberResponse.getDescription().getAccountType();
                    // Balance and credit limit arrive as text and are converted with
                    // parseDoubleSafely before they are stored.
                    double balance = SoapResponseParser.parseDoubleSafely(subscriberResponse.getDescription().getAccountBal());
                    double availableCreditLimit = SoapResponseParser.parseDoubleSafely(subscriberResponse.getDescription().getAvailableCreditLimit());

                    //User Info obtained and stored here ------------------------
                    CurrentSessionHelper sessionHelper = CurrentSessionHelper.getInstance(context);
                    UserInfo userInfo = sessionHelper.getUserInformation();
                    if (userInfo == null)
                        userInfo = new UserInfo();

                    // This is the telephone that DoReverseTask and DoSuscriptionTask later read
                    // from the session.
                    userInfo.setTelephone(userPhone);
                    userInfo.setAccountBalance(balance);
                    userInfo.setAvailableCreditLimit(availableCreditLimit);
                    // An account type equal to PREPAID in any letter case is replaced by the
                    // localized full_prepaid string; any other type is stored as received.
                    userInfo.setAccountType(accountType.equalsIgnoreCase("PREPAID") ?
                            context.getString(R.string.full_prepaid) : accountType);
                    userInfo.setValidityDate(validityDate);
                    sessionHelper.setUserLoggedInfo(userInfo);

                }
                return accountStatus;
            }
        } catch (Exception e) {
        }
        // Exceptions are swallowed above and fall through to this null, which doInBackground
        // reports as RESULT_NETWORK_ERROR.
        return null;
    }

    @Override
    public void onPostExecute(Integer resultCode) {
        if (taskCallback == null)
            return;

        // Every code that doInBackground can return has a case; RESULT_NETWORK_ERROR goes to
        // onLoginError.
        switch (resultCode) {
            case RESULT_OK:
                taskCallback.onLoginSuccess();
                break;
            case RESULT_CREDENTIALS_ERROR:
                taskCallback.onLoginCredentialsError();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onLoginError();
                break;
            case RESULT_INVALID_ACCOUNT:
                taskCallback.onInvalidAccount();
                break;
            case RESULT_INVALID_APP_VERSION:
                taskCallback.onInvalidAppVersion(messageInvalidApp);
                break;
        }
    }

    public interface Callback {

        void onLoginSuccess();

        void onLoginError();

        void onLoginCredentialsError();

        void onInvalidAccount();

        void onInvalidAppVersion(String messageError);

    }
}
