/*
 * Declares the change-password binding type: six public fields, the current and two new password
 * inputs and the TextInputLayouts around them, stored once by the constructor, plus the
 * ChangePasswordFragment presenter variable. getPresenter returns the stored field, while
 * setPresenter is left to the concrete type, which marks it dirty and requests a pass. Every
 * inflate and bind overload resolves R.layout.fragment_change_password, and the ones without a
 * component use DataBindingUtil's default component.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.ChangePasswordFragment;

/**
 * Base type for the change-password section: the current and the two new password fields with their
 * layouts, with the fragment as presenter.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edTxtNew1;

  @NonNull
  public final TextInputEditText edTxtNew2;

  @NonNull
  public final TextInputEditText edTxtOld;

  @NonNull
  public final TextInputLayout txtInputNew1;

  @NonNull
  public final TextInputLayout txtInputNew2;

  @NonNull
  public final TextInputLayout txtInputOld;

  /**
   * Read when a click happens; while it is null, both buttons do nothing.
   */
  @Bindable
  protected ChangePasswordFragment mPresenter;

  /**
   * Edit texts come first in the order new1, new2, old, then the layouts in the same order; the
   * concrete type passes slots 6, 8, 4, 5, 7 and 3 to match.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText edTxtNew1, TextInputEditText edTxtNew2, TextInputEditText edTxtOld, TextInputLayout txtInputNew1, TextInputLayout txtInputNew2, TextInputLayout txtInputOld) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edTxtNew1 = edTxtNew1;
    this.edTxtNew2 = edTxtNew2;
    this.edTxtOld = edTxtOld;
    this.txtInputNew1 = txtInputNew1;
    this.txtInputNew2 = txtInputNew2;
    this.txtInputOld = txtInputOld;
  }

  /**
   * The concrete setter stores the value, sets flag 0x1 and requests a pass.
   */
  public abstract void setPresenter(@Nullable ChangePasswordFragment presenter);

  @Nullable
  public ChangePasswordFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this and the deprecated overload inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_change_password into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view itself.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_change_password instead of inflating a new
    // one.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
