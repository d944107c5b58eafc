/*
 * Connects the login layout to its binding. mapBindings fills ten slots, and the constructor casts
 * them into the base fields, the root and three buttons, then creates one OnClickListener per
 * button with source ids 1 to 3. A full refresh (bit 0x2) attaches the three listeners in
 * executeBindings. Clicks go through _internalCallbackOnClick, which switches on the source id to
 * call the presenter. mDirtyFlags is guarded by the object's lock. setPresenter marks bit 0x1 and
 * schedules a rebind. With no includes and no observed fields, onFieldChange never reports a
 * change.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

/**
 * Binds the login screen: slot 0 the root, 1 the log-in button (presenter onLogIn), 2 the
 * forgotten-password button (onForgottenPassword), 3 the sign-up button (onSignUp); 4–9 the views
 * found by id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Each id is mapped to a slot from 4 to 9; slots 0 to 3 are the root and the three
        // buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_layout_phone, 4);
        sViewsWithIds.put(R.id.edt_phone_number, 5);
        sViewsWithIds.put(R.id.edt_layout_password, 6);
        sViewsWithIds.put(R.id.edt_password, 7);
        sViewsWithIds.put(R.id.checkbox_remember_password, 8);
        sViewsWithIds.put(R.id.txt_terms_disclaimer, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, so the highest index is 9, for the terms text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local-field count 0: nothing is observed, which matches the onFieldChange that always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback102 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist; it replaces the all-ones starting value with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 is the bit executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // Only BR.presenter is accepted, and other ids return false with nothing stored; a value
        // that is not a LoginActivity fails the cast with ClassCastException.
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.LoginActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Listeners read mPresenter when a click happens, so the next click uses the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the presenter property before the rebind is scheduled.
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so bits set in the meantime go to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The clicks read mPresenter when they happen, so only a full refresh attaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each button gets its own listener object, which carries the source id that tells the
            // buttons apart.
            this.mboundView1.setOnClickListener(mCallback101);
            this.mboundView2.setOnClickListener(mCallback102);
            this.mboundView3.setOnClickListener(mCallback103);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.activity.LoginActivity presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // With a null presenter the click is dropped: a tap on the sign-up button (source id 3)
        // before setPresenter does nothing.
        if (presenterJavaLangObjectNull) {
            // An id outside 1 to 3 matches no case, so nothing is called.
            switch(sourceId) {
                case 1: {
                    presenter.onLogIn();
                    break;
                }
                case 2: {
                    presenter.onForgottenPassword();
                    break;
                }
                case 3: {
                    presenter.onSignUp();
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
