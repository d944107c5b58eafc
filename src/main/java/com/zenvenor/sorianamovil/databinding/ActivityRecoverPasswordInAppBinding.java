/*
 * Declares the typed view handle for activity_recover_password_in_app, a narrower layout than the
 * e-mail recovery one. It exposes only the included toolbar binding, the token button and one
 * instruction text, plus the presenter field. All inflate and bind overloads pass
 * R.layout.activity_recover_password_in_app to ViewDataBinding, and a subclass supplies
 * setPresenter.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.RecoverPasswordInAppActivity;

/**
 * Base type for the in-app password reset screen: the toolbar, the instructions and the
 * "I already have a token" button, with the activity as presenter.
 */
public abstract class ActivityRecoverPasswordInAppBinding extends ViewDataBinding {
  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final Button txtGetToken;

  @NonNull
  public final TextView txtRecoveryInstructions1;

  @Bindable
  protected RecoverPasswordInAppActivity mPresenter;

  /**
   * The three views arrive already located by the subclass; _localFieldCount is how many observed
   * fields the base type must track.
   */
  protected ActivityRecoverPasswordInAppBinding(Object _bindingComponent, View _root, int _localFieldCount, DefaultToolbarBinding included, Button txtGetToken, TextView txtRecoveryInstructions1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.txtGetToken = txtGetToken;
    this.txtRecoveryInstructions1 = txtRecoveryInstructions1;
  }

  /**
   * Abstract so that the subclass can raise its dirty flag and request a rebind as well as storing
   * the value.
   */
  public abstract void setPresenter(@Nullable RecoverPasswordInAppActivity presenter);

  @Nullable
  public RecoverPasswordInAppActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityRecoverPasswordInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; root only supplies layout params unless attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPasswordInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoverPasswordInAppBinding>inflateInternal(inflater, R.layout.activity_recover_password_in_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecoverPasswordInAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPasswordInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the result is not attached anywhere and the caller must add
    // it, for example with setContentView.
    return ViewDataBinding.<ActivityRecoverPasswordInAppBinding>inflateInternal(inflater, R.layout.activity_recover_password_in_app, null, false, component);
  }

  public static ActivityRecoverPasswordInAppBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverPasswordInAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecoverPasswordInAppBinding)bind(component, view, R.layout.activity_recover_password_in_app);
  }
}
