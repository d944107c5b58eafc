/*
 * Wires the first and second buttons of dialog_loyalty_card_not_set to onRegister and
 * onChangePaymentMethod on the presenter. The constructor maps three views, creates one click
 * listener per button with ids 1 and 2, and calls invalidateAll, so the first executeBindings
 * attaches both listeners. Clicks return through _internalCallbackOnClick, which reads mPresenter
 * at click time, so a presenter set or replaced later takes effect without re-attaching anything.
 * mDirtyFlags is shared between the setters and the binding pass, and every access to it is under
 * synchronized(this).
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds dialog_loyalty_card_not_set: both buttons go to the presenter.
 */
public class DialogLoyaltyCardNotSetBindingImpl extends DialogLoyaltyCardNotSetBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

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
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogLoyaltyCardNotSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, and 1 and 2 are the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLoyaltyCardNotSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the pass it schedules has non-null listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable and is the only bit executeBindings tests. Assigning
                // it, rather than ORing it in, replaces the all-ones starting value.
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
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            // A null variable passes the cast; an object of any other type throws
            // ClassCastException.
            setPresenter((com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardNotSetDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            // True only for BR.presenter; any other id leaves the binding unchanged.
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardNotSetDialogFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so setting a presenter changes no view.
            // The rebind only clears the flag.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: the constructor leaves 0x2, and a setPresenter before the first pass makes it
        // 0x3. Then 0x3 & 0x2 is nonzero, so both listeners are attached. A later setPresenter
        // gives 0x1, and 0x1 & 0x2 is 0, so the listeners are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardNotSetDialogFragment presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = (presenter) != (null);
        // Any sourceId other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // A click before any presenter is set, or after it is set to null, is ignored.
                if (presenterNotNull) {
                    presenter.onRegister();
                }
                break;
            }
            case 2: {
                if (presenterNotNull) {
                    presenter.onChangePaymentMethod();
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
