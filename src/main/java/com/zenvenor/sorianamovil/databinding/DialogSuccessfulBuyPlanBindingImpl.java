/*
 * Ties the successful plan purchase dialog's views to two variables, a presenter fragment and a
 * folio string. It shows the folio in txtDialogFolio and passes presses of the dialog's button to
 * the presenter's onDismissMessage. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views the bits select. The click listener reads mPresenter at press time, so a
 * change of presenter needs no view update.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

public class DialogSuccessfulBuyPlanBindingImpl extends DialogSuccessfulBuyPlanBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into fixed slots 3 to 5 of the bindings array. Going by the
        // constructor's casts, slots 0 to 2 hold the root LinearLayout, the folio text and the
        // button.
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
    private final android.view.View.OnClickListener mCallback49;

    public DialogSuccessfulBuyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSuccessfulBuyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // listeners
        mCallback49 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // The field starts with every bit set, and this replaces it with 0x4 before any rebind
        // runs. The first executeBindings then attaches the listener and writes the folio, even if
        // neither variable has been set.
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
        if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.dialog.SuccessfulBuyPlanDialogFragment) variable);
        }
        else if (17 == variableId) {
            setFolio((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.dialog.SuccessfulBuyPlanDialogFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setFolio(@Nullable java.lang.String Folio) {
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
            // The flags are copied and zeroed in one locked step. A setter that runs while the
            // views are being updated raises a fresh bit for the next pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.fragment.dialog.SuccessfulBuyPlanDialogFragment presenter = mPresenter;
        java.lang.String folio = mFolio;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback49);
        }
        // Mask 0x6 joins the folio bit 0x2 with the full-invalidation bit 0x4. After setFolio
        // alone, 0x2 & 0x6 = 0x2, so the text is rewritten. Meanwhile 0x2 & 0x4 = 0, so the
        // listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogFolio, folio);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.zenvenor.sorianamovil.fragment.dialog.SuccessfulBuyPlanDialogFragment presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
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
