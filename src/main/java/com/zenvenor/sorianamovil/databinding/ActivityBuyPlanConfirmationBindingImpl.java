/*
 * Binds the buy-plan confirmation screen to its data. Nine setters each store a value, such as the
 * phone number, plan module, plan text, card name, rewards card or points, and mark one bit in
 * mDirtyFlags before requesting a rebind. executeBindings then snapshots and clears those bits. It
 * recomputes titles, null checks and visibilities only for the groups whose bits are set, and
 * pushes them into the cached views and the included toolbar binding. Three click listeners, built
 * once in the constructor, send taps through _internalCallbackOnClick to the presenter activity.
 * All reads and writes of mDirtyFlags happen inside synchronized blocks on this object.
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
 * Implementing OnClickListener.Listener lets one method handle all three click sources by their
 * id. Each mboundViewN field holds the view found at index N of the bindings array.
 */
public class ActivityBuyPlanConfirmationBindingImpl extends ActivityBuyPlanConfirmationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 25 slots. Indices 0 to 20 are views tagged in the layout, and 21
        // holds the default_toolbar binding included under root slot 0. Indices 22 to 24 are the
        // three views registered by resource id in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {21},
            new int[] {R.layout.default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_payment_way, 22);
        sViewsWithIds.put(R.id.check_loyalty_card_accept, 23);
        sViewsWithIds.put(R.id.check_credit_card_accept, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView20;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x400. Bit
     * 0x1 marks a toolbar change, bits 0x2 to 0x200 mark the nine variables in setter order, and
     * 0x400 means rebind everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBuyPlanConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the 25-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityBuyPlanConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed local field, slot 0, which onFieldChange treats as
        // the included toolbar. Slots 12 and 21 to 24 go to the parent class as its named fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[23]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Each tagged view has its tag cleared once it is held in a field, and the toolbar is
        // registered as a contained binding so its changes reach onFieldChange.
        this.amountTxt.setTag(null);
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 3);
        mCallback50 = new OnClickListener(this, 1);
        mCallback51 = new OnClickListener(this, 2);
        // Must come after every field and listener is assigned, because it schedules the first
        // executeBindings, which reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 is part of every variable mask in
                // executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit of this binding is set or the included toolbar has
            // bindings of its own waiting.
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
     * Maps a numeric variable id to its typed setter and returns false for any id this layout does
     * not use. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setModule((com.zenvenor.sorianamovil.model.PlanModulo) variable);
        }
        else if (29 == variableId) {
            setPlan((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setCreditCardName((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setNumberHasLoyaltyCard((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.BuyPlanConfirmationActivity) variable);
        }
        else if (28 == variableId) {
            setPhoneNumber((com.zenvenor.sorianamovil.model.PhoneNumber) variable);
        }
        else if (33 == variableId) {
            setRewardsCardNumber((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setIsCreditCardPayment((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setPointsToRemove((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify
     * listeners of its id, then request a rebind. The bit is set before requestRebind so the pass
     * it triggers includes this variable. Bit 0x2 drives the title, the description and the
     * discount visibility.
     */
    public void setModule(@Nullable com.zenvenor.sorianamovil.model.PlanModulo Module) {
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setPlan(@Nullable java.lang.String Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setCreditCardName(@Nullable java.lang.String CreditCardName) {
        this.mCreditCardName = CreditCardName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setNumberHasLoyaltyCard(@Nullable java.lang.Boolean NumberHasLoyaltyCard) {
        this.mNumberHasLoyaltyCard = NumberHasLoyaltyCard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears in no mask in executeBindings. The presenter is read only when a click
     * arrives, so replacing it changes no view.
     */
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.BuyPlanConfirmationActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPhoneNumber(@Nullable com.zenvenor.sorianamovil.model.PhoneNumber PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setRewardsCardNumber(@Nullable java.lang.String RewardsCardNumber) {
        this.mRewardsCardNumber = RewardsCardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setIsCreditCardPayment(@Nullable java.lang.Boolean IsCreditCardPayment) {
        this.mIsCreditCardPayment = IsCreditCardPayment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setPointsToRemove(@Nullable java.lang.String PointsToRemove) {
        this.mPointsToRemove = PointsToRemove;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar binding so both bindings follow the same lifecycle.
     */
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
     * A toolbar change with field id 0 sets bit 0x1 and returns true, and other field ids are
     * ignored. No mask in executeBindings tests 0x1, so the resulting pass only reaches
     * executeBindingsOn(included).
     */
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold one snapshot of the variables, so every view in this pass sees the same
        // values even if a setter runs meanwhile.
        com.zenvenor.sorianamovil.model.PlanModulo module = mModule;
        java.lang.String plan = mPlan;
        java.lang.String creditCardName = mCreditCardName;
        java.lang.Boolean numberHasLoyaltyCard = mNumberHasLoyaltyCard;
        com.zenvenor.sorianamovil.activity.BuyPlanConfirmationActivity presenter = mPresenter;
        com.zenvenor.sorianamovil.model.PhoneNumber phoneNumber = mPhoneNumber;
        java.lang.String rewardsCardNumber = mRewardsCardNumber;
        java.lang.Boolean isCreditCardPayment = mIsCreditCardPayment;
        java.lang.String pointsToRemove = mPointsToRemove;
        java.lang.String moduleDescription = null;
        int moduleModulePlan = 0;
        boolean isModulePlan = false;
        java.lang.String confirmationTitle = null;
        boolean creditCardNameIsNull = false;
        boolean numberHasLoyaltyCardUnboxed = false;
        java.lang.String phoneNumberNumber = null;
        java.lang.String phoneNumberDescription = null;
        boolean rewardsCardNumberIsNull = false;
        boolean isCreditCardPaymentUnboxed = false;
        boolean notCreditCardPayment = false;
        boolean pointsToRemoveIsNull = false;
        int moduleHasDiscount = 0;
        boolean hasDiscount = false;
        boolean showDiscount = false;
        int discountVisibility = 0;

        // Title and description depend only on the module (0x2) or a full rebind (0x400). A null
        // module leaves modulePlan at 0, which picks the module title; modulePlan 1 picks the plan
        // title.
        if ((dirtyFlags & 0x402L) != 0) {

                if (module != null) {
                        // read module.description
                        moduleDescription = module.getDescription();
                        // read module.modulePlan
                        moduleModulePlan = module.getModulePlan();
                }


                // read module.modulePlan == 1
                isModulePlan = (moduleModulePlan) == (1);
            if((dirtyFlags & 0x402L) != 0) {
                if(isModulePlan) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read module.modulePlan == 1 ? @string/tag_confirmation_plan : @string/tag_confirmation_module
                if (isModulePlan) {
                    confirmationTitle = String.format(mboundView3.getResources().getString(R.string.tag_confirmation_plan));
                }
                else {
                    confirmationTitle = String.format(mboundView3.getResources().getString(R.string.tag_confirmation_module));
                }
        }
        if ((dirtyFlags & 0x408L) != 0) {

                // read creditCardName == null
                creditCardNameIsNull = (creditCardName) == (null);
        }
        // Mask 0x412 covers the loyalty flag, the module and a full rebind, because the discount
        // depends on both variables. A null Boolean unboxes to false.
        if ((dirtyFlags & 0x412L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(numberHasLoyaltyCard)
                numberHasLoyaltyCardUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(numberHasLoyaltyCard);
            if((dirtyFlags & 0x412L) != 0) {
                // Bit 0x4000 records the loyalty-card case in the local flags only, and it decides
                // whether module.hasDiscount is read below.
                if(numberHasLoyaltyCardUnboxed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x440L) != 0) {

                if (phoneNumber != null) {
                        // read phoneNumber.description
                        phoneNumberDescription = phoneNumber.getDescription();
                        // read phoneNumber.number
                        phoneNumberNumber = phoneNumber.getNumber();
                }
        }
        if ((dirtyFlags & 0x480L) != 0) {

                // read rewardsCardNumber == null
                rewardsCardNumberIsNull = (rewardsCardNumber) == (null);
        }
        // The unboxed value and its negation go to two opposite views, so exactly one of
        // mboundView16 and mboundView18 receives true. A null payment flag counts as false, giving
        // false to 16 and true to 18.
        if ((dirtyFlags & 0x500L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isCreditCardPayment)
                isCreditCardPaymentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isCreditCardPayment);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!isCreditCardPayment)
                notCreditCardPayment = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!isCreditCardPaymentUnboxed));
        }
        if ((dirtyFlags & 0x600L) != 0) {

                // read pointsToRemove == null
                pointsToRemoveIsNull = (pointsToRemove) == (null);
        }
        // hasDiscount is read only when the loyalty flag was true in this pass; otherwise it stays
        // false, and showDiscount would not use it anyway.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (module != null) {
                        // read module.hasDiscount
                        moduleHasDiscount = module.getHasDiscount();
                }


                // read module.hasDiscount == 1
                hasDiscount = (moduleHasDiscount) == (1);
        }
        if ((dirtyFlags & 0x412L) != 0) {

                // the discount is only shown to numbers with a loyalty card
                showDiscount = ((numberHasLoyaltyCardUnboxed) ? (hasDiscount) : (false));
            if((dirtyFlags & 0x412L) != 0) {
                if(showDiscount) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // Example: loyalty true with module.hasDiscount 1 gives VISIBLE. Loyalty true with
                // hasDiscount 0, or loyalty false or null, gives GONE.
                discountVisibility = ((showDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // The plan string is shown in amountTxt and refreshed only when plan (0x4) changes or
            // on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTxt, plan);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, phoneNumberNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phoneNumberDescription);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The same is-null result goes to AttributeUtils.gone for both mboundView10 and
            // mboundView8, so the two views follow one condition while mboundView9 shows the
            // number.
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView10, rewardsCardNumberIsNull);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView8, rewardsCardNumberIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, rewardsCardNumber);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            this.mboundView11.setVisibility(discountVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // When pointsToRemove is null, true is passed for both mboundView13 and mboundView15,
            // and mboundView14 receives the null text.
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView13, pointsToRemoveIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, pointsToRemove);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView15, pointsToRemoveIsNull);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView16, isCreditCardPaymentUnboxed);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView18, notCreditCardPayment);
        }
        // The listeners never change, so they are attached only on a full rebind, such as the
        // first pass after construction.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView17.setOnClickListener(mCallback50);
            this.mboundView19.setOnClickListener(mCallback51);
            this.mboundView20.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, confirmationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, moduleDescription);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // creditCardNameIsNull drives mboundView5 and mboundView7 together. Bit 0x8 alone, or
            // a full rebind, refreshes this group.
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView5, creditCardNameIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, creditCardName);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView7, creditCardNameIsNull);
        }
        // The toolbar binding runs its own pending bindings last, after this layout's views are
        // updated.
        executeBindingsOn(included);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.activity.BuyPlanConfirmationActivity presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = false;

        switch(sourceId) {
            case 3: {
                // presenter != null
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    // presenter.pay()
                    presenter.pay();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    // presenter.onClickedTermsAndConditions()
                    presenter.onClickedTermsAndConditions();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    // presenter.onClickedTermsAndConditions()
                    presenter.onClickedTermsAndConditions();
                }
                break;
            }
        }
    }
}
