/*
 * Reports a loyalty card deletion through a Callback. doInBackground does no work with the card
 * and returns RESULT_OK. When a callback is set, onPostExecute therefore calls onCardDeleteSuccess
 * on the main thread.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.zenvenor.sorianamovil.model.LoyaltyCard;

public class DeleteLoyaltyCardTask extends AsyncTask<Void, Void, Integer> {
    private static final String LOG_TAG = DeleteLoyaltyCardTask.class.getSimpleName();
    private static final int RESULT_OK = 1;
    private static final int RESULT_DELETE_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private Callback taskCallback;
    private LoyaltyCard loyaltyCard;
    private Context context;

    public DeleteLoyaltyCardTask(LoyaltyCard loyaltyCard, Callback callback, Context context) {
        this.loyaltyCard = loyaltyCard;
        this.taskCallback = callback;
        this.context = context;
    }

    /**
     * Replacing the callback before completion changes the receiver; null makes onPostExecute
     * return without calling anything.
     */
    public void setCallback(Callback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        return RESULT_OK;
    }

    @Override
    public void onPostExecute(Integer result) {
        if (taskCallback == null) {
            return;
        }

        switch (result) {
            case RESULT_OK:
                taskCallback.onCardDeleteSuccess();
                break;
            case RESULT_DELETE_ERROR:
                this.taskCallback.onCardDeleteError();
                break;
            case RESULT_NETWORK_ERROR:
                taskCallback.onCardDeleteNetworkError();
                break;
        }
    }

    /**
     * The error callbacks take no message, unlike DeleteCreditCardTask.Callback.
     */
    public interface Callback {
        void onCardDeleteSuccess();
        void onCardDeleteError();
        void onCardDeleteNetworkError();
    }
}
