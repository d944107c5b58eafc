/*
 * Declares the loyalty-card screen's binding: the included toolbar binding, a second Toolbar view,
 * and two bindable variables, the LoyaltyCardActivity presenter and the card number string. Both
 * variables are written through abstract setters that a concrete subclass implements, and read
 * back through plain getters of the stored fields. The inflate and bind overloads create or find
 * the binding for R.layout.activity_loyalty_card. They pass DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.LoyaltyCardActivity;

/**
 * Binding for activity_loyalty_card: the included toolbar, the toolbar that carries the card
 * menu, and the card number shown masked.
 */
public abstract class ActivityLoyaltyCardBinding extends ViewDataBinding {
  /**
   * Binding of the included default_toolbar; its views are reached through its own fields.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  /**
   * A Toolbar view held apart from the included toolbar binding.
   */
  @NonNull
  public final Toolbar supportToolbar;

  /**
   * Null until setPresenter stores a value.
   */
  @Bindable
  protected LoyaltyCardActivity mPresenter;

  @Bindable
  protected String mCardNumber;

  /**
   * Only the two view objects go through the constructor; both variables start null and are set
   * afterwards.
   */
  protected ActivityLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultToolbarBinding included, Toolbar supportToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.supportToolbar = supportToolbar;
  }

  /**
   * Implemented by a subclass that stores the value in mPresenter.
   */
  public abstract void setPresenter(@Nullable LoyaltyCardActivity presenter);

  @Nullable
  public LoyaltyCardActivity getPresenter() {
    return mPresenter;
  }

  /**
   * The last digits of the card; the layout shows them in the card mask.
   */
  public abstract void setCardNumber(@Nullable String cardNumber);

  /**
   * Returns the stored string as it was given, with no masking; null until a value is set.
   */
  @Nullable
  public String getCardNumber() {
    return mCardNumber;
  }

  @NonNull
  public static ActivityLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoyaltyCardBinding>inflateInternal(inflater, R.layout.activity_loyalty_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned view is detached.
    return ViewDataBinding.<ActivityLoyaltyCardBinding>inflateInternal(inflater, R.layout.activity_loyalty_card, null, false, component);
  }

  public static ActivityLoyaltyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoyaltyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view tree already inflated from activity_loyalty_card, instead of
    // inflating a new one.
    return (ActivityLoyaltyCardBinding)bind(component, view, R.layout.activity_loyalty_card);
  }
}
