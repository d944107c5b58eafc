/*
 * Declares the typed view holder for the pay-in-store confirmation layout. It keeps the included
 * toolbar binding and four bindable variables (amount, folio, message and the presenter activity),
 * and leaves their setters to a subclass that also marks fields dirty and schedules a rebind. The
 * static inflate and bind methods all resolve to the activity_confirm_pay_in_store layout; they
 * differ only in parent handling and in which binding component they pass on.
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
import com.zenvenor.sorianamovil.activity.ConfirmPayInStoreActivity;

/**
 * Binding for the pay-in-store reference screen: the toolbar, the reference (folio), the amount
 * and its validity message.
 */
public abstract class ActivityConfirmPayInStoreBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout; it is set once in the constructor and never replaced.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  /**
   * Holds the last value given to setAmount; the getter only reads it, so a change must go through
   * the setter to reach the view.
   */
  @Bindable
  protected String mAmount;

  /**
   * Last folio passed to setFolio, shown in the first text view by the implementation.
   */
  @Bindable
  protected String mFolio;

  /**
   * Last message passed to setMessage, shown in the third text view.
   */
  @Bindable
  protected String mMessage;

  /**
   * Activity that receives the accept click; the implementation drops the click while this is
   * null.
   */
  @Bindable
  protected ConfirmPayInStoreActivity mPresenter;

  /**
   * _localFieldCount tells the base class how many observed fields it tracks; the implementation
   * passes 1, for the included toolbar.
   */
  protected ActivityConfirmPayInStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultToolbarBinding included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
  }

  /**
   * Abstract so the implementation can record a dirty bit and request a rebind when it stores the
   * value.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setFolio(@Nullable String folio);

  @Nullable
  public String getFolio() {
    return mFolio;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setPresenter(@Nullable ConfirmPayInStoreActivity presenter);

  @Nullable
  public ConfirmPayInStoreActivity getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; the other public inflate form differs only in passing no
   * parent.
   */
  @NonNull
  public static ActivityConfirmPayInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmPayInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; with attachToRoot false and a non-null root, the root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityConfirmPayInStoreBinding>inflateInternal(inflater, R.layout.activity_confirm_pay_in_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmPayInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmPayInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ActivityConfirmPayInStoreBinding>inflateInternal(inflater, R.layout.activity_confirm_pay_in_store, null, false, component);
  }

  public static ActivityConfirmPayInStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmPayInStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_confirm_pay_in_store instead of inflating a new
    // one.
    return (ActivityConfirmPayInStoreBinding)bind(component, view, R.layout.activity_confirm_pay_in_store);
  }
}
