/*
 * Declares the token screen's binding: public handles to the e-mail field, the token field and the
 * included toolbar binding, plus a bindable presenter. The inflate overloads inflate
 * R.layout.activity_get_token, and the bind overloads wrap a view already inflated from that
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the views through the protected constructor and implements setPresenter.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.GetTokenActivity;

/**
 * Base type for the "I already have a token" screen: the toolbar, the e-mail and the token fields,
 * with the activity as presenter.
 */
public abstract class ActivityGetTokenBinding extends ViewDataBinding {
  /**
   * Token field; the subclass takes it from slot 4 of the mapped views.
   */
  @NonNull
  public final EditText edtRecoveryCode;

  /**
   * E-mail field, taken from slot 3.
   */
  @NonNull
  public final EditText edtRecoveryEmail;

  /**
   * Binding of the included default_toolbar layout, taken from slot 1; it is a binding object, so
   * the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  /**
   * Read when a click happens; in ActivityGetTokenBindingImpl a click does nothing while this is
   * null.
   */
  @Bindable
  protected GetTokenActivity mPresenter;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the token subclass
   * passes 1, for the toolbar binding.
   */
  protected ActivityGetTokenBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtRecoveryCode, EditText edtRecoveryEmail, DefaultToolbarBinding included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtRecoveryCode = edtRecoveryCode;
    this.edtRecoveryEmail = edtRecoveryEmail;
    this.included = included;
  }

  public abstract void setPresenter(@Nullable GetTokenActivity presenter);

  @Nullable
  public GetTokenActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityGetTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetTokenBinding>inflateInternal(inflater, R.layout.activity_get_token, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view comes back detached.
    return ViewDataBinding.<ActivityGetTokenBinding>inflateInternal(inflater, R.layout.activity_get_token, null, false, component);
  }

  public static ActivityGetTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetTokenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGetTokenBinding)bind(component, view, R.layout.activity_get_token);
  }
}
