/*
 * Keeps a card payment request alive while its activity is recreated. setRetainInstance keeps this
 * fragment and its fields across configuration changes. A call to requestCardPayment while the
 * fragment is not attached stores the card, amount and phone and raises a flag. onActivityCreated
 * then replays the stored request once and clears the flag.
 */
package com.zenvenor.sorianamovil.fragment.worker;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.model.CreditCard;

/**
 * @see Fragment
 */
public class CreditCardPaymentWorkerFragment extends Fragment {

  private static final String LOG_TAG = CreditCardPaymentWorkerFragment.class.getSimpleName();
  /**
   * True only from a deferred request until its replay in onActivityCreated.
   */
  private boolean operationPending = false;
  private CreditCard pendingCard;
  private String pendingPhone;
  private int pendingPayment;

  /**
   * newInstance method
   *
   * @return A new instance of fragment CreditCardPaymentWorkerFragment.
   */
  public static CreditCardPaymentWorkerFragment newInstance() {
    return new CreditCardPaymentWorkerFragment();
  }

  /**
   * Fragment life cycle
   *
   * @param activity
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set this flag so onDestroy() won't be called
    setRetainInstance(true);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if(operationPending) {
      requestCardPayment(pendingCard, pendingPayment, pendingPhone);
      // The stored values are passed on before they are cleared; pendingPayment is an int, so it
      // keeps its value until the next deferred request overwrites it.
      pendingCard = null;
      pendingPhone = null;
      operationPending = false;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  /**
   * Request payment
   */
  public void requestCardPayment(CreditCard card, int payment, String phone) {
    // Only when the fragment is added and has an activity is the request taken as ready; otherwise
    // it is stored for replay.
    if(isAdded() && getActivity() != null) {
    } else {
      operationPending = true;
      pendingCard = card;
      pendingPhone = phone;
      pendingPayment = payment;
    }
  }
}
