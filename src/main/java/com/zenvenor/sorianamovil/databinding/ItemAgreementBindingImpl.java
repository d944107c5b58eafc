/*
 * Shows an Agreement's description in the row's TextView. The constructor maps three views, the
 * root LinearLayout, the TextView and the image found by id, then invalidates. setAgreement and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind, and executeBindings
 * consumes them. Either bit (agreement changed, 0x1, or full invalidation, 0x2) makes it read the
 * description and push it to the TextView, so the text is rewritten on every full invalidation
 * too.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

public class ItemAgreementBindingImpl extends ItemAgreementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only id_agreement_image needs an id lookup; it goes to index 2 of the bindings array,
        // after the two tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_agreement_image, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: indices 0 and 1 for the tagged views, 2 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2, so the first bind writes the description even
        // before any agreement is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 1 matches the id setAgreement passes to notifyPropertyChanged; other ids return false.
        if (1 == variableId) {
            setAgreement((com.zenvenor.sorianamovil.model.Agreement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgreement(@Nullable com.zenvenor.sorianamovil.model.Agreement Agreement) {
        this.mAgreement = Agreement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setAgreement racing with this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // agreement
        com.zenvenor.sorianamovil.model.Agreement agreement = mAgreement;
        // agreement.description
        java.lang.String agreementDescription = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null agreement the description stays null and setText clears the TextView,
            // for example after setAgreement(null).
            if (agreement != null) {
                // read agreement.description
                agreementDescription = agreement.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, agreementDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agreement
        flag 1 (0x2L): null
    flag mapping end*/
}
