/*
 * Declares the binding type for the activity_pay_personal_credit layout. It exposes the toolbar
 * binding, payment spinner and balance text as fields, holds the presenter and state variables,
 * and provides the static factories that create or attach it. The inflate and bind overloads all
 * defer to ViewDataBinding with this layout id. ActivityPayPersonalCreditBindingImpl supplies the
 * setters and the binding logic.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.PayPersonalCreditActivity;

/**
 * Binding for the personal-credit payment screen: toolbar, payment method spinner and the debt
 * text, with the loading state.
 */
public abstract class ActivityPayPersonalCreditBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout, kept so callers can reach the toolbar's own views.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final AppCompatSpinner spinnerRechargePaymentMethod;

  @NonNull
  public final TextView txtSaldoPersonalCredit;

  @Bindable
  protected PayPersonalCreditActivity mPresenter;

  /**
   * Boxed so it can be null; the subclass turns it into a number that picks which container is
   * visible.
   */
  @Bindable
  protected Integer mState;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityPayPersonalCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultToolbarBinding included,
      AppCompatSpinner spinnerRechargePaymentMethod,
      TextView txtSaldoPersonalCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.spinnerRechargePaymentMethod = spinnerRechargePaymentMethod;
    this.txtSaldoPersonalCredit = txtSaldoPersonalCredit;
  }

  public abstract void setPresenter(@Nullable PayPersonalCreditActivity presenter);

  @Nullable
  public PayPersonalCreditActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return mState;
  }

  /**
   * Uses the default binding component held by DataBindingUtil.
   */
  @NonNull
  public static ActivityPayPersonalCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_pay_personal_credit and returns its binding; attachToRoot decides whether
   * the new view is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityPayPersonalCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayPersonalCreditBinding>inflateInternal(inflater, R.layout.activity_pay_personal_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayPersonalCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPersonalCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<ActivityPayPersonalCreditBinding>inflateInternal(inflater, R.layout.activity_pay_personal_credit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPayPersonalCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPersonalCreditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayPersonalCreditBinding)bind(component, view, R.layout.activity_pay_personal_credit);
  }
}
