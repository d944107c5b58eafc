/*
 * Declares the view handles for the recovery-code layout and the inflate and bind entry points
 * that create instances of it. The three step containers, the three text inputs and two text views
 * are public final fields. Code holding the binding can therefore show a step or read the code and
 * both passwords straight from the views; no bindable value drives any of them. The only bindable
 * value is the presenter. The subclass's setter stores it in mPresenter and getPresenter reads it
 * back, returning null until it is set.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.RecoverCodeActivity;

/**
 * Base type for the recovery-code screen: the toolbar and its three steps (code, new password,
 * success message), with the activity as presenter.
 */
public abstract class ActivityRecoverCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtNewPasswordConfirmation;

  @NonNull
  public final EditText edtRecoveryCode;

  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final LinearLayout layoutRecoverCodeStep1;

  @NonNull
  public final LinearLayout layoutRecoverCodeStep2;

  @NonNull
  public final LinearLayout layoutRecoverCodeStep3;

  @NonNull
  public final TextView txtEmailConfirmation;

  @NonNull
  public final TextView txtMessaje;

  @Bindable
  protected RecoverCodeActivity mPresenter;

  /**
   * The fields are assigned once here from the view array of the subclass, in the order the
   * parameters list them.
   */
  protected ActivityRecoverCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtNewPassword, EditText edtNewPasswordConfirmation, EditText edtRecoveryCode, DefaultToolbarBinding included, LinearLayout layoutRecoverCodeStep1, LinearLayout layoutRecoverCodeStep2, LinearLayout layoutRecoverCodeStep3, TextView txtEmailConfirmation, TextView txtMessaje) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNewPassword = edtNewPassword;
    this.edtNewPasswordConfirmation = edtNewPasswordConfirmation;
    this.edtRecoveryCode = edtRecoveryCode;
    this.included = included;
    this.layoutRecoverCodeStep1 = layoutRecoverCodeStep1;
    this.layoutRecoverCodeStep2 = layoutRecoverCodeStep2;
    this.layoutRecoverCodeStep3 = layoutRecoverCodeStep3;
    this.txtEmailConfirmation = txtEmailConfirmation;
    this.txtMessaje = txtMessaje;
  }

  /**
   * Abstract, so the implementation can mark its presenter bit and request a rebind.
   */
  public abstract void setPresenter(@Nullable RecoverCodeActivity presenter);

  /**
   * Returns null until setPresenter has run.
   */
  @Nullable
  public RecoverCodeActivity getPresenter() {
    return mPresenter;
  }

  /**
   * root supplies the layout parameters, and attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ActivityRecoverCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoverCodeBinding>inflateInternal(inflater, R.layout.activity_recover_code, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated view is never attached to one.
   */
  @NonNull
  public static ActivityRecoverCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoverCodeBinding>inflateInternal(inflater, R.layout.activity_recover_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_recover_code, using the default component.
   */
  public static ActivityRecoverCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (ActivityRecoverCodeBinding)bind(component, view, R.layout.activity_recover_code);
  }
}
