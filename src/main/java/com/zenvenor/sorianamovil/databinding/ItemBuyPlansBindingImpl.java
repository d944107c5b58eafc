/*
 * Fills a plan card from a PlanModulo and forwards buy clicks to the ItemBuyPlans presenter. The
 * constructor maps eleven views, keeps the card root and six unnamed TextViews, wires one click
 * callback and invalidates. Setters and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind; executeBindings takes the bits, reads every item field when the item or
 * full-invalidation bit is set, derives per-field branch bits, builds each label and writes all
 * texts and the discount visibility together. Clicks read mPresenter and mItem at click time, so
 * neither needs a rebind to be current.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

public class ItemBuyPlansBindingImpl extends ItemBuyPlansBinding implements com.zenvenor.sorianamovil.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // foot and containerLabels have no expressions, so they are found by id and placed at
        // indices 9 and 10, after the tagged views at 0 to 8.
        sViewsWithIds.put(R.id.foot, 9);
        sViewsWithIds.put(R.id.containerLabels, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public ItemBuyPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size: indices 0 to 8 for tagged views plus 9 and 10 for the id
        // lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBuyPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.buyButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.namePlan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.zenvenor.sorianamovil.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, which attaches the click listener and,
        // through the 0x5 mask, fills every text on the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 19 and 31 are the ids setItem and setPresenter pass to notifyPropertyChanged; unknown
        // ids return false.
        if (19 == variableId) {
            setItem((com.zenvenor.sorianamovil.model.PlanModulo) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.ItemBuyPlans) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zenvenor.sorianamovil.model.PlanModulo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.ItemBuyPlans Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings tests no mask that includes 0x2, so a new presenter causes a rebind
            // pass that updates no view; clicks pick it up by reading mPresenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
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
        // item
        com.zenvenor.sorianamovil.model.PlanModulo item = mItem;
        // presenter
        com.zenvenor.sorianamovil.fragment.ItemBuyPlans presenter = mPresenter;
        // item.min
        int itemMin = 0;
        // item.hasDiscount
        int itemHasDiscount = 0;
        // item.sn
        int itemSn = 0;
        // item.validity
        int itemValidity = 0;
        // item.name
        java.lang.String itemName = null;
        // item.sms
        int itemSms = 0;
        // item.price
        java.lang.Double itemPrice = null;
        // item.price_discount
        java.lang.Double itemPriceDiscount = null;
        // item.mb
        int itemMb = 0;
        // item.min == -1
        boolean itemMinEqualsNegative1 = false;
        // item.hasDiscount == 1
        boolean itemHasDiscountEquals1 = false;
        // item.sn == -1
        boolean itemSnEqualsNegative1 = false;
        // item.sms == -1
        boolean itemSmsEqualsNegative1 = false;
        // item.mb == -1
        boolean itemMbEqualsNegative1 = false;
        // validity and price text
        java.lang.String validityText = null;
        // discounted price text
        java.lang.String discountText = null;
        // discounted price shown only when the plan has a discount
        int discountVisibility = 0;
        java.lang.String minText = null;
        java.lang.String mbText = null;
        java.lang.String smsText = null;
        java.lang.String snText = null;

        // 0x5 is item changed (0x1) or full invalidation (0x4); presenter-only changes skip all
        // reading. With a null item every count stays 0 and both prices stay null, so the labels
        // format zeros and the discount text is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if(item != null) {
                itemMin = item.getMin();
                itemHasDiscount = item.getHasDiscount();
                itemSn = item.getSn();
                itemValidity = item.getValidity();
                itemName = item.getName();
                itemSms = item.getSms();
                itemPrice = item.getPrice();
                itemPriceDiscount = item.getPrice_discount();
                itemMb = item.getMb();
            }

            // Each comparison is kept as a boolean for the override branch below and also turned
            // into one of two branch bits in the local dirtyFlags copy.
            itemMinEqualsNegative1 = (itemMin) == (-1);
            itemHasDiscountEquals1 = (itemHasDiscount) == (1);
            itemSnEqualsNegative1 = (itemSn) == (-1);
            itemSmsEqualsNegative1 = (itemSms) == (-1);
            // Validity and price are passed to days_buy in that order, for example 30 then 99.0;
            // the discounted price fills its own template.
            validityText = java.lang.String.format(mboundView2.getResources().getString(R.string.days_buy), itemValidity, itemPrice);
            discountText = java.lang.String.format(mboundView3.getResources().getString(R.string.days_buy_discount), itemPriceDiscount);
            itemMbEqualsNegative1 = (itemMb) == (-1);

            // Each field sets exactly one bit of its pair, for example min 100 sets 0x200 and min
            // -1 sets 0x400; these bits live only in the local copy and never reach mDirtyFlags.
            if (itemMinEqualsNegative1) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            if (itemHasDiscountEquals1) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            if (itemSnEqualsNegative1) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            if (itemSmsEqualsNegative1) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            if (itemMbEqualsNegative1) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }

            // Only hasDiscount exactly 1 shows the discount text; 0, 2 or any other value gives
            // GONE, which also removes its space from the layout.
            discountVisibility = (itemHasDiscountEquals1) ? (View.VISIBLE) : (View.GONE);
        }

        // Numeric templates are formatted only on the not -1 branch: sms 50 sets 0x800 and formats
        // sms_buy with 50, while sms -1 skips this and leaves smsText null for the override below.
        if ((dirtyFlags & 0x200L) != 0) {
            minText = java.lang.String.format(mboundView5.getResources().getString(R.string.min_buy), itemMin);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            smsText = java.lang.String.format(mboundView7.getResources().getString(R.string.sms_buy), itemSms);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            mbText = java.lang.String.format(mboundView6.getResources().getString(R.string.mb_buy), itemMb);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            snText = java.lang.String.format(mboundView8.getResources().getString(R.string.sn_buy), itemSn);
        }

        // Reuses the 0x5 test, so the overrides and the final writes run exactly when the item
        // fields were read.
        long flag = dirtyFlags & 0x5L;
        if (flag != 0) {
            // a value of -1 means the plan has no limit
            if (itemMbEqualsNegative1) {
                // The unlimited text is formatted with no arguments, so every -1 allowance shows
                // the same string in place of its count.
                mbText = java.lang.String.format(mboundView6.getResources().getString(R.string.unlimited));
            }
            if (itemSnEqualsNegative1) {
                snText = java.lang.String.format(mboundView8.getResources().getString(R.string.unlimited));
            }
            if (itemMinEqualsNegative1) {
                minText = java.lang.String.format(mboundView5.getResources().getString(R.string.unlimited));
            }
            if (itemSmsEqualsNegative1) {
                smsText = java.lang.String.format(mboundView7.getResources().getString(R.string.unlimited));
            }
        }
        // Only full invalidation attaches the listener; item and presenter updates leave it in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buyButton.setOnClickListener(mCallback76);
        }
        // All eight view writes happen in one block, so every label reflects the same snapshot of
        // the item.
        if (flag != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, validityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, discountText);
            this.mboundView3.setVisibility(discountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, minText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mbText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, smsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, snText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePlan, itemName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.zenvenor.sorianamovil.fragment.ItemBuyPlans presenter = mPresenter;
        // item
        com.zenvenor.sorianamovil.model.PlanModulo item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter makes the click do nothing; when a presenter exists, a null item is
        // still passed through to buyPlan.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.buyPlan(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.mb == -1 is false
        flag 4 (0x10L): item.mb == -1 is true
        flag 5 (0x20L): item.sn == -1 is false
        flag 6 (0x40L): item.sn == -1 is true
        flag 7 (0x80L): item.hasDiscount == 1 is false
        flag 8 (0x100L): item.hasDiscount == 1 is true
        flag 9 (0x200L): item.min == -1 is false
        flag 10 (0x400L): item.min == -1 is true
        flag 11 (0x800L): item.sms == -1 is false
        flag 12 (0x1000L): item.sms == -1 is true
    flag mapping end*/
}
