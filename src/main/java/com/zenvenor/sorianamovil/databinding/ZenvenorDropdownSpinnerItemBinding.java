/*
 * Offers static factories that inflate zenvenor_dropdown_spinner_item, or attach to a view already
 * inflated from it, and return this binding type. The string sits in a protected field that the
 * getter reads. The abstract setter leaves storing the value and refreshing the view to a
 * subclass.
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
 * Base binding for zenvenor_dropdown_spinner_item: one TextView, text1, fed by the itemText
 * variable.
 */
public abstract class ZenvenorDropdownSpinnerItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass mapped.
   */
  @NonNull
  public final TextView text1;

  @Bindable
  protected String mItemText;

  protected ZenvenorDropdownSpinnerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * Abstract. getItemText only returns mItemText, so it reports the last stored value, or null
   * before any.
   */
  public abstract void setItemText(@Nullable String itemText);

  @Nullable
  public String getItemText() {
    return mItemText;
  }

  @NonNull
  public static ZenvenorDropdownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZenvenorDropdownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZenvenorDropdownSpinnerItemBinding>inflateInternal(inflater, R.layout.zenvenor_dropdown_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static ZenvenorDropdownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZenvenorDropdownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, so adding it to a ViewGroup is left to the caller.
    return ViewDataBinding.<ZenvenorDropdownSpinnerItemBinding>inflateInternal(inflater, R.layout.zenvenor_dropdown_spinner_item, null, false, component);
  }

  @NonNull
  public static ZenvenorDropdownSpinnerItemBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZenvenorDropdownSpinnerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from zenvenor_dropdown_spinner_item.
    return (ZenvenorDropdownSpinnerItemBinding)bind(component, view, R.layout.zenvenor_dropdown_spinner_item);
  }
}
