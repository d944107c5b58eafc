/*
 * Lists phone numbers in a RecyclerView and always follows them with one "add phone" row. The row
 * count is the list size plus one. getItemViewType treats the position equal to the list size as
 * the add row, and onBindViewHolder uses each earlier position directly as a list index. Both
 * bindings get the adapter as their presenter, and its click methods pass events on to the
 * callback given to the constructor.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.binding.BindViewHolder;
import com.zenvenor.sorianamovil.databinding.ItemAddPhoneBinding;
import com.zenvenor.sorianamovil.databinding.ItemPhoneNumberBinding;
import com.zenvenor.sorianamovil.model.PhoneNumber;

import java.util.List;

public class PhoneNumbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_PHONE_NUMBER = 1;
    private static final int VIEW_TYPE_ADD_PHONE = 2;

    private List<PhoneNumber> phoneNumberList;
    private LayoutInflater layoutInflater;
    private AdapterCallback adapterCallback;

    /**
     * The list is kept as given, not copied; the callback may be null, in which case clicks are
     * ignored.
     */
    public PhoneNumbersAdapter(List<PhoneNumber> phoneNumberList, AdapterCallback adapterCallback, Context context) {
        this.phoneNumberList = phoneNumberList;
        this.adapterCallback = adapterCallback;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ADD_PHONE: {
                // The add row and the number rows use different layouts and holder classes, chosen
                // by the view type from getItemViewType.
                ItemAddPhoneBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_add_phone, parent, false);
                return new AddPhoneViewHolder(binding);
            }
            case VIEW_TYPE_PHONE_NUMBER: {
                ItemPhoneNumberBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_phone_number, parent, false);
                return new PhoneNumberViewHolder(binding);
            }
            default: {
                throw new IllegalArgumentException("Invalid view type:" + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ADD_PHONE: {
                AddPhoneViewHolder viewHolder = (AddPhoneViewHolder) holder;
                ItemAddPhoneBinding binding = viewHolder.bindObject;
                binding.setPresenter(this);
                break;
            }

            case VIEW_TYPE_PHONE_NUMBER: {
                PhoneNumberViewHolder viewHolder = (PhoneNumberViewHolder) holder;
                ItemPhoneNumberBinding binding = viewHolder.bindObject;
                binding.setPresenter(this);
                // The position can be used as a list index here because the add row sits after the
                // last phone number. Example: with 2 numbers, positions 0 and 1 map to list
                // entries and position 2 is the add row.
                PhoneNumber phoneNumber = phoneNumberList.get(position);
                binding.setPhoneNumber(phoneNumber);
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid view type in position:" + position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list the size counts as 0, so position 0 is the add row, which agrees with
        // getItemCount returning 1.
        return position == (phoneNumberList == null ? 0 : phoneNumberList.size()) ? VIEW_TYPE_ADD_PHONE : VIEW_TYPE_PHONE_NUMBER;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add row, so even a null or empty list shows one row.
        return phoneNumberList != null ? phoneNumberList.size() + 1 : 1;
    }


    public void onAddPhone() {
        if (adapterCallback != null) adapterCallback.onAddPhone();
    }

    /**
     * Public so the bound layout can reach it through the presenter variable; receives the
     * PhoneNumber that row was bound to.
     */
    public void onPhoneNumberClicked(PhoneNumber phoneNumber) {
        if (adapterCallback != null) adapterCallback.onPhoneNumberClicked(phoneNumber);
    }

    public interface AdapterCallback {
        void onAddPhone();

        void onPhoneNumberClicked(PhoneNumber phoneNumber);
    }

    public class AddPhoneViewHolder extends BindViewHolder<ItemAddPhoneBinding> {

        public AddPhoneViewHolder(ItemAddPhoneBinding bindObject) {
            super(bindObject);
        }
    }

    public class PhoneNumberViewHolder extends BindViewHolder<ItemPhoneNumberBinding> {

        public PhoneNumberViewHolder(ItemPhoneNumberBinding bindObject) {
            super(bindObject);
        }
    }
}
