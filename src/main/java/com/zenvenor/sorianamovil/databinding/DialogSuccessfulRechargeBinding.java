/*
 * Declares the fields for the successful recharge dialog layout: its title, message, folio and
 * credit card message text views, and the bindable presenter and folio. The static factories reach
 * the layout either by inflating R.layout.dialog_successful_recharge through inflateInternal or by
 * casting the result of the base bind. The component-less overloads pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, and the getters return the
 * stored fields directly.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.dialog.SuccessfulRechargeDialogFragment;

public abstract class DialogSuccessfulRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCreditCardMessage;

  @NonNull
  public final TextView txtDialogFolio;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  @Bindable
  protected SuccessfulRechargeDialogFragment mPresenter;

  @Bindable
  protected String mFolio;

  /**
   * The subclass maps the views and passes them in this order. _localFieldCount is 0 there, so no
   * observable fields are tracked.
   */
  protected DialogSuccessfulRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtCreditCardMessage, TextView txtDialogFolio,
      TextView txtDialogMessage, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCreditCardMessage = txtCreditCardMessage;
    this.txtDialogFolio = txtDialogFolio;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  public abstract void setPresenter(@Nullable SuccessfulRechargeDialogFragment presenter);

  @Nullable
  public SuccessfulRechargeDialogFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setFolio(@Nullable String folio);

  @Nullable
  public String getFolio() {
    return mFolio;
  }

  @NonNull
  public static DialogSuccessfulRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component, keeping root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessfulRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.dialog_successful_recharge fixes which layout is inflated. Passing a different
    // component changes only the component handed to the binding.
    return ViewDataBinding.<DialogSuccessfulRechargeBinding>inflateInternal(inflater, R.layout.dialog_successful_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccessfulRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessfulRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessfulRechargeBinding>inflateInternal(inflater, R.layout.dialog_successful_recharge, null, false, component);
  }

  public static DialogSuccessfulRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessfulRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This cast assumes view is the root of a dialog_successful_recharge tree. A binding of
    // another type would fail the cast.
    return (DialogSuccessfulRechargeBinding)bind(component, view, R.layout.dialog_successful_recharge);
  }
}
