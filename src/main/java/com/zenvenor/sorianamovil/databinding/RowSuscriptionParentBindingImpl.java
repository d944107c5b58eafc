/*
 * Binds one subscription row: the suscripcion variable's plan name, description and user
 * subscriber value are written into three TextViews of a LinearLayout row. The constructor maps
 * the inflated views into slots, keeps the root and calls invalidateAll so the first pass fills
 * every text. Setters record a bit in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs are
 * marked.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

public class RowSuscriptionParentBindingImpl extends RowSuscriptionParentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by their ids and placed in slots 4 to 6; slots 0 to 3, which
        // hold the root and the three TextViews, are not in this map.
        sViewsWithIds.put(R.id.lower_selector_view, 4);
        sViewsWithIds.put(R.id.base_view, 5);
        sViewsWithIds.put(R.id.btn_open_detail, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundRoot;

    public RowSuscriptionParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, one for each view kept; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowSuscriptionParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.txtNotificationDate.setTag(null);
        this.txtNotificationSubtitle.setTag(null);
        this.txtNotificationTitle.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass write all three texts, each as null while no subscription
        // has been set.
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
        // Any other id returns false; a value of the wrong type for 31 or 35 throws
        // ClassCastException.
        if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.adapter.SuscriptionsAdapter) variable);
        }
        else if (35 == variableId) {
            setSuscripcion((com.zenvenor.sorianamovil.model.SuscriptionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.adapter.SuscriptionsAdapter Presenter) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mPresenter = Presenter;
    }
    @Override
    public void setSuscripcion(@Nullable com.zenvenor.sorianamovil.model.SuscriptionInfo Suscripcion) {
        this.mSuscripcion = Suscripcion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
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
            // Clearing under the lock means that a setter running during this pass leaves a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String suscripcionUserSuscriber = null;
        java.lang.String suscripcionPlanName = null;
        com.zenvenor.sorianamovil.model.SuscriptionInfo suscripcion = mSuscripcion;
        java.lang.String suscripcionDescriptionSubstring09 = null;
        java.lang.String suscripcionDescription = null;

        // 0x6 joins the suscripcion bit 0x2 and the all bit 0x4. After setSuscripcion the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so the texts are read again. A presenter bit 0x1 alone
        // gives 0x1 & 0x6 = 0 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null subscription leaves all three strings null, so the texts are cleared
                // below rather than a call failing.
                if (suscripcion != null) {
                    // read suscripcion.userSuscriber
                    suscripcionUserSuscriber = suscripcion.getUserSuscriber();
                    // read suscripcion.planName
                    suscripcionPlanName = suscripcion.getPlanName();
                    // read suscripcion.description
                    suscripcionDescription = suscripcion.getDescription();
                }


                // The subtitle keeps at most the first nine characters of the description, e.g.
                // "Plan mensual" becomes "Plan mens"; a shorter one is shown whole.
                if (suscripcionDescription != null) {
                    // read suscripcion.description.substring(0, 9)
                    suscripcionDescriptionSubstring09 = suscripcionDescription.substring(0, Math.min(9, suscripcionDescription.length()));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotificationDate, suscripcionUserSuscriber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotificationSubtitle, suscripcionDescriptionSubstring09);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotificationTitle, suscripcionPlanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): suscripcion
        flag 2 (0x4L): null
    flag mapping end*/
}
