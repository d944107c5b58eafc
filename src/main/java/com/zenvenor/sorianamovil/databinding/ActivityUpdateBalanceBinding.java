/*
 * Abstract binding for the activity_update_balance layout, with one bindable variable (the
 * UpdateBalanceActivity presenter) and the static factories that build it. Each inflate overload
 * that takes no component argument passes DataBindingUtil's default component to the overload that
 * takes one. That overload hands the layout id to ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an already inflated view the same way. setPresenter is left to the concrete
 * subclass, so the subclass decides how a new presenter reaches the views.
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
import com.zenvenor.sorianamovil.activity.UpdateBalanceActivity;

/**
 * Base type for activity_update_balance, whose only variable is the presenter.
 */
public abstract class ActivityUpdateBalanceBinding extends ViewDataBinding {
  @Bindable
  protected UpdateBalanceActivity mPresenter;

  protected ActivityUpdateBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable UpdateBalanceActivity presenter);

  @Nullable
  public UpdateBalanceActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateBalanceBinding>inflateInternal(inflater, R.layout.activity_update_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateBalanceBinding>inflateInternal(inflater, R.layout.activity_update_balance, null, false, component);
  }

  public static ActivityUpdateBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateBalanceBinding)bind(component, view, R.layout.activity_update_balance);
  }
}
