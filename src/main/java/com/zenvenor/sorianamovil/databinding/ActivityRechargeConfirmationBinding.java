/*
 * Declares the typed view handles and bindable values for the recharge confirmation layout, plus
 * the static entry points that inflate that layout or attach to one already inflated. Callers
 * obtain an instance through inflate or bind and then pass in the amount, payment kind, phone
 * number, card details, points and presenter through the setters. The concrete subclass turns each
 * set into a refresh of the matching views. Each getter only returns what its setter last stored,
 * so it reads null until that setter runs. The two check boxes and the toolbar binding are public
 * final fields fixed at construction, not bindable values.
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
import com.zenvenor.sorianamovil.activity.RechargeConfirmationActivity;
import com.zenvenor.sorianamovil.model.PhoneNumber;

/**
 * Binding for the recharge confirmation screen: the two accept check boxes (card or points) and
 * the included toolbar.
 */
public abstract class ActivityRechargeConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkCreditCardAccept;

  @NonNull
  public final CheckBox checkLoyaltyCardAccept;

  @NonNull
  public final DefaultToolbarBinding included;

  @Bindable
  protected String mAmount;

  @Bindable
  protected String mCreditCardName;

  /**
   * Boxed, so it can be null; the subclass unboxes null as false, which shows the loyalty accept
   * row rather than the card one.
   */
  @Bindable
  protected Boolean mIsCreditCardPayment;

  @Bindable
  protected PhoneNumber mPhoneNumber;

  @Bindable
  protected String mPointsToRemove;

  @Bindable
  protected RechargeConfirmationActivity mPresenter;

  @Bindable
  protected String mRewardsCardNumber;

  /**
   * _localFieldCount is the number of observed child slots; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityRechargeConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkCreditCardAccept,
      CheckBox checkLoyaltyCardAccept,
      DefaultToolbarBinding included) {
    // The superclass must be set up before the view fields are assigned, because Java requires
    // super() to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCreditCardAccept = checkCreditCardAccept;
    this.checkLoyaltyCardAccept = checkLoyaltyCardAccept;
    this.included = included;
  }

  /**
   * Setters are abstract so the implementation can record which views the new value affects before
   * it asks for a rebind.
   */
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

  public abstract void setIsCreditCardPayment(@Nullable Boolean isCreditCardPayment);

  @Nullable
  public Boolean getIsCreditCardPayment() {
    return mIsCreditCardPayment;
  }

  public abstract void setPhoneNumber(@Nullable PhoneNumber phoneNumber);

  @Nullable
  public PhoneNumber getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setPointsToRemove(@Nullable String pointsToRemove);

  @Nullable
  public String getPointsToRemove() {
    return mPointsToRemove;
  }

  public abstract void setPresenter(@Nullable RechargeConfirmationActivity presenter);

  @Nullable
  public RechargeConfirmationActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setRewardsCardNumber(@Nullable String rewardsCardNumber);

  @Nullable
  public String getRewardsCardNumber() {
    return mRewardsCardNumber;
  }

  /**
   * Follows the LayoutInflater rule: root supplies layout parameters, and attachToRoot decides
   * whether the inflated view is added to root.
   */
  @NonNull
  public static ActivityRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no component has to be passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeConfirmationBinding>inflateInternal(inflater, R.layout.activity_recharge_confirmation, root, attachToRoot, component);
  }

  /**
   * Without a parent the inflated view is never attached, and the caller adds it to a window or
   * container itself.
   */
  @NonNull
  public static ActivityRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeConfirmationBinding>inflateInternal(inflater, R.layout.activity_recharge_confirmation, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_recharge_confirmation, using the default
   * component.
   */
  public static ActivityRechargeConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed selects this binding type.
    return (ActivityRechargeConfirmationBinding)bind(component, view, R.layout.activity_recharge_confirmation);
  }
}
