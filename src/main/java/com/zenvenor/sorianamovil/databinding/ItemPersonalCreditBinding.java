/*
 * Abstract binding for the item_personal_credit row. It exposes one Button and two TextViews as
 * public final fields and holds a bindable DashboardAdapter presenter. The button and first text
 * share their ids with the views in item_loyalty_plan; this layout adds txtSaldoPersonalCredit.
 * The inflate and bind factories resolve to ViewDataBinding with the item_personal_credit layout
 * id, and the short overloads use the default component.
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
 * Base type for the dashboard's personal credit row: its texts and the pay button.
 */
public abstract class ItemPersonalCreditBinding extends ViewDataBinding {
  /**
   * The row's button. The subclass forwards its click to presenter.goToPayPersonalCredit.
   */
  @NonNull
  public final Button btnLoyaltyCardRegister;

  /**
   * Matched by id and never written by executeBindings, so its text comes from outside the
   * binding.
   */
  @NonNull
  public final TextView txtLoyaltyPointsBalance;

  /**
   * Also found by id and left untouched by the binding pass.
   */
  @NonNull
  public final TextView txtSaldoPersonalCredit;

  /**
   * Read by the subclass on each click and set only through its setPresenter.
   */
  @Bindable
  protected DashboardAdapter mPresenter;

  /**
   * The subclass supplies the views in slot order: the button in 1 and the texts in 2 and 3.
   */
  protected ItemPersonalCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoyaltyCardRegister,
      TextView txtLoyaltyPointsBalance,
      TextView txtSaldoPersonalCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoyaltyCardRegister = btnLoyaltyCardRegister;
    this.txtLoyaltyPointsBalance = txtLoyaltyPointsBalance;
    this.txtSaldoPersonalCredit = txtSaldoPersonalCredit;
  }

  public abstract void setPresenter(@Nullable DashboardAdapter presenter);

  @Nullable
  public DashboardAdapter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemPersonalCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_personal_credit. With attachToRoot false, the parent only lends layout params.
    return ViewDataBinding.<ItemPersonalCreditBinding>inflateInternal(inflater, R.layout.item_personal_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached.
    return ViewDataBinding.<ItemPersonalCreditBinding>inflateInternal(inflater, R.layout.item_personal_credit, null, false, component);
  }

  public static ItemPersonalCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_personal_credit.
    return (ItemPersonalCreditBinding)bind(component, view, R.layout.item_personal_credit);
  }
}
