/*
 * Keeps text1 showing the itemText variable for a layout whose root is that TextView itself, so
 * the one mapped slot is also the root. setItemText stores the string, marks bit 0x1 under the
 * object's lock and requests a rebind. executeBindings takes and clears the bits and rewrites
 * text1 when either the item bit or the all bit 0x2 is set.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZenvenorDropdownSpinnerItemBindingImpl extends ZenvenorDropdownSpinnerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ZenvenorDropdownSpinnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root, which is text1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ZenvenorDropdownSpinnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.text1.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass set text1, to null if no item text has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 20 is the only one accepted. Other ids return false, and a non-String value throws
        // ClassCastException.
        if (20 == variableId) {
            setItemText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemText(@Nullable java.lang.String ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Clearing under the lock keeps a bit set by a concurrent setItemText for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemText = mItemText;

        // Mask 0x3 covers both bits. After setItemText the flags are 0x1, and 0x1 & 0x3 = 0x1, so
        // text1 is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, itemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemText
        flag 1 (0x2L): null
    flag mapping end*/
}
