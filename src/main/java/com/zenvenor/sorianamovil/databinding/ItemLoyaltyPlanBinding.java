/*
 * Abstract binding for the item_loyalty_plan row. It exposes the register Button and the points
 * TextView as public final fields, plus one bindable DashboardAdapter presenter. The inflate and
 * bind factories route to ViewDataBinding with the item_loyalty_plan layout id, and the short
 * overloads use DataBindingUtil.getDefaultComponent. ItemLoyaltyPlanBindingImpl resolves the views
 * and wires the button's click to the presenter.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.DashboardAdapter;

/**
 * Base type for the dashboard's rewards row: the points text and the register-card button.
 */
public abstract class ItemLoyaltyPlanBinding extends ViewDataBinding {
  /**
   * Its click is forwarded by the subclass to presenter.onRechargeFromLoyaltyView.
   */
  @NonNull
  public final Button btnLoyaltyCardRegister;

  /**
   * Found by id rather than binding tag. executeBindings never writes to it, so its text is set
   * outside the binding.
   */
  @NonNull
  public final TextView txtLoyaltyPointsBalance;

  /**
   * Read on each click by the subclass and set through its setPresenter.
   */
  @Bindable
  protected DashboardAdapter mPresenter;

  /**
   * Subclasses pass the button and the text in slot order 1 then 2.
   */
  protected ItemLoyaltyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoyaltyCardRegister,
      TextView txtLoyaltyPointsBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoyaltyCardRegister = btnLoyaltyCardRegister;
    this.txtLoyaltyPointsBalance = txtLoyaltyPointsBalance;
  }

  public abstract void setPresenter(@Nullable DashboardAdapter presenter);

  @Nullable
  public DashboardAdapter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemLoyaltyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoyaltyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_loyalty_plan. With attachToRoot false, the parent only lends layout params.
    return ViewDataBinding.<ItemLoyaltyPlanBinding>inflateInternal(inflater, R.layout.item_loyalty_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoyaltyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoyaltyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached.
    return ViewDataBinding.<ItemLoyaltyPlanBinding>inflateInternal(inflater, R.layout.item_loyalty_plan, null, false, component);
  }

  public static ItemLoyaltyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoyaltyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_loyalty_plan.
    return (ItemLoyaltyPlanBinding)bind(component, view, R.layout.item_loyalty_plan);
  }
}
