/*
 * Gives typed access to the password check dialog layout: the password entry field, the error text
 * view and a presenter reference. Every inflate and bind overload ends in inflateInternal or bind
 * with the dialog_validate_password layout id. Where the caller gives no component, the default
 * one from DataBindingUtil is supplied. Both views are public final fields, so code holding the
 * binding reads the entry and updates the error text directly.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.dialog.PasswordValidationDialogFragment;

/**
 * Binding for the password check dialog: the password field and the error text.
 */
public abstract class DialogValidatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView txtValidationError;

  /**
   * Set only through the abstract setPresenter; getPresenter returns null before that.
   */
  @Bindable
  protected PasswordValidationDialogFragment mPresenter;

  /**
   * The subclass passes in the two views already found in its binding slots.
   */
  protected DialogValidatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPassword,
      TextView txtValidationError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPassword = editPassword;
    this.txtValidationError = txtValidationError;
  }

  /**
   * Implemented by the concrete binding, which decides whether a new presenter triggers a rebind.
   */
  public abstract void setPresenter(@Nullable PasswordValidationDialogFragment presenter);

  @Nullable
  public PasswordValidationDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogValidatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogValidatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogValidatePasswordBinding>inflateInternal(inflater, R.layout.dialog_validate_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogValidatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogValidatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root that the caller must attach.
    return ViewDataBinding.<DialogValidatePasswordBinding>inflateInternal(inflater, R.layout.dialog_validate_password, null, false, component);
  }

  public static DialogValidatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogValidatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result for this layout id, so the view passed in should be the root of
    // this layout.
    return (DialogValidatePasswordBinding)bind(component, view, R.layout.dialog_validate_password);
  }
}
