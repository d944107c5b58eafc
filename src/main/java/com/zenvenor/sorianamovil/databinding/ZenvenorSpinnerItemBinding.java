/*
 * Creates this binding type by inflating zenvenor_spinner_item or by attaching to a view already
 * inflated from it. It uses DataBindingUtil's default component unless one is passed to a
 * deprecated overload. The item string sits in a protected field that the getter returns, and the
 * abstract setter is left to a subclass.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

/**
 * Base binding for zenvenor_spinner_item: text1 shows the itemText variable.
 */
public abstract class ZenvenorSpinnerItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass mapped.
   */
  @NonNull
  public final TextView text1;

  @Bindable
  protected String mItemText;

  protected ZenvenorSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * Abstract. getItemText returns mItemText as last stored, or null before any value.
   */
  public abstract void setItemText(@Nullable String itemText);

  @Nullable
  public String getItemText() {
    return mItemText;
  }

  @NonNull
  public static ZenvenorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZenvenorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZenvenorSpinnerItemBinding>inflateInternal(inflater, R.layout.zenvenor_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static ZenvenorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZenvenorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is unattached and placing it is up
    // to the caller.
    return ViewDataBinding.<ZenvenorSpinnerItemBinding>inflateInternal(inflater, R.layout.zenvenor_spinner_item, null, false, component);
  }

  @NonNull
  public static ZenvenorSpinnerItemBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZenvenorSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from zenvenor_spinner_item.
    return (ZenvenorSpinnerItemBinding)bind(component, view, R.layout.zenvenor_spinner_item);
  }
}
