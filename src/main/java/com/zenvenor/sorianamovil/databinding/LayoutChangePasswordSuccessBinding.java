/*
 * Typed handle on the layout_change_password_success layout. It exposes the included toolbar as a
 * nested binding and a linear layout container, keeps a bindable presenter of the change-password
 * success activity type, and provides static factories that inflate the layout or wrap an existing
 * view. The concrete binding implements the abstract presenter setter, while getPresenter returns
 * the stored field.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.activity.ChangePasswordSuccessActivity;

public abstract class LayoutChangePasswordSuccessBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout, through which its own views are reached.
   */
  @NonNull
  public final DefaultToolbarBinding included;
  @NonNull
  public final LinearLayout layoutRecoverCodeStep2;
  /**
   * Holds the value returned by getPresenter; the concrete setter assigns it.
   */
  @Bindable
  protected ChangePasswordSuccessActivity mPresenter;

  protected LayoutChangePasswordSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultToolbarBinding included, LinearLayout layoutRecoverCodeStep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.layoutRecoverCodeStep2 = layoutRecoverCodeStep2;
  }

  public abstract void setPresenter(@Nullable ChangePasswordSuccessActivity presenter);

  @Nullable
  public ChangePasswordSuccessActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the library's default component to their deprecated twin.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<LayoutChangePasswordSuccessBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.layout_change_password_success, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false produces a view not attached to any container.
    return androidx.databinding.ViewDataBinding.<LayoutChangePasswordSuccessBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.layout_change_password_success, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutChangePasswordSuccessBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChangePasswordSuccessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a layout_change_password_success layout.
    return (LayoutChangePasswordSuccessBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.zenvenor.sorianamovil.R.layout.layout_change_password_success);
  }
}
