/*
 * Forwards taps on the credit card row to the presenter along with the card that is bound at that
 * moment. The setters and invalidateAll set bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings acts only on the first-pass bit, and only to install the click listener
 * on the inner layout. The card and presenter are read from the fields at tap time, not during
 * binding, and no text view is filled from the card here.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.generated.callback.OnClickListener;

public class ItemCreditCardBindingImpl extends ItemCreditCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The number text view has no binding expression, so it gets the fixed slot 2, which the
        // constructor casts to a TextView.
        sViewsWithIds.put(R.id.txt_credit_card_number, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    // StateFields
    private long mDirtyFlags = -1L;

    public ItemCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3 slot array: slots 0 and 1 hold the outer and inner layouts, and
        // slot 2 holds the number view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests, so only a full invalidation
                // reinstalls the listener.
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
        // 31 and 8 match the ids that the setters notify for the presenter and the card. Other ids
        // return false.
        if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter) variable);
        }
        else if (8 == variableId) {
            setCreditCard((com.zenvenor.sorianamovil.model.CreditCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 and 0x2 are tested by no mask, so changing the presenter or the card triggers a
            // pass that writes nothing. A tap still sees the new values because the callback reads
            // the fields when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setCreditCard(@Nullable com.zenvenor.sorianamovil.model.CreditCard CreditCard) {
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // The bits are read and cleared under the lock, so a setter that runs during the pass
            // marks its change for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter presenter = mPresenter;
        com.zenvenor.sorianamovil.model.CreditCard creditCard = mCreditCard;

        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the inner layout, not the root, so only taps inside that layout
            // reach the presenter.
            this.mboundView1.setOnClickListener(mCallback72);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter presenter = mPresenter;
        // creditCard
        com.zenvenor.sorianamovil.model.CreditCard creditCard = mCreditCard;



        // With no presenter the tap is ignored. A null card is passed on as it is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {





            presenter.onClickedCreditCard(creditCard);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): creditCard
        flag 2 (0x4L): null
    flag mapping end*/
}
