/*
 * Abstract binding for the buy-plan layout. It exposes the layout's views as final fields and
 * holds three bindable variables: the PlanModulo item, the BuyPlanActivity presenter and an
 * Integer state. Their setters are abstract and left to the implementing binding, while the
 * getters return the protected fields directly. The non-deprecated inflate and bind factories call
 * the deprecated overloads with the default binding component. Those overloads inflate
 * R.layout.activity_buy_plan or attach to an existing view built from that layout.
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
import com.zenvenor.sorianamovil.activity.BuyPlanActivity;
import com.zenvenor.sorianamovil.model.PlanModulo;

public abstract class ActivityBuyPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final LinearLayout content;

  /**
   * Binding of the toolbar layout included in this screen.
   */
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

  /**
   * The item, presenter and state variables are stored in these protected fields by the subclass
   * setters and read by the getters below.
   */
  @Bindable
  protected PlanModulo mItem;

  @Bindable
  protected BuyPlanActivity mPresenter;

  /**
   * A boxed Integer, so the state can also be null.
   */
  @Bindable
  protected Integer mState;

  /**
   * Each view argument is stored in its final field in the order given; the implementing binding
   * supplies them from its mapped view array.
   */
  protected ActivityBuyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuy, LinearLayout content, DefaultToolbarBinding included,
      FrameLayout layoutProgress, ScrollView layoutRechargeForm, LinearLayout layoutWorkingEmpty,
      AppCompatSpinner spinnerModule, AppCompatSpinner spinnerRechargeNumber,
      AppCompatSpinner spinnerRechargePaymentMethod, TextView txtTitle, TextView txtTypePlan,
      FrameLayout viewContinueButton) {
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
   * Abstract, so the implementing binding decides how storing a new item leads to a rebind.
   */
  public abstract void setItem(@Nullable PlanModulo Item);

  @Nullable
  public PlanModulo getItem() {
    return mItem;
  }

  /**
   * The presenter variable holds a BuyPlanActivity and may be null.
   */
  public abstract void setPresenter(@Nullable BuyPlanActivity Presenter);

  @Nullable
  public BuyPlanActivity getPresenter() {
    return mPresenter;
  }

  /**
   * State may be null, matching the nullable Integer field.
   */
  public abstract void setState(@Nullable Integer State);

  @Nullable
  public Integer getState() {
    return mState;
  }

  @NonNull
  public static ActivityBuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is purely for backwards compatibility and not recommended. Instead use
   * the two-arg version of this method: {@code DataBindingUtil.inflate(layoutInflater,
   * R.layout.activity_buy_plan, root, attachToRoot)}
   */
  @Deprecated
  @NonNull
  public static ActivityBuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates this layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_plan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is purely for backwards compatibility and not recommended. Instead use
   * the single-arg version of this method: {@code DataBindingUtil.inflate(layoutInflater,
   * R.layout.activity_buy_plan, null, false)}
   */
  @Deprecated
  @NonNull
  public static ActivityBuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller has to add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_plan, null, false, bindingComponent);
  }

  public static ActivityBuyPlanBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is purely for backwards compatibility and not recommended. Instead use
   * the single-arg version: {@code DataBindingUtil.bind(view)}
   */
  @Deprecated
  public static ActivityBuyPlanBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from R.layout.activity_buy_plan.
    return (ActivityBuyPlanBinding)bind(bindingComponent, view, R.layout.activity_buy_plan);
  }
}
