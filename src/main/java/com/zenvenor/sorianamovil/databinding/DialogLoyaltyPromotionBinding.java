/*
 * Declares the binding type for dialog_loyalty_promotion, whose single variable is a
 * LoyaltyCardPromotionDialogFragment presenter. The subclass implements setPresenter; getPresenter
 * returns whatever was last stored, null at first. Button clicks handled by the subclass read this
 * field when they fire. Each inflate and bind overload resolves to
 * R.layout.dialog_loyalty_promotion, and the shorter forms supply DataBindingUtil's default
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
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardPromotionDialogFragment;

/**
 * Binding for the loyalty points promotion dialog: two buttons routed to the presenter.
 */
public abstract class DialogLoyaltyPromotionBinding extends ViewDataBinding {
  @Bindable
  protected LoyaltyCardPromotionDialogFragment mPresenter;

  protected DialogLoyaltyPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass both stores the value and flags it dirty, so this cannot be a plain field setter
   * here.
   */
  public abstract void setPresenter(@Nullable LoyaltyCardPromotionDialogFragment presenter);

  @Nullable
  public LoyaltyCardPromotionDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogLoyaltyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component registered with DataBindingUtil,
    // if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoyaltyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoyaltyPromotionBinding>inflateInternal(inflater, R.layout.dialog_loyalty_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoyaltyPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoyaltyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false: the root view comes back detached.
    return ViewDataBinding.<DialogLoyaltyPromotionBinding>inflateInternal(inflater, R.layout.dialog_loyalty_promotion, null, false, component);
  }

  public static DialogLoyaltyPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoyaltyPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from dialog_loyalty_promotion; the library result is cast to
    // this type.
    return (DialogLoyaltyPromotionBinding)bind(component, view, R.layout.dialog_loyalty_promotion);
  }
}
