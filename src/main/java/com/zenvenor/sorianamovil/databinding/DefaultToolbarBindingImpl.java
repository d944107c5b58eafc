/*
 * Concrete binding for default_toolbar with no variables or expressions; it only resolves the two
 * views and keeps the dirty state the binding framework expects. The constructor maps the root
 * Toolbar by its tag and the logo by its id, passes both to the base class and marks a full
 * rebind. executeBindings just clears that flag.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds default_toolbar: slot 0 is the root Toolbar, 1 the logo found by its id. No expressions.
 */
public class DefaultToolbarBindingImpl extends DefaultToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the 2-slot array is filled by matching R.id.toolbar_logo; slot 0 is the root.
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.toolbar_logo, 1);
    }

    public DefaultToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DefaultToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the root's tag is cleared here; the logo was matched by id, so it needs no tag
        // handling.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
