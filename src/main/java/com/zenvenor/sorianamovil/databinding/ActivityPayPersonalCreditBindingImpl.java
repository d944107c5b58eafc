/*
 * Drives the personal-credit payment screen from two variables: a numeric state chooses which of
 * three containers is visible, and a presenter receives two button clicks. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits and recomputes visibility only
 * when the state changed or everything was invalidated; it attaches the click listeners only on
 * full invalidation. Two callback objects carry ids 1 and 2 into _internalCallbackOnClick, which
 * reads the presenter at click time. Each pass ends by binding the included toolbar.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_pay_personal_credit: the state variable shows the progress (1), the reload views
 * (2) or the form (3); the reload and continue buttons go to the presenter.
 */
public class ActivityPayPersonalCreditBindingImpl extends ActivityPayPersonalCreditBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    /**
     * The default_toolbar include sits in slot 6 of the nine-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {6},
            new int[] {com.zenvenor.sorianamovil.R.layout.default_toolbar});
        // The balance text and the payment spinner have ids but no expressions, so they are mapped
        // by id to slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.txt_saldo_personal_credit, 7);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.spinner_recharge_payment_method, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Progress container, left visible only for state 1.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Reload container, left visible only for state 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Reload button, which reports click id 1.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Form container, left visible only for state 3.
     */
    @NonNull
    private final android.widget.ScrollView mboundView4;
    /**
     * Continue button, which reports click id 2.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are built once in the constructor and never replaced, so a later presenter
     * change needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityPayPersonalCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPayPersonalCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field 0 is the included toolbar. The views reach the base class in its parameter order,
        // not slot order: toolbar 6, spinner 8, text 7.
        super(bindingComponent, root, 1
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        // The callbacks exist before this first invalidation, so the pass that attaches them never
        // sees null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set. It lies in both mask 0xc and mask 0x8, so the next pass
                // redoes visibility and reattaches both listeners.
                mDirtyFlags = 0x8L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is own dirty bits or unfinished work in the toolbar binding.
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
        // An unknown id returns false; a value of another type fails the cast.
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.PayPersonalCreditActivity) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.state == variableId) {
            setState((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2 and notifies BR.presenter. The click handler reads mPresenter on each click,
     * so no listener needs rebinding.
     */
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.PayPersonalCreditActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, which lies in mask 0xc, so a new state changes visibility on the next pass.
     */
    public void setState(@Nullable java.lang.Integer State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.state);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * Only a BR._all change of the toolbar marks bit 0x1.
     */
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        if (fieldId == com.zenvenor.sorianamovil.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so bits set during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer state = mState;
        int stateInt = 0;
        boolean hideProgress = false;
        boolean hideReloadViews = false;
        boolean hideForm = false;

        // state 1 shows only the progress, 2 only the reload views, 3 only the form
        if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns a null state into 0. Because 0 differs from 1, 2 and 3, all
                // three containers get a true hide flag.
                stateInt = androidx.databinding.ViewDataBinding.safeUnbox(state);
            // For example, state 2 gives hideProgress true, hideReloadViews false and hideForm
            // true.
            hideProgress = (stateInt) != (1);
            hideReloadViews = (stateInt) != (2);
            hideForm = (stateInt) != (3);
        }
        // Uses the same mask as the block above, so these calls always get values computed in this
        // pass, never the false defaults.
        if ((dirtyFlags & 0xcL) != 0) {
                com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView1, hideProgress);
                com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView2, hideReloadViews);
                com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView4, hideForm);
        }
        // Only full invalidation reaches here; setPresenter sets bit 0x2, which this mask skips.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        // The included toolbar binds on every pass.
        executeBindingsOn(included);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.activity.PayPersonalCreditActivity presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = (presenter) != (null);
        // sourceId is the id given to each callback in the constructor. A click while no presenter
        // is set does nothing.
        switch(sourceId) {
            case 1: {
                if (presenterNotNull) {
                    // Reload button (id 1).
                    presenter.onReloadClicked();
                }
                break;
            }
            case 2: {
                if (presenterNotNull) {
                    // Continue button (id 2).
                    presenter.recharge();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): presenter
        flag 2 (0x4L): state
        flag 3 (0x8L): null
    flag mapping end*/
}
