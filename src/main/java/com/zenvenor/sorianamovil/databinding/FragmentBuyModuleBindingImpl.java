/*
 * Concrete buy-modules binding that drives view visibility from the state variable and routes five
 * button clicks to the presenter. The constructor maps 13 slots, keeps nine views privately,
 * passes the pagers and indicators up and builds one OnClickListener per source id 1 to 5.
 * setPresenter and setState store the value, raise flag 0x1 or 0x2 and request a pass.
 * executeBindings then reads the flags under the lock, shows one of three views for the state and,
 * on a full invalidation only, attaches the listeners. Clicks come back through
 * _internalCallbackOnClick, which calls the presenter current at click time.
 */
package com.zenvenor.sorianamovil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.generated.callback.OnClickListener;

/**
 * Binds the buy-modules screen: slot 1 the progress view (state 1), 2 the error view (state 2)
 * with 3 its reload button, 4 the loaded content (state 3) with 5 to 8 the module type buttons
 * (onViewDetail with SuscriptionPlan.TYPE_SMS, TYPE_VOICE, TYPE_MB, TYPE_SN), 9 to 12 the pagers
 * and indicators found by id.
 */
public class FragmentBuyModuleBindingImpl extends FragmentBuyModuleBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 12 are found by id; slots 0 to 8, the root, the three state views and the
        // five buttons, are filled without an entry here.
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.viewpager_susc, 11);
        sViewsWithIds.put(R.id.indicator_susc, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.ScrollView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentBuyModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12; a view placed past index 12 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBuyModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters run indicator, indicatorSusc, viewpager, viewpagerSusc, hence the slot
        // order 10, 12, 9, 11.
        super(bindingComponent, root, 0
            , (me.relex.circleindicator.CircleIndicator) bindings[10]
            , (me.relex.circleindicator.CircleIndicator) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag stores this binding on the root after the nine kept views have had their tags
        // reset.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet 0x4 & 0x6 is non-zero, so the first pass both applies
                // visibility from the current state and attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles BR.presenter and BR.state and returns false for any other id; a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.zenvenor.sorianamovil.BR.presenter == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.BuyModulesFragment) variable);
        }
        else if (com.zenvenor.sorianamovil.BR.state == variableId) {
            setState((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.BuyModulesFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No step in executeBindings tests 0x1, so a new presenter only schedules a pass that
            // sets no views; clicks still see it because they read mPresenter when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.presenter);
        super.requestRebind();
    }
    public void setState(@Nullable java.lang.Integer State) {
        this.mState = State;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so a new state reruns the visibility step but not the
            // listener step, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zenvenor.sorianamovil.BR.state);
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
            // Copying and clearing under the lock means a setter running during this pass raises a
            // fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mState is read once, so a setState during this pass is applied by the next pass its own
        // flag schedules.
        java.lang.Integer state = mState;
        int stateInt = 0;
        boolean hideProgress = false;
        boolean hideError = false;
        boolean hideContent = false;

        // A null state unboxes to 0 and hides all three views.
        if ((dirtyFlags & 0x6L) != 0) {
                stateInt = androidx.databinding.ViewDataBinding.safeUnbox(state);
                // For example state 2 gives hideProgress true, hideError false and hideContent
                // true, leaving only the error view with its button in slot 3 unhidden.
                hideProgress = (stateInt) != (1);
                hideError = (stateInt) != (2);
                hideContent = (stateInt) != (3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For states 1 to 3 exactly one of the three flags is false; for any other value all
            // three are true.
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView1, hideProgress);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView2, hideError);
            com.zenvenor.sorianamovil.binding.AttributeUtils.gone(this.mboundView4, hideContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on invalidateAll's 0x4, because each click reads
            // mPresenter when it happens rather than holding one.
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenvenor.sorianamovil.fragment.BuyModulesFragment presenter = mPresenter;
        boolean presenterNotNull = (presenter) != (null);
        // With no presenter every click is dropped before the switch.
        if (!presenterNotNull) {
            return;
        }
        // An id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // Id 1 comes from the button in slot 3, inside the error view shown for state 2.
                presenter.onReloadClicked();
                break;
            }
            case 2: {
                presenter.onViewDetail(com.zenvenor.sorianamovil.model.SuscriptionPlan.TYPE_SMS);
                break;
            }
            case 3: {
                presenter.onViewDetail(com.zenvenor.sorianamovil.model.SuscriptionPlan.TYPE_VOICE);
                break;
            }
            case 4: {
                presenter.onViewDetail(com.zenvenor.sorianamovil.model.SuscriptionPlan.TYPE_MB);
                break;
            }
            case 5: {
                presenter.onViewDetail(com.zenvenor.sorianamovil.model.SuscriptionPlan.TYPE_SN);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
