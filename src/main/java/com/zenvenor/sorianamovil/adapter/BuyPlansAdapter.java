/*
 * Pages through a list of PlanModulo, one ItemBuyPlans fragment per plan, each given the same
 * callback.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvenor.sorianamovil.fragment.ItemBuyPlans;
import com.zenvenor.sorianamovil.model.PlanModulo;

import java.util.List;

public class BuyPlansAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<PlanModulo> planModuloList;
    private ItemBuyPlans.Callback callback;

    public BuyPlansAdapter(FragmentManager fm, Context context, List<PlanModulo> planModulos, ItemBuyPlans.Callback callback){
        super(fm);
        mContext = context;
        planModuloList = planModulos;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return planModuloList == null ? 0 : planModuloList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // this position yet. A fragment it recreates or reattaches does not pass through here and
        // gets no callback from this line.
        ItemBuyPlans buyPlans = ItemBuyPlans.newInstance(planModuloList.get(position));
        buyPlans.setCallback(callback);
        return buyPlans;
    }
}
