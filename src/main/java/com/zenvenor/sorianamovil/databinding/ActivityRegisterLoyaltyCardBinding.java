/*
 * Declares the typed view handle for activity_register_loyalty_card. Its form is exposed as
 * TextInputLayout wrappers and TextInputEditText fields for phone, name, last name, second last
 * name, password and loyalty card, plus the continue button, the confirmation action row, the
 * terms text and the included toolbar binding. The presenter field is read through getPresenter
 * and written by a subclass's setPresenter. Each inflate and bind overload resolves to
 * ViewDataBinding with R.layout.activity_register_loyalty_card.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.RegisterLoyaltyCardActivity;

/**
 * Binding for activity_register_loyalty_card: the form fields of the two-step registration,
 * the continue button of the first step and the confirm/cancel actions of the second.
 */
public abstract class ActivityRegisterLoyaltyCardBinding extends ViewDataBinding {
  /**
   * The only button exposed as a field; the layout's other two clickable buttons are not exposed
   * here.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtLoyaltyCard;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtSecondLastName;

  @NonNull
  public final DefaultToolbarBinding included;

  /**
   * Typed as LinearLayout, so callers get container methods such as setVisibility for the whole
   * row at once.
   */
  @NonNull
  public final LinearLayout layoutConfirmationActions;

  /**
   * Each TextInputLayout field is separate from its edit field, so error or hint text set on a
   * layout does not change the edit field's value.
   */
  @NonNull
  public final TextInputLayout txtInputLastName;

  @NonNull
  public final TextInputLayout txtInputLoyaltyCard;

  @NonNull
  public final TextInputLayout txtInputName;

  @NonNull
  public final TextInputLayout txtInputPassword;

  @NonNull
  public final TextInputLayout txtInputPhone;

  @NonNull
  public final TextInputLayout txtInputSecondLastName;

  @NonNull
  public final TextView txtTermsDisclaimer;

  @Bindable
  protected RegisterLoyaltyCardActivity mPresenter;

  /**
   * Takes sixteen views in alphabetical field order. A subclass must pass them in exactly this
   * order, since many of them share a type and a swap would still compile.
   */
  protected ActivityRegisterLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, TextInputEditText edtLastName, TextInputEditText edtLoyaltyCard,
      TextInputEditText edtName, TextInputEditText edtPassword, TextInputEditText edtPhoneNumber,
      TextInputEditText edtSecondLastName, DefaultToolbarBinding included,
      LinearLayout layoutConfirmationActions, TextInputLayout txtInputLastName,
      TextInputLayout txtInputLoyaltyCard, TextInputLayout txtInputName,
      TextInputLayout txtInputPassword, TextInputLayout txtInputPhone,
      TextInputLayout txtInputSecondLastName, TextView txtTermsDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtLastName = edtLastName;
    this.edtLoyaltyCard = edtLoyaltyCard;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSecondLastName = edtSecondLastName;
    this.included = included;
    this.layoutConfirmationActions = layoutConfirmationActions;
    this.txtInputLastName = txtInputLastName;
    this.txtInputLoyaltyCard = txtInputLoyaltyCard;
    this.txtInputName = txtInputName;
    this.txtInputPassword = txtInputPassword;
    this.txtInputPhone = txtInputPhone;
    this.txtInputSecondLastName = txtInputSecondLastName;
    this.txtTermsDisclaimer = txtTermsDisclaimer;
  }

  /**
   * Implemented by the subclass, which also flags the change and asks for a rebind.
   */
  public abstract void setPresenter(@Nullable RegisterLoyaltyCardActivity presenter);

  @Nullable
  public RegisterLoyaltyCardActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityRegisterLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root provides layout params and becomes the parent
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterLoyaltyCardBinding>inflateInternal(inflater, R.layout.activity_register_loyalty_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() to the view hierarchy, for example
    // through setContentView.
    return ViewDataBinding.<ActivityRegisterLoyaltyCardBinding>inflateInternal(inflater, R.layout.activity_register_loyalty_card, null, false, component);
  }

  public static ActivityRegisterLoyaltyCardBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterLoyaltyCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterLoyaltyCardBinding)bind(component, view, R.layout.activity_register_loyalty_card);
  }
}
