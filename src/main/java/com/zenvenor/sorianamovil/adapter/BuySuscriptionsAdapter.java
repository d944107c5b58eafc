/*
 * Feeds a fragment pager one page per subscription plan. getCount reports the plan list size, and
 * getItem builds an ItemBuySuscription fragment for the plan at that position. Every page it
 * creates gets the same callback object passed to the constructor.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvenor.sorianamovil.fragment.ItemBuySuscription;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

import java.util.List;

public class BuySuscriptionsAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<SuscriptionPlan> planModuloList;
    private ItemBuySuscription.Callback callback;

    public BuySuscriptionsAdapter(FragmentManager fm, Context context, List<SuscriptionPlan> planModuloList,
                                  ItemBuySuscription.Callback callback) {
        super(fm);
        mContext = context;
        this.planModuloList = planModuloList;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null plan list gives an empty pager instead of failing, so getItem is only asked for
        // positions below this count.
        return planModuloList == null ? 0 : planModuloList.size();
    }

    @Override
    public Fragment getItem(int position) {
        ItemBuySuscription itemFragment = ItemBuySuscription.newInstance(planModuloList.get(position));
        itemFragment.setCallback(callback);

        return itemFragment;
    }

}
