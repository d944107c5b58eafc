/*
 * Typed handle on the item_recharge layout. It exposes the layout's two buttons and header text,
 * holds a bindable dashboard adapter as presenter, and offers static factories that inflate the
 * layout or wrap an existing view. The presenter setter is abstract so the concrete binding can
 * mark it dirty and schedule a rebind, while the getter just returns the stored field.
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
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.adapter.DashboardAdapter;

public abstract class ItemRechargeBinding extends ViewDataBinding {
  /**
   * Kept here so getPresenter can return it; the subclass setter assigns it before notifying
   * listeners.
   */
  @Bindable
  protected DashboardAdapter mPresenter;
  @NonNull
  public final Button pwBalancePromotional;
  @NonNull
  public final Button pwBalanceRecharge;
  @NonNull
  public final TextView txtHeader;

  protected ItemRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button pwBalancePromotional, Button pwBalanceRecharge,
      TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwBalancePromotional = pwBalancePromotional;
    this.pwBalanceRecharge = pwBalanceRecharge;
    this.txtHeader = txtHeader;
  }

  public abstract void setPresenter(@Nullable DashboardAdapter presenter);

  @Nullable
  public DashboardAdapter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument use the library's default component and delegate to
    // the deprecated variant.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ItemRechargeBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.item_recharge, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false gives a view that is not attached to any container.
    return androidx.databinding.ViewDataBinding.<ItemRechargeBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.item_recharge, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on view being the root of an item_recharge layout.
    return (ItemRechargeBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.zenvenor.sorianamovil.R.layout.item_recharge);
  }
}
