/*
 * Requests an SMS code for a phone number and hands the code returned by the server to a Callback
 * on the main thread. doInBackground posts the phone as JSON and wraps the outcome in a
 * TaskResponse. That response holds a result code and, on success, the code to compare;
 * onPostExecute switches on the result code. setCallback may swap the listener before delivery.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.SMSRequest;
import com.zenvenor.sorianamovil.model.SMSResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SMSCodeSendTask extends AsyncTask<Void, Void, SMSCodeSendTask.TaskResponse> {

    private static final String LOG_TAG = "SMSCodeSendTask";

    /**
     * Codes stored in TaskResponse.result; each one selects a single Callback method.
     */
    private static final int RESULT_OK = 1;
    private static final int RESULT_SMS_CODE_SENT_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private Callback taskCallback;
    private String userPhone;
    private Context context;

    public SMSCodeSendTask(String userPhone, Callback taskCallback, Context context){
        this.userPhone = userPhone;
        this.taskCallback = taskCallback;
        this.context = context;
    }

    public void setCallback(Callback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected TaskResponse doInBackground(Void... params) {
        try{
            SMSRequest request = new SMSRequest(userPhone);
            Gson gson = new Gson();
            final String json = gson.toJson(request);
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
            ZenvenorApiInterface retrofitService = ZenvenorApiSingleton.getApiInterfaceInstance(context);
            Call<SMSResponse> call = retrofitService.requestSMSCode(requestBody);
            Response<SMSResponse> response = call.execute();

            // The server returns the code itself, which is passed to onSMSCodeSend so the caller
            // can compare it with what the user types. An HTTP error and a failed body both give
            // RESULT_SMS_CODE_SENT_ERROR, while a null body on a 2xx reply throws and ends as a
            // network error.
            if(response.isSuccessful() && response.body().wasSuccessful()){
                return new TaskResponse(RESULT_OK, response.body().getCodeToCompare());
            }
            return new TaskResponse(RESULT_SMS_CODE_SENT_ERROR);

        }
        catch(Exception ex){
            // Any exception, from building the request through execute, is reported as a network
            // error with no code.
            return new TaskResponse(RESULT_NETWORK_ERROR);
        }
    }

    @Override
    public void onPostExecute(TaskResponse response) {
        if(taskCallback == null)
            return;

        switch (response.getResult()){
            case RESULT_OK:
                taskCallback.onSMSCodeSend(response.getSmsCode());
                break;
            case RESULT_SMS_CODE_SENT_ERROR:
                taskCallback.onSMSCodeError();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onSMSCodeNetworkError();
                break;
        }
    }

    public interface Callback{
        void onSMSCodeSend(String code);
        void onSMSCodeError();
        void onSMSCodeNetworkError();
    }

    /**
     * A non-static inner class, so each instance is tied to the task that created it. smsCode
     * stays null unless the two-argument constructor is used, and only the success path uses it.
     */
    public class TaskResponse{

        private int result;
        private String smsCode;

        public TaskResponse(int result) {
            this.result = result;
        }

        public TaskResponse(int result, String smsCode){
            this.result = result;
            this.smsCode=smsCode;
        }

        public int getResult(){
            return this.result;
        }

        public String getSmsCode(){
            return this.smsCode;
        }

    }
}
