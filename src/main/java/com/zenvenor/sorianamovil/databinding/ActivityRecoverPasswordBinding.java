/*
 * Declares the typed view handle for the activity_recover_password layout. It exposes the e-mail
 * field, the included toolbar's binding, the instruction and confirmation texts and the token
 * button as final fields, and holds the presenter that the click handlers call. Every static
 * inflate and bind overload passes R.layout.activity_recover_password to ViewDataBinding, and a
 * concrete subclass implements setPresenter.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.RecoverPasswordActivity;

/**
 * Base type for the recover-password screen: the toolbar, the e-mail field, the instructions, the
 * e-mail confirmation and the "I already have a token" button, with the activity as presenter.
 */
public abstract class ActivityRecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtRecoveryEmail;

  /**
   * The toolbar arrives as its own binding object rather than a plain view, so code reaches the
   * toolbar's views through this field.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final TextView txtEmailConfirmation;

  @NonNull
  public final Button txtGetToken;

  @NonNull
  public final TextView txtRecoveryInstructions1;

  @NonNull
  public final TextView txtRecoveryInstructions2;

  @Bindable
  protected RecoverPasswordActivity mPresenter;

  /**
   * Subclasses pass views already found in the inflated tree; _localFieldCount is the number of
   * observed local fields the base type tracks.
   */
  protected ActivityRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtRecoveryEmail, DefaultToolbarBinding included, TextView txtEmailConfirmation, Button txtGetToken, TextView txtRecoveryInstructions1, TextView txtRecoveryInstructions2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtRecoveryEmail = edtRecoveryEmail;
    this.included = included;
    this.txtEmailConfirmation = txtEmailConfirmation;
    this.txtGetToken = txtGetToken;
    this.txtRecoveryInstructions1 = txtRecoveryInstructions1;
    this.txtRecoveryInstructions2 = txtRecoveryInstructions2;
  }

  public abstract void setPresenter(@Nullable RecoverPasswordActivity presenter);

  @Nullable
  public RecoverPasswordActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot false, root only supplies
    // layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_* attributes on the layout's root view are not
    // applied against any container.
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, null, false, component);
  }

  public static ActivityRecoverPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_recover_password instead of inflating a new
    // one.
    return (ActivityRecoverPasswordBinding)bind(component, view, R.layout.activity_recover_password);
  }
}
