/*
 * Gives typed access to the activity_phone_numbers layout: the included toolbar binding and the
 * WorkingRecyclerView with id working_recycler_phone_list. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_phone_numbers, and the bind overloads
 * reach ViewDataBinding.bind. If no component is given, DataBindingUtil's default one is used, and
 * the subclass performs the actual binding.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.view.WorkingRecyclerView;

public abstract class ActivityPhoneNumbersBinding extends ViewDataBinding {
    @NonNull
    public final DefaultToolbarBinding included;
    @NonNull
    public final WorkingRecyclerView workingRecyclerPhoneList;

    /**
     * Keeps the views as found by the subclass; the local field count goes unchanged to the base
     * class.
     */
    protected ActivityPhoneNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DefaultToolbarBinding included, WorkingRecyclerView workingRecyclerPhoneList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.workingRecyclerPhoneList = workingRecyclerPhoneList;
    }

    @NonNull
    public static ActivityPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root;
        // otherwise it is returned detached.
        return ViewDataBinding.<ActivityPhoneNumbersBinding>inflateInternal(inflater, R.layout.activity_phone_numbers, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the tree comes back unattached and without parent
        // layout params.
        return ViewDataBinding.<ActivityPhoneNumbersBinding>inflateInternal(inflater, R.layout.activity_phone_numbers, null, false, component);
    }

    public static ActivityPhoneNumbersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneNumbersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_phone_numbers.
        return (ActivityPhoneNumbersBinding)bind(component, view, R.layout.activity_phone_numbers);
    }
}
