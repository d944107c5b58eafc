/*
 * Declares the typed binding for the card entry form layout. Five input fields, each with its
 * wrapping layout, plus the included toolbar and the support toolbar are public final fields. Four
 * bindable variables (a presenter, a view model, a card name and a disclaimer text) have abstract
 * setters implemented by ActivityCreditCardFormBindingImpl, which shows the disclaimer and sends
 * the form button's click to the presenter. Instances come from the inflate overloads for
 * R.layout.activity_credit_card_form, or from bind on a view already inflated from it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.CreditCardFormActivity;
import com.zenvenor.sorianamovil.activity.HomeViewModel;

public abstract class ActivityCreditCardFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText aliasTarjeta;

  /**
   * Each edit text has a paired TextInputLayout field with the Error suffix. The wrapper, not the
   * edit text, is the view that can show an error message under that input.
   */
  @NonNull
  public final TextInputLayout aliasTarjetaError;

  @NonNull
  public final TextInputEditText cvvTarjeta;

  @NonNull
  public final TextInputLayout cvvTarjetaError;

  /**
   * Holds the binding of the included toolbar layout, not a view. The support toolbar below is a
   * separate plain view field.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final TextInputEditText monthCard;

  @NonNull
  public final TextInputLayout monthCardError;

  @NonNull
  public final TextInputEditText numeroTarjeta;

  @NonNull
  public final TextInputLayout numeroTarjetaError;

  @NonNull
  public final Toolbar supportToolbar;

  @NonNull
  public final TextInputEditText yearCard;

  @NonNull
  public final TextInputLayout yearCardError;

  /**
   * The presenter is the object whose sendCard runs when the form's button is clicked, and only if
   * it is not null.
   */
  @Bindable
  protected CreditCardFormActivity mPresenter;

  /**
   * Each getter returns the value last passed to its setter, or null if none has been set.
   */
  @Bindable
  protected String mCardName;

  @Bindable
  protected String mDisclaimer;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order, so each argument must match its field
   * by position. _localFieldCount is the number of observed child objects.
   */
  protected ActivityCreditCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText aliasTarjeta, TextInputLayout aliasTarjetaError,
      TextInputEditText cvvTarjeta, TextInputLayout cvvTarjetaError,
      DefaultToolbarBinding included, TextInputEditText monthCard,
      TextInputLayout monthCardError, TextInputEditText numeroTarjeta,
      TextInputLayout numeroTarjetaError, Toolbar supportToolbar, TextInputEditText yearCard,
      TextInputLayout yearCardError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliasTarjeta = aliasTarjeta;
    this.aliasTarjetaError = aliasTarjetaError;
    this.cvvTarjeta = cvvTarjeta;
    this.cvvTarjetaError = cvvTarjetaError;
    this.included = included;
    this.monthCard = monthCard;
    this.monthCardError = monthCardError;
    this.numeroTarjeta = numeroTarjeta;
    this.numeroTarjetaError = numeroTarjetaError;
    this.supportToolbar = supportToolbar;
    this.yearCard = yearCard;
    this.yearCardError = yearCardError;
  }

  public abstract void setPresenter(@Nullable CreditCardFormActivity presenter);

  @Nullable
  public CreditCardFormActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setCardName(@Nullable String cardName);

  @Nullable
  public String getCardName() {
    return mCardName;
  }

  public abstract void setDisclaimer(@Nullable String disclaimer);

  @Nullable
  public String getDisclaimer() {
    return mDisclaimer;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditCardFormBinding>inflateInternal(inflater, R.layout.activity_credit_card_form, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view stays detached until a caller adds it.
   */
  @NonNull
  public static ActivityCreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditCardFormBinding>inflateInternal(inflater, R.layout.activity_credit_card_form, null, false, component);
  }

  /**
   * The cast holds only if the view was inflated from activity_credit_card_form.
   */
  public static ActivityCreditCardFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditCardFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreditCardFormBinding)bind(component, view, R.layout.activity_credit_card_form);
  }
}
