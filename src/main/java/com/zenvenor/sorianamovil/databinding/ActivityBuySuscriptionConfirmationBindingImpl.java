/*
 * Each setter stores its value, ORs in one dirty bit and asks for a rebind. executeBindings later
 * takes the bits under the lock and writes only the view groups whose masks match, so several
 * setter calls cost a single pass. Bit 0x400 is part of every mask there, and invalidateAll sets
 * it to force a full pass, which also attaches the click listeners. Clicks on the terms link and
 * the pay button reach _internalCallbackOnClick and call the presenter. The included toolbar
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.generated.callback.OnClickListener;

/**
 * Binds the subscription confirmation screen: slot 1 the plan name, 2 its description, 3 and 4
 * the phone number and its description, 5 the card row with 6 the card name, 7 the amount, 8 the
 * loyalty acceptance row, 9 the card acceptance row with 10 the terms link, 11 the pay button,
 * 12 the included toolbar, 13 to 15 views with ids only. pointsToRemove, rewardsCardNumber and
 * numberHasLoyaltyCard are declared by the layout but bound to no view.
 */
public class ActivityBuySuscriptionConfirmationBindingImpl extends ActivityBuySuscriptionConfirmationBinding implements OnClickListener.Listener {

    /**
     * Root slot 0 includes the default_toolbar layout, whose binding is stored in slot 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the number of slots, 0 through 15, in the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"default_toolbar"},
            new int[] {12},
            new int[] {R.layout.default_toolbar});
        // Maps view ids to slots so that mapBindings can find views that carry no binding
        // expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_payment_way, 13);
        sViewsWithIds.put(R.id.check_loyalty_card_accept, 14);
        sViewsWithIds.put(R.id.check_credit_card_accept, 15);
    }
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
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * No field for slot 7, because that view is handed to the superclass constructor instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners are built once in the constructor with ids 1 and 2, which
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBuySuscriptionConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 16 views and the toolbar binding by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slots 7, 15, 14, 12 and 13 to the superclass and keeps the other bound views as fields
     * here.
     */
    private ActivityBuySuscriptionConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included toolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[14]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.amountTxt.setTag(null);
        // Makes the toolbar binding a child of this one, so it is rebound through this binding.
        setContainedBinding(this.included);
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
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Forces the first pass to bind every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x400 alone matches every mask in executeBindings
                // (0x400 & 0x402 is non-zero, for example), so any bits already set add nothing.
                mDirtyFlags = 0x400L;
        }
        included.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set or the toolbar binding still has work left.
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
     * Returns false for an id this layout doesn't declare, and a value of the wrong type fails its
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.module == variableId) {
            setModule((com.zenvenor.sorianamovil.model.SuscriptionPlan) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.plan == variableId) {
            setPlan((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.creditCardName == variableId) {
            setCreditCardName((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.BuySuscriptionConfirmationActivity) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.phoneNumber == variableId) {
            setPhoneNumber((com.zenvenor.sorianamovil.model.PhoneNumber) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.isCreditCardPayment == variableId) {
            setIsCreditCardPayment((java.lang.Boolean) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.pointsToRemove == variableId) {
            setPointsToRemove((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.rewardsCardNumber == variableId) {
            setRewardsCardNumber((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.numberHasLoyaltyCard == variableId) {
            setNumberHasLoyaltyCard((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this order: field, dirty bit, property notification, rebind request;
     * the bit, 0x2 here, decides which views the next pass rewrites.
     */
    public void setModule(@Nullable com.zenvenor.sorianamovil.model.SuscriptionPlan Module) {
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.module);
        super.requestRebind();
    }
    /**
     * setPlan sets 0x4, so the next pass rewrites only the amount text, the one block whose mask
     * 0x404 includes that bit.
     */
    public void setPlan(@Nullable java.lang.String Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.plan);
        super.requestRebind();
    }
    public void setCreditCardName(@Nullable java.lang.String CreditCardName) {
        this.mCreditCardName = CreditCardName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.creditCardName);
        super.requestRebind();
    }
    /**
     * Its bit 0x10 appears in no mask, so no view is rewritten, and the presenter is read only
     * when a click arrives.
     */
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.BuySuscriptionConfirmationActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }
    public void setPhoneNumber(@Nullable com.zenvenor.sorianamovil.model.PhoneNumber PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.phoneNumber);
        super.requestRebind();
    }
    public void setIsCreditCardPayment(@Nullable java.lang.Boolean IsCreditCardPayment) {
        this.mIsCreditCardPayment = IsCreditCardPayment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.isCreditCardPayment);
        super.requestRebind();
    }
    /**
     * Bits 0x80, 0x100 and 0x200, from this setter and the next two, match no mask in
     * executeBindings, so they change no view.
     */
    public void setPointsToRemove(@Nullable java.lang.String PointsToRemove) {
        this.mPointsToRemove = PointsToRemove;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.pointsToRemove);
        super.requestRebind();
    }
    public void setRewardsCardNumber(@Nullable java.lang.String RewardsCardNumber) {
        this.mRewardsCardNumber = RewardsCardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.rewardsCardNumber);
        super.requestRebind();
    }
    public void setNumberHasLoyaltyCard(@Nullable java.lang.Boolean NumberHasLoyaltyCard) {
        this.mNumberHasLoyaltyCard = NumberHasLoyaltyCard;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.numberHasLoyaltyCard);
        super.requestRebind();
    }

    /**
     * The owner is passed on to the toolbar binding as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included toolbar; any other id returns false.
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
     * Only a whole-object change sets bit 0x1 and returns true to request a rebind; bit 0x1 is
     * tested by no mask, and each pass runs executeBindingsOn(included) anyway.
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
        // Flags are copied and reset inside the lock, so a setter that runs during the pass sets
        // its bit for the next pass and the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass uses one consistent set of values.
        com.zenvenor.sorianamovil.model.SuscriptionPlan module = mModule;
        java.lang.String plan = mPlan;
        java.lang.String creditCardName = mCreditCardName;
        com.zenvenor.sorianamovil.model.PhoneNumber phoneNumber = mPhoneNumber;
        java.lang.Boolean isCreditCardPayment = mIsCreditCardPayment;
        java.lang.String moduleName = null;
        java.lang.String moduleDescription = null;
        java.lang.String phoneNumberNumber = null;
        java.lang.String phoneNumberDescription = null;
        boolean creditCardNameIsNull = false;
        boolean isCreditCardPaymentUnboxed = false;
        boolean notCreditCardPayment = false;

        if ((dirtyFlags & 0x402L) != 0) {
                // A null module leaves the name and description null, which clears both texts.
                if (module != null) {
                        // read module.name
                        moduleName = module.getName();
                        // read module.description
                        moduleDescription = module.getDescription();
                }
        }
        // A null card name yields true here, and that true is what the card row's
        // AttributeUtils.gone call receives below.
        if ((dirtyFlags & 0x408L) != 0) {
                // read creditCardName == null
                creditCardNameIsNull = (creditCardName) == (null);
        }
        if ((dirtyFlags & 0x420L) != 0) {
                // A null phone number clears both phone texts in the same way.
                if (phoneNumber != null) {
                        // read phoneNumber.number
                        phoneNumberNumber = phoneNumber.getNumber();
                        // read phoneNumber.description
                        phoneNumberDescription = phoneNumber.getDescription();
                }
        }
        // A null isCreditCardPayment unboxes to false, which shows the loyalty row.
        if ((dirtyFlags & 0x440L) != 0) {
                isCreditCardPaymentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isCreditCardPayment);
                // Because of the negation, exactly one of the two acceptance rows receives true
                // from AttributeUtils.gone.
                notCreditCardPayment = !isCreditCardPaymentUnboxed;
        }
        if ((dirtyFlags & 0x402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, moduleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, moduleDescription);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTxt, plan);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView5, creditCardNameIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, creditCardName);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phoneNumberNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, phoneNumberDescription);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // With isCreditCardPayment TRUE the loyalty row gets true and the card acceptance row
            // gets false; with FALSE it is the reverse.
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView8, isCreditCardPaymentUnboxed);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView9, notCreditCardPayment);
        }
        // Listeners are set only on a full pass, since the callback objects never change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback2);
        }
        // The toolbar binding runs its pending bindings on every pass of this one.
        executeBindingsOn(included);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time, and with none set the click is ignored.
        com.zenvenor.sorianamovil.activity.BuySuscriptionConfirmationActivity presenter = mPresenter;
        boolean presenterNotNull = (presenter) != (null);
        if (!presenterNotNull) {
            return;
        }
        // Source 1 is mCallback1 on the terms link and source 2 is mCallback2 on the pay button,
        // as attached in executeBindings.
        switch(sourceId) {
            case 1: {
                presenter.onClickedTermsAndConditions();
                break;
            }
            case 2: {
                presenter.pay();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): module
        flag 2 (0x4L): plan
        flag 3 (0x8L): creditCardName
        flag 4 (0x10L): presenter
        flag 5 (0x20L): phoneNumber
        flag 6 (0x40L): isCreditCardPayment
        flag 7 (0x80L): pointsToRemove
        flag 8 (0x100L): rewardsCardNumber
        flag 9 (0x200L): numberHasLoyaltyCard
        flag 10 (0x400L): null
    flag mapping end*/
}
