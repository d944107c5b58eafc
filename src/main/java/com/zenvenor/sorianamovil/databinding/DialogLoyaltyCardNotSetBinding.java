/*
 * Declares the binding type for dialog_loyalty_card_not_set, whose one variable is a
 * LoyaltyCardNotSetDialogFragment presenter. The subclass implements setPresenter, and its click
 * handling reads mPresenter at the moment a button is pressed; getPresenter only returns the
 * field. The static inflate and bind overloads all resolve to
 * R.layout.dialog_loyalty_card_not_set. The shorter forms fill in DataBindingUtil's default
 * component.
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
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardNotSetDialogFragment;

/**
 * Binding for the "no loyalty card" dialog: two buttons routed to the presenter.
 */
public abstract class DialogLoyaltyCardNotSetBinding extends ViewDataBinding {
  @Bindable
  protected LoyaltyCardNotSetDialogFragment mPresenter;

  protected DialogLoyaltyCardNotSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can mark the presenter dirty and request a rebind as well as store
   * it.
   */
  public abstract void setPresenter(@Nullable LoyaltyCardNotSetDialogFragment presenter);

  @Nullable
  public LoyaltyCardNotSetDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogLoyaltyCardNotSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default component, null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoyaltyCardNotSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoyaltyCardNotSetBinding>inflateInternal(inflater, R.layout.dialog_loyalty_card_not_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoyaltyCardNotSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoyaltyCardNotSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root view itself.
    return ViewDataBinding.<DialogLoyaltyCardNotSetBinding>inflateInternal(inflater, R.layout.dialog_loyalty_card_not_set, null, false, component);
  }

  public static DialogLoyaltyCardNotSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoyaltyCardNotSetBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from dialog_loyalty_card_not_set; the library result is cast to
    // this type.
    return (DialogLoyaltyCardNotSetBinding)bind(component, view, R.layout.dialog_loyalty_card_not_set);
  }
}
