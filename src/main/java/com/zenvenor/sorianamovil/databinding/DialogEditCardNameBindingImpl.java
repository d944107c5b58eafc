/*
 * Concrete binding for the rename card dialog that resolves its views and sends the two button
 * clicks to the presenter. The constructor maps 5 view slots, hands the two input views to the
 * base class, creates one listener per button and marks a full pass; executeBindings then attaches
 * those listeners. The presenter setter only records a dirty bit. The click handler reads
 * mPresenter when each click arrives, so the current presenter receives it and a null one is
 * skipped.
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
 * Binds the rename dialog: slot 0 the root, 1 the accept button (onAccept), 2 the cancel
 * button (onCancelEdition), 3 and 4 the name field found by id.
 */
public class DialogEditCardNameBindingImpl extends DialogEditCardNameBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from ids; slots 0 to 2 (the root and both buttons) come from binding
        // tags, which makes the count passed to mapBindings 5.
        sViewsWithIds.put(R.id.txt_input_card_name, 3);
        sViewsWithIds.put(R.id.edt_card_name, 4);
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
    private final android.view.View.OnClickListener mCallback261;
    @Nullable
    private final android.view.View.OnClickListener mCallback262;

    public DialogEditCardNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogEditCardNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is the edit text and bindings[3] is the layout, reversed from the id map's
        // order to fit the base constructor's parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the views matched by tag have their tag cleared; the two input views found by id
        // are not touched here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback261 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Callback 1 leads to onAccept and callback 2 to onCancelEdition through
        // _internalCallbackOnClick.
        mCallback262 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit; the presenter's own bit is 0x1.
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
        if (BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.dialog.EditCardNameDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.dialog.EditCardNameDialogFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests 0x1, so a presenter change redraws nothing; the
            // requested rebind only clears the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvenor.sorianamovil.fragment.dialog.EditCardNameDialogFragment presenter = mPresenter;
        // Listeners are attached only on a full pass (0x2), for example right after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback261);
            this.mboundView2.setOnClickListener(mCallback262);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter into a local first, so the null check and the call use the
        // same object even if another thread replaces the field.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.zenvenor.sorianamovil.fragment.dialog.EditCardNameDialogFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Reached for source id 1, the button in slot 1.
                    presenter.onAccept();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.zenvenor.sorianamovil.fragment.dialog.EditCardNameDialogFragment presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Reached for source id 2, the button in slot 2; with a null presenter the
                    // click does nothing.
                    presenter.onCancelEdition();
                }
                break;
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
