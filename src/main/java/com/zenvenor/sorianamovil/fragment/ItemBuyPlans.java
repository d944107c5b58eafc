/*
 * A single carousel page that shows one module plan taken from its arguments and forwards a buy
 * tap to a Callback. The callback is held only in a field, not in the arguments, so a recreated
 * page has none until setCallback runs again, and buyPlan then does nothing.
 */
package com.zenvenor.sorianamovil.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ItemBuyPlansBinding;
import com.zenvenor.sorianamovil.model.PlanModulo;

public class ItemBuyPlans extends Fragment {
	
	public static final String ARG_ITEM = "ARG_ITEM";
	
	private ItemBuyPlansBinding binding;
	
	private Callback callback;

	public ItemBuyPlans() {}
	
	/**
	 * The plan is stored as a Parcelable argument so the page can rebuild its view after
	 * recreation.
	 */
	public static ItemBuyPlans newInstance(PlanModulo item) {
		Bundle args = new Bundle(1);
		args.putParcelable(ARG_ITEM, item);
		
		ItemBuyPlans fragment = new ItemBuyPlans();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	private PlanModulo getPlanModule() {
		return getArguments().getParcelable(ARG_ITEM);
	}
	
	public void setCallback(Callback callback) {
		this.callback = callback;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.item_buy_plans, container, false);
		binding.setPresenter(this);
		PlanModulo planModulo = getPlanModule();
		// With no plan argument the item stays unset in the binding and the view is still
		// returned.
		if (planModulo != null) {
			binding.setItem(planModulo);
		}
		return binding.getRoot();
	}
	
	/**
	 * Forwards the tapped plan; ignored when no callback has been set.
	 */
	public void buyPlan(PlanModulo item) {
		if (callback != null) {
			callback.onSelectPlan(item);
		}
	}
	
	public interface Callback {
		void onSelectPlan(PlanModulo selectedPlan);
	}
	
}
