/*
 * Abstract data-binding class for the phone-number row layout. A subclass must implement the two
 * setters and keep mPresenter and mPhoneNumber, which the getters return as stored. The static
 * inflate overloads build a new row from R.layout.item_phone_number through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking sibling.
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
import com.zenvenor.sorianamovil.model.PhoneNumber;

/**
 * Binding for R.layout.item_phone_number. It shows one number and its description, and a tap
 * on the row goes to the adapter.
 */
public abstract class ItemPhoneNumberBinding extends ViewDataBinding {
  /**
   * Holds the value given to the subclass's setPresenter and is returned as is by getPresenter; it
   * stays null until set.
   */
  @Bindable
  protected PhoneNumbersAdapter mPresenter;

  /**
   * Holds the value given to setPhoneNumber and is returned by getPhoneNumber; it stays null until
   * set.
   */
  @Bindable
  protected PhoneNumber mPhoneNumber;

  /**
   * All three arguments go to ViewDataBinding unchanged; the root view is the inflated row.
   */
  protected ItemPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable PhoneNumbersAdapter presenter);

  @Nullable
  public PhoneNumbersAdapter getPresenter() {
    return mPresenter;
  }

  public abstract void setPhoneNumber(@Nullable PhoneNumber phoneNumber);

  @Nullable
  public PhoneNumber getPhoneNumber() {
    return mPhoneNumber;
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, the row is added to root only when attachToRoot is true; otherwise
    // root only supplies layout params.
    return ViewDataBinding.<ItemPhoneNumberBinding>inflateInternal(inflater, R.layout.item_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row's root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the view is returned detached.
    return ViewDataBinding.<ItemPhoneNumberBinding>inflateInternal(inflater, R.layout.item_phone_number, null, false, component);
  }

  public static ItemPhoneNumberBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_phone_number.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (ItemPhoneNumberBinding)bind(component, view, R.layout.item_phone_number);
  }
}
