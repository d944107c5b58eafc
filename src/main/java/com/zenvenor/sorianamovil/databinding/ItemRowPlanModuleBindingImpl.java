/*
 * Binds one plan module row. The item's name goes into one text view, its price is formatted
 * through the price string resource into a second, and a button forwards taps to the presenter's
 * onPress with the current item. Setting the item marks bit 0x2, which drives the text updates.
 * Setting the presenter marks 0x1, which no branch tests, because the click handler reads the
 * presenter when tapped. The listener is attached once, on the full bind that bit 0x4 triggers.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

public class ItemRowPlanModuleBindingImpl extends ItemRowPlanModuleBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ItemRowPlanModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views, the root layout, two text views and a button, fill slots 0 to 3;
        // nothing is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRowPlanModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full bind sets 0x4, which passes both the 0x6 text mask and the 0x4 listener
                // mask, so the first pass sets the texts and attaches the listener.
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
        // Id 31 routes to setPresenter and 19 to setItem; other ids return false.
        if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.adapter.PlanModuleAdapter) variable);
        }
        else if (19 == variableId) {
            setItem((com.zenvenor.sorianamovil.model.PlanModulo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.adapter.PlanModuleAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.zenvenor.sorianamovil.model.PlanModulo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        com.zenvenor.sorianamovil.adapter.PlanModuleAdapter Presenter = mPresenter;
        com.zenvenor.sorianamovil.model.PlanModulo Item = mItem;
        java.lang.String itemName = null;
        java.lang.String textViewAndroidStringStringFormat0 = null;
        java.lang.Object textViewAndroidStringStringFormat1 = null;
        java.lang.Object itemPrice = null;

        // Runs when an item change (0x2) or a full bind (0x4) is pending; for flags of 0x1 alone,
        // a presenter change, nothing here executes.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, the name stays null and null is passed as the format argument.
                if (Item != null) {
                    // read item.name
                    itemName = Item.getName();
                    // read item.price
                    itemPrice = Item.getPrice();
                }


                // read @string/price
                textViewAndroidStringStringFormat0 = mboundView2.getResources().getString(R.string.price);


                // read String.format(@string/price, item.price)
                textViewAndroidStringStringFormat1 = java.lang.String.format(textViewAndroidStringStringFormat0, itemPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            // The formatted result is held as Object and cast back to String for the setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.String) textViewAndroidStringStringFormat1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback73);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.zenvenor.sorianamovil.adapter.PlanModuleAdapter Presenter = mPresenter;
        // item
        com.zenvenor.sorianamovil.model.PlanModulo Item = mItem;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // With no presenter the tap is dropped; a null item is still passed to onPress.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onPress(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
