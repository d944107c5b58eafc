/*
 * Concrete binding for the personal credit row. mapBindings fills four slots: the LinearLayout
 * root and the Button by binding tag, and the two TextViews by id through sViewsWithIds. The
 * button, text and credit text go up to the base fields. One callback with source id 1 is attached
 * to the button when executeBindings sees the full-invalidation bit 0x2. Each click then calls
 * presenter.goToPayPersonalCredit if a presenter is set at that moment.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the personal credit row: the pay button (slot 1) calls the presenter's
 * goToPayPersonalCredit; the two texts (slots 2, 3) are found by their ids.
 */
public class ItemPersonalCreditBindingImpl extends ItemPersonalCreditBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both texts carry ids, so they land in slots 2 and 3 by id. Slot 1, the button, is found
        // by its tag.
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.txt_loyalty_points_balance, 2);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.txt_saldo_personal_credit, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemPersonalCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the button and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPersonalCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views matched by tag get their tag cleared. The two id-matched texts are left as
        // they are.
        this.btnLoyaltyCardRegister.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 and schedules the first pass, which attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full invalidation covers any pending
                // presenter bit.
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
        // Only BR.presenter is handled. A value that is not a DashboardAdapter fails the cast.
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.adapter.DashboardAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.adapter.DashboardAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is recorded but not tested by executeBindings, since the click reads
            // mPresenter on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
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
            // Taking and clearing the flags under one lock keeps a change made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x1 after setPresenter give 0x1 & 0x2 = 0, so the listener from the first
        // pass is kept.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnLoyaltyCardRegister.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because only one callback, with id 1, exists here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenvenor.sorianamovil.adapter.DashboardAdapter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // A tap before any presenter is set returns without effect.
        if (!presenterJavaLangObjectNull) {
            return;
        }
        presenter.goToPayPersonalCredit();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
