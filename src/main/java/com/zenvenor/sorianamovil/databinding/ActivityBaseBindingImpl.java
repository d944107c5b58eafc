/*
 * Concrete binding for the base layout: a root LinearLayout holding an included toolbar binding,
 * with no variables of its own. The constructor maps both views, registers the toolbar as a
 * contained binding and invalidates everything to schedule the first bind. The dirty-flag mask
 * records full invalidations and toolbar change notices. executeBindings clears the mask and only
 * rebinds the toolbar.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvenor.sorianamovil.BR;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root LinearLayout and 1 the toolbar included inside it.
        // sViewsWithIds is null because no other view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {1},
            new int[] {com.zenvenor.sorianamovil.R.layout.default_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar, which is observed as field id 0.
        super(bindingComponent, root, 1
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[1]
            );
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind is due. The invalidation then reaches the toolbar
                // and a rebind is requested.
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returning false tells callers the variable id was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables of its own.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding IncludedActivityBase, int fieldId) {
        switch (fieldId) {
            // A BR._all notice from the toolbar sets bit 0x1, so hasPendingBindings reports true
            // until the next executeBindings.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is reset before rebinding the toolbar, so notices raised during that pass
            // are kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
