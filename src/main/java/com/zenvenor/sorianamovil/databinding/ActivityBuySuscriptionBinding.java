/*
 * Declares the public view fields and bindable variables for the subscription purchase screen, and
 * the static factories that build it from the activity_buy_suscription layout. A caller gets an
 * instance from inflate or bind, then supplies the presenter, state and item through the abstract
 * setters, which a concrete subclass must implement. The getters return the stored fields, which
 * stay null until set. The included toolbar is exposed as its own DefaultToolbarBinding.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.BuySuscriptionActivity;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

public abstract class ActivityBuySuscriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final ScrollView layoutRechargeForm;

  @NonNull
  public final LinearLayout layoutWorkingEmpty;

  @NonNull
  public final AppCompatSpinner spinnerModule;

  @NonNull
  public final AppCompatSpinner spinnerRechargeNumber;

  @NonNull
  public final AppCompatSpinner spinnerRechargePaymentMethod;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTypePlan;

  @NonNull
  public final FrameLayout viewContinueButton;

  @Bindable
  protected BuySuscriptionActivity mPresenter;

  @Bindable
  protected Integer mState;

  @Bindable
  protected SuscriptionPlan mItem;

  /**
   * Stores the views passed in as final public fields, so each reference stays fixed for the life
   * of the binding; _localFieldCount goes straight to the base class.
   */
  protected ActivityBuySuscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuy, LinearLayout content, DefaultToolbarBinding included, FrameLayout layoutProgress,
      ScrollView layoutRechargeForm, LinearLayout layoutWorkingEmpty, AppCompatSpinner spinnerModule,
      AppCompatSpinner spinnerRechargeNumber, AppCompatSpinner spinnerRechargePaymentMethod,
      TextView txtTitle, TextView txtTypePlan, FrameLayout viewContinueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.content = content;
    this.included = included;
    this.layoutProgress = layoutProgress;
    this.layoutRechargeForm = layoutRechargeForm;
    this.layoutWorkingEmpty = layoutWorkingEmpty;
    this.spinnerModule = spinnerModule;
    this.spinnerRechargeNumber = spinnerRechargeNumber;
    this.spinnerRechargePaymentMethod = spinnerRechargePaymentMethod;
    this.txtTitle = txtTitle;
    this.txtTypePlan = txtTypePlan;
    this.viewContinueButton = viewContinueButton;
  }

  /**
   * Each abstract setter is where a subclass records the new value and schedules the views to
   * refresh.
   */
  public abstract void setPresenter(@Nullable BuySuscriptionActivity presenter);

  @Nullable
  public BuySuscriptionActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return mState;
  }

  public abstract void setItem(@Nullable SuscriptionPlan item);

  @Nullable
  public SuscriptionPlan getItem() {
    return mItem;
  }

  /**
   * Uses the default component registered with DataBindingUtil, delegating to the deprecated
   * overload that takes it explicitly.
   */
  @NonNull
  public static ActivityBuySuscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuySuscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuySuscriptionBinding>inflateInternal(inflater, R.layout.activity_buy_suscription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching to one, through the component overload below.
   */
  @NonNull
  public static ActivityBuySuscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuySuscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuySuscriptionBinding>inflateInternal(inflater, R.layout.activity_buy_suscription, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; the result of the base bind call
   * is cast to this type.
   */
  public static ActivityBuySuscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuySuscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBuySuscriptionBinding)bind(component, view, R.layout.activity_buy_suscription);
  }
}
