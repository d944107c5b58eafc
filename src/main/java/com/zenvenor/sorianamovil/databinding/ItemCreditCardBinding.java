/*
 * Binds the credit card item layout to a CreditCard and a PaymentMethodsAdapter presenter. It
 * exposes txtCreditCardNumber as a field and keeps both bindable variables for a subclass whose
 * setters record changes and request a rebind. The inflate overloads load
 * R.layout.item_credit_card, and bind wraps a view already inflated from that layout.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter;
import com.zenvenor.sorianamovil.model.CreditCard;

public abstract class ItemCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCreditCardNumber;

  /**
   * Read through getPresenter and written only through the subclass setter, so each change is
   * notified.
   */
  @Bindable
  protected PaymentMethodsAdapter mPresenter;

  @Bindable
  protected CreditCard mCreditCard;

  /**
   * txtCreditCardNumber comes from the subclass's mapped view array. The superclass tracks
   * _localFieldCount observable fields, and the subclass gives 0.
   */
  protected ItemCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCreditCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCreditCardNumber = txtCreditCardNumber;
  }

  public abstract void setPresenter(@Nullable PaymentMethodsAdapter presenter);

  @Nullable
  public PaymentMethodsAdapter getPresenter() {
    return mPresenter;
  }

  public abstract void setCreditCard(@Nullable CreditCard creditCard);

  @Nullable
  public CreditCard getCreditCard() {
    return mCreditCard;
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, and the deprecated
    // forms pass the given one through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, null, false, component);
  }

  @NonNull
  public static ItemCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_credit_card.
    return (ItemCreditCardBinding)bind(component, view, R.layout.item_credit_card);
  }
}
