/*
 * Abstract binding for the dialog_confirmation_payment_pending layout, holding two bindable
 * variables: the message string and the PendingPaymentConfirmationDialogFragment presenter. The
 * concrete subclass implements both setters, and the getters return the stored fields. The static
 * inflate and bind overloads build or wrap the layout through ViewDataBinding, and the overloads
 * without a component argument pass DataBindingUtil's default component.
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

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.dialog.PendingPaymentConfirmationDialogFragment;

/**
 * Binding for the pending payment dialog: its message and the confirm / reverse buttons.
 */
public abstract class DialogConfirmationPaymentPendingBinding extends ViewDataBinding {
  /**
   * Text for the dialog's TextView; the subclass writes it there on the next rebind after
   * setMessage.
   */
  @Bindable
  protected String mMessage;

  /**
   * Read when a button is clicked, not when bindings run, so replacing it changes which object
   * receives the next click.
   */
  @Bindable
  protected PendingPaymentConfirmationDialogFragment mPresenter;

  protected DialogConfirmationPaymentPendingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setPresenter(@Nullable PendingPaymentConfirmationDialogFragment presenter);

  @Nullable
  public PendingPaymentConfirmationDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogConfirmationPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmationPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogConfirmationPaymentPendingBinding>inflateInternal(inflater, R.layout.dialog_confirmation_payment_pending, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmationPaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmationPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the view gets no layout parameters from a container.
    return ViewDataBinding.<DialogConfirmationPaymentPendingBinding>inflateInternal(inflater, R.layout.dialog_confirmation_payment_pending, null, false, component);
  }

  public static DialogConfirmationPaymentPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmationPaymentPendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmationPaymentPendingBinding)bind(component, view, R.layout.dialog_confirmation_payment_pending);
  }
}
