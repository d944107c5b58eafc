/*
 * Shows PlanModulo items in a RecyclerView with a single data-binding row layout. Each row's
 * binding gets the adapter as its presenter when it is created and the current item each time it
 * is bound, and onPress passes the selected item on to the optional Callback.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.binding.BindViewHolder;
import com.zenvenor.sorianamovil.databinding.ItemRowPlanModuleBinding;
import com.zenvenor.sorianamovil.model.PlanModulo;

import java.util.List;

public class PlanModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Callback callback;

    private Context context;

    private List<PlanModulo> planModuloList;

    public PlanModuleAdapter(List<PlanModulo> planModuloList, Context context, Callback callback) {
        this.planModuloList = planModuloList;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored context field.
        ItemRowPlanModuleBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_row_plan_module, parent, false);
        // The presenter is the same adapter for every row, so setting it once per created holder
        // is enough; recycled holders keep it.
        itemBinding.setPresenter(this);
        return new CustomViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;

        // Only the item changes when a holder is reused for another position.
        customViewHolder.getBindObject().setItem(planModuloList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return planModuloList == null ? 0 : planModuloList.size();
    }

    public class CustomViewHolder extends BindViewHolder<ItemRowPlanModuleBinding> {

        public CustomViewHolder(ItemRowPlanModuleBinding bindObject) {
            super(bindObject);
        }
    }

    public interface Callback {
        void onSelected(PlanModulo item);
    }

    /**
     * Does nothing when the constructor was given a null callback.
     */
    public void onPress(PlanModulo item) {
        if (callback != null) {
            callback.onSelected(item);
        }
    }
}
