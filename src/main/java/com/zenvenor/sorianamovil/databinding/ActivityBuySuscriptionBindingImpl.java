/*
 * Binds the subscription purchase screen to three variables: a SuscriptionPlan item, a
 * BuySuscriptionActivity presenter and an Integer state. The layout is mapped into 19 view slots,
 * one of which holds a DefaultToolbarBinding. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views they affect. The state decides what AttributeUtils.gone
 * receives for the progress layout, the form layout and slots 2 and 3; the item's four counts
 * become text in slots 5 to 8. Clicks on two buttons reach the presenter through callback ids 1
 * and 2.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

/**
 * Implements the callback Listener so that both OnClickListener instances built in the constructor
 * route their clicks back into _internalCallbackOnClick, each tagged with its own source id.
 */
public class ActivityBuySuscriptionBindingImpl extends ActivityBuySuscriptionBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 19 binding slots in all. Slot 0, the root LinearLayout, contains the
        // default_toolbar layout, whose binding lands in slot 10 and is passed to the superclass
        // as included.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {10},
            new int[] {R.layout.default_toolbar});
        // Views found by id fill slots 11 to 18. Slots 1 to 9 appear in neither map; they are the
        // views whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 11);
        sViewsWithIds.put(R.id.layout_working_empty, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.spinner_recharge_number, 14);
        sViewsWithIds.put(R.id.spinner_recharge_payment_method, 15);
        sViewsWithIds.put(R.id.txt_type_plan, 16);
        sViewsWithIds.put(R.id.spinner_module, 17);
        sViewsWithIds.put(R.id.view_continue_button, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Source id 2. It is attached to btnBuy and ends in presenter.buyplan().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Source id 1. It is attached to mboundView3 and ends in presenter.onReloadClicked().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    /**
     * mapBindings walks the inflated root and fills a 19-element array using sIncludes and
     * sViewsWithIds, then hands it to the private constructor.
     */
    public ActivityBuySuscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBuySuscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field: the included toolbar as local field
        // 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            );
        // Clears the tag that was used to locate each bound view during mapping.
        this.btnBuy.setTag(null);
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.included);
        this.layoutProgress.setTag(null);
        this.layoutRechargeForm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback82 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Runs last, after the callbacks exist, so the first pass sets the listeners, visibility
        // and text together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in 0x10. That bit is included in every mask
                // executeBindings tests (0x12, 0x18 and 0x10), so a full pass follows.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the toolbar binding still has unapplied changes.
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
     * Returns false for unknown ids. The three accepted ids are the same numbers the setters pass
     * to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setItem((com.zenvenor.sorianamovil.model.SuscriptionPlan) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.BuySuscriptionActivity) variable);
        }
        else if (34 == variableId) {
            setState((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 enters the 0x12 mask, which refreshes only the four count texts.
     */
    public void setItem(@Nullable com.zenvenor.sorianamovil.model.SuscriptionPlan Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * executeBindings never tests bit 0x4. _internalCallbackOnClick reads mPresenter when a click
     * happens, so a new presenter takes effect without rebinding the listeners.
     */
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.BuySuscriptionActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * null is accepted. safeUnbox turns it into 0, which differs from 1, 2 and 3, so true goes to
     * AttributeUtils.gone for all four views.
     */
    public void setState(@Nullable java.lang.Integer State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the toolbar binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // A change with field id 0 marks bit 0x1 and returns true so a rebind is scheduled.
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
        // Copying and zeroing the flags under the lock means any setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMinString = null;
        com.zenvenor.sorianamovil.model.SuscriptionPlan item = mItem;
        java.lang.String itemSnString = null;
        boolean itemMbIntegerMax = false;
        int itemMin = 0;
        int state = 0;
        com.zenvenor.sorianamovil.activity.BuySuscriptionActivity presenter = mPresenter;
        java.lang.String stringFormatMbBuyItemSnTxtViewAndroidStringMinBuyItemMinTxtViewAndroidStringSnBuyItemSnTxtViewAndroidStringSmsBuyItemSmsItemMb = null;
        java.lang.String stringFormatMbBuyItemSnTxtViewAndroidStringMinBuyItemMinTxtViewAndroidStringSnBuyItemSnTxtViewAndroidStringSmsBuyItemSmsItemSn = null;
        java.lang.Integer state2 = mState;
        boolean stateInt1 = false;
        java.lang.String itemSmsString = null;
        boolean itemSnInteger = false;
        boolean itemSmsInteger = false;
        boolean stateInt = false;
        int itemSn = 0;
        java.lang.String itemMbString = null;
        int itemSms = 0;
        boolean stateInt1Int0 = false;
        int itemMb = 0;
        java.lang.String stringFormatSmsBuyItemSmsTxtViewAndroidStringSmsBuyItemSmsItemSms = null;
        boolean itemMinInteger = false;
        java.lang.String stringFormatMinBuyItemMinTxtViewAndroidStringMinBuyItemMinItemMin = null;

        // Runs when the item changed (0x2) or on full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null item the counts stay 0. Because 0 is not -1, each text is then the
                // formatted string with 0.
                if (item != null) {
                    // read item.min
                    itemMin = item.getMin();
                    // read item.sn
                    itemSn = item.getSn();
                    // read item.sms
                    itemSms = item.getSms();
                    // read item.mb
                    itemMb = item.getMb();
                }


                // read item.min == -1
                itemMinInteger = (itemMin) == (-1);
                // read item.sn == -1
                itemSnInteger = (itemSn) == (-1);
                // read item.sms == -1
                itemSmsInteger = (itemSms) == (-1);
                // read item.mb == -1
                itemMbIntegerMax = (itemMb) == (-1);
            // Sets derived bits only in the local copy. They choose which of the two text branches
            // is computed below, so the number format runs only for counts other than -1.
            if((dirtyFlags & 0x12L) != 0) {
                if(itemMinInteger) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemSnInteger) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemSmsInteger) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemMbIntegerMax) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: item.min = 300 sets 0x200, so min_buy is formatted with 300. item.min = -1 sets
        // 0x400 instead and skips this block.
        if ((dirtyFlags & 0x200L) != 0) {

                // read String.format(@string/min_buy, item.min)
                stringFormatMinBuyItemMinTxtViewAndroidStringMinBuyItemMinItemMin = java.lang.String.format(mboundView5.getResources().getString(R.string.min_buy), itemMin);
        }

        if ((dirtyFlags & 0x800L) != 0) {

                // read String.format(@string/sms_buy, item.sms)
                stringFormatSmsBuyItemSmsTxtViewAndroidStringSmsBuyItemSmsItemSms = java.lang.String.format(mboundView7.getResources().getString(R.string.sms_buy), itemSms);
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // read String.format(@string/mb_buy, item.mb)
                stringFormatMbBuyItemSnTxtViewAndroidStringMinBuyItemMinTxtViewAndroidStringSnBuyItemSnTxtViewAndroidStringSmsBuyItemSmsItemMb = java.lang.String.format(mboundView6.getResources().getString(R.string.mb_buy), itemMb);
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // read String.format(@string/sn_buy, item.sn)
                stringFormatMbBuyItemSnTxtViewAndroidStringMinBuyItemMinTxtViewAndroidStringSnBuyItemSnTxtViewAndroidStringSmsBuyItemSmsItemSn = java.lang.String.format(mboundView8.getResources().getString(R.string.sn_buy), itemSn);
        }
        // Example with state = 2: stateInt = true, stateInt1 = false, stateInt1Int0 = true. Only
        // mboundView2 and mboundView3 then receive false.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(state)
                state = androidx.databinding.ViewDataBinding.safeUnbox(state2);


                // read (safeUnbox(state)) != (1)
                stateInt = (state) != (1);
                // read (safeUnbox(state)) != (2)
                stateInt1 = (state) != (2);
                // read (safeUnbox(state)) != (3)
                stateInt1Int0 = (state) != (3);
        }
        // A value of -1 picks R.string.unlimited. Any other value picks the string formatted
        // earlier.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read item.min == -1 ? String.format(@string/unlimited) : String.format(@string/min_buy, item.min)
                    itemMinString = ((itemMinInteger) ? (java.lang.String.format(mboundView5.getResources().getString(R.string.unlimited))) : (stringFormatMinBuyItemMinTxtViewAndroidStringMinBuyItemMinItemMin));
                    // read item.sn == -1 ? String.format(@string/unlimited) : String.format(@string/sn_buy, item.sn)
                    itemSnString = ((itemSnInteger) ? (java.lang.String.format(mboundView8.getResources().getString(R.string.unlimited))) : (stringFormatMbBuyItemSnTxtViewAndroidStringMinBuyItemMinTxtViewAndroidStringSnBuyItemSnTxtViewAndroidStringSmsBuyItemSmsItemSn));
                    // read item.sms == -1 ? String.format(@string/unlimited) : String.format(@string/sms_buy, item.sms)
                    itemSmsString = ((itemSmsInteger) ? (java.lang.String.format(mboundView7.getResources().getString(R.string.unlimited))) : (stringFormatSmsBuyItemSmsTxtViewAndroidStringSmsBuyItemSmsItemSms));
                    // read item.mb == -1 ? String.format(@string/unlimited) : String.format(@string/mb_buy, item.mb)
                    itemMbString = ((itemMbIntegerMax) ? (java.lang.String.format(mboundView6.getResources().getString(R.string.unlimited))) : (stringFormatMbBuyItemSnTxtViewAndroidStringMinBuyItemMinTxtViewAndroidStringSnBuyItemSnTxtViewAndroidStringSmsBuyItemSmsItemMb));
        }
        // Listeners are set only on full invalidation, since the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBuy.setOnClickListener(mCallback82);
            this.mboundView3.setOnClickListener(mCallback81);
        }
        // Each view is tied to one state value. layoutProgress gets false only for 1,
        // layoutRechargeForm only for 3, and mboundView2 and mboundView3 only for 2.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.layoutProgress, stateInt);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.layoutRechargeForm, stateInt1Int0);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView2, stateInt1);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView3, stateInt1);
        }
        // The same 0x12 condition that computed the four strings guarantees they are set here.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMinString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemMbString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemSmsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemSnString);
        }
        // Runs the toolbar's own pending bindings on every pass of this binding.
        executeBindingsOn(included);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.zenvenor.sorianamovil.activity.BuySuscriptionActivity presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Source ids match those given to the two OnClickListener instances. An unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the click is ignored.
                if (presenterJavaLangObjectNull) {


                    presenter.onReloadClicked();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.buyplan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): item
        flag 2 (0x4L): presenter
        flag 3 (0x8L): state
        flag 4 (0x10L): null
        flag 5 (0x20L): item.mb != -1
        flag 6 (0x40L): item.mb == -1
        flag 7 (0x80L): item.sn != -1
        flag 8 (0x100L): item.sn == -1
        flag 9 (0x200L): item.min != -1
        flag 10 (0x400L): item.min == -1
        flag 11 (0x800L): item.sms != -1
        flag 12 (0x1000L): item.sms == -1
    flag mapping end*/
}
