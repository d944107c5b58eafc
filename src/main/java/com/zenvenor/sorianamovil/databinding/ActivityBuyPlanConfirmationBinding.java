/*
 * Declares the abstract binding for the plan-purchase confirmation layout. It holds the five views
 * the layout exposes and nine bindable variables with getters, and leaves every setter to a
 * concrete subclass. Static inflate and bind factories create or attach an instance for
 * R.layout.activity_buy_plan_confirmation. The non-deprecated overloads pass DataBindingUtil's
 * default component.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.BuyPlanConfirmationActivity;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.PlanModulo;

/**
 * Views are final and set once by the constructor; the variables are protected, so subclass
 * setters can store them before rebinding.
 */
public abstract class ActivityBuyPlanConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final CheckBox checkCreditCardAccept;

  @NonNull
  public final CheckBox checkLoyaltyCardAccept;

  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final TextView textViewPaymentWay;

  /**
   * Each bindable field starts null and is returned unchanged by its getter, so a value shows up
   * there only after a setter stores it.
   */
  @Bindable
  protected String mCreditCardName;

  @Bindable
  protected Boolean mIsCreditCardPayment;

  @Bindable
  protected PlanModulo mModule;

  @Bindable
  protected Boolean mNumberHasLoyaltyCard;

  @Bindable
  protected PhoneNumber mPhoneNumber;

  @Bindable
  protected String mPlan;

  @Bindable
  protected String mPointsToRemove;

  @Bindable
  protected BuyPlanConfirmationActivity mPresenter;

  @Bindable
  protected String mRewardsCardNumber;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its set of observed fields; the views
   * are stored as given, without null checks.
   */
  protected ActivityBuyPlanConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTxt, CheckBox checkCreditCardAccept,
      CheckBox checkLoyaltyCardAccept, DefaultToolbarBinding included, TextView textViewPaymentWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTxt = amountTxt;
    this.checkCreditCardAccept = checkCreditCardAccept;
    this.checkLoyaltyCardAccept = checkLoyaltyCardAccept;
    this.included = included;
    this.textViewPaymentWay = textViewPaymentWay;
  }

  /**
   * Setters are abstract; the getter beside each one only returns the protected field, with no
   * fallback when it is null.
   */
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

  public abstract void setModule(@Nullable PlanModulo module);

  @Nullable
  public PlanModulo getModule() {
    return mModule;
  }

  public abstract void setNumberHasLoyaltyCard(@Nullable Boolean numberHasLoyaltyCard);

  @Nullable
  public Boolean getNumberHasLoyaltyCard() {
    return mNumberHasLoyaltyCard;
  }

  public abstract void setPhoneNumber(@Nullable PhoneNumber phoneNumber);

  @Nullable
  public PhoneNumber getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setPlan(@Nullable String plan);

  @Nullable
  public String getPlan() {
    return mPlan;
  }

  public abstract void setPointsToRemove(@Nullable String pointsToRemove);

  @Nullable
  public String getPointsToRemove() {
    return mPointsToRemove;
  }

  public abstract void setPresenter(@Nullable BuyPlanConfirmationActivity presenter);

  @Nullable
  public BuyPlanConfirmationActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setRewardsCardNumber(@Nullable String rewardsCardNumber);

  @Nullable
  public String getRewardsCardNumber() {
    return mRewardsCardNumber;
  }

  @NonNull
  public static ActivityBuyPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component configured through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to ensure your variables are properly configured for data-binding.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the confirmation layout into root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<ActivityBuyPlanConfirmationBinding>inflateInternal(inflater, R.layout.activity_buy_plan_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} to ensure your variables are properly configured for data-binding.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the layout detached, so no parent layout
    // parameters are applied.
    return ViewDataBinding.<ActivityBuyPlanConfirmationBinding>inflateInternal(inflater, R.layout.activity_buy_plan_confirmation, null, false, component);
  }

  @NonNull
  public static ActivityBuyPlanConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} to ensure your variables are properly configured for data-binding.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyPlanConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of the confirmation layout and casts the result to this type.
    return (ActivityBuyPlanConfirmationBinding)bind(component, view, R.layout.activity_buy_plan_confirmation);
  }
}
