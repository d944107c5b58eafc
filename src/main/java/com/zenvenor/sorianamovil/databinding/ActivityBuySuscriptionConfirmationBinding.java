/*
 * Declares the binding for the subscription confirmation layout. It exposes five laid-out elements
 * as public final fields: two text views, two check boxes and the toolbar binding. It also holds
 * nine bindable variables, each with a getter and an abstract setter that a subclass implements.
 * Static inflate and bind methods produce instances for
 * R.layout.activity_buy_suscription_confirmation.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zenvenor.sorianamovil.R;

/**
 * Subclasses supply the setter bodies that store each variable and schedule rebinding.
 */
public abstract class ActivityBuySuscriptionConfirmationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView amountTxt;
    @NonNull
    public final android.widget.CheckBox checkCreditCardAccept;
    @NonNull
    public final android.widget.CheckBox checkLoyaltyCardAccept;
    /**
     * Bindable variables are protected so subclass setters can write them. The getters return
     * whatever was last stored, or null before any setter call.
     */
    @Bindable
    protected java.lang.String mCreditCardName;
    @Bindable
    protected java.lang.String mPointsToRemove;
    @Bindable
    protected com.zenvenor.sorianamovil.activity.BuySuscriptionConfirmationActivity mPresenter;
    @Bindable
    protected com.zenvenor.sorianamovil.model.PhoneNumber mPhoneNumber;
    @Bindable
    protected java.lang.Boolean mIsCreditCardPayment;
    @Bindable
    protected java.lang.String mRewardsCardNumber;
    @Bindable
    protected java.lang.String mPlan;
    @Bindable
    protected com.zenvenor.sorianamovil.model.SuscriptionPlan mModule;
    @Bindable
    protected java.lang.Boolean mNumberHasLoyaltyCard;
    @NonNull
    public final com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding included;
    @NonNull
    public final android.widget.TextView textViewPaymentWay;

    /**
     * The local field count and the view references come from the subclass after it maps the
     * inflated layout. The views are stored once and never reassigned.
     */
    protected ActivityBuySuscriptionConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountTxt
        , android.widget.CheckBox checkCreditCardAccept
        , android.widget.CheckBox checkLoyaltyCardAccept
        , com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding included
        , android.widget.TextView textViewPaymentWay
    ) {
        // The superclass keeps the binding component, the root and the number of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTxt = amountTxt;
        this.checkCreditCardAccept = checkCreditCardAccept;
        this.checkLoyaltyCardAccept = checkLoyaltyCardAccept;
        this.included = included;
        this.textViewPaymentWay = textViewPaymentWay;
    }
    /**
     * The abstract setters leave storing the value and refreshing the views to the subclass.
     */
    public abstract void setCreditCardName(@Nullable java.lang.String CreditCardName);
    @Nullable
    public java.lang.String getCreditCardName() {
        return mCreditCardName;
    }
    public abstract void setPointsToRemove(@Nullable java.lang.String PointsToRemove);
    @Nullable
    public java.lang.String getPointsToRemove() {
        return mPointsToRemove;
    }
    public abstract void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.BuySuscriptionConfirmationActivity Presenter);
    @Nullable
    public com.zenvenor.sorianamovil.activity.BuySuscriptionConfirmationActivity getPresenter() {
        return mPresenter;
    }
    public abstract void setPhoneNumber(@Nullable com.zenvenor.sorianamovil.model.PhoneNumber PhoneNumber);
    @Nullable
    public com.zenvenor.sorianamovil.model.PhoneNumber getPhoneNumber() {
        return mPhoneNumber;
    }
    public abstract void setIsCreditCardPayment(@Nullable java.lang.Boolean IsCreditCardPayment);
    @Nullable
    public java.lang.Boolean getIsCreditCardPayment() {
        return mIsCreditCardPayment;
    }
    public abstract void setRewardsCardNumber(@Nullable java.lang.String RewardsCardNumber);
    @Nullable
    public java.lang.String getRewardsCardNumber() {
        return mRewardsCardNumber;
    }
    public abstract void setPlan(@Nullable java.lang.String Plan);
    @Nullable
    public java.lang.String getPlan() {
        return mPlan;
    }
    public abstract void setModule(@Nullable com.zenvenor.sorianamovil.model.SuscriptionPlan Module);
    @Nullable
    public com.zenvenor.sorianamovil.model.SuscriptionPlan getModule() {
        return mModule;
    }
    public abstract void setNumberHasLoyaltyCard(@Nullable java.lang.Boolean NumberHasLoyaltyCard);
    @Nullable
    public java.lang.Boolean getNumberHasLoyaltyCard() {
        return mNumberHasLoyaltyCard;
    }
    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @NonNull
    public static ActivityBuySuscriptionConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component overload. The non-deprecated forms delegate here with
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static ActivityBuySuscriptionConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return ((ActivityBuySuscriptionConfirmationBinding)androidx.databinding.ViewDataBinding.<ActivityBuySuscriptionConfirmationBinding>inflateInternal(inflater, R.layout.activity_buy_suscription_confirmation, null, false, component));
    }
    /**
     * The parent is used for layout parameters. attachToRoot decides whether the new view is added
     * to it.
     */
    @NonNull
    public static ActivityBuySuscriptionConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBuySuscriptionConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ((ActivityBuySuscriptionConfirmationBinding)androidx.databinding.ViewDataBinding.<ActivityBuySuscriptionConfirmationBinding>inflateInternal(inflater, R.layout.activity_buy_suscription_confirmation, root, attachToRoot, component));
    }
    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static ActivityBuySuscriptionConfirmationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBuySuscriptionConfirmationBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The lookup is keyed by the confirmation layout id, and the result is cast to this type.
        return (ActivityBuySuscriptionConfirmationBinding)bind(component, view, R.layout.activity_buy_suscription_confirmation);
    }
}
