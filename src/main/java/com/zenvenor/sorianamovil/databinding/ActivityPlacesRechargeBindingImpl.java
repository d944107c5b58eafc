/*
 * Binds one PlaceRecharge and its presenter to the places recharge screen. The item's name,
 * address and telephones fill three TextViews, and two rows act as buttons that ask the presenter
 * to open directions or place a call for that item. Each setter stores its variable, sets its
 * dirty bit and requests a rebind. executeBindings later takes the bits, refreshes only the views
 * they cover and then runs the toolbar binding. Clicks go through OnClickListener objects that
 * call _internalCallbackOnClick with a source id, and that method reads the presenter and item
 * current at click time.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.PlacesRechargeActivity;
import com.zenvenor.sorianamovil.model.PlaceRecharge;

public class ActivityPlacesRechargeBindingImpl extends ActivityPlacesRechargeBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Index 1, the header layout, holds the toolbar include, whose binding goes in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"default_toolbar"},
            new int[] {7},
            new int[] {R.layout.default_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // place_detail is found by id into slot 8. Slots 0 to 6 are the root, the header, three
        // texts and two click rows, 9 slots in all.
        sViewsWithIds.put(R.id.place_detail, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ActivityPlacesRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPlacesRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar binding is observed as local field 0, so its changes set flag 0 through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mheader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, so the first bind can attach them to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) marks a full refresh and is the only bit that attaches the click
                // listeners, so they are set on the first bind and after each invalidateAll.
                mDirtyFlags = 0x8L;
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
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 is the one setPresenter announces and 21 the one setItemplace announces. Any other
        // id changes nothing and returns false, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (31 == variableId) {
            setPresenter((PlacesRechargeActivity) variable);
        }
        else if (21 == variableId) {
            setItemplace((PlaceRecharge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PlacesRechargeActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 1 (0x2) is not covered by any mask in executeBindings, since clicks read
            // mPresenter directly. For example, flags 0x2 give 0x2 & 0xc = 0 and 0x2 & 0x8 = 0, so
            // no view is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setItemplace(@Nullable PlaceRecharge Itemplace) {
        this.mItemplace = Itemplace;
        synchronized(this) {
            // Flag 2 (0x4) falls inside the 0xc mask: flags 0x4 give 0x4 & 0xc = 0x4, non-zero, so
            // the next bind rewrites all three texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(DefaultToolbarBinding Included, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; a setter running during the bind sets
            // fresh bits that stay for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.activity.PlacesRechargeActivity presenter = mPresenter;
        com.zenvenor.sorianamovil.model.PlaceRecharge itemplace = mItemplace;
        java.lang.String itemplaceGetTelephones = null;
        java.lang.String itemplaceGetAddress = null;
        java.lang.String itemplaceGetName = null;

        // 0xc covers flag 2 (item) and flag 3 (full refresh); with a null item the three strings
        // stay null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (itemplace != null) {
                    // read itemplace.telephones
                    itemplaceGetTelephones = itemplace.getTelephones();
                    // read itemplace.address
                    itemplaceGetAddress = itemplace.getAddress();
                    // read itemplace.name
                    itemplaceGetName = itemplace.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The same 0xc test guards the writes, so after setItemplace(null) the three TextViews
            // receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemplaceGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemplaceGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemplaceGetTelephones);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh. A later setItemplace with flags 0x4 leaves the
            // listeners in place, and they read the item when clicked, not when attached.
            this.mboundView3.setOnClickListener(mCallback44);
            this.mboundView5.setOnClickListener(mCallback45);
        }
        // Runs on every bind after this layout's own views are set, so pending toolbar work is
        // flushed too.
        executeBindingsOn(included);
    }
    // callback impls: source 1 opens directions, source 2 starts a call
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.zenvenor.sorianamovil.activity.PlacesRechargeActivity presenter = mPresenter;
                // itemplace
                com.zenvenor.sorianamovil.model.PlaceRecharge itemplace = mItemplace;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Reading the fields at click time means a presenter or item set after the last
                // bind is still used. With no presenter the click is ignored, while a null item is
                // passed on as is.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.openDirection(itemplace);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.zenvenor.sorianamovil.activity.PlacesRechargeActivity presenter = mPresenter;
                // itemplace
                com.zenvenor.sorianamovil.model.PlaceRecharge itemplace = mItemplace;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Same reads and null check as source 1; only the presenter method differs.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.openCall(itemplace);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): presenter
        flag 2 (0x4L): itemplace
        flag 3 (0x8L): null
    flag mapping end*/
}
