/*
 * Feeds a spinner with a list of PlanModulo, using buy_plan_spinner_item for the closed spinner
 * and title_buy_plan_spinner_item for the dropdown. Both views build the same two texts: an item
 * text and a separate discounted price. The discounted price stays empty unless the plan has a
 * discount and the phone has a loyalty card. getItem and getPosition let the caller move between
 * plans and spinner positions.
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
import com.zenvenor.sorianamovil.model.PlanModulo;

import java.util.List;

public class BuyPlansSelectedAdapter extends ArrayAdapter {

    private LayoutInflater layoutInflater;
    private List<PlanModulo> itemList;
    /**
     * Unboxed when a module plan has hasDiscount 1, so it must be non-null whenever such a plan is
     * in the list.
     */
    private Boolean currentPhoneHasLoyaltyCard;


    public BuyPlansSelectedAdapter(Context context, List<PlanModulo> pModulos, Boolean currentPhoneHasLoyaltyCard){
        // ArrayAdapter gets resource 0 and no objects; itemList, getCount and getItem replace its
        // own list.
        super(context, 0);
        this.layoutInflater = LayoutInflater.from(context);
        this.itemList = pModulos;
        this.currentPhoneHasLoyaltyCard = currentPhoneHasLoyaltyCard;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BuyPlanSpinnerItemBinding itemBinding;
        View view;
        // A non-null convertView was made here before and carries its BaseItemHolder as tag, so
        // its binding is reused.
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


        PlanModulo planModulo = itemList.get(position);
        int modulePlan = planModulo.getModulePlan();
        String discount = "";
        // modulePlan 0 is a plain plan: name, seven spaces and the formatted price form one text.
        // The price-discount text is cleared so a recycled view shows none.
        if (modulePlan == 0){
            discount = planModulo.getName() + "       " + parent.getContext().getString(R.string.price, String.valueOf(planModulo.getPrice()));
            itemBinding.setItemText(discount);
            discount = "";
            itemBinding.setPriceDiscount(discount);

        }else{
            String planName = planModulo.getName();
            String priceDiscount = "";
            // By default a module plan uses format_plan_module with name, validity and full price.
            // Only when hasDiscount is 1 and the phone has a loyalty card is it replaced by
            // format_plan_module_discount, which takes no price. The discounted price then goes
            // into its own field with a leading space.
            discount = parent.getContext().getString(R.string.format_plan_module, planName, String.valueOf(planModulo.getValidity()), String.valueOf(planModulo.getPrice()));

            if (planModulo.getHasDiscount() == 1){
                if (currentPhoneHasLoyaltyCard) {
                    discount = parent.getContext().getString(R.string.format_plan_module_discount, planName, String.valueOf(planModulo.getValidity()));
                    priceDiscount = " " + parent.getContext().getString(R.string.price, String.valueOf(planModulo.getPrice_discount()));
                }
            }
            itemBinding.setItemText(discount);
            itemBinding.setPriceDiscount(priceDiscount);
        }

        return view;
    }

    /**
     * Same texts as getView, built the same way, on the dropdown layout; the logic is duplicated,
     * so changes must be made in both.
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
            DropDownItemHolder dropDownItemHolder = (DropDownItemHolder) view.getTag();
            itemBinding = (TitleBuyPlanSpinnerItemBinding) dropDownItemHolder.getBindObject();
        }

        PlanModulo planModulo = itemList.get(position);
        int modulePlan = planModulo.getModulePlan();
        String discount = "";
        if (modulePlan == 0){
            discount = planModulo.getName() + "       " + parent.getContext().getString(R.string.price, String.valueOf(planModulo.getPrice()));
            itemBinding.setItemText(discount);
            discount = "";
            itemBinding.setPriceDiscount(discount);

        }else{
            String planName = planModulo.getName();
            String priceDiscount = "";
            discount = parent.getContext().getString(R.string.format_plan_module, planName, String.valueOf(planModulo.getValidity()), String.valueOf(planModulo.getPrice()));

            if (planModulo.getHasDiscount() == 1){
                if (currentPhoneHasLoyaltyCard) {
                    discount = parent.getContext().getString(R.string.format_plan_module_discount, planName, String.valueOf(planModulo.getValidity()));
                    priceDiscount = " " + parent.getContext().getString(R.string.price, String.valueOf(planModulo.getPrice_discount()));
                }
            }
            itemBinding.setItemText(discount);
            itemBinding.setPriceDiscount(priceDiscount);
        }

        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public PlanModulo getItem(int position) {
        // An out-of-range position or a null list is caught and gives null rather than an
        // exception.
        try {
            return itemList.get(position);
        }catch (Exception e){
            e.printStackTrace();
            return  null;
        }
    }

    /**
     * Walks the list comparing ids with == and stops at the first match, so with duplicate ids the
     * earlier one wins. For ids [4, 7, 9], a plan with id 7 gives 1, but id 8 gives 3, one past
     * the last index, and an empty list gives 0. A null list or argument throws inside the try and
     * gives -1.
     */
    public int getPosition(PlanModulo planModulo) {
        try {
            int position = 0;
            if (!itemList.isEmpty()){
                for (PlanModulo listaPlanes: itemList) {
                    if (listaPlanes.getId() == planModulo.getId()){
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
