/*
 * Declares the typed binding for the register-phone layout. It holds final references to the three
 * edit texts, their input layouts and the nested toolbar binding, plus one bindable variable, the
 * presenter. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_register_phone, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The presenter can only be set through the abstract
 * setPresenter, so a concrete subclass decides how a new presenter reaches the views.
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
import com.zenvenor.sorianamovil.activity.RegisterPhoneActivity;

/**
 * Binding for activity_register_phone: the included toolbar, the description, number and
 * confirmation fields with their input layouts, and the presenter whose register and cancel
 * methods the two buttons call.
 */
public abstract class ActivityRegisterPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtDescription;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtPhoneNumberConfirmation;

  /**
   * Nested binding of the toolbar layout; the subclass forwards invalidation, pending-binding
   * checks and the lifecycle owner to it.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final TextInputLayout txtInputDescription;

  @NonNull
  public final TextInputLayout txtInputPhone;

  @NonNull
  public final TextInputLayout txtInputPhoneConfirmation;

  /**
   * Null until setPresenter is called; getPresenter simply returns the current value.
   */
  @Bindable
  protected RegisterPhoneActivity mPresenter;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the subclass passes 1,
   * for the included toolbar.
   */
  protected ActivityRegisterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtDescription, TextInputEditText edtPhoneNumber,
      TextInputEditText edtPhoneNumberConfirmation, DefaultToolbarBinding included,
      TextInputLayout txtInputDescription, TextInputLayout txtInputPhone,
      TextInputLayout txtInputPhoneConfirmation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtDescription = edtDescription;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtPhoneNumberConfirmation = edtPhoneNumberConfirmation;
    this.included = included;
    this.txtInputDescription = txtInputDescription;
    this.txtInputPhone = txtInputPhone;
    this.txtInputPhoneConfirmation = txtInputPhoneConfirmation;
  }

  /**
   * The implementation stores the value, marks its dirty bit and schedules a rebind, so callers
   * need not rebind by hand.
   */
  public abstract void setPresenter(@Nullable RegisterPhoneActivity presenter);

  @Nullable
  public RegisterPhoneActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<ActivityRegisterPhoneBinding>inflateInternal(inflater, R.layout.activity_register_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ActivityRegisterPhoneBinding>inflateInternal(inflater, R.layout.activity_register_phone, null, false, component);
  }

  public static ActivityRegisterPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated activity_register_phone layout, or the cast
    // of the result fails.
    return (ActivityRegisterPhoneBinding)bind(component, view, R.layout.activity_register_phone);
  }
}
