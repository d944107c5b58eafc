/*
 * Spinner adapter for Localidad items that shows each entry by its getNombre text, both in the
 * closed spinner and in the drop-down list. It keeps its own reference to the list and answers
 * count, item and id from it, with the position used as the item id.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvenor.sorianamovil.model.Localidad;

import java.util.List;

public class LocalidadAdapter extends ArrayAdapter<Localidad> {
    private Context context;
    // Values shown in the spinner
    private List<Localidad> values;

    public LocalidadAdapter(Context context, int textViewResourceId, List<Localidad> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    public int getCount(){
        return values.size();
    }

    public Localidad getItem(int position){
        return values.get(position);
    }

    public long getItemId(int position){
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new plain TextView with default styling on every call, holding only the name.
        TextView label = new TextView(context);
        label.setText(values.get(position).getNombre());

        return label;
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the same plain name label as the closed state, so both show identical
        // text.
        TextView label = new TextView(context);
        label.setText(values.get(position).getNombre());

        return label;
    }
}
