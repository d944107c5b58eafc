/*
 * Implements the credit card screen binding. It locates the layout's views once at construction
 * and keeps a bitmask of changed variables, so each binding pass writes only the affected strings
 * into the name, bank and number text views. Each setter stores its value, sets a bit under the
 * object's lock and requests a rebind. executeBindings later takes a snapshot of the mask, clears
 * it and applies the changes, then runs the included toolbar's pass. invalidateAll sets bit 0x20,
 * which stands for a full refresh, so the first pass after construction writes all three texts.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

public class ActivityCreditCardBindingImpl extends ActivityCreditCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapped array has seven slots: slot 0 is the root, 1 to 3 are the tagged text views,
        // 4 is the included toolbar, and 5 and 6 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {4},
            new int[] {R.layout.default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.support_toolbar, 5);
        sViewsWithIds.put(R.id.iv_credit_card_brand, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the seven-slot array. The private
        // constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange handles as id 0 for the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Links the toolbar binding to this one so that its rebinds run inside this binding's pass
        // instead of separately.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry them.
        this.mboundView0.setTag(null);
        this.txtCardName.setTag(null);
        this.txtCreditCardBanck.setTag(null);
        this.txtCreditCardNumber.setTag(null);
        // Stores this binding on the root view, which lets a later bind call on the same view find
        // it.
        setRootTag(root);
        // Replaces the initial all-ones mask with just the full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending single bits are dropped because bit
                // 0x20 already matches every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Each known id selects one setter. An unknown id returns false so the caller knows nothing
     * was applied. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setCardName((String) variable);
        }
        else if (6 == variableId) {
            setCardNumber((String) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.CreditCardActivity) variable);
        }
        else if (4 == variableId) {
            setCardBank((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardName(@Nullable String CardName) {
        this.mCardName = CardName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCardNumber(@Nullable String CardNumber) {
        this.mCardNumber = CardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the reference. No expression in executeBindings reads it, so the setter sets no
     * bit and requests no rebind.
     */
    @Override
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.CreditCardActivity Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setCardBank(@Nullable String CardBank) {
        this.mCardBank = CardBank;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included toolbar binding. When that binding reports field 0, bit 0x1 is
     * set and true is returned so the base class schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding included, int fieldId) {
        if (fieldId == 0) {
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
        // Copies and clears the mask under the lock. A setter running at the same time then marks
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardName = mCardName;
        java.lang.String cardNumber = mCardNumber;
        java.lang.String cardBank = mCardBank;

        // Each mask pairs one variable's bit with the full-refresh bit. For example, after only
        // setCardName, dirtyFlags is 0x2: 0x22 matches, but 0x30 and 0x24 do not, so only
        // txtCardName is rewritten.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCardName, cardName);
            }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCreditCardBanck, cardBank);
            }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCreditCardNumber, cardNumber);
            }
        // Runs the toolbar's pending bindings after this layout's own.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): cardName
        flag 2 (0x4L): cardNumber
        flag 3 (0x8L): presenter
        flag 4 (0x10L): cardBank
        flag 5 (0x20L): null
    flag mapping end*/
}
