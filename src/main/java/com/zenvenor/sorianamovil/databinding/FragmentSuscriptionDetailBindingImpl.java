/*
 * Shows one SuscriptionInfo in four text views and routes two clicks to a
 * SuscriptionDetailFragment. The setters store a variable, set its dirty bit and request a rebind.
 * executeBindings then reads the flags to decide whether to refresh the texts, re-attach the
 * listeners or both. Clicks read mPresenter at click time, so the presenter's bit does not drive
 * any view work.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.generated.callback.OnClickListener;

/**
 * Binds the subscription detail: slot 1 the plan name, 2 the description, 3 the subscribed
 * number, 4 the next renewal, 5 the terms link (onClickedTermsAndConditions) and 6 the cancel
 * button (onClickedCancel).
 */
public class FragmentSuscriptionDetailBindingImpl extends FragmentSuscriptionDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSuscriptionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root LinearLayout in slot 0, text views in 1-5 and the button in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSuscriptionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets 0x4, the bit that makes the first pass fill the texts and attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and executeBindings tests it inside the 0x6
                // mask as well as on its own.
                mDirtyFlags = 0x4L;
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
        // Two ids are accepted; any other returns false. A value of the wrong type throws at its
        // cast.
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.SuscriptionDetailFragment) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.suscription == variableId) {
            setSuscription((com.zenvenor.sorianamovil.model.SuscriptionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.SuscriptionDetailFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 appears in no mask in executeBindings, so setting the presenter changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }
    public void setSuscription(@Nullable com.zenvenor.sorianamovil.model.SuscriptionInfo Suscription) {
        this.mSuscription = Suscription;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass re-reads all four texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.suscription);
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
            // Clearing the flags under the lock keeps bits set by a concurrent setter for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.model.SuscriptionInfo suscription = mSuscription;
        java.lang.String suscriptionPlanName = null;
        java.lang.String suscriptionDescription = null;
        java.lang.String suscriptionUserSuscriber = null;
        java.lang.String suscriptionNextRenovation = null;

        // 0x6 is 0x2 (suscription) OR 0x4 (invalidate all). Example: after setSuscription the
        // flags are 0x2, and 0x2 & 0x6 is nonzero, so the texts refresh. 0x2 & 0x4 is zero, so the
        // listeners are not re-attached.
        if ((dirtyFlags & 0x6L) != 0) {
                // If suscription is null, the four locals stay null and the text views are
                // cleared.
                if (suscription != null) {
                        suscriptionPlanName = suscription.getPlanName();
                        suscriptionDescription = suscription.getDescription();
                        suscriptionUserSuscriber = suscription.getUserSuscriber();
                        suscriptionNextRenovation = suscription.getNextRenovation();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, suscriptionPlanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, suscriptionDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, suscriptionUserSuscriber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, suscriptionNextRenovation);
        }
        // Only a full invalidation attaches the listeners; setSuscription and setPresenter leave
        // them as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenvenor.sorianamovil.fragment.SuscriptionDetailFragment presenter = mPresenter;
        boolean presenterNotNull = (presenter) != (null);
        // With no presenter, both clicks are dropped.
        if (!presenterNotNull) {
            return;
        }
        // Ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                presenter.onClickedTermsAndConditions();
                break;
            }
            case 2: {
                presenter.onClickedCancel();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): suscription
        flag 2 (0x4L): null
    flag mapping end*/
}
