/*
 * Concrete change-password binding that maps nine slots, keeps the root and two buttons privately
 * and hands the six fields to the base type. One OnClickListener per button, with source ids 1 and
 * 2, is made in the constructor and attached when executeBindings sees flag 0x2 from
 * invalidateAll. _internalCallbackOnClick takes the presenter current at click time and calls
 * changePass for id 1 or forgotPassword for id 2, skipping both when none is set. setPresenter
 * only records the value and schedules a pass, all under the same synchronized dirty-flag state.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

/**
 * Binds the change-password section: the change button calls the presenter's changePass and the
 * forgotten-password button its forgotPassword.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: 0 root, 1 change button, 2 forgotten-password button, 3-8 the fields found by
        // id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_input_old, 3);
        sViewsWithIds.put(R.id.ed_txt_old, 4);
        sViewsWithIds.put(R.id.txt_input_new1, 5);
        sViewsWithIds.put(R.id.ed_txt_new1, 6);
        sViewsWithIds.put(R.id.txt_input_new2, 7);
        sViewsWithIds.put(R.id.ed_txt_new2, 8);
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
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must match the slot count laid out in the static block; a slot index past 8 needs it
        // raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is new1, new2, old edit texts, then new1, new2, old layouts, hence slots
        // 6, 8, 4, 5, 7, 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on the root after the kept views have had their tags
        // reset.
        setRootTag(root);
        // listeners
        mCallback112 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback113 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, exactly the bit executeBindings tests, so the first pass attaches
                // both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or setPresenter until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.presenter and returns false for any other id; a value of another type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.ChangePasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.ChangePasswordFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests 0x1, so this pass sets no views; the new presenter takes
            // effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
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
            // Copying and clearing under the lock means a setPresenter during this pass raises a
            // fresh flag for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The clicks read mPresenter when they happen, so only a full refresh attaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback112);
            this.mboundView2.setOnClickListener(mCallback113);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.fragment.ChangePasswordFragment presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        // Holds presenter != null, so neither case runs without a presenter.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // An id other than 1 or 2 matches no case and nothing runs.
            switch(sourceId) {
                case 1: {
                    presenter.changePass();
                    break;
                }
                case 2: {
                    presenter.forgotPassword();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
