/*
 * Deletes a saved payment card. It builds a DeleteCardRequest from the card object's id and the
 * session user's telephone, posts it through deleteCardOpenPay, and turns the reply into one of
 * three codes. A rejected deletion keeps the server's message in error, which onPostExecute hands
 * to onCardDeleteError on the main thread.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.net.CreditCardObj;
import com.zenvenor.sorianamovil.model.net.DeleteCardRequest;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteCreditCardTask extends AsyncTask<Void, Void, Integer> {
    private static final String LOG_TAG = DeleteCreditCardTask.class.getSimpleName();
    private static final int RESULT_OK = 1;
    private static final int RESULT_DELETE_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private Callback taskCallback;
    private long cardId;
    private CreditCardObj creditCardObjInfo;
    private String error;
    private Context context;

    /**
     * The request uses creditCardObjInfo.getId(), not cardId; a null creditCardObjInfo throws in
     * doInBackground and is reported as a network error.
     */
    public DeleteCreditCardTask(long cardId, CreditCardObj creditCardObjInfo, Callback callback, Context context) {
        this.cardId = cardId;
        this.creditCardObjInfo = creditCardObjInfo;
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
            CurrentSessionHelper currentSessionHelper = CurrentSessionHelper.getInstance(context);
            UserInfo userInfo = currentSessionHelper.getUserInformation();

            DeleteCardRequest deleteCard=new DeleteCardRequest(creditCardObjInfo.getId(),userInfo.getTelephone());
            Gson gson = new Gson();
            String json = gson.toJson(deleteCard);
            Call<BaseResponse> call = apiInterfaceInstance.deleteCardOpenPay(RequestBody.create(MediaType.parse("application/json"), json));

            Response<BaseResponse> response = call.execute();
            if(response.isSuccessful()) {
                    if(response.body().isSuccess()) {
                        return RESULT_OK;
                    } else {
                        // If the body's message is null, toString() throws and the outcome becomes
                        // RESULT_NETWORK_ERROR instead.
                        error=response.body().getMessage().toString();
                        return RESULT_DELETE_ERROR;
                    }
            } else {
                // A non-2xx reply leaves error null, so onCardDeleteError receives null.
                return RESULT_DELETE_ERROR;
            }
        } catch(Exception ex) {
            // Any exception, including a missing session user or a null body, is reported as a
            // network error.
            return RESULT_NETWORK_ERROR;
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        if (taskCallback == null) {
            return;
        }

        // doInBackground returns only these three codes, so one callback method runs when a
        // callback is set.
        switch (result) {
            case RESULT_OK:
                taskCallback.onCardDeleteSuccess();
                break;
            case RESULT_DELETE_ERROR:
                this.taskCallback.onCardDeleteError(error);
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onCardDeleteNetworkError();
                break;
        }
    }

    public interface Callback {
        void onCardDeleteSuccess();
        void onCardDeleteError(String message);
        void onCardDeleteNetworkError();
    }
}
