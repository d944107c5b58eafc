/*
 * Wires the recover-password layout's two buttons to the presenter through click callbacks with
 * source ids 1 and 2, and keeps the included toolbar binding in step with this one. mapBindings
 * returns the views as an 8-slot array. The constructor hands the named slots to the base type and
 * keeps the root and the continue button privately. State is a long of dirty flags guarded by
 * synchronized(this): setters and invalidateAll raise bits, and executeBindings takes and clears
 * them before it attaches listeners and rebinds the toolbar.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

/**
 * Binds the recover-password screen: the continue button calls the presenter's onContinue and the
 * token button its onGetToken.
 */
public class ActivityRecoverPasswordBindingImpl extends ActivityRecoverPasswordBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: 0 root, 1 toolbar include, 2 continue button, 3 token button, 4-7 the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {1},
            new int[] {R.layout.default_toolbar});
        // Only views that have an id but no binding expression are listed here; each number is
        // that view's slot in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_recovery_instructions_1, 4);
        sViewsWithIds.put(R.id.edt_recovery_email, 5);
        sViewsWithIds.put(R.id.txt_recovery_instructions_2, 6);
        sViewsWithIds.put(R.id.txt_email_confirmation, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;

    public ActivityRecoverPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover the highest slot used, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the e-mail field is slot
        // 5 and the token button is slot 3. The 1 is one observed local field, the toolbar
        // binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.txtGetToken.setTag(null);
        // Stores this binding on the root view, so bind and later lookups for that view return
        // this binding.
        setRootTag(root);
        // listeners
        mCallback106 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback107 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        // Runs last, after both callbacks exist, so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with just the
                // full-refresh bit; the included bit is not needed because the toolbar is
                // invalidated directly on the next line.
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
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.RecoverPasswordActivity) variable);
        }
        else {
            // Any other id is not a variable of this layout, and returning false tells the caller
            // nothing was set. A presenter of the wrong type fails the cast above instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.RecoverPasswordActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Nothing in executeBindings tests bit 0x2, so this rebind leaves the listeners as
            // they are; the new presenter takes effect on the next click.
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
                // Local field 0 is the toolbar binding counted by the constructor's 1; returning
                // true marks this binding for a rebind.
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // Only a change to the whole toolbar binding (BR._all) sets the included bit; changes to
        // single properties of it are ignored here.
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
            // Copies and then clears the flags under the lock, so flags raised while the bindings
            // run are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The clicks read mPresenter when they happen, so only a full refresh attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback106);
            this.txtGetToken.setOnClickListener(mCallback107);
        }
        executeBindingsOn(included);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.activity.RecoverPasswordActivity presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        // A null presenter, as before setPresenter is called, makes any click a no-op.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            switch(sourceId) {
                // Source 1 is mCallback106 on mboundView2 (slot 2), so a tap there calls
                // onContinue; source 2 is mCallback107 on txtGetToken and calls onGetToken.
                case 1: {
                    presenter.onContinue();
                    break;
                }
                case 2: {
                    presenter.onGetToken();
                    break;
                }
            }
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
