/*
 * Feeds a spinner with a list of SuscriptionPlan, using buy_plan_spinner_item for the closed
 * spinner and title_buy_plan_spinner_item for each dropdown row. Both views set a single item text
 * and always leave the price-discount text empty, so no discounted price is shown for any plan.
 * getItem and getPosition convert between spinner positions and plans.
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
import com.zenvenor.sorianamovil.databinding.BuyPlanSpinnerItemBinding;
import com.zenvenor.sorianamovil.databinding.TitleBuyPlanSpinnerItemBinding;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

import java.util.List;

public class BuySuscriptionSelectedAdapter extends ArrayAdapter{

    private LayoutInflater layoutInflater;
    private List<SuscriptionPlan> itemList;
    private Boolean currentPhoneHasLoyaltyCard;

    public BuySuscriptionSelectedAdapter(Context context, List<SuscriptionPlan> pModulos, Boolean currentPhoneHasLoyaltyCard){
        // ArrayAdapter gets resource 0 and no objects; itemList backs the count, items and views
        // instead.
        super(context, 0);
        this.layoutInflater = LayoutInflater.from(context);
        this.itemList = pModulos;
        this.currentPhoneHasLoyaltyCard = currentPhoneHasLoyaltyCard;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BuyPlanSpinnerItemBinding itemBinding;
        View view;
        // Reuses the binding kept in the tag of a view built earlier by this method instead of
        // inflating a new one.
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.buy_plan_spinner_item, parent, false);
            BaseItemHolder baseItemHolder = new BaseItemHolder(itemBinding);
            view = itemBinding.getRoot();
            view.setTag(baseItemHolder);
        }else{
            view = convertView;
            BaseItemHolder baseItemHolder = (BaseItemHolder) view.getTag();
            itemBinding = (BuyPlanSpinnerItemBinding) baseItemHolder.getBindObject();
        }

        SuscriptionPlan suscriptionPlan = itemList.get(position);

        // modulePlan 0 shows name, seven spaces and the formatted price. Any other value uses
        // format_plan_module with name, validity and price. The price-discount text is cleared in
        // both branches so a recycled view does not keep an older value.
        if (suscriptionPlan.getModulePlan() == 0){
            String discount = suscriptionPlan.getName() + "       " + parent.getContext().getString(R.string.price, String.valueOf(suscriptionPlan.getPrice()));
            itemBinding.setItemText(discount);
            discount = "";
            itemBinding.setPriceDiscount(discount);

        }else{
            String planName = suscriptionPlan.getName();
            String todas = "";
            todas = parent.getContext().getString(R.string.format_plan_module, planName, String.valueOf(suscriptionPlan.getValidity()), String.valueOf(suscriptionPlan.getPrice()));
            itemBinding.setItemText(todas);
            itemBinding.setPriceDiscount("");
        }

        return view;
    }

    /**
     * Builds the same text as getView on the dropdown layout; the two copies must be changed
     * together.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TitleBuyPlanSpinnerItemBinding itemBinding;
        View view;
        if(convertView == null){
            itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.title_buy_plan_spinner_item, parent, false);
            DropDownItemHolder dropDownItemHolder = new DropDownItemHolder(itemBinding);
            view = itemBinding.getRoot();
            view.setTag(dropDownItemHolder);
        }else{
            view = convertView;
            // The casts assume convertView was made by this same method and carries a
            // DropDownItemHolder tag.
            DropDownItemHolder dropDownItemHolder = (DropDownItemHolder) view.getTag();
            itemBinding = (TitleBuyPlanSpinnerItemBinding) dropDownItemHolder.getBindObject();
        }

        SuscriptionPlan suscriptionPlan = itemList.get(position);

        if (suscriptionPlan.getModulePlan() == 0){
            String discount = suscriptionPlan.getName() + "       " + parent.getContext().getString(R.string.price, String.valueOf(suscriptionPlan.getPrice()));
            itemBinding.setItemText(discount);
            itemBinding.setPriceDiscount("");

        }else{
            String planName = suscriptionPlan.getName();
            String todas = "";
            todas = parent.getContext().getString(R.string.format_plan_module, planName, String.valueOf(suscriptionPlan.getValidity()), String.valueOf(suscriptionPlan.getPrice()));
            itemBinding.setItemText(todas);
            itemBinding.setPriceDiscount("");
        }

        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public SuscriptionPlan getItem(int position) {
        // A position outside the list, or a null list, is caught and gives null.
        try {
            return itemList.get(position);
        }catch (Exception e){
            e.printStackTrace();
            return  null;
        }
    }

    /**
     * Matches by id. With no match it returns itemList.size() (3 for a list of 3), and an empty
     * list gives 0. -1 comes only from an exception, such as a null list or argument.
     */
    public int getPosition(SuscriptionPlan suscriptionPlan) {
        try {
            int position = 0;
            if (!itemList.isEmpty()){
                for (SuscriptionPlan listaPlanes: itemList) {
                    // Ids are compared with == and the loop stops at the first match, so with
                    // duplicate ids the earlier position wins.
                    if (listaPlanes.getId() == suscriptionPlan.getId()){
                        break;
                    }
                    position++;
                }
            }
            return position;
        }catch (Exception e){
            e.printStackTrace();
        }

        return -1;
    }

    private class BaseItemHolder extends BindViewHolder<BuyPlanSpinnerItemBinding>{
        public BaseItemHolder(BuyPlanSpinnerItemBinding bindObject) {
            super(bindObject);
        }
    }

    private class DropDownItemHolder extends BindViewHolder<TitleBuyPlanSpinnerItemBinding>{
        public DropDownItemHolder(TitleBuyPlanSpinnerItemBinding bindObject) {
            super(bindObject);
        }
    }

}
