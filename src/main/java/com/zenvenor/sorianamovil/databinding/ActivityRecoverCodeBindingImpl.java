/*
 * Connects the recovery-code layout to its presenter through one click listener and keeps the
 * included toolbar in step. The dirty bits follow the pattern of the recharge screen: setPresenter
 * ORs in 0x2, a whole-object toolbar change ORs in 0x1, and invalidateAll sets 0x4 as the
 * full-refresh bit. executeBindings attaches the continue listener only on that full refresh, and
 * it hands off to the toolbar binding on every pass.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

/**
 * Binds the recovery-code screen: the one continue button calls the presenter's onContinue, which
 * acts on the current step.
 */
public class ActivityRecoverCodeBindingImpl extends ActivityRecoverCodeBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 root, 1 toolbar include, 2 continue button, 3-10 the steps and their views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {1},
            new int[] {R.layout.default_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_recover_code_step_1, 3);
        sViewsWithIds.put(R.id.txt_email_confirmation, 4);
        sViewsWithIds.put(R.id.edt_recovery_code, 5);
        sViewsWithIds.put(R.id.layout_recover_code_step_2, 6);
        sViewsWithIds.put(R.id.edt_new_password, 7);
        sViewsWithIds.put(R.id.edt_new_password_confirmation, 8);
        sViewsWithIds.put(R.id.layout_recover_code_step_3, 9);
        sViewsWithIds.put(R.id.txt_messaje, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback110;

    public ActivityRecoverCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-slot array once from the root view; the private constructor
        // reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRecoverCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field 0 for the toolbar. Each cast below reads a fixed slot: 7
        // and 8 are the password fields, 5 is the code field.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the view, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // This runs last, after every field is set, and replaces the all-ones start value with
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so any pending bits give way to the full
                // refresh.
                mDirtyFlags = 0x4L;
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
        // Work is still pending when the toolbar has work, even if this binding's own bits are
        // clear.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than presenter returns false and leaves the binding as it was.
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.RecoverCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.RecoverCodeActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask tests 0x2, but the bit still makes hasPendingBindings true until the next
            // pass clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0, the toolbar, is observed.
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // Only a whole-object change of the toolbar marks 0x1; other field ids return false.
        if (fieldId == com.zenvenor.sorianamovil.BR._all) {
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
            // The bits are taken and cleared under the lock, so a setter that runs during this
            // pass queues another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The clicks read mPresenter when they happen, so only a full refresh attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback110);
        }
        // The toolbar binding gets its own pass on every pass.
        executeBindingsOn(included);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.activity.RecoverCodeActivity presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        // There is only one listener, so sourceId is not checked.
        presenterJavaLangObjectNull = (presenter) != (null);
        // Without a presenter the tap does nothing.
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
