/*
 * Holds the presenter and LoyaltyCard variables for the loyalty card item layout. The layout has
 * no view referenced by id, so the class exposes no view fields and its constructor takes none.
 * Setters are left to a subclass, and the static inflate and bind methods load or wrap
 * R.layout.item_loyalty_card.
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
import com.zenvenor.sorianamovil.model.LoyaltyCard;

public abstract class ItemLoyaltyCardBinding extends ViewDataBinding {
  /**
   * Read through getPresenter and written only through the subclass setter, so each change is
   * notified.
   */
  @Bindable
  protected PaymentMethodsAdapter mPresenter;

  @Bindable
  protected LoyaltyCard mLoyaltyCard;

  /**
   * No views are passed in because none in this layout are exposed. _localFieldCount is only
   * forwarded to the superclass.
   */
  protected ItemLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable PaymentMethodsAdapter presenter);

  @Nullable
  public PaymentMethodsAdapter getPresenter() {
    return mPresenter;
  }

  public abstract void setLoyaltyCard(@Nullable LoyaltyCard loyaltyCard);

  @Nullable
  public LoyaltyCard getLoyaltyCard() {
    return mLoyaltyCard;
  }

  @NonNull
  public static ItemLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, and the deprecated
    // forms pass the given one through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoyaltyCardBinding>inflateInternal(inflater, R.layout.item_loyalty_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoyaltyCardBinding>inflateInternal(inflater, R.layout.item_loyalty_card, null, false, component);
  }

  @NonNull
  public static ItemLoyaltyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoyaltyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_loyalty_card.
    return (ItemLoyaltyCardBinding)bind(component, view, R.layout.item_loyalty_card);
  }
}
