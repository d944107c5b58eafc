/*
 * Declares the typed binding for the add-phone row: it holds a PhoneNumbersAdapter presenter
 * variable and offers static methods that inflate or bind the item_add_phone layout. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated sibling, which
 * ends in inflateInternal or bind and casts the result. setPresenter is left abstract;
 * ItemAddPhoneBindingImpl writes mPresenter, which getPresenter reads back.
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
import com.zenvenor.sorianamovil.adapter.PhoneNumbersAdapter;

public abstract class ItemAddPhoneBinding extends ViewDataBinding {
  @Bindable
  protected PhoneNumbersAdapter mPresenter;

  protected ItemAddPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable PhoneNumbersAdapter presenter);

  @Nullable
  public PhoneNumbersAdapter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so both public overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddPhoneBinding>inflateInternal(inflater, R.layout.item_add_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated unattached and gets no layout params from a parent, so
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemAddPhoneBinding>inflateInternal(inflater, R.layout.item_add_phone, null, false, component);
  }

  public static ItemAddPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by the item_add_phone layout id, so view must be that layout's
    // root for the cast to hold.
    return (ItemAddPhoneBinding)bind(component, view, R.layout.item_add_phone);
  }
}
