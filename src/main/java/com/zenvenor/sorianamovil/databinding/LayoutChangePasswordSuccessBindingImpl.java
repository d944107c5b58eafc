/*
 * Binds the change-password success layout by attaching a click listener to the continue button
 * and keeping an included toolbar binding in step with this one. The presenter lives in a field,
 * and clicks go through mCallback to _internalCallbackOnClick, which reads the presenter at click
 * time and calls onContinue on it. Setters and toolbar changes only record bits in mDirtyFlags
 * under the instance lock. executeBindings applies those bits later and then runs the included
 * toolbar's bindings.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.generated.callback.OnClickListener;

public class LayoutChangePasswordSuccessBindingImpl extends LayoutChangePasswordSuccessBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four binding slots are 0 for the root layout, 1 for the continue button, 2 for the
        // included toolbar and 3 for the step layout registered by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Marks slot 2, inside the root at index 0, as the default_toolbar include, so mapBindings
        // stores its binding object rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {2},
            new int[] {com.zenvenor.sorianamovil.R.layout.default_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // This view is found by its id rather than by a tag, lands in slot 3 and is handed to the
        // superclass constructor.
        sViewsWithIds.put(com.zenvenor.sorianamovil.R.id.layout_recover_code_step_2, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button continueButton;
    // listeners
    private final View.OnClickListener mCallback;

    public LayoutChangePasswordSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-slot array before the private constructor casts its entries,
        // so the indexes here and in the static block must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChangePasswordSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the only one is the included toolbar,
        // which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Registering the toolbar as a contained binding routes its changes into onFieldChange and
        // ties its rebinds to this binding.
        setContainedBinding(this.included);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once the views are mapped, so the mapped views carry no tag from
        // the layout.
        this.rootLayout.setTag(null);
        this.continueButton = (android.widget.Button) bindings[1];
        this.continueButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // The field initializer has already set mDirtyFlags to all ones, and this call narrows it
        // to 0x4 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x4 stays set, which is the bit
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the toolbar as well keeps its views from showing stale values after a full
        // refresh.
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
        // Pending work in the included toolbar also counts, so this returns true even when this
        // binding's own flags are zero.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 is the only variable accepted, and any other id returns false with no state
        // changed.
        if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.ChangePasswordSuccessActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.ChangePasswordSuccessActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0x2, but executeBindings only tests 0x4, so a new presenter does not rewire
            // the button; the click handler reads mPresenter when each click happens instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the toolbar observes the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar, and any other id reports no change.
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // Only field id 0 from the toolbar sets bit 0x1 and returns true, and every other id is
        // ignored.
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
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.activity.ChangePasswordSuccessActivity presenter = mPresenter;
        // After construction the flags are 0x4, so the listener is set. A later setPresenter
        // leaves 0x2, and since 0x2 & 0x4 is 0 this branch is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.continueButton.setOnClickListener(mCallback);
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(included);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.zenvenor.sorianamovil.activity.ChangePasswordSuccessActivity presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter turns the click into a no-op instead of throwing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onContinue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
