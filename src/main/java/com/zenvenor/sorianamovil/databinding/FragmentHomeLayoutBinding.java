/*
 * Declares the home section's binding type: four public Button fields for balance, modules,
 * notifications and recharge, set once by the constructor, and a bindable HomeFragment presenter
 * kept in mPresenter. setPresenter is abstract, so a concrete type stores the value and schedules
 * a pass; getPresenter returns the field as it stands. The static factories inflate or bind
 * R.layout.fragment_home_layout, supplying DataBindingUtil's default component when none is given.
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
import com.zenvenor.sorianamovil.fragment.HomeFragment;

/**
 * Base type for the home section: its section buttons, whose clicks go to the presenter.
 */
public abstract class FragmentHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button balanceBtn;

  @NonNull
  public final Button moduleBtn;

  @NonNull
  public final Button notificationsBtn;

  @NonNull
  public final Button rechargeBtn;

  /**
   * Null until a concrete setPresenter stores one, so getPresenter returns null before that.
   */
  @Bindable
  protected HomeFragment mPresenter;

  /**
   * Buttons arrive already cast in the order balance, module, notifications, recharge; passing
   * them in another order binds the wrong fields.
   */
  protected FragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button balanceBtn,
      Button moduleBtn,
      Button notificationsBtn,
      Button rechargeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceBtn = balanceBtn;
    this.moduleBtn = moduleBtn;
    this.notificationsBtn = notificationsBtn;
    this.rechargeBtn = rechargeBtn;
  }

  public abstract void setPresenter(@Nullable HomeFragment presenter);

  @Nullable
  public HomeFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this and the deprecated overload inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home_layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view itself.
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, null, false, component);
  }

  public static FragmentHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_home_layout instead of inflating a new one.
    return (FragmentHomeLayoutBinding)bind(component, view, R.layout.fragment_home_layout);
  }
}
