package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.CancelSuscriptionTask;

/**
 * @see Fragment
 */
public class CancelSuscriptionWorkFrag extends Fragment {

  private static final String LOG_TAG = CancelSuscriptionWorkFrag.class.getSimpleName();
  /**
   * Receiver of task results. It is set when attached, replaced when a child fragment attaches,
   * and cleared on detach.
   */
  private CancelSuscriptionTask.TaskCallback callback;
  private CancelSuscriptionTask rechargePlanTask;

  /**
   * True when a cancellation was requested while no activity was attached; openPayId then holds
   * the id to replay in onActivityCreated.
   */
  private boolean operationPending = false;
  private String openPayId;

  /**
   * newInstance method
   * @return A new instance of fragment CancelSuscriptionWorkFrag.
   */
  public static CancelSuscriptionWorkFrag newInstance() {
    return new CancelSuscriptionWorkFrag();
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
      callback = (CancelSuscriptionTask.TaskCallback) activity;
      if (rechargePlanTask != null) {
        rechargePlanTask.setCallback(callback);
      }
    } catch (ClassCastException e) {
      // Rethrown with the activity name so the failed cast is easy to trace in the crash.
      throw new ClassCastException("Activity " + activity.getClass().getSimpleName()
          + " must implement ");
    }
  }

  @Override public void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);
    // This makes sure that the attached fragment has implemented
    // the callback interface. If not, it throws an exception
    try {
      // A child fragment that attaches becomes the result receiver in place of the activity.
      callback = (CancelSuscriptionTask.TaskCallback) childFragment;
    } catch (ClassCastException e) {
      throw new ClassCastException("Activity " + childFragment.getClass().getSimpleName()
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
      System.out.println("Se quedo pendiente");
      // Replays the stored request now that an activity is attached. The flag is cleared after the
      // call, which would set it again only if still detached.
      requestRechargePlan(openPayId);
      operationPending = false;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clear the callback to avoid memory leaks.
    callback = null;
  }

  /**
   * Request subscription cancellation
   */
  public void requestRechargePlan(String openPayId) {
    // Only one cancellation task runs at a time; a running one is cancelled before another starts.
    if(rechargePlanTask != null && rechargePlanTask.getStatus() == AsyncTask.Status.RUNNING) {
      rechargePlanTask.cancel(true);
    }
    if(isAdded() && getActivity() != null) {
      rechargePlanTask = new CancelSuscriptionTask(openPayId, getContext(), callback);
      // Runs on the thread pool so it is not queued behind other AsyncTasks on the default serial
      // executor.
      rechargePlanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      operationPending = true;
      this.openPayId = openPayId;
    }
  }
}
