/*
 * Connects the edit-phone layout to its presenter. Two click listeners, with source ids 1 and 2,
 * are attached to the save and cancel buttons on a full refresh and lead through
 * _internalCallbackOnClick to onUpdatePhone and onCancelUpdate. The presenter is read when the
 * click happens, so setPresenter only stores it and sets bit 0x2, which executeBindings does not
 * test. The text inputs are located by id and handed to the parent class; nothing here writes to
 * them. The included toolbar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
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
 * Binds the edit-phone form: slot 0 the root, 1 the save button (onUpdatePhone),
 * 2 the cancel button (onCancelUpdate), 3 the toolbar, 4-9 the fields found by id.
 */
public class ActivityEditPhoneBindingImpl extends ActivityEditPhoneBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 and 2 the save and cancel buttons, 3 the included toolbar,
        // and 4 to 9 the input layouts and fields listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {3},
            new int[] {R.layout.default_toolbar});
        // Each even slot from 4 holds an input layout and the next odd slot its edit text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_input_description, 4);
        sViewsWithIds.put(R.id.edt_description, 5);
        sViewsWithIds.put(R.id.txt_input_phone, 6);
        sViewsWithIds.put(R.id.edt_phone_number, 7);
        sViewsWithIds.put(R.id.txt_input_phone_confirmation, 8);
        sViewsWithIds.put(R.id.edt_phone_number_confirmation, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback211;
    @Nullable
    private final android.view.View.OnClickListener mCallback212;

    public ActivityEditPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten-slot array from the root before the private constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEditPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the toolbar is field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback211 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback212 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to attach both listeners; setPresenter alone would not, since its
        // bit 0x2 is never tested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 is the only bit that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if the toolbar binding reports pending
            // work.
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
        // Only presenter is accepted; any other id returns false, and a value of the wrong type
        // throws on the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.UpdatePhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.UpdatePhoneActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // This rebind changes no view; later clicks use the new presenter because the callback
            // reads mPresenter each time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; other ids return false.
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // Only a BR._all change sets bit 0x1; no mask tests it, and the toolbar runs its own pass
        // through executeBindingsOn.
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.activity.UpdatePhoneActivity presenter = mPresenter;
        // Example: setPresenter alone gives flags 0x2, and 0x2 & 0x4 = 0, so the listeners are not
        // attached again; they stay from the first full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback211);
            this.mboundView2.setOnClickListener(mCallback212);
        }
        // Toolbar bindings run on every pass, after the buttons.
        executeBindingsOn(included);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the save button (mboundView1) and id 2 the cancel button (mboundView2); any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.zenvenor.sorianamovil.activity.UpdatePhoneActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // When no presenter is set, the save click is dropped without error.
                if (presenterJavaLangObjectNull) {

                    presenter.onUpdatePhone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.zenvenor.sorianamovil.activity.UpdatePhoneActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // The same null guard applies to cancel; the local copy is both checked and
                // called.
                if (presenterJavaLangObjectNull) {

                    presenter.onCancelUpdate();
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
