/*
 * Connects the pay-in-store layout to its variables. A setter stores a value, sets one bit in
 * mDirtyFlags and requests a rebind; executeBindings later copies only the dirty values into the
 * three text views. Bit 0x20 marks a full refresh: invalidateAll sets it alone, and every text
 * view write and the button listener depend on it. The accept button gets one click listener with
 * source id 1, which leads through _internalCallbackOnClick to the presenter's onAccept when a
 * presenter is set. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_confirm_pay_in_store: the reference (folio), amount and validity texts; the
 * accept button goes to the presenter.
 */
public class ActivityConfirmPayInStoreBindingImpl extends ActivityConfirmPayInStoreBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root LinearLayout, 1 to 3 the folio, amount and message
        // texts, 4 the accept button, and 5 the included default_toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {5},
            new int[] {com.zenvenor.sorianamovil.R.layout.default_toolbar});
        // No view is looked up by id; every slot is filled by position or by the include.
        sViewsWithIds = null;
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
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityConfirmPayInStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the six-slot array before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmPayInStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included toolbar, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[5]
            );
        // Registers the toolbar binding as a child so that its changes reach onFieldChange.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to write every view and attach the click listener;
        // otherwise only the setters would change mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone already matches each mask in executeBindings
                // (0x24, 0x22, 0x28 and 0x20).
                mDirtyFlags = 0x20L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if the toolbar binding reports pending
            // work.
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
        // Dispatches on BR ids; a value of the wrong type throws ClassCastException, and an
        // unknown id returns false without touching state.
        if (com.zenvenor.sorianamovil.BR.amount == variableId) {
            setAmount((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.folio == variableId) {
            setFolio((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.ConfirmPayInStoreActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // Sets bit 0x2, which executeBindings tests with mask 0x22 to rewrite the amount text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.amount);
        super.requestRebind();
    }
    public void setFolio(@Nullable java.lang.String Folio) {
        this.mFolio = Folio;
        synchronized(this) {
            // Bit 0x4 selects the folio text through mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.folio);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x8 selects the message text through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.message);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.ConfirmPayInStoreActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x10; the click callback reads mPresenter when
            // the click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding observes with the same lifecycle owner as this binding.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id returns false.
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; a change to a single toolbar
        // property returns false.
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = mAmount;
        java.lang.String folio = mFolio;
        java.lang.String message = mMessage;

        // Example: after setFolio alone, dirtyFlags is 0x4, and 0x4 & 0x24 is nonzero, so only the
        // folio text is written; the amount and message views keep their text.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, folio);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, amount);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, message);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
        // Runs the toolbar's pending bindings after this binding's own views.
        executeBindingsOn(included);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.activity.ConfirmPayInStoreActivity presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = (presenter) != (null);
        // Source id 1 is mCallback1 on the accept button; with no presenter set, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                if (presenterNotNull) {
                    presenter.onAccept();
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
        flag 2 (0x4L): folio
        flag 3 (0x8L): message
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
