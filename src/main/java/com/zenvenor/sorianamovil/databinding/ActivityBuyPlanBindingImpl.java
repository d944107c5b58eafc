/*
 * Binds the plan-purchase screen layout. It maps the inflated views into fields and keeps three
 * variables: item, presenter and state. It then redraws only the parts whose dirty bits are set.
 * Setters and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, derives branch bits for each count, and writes
 * texts, visibility and click listeners. The included toolbar binding is invalidated, rebound and
 * given the lifecycle owner together with this one. Clicks come back through
 * _internalCallbackOnClick, which reads the presenter at click time.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBuyPlanBindingImpl extends ActivityBuyPlanBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots cover every mapped view; slot 0, the root, hosts the default_toolbar
        // include, whose binding lands in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {10},
            new int[] {com.zenvenor.sorianamovil.R.layout.default_toolbar});
        // These ids are mapped to slots 11 to 18, so mapBindings places those views in the array
        // the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.txt_title, 11);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.layout_working_empty, 12);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.content, 13);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.spinner_recharge_number, 14);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.spinner_recharge_payment_method, 15);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.txt_type_plan, 16);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.spinner_module, 17);
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.view_continue_button, 18);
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
     * Source id 2, attached to btnBuy during binding; it calls buyplan on the presenter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 1, attached to mboundView3 during binding; it calls onReloadClicked on the
     * presenter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills a 19-entry array indexed by the slot
     * numbers above, which the private constructor then unpacks by index.
     */
    public ActivityBuyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBuyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for the included toolbar binding, matching
        // the single case handled in onFieldChange.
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
        this.btnBuy.setTag(null);
        // Registers the toolbar binding as a contained binding, so its changes arrive in
        // onFieldChange under field 0.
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
        setRootTag(root);
        // listeners
        mCallback9 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        // Both callbacks route clicks back into _internalCallbackOnClick with their source id, so
        // one method dispatches both buttons.
        mCallback8 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-invalidate bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask tested in executeBindings (0x12, 0x18, 0x10)
                // includes it, so a full invalidate recomputes everything. It is also the only
                // path that attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if either its own flags or the included toolbar still need
        // a pass.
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
        boolean variableSet = true;
        // The ids tested here are the same ones each setter passes to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (19 == variableId) {
            setItem((com.zenvenor.sorianamovil.model.PlanModulo) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.BuyPlanActivity) variable);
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
     * Each setter stores the value, then sets its bit under the lock, notifies observers and
     * requests a rebind, so the next executeBindings reads the new value.
     */
    public void setItem(@Nullable com.zenvenor.sorianamovil.model.PlanModulo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is never tested in executeBindings. A new presenter still takes effect, because the
     * click handlers read mPresenter when the click happens.
     */
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.BuyPlanActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * A null state is unboxed to 0 during binding, which leaves every hide flag true.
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
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // Only a whole-object change of the toolbar binding sets bit 0x1; any other field id is
        // ignored and returns false.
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
        // Bit map: 0x1 toolbar changed, 0x2 item, 0x4 presenter, 0x8 state, 0x10 full invalidate.
        // Bits 0x20 to 0x1000 are set only inside this method, and they pick for each count
        // whether its formatted text is built.
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.model.PlanModulo item = mItem;
        java.lang.Integer state = mState;
        int itemMin = 0;
        int itemSn = 0;
        int itemSms = 0;
        int itemMb = 0;
        boolean itemMinUnlimited = false;
        boolean itemSnUnlimited = false;
        boolean itemSmsUnlimited = false;
        boolean itemMbUnlimited = false;
        int stateInt = 0;
        boolean hideProgress = false;
        boolean hideRechargeForm = false;
        boolean hideReloadViews = false;
        java.lang.String minText = null;
        java.lang.String smsText = null;
        java.lang.String mbText = null;
        java.lang.String snText = null;
        java.lang.String minDisplay = null;
        java.lang.String smsDisplay = null;
        java.lang.String mbDisplay = null;
        java.lang.String snDisplay = null;

        if ((dirtyFlags & 0x12L) != 0) {

                // With a null item all four counts stay 0, so none counts as unlimited and each
                // text is formatted with 0.
                if (item != null) {
                    // read item.getMin()
                    itemMin = item.getMin();
                    // read item.getSn()
                    itemSn = item.getSn();
                    // read item.getSms()
                    itemSms = item.getSms();
                    // read item.getMb()
                    itemMb = item.getMb();
                }
            // read item.min == -1
            itemMinUnlimited = (itemMin) == (-1);
            // read item.sn == -1
            itemSnUnlimited = (itemSn) == (-1);
            // read item.sms == -1
            itemSmsUnlimited = (itemSms) == (-1);
            // read item.mb == -1
            itemMbUnlimited = (itemMb) == (-1);
            // A value of -1 marks an unlimited count. Example: min -1 sets 0x400, so minText is
            // never built and minDisplay uses the unlimited string. sms 50 sets 0x800, so smsText
            // is formatted from sms_buy with 50.
            if((dirtyFlags & 0x12L) != 0) {
                if(itemMinUnlimited) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemSnUnlimited) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemSmsUnlimited) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemMbUnlimited) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // State 1 leaves only hideProgress false, 2 only hideReloadViews, and 3 only
        // hideRechargeForm; any other value leaves all three true.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(state)
                stateInt = androidx.databinding.ViewDataBinding.safeUnbox(state);
            // read safeUnbox(state) != 1
            hideProgress = (stateInt) != (1);
            // read safeUnbox(state) != 2
            hideReloadViews = (stateInt) != (2);
            // read safeUnbox(state) != 3
            hideRechargeForm = (stateInt) != (3);
        }
        // Each count's format string is used only when its not-unlimited bit was set above, so a
        // value of -1 is never formatted into a sentence.
        if ((dirtyFlags & 0x200L) != 0) {

            // read String.format(.getResources().getString(R.string.min_buy), item.getMin())
            minText = java.lang.String.format(mboundView5.getResources().getString(com.zenvenor.sorianamovil.R.string.min_buy), itemMin);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // read String.format(.getResources().getString(R.string.sms_buy), item.getSms())
            smsText = java.lang.String.format(mboundView7.getResources().getString(com.zenvenor.sorianamovil.R.string.sms_buy), itemSms);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // read String.format(.getResources().getString(R.string.mb_buy), item.getMb())
            mbText = java.lang.String.format(mboundView6.getResources().getString(com.zenvenor.sorianamovil.R.string.mb_buy), itemMb);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // read String.format(.getResources().getString(R.string.sn_buy), item.getSn())
            snText = java.lang.String.format(mboundView8.getResources().getString(com.zenvenor.sorianamovil.R.string.sn_buy), itemSn);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read item.mb == -1 ? @string/unlimited : mb
                mbDisplay = ((itemMbUnlimited) ? (java.lang.String.format(mboundView6.getResources().getString(com.zenvenor.sorianamovil.R.string.unlimited))) : (mbText));
            // read item.sn == -1 ? @string/unlimited : sn
            snDisplay = ((itemSnUnlimited) ? (java.lang.String.format(mboundView8.getResources().getString(com.zenvenor.sorianamovil.R.string.unlimited))) : (snText));
            // read item.min == -1 ? @string/unlimited : min
            minDisplay = ((itemMinUnlimited) ? (java.lang.String.format(mboundView5.getResources().getString(com.zenvenor.sorianamovil.R.string.unlimited))) : (minText));
            // read item.sms == -1 ? @string/unlimited : sms
            smsDisplay = ((itemSmsUnlimited) ? (java.lang.String.format(mboundView7.getResources().getString(com.zenvenor.sorianamovil.R.string.unlimited))) : (smsText));
        }
        // The callbacks are final for the binding's life, so they are attached once on a full
        // invalidate and later passes skip them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBuy.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                com.zenvenor.sorianamovil.binding.AttributeUtils.gone(layoutProgress, hideProgress);
                com.zenvenor.sorianamovil.binding.AttributeUtils.gone(layoutRechargeForm, hideRechargeForm);
                // mboundView2 and the reload button mboundView3 always receive the same flag, so
                // they change together.
                com.zenvenor.sorianamovil.binding.AttributeUtils.gone(mboundView2, hideReloadViews);
                com.zenvenor.sorianamovil.binding.AttributeUtils.gone(mboundView3, hideReloadViews);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, minDisplay);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mbDisplay);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, smsDisplay);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, snDisplay);
        }
        // The toolbar is rebound at the end of every pass, whatever bits were set.
        executeBindingsOn(included);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is copied to a local once, so it cannot change between the null check and
        // the call; with a null presenter the click is dropped.
        if (sourceId == 1) {
            // localize variables for thread safety
            // presenter
            com.zenvenor.sorianamovil.activity.BuyPlanActivity presenter = mPresenter;
            // presenter != null
            boolean presenterNotNull = false;

            presenterNotNull = (presenter) != (null);
            if (presenterNotNull) {

                presenter.onReloadClicked();
            }
        }
        else if(sourceId == 2)
        {
            // localize variables for thread safety
            // presenter
            com.zenvenor.sorianamovil.activity.BuyPlanActivity presenter = mPresenter;
            // presenter != null
            boolean presenterNotNull = false;

            presenterNotNull = (presenter) != (null);
            if (presenterNotNull) {

                presenter.buyplan();
            }
        }
    }
}
