/*
 * Declares the binding type for a plan's closed spinner row. Callers get an instance through
 * inflate or bind; each path ends in ViewDataBinding with R.layout.buy_plan_spinner_item. The plan
 * text and discounted price go in through the abstract setters, and the getters read them back
 * from the two protected fields. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

/**
 * Base binding for buy_plan_spinner_item, the closed spinner row of a plan: itemText and
 * priceDiscount side by side.
 */
public abstract class BuyPlanSpinnerItemBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a price; getPriceDiscount returns it unchanged, so callers must
   * handle null.
   */
  @Bindable
  protected String mPriceDiscount;

  @Bindable
  protected String mItemText;

  /**
   * _localFieldCount is passed up to ViewDataBinding, which tracks that many observable fields for
   * this row.
   */
  protected BuyPlanSpinnerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Updates only the price text on the next rebind.
   */
  public abstract void setPriceDiscount(@Nullable String priceDiscount);

  @Nullable
  public String getPriceDiscount() {
    return mPriceDiscount;
  }

  /**
   * Updates only the plan text on the next rebind.
   */
  public abstract void setItemText(@Nullable String itemText);

  @Nullable
  public String getItemText() {
    return mItemText;
  }

  @NonNull
  public static BuyPlanSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which calls inflateInternal with the spinner-row
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyPlanSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyPlanSpinnerItemBinding>inflateInternal(inflater, R.layout.buy_plan_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static BuyPlanSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyPlanSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is created detached; the spinner adapter has
    // to add it to a parent itself.
    return ViewDataBinding.<BuyPlanSpinnerItemBinding>inflateInternal(inflater, R.layout.buy_plan_spinner_item, null, false, component);
  }

  @NonNull
  public static BuyPlanSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyPlanSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from buy_plan_spinner_item.
    return (BuyPlanSpinnerItemBinding)bind(component, view, R.layout.buy_plan_spinner_item);
  }
}
