package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.task.DeletePhoneTask;

/**
 * @see Fragment
 */
public class DeletePhoneWorkerFragment extends Fragment {

  private static final String LOG_TAG = DeletePhoneWorkerFragment.class.getSimpleName();
  /**
   * Holds the last started delete task; a running one is cancelled before a new one starts.
   */
  private DeletePhoneTask phoneRegisterTask;
  private DeletePhoneTask.Callback callback;
  /**
   * True when a delete was requested while detached; pendingPhone then holds the number to delete.
   */
  private boolean operationPending = false;
  private PhoneNumber pendingPhone;

  /**
   * newInstance method
   *
   * @return A new instance of fragment DeletePhoneWorkerFragment.
   */
  public static DeletePhoneWorkerFragment newInstance() {
    return new DeletePhoneWorkerFragment();
  }

  /**
   * Fragment life cycle
   *
   * @param activity
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This makes sure that the container activity has implemented
    // the callback interface. If not, it throws an exception
    try {
      callback = (DeletePhoneTask.Callback) activity;
      if (phoneRegisterTask != null) {
        phoneRegisterTask.setCallback(callback);
      }
    } catch(ClassCastException e) {
      // Rethrown naming the activity and the required interface so the failed cast is easy to
      // trace.
      throw new ClassCastException("Activity " + activity.getClass().getSimpleName()
          + " must implement " + DeletePhoneTask.Callback.class.getSimpleName());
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
      // Replays the stored delete with the now attached activity, then clears the stored phone and
      // the flag.
      requestPhoneDelete(pendingPhone);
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
   * Request phone delete
   */
  public void requestPhoneDelete(PhoneNumber phone) {
    if(phoneRegisterTask != null && phoneRegisterTask.getStatus() == AsyncTask.Status.RUNNING) {
      phoneRegisterTask.cancel(true);
    }
    // Without an attached activity there is no context for the task, so the phone is stored for
    // replay instead.
    if(isAdded() && getActivity() != null) {
      phoneRegisterTask = new DeletePhoneTask(phone, callback, getContext());
      phoneRegisterTask.execute();
    } else {
      operationPending = true;
      pendingPhone = phone;
    }
  }
}
