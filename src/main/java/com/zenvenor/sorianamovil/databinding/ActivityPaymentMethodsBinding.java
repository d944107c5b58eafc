/*
 * Exposes the views of the activity_payment_methods layout as typed fields, namely the included
 * toolbar binding and a WorkingRecyclerView, and offers static factories to create the binding or
 * attach it to an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id. Both bind overloads end in ViewDataBinding.bind. When the caller passes no
 * component, DataBindingUtil's default one is filled in. A subclass such as
 * ActivityPaymentMethodsBindingImpl does the binding work itself.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.view.WorkingRecyclerView;

public abstract class ActivityPaymentMethodsBinding extends ViewDataBinding {
    /**
     * Binding of the included default_toolbar layout rather than a plain view, so the toolbar's
     * own views and pending bindings are reached through it.
     */
    @NonNull
    public final DefaultToolbarBinding included;
    @NonNull
    public final WorkingRecyclerView workingRecyclerPaymentMethods;

    /**
     * Only stores the views the subclass found; the local field count tells the base class how
     * many observed fields to track.
     */
    protected ActivityPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DefaultToolbarBinding included, WorkingRecyclerView workingRecyclerPaymentMethods) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.workingRecyclerPaymentMethods = workingRecyclerPaymentMethods;
    }

    @NonNull
    public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root; with a null root
        // nothing is attached, as LayoutInflater does.
        return ViewDataBinding.<com.zenvenor.sorianamovil.databinding.ActivityPaymentMethodsBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.activity_payment_methods, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return ViewDataBinding.<com.zenvenor.sorianamovil.databinding.ActivityPaymentMethodsBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.activity_payment_methods, null, false, component);
    }

    public static ActivityPaymentMethodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's tree was inflated from activity_payment_methods.
        return (ActivityPaymentMethodsBinding)bind(component, view, com.zenvenor.sorianamovil.R.layout.activity_payment_methods);
    }
}
