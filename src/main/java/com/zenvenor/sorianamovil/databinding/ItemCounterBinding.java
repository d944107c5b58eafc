/*
 * Binds the counter item layout to one string, counterName, and exposes its pw_counter button as a
 * field. The string is stored here, while setting it is left to a subclass that schedules a
 * rebind. The inflate overloads load R.layout.item_counter, and bind wraps a view already inflated
 * from that layout.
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

public abstract class ItemCounterBinding extends ViewDataBinding {
  @NonNull
  public final Button pwCounter;

  /**
   * Read through getCounterName. It is written only by the subclass setter so that every change
   * requests a rebind.
   */
  @Bindable
  protected String mCounterName;

  /**
   * pwCounter is supplied by the subclass from its mapped view array. The superclass tracks
   * _localFieldCount observable fields, and the subclass gives 0.
   */
  protected ItemCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button pwCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwCounter = pwCounter;
  }

  public abstract void setCounterName(@Nullable String counterName);

  @Nullable
  public String getCounterName() {
    return mCounterName;
  }

  @NonNull
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, and the deprecated
    // forms pass the given one through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCounterBinding>inflateInternal(inflater, R.layout.item_counter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCounterBinding>inflateInternal(inflater, R.layout.item_counter, null, false, component);
  }

  @NonNull
  public static ItemCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_counter.
    return (ItemCounterBinding)bind(component, view, R.layout.item_counter);
  }
}
