/*
 * Shows a list of phone numbers in a spinner, with a not-set placeholder first and an other entry
 * last. The constructor runs buildReference once to fill reference with PhoneHolder entries.
 * getCount, getView and getDropDownView read that list by position rather than the ArrayAdapter's
 * own empty item store. Both view methods recycle views through a holder kept in the view tag and
 * choose text by entry type. getPositionObject returns the chosen entry, or null for the
 * placeholder.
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
import com.zenvenor.sorianamovil.model.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

public class RechargePhoneNumbersAdapter extends ArrayAdapter {

    /**
     * Entries in display order. They are built once in the constructor and not changed afterwards.
     */
    private List<PhoneHolder> reference;
    private LayoutInflater layoutInflater;

    public RechargePhoneNumbersAdapter(Context context, List<PhoneNumber> numbers) {
        super(context, 0);
        layoutInflater = LayoutInflater.from(context);
        buildReference(numbers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseItemHolder holder;
        // Reuses the holder saved in a recycled view's tag; a new binding is inflated only when
        // convertView is null.
        if (convertView == null) {
            final ZenvenorSpinnerItemBinding binding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.zenvenor_spinner_item,
                    parent,
                    false);
            holder = new BaseItemHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (BaseItemHolder) convertView.getTag();
        }

        PhoneHolder tmp = reference.get(position);
        switch (tmp.getPhoneHolderType()) {
            case PhoneHolder.PHONE_NOT_SET:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_not_set_phone));
                break;
            case PhoneHolder.PHONE:
                PhoneNumber phone = tmp.getPhoneNumber();
                // Number entries fill a format string with the phone's description and then its
                // number.
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_phone, phone.getDescription(), phone.getNumber()));
                break;
            case PhoneHolder.PHONE_OTHER:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_other));
                break;
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final DropDownItemHolder holder;
        // Same recycling as getView but with the drop-down layout and holder type.
        if (convertView == null) {
            final ZenvenorDropdownSpinnerItemBinding binding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.zenvenor_dropdown_spinner_item,
                    parent,
                    false);
            holder = new DropDownItemHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (DropDownItemHolder) convertView.getTag();
        }

        PhoneHolder tmp = reference.get(position);
        // Labels match getView for every type, so both views agree on each position.
        switch (tmp.getPhoneHolderType()) {
            case PhoneHolder.PHONE_NOT_SET:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_not_set_phone));
                break;
            case PhoneHolder.PHONE:
                PhoneNumber phone = tmp.getPhoneNumber();
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_phone, phone.getDescription(), phone.getNumber()));
                break;
            case PhoneHolder.PHONE_OTHER:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_other));
                break;
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Backs both view methods instead of the superclass count.
        return reference == null ? 0 : reference.size();
    }

    /**
     * A null or empty numbers list still gives two entries, not set and other. Example: numbers P
     * and Q give [not set, P, Q, other], so getCount returns 4.
     */
    private void buildReference(List<PhoneNumber> numbers) {
        List<PhoneHolder> tmp = new ArrayList<>();

        tmp.add(new PhoneHolder(false));

        if (numbers != null && !numbers.isEmpty()) {
            for (PhoneNumber phone : numbers) {
                tmp.add(new PhoneHolder(phone));
            }
        }

        tmp.add(new PhoneHolder(true));

        reference = tmp;
    }

    /**
     * Position 0 is the placeholder and returns null, as does any negative position. In the
     * example above, 1 and 2 give the phones and 3 the other entry. A position past the end throws
     * from List.get.
     */
    public RechargePhoneNumbersAdapter.PhoneHolder getPositionObject(int position) {
        if (position > 0) {
            return reference.get(position);
        }
        return null;
    }

    /**
     * Pairs a type code with the phone it stands for. phoneNumber is non-null only for PHONE
     * entries when a non-null phone was passed in.
     */
    public class PhoneHolder {
        public static final int PHONE_NOT_SET = 0;
        public static final int PHONE = 1;
        public static final int PHONE_OTHER = 2;


        private int phoneHolderType;
        private PhoneNumber phoneNumber;

        public PhoneHolder(PhoneNumber phoneNumber) {
            phoneHolderType = PHONE;
            this.phoneNumber = phoneNumber;
        }

        /**
         * true builds the trailing other entry, false the leading placeholder. Neither carries a
         * phone.
         */
        public PhoneHolder(boolean value) {
            phoneHolderType = value ? PHONE_OTHER : PHONE_NOT_SET;
            phoneNumber = null;
        }

        public PhoneNumber getPhoneNumber() {
            return phoneNumber;
        }

        public int getPhoneHolderType() {
            return phoneHolderType;
        }

    }

    /**
     * Holder for the closed-spinner binding, kept in the view tag.
     */
    private class BaseItemHolder extends BindViewHolder<ZenvenorSpinnerItemBinding> {

        public BaseItemHolder(ZenvenorSpinnerItemBinding binding) {
            super(binding);
        }
    }

    private class DropDownItemHolder extends BindViewHolder<ZenvenorDropdownSpinnerItemBinding> {

        public DropDownItemHolder(ZenvenorDropdownSpinnerItemBinding binding) {
            super(binding);
        }
    }
}
