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
 * Binding for activity_base. It exposes only the included toolbar binding, assigned once.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final DefaultToolbarBinding included;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks, here the
   * toolbar.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultToolbarBinding included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. If attachToRoot is true, root must be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is purely for backwards compatibility and not recommended. Instead use
   * the two-arg version of this method: {@code DataBindingUtil.inflate(layoutInflater,
   * R.layout.activity_base, root, attachToRoot)}
   */
  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is purely for backwards compatibility and not recommended. Instead use
   * the single-arg version of this method: {@code DataBindingUtil.inflate(layoutInflater,
   * R.layout.activity_base, null, false)}
   */
  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, null, false, bindingComponent);
  }

  /**
   * The view must be the root of activity_base, because its layout id is checked on binding.
   */
  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is purely for backwards compatibility and not recommended. Instead use
   * the single-arg version: {@code DataBindingUtil.bind(view)}
   */
  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityBaseBinding)bind(bindingComponent, view, R.layout.activity_base);
  }
}
