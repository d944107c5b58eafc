/*
 * Concrete binding for a loyalty card row with two variables, the PaymentMethodsAdapter presenter
 * and the LoyaltyCard, plus one click callback. The constructor maps three tagged views (the root,
 * the inner row layout and the digits TextView), creates the callback with source id 1, and
 * invalidates everything. executeBindings writes loyaltyCard.getFinalDigits() into the TextView
 * when the card or the full-invalidation bit is dirty. It attaches the click listener to the inner
 * layout only on full invalidation. A click passes the current card, possibly null, to
 * presenter.onClickedLoyaltyCard when a presenter is set.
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
 * Binds the loyalty card row: slot 0 the root, 1 the tappable row (onClickedLoyaltyCard),
 * 2 the card's digits.
 */
public class ItemLoyaltyCardBindingImpl extends ItemLoyaltyCardBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views are reached through their binding tags, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback231;

    public ItemLoyaltyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the inner tappable layout and the digits text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLoyaltyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback231 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4, so the first pass both writes the digits and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It also falls inside the 0x6 mask, so both
                // blocks of executeBindings run.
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
        boolean variableSet = true;
        // Dispatches by variable id. Each branch casts, so a value of the wrong type throws
        // ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter) variable);
        }
        else if (BR.loyaltyCard == variableId) {
            setLoyaltyCard((com.zenvenor.sorianamovil.model.LoyaltyCard) variable);
        }
        else {
            // Any other id is left unset and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1: the presenter feeds only the click path, so no block in executeBindings
            // tests this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setLoyaltyCard(@Nullable com.zenvenor.sorianamovil.model.LoyaltyCard LoyaltyCard) {
        this.mLoyaltyCard = LoyaltyCard;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass rewrites the digits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loyaltyCard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means changes made during the pass are kept for
        // the following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter presenter = mPresenter;
        com.zenvenor.sorianamovil.model.LoyaltyCard loyaltyCard = mLoyaltyCard;
        java.lang.String loyaltyCardFinalDigits = null;

        // The mask 0x6 is 0x2 (loyaltyCard) or 0x4 (full invalidation). Example: after
        // setLoyaltyCard alone the flags are 0x2; 0x2 & 0x6 = 0x2, so the text updates, while 0x2
        // & 0x4 = 0 leaves the listener alone.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null card leaves loyaltyCardFinalDigits null and the text is still set. The view
            // is emptied instead of keeping an earlier card's digits.
            if (loyaltyCard != null) {
                // read loyaltyCard.finalDigits
                loyaltyCardFinalDigits = loyaltyCard.getFinalDigits();
            }
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loyaltyCardFinalDigits);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached to the inner layout, not the root, so taps are taken on that layout.
            this.mboundView1.setOnClickListener(mCallback231);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter presenter = mPresenter;
        // loyaltyCard
        com.zenvenor.sorianamovil.model.LoyaltyCard loyaltyCard = mLoyaltyCard;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Without a presenter the tap is ignored. With one, the card read at tap time is passed
        // even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onClickedLoyaltyCard(loyaltyCard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): loyaltyCard
        flag 2 (0x4L): null
    flag mapping end*/
}
