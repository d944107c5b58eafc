/*
 * Supplies the rows of a spinner that lists recharge amounts, formatted as US-dollar currency,
 * from a list of integers. getView builds the closed spinner row and getDropDownView builds each
 * open-list row, with matching formatting but different layouts. Both reuse a recycled row by
 * keeping its binding holder in the view's tag. When the payment method is not a credit card, each
 * label also includes a points figure from PointsUtil.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.binding.BindViewHolder;
import com.zenvenor.sorianamovil.databinding.ZenvenorDropdownSpinnerItemBinding;
import com.zenvenor.sorianamovil.databinding.ZenvenorSpinnerItemBinding;
import com.zenvenor.sorianamovil.util.PointsUtil;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class RechargeDenominationsAdapter extends ArrayAdapter {

    private List<Integer> denominations;
    private LayoutInflater layoutInflater;
    private boolean isPaymentMethodCreditCard;

    /**
     * The second argument is the list of amounts; it is stored as given, not copied.
     */
    public RechargeDenominationsAdapter(Context context, List<Integer> reward, boolean isPaymentMethodCreditCard) {
        // Passes resource id 0 to ArrayAdapter; both row methods below inflate their own layouts
        // instead.
        super(context, 0);
        layoutInflater = LayoutInflater.from(context);
        this.isPaymentMethodCreditCard = isPaymentMethodCreditCard;
        this.denominations = reward;
    }

    @Override
    public int getCount() {
        // Row count comes from the denominations list, since no items are added to ArrayAdapter's
        // own storage; a null list gives zero rows.
        return denominations == null ? 0 : denominations.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZenvenorSpinnerItemBinding binding;
        View layout;
        BaseItemHolder holder;

        // A new row stores its holder in the view tag, so a recycled convertView can return its
        // binding without inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.zenvenor_spinner_item, parent, false);
            holder = new BaseItemHolder(binding);
            layout = binding.getRoot();
            layout.setTag(holder);

        } else {
            layout = convertView;
            holder = (BaseItemHolder) layout.getTag();
            binding = holder.getBindObject();
        }

        int reward = denominations.get(position);
        // Example: an amount of 50 formats as "$50.00" in the US currency format.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        String money = format.format(reward);
        int points = PointsUtil.convertMoneyToPoints(reward);
        // A credit-card payment shows only the amount; otherwise the denomination_points string
        // resource is formatted with the amount text and the points value.
        String info = isPaymentMethodCreditCard
                ? money
                : getContext().getString(R.string.denomination_points, money, points);
        binding.setItemText(info);

        return layout;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ZenvenorDropdownSpinnerItemBinding binding;
        View layout;
        DropDownItemHolder holder;

        // Same tag-based reuse as getView, but with the dropdown layout and its own holder type,
        // because a recycled dropdown row has a different tag class.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.zenvenor_dropdown_spinner_item, parent, false);
            holder = new DropDownItemHolder(binding);
            layout = binding.getRoot();
            layout.setTag(holder);

        } else {
            layout = convertView;
            holder = (DropDownItemHolder) layout.getTag();
            binding = holder.getBindObject();
        }

        int reward = denominations.get(position);
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        String money = format.format(reward);
        int points = PointsUtil.convertMoneyToPoints(reward);
        String info = isPaymentMethodCreditCard
                ? money
                : getContext().getString(R.string.denomination_points, money, points);
        binding.setItemText(info);

        return layout;
    }

    /**
     * Returns the raw amount for a selected position, not the formatted label.
     */
    public int getDenominationOfPosition(int position) {
        return denominations.get(position);
    }

    /**
     * Returns the list given to the constructor itself, so changes to it affect what getCount and
     * both row methods read.
     */
    public List<Integer> getDenominations() {
        return denominations;
    }

    private class DropDownItemHolder extends BindViewHolder<ZenvenorDropdownSpinnerItemBinding> {
        public DropDownItemHolder(ZenvenorDropdownSpinnerItemBinding bindObject) {
            super(bindObject);
        }
    }

    private class BaseItemHolder extends BindViewHolder<ZenvenorSpinnerItemBinding> {
        public BaseItemHolder(ZenvenorSpinnerItemBinding bindObject) {
            super(bindObject);
        }
    }
}
