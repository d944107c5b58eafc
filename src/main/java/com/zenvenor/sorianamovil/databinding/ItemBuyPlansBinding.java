/*
 * Declares the typed binding for a buyable plan card: it exposes the buy button, the labels
 * container, the foot layout and the plan-name text, and holds two variables, an ItemBuyPlans
 * presenter and the PlanModulo item shown. Static inflate and bind methods resolve the
 * item_buy_plans layout, with the overloads that lack a component passing DataBindingUtil's
 * default one. The subclass implements setPresenter and setItem, storing into the protected fields
 * that the getters return.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.ItemBuyPlans;
import com.zenvenor.sorianamovil.model.PlanModulo;

public abstract class ItemBuyPlansBinding extends ViewDataBinding {
  /**
   * The view whose click the implementing subclass forwards to the presenter's buyPlan with the
   * current item.
   */
  @NonNull
  public final Button buyButton;

  /**
   * Given only an id; no binding expression writes to it or to foot.
   */
  @NonNull
  public final LinearLayout containerLabels;

  @NonNull
  public final ConstraintLayout foot;

  @NonNull
  public final TextView namePlan;

  @Bindable
  protected ItemBuyPlans mPresenter;

  @Bindable
  protected PlanModulo mItem;

  /**
   * Views arrive already cast from the subclass's bindings array, in the order declared here.
   */
  protected ItemBuyPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyButton, LinearLayout containerLabels, ConstraintLayout foot, TextView namePlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.containerLabels = containerLabels;
    this.foot = foot;
    this.namePlan = namePlan;
  }

  public abstract void setPresenter(@Nullable ItemBuyPlans presenter);

  @Nullable
  public ItemBuyPlans getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable PlanModulo item);

  @Nullable
  public PlanModulo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBuyPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyPlansBinding>inflateInternal(inflater, R.layout.item_buy_plans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ItemBuyPlansBinding>inflateInternal(inflater, R.layout.item_buy_plans, null, false, component);
  }

  public static ItemBuyPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_buy_plans, the layout id bind looks up, for the cast to hold.
    return (ItemBuyPlansBinding)bind(component, view, R.layout.item_buy_plans);
  }
}
