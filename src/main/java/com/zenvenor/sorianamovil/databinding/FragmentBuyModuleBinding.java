/*
 * Declares the buy-modules binding type: four public view fields for the two pagers and their
 * CircleIndicators, plus two bindable variables, the BuyModulesFragment presenter and an Integer
 * state. The getters only return the stored fields; the abstract setters are where the concrete
 * type raises dirty flags and requests a pass. The static inflate and bind overloads all target
 * R.layout.fragment_buy_module, taking the default component from DataBindingUtil when none is
 * given.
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
import androidx.viewpager.widget.ViewPager;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.BuyModulesFragment;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for R.layout.fragment_buy_module: the plans pager and the monthly subscriptions pager
 * with their indicators, the module type buttons and the loading / error / loaded states.
 */
public abstract class FragmentBuyModuleBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final CircleIndicator indicatorSusc;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ViewPager viewpagerSusc;

  /**
   * Read by the click handling when a click happens; while it is null, clicks do nothing.
   */
  @Bindable
  protected BuyModulesFragment mPresenter;

  /**
   * 1, 2 and 3 select the progress, error and content views respectively; any other value hides
   * all three.
   */
  @Bindable
  protected Integer mState;

  /**
   * Parameter order is indicator, indicatorSusc, viewpager, viewpagerSusc; the concrete type
   * passes slots 10, 12, 9 and 11 in this order.
   */
  protected FragmentBuyModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicator, CircleIndicator indicatorSusc, ViewPager viewpager,
      ViewPager viewpagerSusc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.indicatorSusc = indicatorSusc;
    this.viewpager = viewpager;
    this.viewpagerSusc = viewpagerSusc;
  }

  /**
   * The concrete setter stores the value, sets flag 0x1 and requests a pass.
   */
  public abstract void setPresenter(@Nullable BuyModulesFragment presenter);

  @Nullable
  public BuyModulesFragment getPresenter() {
    return mPresenter;
  }

  /**
   * The concrete setter stores the value, sets flag 0x2 and requests a pass, which reruns the
   * visibility step.
   */
  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return mState;
  }

  @NonNull
  public static FragmentBuyModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this and the deprecated overload inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_buy_module into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentBuyModuleBinding>inflateInternal(inflater, R.layout.fragment_buy_module, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view itself.
    return ViewDataBinding.<FragmentBuyModuleBinding>inflateInternal(inflater, R.layout.fragment_buy_module, null, false, component);
  }

  public static FragmentBuyModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_buy_module instead of inflating a new one.
    return (FragmentBuyModuleBinding)bind(component, view, R.layout.fragment_buy_module);
  }
}
