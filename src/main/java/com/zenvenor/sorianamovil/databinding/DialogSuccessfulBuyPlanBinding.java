/*
 * Declares the binding type for the plan-purchase success dialog. Instances come from inflate or
 * bind, which all resolve through ViewDataBinding with R.layout.dialog_successful_buy_plan. The
 * constructor fixes the four text views once. The presenter and folio pass through abstract
 * setters and are read back from protected fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.zenvenor.sorianamovil.fragment.dialog.SuccessfulBuyPlanDialogFragment;

/**
 * Base type for the plan-purchase success dialog. It exposes the four text views and the
 * presenter and folio variables that setVariable routes by id.
 */
public abstract class DialogSuccessfulBuyPlanBinding extends ViewDataBinding {
  /**
   * Final fields assigned once in the constructor, so each keeps pointing at the view of this
   * inflation for the binding's life.
   */
  @NonNull
  public final TextView txtCreditCardMessage;

  @NonNull
  public final TextView txtDialogFolio;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  @Bindable
  protected SuccessfulBuyPlanDialogFragment mPresenter;

  /**
   * The folio text for txtDialogFolio; getFolio returns null until a subclass stores it.
   */
  @Bindable
  protected String mFolio;

  /**
   * The subclass passes the text views it found in the inflated layout, in the declared order;
   * swapping two arguments would swap the fields.
   */
  protected DialogSuccessfulBuyPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtCreditCardMessage, TextView txtDialogFolio,
      TextView txtDialogMessage, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCreditCardMessage = txtCreditCardMessage;
    this.txtDialogFolio = txtDialogFolio;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  public abstract void setPresenter(@Nullable SuccessfulBuyPlanDialogFragment presenter);

  @Nullable
  public SuccessfulBuyPlanDialogFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setFolio(@Nullable String folio);

  @Nullable
  public String getFolio() {
    return mFolio;
  }

  @NonNull
  public static DialogSuccessfulBuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessfulBuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag, then binds the new root with the given
    // component.
    return ViewDataBinding.<DialogSuccessfulBuyPlanBinding>inflateInternal(inflater, R.layout.dialog_successful_buy_plan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccessfulBuyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessfulBuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the dialog content comes back unattached, ready for the
    // dialog to set as its view.
    return ViewDataBinding.<DialogSuccessfulBuyPlanBinding>inflateInternal(inflater, R.layout.dialog_successful_buy_plan, null, false, component);
  }

  /**
   * Only a root view inflated from dialog_successful_buy_plan can be bound this way.
   */
  public static DialogSuccessfulBuyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessfulBuyPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is not this type.
    return (DialogSuccessfulBuyPlanBinding)bind(component, view, R.layout.dialog_successful_buy_plan);
  }
}
