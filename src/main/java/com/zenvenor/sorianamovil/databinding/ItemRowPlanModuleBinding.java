/*
 * Typed handle on the item_row_plan_module layout. It holds two bindable variables, a plan module
 * item and a plan module adapter as presenter, and offers static factories that inflate the layout
 * or wrap an existing view. No view fields are exposed. The setters are abstract so the subclass
 * can flag which variable changed and schedule a rebind.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.PlanModuleAdapter;
import com.zenvenor.sorianamovil.model.PlanModulo;

public abstract class ItemRowPlanModuleBinding extends ViewDataBinding {
  @Bindable
  protected PlanModulo mItem;
  @Bindable
  protected PlanModuleAdapter mPresenter;

  /**
   * Takes no view arguments, matching the absence of public view fields.
   */
  protected ItemRowPlanModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind; getItem returns the stored
   * field.
   */
  public abstract void setItem(@Nullable PlanModulo Item);

  @Nullable
  public PlanModulo getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable PlanModuleAdapter Presenter);

  @Nullable
  public PlanModuleAdapter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRowPlanModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument delegate with the library's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRowPlanModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ItemRowPlanModuleBinding>inflateInternal(inflater, R.layout.item_row_plan_module, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRowPlanModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRowPlanModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false inflates a detached view.
    return androidx.databinding.ViewDataBinding.<ItemRowPlanModuleBinding>inflateInternal(inflater, R.layout.item_row_plan_module, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRowPlanModuleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRowPlanModuleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an item_row_plan_module layout.
    return (ItemRowPlanModuleBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.item_row_plan_module);
  }
}
