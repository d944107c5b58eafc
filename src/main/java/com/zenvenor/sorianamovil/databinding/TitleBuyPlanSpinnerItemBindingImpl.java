/*
 * Puts the itemText variable into text1 and priceDiscount into text2 of a ConstraintLayout row.
 * Each setter stores its string, sets its own dirty bit under the object's lock and requests a
 * rebind. executeBindings then takes the bits and rewrites only the TextView whose string changed,
 * or both after invalidateAll.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleBuyPlanSpinnerItemBindingImpl extends TitleBuyPlanSpinnerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view this binding keeps is found through the layout's binding tags;
        // none is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public TitleBuyPlanSpinnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, and 1 and 2 are text1 and text2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBuyPlanSpinnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which passes both masks in executeBindings, so the first pass writes both
        // texts, each as null if unset.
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
        // Id 32 goes to priceDiscount and id 20 to itemText. Any other id returns false and leaves
        // the binding unchanged.
        if (32 == variableId) {
            setPriceDiscount((java.lang.String) variable);
        }
        else if (20 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setItemText(@Nullable java.lang.String ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together, so a bit set by a setter during this pass
            // survives for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String priceDiscount = mPriceDiscount;
        java.lang.String itemText = mItemText;
        // Mask 0x6 is itemText 0x2 plus the all bit 0x4. A call to setPriceDiscount alone leaves
        // 0x1, and 0x1 & 0x6 = 0, so text1 is not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, itemText);
        }
        // Mask 0x5 is priceDiscount 0x1 plus 0x4. After only setItemText, 0x2 & 0x5 = 0, so text2
        // keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, priceDiscount);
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
