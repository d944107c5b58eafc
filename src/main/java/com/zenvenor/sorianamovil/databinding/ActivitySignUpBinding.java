/*
 * Declares the typed binding for the sign-up layout. It exposes each form widget as a final field
 * and carries two bindable variables: the activity and the selected Localidad. Both variables are
 * set only through abstract setters. The subclass stores each value, marks it dirty and rebinds;
 * the Localidad's id decides whether one field is shown. The static inflate and bind overloads all
 * use R.layout.activity_sign_up, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.SignUpActivity;
import com.zenvenor.sorianamovil.model.Localidad;

/**
 * Base type for the sign-up form: the toolbar, the form fields with their layouts, the state and
 * municipio spinners and the legal texts, with the activity as presenter and the selected municipio.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  /**
   * Checkbox for accepting the legal texts; nothing here reads its state.
   */
  @NonNull
  public final CheckBox checkboxLegal;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtCity;

  /**
   * Free-text field; the subclass binds it from slot 26.
   */
  @NonNull
  public final TextInputEditText edtCoOther;

  @NonNull
  public final TextInputEditText edtCp;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPasswordConfirmation;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  /**
   * Nested toolbar binding; the subclass forwards invalidation and lifecycle owner to it.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  /**
   * Gender choice; this binding only holds the reference.
   */
  @NonNull
  public final RadioGroup radioGroupGender;

  /**
   * Spinner from slot 25; the subclass assigns no adapter or listener to it.
   */
  @NonNull
  public final Spinner spinnerLocale;

  /**
   * Spinner from slot 24; like spinnerLocale it is only referenced here.
   */
  @NonNull
  public final Spinner spinnerState;

  /**
   * Tapping it calls the presenter's onSelectDate through the subclass's listener with source id
   * 1.
   */
  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextInputLayout txtInputAddress;

  @NonNull
  public final TextInputLayout txtInputCity;

  @NonNull
  public final TextInputLayout txtInputCp;

  @NonNull
  public final TextInputLayout txtInputEmail;

  @NonNull
  public final TextInputLayout txtInputLastName;

  @NonNull
  public final TextInputLayout txtInputName;

  @NonNull
  public final TextInputLayout txtInputPassword;

  @NonNull
  public final TextInputLayout txtInputPasswordConfirmation;

  @NonNull
  public final TextInputLayout txtInputPhone;

  @NonNull
  public final TextView txtLegal;

  @NonNull
  public final TextView txtLegalContract;

  @NonNull
  public final TextView txtLegalLetterOfRights;

  @NonNull
  public final TextView txtLegalPrivacyPolicy;

  @NonNull
  public final TextView txtLegalTermsAndConditions;

  /**
   * Read when a click arrives; while null, clicks on the birthday text and the sign-up button do
   * nothing.
   */
  @Bindable
  protected SignUpActivity mPresenter;

  /**
   * Only its id is read; a null value counts as id 0, so the extra field's visibility flag is
   * false.
   */
  @Bindable
  protected Localidad mMunicipiopresenter;

  /**
   * Arguments follow alphabetical field order, not layout order, so the subclass must pass each
   * slot index to the matching parameter.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkboxLegal, TextInputEditText edtAddress, TextInputEditText edtCity, TextInputEditText edtCoOther, TextInputEditText edtCp, TextInputEditText edtEmail, TextInputEditText edtLastName, TextInputEditText edtName, TextInputEditText edtPassword, TextInputEditText edtPasswordConfirmation, TextInputEditText edtPhoneNumber, DefaultToolbarBinding included, RadioGroup radioGroupGender, Spinner spinnerLocale, Spinner spinnerState, TextView txtBirthday, TextInputLayout txtInputAddress, TextInputLayout txtInputCity, TextInputLayout txtInputCp, TextInputLayout txtInputEmail, TextInputLayout txtInputLastName, TextInputLayout txtInputName, TextInputLayout txtInputPassword, TextInputLayout txtInputPasswordConfirmation, TextInputLayout txtInputPhone, TextView txtLegal, TextView txtLegalContract, TextView txtLegalLetterOfRights, TextView txtLegalPrivacyPolicy, TextView txtLegalTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLegal = checkboxLegal;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtCoOther = edtCoOther;
    this.edtCp = edtCp;
    this.edtEmail = edtEmail;
    this.edtLastName = edtLastName;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPasswordConfirmation = edtPasswordConfirmation;
    this.edtPhoneNumber = edtPhoneNumber;
    this.included = included;
    this.radioGroupGender = radioGroupGender;
    this.spinnerLocale = spinnerLocale;
    this.spinnerState = spinnerState;
    this.txtBirthday = txtBirthday;
    this.txtInputAddress = txtInputAddress;
    this.txtInputCity = txtInputCity;
    this.txtInputCp = txtInputCp;
    this.txtInputEmail = txtInputEmail;
    this.txtInputLastName = txtInputLastName;
    this.txtInputName = txtInputName;
    this.txtInputPassword = txtInputPassword;
    this.txtInputPasswordConfirmation = txtInputPasswordConfirmation;
    this.txtInputPhone = txtInputPhone;
    this.txtLegal = txtLegal;
    this.txtLegalContract = txtLegalContract;
    this.txtLegalLetterOfRights = txtLegalLetterOfRights;
    this.txtLegalPrivacyPolicy = txtLegalPrivacyPolicy;
    this.txtLegalTermsAndConditions = txtLegalTermsAndConditions;
  }

  /**
   * The implementation marks bit 0x2 and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable SignUpActivity presenter);

  @Nullable
  public SignUpActivity getPresenter() {
    return mPresenter;
  }

  /**
   * The implementation marks bit 0x4, which makes the next executeBindings recompute the extra
   * field's visibility.
   */
  public abstract void setMunicipiopresenter(@Nullable Localidad municipiopresenter);

  /**
   * Returns the last value set, or null.
   */
  @Nullable
  public Localidad getMunicipiopresenter() {
    return mMunicipiopresenter;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and returns the binding; with attachToRoot true the view is added to root.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_sign_up layout, or the cast fails.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
