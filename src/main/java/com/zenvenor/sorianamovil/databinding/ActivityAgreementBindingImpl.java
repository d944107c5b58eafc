/*
 * Concrete binding for the agreement layout: a root ConstraintLayout and an inner LinearLayout
 * holding an included toolbar binding and a WorkingRecyclerView. The layout declares no variables
 * of its own. The constructor maps the tagged views into an array, registers the toolbar as a
 * contained binding and calls invalidateAll to schedule the first bind. Later invalidations and
 * toolbar change notices are tracked in a dirty-flag mask and passed on to the toolbar.
 * executeBindings clears the mask and rebinds only the toolbar.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvenor.sorianamovil.BR;

public class ActivityAgreementBindingImpl extends ActivityAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root ConstraintLayout, 1 the LinearLayout, 2 the toolbar included
        // inside view 1, and 3 the recycler found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"default_toolbar"},
            new int[] {2},
            new int[] {com.zenvenor.sorianamovil.R.layout.default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.working_recycler_phone_list, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the toolbar is the only observed field; it is id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[2]
            , (com.zenvenor.sorianamovil.view.WorkingRecyclerView) bindings[3]
            );
        setContainedBinding(this.included);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the data-binding layout markers that mapBindings used to find
        // these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a toolbar change. Any nonzero mask
                // keeps hasPendingBindings true until executeBindings resets it to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables to set, so any id is accepted without storing anything.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included toolbar binding shares it.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding IncludedActivityAgreement, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notice from the toolbar sets bit 0x1; any other field id is reported
            // as no change.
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
            // The mask is cleared before the toolbar is rebound, so a notice arriving during that
            // rebind sets a fresh flag rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
