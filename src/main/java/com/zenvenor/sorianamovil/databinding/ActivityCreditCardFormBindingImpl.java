/*
 * Implements the card form binding. It maps the layout's fifteen view slots once, shows the
 * disclaimer text in a plain TextView, and wires the form's button to a click callback that
 * forwards to the presenter. Setters mark changes in a bitmask under the object's lock.
 * executeBindings takes a snapshot of the mask, updates the disclaimer when its bit or the
 * full-refresh bit 0x20 is set, attaches the click listener only on a full refresh, and then runs
 * the included toolbar's bindings. The click path reads the presenter when the click happens, so a
 * later setPresenter needs no new listener.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

public class ActivityCreditCardFormBindingImpl extends ActivityCreditCardFormBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The fifteen slots hold: 0 the root, 1 the disclaimer TextView, 2 the button, 3 the
        // included toolbar, and 4 to 14 views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {3},
            new int[] {R.layout.default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.support_toolbar, 4);
        sViewsWithIds.put(R.id.alias_tarjeta_error, 5);
        sViewsWithIds.put(R.id.alias_tarjeta, 6);
        sViewsWithIds.put(R.id.numero_tarjeta_error, 7);
        sViewsWithIds.put(R.id.numero_tarjeta, 8);
        sViewsWithIds.put(R.id.cvv_tarjeta_error, 9);
        sViewsWithIds.put(R.id.cvv_tarjeta, 10);
        sViewsWithIds.put(R.id.year_card_error, 11);
        sViewsWithIds.put(R.id.year_card, 12);
        sViewsWithIds.put(R.id.month_card_error, 13);
        sViewsWithIds.put(R.id.month_card, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback48;

    public ActivityCreditCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCreditCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // aliasTarjeta is slot 6 and aliasTarjetaError is slot 5, so each index must agree with
        // the id map above.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        // Links the toolbar binding so that its rebinds run inside this binding's pass.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: bit 0x20 matches every mask tested in executeBindings, so
                // pending single bits are dropped.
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
        // Also reports pending work left in the included toolbar, even when this binding's own
        // mask is clear.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setCardName((String) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.CreditCardFormActivity) variable);
        }
        else if (10 == variableId) {
            setDisclaimer((String) variable);
        }
        else if (39 == variableId) {
            setViewModel((com.zenvenor.sorianamovil.activity.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No expression in executeBindings reads it, so bit 0x2 is never set.
     */
    @Override
    public void setCardName(@Nullable String CardName) {
        this.mCardName = CardName;
    }
    @Override
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.CreditCardFormActivity Presenter) {
        this.mPresenter = Presenter;
        // Marks bit 0x4 even though executeBindings tests no mask containing it. The click
        // callback reads the field directly.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setDisclaimer(@Nullable String Disclaimer) {
        this.mDisclaimer = Disclaimer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Only stores the reference. No bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable com.zenvenor.sorianamovil.activity.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included toolbar. When it reports field 0, bit 0x1 is set and true
     * tells the base class to schedule a rebind.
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
        // Takes a snapshot of the mask and clears it under the lock, so a concurrent setter's bit
        // lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.activity.CreditCardFormActivity presenter = mPresenter;
        java.lang.String disclaimer = mDisclaimer;
        boolean disclaimerEmpty = false;

        // Mask 0x28 is the disclaimer bit plus the full-refresh bit. TextUtils.isEmpty is true for
        // both null and zero length, so in either case the TextView is cleared and disclaimerEmpty
        // is passed as true.
        if ((dirtyFlags & 0x28L) != 0) {
            disclaimerEmpty = android.text.TextUtils.isEmpty(disclaimer);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, disclaimer);
            // hide the disclaimer text when there is none
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView1, disclaimerEmpty);
        }
        // Only a full refresh attaches the listener, which happens after construction and after
        // each invalidateAll, not on every pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback48);
        }
        executeBindingsOn(included);
    }
    /**
     * Reads mPresenter once into a local so the null check and the sendCard call see the same
     * object. If no presenter is set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.zenvenor.sorianamovil.activity.CreditCardFormActivity presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.sendCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): cardName
        flag 2 (0x4L): presenter
        flag 3 (0x8L): disclaimer
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
