/*
 * Base binding for the recharge layout. It exposes the two pay-in-store buttons as final fields
 * and holds the RechargeFragment presenter that the subclass's click handlers call. Static
 * factories inflate the layout or bind an existing view. The subclass implements setPresenter,
 * which stores mPresenter and schedules a rebind.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.RechargeFragment;

/**
 * Binding for the recharge menu: the two last pay-in-store buttons the fragment shows or hides.
 */
public abstract class FragmentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button lastPayInStore;

  @NonNull
  public final Button lastPayInStorePlan;

  @Bindable
  protected RechargeFragment mPresenter;

  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button lastPayInStore,
      Button lastPayInStorePlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastPayInStore = lastPayInStore;
    this.lastPayInStorePlan = lastPayInStorePlan;
  }

  /**
   * If null is set, the subclass ignores every button click.
   */
  public abstract void setPresenter(@Nullable RechargeFragment presenter);

  @Nullable
  public RechargeFragment getPresenter() {
    // Returns the last value set, or null before any setPresenter call.
    return mPresenter;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that takes the
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_recharge layout.
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}
