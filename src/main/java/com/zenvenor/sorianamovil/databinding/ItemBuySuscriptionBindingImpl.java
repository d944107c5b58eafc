/*
 * Fills the plan purchase item from mItem and passes buy button taps to the presenter. setItem,
 * setPresenter and invalidateAll set bits in mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings then takes and clears those bits, reads the plan, and turns the minutes,
 * mb, sms and sn counts into texts, using the unlimited string for any count of -1, before writing
 * them to the text views. The click listener is installed only by the pass that follows
 * invalidateAll, and it reads the current presenter and item when the button is tapped.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.generated.callback.OnClickListener;

public class ItemBuySuscriptionBindingImpl extends ItemBuySuscriptionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get the fixed slots 8 and 9 in the array
        // built by mapBindings. The constructor casts those slots to foot and containerLabels, so
        // these indexes and the casts must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.foot, 8);
        sViewsWithIds.put(R.id.containerLabels, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    // StateFields
    private long mDirtyFlags = -1L;

    public ItemBuySuscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 10 slot array: bound views go to
        // the slot given by their tag, and views with ids go to the slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBuySuscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate each view are cleared once the reference is held, so the views
        // carry no leftover marker.
        this.buyButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.namePlan.setTag(null);
        // Stores this binding on the root view so that a later lookup on that root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback46 = new OnClickListener(this, 1);
        // This replaces the initial -1 with only the first-pass bit, so the first executeBindings
        // writes the texts and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the first-pass bit. Both the 0x4 and 0x5 masks in executeBindings include
                // it, so a full invalidation refreshes the texts as well as the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only 0x1, 0x2 and 0x4 are ever stored here. The condition bits from 0x8 up live only
            // in the local copy inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those that the setters pass to notifyPropertyChanged: 19 is the item and
        // 31 is the presenter. Any other id sets nothing and returns false, so the caller can tell
        // that the layout has no such variable.
        if (19 == variableId) {
            setItem((com.zenvenor.sorianamovil.model.SuscriptionPlan) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.zenvenor.sorianamovil.fragment.ItemBuySuscription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zenvenor.sorianamovil.model.SuscriptionPlan Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls within the 0x5 mask, so a new item redraws every text. The presenter's 0x2
            // is in no mask, so setting the presenter triggers a pass that writes no view, because
            // the click handler reads mPresenter only at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.zenvenor.sorianamovil.fragment.ItemBuySuscription Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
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
        // The bits are copied and reset under the lock, so a setter that runs during this pass
        // marks its change for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemMin = 0;
        int itemSn = 0;
        int itemSms = 0;
        java.lang.String daysBuy = null;
        int itemValidity = 0;
        java.lang.Double itemPrice = null;
        int itemMb = 0;
        java.lang.String itemName = null;
        boolean minUnlimited = false;
        boolean snUnlimited = false;
        boolean smsUnlimited = false;
        boolean mbUnlimited = false;
        java.lang.String minText = null;
        java.lang.String mbText = null;
        java.lang.String smsText = null;
        java.lang.String snText = null;
        com.zenvenor.sorianamovil.model.SuscriptionPlan item = mItem;
        com.zenvenor.sorianamovil.fragment.ItemBuySuscription presenter = mPresenter;

        // True when the item changed or after invalidateAll, which are the only cases that touch
        // any text view.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item every count stays 0 and the name stays null. No count equals
                // -1, so each count line is formatted with 0 and the name view is cleared.
                if (item != null) {
                    // read item.min
                    itemMin = item.getMin();
                    // read item.validity
                    itemValidity = item.getValidity();
                    // read item.name
                    itemName = item.getName();
                    // read item.sn
                    itemSn = item.getSn();
                    // read item.sms
                    itemSms = item.getSms();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.mb
                    itemMb = item.getMb();
                }


                // read item.min == -1
                minUnlimited = (itemMin) == (-1);
                // read item.sn == -1
                snUnlimited = (itemSn) == (-1);
                // read item.sms == -1
                smsUnlimited = (itemSms) == (-1);
                // read @string/days_buy
                daysBuy = mboundView2.getResources().getString(R.string.days_buy);
                // read String.format(@string/days_buy, item.validity, item.price)
                daysBuy = java.lang.String.format(daysBuy, itemValidity, itemPrice);
                // read item.mb == -1
                mbUnlimited = (itemMb) == (-1);
            // Each count sets one of a pair of condition bits that picks the way its text is built
            // below. For example, min = -1 sets 0x100 so minText is later taken from the unlimited
            // string, while min = 300 sets 0x80 so minText is formatted from min_buy with 300.
            if((dirtyFlags & 0x5L) != 0) {
                if(minUnlimited) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(snUnlimited) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(smsUnlimited) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(mbUnlimited) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Formats the count text only when the count is not -1. A count of -1 leaves this text
        // null until the unlimited step below.
        if ((dirtyFlags & 0x200L) != 0) {

                    // read String.format(@string/sms_buy, item.sms)
                    smsText = java.lang.String.format(mboundView6.getResources().getString(R.string.sms_buy), itemSms);
        }

        if ((dirtyFlags & 0x8L) != 0) {

                    // read String.format(@string/mb_buy, item.mb)
                    mbText = java.lang.String.format(mboundView5.getResources().getString(R.string.mb_buy), itemMb);
        }

        if ((dirtyFlags & 0x20L) != 0) {

                    // read String.format(@string/sn_buy, item.sn)
                    snText = java.lang.String.format(mboundView7.getResources().getString(R.string.sn_buy), itemSn);
        }

        if ((dirtyFlags & 0x80L) != 0) {

                    // read String.format(@string/min_buy, item.min)
                    minText = java.lang.String.format(mboundView4.getResources().getString(R.string.min_buy), itemMin);
        }

        // This runs after the four formatting blocks, so the unlimited string overwrites nothing.
        // It only fills in texts that were left null because their count was -1.
        if ((dirtyFlags & 0x5L) != 0) {
            // a value of -1 is shown as unlimited
            if(mbUnlimited) {
                mbText = java.lang.String.format(mboundView5.getResources().getString(R.string.unlimited));
            }
            if(snUnlimited) {
                snText = java.lang.String.format(mboundView7.getResources().getString(R.string.unlimited));
            }
            if(minUnlimited) {
                minText = java.lang.String.format(mboundView4.getResources().getString(R.string.unlimited));
            }
            if(smsUnlimited) {
                smsText = java.lang.String.format(mboundView6.getResources().getString(R.string.unlimited));
            }
        }
        else {
            // Reached only when the item is unchanged. These values are not written anyway,
            // because the setText block below uses the same 0x5 mask.
            mbText = null;
            smsText = null;
            snText = null;
            minText = null;
        }

        // The listener is set once per invalidation and not on each item change. This is enough
        // because the callback fetches the item and presenter at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buyButton.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The day and price text uses the item's validity and price together. Any change to
            // the item rewrites all six views at once.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, daysBuy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, minText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mbText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, smsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, snText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePlan, itemName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.zenvenor.sorianamovil.model.SuscriptionPlan item = mItem;
        // presenter
        com.zenvenor.sorianamovil.fragment.ItemBuySuscription presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A tap that comes before a presenter is set is ignored. The item is passed on as it is,
        // even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.buyPlan(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.mb != -1
        flag 4 (0x10L): item.mb == -1
        flag 5 (0x20L): item.sn != -1
        flag 6 (0x40L): item.sn == -1
        flag 7 (0x80L): item.min != -1
        flag 8 (0x100L): item.min == -1
        flag 9 (0x200L): item.sms != -1
        flag 10 (0x400L): item.sms == -1
    flag mapping end*/
}
