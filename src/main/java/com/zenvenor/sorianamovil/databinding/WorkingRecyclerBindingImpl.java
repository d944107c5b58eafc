/*
 * Binds nine nullable variables to a layout using the Android data binding library; the layout
 * holds a progress view, a panel with image, title, message and button, and a RecyclerView. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The integer state decides which of progress, panel, button and list are hidden, and
 * whether the panel shows the error or the empty texts and image. A button click reaches the
 * presenter's onReloadClicked.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so that mCallback17, which is built with this binding,
 * can call back into _internalCallbackOnClick.
 */
public class WorkingRecyclerBindingImpl extends WorkingRecyclerBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: this layout has no included layouts and no views found by id alone, so
     * mapBindings finds all eight views through their binding tags.
     */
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Created once in the constructor and attached to the button only on a full bind (bit 0x200).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public WorkingRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array; the private constructor reads indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WorkingRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding listens to, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Each view's tag is cleared once the view has been taken from bindings, so the tags used
        // to find it do not stay on the view.
        this.layoutWorkingEmpty.setTag(null);
        this.layoutWorkingProgress.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.workingRecycler.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback17 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to apply every view, including the click listener,
        // which is set only under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit and appears in every mask tested in
                // executeBindings, so plain assignment is enough; it covers every input bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll means executeBindings has not yet
            // consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows this layout has no such variable; a
        // value of the wrong type fails at the cast with ClassCastException.
        if (15 == variableId) {
            setErrorResource((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.view.WorkingRecyclerView) variable);
        }
        else if (14 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setButtonTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setEmptyMessage((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setState((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setEmptyTitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setEmptyResource((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setErrorTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorResource(@Nullable java.lang.Integer ErrorResource) {
        this.mErrorResource = ErrorResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.view.WorkingRecyclerView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setButtonTitle(@Nullable java.lang.String ButtonTitle) {
        this.mButtonTitle = ButtonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setEmptyMessage(@Nullable java.lang.String EmptyMessage) {
        this.mEmptyMessage = EmptyMessage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable java.lang.Integer State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setEmptyTitle(@Nullable java.lang.String EmptyTitle) {
        this.mEmptyTitle = EmptyTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setEmptyResource(@Nullable java.lang.Integer EmptyResource) {
        this.mEmptyResource = EmptyResource;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setErrorTitle(@Nullable java.lang.String ErrorTitle) {
        this.mErrorTitle = ErrorTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter that runs while views are
        // updating sets its bit on the fresh flags and triggers another pass, rather than being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give the whole pass one consistent set of values even if a setter changes a
        // field meanwhile.
        java.lang.Integer errorResource = mErrorResource;
        com.zenvenor.sorianamovil.view.WorkingRecyclerView presenter = mPresenter;
        java.lang.String errorMessage = mErrorMessage;
        java.lang.String buttonTitle = mButtonTitle;
        java.lang.String emptyMessage = mEmptyMessage;
        java.lang.Integer state = mState;
        java.lang.String emptyTitle = mEmptyTitle;
        java.lang.Integer emptyResource = mEmptyResource;
        java.lang.String errorTitle = mErrorTitle;

        // These defaults are used only when their block is skipped, and in that case the matching
        // views are not touched in this pass.
        int safeUnboxState = 0;
        boolean stateIsLoading = false;
        boolean stateIsError = false;
        boolean goneProgress = false;
        boolean goneRecycler = false;
        boolean goneButton = false;
        boolean goneEmpty = false;
        java.lang.String messageText = null;
        java.lang.String titleText = null;
        int imageResource = 0;

        // 0x3f5 is every input bit except presenter (0x2) and buttonTitle (0x8), so state is
        // unboxed whenever any state-dependent output may change. safeUnbox turns a null state
        // into 0.
        if ((dirtyFlags & 0x3f5L) != 0) {
                safeUnboxState = androidx.databinding.ViewDataBinding.safeUnbox(state);
                // Visibility depends on state alone (0x220 = state or full refresh). For example,
                // state 2 gives goneProgress true, goneRecycler true and goneButton false.
                if ((dirtyFlags & 0x220L) != 0) {
                        // read safeUnbox(state) == 1
                        stateIsLoading = safeUnboxState == 1;
                        goneProgress = safeUnboxState != 1;
                        goneRecycler = safeUnboxState != 4;
                        goneButton = safeUnboxState != 2;
                        // 0x400 records the not-loading branch; the goneEmpty test below reads it.
                        if (stateIsLoading) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                // read safeUnbox(state) == 2
                stateIsError = safeUnboxState == 2;
                // stateIsError picks the error or the empty source for message (0x234), image
                // (0x2a1) and title (0x360). Each mask is full refresh plus state plus both
                // sources, so changing either source re-applies the chosen one.
                if ((dirtyFlags & 0x234L) != 0) {
                        if (stateIsError) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if ((dirtyFlags & 0x2a1L) != 0) {
                        if (stateIsError) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                if ((dirtyFlags & 0x360L) != 0) {
                        if (stateIsError) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
        }
        // goneEmpty is true only for states 1 and 4. For state 3, stateIsLoading is false and
        // 0x400 is set, but 3 != 4, so the panel shows with the empty texts while the button stays
        // hidden.
        if ((dirtyFlags & 0x220L) != 0) {
            // empty layout is hidden while loading or showing content
            goneEmpty = stateIsLoading || ((dirtyFlags & 0x400L) != 0 && safeUnboxState == 4);
        }
        if ((dirtyFlags & 0x234L) != 0) {
            if (stateIsError) {
                    messageText = errorMessage;
            }
            else {
                    messageText = emptyMessage;
            }
        }
        if ((dirtyFlags & 0x2a1L) != 0) {
            if (stateIsError) {
                // A null resource is unboxed to 0 and passed to setImageResource.
                imageResource = androidx.databinding.ViewDataBinding.safeUnbox(errorResource);
            }
            else {
                imageResource = androidx.databinding.ViewDataBinding.safeUnbox(emptyResource);
            }
        }
        if ((dirtyFlags & 0x360L) != 0) {
            if (stateIsError) {
                    titleText = errorTitle;
            }
            else {
                    titleText = emptyTitle;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x220L) != 0) {
            // api target 1

            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.layoutWorkingEmpty, goneEmpty);
            // All four visibilities come from the same state, so they are applied together in one
            // block.
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.layoutWorkingProgress, goneProgress);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView6, goneButton);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.workingRecycler, goneRecycler);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {
            // api target 1

            com.zenvenor.sorianamovil.binding.AttributeUtils.setImageResource(this.mboundView3, imageResource);
        }
        // The title view shows errorTitle or emptyTitle, as picked above.
        if ((dirtyFlags & 0x360L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, titleText);
        }
        // The message view shows errorMessage or emptyMessage.
        if ((dirtyFlags & 0x234L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, messageText);
        }
        // The button text depends only on buttonTitle and never on state.
        if ((dirtyFlags & 0x208L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, buttonTitle);
        }
        // Full refresh happens in the constructor, so the one listener is attached on the first
        // bind and is not attached again on later partial passes.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.mboundView6.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.zenvenor.sorianamovil.view.WorkingRecyclerView presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read once into a local; when it is null the click does nothing.
        // sourceId is not read because the layout has only this one callback.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onReloadClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
