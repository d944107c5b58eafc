/*
 * Connects the module list layout to two variables, presenter and titlemessage, of which only the
 * title text reaches a view. setTitlemessage sets bit 0x4 and requests a rebind; executeBindings
 * then writes txtSection when bit 0x4 or the full-refresh bit 0x8 is set. The header, section
 * image and recycler view are only located and passed to the parent constructor; nothing here
 * writes to them. The included toolbar binding shares this binding's invalidation, lifecycle owner
 * and execution.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

/**
 * Binds the module list screen: slot 0 the root, 1 the section title (titlemessage), 2 the
 * included toolbar, 3 to 5 the header, its image and the list, found by id.
 */
public class ActivityDisplayModulesBindingImpl extends ActivityDisplayModulesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the section title, 2 the included default_toolbar, and 3 to
        // 5 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"default_toolbar"},
            new int[] {2},
            new int[] {R.layout.default_toolbar});
        // These three views carry ids, so mapBindings places them by id lookup into slots 3, 4 and
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mheader, 3);
        sViewsWithIds.put(R.id.img_section, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDisplayModulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayModulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: image from slot 4,
        // toolbar 2, header 3, list 5, title 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSection.setTag(null);
        setRootTag(root);
        // Ensures the title is written on the first pass even before setTitlemessage is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because the only text mask, 0xc, includes it.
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
        // An unknown id returns false; a value of the wrong type throws on the cast.
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.DisplayModulesActivity) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.titlemessage == variableId) {
            setTitlemessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.DisplayModulesActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so changing only the presenter rewrites no
            // view here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }
    public void setTitlemessage(@Nullable java.lang.String Titlemessage) {
        this.mTitlemessage = Titlemessage;
        synchronized(this) {
            // Bit 0x4 is tested by mask 0xc in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.titlemessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding observes with the same lifecycle owner.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Checks the toolbar inline: only local field 0 with BR._all sets bit 0x1, which no mask
        // tests; the toolbar still runs its own pass through executeBindingsOn.
        if (localFieldId == 0 && fieldId == com.zenvenor.sorianamovil.BR._all) {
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
        // The flags are swapped out under the lock, so a setter that runs during this pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titlemessage = mTitlemessage;

        // Example: setTitlemessage alone gives flags 0x4, and 0x4 & 0xc = 0x4, so the title is
        // set; setPresenter alone gives 0x2 & 0xc = 0, so the title is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSection, titlemessage);
        }
        // Toolbar bindings run on every pass, after the title.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): presenter
        flag 2 (0x4L): titlemessage
        flag 3 (0x8L): null
    flag mapping end*/
}
