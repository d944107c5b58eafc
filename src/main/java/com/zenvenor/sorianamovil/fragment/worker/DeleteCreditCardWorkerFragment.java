package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.net.CreditCardObj;
import com.zenvenor.sorianamovil.task.DeleteCreditCardTask;

public class DeleteCreditCardWorkerFragment extends Fragment {
    /**
     * Holds the last started deletion; a running one is cancelled before a new one starts.
     */
    private DeleteCreditCardTask deleteCreditCardTask;
    private DeleteCreditCardTask.Callback callback;
    /**
     * True when a deletion was requested while detached; the card id and provider info are then
     * kept for replay.
     */
    private boolean operationPending = false;
    private CreditCardObj creditCardObjInfo;
    private long pendingCardId;

    /**
     * newInstance method
     * @return A new instance of DeleteCreditCardWorkerFragment.
     */
    public static DeleteCreditCardWorkerFragment newInstance() {
        return new DeleteCreditCardWorkerFragment();
    }

    //region Fragment life cycle
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set this flag so onDestroy() won't be called
        setRetainInstance(true);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            callback = (DeleteCreditCardTask.Callback) activity;
            if (deleteCreditCardTask != null) {
                deleteCreditCardTask.setCallback(callback);
            }
        } catch (ClassCastException e) {
            // Rethrown naming the activity and the required interface so the failed cast is easy
            // to trace.
            throw new ClassCastException("Activity " + activity.getClass().getSimpleName()
                    + " must implement " + DeleteCreditCardTask.Callback.class.getSimpleName());
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(operationPending){
            // Replays the stored deletion now that an activity is attached.
            requestDeleteCard(pendingCardId, creditCardObjInfo);
            // The card id is reset to -1 after replay; creditCardObjInfo keeps its reference.
            pendingCardId = -1;
            operationPending = false;
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        // Clear the callback to avoid memory leaks.
        callback = null;
    }
    //endregion

    /**
     * Delete a credit card
     * @param creditCardObjInfo provider information credit card
     * @param cardId card id that you want to delete
     */
    public void requestDeleteCard(long cardId, CreditCardObj creditCardObjInfo) {
        // Cancelling the running deletion first means only the latest request reports to the
        // callback.
        if(deleteCreditCardTask != null && deleteCreditCardTask.getStatus() == AsyncTask.Status.RUNNING){
            deleteCreditCardTask.cancel(true);
        }
        if(isAdded() && getActivity() != null){
            // This task receives the activity itself as its context.
            deleteCreditCardTask = new DeleteCreditCardTask(cardId, creditCardObjInfo, callback, getActivity());
            deleteCreditCardTask.execute();
        }else {
            operationPending = true;
            this.pendingCardId = cardId;
            this.creditCardObjInfo = creditCardObjInfo;
        }
    }
}
