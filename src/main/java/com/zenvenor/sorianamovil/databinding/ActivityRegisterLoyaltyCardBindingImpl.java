/*
 * Connects the three buttons of the loyalty card registration layout to presenter methods and
 * keeps the included toolbar binding in step. mapBindings returns 19 slots; the constructor passes
 * sixteen of them to the base type and keeps the root and two buttons in private fields. Three
 * click callbacks with source ids 1 to 3 share one dispatcher, which looks up mPresenter at tap
 * time. A long of dirty flags under synchronized(this) carries work from invalidateAll,
 * setPresenter and toolbar changes to executeBindings. executeBindings clears the flags, attaches
 * the listeners on a full refresh and rebinds the toolbar.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.BR;
import com.zenvenor.sorianamovil.R;

/**
 * Binds the loyalty card registration: slot 0 the root, 1 the continue button (saveForm),
 * 2 the confirm button (register), 3 the cancel button (cancel), 4 the toolbar, 5-18 the views
 * found by id.
 */
public class ActivityRegisterLoyaltyCardBindingImpl extends ActivityRegisterLoyaltyCardBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 slots cover indices 0 to 18, and the highest, 18, is the confirmation action row.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The toolbar include sits in slot 4 within the root's layout, which is index 0; its
        // binding object, not a view, fills that slot.
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {4},
            new int[] {R.layout.default_toolbar});
        // These views have only an id, each paired with its slot, and the base type's field names
        // match them: txt_input_phone in slot 5 becomes txtInputPhone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_input_phone, 5);
        sViewsWithIds.put(R.id.edt_phone_number, 6);
        sViewsWithIds.put(R.id.txt_input_name, 7);
        sViewsWithIds.put(R.id.edt_name, 8);
        sViewsWithIds.put(R.id.txt_input_last_name, 9);
        sViewsWithIds.put(R.id.edt_last_name, 10);
        sViewsWithIds.put(R.id.txt_input_second_last_name, 11);
        sViewsWithIds.put(R.id.edt_second_last_name, 12);
        sViewsWithIds.put(R.id.txt_input_password, 13);
        sViewsWithIds.put(R.id.edt_password, 14);
        sViewsWithIds.put(R.id.txt_input_loyalty_card, 15);
        sViewsWithIds.put(R.id.edt_loyalty_card, 16);
        sViewsWithIds.put(R.id.txt_terms_disclaimer, 17);
        sViewsWithIds.put(R.id.layout_confirmation_actions, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback251;
    @Nullable
    private final android.view.View.OnClickListener mCallback252;
    @Nullable
    private final android.view.View.OnClickListener mCallback253;

    public ActivityRegisterLoyaltyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must agree with the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterLoyaltyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, the toolbar at local id 0. Arguments follow the base type's
        // alphabetical order, so the slot numbers jump: btnContinue is slot 1, edtLastName slot 10
        // and edtLoyaltyCard slot 16.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // btnContinue is both a public field and a click target, so its tag is cleared here in the
        // same way as the private buttons.
        this.btnContinue.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view, so that a later bind on that view finds it.
        setRootTag(root);
        // listeners
        mCallback251 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback252 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        mCallback253 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 3);
        // Must follow the creation of all three callbacks, since the full refresh it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly bit 0x4 remains, so the next executeBindings attaches the three
                // listeners.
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
        // Only BR.presenter is accepted; a presenter of another activity type throws
        // ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.RegisterLoyaltyCardActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.RegisterLoyaltyCardActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings does not test 0x2, so the listeners stay as they are and the new
            // presenter is used at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding is a separate binding object, so it needs the owner as well.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // Only BR._all from the toolbar raises bit 0x1 and returns true; any other field id leaves
        // the flags unchanged.
        if (fieldId == BR._all) {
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
            // Takes a snapshot and resets the flags in one locked block, so bits raised during
            // this pass are kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.activity.RegisterLoyaltyCardActivity presenter = mPresenter;
        if ((dirtyFlags & 0x4L) != 0) {

            // Each listener is attached once per full refresh: mCallback251 on btnContinue,
            // mCallback252 on mboundView2 and mCallback253 on mboundView3.
            this.btnContinue.setOnClickListener(mCallback251);
            this.mboundView2.setOnClickListener(mCallback252);
            this.mboundView3.setOnClickListener(mCallback253);
        }
        executeBindingsOn(included);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the callbacks: 1 from btnContinue, 2 from mboundView2 and 3
        // from mboundView3, so a tap on mboundView3 reaches case 3 and calls cancel.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.zenvenor.sorianamovil.activity.RegisterLoyaltyCardActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Until setPresenter supplies a presenter, each tap is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.saveForm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.zenvenor.sorianamovil.activity.RegisterLoyaltyCardActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Follows the same pattern as case 1 with register as the target; the
                    // presenter is read again on each tap.
                    presenter.register();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.zenvenor.sorianamovil.activity.RegisterLoyaltyCardActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.cancel();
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
        flag 2 (0x4L): null
    flag mapping end*/
}
