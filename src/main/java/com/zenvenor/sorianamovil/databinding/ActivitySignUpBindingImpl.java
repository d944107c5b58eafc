/*
 * Concrete binding for the sign-up form. The constructor maps the view tree once into 33 slots and
 * registers the toolbar as a contained binding. It builds two click listeners, id 1 for the
 * birthday text and id 2 for the button, then invalidates everything. The dirty bits are 0x1
 * toolbar, 0x2 presenter, 0x4 municipio and 0x8 full invalidation. executeBindings attaches
 * listeners only on 0x8 and recomputes the extra layout's visibility on 0x4 or 0x8. Clicks pass
 * through _internalCallbackOnClick, which reads mPresenter at click time.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;

/**
 * Binds the sign-up form: the birthday text opens the presenter's onSelectDate, the button calls
 * signUp, and the free-text municipio field shows only while the selected municipio is "other"
 * (id -1).
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 slots: 0 root, 1 toolbar include, 2 birthday, 3 other-municipio layout, 4 sign-up
        // button, 5–32 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The toolbar include occupies slot 1 under the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"default_toolbar"},
            new int[] {1},
            new int[] {R.layout.default_toolbar});
        // Resource ids found in the layout and their slot indices; each index must match the cast
        // at that position in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_input_phone, 5);
        sViewsWithIds.put(R.id.edt_phone_number, 6);
        sViewsWithIds.put(R.id.txt_input_name, 7);
        sViewsWithIds.put(R.id.edt_name, 8);
        sViewsWithIds.put(R.id.txt_input_last_name, 9);
        sViewsWithIds.put(R.id.edt_last_name, 10);
        sViewsWithIds.put(R.id.txt_input_email, 11);
        sViewsWithIds.put(R.id.edt_email, 12);
        sViewsWithIds.put(R.id.txt_input_password, 13);
        sViewsWithIds.put(R.id.edt_password, 14);
        sViewsWithIds.put(R.id.txt_input_password_confirmation, 15);
        sViewsWithIds.put(R.id.edt_password_confirmation, 16);
        sViewsWithIds.put(R.id.radio_group_gender, 17);
        sViewsWithIds.put(R.id.txt_input_address, 18);
        sViewsWithIds.put(R.id.edt_address, 19);
        sViewsWithIds.put(R.id.txt_input_city, 20);
        sViewsWithIds.put(R.id.edt_city, 21);
        sViewsWithIds.put(R.id.txt_input_cp, 22);
        sViewsWithIds.put(R.id.edt_cp, 23);
        sViewsWithIds.put(R.id.spinner_state, 24);
        sViewsWithIds.put(R.id.spinner_locale, 25);
        sViewsWithIds.put(R.id.edt_co_other, 26);
        sViewsWithIds.put(R.id.checkbox_legal, 27);
        sViewsWithIds.put(R.id.txt_legal, 28);
        sViewsWithIds.put(R.id.txt_legal_terms_and_conditions, 29);
        sViewsWithIds.put(R.id.txt_legal_privacy_policy, 30);
        sViewsWithIds.put(R.id.txt_legal_contract, 31);
        sViewsWithIds.put(R.id.txt_legal_letter_of_rights, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Layout with no id entry, slot 3; only its visibility is bound, through AttributeUtils.shows.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    /**
     * Sign-up button, slot 4; it gets mCallback105.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Source id 2, attached to the sign-up button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree once into a 33-element array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the toolbar; for example checkboxLegal comes from slot 27 and
        // txtBirthday from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) bindings[1]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            );
        // Routes toolbar changes to onFieldChange as local field 0.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // txtBirthday has its tag cleared like the other bound views, since it receives a
        // listener.
        this.txtBirthday.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        mCallback105 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        // Called after the listeners exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it falls inside the 0xc mask, so the first pass computes
                // visibility even if no municipio has been set.
                mDirtyFlags = 0x8L;
        }
        // Keeps the toolbar in step with a full invalidation.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or the toolbar has pending work.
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
        // Two variable ids are handled; an unknown id returns false, and a value of the wrong type
        // throws ClassCastException on the cast.
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.activity.SignUpActivity) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.municipiopresenter == variableId) {
            setMunicipiopresenter((com.zenvenor.sorianamovil.model.Localidad) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.activity.SignUpActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests 0x2 on its own, since clicks read mPresenter live; the
            // rebind is still requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }
    public void setMunicipiopresenter(@Nullable com.zenvenor.sorianamovil.model.Localidad Municipiopresenter) {
        this.mMunicipiopresenter = Municipiopresenter;
        synchronized(this) {
            // Bit 0x4 is inside the 0xc mask, so the visibility is recomputed on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.municipiopresenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares the lifecycle owner.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding Included, int fieldId) {
        // Only a whole-object change marks 0x1; a change to a single field marks nothing.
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
            // Read and clear under the lock, so changes arriving during binding schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.model.Localidad municipiopresenter = mMunicipiopresenter;
        int municipiopresenterId = 0;
        boolean municipiopresenterIdInt1 = false;

        // Mask 0xc is 0x4 plus 0x8. For example, a municipio with id -1 gives true, id 5 gives
        // false, and null leaves id 0 and gives false.
        if ((dirtyFlags & 0xcL) != 0) {

                // The null guard keeps the default id of 0 when no municipio is selected.
                if (municipiopresenter != null) {
                    // read municipiopresenter.id
                    municipiopresenterId = municipiopresenter.getId();
                }
                // read municipiopresenter.id == -1
                municipiopresenterIdInt1 = (municipiopresenterId) == (-1);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only on a full invalidation; they never change afterwards.
            this.mboundView4.setOnClickListener(mCallback105);
            this.txtBirthday.setOnClickListener(mCallback104);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The computed flag goes to AttributeUtils.shows for the slot 3 layout, whatever the
            // flag's value.
            com.zenvenor.sorianamovil.binding.AttributeUtils.shows(this.mboundView3, municipiopresenterIdInt1);
        }
        // The toolbar's pending bindings run in the same pass.
        executeBindingsOn(included);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvenor.sorianamovil.activity.SignUpActivity presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        // A null presenter makes both clicks no-ops.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // 1 is the birthday text and opens the date selection; 2 is the button and starts
            // sign-up; other ids do nothing.
            switch(sourceId) {
                case 1: {
                    presenter.onSelectDate();
                    break;
                }
                case 2: {
                    presenter.signUp();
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
        flag 2 (0x4L): municipiopresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
