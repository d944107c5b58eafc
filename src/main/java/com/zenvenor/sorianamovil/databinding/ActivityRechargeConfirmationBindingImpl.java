/*
 * Keeps the recharge confirmation views in step with seven bindable values by means of a bit set
 * of pending changes. Each setter stores its value, ORs its own bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock and rewrites only the
 * views whose masks match. Bit 0x100 is included in every mask, so it forces a refresh of every
 * view and also attaches the click listeners. Three click listeners send taps back to
 * _internalCallbackOnClick, which reads the presenter at click time, so a presenter set after
 * binding still receives the clicks. The included toolbar binding is invalidated, refreshed and
 * given the lifecycle owner together with this one.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_recharge_confirmation: number, payment method, amount and points, the accept row
 * of the payment kind; the terms links and the pay button go to the presenter.
 */
public class ActivityRechargeConfirmationBindingImpl extends ActivityRechargeConfirmationBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view array has 17 slots: slots 0 to 13 are the views this class binds, slot 14 is
        // the toolbar include inside root slot 0, and slots 15 and 16 are the check boxes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {14},
            new int[] {com.zenvenor.sorianamovil.R.layout.default_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The check boxes are located only by id, so they get slots after the bound views and no
        // expression here writes to them.
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.check_credit_card_accept, 15);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.check_loyalty_card_accept, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityRechargeConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 17-slot array that the private constructor
        // then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field 0 for the toolbar binding, and onFieldChange handles that
        // field.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[14]
            );
        // Links the toolbar binding to this one as its container before any pass runs.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that was used to find this view; the view is kept in a field from
        // now on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        // Ties this binding to the root view so bind can later find it again for that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // The ids 1, 2 and 3 given to the three listeners are the sourceId values that
        // _internalCallbackOnClick switches on.
        mCallback2 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 3);
        // This runs last, after every field is set, so the first pass can touch all the views. It
        // also replaces the all-ones start value of mDirtyFlags with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. 0x100 alone is enough, because every mask in
                // executeBindings includes that bit.
                mDirtyFlags = 0x100L;
        }
        // The toolbar is invalidated too, so a full refresh reaches the included layout as well.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set, even one that no mask reads, such as 0x40 for
            // the presenter.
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
        // Dispatches a value by its BR id; a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.amount == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.creditCardName == variableId) {
            setCreditCardName((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.isCreditCardPayment == variableId) {
            setIsCreditCardPayment((java.lang.Boolean) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.phoneNumber == variableId) {
            setPhoneNumber((com.zenvenor.sorianamovil.model.PhoneNumber) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.pointsToRemove == variableId) {
            setPointsToRemove((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.RechargeConfirmationActivity) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.rewardsCardNumber == variableId) {
            setRewardsCardNumber((java.lang.String) variable);
        }
        else {
            // Unknown ids leave every field untouched and return false, so the caller can tell
            // that the variable was not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setAmount("10") ORs in 0x2. On the next pass 0x2 & 0x102 is nonzero, so only the
     * amount text is rewritten.
     */
    public void setAmount(@Nullable java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the change before the views refresh, because the
        // refresh happens later in executeBindings.
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.amount);
        // Bits from several setters accumulate, so a single executeBindings pass handles every
        // change made before it runs.
        super.requestRebind();
    }
    public void setCreditCardName(@Nullable java.lang.String CreditCardName) {
        this.mCreditCardName = CreditCardName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.creditCardName);
        super.requestRebind();
    }
    public void setIsCreditCardPayment(@Nullable java.lang.Boolean IsCreditCardPayment) {
        this.mIsCreditCardPayment = IsCreditCardPayment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.isCreditCardPayment);
        super.requestRebind();
    }
    public void setPhoneNumber(@Nullable com.zenvenor.sorianamovil.model.PhoneNumber PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.phoneNumber);
        super.requestRebind();
    }
    public void setPointsToRemove(@Nullable java.lang.String PointsToRemove) {
        this.mPointsToRemove = PointsToRemove;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.pointsToRemove);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.RechargeConfirmationActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x40, because clicks read mPresenter when they
            // happen; setting the presenter changes no view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }
    public void setRewardsCardNumber(@Nullable java.lang.String RewardsCardNumber) {
        this.mRewardsCardNumber = RewardsCardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.rewardsCardNumber);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // Only a whole-object change of the toolbar marks 0x1; changes to single fields of it
        // return false and mark nothing.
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
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // therefore ORs into a fresh zero and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass consistent, even if a setter replaces a field while the views
        // are being written.
        java.lang.String amount = mAmount;
        java.lang.String creditCardName = mCreditCardName;
        java.lang.Boolean isCreditCardPayment = mIsCreditCardPayment;
        com.zenvenor.sorianamovil.model.PhoneNumber phoneNumber = mPhoneNumber;
        java.lang.String pointsToRemove = mPointsToRemove;
        java.lang.String rewardsCardNumber = mRewardsCardNumber;
        java.lang.String phoneNumberNumber = null;
        java.lang.String phoneNumberDescription = null;
        boolean isCreditCardPaymentUnboxed = false;

        // 0x110 is the phoneNumber bit or the full refresh bit. With a null phone number both
        // texts stay null and are written as null.
        if ((dirtyFlags & 0x110L) != 0) {
                if (phoneNumber != null) {
                        phoneNumberNumber = phoneNumber.getNumber();
                        phoneNumberDescription = phoneNumber.getDescription();
                }
        }
        if ((dirtyFlags & 0x108L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset payment kind counts as
                // not a card payment.
                isCreditCardPaymentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isCreditCardPayment);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, phoneNumberNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phoneNumberDescription);
        }
        // a row shows only when its value is set
        if ((dirtyFlags & 0x104L) != 0) {
            // Only null hides the row; an empty name still shows the row with empty text.
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView3, (creditCardName) == (null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, creditCardName);
        }
        // Example: setRewardsCardNumber("1234") sets 0x80, so 0x80 & 0x180 is nonzero, the row is
        // shown and the text is written.
        if ((dirtyFlags & 0x180L) != 0) {
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView5, (rewardsCardNumber) == (null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, rewardsCardNumber);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, amount);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The same view is both hidden and filled, so null points hide the text itself, not a
            // surrounding row.
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView8, (pointsToRemove) == (null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, pointsToRemove);
        }
        // the card accept row for card payments, the loyalty accept row otherwise
        if ((dirtyFlags & 0x108L) != 0) {
            // Example: with true, mboundView9 gets gone(false) and mboundView11 gets gone(true).
            // With false or null the two rows swap, so exactly one accept row is visible.
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView9, !isCreditCardPaymentUnboxed);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView11, isCreditCardPaymentUnboxed);
        }
        // The listeners are attached only on a full refresh, which the constructor forces once;
        // later partial passes leave them in place.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView12.setOnClickListener(mCallback2);
            this.mboundView13.setOnClickListener(mCallback3);
        }
        // The toolbar binding is given its own pass on every pass, whichever bits were set.
        executeBindingsOn(included);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.activity.RechargeConfirmationActivity presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = (presenter) != (null);
        // A sourceId other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // A tap that comes before setPresenter, or after it was set to null, is ignored.
                if (presenterNotNull) {
                    presenter.onClickedTermsAndConditions();
                }
                break;
            }
            case 2: {
                if (presenterNotNull) {
                    // Listener 2 calls the same presenter method as listener 1.
                    presenter.onClickedTermsAndConditions();
                }
                break;
            }
            case 3: {
                if (presenterNotNull) {
                    // The pay button is listener 3; payment starts only through the presenter.
                    presenter.pay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): amount
        flag 2 (0x4L): creditCardName
        flag 3 (0x8L): isCreditCardPayment
        flag 4 (0x10L): phoneNumber
        flag 5 (0x20L): pointsToRemove
        flag 6 (0x40L): presenter
        flag 7 (0x80L): rewardsCardNumber
        flag 8 (0x100L): null
    flag mapping end*/
}
