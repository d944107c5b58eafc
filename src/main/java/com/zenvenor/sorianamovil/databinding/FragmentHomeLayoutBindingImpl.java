/*
 * Turns clicks on five home-layout buttons into calls on a HomeFragment presenter. The constructor
 * maps the view tree, creates one listener per source id and calls invalidateAll, so the first
 * executeBindings attaches every listener. Each listener reports its id to
 * _internalCallbackOnClick, which reads mPresenter only when a click happens. This is why
 * setPresenter just marks a bit and never re-attaches listeners. mDirtyFlags, guarded by
 * synchronized(this), records what executeBindings must redo.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the home section's buttons (slots 1-5). Each click goes to the presenter: balance,
 * recharge and notifications open their section, modules first checks the payment permission,
 * the last button opens the subscriptions (section 6).
 */
public class FragmentHomeLayoutBindingImpl extends FragmentHomeLayoutBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, with the root LinearLayout in slot 0 and buttons in 1-5. Both
        // lookup tables are null, so every view is found by its binding tag, not by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this slot, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.balanceBtn.setTag(null);
        this.moduleBtn.setTag(null);
        this.notificationsBtn.setTag(null);
        this.rechargeBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 5);
        // Without this call no listener is ever attached, because executeBindings wires them only
        // when bit 0x2 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops the presenter bit 0x1, which
                // executeBindings never reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.presenter is accepted; any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.HomeFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch reads bit 0x1. The new presenter takes effect on the next click, because
            // the callbacks read mPresenter then.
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation re-attaches the listeners. setPresenter alone (flags 0x1) skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.balanceBtn.setOnClickListener(mCallback1);
            this.rechargeBtn.setOnClickListener(mCallback2);
            this.moduleBtn.setOnClickListener(mCallback3);
            this.notificationsBtn.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mPresenter once into a local keeps the null check and the call on the same
        // object.
        com.zenvenor.sorianamovil.fragment.HomeFragment presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (!presenterJavaLangObjectNull) {
            return;
        }
        // With no presenter the click was already dropped above. Ids outside 1-5 do nothing. The
        // number passed to sectionClicked equals the source id only for ids 1, 2 and 4.
        switch (sourceId) {
            case 1:
                presenter.sectionClicked(com.zenvenor.sorianamovil.fragment.BalanceFragment.newInstance(), 1);
                break;
            case 2:
                presenter.sectionClicked(com.zenvenor.sorianamovil.fragment.RechargeFragment.newInstance(), 2);
                break;
            case 3:
                presenter.validatePermissionsForPayment();
                break;
            case 4:
                presenter.sectionClicked(com.zenvenor.sorianamovil.fragment.NotificationsFragment.newInstance(), 4);
                break;
            case 5:
                presenter.sectionClicked(com.zenvenor.sorianamovil.fragment.SuscriptionsFragment.newInstance(), 6);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
