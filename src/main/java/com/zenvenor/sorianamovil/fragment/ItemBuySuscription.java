/*
 * Shows one subscription plan through a data-bound layout and reports the user's choice to a
 * listener. newInstance puts the plan in the arguments bundle, and onCreateView reads it back with
 * getPlanModule and binds it along with the fragment as presenter. buyPlan passes a plan on to the
 * Callback given to setCallback. The callback lives only in a field, so an instance the system
 * recreates has none until setCallback is called again.
 */
package com.zenvenor.sorianamovil.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ItemBuySuscriptionBinding;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

public class ItemBuySuscription extends Fragment{


    public static final String ARG_ITEM = "ARG_ITEM";

    private ItemBuySuscriptionBinding binding;

    /**
     * Putting the plan in the arguments lets it survive recreation, since the framework restores a
     * fragment's arguments when it rebuilds it.
     */
    public static ItemBuySuscription newInstance(SuscriptionPlan item) {
        Bundle args = new Bundle(1);
        args.putParcelable(ARG_ITEM, item);
        ItemBuySuscription f = new ItemBuySuscription();
        f.setArguments(args);
        return f;
    }

    /**
     * Works only for instances made by newInstance; without an arguments bundle getArguments
     * returns null and this call throws.
     */
    private SuscriptionPlan getPlanModule(){
        return getArguments().getParcelable(ARG_ITEM);
    }

    private Callback callback;

    public void setCallback(ItemBuySuscription.Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_buy_suscription, container, false);

        // Gives the layout's binding expressions access to this fragment's public methods.
        binding.setPresenter(this);


        SuscriptionPlan suscriptionPlan = getPlanModule();
        if(suscriptionPlan != null) {
            binding.setItem(suscriptionPlan);
        }

        return binding.getRoot();
    }

    public void buyPlan(SuscriptionPlan plan) {
        // If no callback has been set, the selection is dropped without any notice.
        if(callback != null) {
            callback.onSelectSuscription(plan);
        }
    }

    public interface Callback {
        void onSelectSuscription(SuscriptionPlan response);
    }

}
