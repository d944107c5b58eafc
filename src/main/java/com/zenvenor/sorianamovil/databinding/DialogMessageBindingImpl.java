/*
 * Shows a title and a message and routes the accept button to onAccept on MessageDialogFragment.
 * Each setter ORs its own bit into mDirtyFlags (presenter 0x1, title 0x2, message 0x4) and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then updates only
 * the views whose bit, or the full-refresh bit 0x8, is set. The accept listener is attached only
 * on a full refresh and looks up mPresenter at click time.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the message dialog: slot 0 the root, 1 the title, 2 the message, 3 the accept button,
 * whose click goes to the presenter's onAccept.
 */
public class DialogMessageBindingImpl extends DialogMessageBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the title, 2 the message and 3 the accept button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the superclass takes the message view before the title
        // view.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // The public TextViews had binding tags too; the superclass already holds them, so the
        // tags are cleared here.
        this.txtDialogMessage.setTag(null);
        this.txtDialogTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xa and 0xc, so a full refresh resets the title, the
                // message and the listener together.
                mDirtyFlags = 0x8L;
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
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.title == variableId) {
            // Title and message share the String cast; a non-String value throws
            // ClassCastException.
            setTitle((java.lang.String) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in none of the masks tested in executeBindings, so changing the presenter
            // refreshes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, which drives both the title text and the empty check.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.title);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xc, which touches only the message view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.message);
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
        // Values are read after the flags are taken, so a setter that runs later leaves its bit
        // set and its own rebind catches the new value.
        java.lang.String title = mTitle;
        java.lang.String message = mMessage;
        boolean titleIsEmpty = false;

        // 0xa is the title bit 0x2 plus the full bit 0x8. Example: setTitle(null) alone gives 0x2,
        // and 0x2 & 0xa is nonzero, so isEmpty(null) returns true.
        if ((dirtyFlags & 0xaL) != 0) {
            // read android.text.TextUtils.isEmpty(title)
            titleIsEmpty = android.text.TextUtils.isEmpty(title);
        }
        // Same mask as the check above, so titleIsEmpty is computed whenever it is used.
        // Continuing the example: the title text becomes null and gone receives true.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogTitle, title);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.txtDialogTitle, titleIsEmpty);
        }
        // 0xc is the message bit 0x4 plus 0x8. Example: setMessage("Hi") alone gives 0x4. Since
        // 0x4 & 0xa = 0 the title is untouched, and 0x4 & 0xc is nonzero, so only the message text
        // is set.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogMessage, message);
        }
        // Only a full refresh reattaches the button listener; the variable bits never do.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    /**
     * The single source id is ignored because this layout has only one clickable view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // A click before any presenter is set, or after it becomes null, does nothing.
        if (presenterJavaLangObjectNull) {

            presenter.onAccept();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): title
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
