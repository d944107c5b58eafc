/*
 * Declares the views and variables of the activity_recharge layout. The views are the toolbar
 * include, a FrameLayout, a ScrollView, a LinearLayout and three AppCompatSpinner fields; the
 * variables are a RechargeActivity presenter and an Integer state. Both setters are abstract, so a
 * subclass decides how a new value reaches the views. The getters return the protected fields that
 * subclass writes. Static inflate and bind overloads pass R.layout.activity_recharge to
 * ViewDataBinding and use DataBindingUtil's default component when the caller gives none.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.activity.RechargeActivity;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
    @NonNull
    public final DefaultToolbarBinding included;
    @NonNull
    public final FrameLayout layoutProgress;
    @NonNull
    public final ScrollView layoutRechargeForm;
    @NonNull
    public final LinearLayout layoutWorkingEmpty;
    @NonNull
    public final AppCompatSpinner spinnerRechargeAmount;
    @NonNull
    public final AppCompatSpinner spinnerRechargeNumber;
    @NonNull
    public final AppCompatSpinner spinnerRechargePaymentMethod;

    /**
     * Returned by getPresenter and changed only through the abstract setPresenter, which accepts
     * null.
     */
    @Bindable
    protected RechargeActivity mPresenter;
    /**
     * Boxed Integer, so null is a possible value apart from any number; unboxing it while null
     * throws NullPointerException.
     */
    @Bindable
    protected Integer mState;

    /**
     * Receives the seven views in the order the subclass found them and stores each unchanged; the
     * local field count goes straight to the base class.
     */
    protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DefaultToolbarBinding included, FrameLayout layoutProgress, ScrollView layoutRechargeForm
        , LinearLayout layoutWorkingEmpty, AppCompatSpinner spinnerRechargeAmount
        , AppCompatSpinner spinnerRechargeNumber, AppCompatSpinner spinnerRechargePaymentMethod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.layoutProgress = layoutProgress;
        this.layoutRechargeForm = layoutRechargeForm;
        this.layoutWorkingEmpty = layoutWorkingEmpty;
        this.spinnerRechargeAmount = spinnerRechargeAmount;
        this.spinnerRechargeNumber = spinnerRechargeNumber;
        this.spinnerRechargePaymentMethod = spinnerRechargePaymentMethod;
    }
    public abstract void setPresenter(@Nullable RechargeActivity Presenter);

    @Nullable
    public RechargeActivity getPresenter() {
        return mPresenter;
    }
    public abstract void setState(@Nullable Integer State);

    @Nullable
    public Integer getState() {
        return mState;
    }
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the tree is added to root; otherwise it is
        // returned detached.
        return ViewDataBinding.<com.zenvenor.sorianamovil.databinding.ActivityRechargeBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.activity_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the tree comes back unattached and without parent
        // layout params.
        return ViewDataBinding.<com.zenvenor.sorianamovil.databinding.ActivityRechargeBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.activity_recharge, null, false, component);
    }

    public static ActivityRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_recharge.
        return (ActivityRechargeBinding)bind(component, view, com.zenvenor.sorianamovil.R.layout.activity_recharge);
    }
}
