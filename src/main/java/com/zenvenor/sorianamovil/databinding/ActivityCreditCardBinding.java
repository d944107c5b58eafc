/*
 * Declares the typed binding for the credit card screen layout. The layout's toolbar, brand image
 * and three text views are public final fields, and four bindable variables (a presenter and three
 * strings) have abstract setters that ActivityCreditCardBindingImpl implements by writing the
 * strings into the text views on its next binding pass. Callers get an instance from an inflate
 * overload, which inflates R.layout.activity_credit_card, or from bind on a view already inflated
 * from that layout, and then set the variables.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.CreditCardActivity;

public abstract class ActivityCreditCardBinding extends ViewDataBinding {
  /**
   * Holds the binding object of the included toolbar layout rather than a view, so that layout's
   * own bindings and pending state are reached through it.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final ImageView ivCreditCardBrand;

  @NonNull
  public final Toolbar supportToolbar;

  @NonNull
  public final TextView txtCardName;

  @NonNull
  public final TextView txtCreditCardBanck;

  @NonNull
  public final TextView txtCreditCardNumber;

  /**
   * The bindable variables are written only by the subclass setters. Each getter returns the value
   * last stored, or null if no value has been set.
   */
  @Bindable
  protected CreditCardActivity mPresenter;

  @Bindable
  protected String mCardName;

  @Bindable
  protected String mCardNumber;

  @Bindable
  protected String mCardBank;

  /**
   * The views arrive already located by the subclass and are stored once. _localFieldCount tells
   * the base class how many observed child objects it must track.
   */
  protected ActivityCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultToolbarBinding included, ImageView ivCreditCardBrand, Toolbar supportToolbar,
      TextView txtCardName, TextView txtCreditCardBanck, TextView txtCreditCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.ivCreditCardBrand = ivCreditCardBrand;
    this.supportToolbar = supportToolbar;
    this.txtCardName = txtCardName;
    this.txtCreditCardBanck = txtCreditCardBanck;
    this.txtCreditCardNumber = txtCreditCardNumber;
  }

  public abstract void setPresenter(@Nullable CreditCardActivity presenter);

  @Nullable
  public CreditCardActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setCardName(@Nullable String cardName);

  @Nullable
  public String getCardName() {
    return mCardName;
  }

  public abstract void setCardNumber(@Nullable String cardNumber);

  @Nullable
  public String getCardNumber() {
    return mCardNumber;
  }

  public abstract void setCardBank(@Nullable String cardBank);

  @Nullable
  public String getCardBank() {
    return mCardBank;
  }

  /**
   * Uses the default component, so binding adapters registered globally apply. With attachToRoot
   * false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditCardBinding>inflateInternal(inflater, R.layout.activity_credit_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached until a caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditCardBinding>inflateInternal(inflater, R.layout.activity_credit_card, null, false, component);
  }

  /**
   * Attaches to an existing view. The cast holds only if the view was inflated from
   * activity_credit_card.
   */
  public static ActivityCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreditCardBinding)bind(component, view, R.layout.activity_credit_card);
  }
}
