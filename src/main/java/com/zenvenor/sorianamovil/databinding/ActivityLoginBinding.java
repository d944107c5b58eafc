/*
 * Declares the login screen's binding: public handles to the phone and password fields and their
 * TextInputLayouts, the remember-password check box, the terms text view, and a bindable
 * LoginActivity presenter. The inflate and bind overloads create or find the binding for
 * R.layout.activity_login, and pass DataBindingUtil.getDefaultComponent() when no component is
 * given. A concrete subclass supplies the six views in constructor order and implements
 * setPresenter. The buttons are private fields of that subclass.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.LoginActivity;

/**
 * Base type for the login screen: phone and password fields with their layouts, the remember
 * check box and the terms disclaimer, with the activity as presenter.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Check box from slot 8.
   */
  @NonNull
  public final CheckBox checkboxRememberPassword;

  /**
   * TextInputLayout around the password field; slot 6, while the field itself is slot 7.
   */
  @NonNull
  public final TextInputLayout edtLayoutPassword;

  /**
   * TextInputLayout around the phone field; slot 4, while the field itself is slot 5.
   */
  @NonNull
  public final TextInputLayout edtLayoutPhone;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  /**
   * Terms text from slot 9.
   */
  @NonNull
  public final TextView txtTermsDisclaimer;

  /**
   * In ActivityLoginBindingImpl a click reads this when it happens and does nothing while it is
   * null.
   */
  @Bindable
  protected LoginActivity mPresenter;

  /**
   * The argument order is check box, password layout, phone layout, password field, phone field
   * and terms text, so the subclass passes slots 8, 6, 4, 7, 5, 9. Swapping the two layouts or the
   * two fields would not fail a cast, but it would silently swap the fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxRememberPassword, TextInputLayout edtLayoutPassword,
      TextInputLayout edtLayoutPhone, TextInputEditText edtPassword,
      TextInputEditText edtPhoneNumber, TextView txtTermsDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxRememberPassword = checkboxRememberPassword;
    this.edtLayoutPassword = edtLayoutPassword;
    this.edtLayoutPhone = edtLayoutPhone;
    this.edtPassword = edtPassword;
    this.edtPhoneNumber = edtPhoneNumber;
    this.txtTermsDisclaimer = txtTermsDisclaimer;
  }

  /**
   * Implemented by the subclass, which stores the value, marks a dirty bit and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable LoginActivity presenter);

  @Nullable
  public LoginActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned view is detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
