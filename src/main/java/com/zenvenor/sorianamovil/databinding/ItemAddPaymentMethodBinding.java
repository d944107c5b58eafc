/*
 * Abstract binding for the item_add_payment_method row. It holds one bindable variable, the
 * PaymentMethodsAdapter presenter, which the concrete subclass stores and calls on clicks. Every
 * static inflate and bind factory resolves to ViewDataBinding with the item_add_payment_method
 * layout id. The short overloads supply DataBindingUtil.getDefaultComponent.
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
import com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter;

/**
 * Binding for R.layout.item_add_payment_method. Its only variable is the adapter that handles
 * the tap on the add row.
 */
public abstract class ItemAddPaymentMethodBinding extends ViewDataBinding {
  /**
   * Read by getPresenter and by the subclass's click handler. In the shown code it is written only
   * by setPresenter, which also schedules a rebind.
   */
  @Bindable
  protected PaymentMethodsAdapter mPresenter;

  /**
   * No views are exposed as fields, so the constructor takes only the base arguments.
   */
  protected ItemAddPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the adapter, sets its dirty bit and fires a change notice for
   * BR.presenter.
   */
  public abstract void setPresenter(@Nullable PaymentMethodsAdapter presenter);

  @Nullable
  public PaymentMethodsAdapter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding for it. With attachToRoot false, the parent only
    // provides layout params.
    return ViewDataBinding.<ItemAddPaymentMethodBinding>inflateInternal(inflater, R.layout.item_add_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row is returned detached.
    return ViewDataBinding.<ItemAddPaymentMethodBinding>inflateInternal(inflater, R.layout.item_add_payment_method, null, false, component);
  }

  public static ItemAddPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with ClassCastException if the view was not inflated from item_add_payment_method.
    return (ItemAddPaymentMethodBinding)bind(component, view, R.layout.item_add_payment_method);
  }
}
