/*
 * Fetches the limit for recharging with balance for one number and hands it to a Callback on the
 * main thread. doInBackground posts the msisdn as JSON, stores the returned limit in limitAmount
 * and returns a code. onPostExecute reads that field when the code is RESULT_BALANCE_OK, so the
 * field carries the value from one thread to the other.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.net.ValidateLimitBalanceResponse;
import com.zenvenor.sorianamovil.model.net.ValidateRechargeWithBalanceRequest;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateLimitBalanceTask extends AsyncTask<Void, Void, Integer> {

    private static final String LOG_TAG = "ValidateLimitBalanceTask";
    /**
     * Result codes for onPostExecute, which handles RESULT_NOT_BALANCE by reporting a zero limit.
     */
    private static final int RESULT_BALANCE_OK = 1;
    private static final int RESULT_NOT_BALANCE = 2;
    private static final int RESULT_PETITION_ERROR = 3;
    private static final int RESULT_NETWORK_ERROR = 4;

    /**
     * Stays 0 until a successful reply sets it. It is written in doInBackground and read in
     * onPostExecute, which AsyncTask runs after doInBackground returns.
     */
    private double limitAmount;
    private Callback taskCallback;
    private Context context;
    private String msisdn;
    private String productId;

    public ValidateLimitBalanceTask(Callback taskCallback, Context context, String msisdn, String productId){
        this.taskCallback = taskCallback;
        this.context = context;
        this.productId = productId;
        this.msisdn = msisdn;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            ZenvenorApiInterface retrofitService = ZenvenorApiSingleton.getApiInterfaceInstance(context);
            ValidateRechargeWithBalanceRequest request = new ValidateRechargeWithBalanceRequest(msisdn);
            Gson gson = new Gson();
            String Json = gson.toJson(request);
            Call<ValidateLimitBalanceResponse> callJsonBody = retrofitService.getLimitRechargeWithBalance(RequestBody.create(MediaType.parse("application/json"), Json));
            Response<ValidateLimitBalanceResponse> response = callJsonBody.execute();
            // Only the HTTP status is checked, not a success flag in the body; a null body throws
            // and is reported as a network error.
            if (response.isSuccessful()) {
                limitAmount = response.body().getLimitBalance();
                return RESULT_BALANCE_OK;
            }
            // A non-2xx reply gives RESULT_PETITION_ERROR, which is delivered as
            // onValidateRechargeWithBalanceError.
            return RESULT_PETITION_ERROR;

        } catch (Exception ex) {
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        if (taskCallback == null)
            return;

        switch (result) {
            case RESULT_BALANCE_OK:
                taskCallback.onValidateRechargeWithBalanceSuccess(limitAmount);
                break;
            case RESULT_PETITION_ERROR:
                taskCallback.onValidateRechargeWithBalanceError();
                break;
            case RESULT_NOT_BALANCE:
                taskCallback.onValidateRechargeWithBalanceSuccess(0);
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onNetworkError();
                break;
        }
    }

    public interface Callback{
        void onValidateRechargeWithBalanceSuccess(double balance);
        void onValidateRechargeWithBalanceError();
        void onNetworkError();
    }

}
