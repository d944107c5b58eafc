package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.DoPayPersonalCreditTask;

/**
 * @see Fragment
 */
public class DoPayPersonalCreditWorkerFragment extends Fragment {

  private static final String LOG_TAG = DoPayPersonalCreditWorkerFragment.class.getSimpleName();
  private DoPayPersonalCreditTask rechargeTask;
  private DoPayPersonalCreditTask.TaskCallback callback;

  private boolean operationPending = false;
  private String pendingPhone;
  private Double pendingPayment;
  /**
   * Card token and session id are stored only for a detached request and passed along on replay.
   */
  private String tokenCard;
  private String sessionId;

  /**
   * newInstance method
   * @return A new instance of fragment DoPayPersonalCreditWorkerFragment.
   */
  public static DoPayPersonalCreditWorkerFragment newInstance() {
    return new DoPayPersonalCreditWorkerFragment();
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
      callback = (DoPayPersonalCreditTask.TaskCallback) activity;
      if (rechargeTask != null) {
        rechargeTask.setCallback(callback);
      }
    } catch(ClassCastException e) {
      throw new ClassCastException("Activity " + activity.getClass().getSimpleName()
          + " must implement ");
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
      // Replays the stored payment with its token and session id now that an activity is attached;
      // only the phone is reset afterwards.
      requestRecharge(pendingPayment,pendingPhone,tokenCard,sessionId);
      pendingPhone = null;
      operationPending = false;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clear the callback to avoid memory leaks.
    callback = null;
  }

  /**
   * Request payment
   */
  public void requestRecharge(Double payment, String phone,String token,String sessionId) {
    // Only one payment task runs at a time; a running one is cancelled before another starts.
    if(rechargeTask != null && rechargeTask.getStatus() == AsyncTask.Status.RUNNING) {
      rechargeTask.cancel(true);
    }
    if(isAdded() && getActivity() != null) {
      rechargeTask = new DoPayPersonalCreditTask(payment, phone, token, sessionId, getContext(), callback);
      // Runs on the thread pool so it is not queued behind other AsyncTasks on the default serial
      // executor.
      rechargeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      // All four values are kept so the replay sends the same payment as the original request.
      operationPending = true;
      pendingPhone = phone;
      pendingPayment = payment;
      this.tokenCard=token;
      this.sessionId=sessionId;
    }
  }
}
