package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.task.ChangePasswordTask;

/**
 * @see Fragment
 */
public class ChangePasswordWorkerFragment extends Fragment {

  private static final String LOG_TAG = ChangePasswordWorkerFragment.class.getSimpleName();
  private ChangePasswordTask.Callback callback;
  private ChangePasswordTask changePasswordTask;

  /**
   * Pending fields hold a request made while detached. A non-empty old password selects the
   * old-password overload on replay; otherwise the validation-code overload is used.
   */
  private boolean operationPending = false;
  private String pendingEmail;
  private String pendingPassword;
  private String pendingValidationCode;
  private String pendingOldPassword;

  /**
   * newInstance method
   *
   * @return A new instance of fragment ChangePasswordWorkerFragment.
   */
  public static ChangePasswordWorkerFragment newInstance() {
    return new ChangePasswordWorkerFragment();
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
      callback = (ChangePasswordTask.Callback) activity;
      if (changePasswordTask != null) {
        changePasswordTask.setCallback(callback);
      }
    } catch (ClassCastException e) {
      // Rethrown naming the activity and the required interface so the failed cast is easy to
      // trace.
      throw new ClassCastException("Activity " + activity.getClass().getSimpleName()
          + " must implement " + ChangePasswordTask.Callback.class.getSimpleName());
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
      // A null or empty old password means the stored request came from the validation-code
      // overload.
      if(pendingOldPassword == null || pendingOldPassword.isEmpty()) {
        requestChangePassword(pendingEmail, pendingPassword, pendingValidationCode);
      }else {
        requestChangePassword(pendingOldPassword, pendingPassword);
      }
      // Every pending field is cleared after the replay so a later detached request does not mix
      // with old values.
      pendingEmail = null;
      pendingPassword = null;
      pendingValidationCode = null;
      pendingOldPassword = null;
      operationPending = false;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Clear the callback to avoid memory leaks.
    callback = null;
  }

  /**
   * Request password change with a validation code
   */
  public void requestChangePassword(String email, String password, String validationCode) {
    // Starting a new change cancels any running one, so only the latest request reports back.
    if(changePasswordTask != null && changePasswordTask.getStatus() == AsyncTask.Status.RUNNING) {
      changePasswordTask.cancel(true);
    }
    // Without an attached activity there is no context for the task; the request is stored and
    // replayed in onActivityCreated.
    if(isAdded() && getActivity() != null) {
      changePasswordTask = new ChangePasswordTask(email, password, validationCode, callback,
          getContext());
      changePasswordTask.execute();
    } else {
      operationPending = true;
      pendingEmail = email;
      pendingPassword = password;
      pendingValidationCode = validationCode;
    }
  }  /**
   * Request password change with the old password
   */
  public void requestChangePassword(String oldPassword, String password) {
    // Both overloads share one task field, so a running change from either overload is cancelled
    // here.
    if(changePasswordTask != null && changePasswordTask.getStatus() == AsyncTask.Status.RUNNING) {
      System.out.println("Cancelando");
      changePasswordTask.cancel(true);
    }
    System.out.println(" oldPassword");
    if(isAdded() && getActivity() != null) {
      System.out.println(" oldPassword");
      // The old-password overload carries no validation code, so none is passed to the task.
      changePasswordTask = new ChangePasswordTask(oldPassword, password, callback,
          getContext(), null);
      changePasswordTask.execute();
    } else {
      operationPending = true;

      pendingOldPassword = oldPassword;
      pendingPassword = password;
    }
  }
}
