/*
 * Connects the loyalty card layout to two variables, presenter and cardNumber, and to the included
 * default_toolbar binding. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, then writes only the
 * views whose bits are set. The card number goes through the card_mask string resource into the
 * text view at slot 1, and every pass ends by binding the included toolbar.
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
 * Binds the loyalty card screen: slot 0 the root, 1 the masked card number, 2 the toolbar,
 * 3 the toolbar that carries the card menu.
 */
public class ActivityLoyaltyCardBindingImpl extends ActivityLoyaltyCardBinding  {

    /**
     * Records that the root layout (index 0) includes default_toolbar, whose binding lands in slot
     * 2 of the four-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are found by id; support_toolbar is mapped
     * to slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {2},
            new int[] {R.layout.default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.support_toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings walks the root view once and fills a four-slot array, which the private
     * constructor then unpacks.
     */
    public ActivityLoyaltyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoyaltyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is tracked: field 0, the included toolbar binding, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Registers the toolbar binding as a child, so its changes and lifecycle follow this
        // binding.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with everything dirty so that the first pass fills the text and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x8 alone falls in the 0xc mask of
                // executeBindings, so it is enough to redo every expression.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated too, so a full rebind covers both layouts.
        included.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or if the toolbar binding still has work of
     * its own.
     */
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
     * Dispatches on the BR id. A value of the wrong type fails the cast, and an unknown id returns
     * false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.LoyaltyCardActivity) variable);
        }
        else if (BR.cardNumber == variableId) {
            setCardNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, marks bit 0x2 and notifies observers of BR.presenter before asking for
     * a rebind.
     */
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.LoyaltyCardActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, which the 0xc mask in executeBindings turns into a new masked text.
     */
    public void setCardNumber(@Nullable java.lang.String CardNumber) {
        this.mCardNumber = CardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cardNumber);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 exists, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all of the toolbar's properties (BR._all) marks bit 0x1; changes to single
     * properties are reported as not handled.
     */
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are read and cleared under the lock. A setter that runs during the pass
        // therefore sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.activity.LoyaltyCardActivity presenter = mPresenter;
        java.lang.String cardNumber = mCardNumber;
        java.lang.String cardMaskCardNumber = null;

        // Mask 0xc covers cardNumber (0x4) and full invalidation (0x8). For example, after only
        // setCardNumber, dirtyFlags is 0x4, and 0x4 & 0xc is nonzero, so the text is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {

            // read @string/card_mask(cardNumber)
            cardMaskCardNumber = this.mboundView1.getResources().getString(R.string.card_mask, cardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardMaskCardNumber);
        }
        // Runs the toolbar's pending bindings on every pass, whatever flags were set here.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): presenter
        flag 2 (0x4L): cardNumber
        flag 3 (0x8L): null
    flag mapping end*/
}
