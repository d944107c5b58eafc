/*
 * Binds the successful recharge dialog's layout to a presenter fragment and a folio string. The
 * folio string goes into txtDialogFolio, and the button's presses go to the presenter. Setters
 * store the value and raise a bit in mDirtyFlags under the object lock, then request a rebind.
 * executeBindings reads and resets the bits and updates only the selected views. The button
 * listener is attached once and looks up mPresenter on every press, so replacing the presenter
 * touches no view.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

public class DialogSuccessfulRechargeBindingImpl extends DialogSuccessfulRechargeBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_dialog_title, 3);
        sViewsWithIds.put(R.id.txt_dialog_message, 4);
        sViewsWithIds.put(R.id.txt_credit_card_message, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public DialogSuccessfulRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSuccessfulRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.txtDialogFolio.setTag(null);
        // Clearing each bound view's tag after mapping frees the tag. setRootTag then records this
        // binding on the root, so a later lookup from that view finds it.
        setRootTag(root);
        // listeners
        mCallback61 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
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
                // Any set bit counts as pending, even presenter bit 0x1, which updates no view. It
                // stays pending until executeBindings zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.dialog.SuccessfulRechargeDialogFragment) variable);
        }
        else if (17 == variableId) {
            setFolio((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.dialog.SuccessfulRechargeDialogFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setFolio(@Nullable java.lang.String Folio) {
            // The field is written before bit 0x2 is raised. A pass that sees the bit therefore
            // also reads the new folio.
            this.mFolio = Folio;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.fragment.dialog.SuccessfulRechargeDialogFragment presenter = mPresenter;
        java.lang.String folio = mFolio;

        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation reattaches the button listener. The same mCallback61 object
            // serves for the binding's whole life.
            this.mboundView2.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: the constructor's invalidateAll leaves flags at 0x4, and 0x4 & 0x6 = 0x4.
            // So the first pass writes the folio even if it is still null, and passes the null
            // through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogFolio, folio);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.zenvenor.sorianamovil.fragment.dialog.SuccessfulRechargeDialogFragment presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter turns the press into a no-op instead of a NullPointerException.
        if (presenterJavaLangObjectNull) {


            presenter.onDismissMessage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): folio
        flag 2 (0x4L): null
    flag mapping end*/
}
