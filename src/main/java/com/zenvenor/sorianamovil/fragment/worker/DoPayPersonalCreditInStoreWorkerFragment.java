package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.DoPayPersonalCreditInStoreTask;

/**
 * @see Fragment
 */
public class DoPayPersonalCreditInStoreWorkerFragment extends Fragment {

  private static final String LOG_TAG = DoPayPersonalCreditInStoreWorkerFragment.class.getSimpleName();
  private DoPayPersonalCreditInStoreTask rechargeTask;
  private DoPayPersonalCreditInStoreTask.TaskCallback callback;

  private boolean operationPending = false;
  private String pendingPhone;
  /**
   * A boxed Double, so a null payment passes through to the task unchanged.
   */
  private Double pendingPayment;

  /**
   * newInstance method
   * @return A new instance of fragment DoPayPersonalCreditInStoreWorkerFragment.
   */
  public static DoPayPersonalCreditInStoreWorkerFragment newInstance() {
    return new DoPayPersonalCreditInStoreWorkerFragment();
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
      callback = (DoPayPersonalCreditInStoreTask.TaskCallback) activity;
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
      // Replays the stored payment; afterwards only the phone is reset, and pendingPayment keeps
      // its last value.
      requestRecharge(pendingPayment,pendingPhone);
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
  public void requestRecharge(Double payment, String phone) {
    // Only one payment task runs at a time; a running one is cancelled before another starts.
    if(rechargeTask != null && rechargeTask.getStatus() == AsyncTask.Status.RUNNING) {
      rechargeTask.cancel(true);
    }
    if(isAdded() && getActivity() != null) {
      rechargeTask = new DoPayPersonalCreditInStoreTask(payment,phone,getContext(), callback);
      // Runs on the thread pool so it is not queued behind other AsyncTasks on the default serial
      // executor.
      rechargeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      // Without an attached activity the payment and phone are stored and sent from
      // onActivityCreated.
      operationPending = true;
      pendingPhone = phone;
      pendingPayment = payment;
    }
  }
}
