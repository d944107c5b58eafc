/*
 * Shows a list of CounterHolder values as data-bound cards laid out in a
 * StaggeredGridLayoutManager grid, such as the two-column grids DashboardAdapter builds. When the
 * count is odd, the last card is stretched across the full width so no empty cell is left beside
 * it. That parity is decided once in the constructor, and every bind resets the full-span flag.
 * Each card shows the counter name and its current text, which is replaced by "Ilimitados" for
 * plan minute or SMS counters.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.binding.BindViewHolder;
import com.zenvenor.sorianamovil.databinding.ItemCounterBinding;
import com.zenvenor.sorianamovil.model.CounterHolder;

import java.util.List;

/**
 * Adaptador que controla/administra información de los contadores mostrados en las vistas tales como el dashboard y el historial de consumos detallado
 */
public class CountersAdapter extends RecyclerView.Adapter<CountersAdapter.CounterViewHolder> {

    private Context parentContext;
    private LayoutInflater layoutInflater;
    private List<CounterHolder> counterHolders;

    /**
     * Decided once from the list passed to the constructor: 3 counters gives true (the third card
     * spans both columns), while 4 or an empty or null list gives false.
     */
    private boolean lastRowShouldHaveFullSpan = false;

    public CountersAdapter(Context context, List<CounterHolder> counterHolders) {
        parentContext = context;
        layoutInflater = LayoutInflater.from(context);
        this.counterHolders = counterHolders;

        lastRowShouldHaveFullSpan = counterHolders != null && counterHolders.size() % 2 != 0;
    }

    @Override
    public CounterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCounterBinding bindObject = DataBindingUtil.inflate(layoutInflater, R.layout.item_counter, parent, false);
        return new CounterViewHolder(bindObject);
    }

    @Override
    public void onBindViewHolder(CounterViewHolder holder, int position) {
        ItemCounterBinding bindObject = holder.bindObject;

        //Si ajustamos la vista de tal manera que debe abarcar todo el espacio, por que el elemento actual es el último, hacemos ajuste en el padre
        if(lastRowShouldHaveFullSpan && (position == getItemCount() - 1)){
            // Casts without a check, so this branch requires the RecyclerView to use a
            // StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) bindObject.getRoot().getLayoutParams();
            lp.setFullSpan(true);
        }else if(bindObject.getRoot().getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams){
            ((StaggeredGridLayoutManager.LayoutParams) bindObject.getRoot().getLayoutParams()).setFullSpan(false);
        }

        CounterHolder counterHolder = counterHolders.get(position);
        bindObject.setCounterName(counterHolder.getCounterName());

        // Unlimited counters are found from the text. The current text must contain "MIN" and the
        // name must be exactly "Min Plan", or the text must contain "SMS" and the name must be
        // "SMS Plan". Any other case shows the counter text as it is.
        if (counterHolder.getCurrentCounterText(parentContext).contains("MIN") && counterHolder.getCounterName().contentEquals("Min Plan")){
            bindObject.pwCounter.setText("Ilimitados");
        }else if (counterHolder.getCurrentCounterText(parentContext).contains("SMS") && counterHolder.getCounterName().contentEquals("SMS Plan")){
            bindObject.pwCounter.setText("Ilimitados");
        }else{
            bindObject.pwCounter.setText(counterHolder.getCurrentCounterText(parentContext));
        }


    }

    @Override
    public int getItemCount() {
        // A null list yields zero cards, which matches the constructor treating null as an even
        // count.
        return counterHolders == null ? 0 : counterHolders.size();
    }

    /**
     * Only carries the ItemCounterBinding, exposed by BindViewHolder as bindObject, so
     * onBindViewHolder can reach the card's views.
     */
    public class CounterViewHolder extends BindViewHolder<ItemCounterBinding> {
        public CounterViewHolder(ItemCounterBinding bindObject) {
            super(bindObject);
        }
    }

}
