/*
 * Binds one phone-number row. It shows a phone number's description and number in two text views
 * and forwards taps on the inner row layout to the presenter adapter. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings then clears the flags under the
 * lock and updates only the views whose bits were set. The click listener is created once in the
 * constructor and attached on the first full bind, and at tap time it reads whatever presenter and
 * phone number are current.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPhoneNumberBindingImpl extends ItemPhoneNumberBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped for the four tagged views, indices 0 to 3; no view is looked up by
        // id, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Starts with only the 0x4 bit set. The first executeBindings therefore attaches the click
        // listener and also sets both texts, because 0x4 falls inside the 0x6 text mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 31 routes to setPresenter and 28 to setPhoneNumber; any other id returns false.
        if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.adapter.PhoneNumbersAdapter) variable);
        }
        else if (28 == variableId) {
            setPhoneNumber((com.zenvenor.sorianamovil.model.PhoneNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.adapter.PhoneNumbersAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in neither the 0x6 text mask nor the 0x4 listener mask, so a presenter
            // change alone updates no view; the click handler picks up the new presenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable com.zenvenor.sorianamovil.model.PhoneNumber PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            // Bit 0x2 lies in the 0x6 mask, so the next bind rereads description and number; the
            // listener is not reattached because 0x4 stays clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so a bit set after
        // this point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNumberDescription = null;
        java.lang.String phoneNumberNumber = null;
        com.zenvenor.sorianamovil.adapter.PhoneNumbersAdapter Presenter = mPresenter;
        com.zenvenor.sorianamovil.model.PhoneNumber PhoneNumber = mPhoneNumber;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null phone number both strings stay null and both text views are given
                // null.
                if (PhoneNumber != null) {
                    // read phoneNumber.description
                    phoneNumberDescription = PhoneNumber.getDescription();
                    // read phoneNumber.number
                    phoneNumberNumber = PhoneNumber.getNumber();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phoneNumberDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phoneNumberNumber);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.zenvenor.sorianamovil.adapter.PhoneNumbersAdapter Presenter = mPresenter;
        // phoneNumber
        com.zenvenor.sorianamovil.model.PhoneNumber PhoneNumber = mPhoneNumber;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // The presenter is read at tap time, so a null presenter makes the tap do nothing; the
        // phone number is passed even when null.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.onPhoneNumberClicked(PhoneNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): phoneNumber
        flag 2 (0x4L): null
    flag mapping end*/
}
