/*
 * Inflates the dialog_log_in layout, or attaches to a view already inflated from it, and returns
 * the binding object for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_log_in, and both bind overloads end in ViewDataBinding.bind with the same id.
 * That id is what picks the concrete class that is returned.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

/**
 * Base type for the dialog_log_in layout, which no screen shows: it binds no view and no variable.
 */
public abstract class DialogLogInBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected DialogLogInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogInBinding>inflateInternal(inflater, R.layout.dialog_log_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DialogLogInBinding>inflateInternal(inflater, R.layout.dialog_log_in, null, false, component);
  }

  public static DialogLogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogInBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view already inflated from dialog_log_in and casts the library's result to this
    // type.
    return (DialogLogInBinding)bind(component, view, R.layout.dialog_log_in);
  }
}
