package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.task.DeleteLoyaltyCardTask;

/**
 * @see Fragment
 */
public class DeleteLoyaltyCardWorkerFragment extends Fragment {

  private static final String LOG_TAG = DeleteLoyaltyCardWorkerFragment.class.getSimpleName();
  private DeleteLoyaltyCardTask cardDeleteTask;
  /**
   * Result receiver, taken from the activity on attach and cleared on detach.
   */
  private DeleteLoyaltyCardTask.Callback callback;

  /**
   * True when a delete was requested while detached; pendingCard then holds the card to delete.
   */
  private boolean operationPending = false;

  private LoyaltyCard pendingCard;

  /**
   * newInstance method
   * @return A new instance of fragment DeleteLoyaltyCardWorkerFragment.
   */
  public static DeleteLoyaltyCardWorkerFragment newInstance() {
    return new DeleteLoyaltyCardWorkerFragment();
  }

  /**
   * Fragment life cycle
   * @param activity
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This makes sure that the container activity has implemented
    // the callback interface. If not, it throws an exception
    try {
      callback = (DeleteLoyaltyCardTask.Callback) activity;
      if (cardDeleteTask != null) {
        cardDeleteTask.setCallback(callback);
      }
    } catch (ClassCastException e) {
      // Rethrown naming the activity and the required interface so the failed cast is easy to
      // trace.
      throw new ClassCastException("Activity " + activity.getClass().getSimpleName()
          + " must implement " + DeleteLoyaltyCardTask.Callback.class.getSimpleName());
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set this flag so onDestroy() won't be called
    setRetainInstance(true);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if(operationPending) {
      // Replays the stored delete now that an activity is attached, then clears the stored card
      // and the flag.
      requestCardDelete(pendingCard);
      pendingCard = null;
      operationPending = false;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clear the callback to avoid memory leaks.
    callback = null;
  }

  /**
   * Request for card delete
   */
  public void requestCardDelete(LoyaltyCard card) {
    // Only one delete task runs at a time; a running one is cancelled first.
    if(cardDeleteTask != null && cardDeleteTask.getStatus() == AsyncTask.Status.RUNNING) {
      cardDeleteTask.cancel(true);
    }
    // The task needs a context, which is only available while the fragment is attached to an
    // activity.
    if(isAdded() && getActivity() != null) {
      cardDeleteTask = new DeleteLoyaltyCardTask(card, callback, getContext());
      cardDeleteTask.execute();
    } else {
      operationPending = true;
      pendingCard = card;
    }
  }
}
