/*
 * Shows counterName in the layout's text view. setCounterName and invalidateAll set bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits and,
 * if any is set, writes the current name to the text view. The button has an id but no binding, so
 * it is only located here.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

public class ItemCounterBindingImpl extends ItemCounterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // pw_counter has no binding expression, so it gets the fixed slot 2 in the mapped array,
        // which the constructor casts to a Button.
        sViewsWithIds.put(R.id.pw_counter, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // StateFields
    private long mDirtyFlags = -1L;

    public ItemCounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3 slot array: slots 0 and 1 hold the bound root and text view, and
        // slot 2 holds the button found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with only the 0x2 bit, which still falls within executeBindings' 0x3
        // mask, so the text is written even if no name was ever set.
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
        // 7 is the same id that setCounterName passes to notifyPropertyChanged. Any other id
        // returns false.
        if (7 == variableId) {
            setCounterName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCounterName(@Nullable String CounterName) {
        this.mCounterName = CounterName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a name set during the pass is picked up
        // by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String counterName = mCounterName;

        // 0x3 covers both a name change and a full invalidation. A null name clears the text view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, counterName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): counterName
        flag 1 (0x2L): null
    flag mapping end*/
}
