/*
 * Declares the binding type for the title_buy_plan_spinner_item layout: it holds two TextViews,
 * text1 and text2, and two bindable strings, the item text and the price discount. The static
 * inflate and bind methods create or attach a binding for that layout. The abstract setters leave
 * it to a subclass to push new values to the views.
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

public abstract class TitleBuyPlanSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @Bindable
  protected String mPriceDiscount;

  @Bindable
  protected String mItemText;

  protected TitleBuyPlanSpinnerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * Abstract: the subclass stores the value and schedules the views to update. getPriceDiscount
   * returns whatever was last stored, which is null before any set.
   */
  public abstract void setPriceDiscount(@Nullable String priceDiscount);

  @Nullable
  public String getPriceDiscount() {
    return mPriceDiscount;
  }

  public abstract void setItemText(@Nullable String itemText);

  @Nullable
  public String getItemText() {
    return mItemText;
  }

  @NonNull
  public static TitleBuyPlanSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
    // versions that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBuyPlanSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleBuyPlanSpinnerItemBinding>inflateInternal(inflater, R.layout.title_buy_plan_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBuyPlanSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBuyPlanSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any ViewGroup and
    // is left for the caller to attach.
    return ViewDataBinding.<TitleBuyPlanSpinnerItemBinding>inflateInternal(inflater, R.layout.title_buy_plan_spinner_item, null, false, component);
  }

  @NonNull
  public static TitleBuyPlanSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBuyPlanSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from title_buy_plan_spinner_item.
    return (TitleBuyPlanSpinnerItemBinding)bind(component, view, R.layout.title_buy_plan_spinner_item);
  }
}
