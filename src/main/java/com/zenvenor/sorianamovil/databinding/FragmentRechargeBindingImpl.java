/*
 * Wires the seven buttons of the recharge layout to RechargeFragment methods through one listener
 * per source id. The constructor maps eight slots, passes two buttons to the superclass and keeps
 * the rest private. It then calls invalidateAll, so the first executeBindings attaches all
 * listeners. A click calls _internalCallbackOnClick with the button's id, and that method reads
 * mPresenter at click time. So a presenter change needs no re-wiring, and executeBindings acts
 * only on the full-invalidation bit 0x2.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_recharge: each button calls its presenter method.
 */
public class FragmentRechargeBindingImpl extends FragmentRechargeBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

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
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root LinearLayout in slot 0 and buttons in 1-7. With both tables null,
        // every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 become lastPayInStore and lastPayInStorePlan in the superclass.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags mapBindings used to find each slot, leaving the views' tags free.
        this.lastPayInStore.setTag(null);
        this.lastPayInStorePlan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 7);
        // Without this call no listener is ever attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so the presenter bit 0x1 is dropped along with every
                // other bit; only 0x2 matters to executeBindings.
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
        // Only BR.presenter is accepted; other ids return false, and a value that is not a
        // RechargeFragment throws at the cast.
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.RechargeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.RechargeFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch in executeBindings reads bit 0x1. The new presenter is used on the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after the constructor the flags are 0x2, so all seven listeners are attached.
        // After a later setPresenter the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.lastPayInStore.setOnClickListener(mCallback2);
            this.lastPayInStorePlan.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.fragment.RechargeFragment presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = (presenter) != (null);
        // Unlike the home binding, each case checks the presenter itself. With no presenter, or an
        // id outside 1-7, a click does nothing.
        switch(sourceId) {
            case 1: {
                if (presenterNotNull) {
                    presenter.makeARecharge();
                }
                break;
            }
            case 2: {
                if (presenterNotNull) {
                    presenter.showLastPayInStore();
                }
                break;
            }
            case 3: {
                if (presenterNotNull) {
                    presenter.showLastPayInStorePlan();
                }
                break;
            }
            case 4: {
                if (presenterNotNull) {
                    presenter.adminPaymentMethods();
                }
                break;
            }
            case 5: {
                if (presenterNotNull) {
                    presenter.adminRegisteredNumbers();
                }
                break;
            }
            case 6: {
                if (presenterNotNull) {
                    presenter.openPlacesRecharge();
                }
                break;
            }
            case 7: {
                if (presenterNotNull) {
                    presenter.showAgreement();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
