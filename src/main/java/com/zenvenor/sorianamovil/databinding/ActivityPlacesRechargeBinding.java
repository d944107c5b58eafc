/*
 * Declares the typed view fields and the two bindable variables of the activity_places_recharge
 * layout: a PlaceRecharge item and a PlacesRechargeActivity presenter. The setters are abstract,
 * so a subclass decides how a new value reaches the views. The getters simply return the protected
 * fields that subclass writes. Static inflate and bind overloads pass
 * R.layout.activity_places_recharge to ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.PlacesRechargeActivity;
import com.zenvenor.sorianamovil.model.PlaceRecharge;

public abstract class ActivityPlacesRechargeBinding extends ViewDataBinding {
    @NonNull
    public final DefaultToolbarBinding included;
    /**
     * Header container; the subclass places the toolbar include inside this view.
     */
    @NonNull
    public final LinearLayout mheader;
    @NonNull
    public final LinearLayout placeDetail;

    /**
     * Written by setItemplace; may be null, in which case the subclass passes null texts to its
     * views.
     */
    @Bindable
    protected PlaceRecharge mItemplace;
    /**
     * Read by the subclass when a row is clicked; while it is null those clicks do nothing.
     */
    @Bindable
    protected PlacesRechargeActivity mPresenter;

    protected ActivityPlacesRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DefaultToolbarBinding included, LinearLayout mheader, LinearLayout placeDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.mheader = mheader;
        this.placeDetail = placeDetail;
    }
    /**
     * Null is accepted; the value replaces the current item.
     */
    public abstract void setItemplace(@Nullable PlaceRecharge Itemplace);

    @Nullable
    public PlaceRecharge getItemplace() {
        return mItemplace;
    }
    public abstract void setPresenter(@Nullable PlacesRechargeActivity Presenter);

    @Nullable
    public PlacesRechargeActivity getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ActivityPlacesRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlacesRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the tree is added to root; otherwise it is
        // returned detached.
        return ViewDataBinding.<ActivityPlacesRechargeBinding>inflateInternal(inflater, R.layout.activity_places_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlacesRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlacesRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the tree comes back unattached.
        return ViewDataBinding.<ActivityPlacesRechargeBinding>inflateInternal(inflater, R.layout.activity_places_recharge, null, false, component);
    }

    public static ActivityPlacesRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlacesRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_places_recharge.
        return (ActivityPlacesRechargeBinding)bind(component, view, R.layout.activity_places_recharge);
    }
}
