/*
 * Concrete binding for buy_plan_spinner_item that copies two strings into the row's two TextViews.
 * Each setter stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings later takes and clears the collected bits under the lock and redraws only the
 * TextViews whose inputs changed. invalidateAll sets the extra bit 0x4, which both masks include,
 * so the first pass after construction writes both texts.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the closed plan spinner row: slot 1 shows itemText and slot 2 priceDiscount.
 */
public class BuyPlanSpinnerItemBindingImpl extends BuyPlanSpinnerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BuyPlanSpinnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots (the root and the two TextViews), all found by their binding tags because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BuyPlanSpinnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.priceDiscount == variableId) {
            setPriceDiscount((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.itemText == variableId) {
            setItemText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceDiscount(@Nullable java.lang.String PriceDiscount) {
        this.mPriceDiscount = PriceDiscount;
        synchronized(this) {
            // Example: if only this setter runs, dirtyFlags is 0x1. Then 0x1 & 0x6 is 0, so
            // mboundView1 is left alone, while 0x1 & 0x5 is 0x1, so mboundView2 gets the new
            // price.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.priceDiscount);
        super.requestRebind();
    }
    @Override
    public void setItemText(@Nullable java.lang.String ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.itemText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means a setter running during the pass sets a
            // fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceDiscount = mPriceDiscount;
        java.lang.String itemText = mItemText;
        // 0x6 is itemText (0x2) or a full pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemText);
        }
        // 0x5 is priceDiscount (0x1) or a full pass (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, priceDiscount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceDiscount
        flag 1 (0x2L): itemText
        flag 2 (0x4L): null
    flag mapping end*/
}
