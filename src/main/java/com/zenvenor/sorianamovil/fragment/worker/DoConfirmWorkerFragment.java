package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.DoConfirmTask;

/**
 * @see Fragment
 */
public class DoConfirmWorkerFragment extends Fragment {

  private static final String LOG_TAG = DoConfirmWorkerFragment.class.getSimpleName();
  private DoConfirmTask confirmTask;
  private DoConfirmTask.TaskCallback callback;

  private boolean operationPending = false;
  /**
   * Both folios are stored on every request, not only when detached, and are cleared after a
   * replay.
   */
  private String pendingFolioXius;
  private String pendingFolioMit;

  /**
   * newInstance method
   * @return A new instance of fragment DoConfirmWorkerFragment.
   */
  public static DoConfirmWorkerFragment newInstance() {
    return new DoConfirmWorkerFragment();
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
      callback = (DoConfirmTask.TaskCallback) activity;
      if (confirmTask != null) {
        confirmTask.setCallback(callback);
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
      // Replays the stored confirmation now that an activity is attached.
      requestConfirm(pendingFolioXius,pendingFolioMit);
      pendingFolioXius = null;
      pendingFolioMit = null;
      operationPending = false;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clear the callback to avoid memory leaks.
    callback = null;
  }

  /**
   * Request confirmation
   */
  public void requestConfirm(String folioXius,String folioMit) {
    // Only one confirmation runs at a time; a running one is cancelled before the next starts.
    if(confirmTask != null && confirmTask.getStatus() == AsyncTask.Status.RUNNING) {
      confirmTask.cancel(true);
    }
    // Storing the folios before the attached check means the detached branch only needs to set the
    // flag.
    this.pendingFolioXius = folioXius;
    this.pendingFolioMit = folioMit;

    if(isAdded() && getActivity() != null) {
      confirmTask = new DoConfirmTask(pendingFolioXius,pendingFolioMit ,getContext(), callback);
      // Runs on the thread pool so it is not queued behind other AsyncTasks on the default serial
      // executor.
      confirmTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      operationPending = true;
    }
  }
}
