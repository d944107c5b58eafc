/*
 * Declares the binding type for the activity_pay_personal_credit_confirmation layout. It exposes
 * the accept check box and toolbar binding as fields, holds the amount, creditCardName and
 * presenter variables, and provides the static factories that create or attach it. Every inflate
 * and bind overload defers to ViewDataBinding with this layout id, and
 * ActivityPayPersonalCreditConfirmationBindingImpl supplies the setters and binding logic.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.PayPersonalCreditConfirmationActivity;

/**
 * Binding for the personal-credit payment confirmation: toolbar and accept check box, the method
 * and the amount.
 */
public abstract class ActivityPayPersonalCreditConfirmationBinding extends ViewDataBinding {
  /**
   * Found by id only; no expression in this layout writes to it.
   */
  @NonNull
  public final CheckBox checkCreditCardAccept;

  /**
   * Binding of the included toolbar layout.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  /**
   * Shown as given: the subclass writes this string to a text view unchanged.
   */
  @Bindable
  protected String mAmount;

  /**
   * Also written unchanged to its own text view.
   */
  @Bindable
  protected String mCreditCardName;

  /**
   * Read by the subclass at click time to receive the terms and pay clicks.
   */
  @Bindable
  protected PayPersonalCreditConfirmationActivity mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityPayPersonalCreditConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkCreditCardAccept,
      DefaultToolbarBinding included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCreditCardAccept = checkCreditCardAccept;
    this.included = included;
  }

  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setCreditCardName(@Nullable String creditCardName);

  @Nullable
  public String getCreditCardName() {
    return mCreditCardName;
  }

  public abstract void setPresenter(@Nullable PayPersonalCreditConfirmationActivity presenter);

  @Nullable
  public PayPersonalCreditConfirmationActivity getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component held by DataBindingUtil.
   */
  @NonNull
  public static ActivityPayPersonalCreditConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the confirmation layout; attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityPayPersonalCreditConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayPersonalCreditConfirmationBinding>inflateInternal(inflater, R.layout.activity_pay_personal_credit_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayPersonalCreditConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPersonalCreditConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the view.
    return ViewDataBinding.<ActivityPayPersonalCreditConfirmationBinding>inflateInternal(inflater, R.layout.activity_pay_personal_credit_confirmation, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPayPersonalCreditConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPersonalCreditConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayPersonalCreditConfirmationBinding)bind(component, view, R.layout.activity_pay_personal_credit_confirmation);
  }
}
