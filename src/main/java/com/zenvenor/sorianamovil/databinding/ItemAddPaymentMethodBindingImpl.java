/*
 * Concrete binding for the add-payment-method row. The constructor maps the LinearLayout root and
 * the TextView into slots 0 and 1 by their binding tags, creates one click callback with source id
 * 1, and calls invalidateAll. executeBindings attaches that callback to the TextView only when
 * flag 0x2, the full-invalidation bit, is dirty. Each click reads mPresenter at that moment and
 * calls onAddPaymentMethod if it is non-null. Because of this, a later setPresenter needs no
 * reattachment; its bit 0x1 is never tested in executeBindings.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.BR;
import com.zenvenor.sorianamovil.R;

/**
 * Binds the add row of the payment methods list: slot 0 the root, 1 the text whose tap goes
 * to the adapter's onAddPaymentMethod.
 */
public class ItemAddPaymentMethodBindingImpl extends ItemAddPaymentMethodBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found by their binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback221;

    public ItemAddPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root layout and the tappable TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAddPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback221 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2, so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 is folded into the full invalidation,
                // which covers it.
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
        // Only BR.presenter is accepted. A value of another type fails the cast with
        // ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 records the change. executeBindings does not test it, because the click path
            // reads mPresenter itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock. A setter running during this pass then sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter presenter = mPresenter;
        // Example: after only setPresenter the flags are 0x1, and 0x1 & 0x2 = 0, so the listener
        // set on the first pass stays as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback221);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // A tap before any presenter is set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onAddPaymentMethod();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
