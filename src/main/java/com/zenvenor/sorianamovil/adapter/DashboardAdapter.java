/*
 * Builds the dashboard as a RecyclerView of different cards from one DashboardInformation
 * snapshot. The constructor calls buildViewReference, which chooses the ordered list of view
 * types, turns plan and module bundles into CounterHolder lists and stores the snapshot.
 * getItemViewType and getItemCount read that list, and onCreateViewHolder and onBindViewHolder
 * switch on the same constants. The plan and module cards each hold a nested two-column
 * CountersAdapter. Cards receive this adapter as their presenter, and its public click methods
 * pass actions on to the AdapterCallback when one has been set.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.binding.BindViewHolder;
import com.zenvenor.sorianamovil.databinding.ItemLoyaltyPlanBinding;
import com.zenvenor.sorianamovil.databinding.ItemModulesBinding;
import com.zenvenor.sorianamovil.databinding.ItemPersonalCreditBinding;
import com.zenvenor.sorianamovil.databinding.ItemPlanBinding;
import com.zenvenor.sorianamovil.databinding.ItemRechargeBinding;
import com.zenvenor.sorianamovil.loader.payload.DashboardInformation;
import com.zenvenor.sorianamovil.model.CounterHolder;
import com.zenvenor.sorianamovil.model.soap.getBundle.BundleDetails;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.util.SoapResponseParser;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adaptador que administra las diferentes vistas dentro del dashboard, este es el mostrado una vez que la tarea para cargar esta información recupera en el modelo
 *
 */
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "DashboardAdapter";

    /**
     * VISTAS:
     * 0: VIEW_TYPE_PLAN
     * 1: VIEW_TYPE_RECHARGE
     * 2: VIEW_TYPE_REWARDS_PROGRAM
     * 3: VIEW_TYPE_MODULES
     * 4: VIEW_TYPE_PERSONAL_CREDIT
     */

    public static final int VIEW_TYPE_PLAN = 0;
    public static final int VIEW_TYPE_RECHARGE = 1;
    public static final int VIEW_TYPE_REWARDS_PROGRAM = 2;
    public static final int VIEW_TYPE_MODULES = 3;
    public static final int VIEW_TYPE_PERSONAL_CREDIT = 4;

    /**
     * Column count for both nested counter grids. CountersAdapter's rule of stretching the last
     * card when the count is odd fits this two-column layout.
     */
    private static final int DEFAULT_SPAN_COUNTERS_RECYCLERS = 2;

    private LayoutInflater layoutInflater;
    private SimpleDateFormat validityDateFormatter;
    /**
     * Ordered view type for each adapter position, filled by buildViewReference, so position i
     * shows the card for viewReference.get(i).
     */
    private ArrayList<Integer> viewReference;
    /**
     * Both counter lists stay null when their bundle list is null or empty. In that case the
     * matching view type is also left out, so bind never reads them while null.
     */
    private ArrayList<CounterHolder> planCounterHolders;
    private ArrayList<CounterHolder> moduleCounterHolders;

    /**
     * Assigned at the end of buildViewReference and read by every bind case except the modules
     * card.
     */
    private DashboardInformation dashboardInformation;
    private Context context;

    //Dispatch method call to parent activity
    private AdapterCallback adapterCallback;

    public DashboardAdapter(Context context, DashboardInformation information){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        validityDateFormatter = new SimpleDateFormat("dd 'de' MMMM 'de' yyyy", new Locale("es", "ES"));
        // Needs context to be set first, because it calls
        // CurrentSessionHelper.getInstance(context), and it fills every list the adapter reads
        // later.
        buildViewReference(information);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each constant maps to one layout and one holder class. onBindViewHolder casts the holder
        // by the same constant, so the two switches must stay in step.
        switch (viewType){
            case VIEW_TYPE_PLAN:
                ItemPlanBinding currentPlan = DataBindingUtil.inflate(layoutInflater, R.layout.item_plan, parent, false);
                viewHolder = new CurrentPlanViewHolder(currentPlan);
                break;
            case VIEW_TYPE_RECHARGE:
                ItemRechargeBinding recharge = DataBindingUtil.inflate(layoutInflater, R.layout.item_recharge, parent, false);
                viewHolder = new RechargeViewHolder(recharge);
                break;
            case VIEW_TYPE_REWARDS_PROGRAM:
                ItemLoyaltyPlanBinding loyaltyPlan = DataBindingUtil.inflate(layoutInflater, R.layout.item_loyalty_plan, parent, false);
                viewHolder = new LoyaltyProgramViewHolder(loyaltyPlan);
                break;
            case VIEW_TYPE_MODULES:
                ItemModulesBinding modules = DataBindingUtil.inflate(layoutInflater, R.layout.item_modules, parent, false);
                viewHolder = new ModulesViewHolder(modules);
                break;
            case VIEW_TYPE_PERSONAL_CREDIT:
                ItemPersonalCreditBinding personalCredit = DataBindingUtil.inflate(layoutInflater, R.layout.item_personal_credit, parent, false);
                viewHolder = new PersonalCreditViewHolder(personalCredit);
                break;
            default:
                // Only reached if viewReference holds a value other than the five view type
                // constants.
                throw new IllegalArgumentException("Invalid view type: " + viewType + " given to DashboardAdapter");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int currentItemRepresentedType = getItemViewType(position);
        // Created on each bind. The es-MX currency format writes amounts with a dollar sign and
        // two decimals, so 150.5 is shown as $150.50.
        NumberFormat currency = NumberFormat.getCurrencyInstance(new Locale("es", "MX"));

        switch (currentItemRepresentedType){
            case VIEW_TYPE_PLAN:
                ItemPlanBinding itemPlanBinding = ((CurrentPlanViewHolder) holder).bindObject;

                String planTitle = context.getString(R.string.dashboard_title_plan, dashboardInformation.getPlanName());

                itemPlanBinding.txtHeader.setText(planTitle);

                // A null validity becomes an empty string, so the formatted header does not show
                // the word "null".
                String validity = dashboardInformation.getPlanValidity() == null ? "" : dashboardInformation.getPlanValidity();

                String validityHeader = context.getString(R.string.validity_tag, validity);

                itemPlanBinding.txtPlanValidity.setText(validityHeader);

                // A new nested adapter and layout manager are made on every bind, so binding again
                // replaces the grid instead of updating it.
                CountersAdapter counterPlanAdapter = new CountersAdapter(context, planCounterHolders);
                StaggeredGridLayoutManager layoutManagerCounterPlan = new StaggeredGridLayoutManager(DEFAULT_SPAN_COUNTERS_RECYCLERS, StaggeredGridLayoutManager.VERTICAL);
                itemPlanBinding.recyclerPlanCounters.setLayoutManager(layoutManagerCounterPlan);
                itemPlanBinding.recyclerPlanCounters.setAdapter(counterPlanAdapter);
                break;
            case VIEW_TYPE_RECHARGE:
                ItemRechargeBinding itemRechargeBinding = ((RechargeViewHolder) holder).bindObject;
                itemRechargeBinding.setPresenter(this);

                // Balances arrive as strings and pass through SoapResponseParser before they are
                // formatted as currency.
                double rawMainBalance = SoapResponseParser.parseDoubleSafely(dashboardInformation.getMainBalance());
                double rawPromoBalance = SoapResponseParser.parseDoubleSafely(dashboardInformation.getPromoBalance());

                itemRechargeBinding.pwBalanceRecharge.setText(currency.format(rawMainBalance));
                itemRechargeBinding.pwBalancePromotional.setText(currency.format(rawPromoBalance));

                break;
            case VIEW_TYPE_REWARDS_PROGRAM:
                //Asignamos los datos a las vistas del programa de recompensas
                ItemLoyaltyPlanBinding itemLoyaltyPlanBinding = ((LoyaltyProgramViewHolder) holder).bindObject;

                //Verificamos si el usuario tiene tarjeta aplicada para ocultar o no el boton para registrar la misma
                itemLoyaltyPlanBinding.btnLoyaltyCardRegister.setVisibility(dashboardInformation.hasCard() ? View.GONE : View.VISIBLE);

                //Verificamos si tiene tarjeta antes de mostrar dichos puntos
                if(dashboardInformation.hasCard()){
                    // Points are only written when a card exists. Without a card this text is left
                    // untouched and the register button is shown instead.
                    int parsedPointsFromLoyaltyPrograms = SoapResponseParser.parseIntegerSafely(dashboardInformation.getCardPoints());
                    String txtDisplay = context.getString(R.string.points_tag, parsedPointsFromLoyaltyPrograms);
                    itemLoyaltyPlanBinding.txtLoyaltyPointsBalance.setText(txtDisplay);
                }

                itemLoyaltyPlanBinding.setPresenter(this);
                break;
            case VIEW_TYPE_MODULES:
                ItemModulesBinding itemModulesBinding = ((ModulesViewHolder) holder).bindObject;

                CountersAdapter counterModuleAdapter = new CountersAdapter(context, moduleCounterHolders);
                StaggeredGridLayoutManager layoutManagerCounterModules = new StaggeredGridLayoutManager(DEFAULT_SPAN_COUNTERS_RECYCLERS, StaggeredGridLayoutManager.VERTICAL);
                itemModulesBinding.recyclerModuleCounters.setLayoutManager(layoutManagerCounterModules);
                itemModulesBinding.recyclerModuleCounters.setAdapter(counterModuleAdapter);

                break;
            case VIEW_TYPE_PERSONAL_CREDIT:
                ItemPersonalCreditBinding itemPersonalCreditBinding = ((PersonalCreditViewHolder) holder).bindObject;
                // Active credit hides both the button and the balance. Otherwise both are shown,
                // with a fixed message and the owed amount from getMontoDeuda formatted as pesos.
                if (dashboardInformation.getInfoCredito().isCreditActive()){
                    itemPersonalCreditBinding.btnLoyaltyCardRegister.setVisibility(View.GONE);
                    itemPersonalCreditBinding.txtSaldoPersonalCredit.setVisibility(View.GONE);
                }else{
                    itemPersonalCreditBinding.btnLoyaltyCardRegister.setVisibility(View.VISIBLE);
                    itemPersonalCreditBinding.txtSaldoPersonalCredit.setVisibility(View.VISIBLE);
                    itemPersonalCreditBinding.txtLoyaltyPointsBalance.setText(context.getString(R.string.without_personal_debt_credit));
                    itemPersonalCreditBinding.txtSaldoPersonalCredit.setText(currency.format(dashboardInformation.getInfoCredito().getMontoDeuda()));
                }
                itemPersonalCreditBinding.setPresenter(this);
                break;
            default:
                throw new IllegalArgumentException("Invalid view type: " + currentItemRepresentedType + " given to DashboardAdapter");
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions map straight into viewReference, so the list order is the order of cards on
        // screen.
        return viewReference.get(position);
    }

    @Override
    public int getItemCount() {
        return viewReference == null ? 0 : viewReference.size();
    }

    /**
     * Order produced: plan (only if plan bundles exist), recharge, rewards, modules (only if
     * module bundles exist), then personal credit. For example, no plan bundles and two module
     * bundles gives [RECHARGE, REWARDS_PROGRAM, MODULES, PERSONAL_CREDIT], which is four items.
     * There are always at least three cards.
     */
    private void buildViewReference(DashboardInformation information) {
        CurrentSessionHelper.getInstance(context).getUserInformation();

        viewReference = new ArrayList<>();

        //Verificamos si hubo información acerca de los bundles y el plan actual
        List<BundleDetails> bundleDetailsCounters = information.getPlanDetails();

        /*Ya que los bundles mostrados al usuario para el plan actual puede venir vacìo, debemos verificar con un if el buildup de la vista*/
        if(bundleDetailsCounters != null && !bundleDetailsCounters.isEmpty()){
            viewReference.add(VIEW_TYPE_PLAN);
            planCounterHolders = new ArrayList<>();
            //Asociamos los bundles y el counter correspondiente al plan actual
            for (BundleDetails details : bundleDetailsCounters) {
                String type;
                // The balance type picks the field that feeds the counter: 0 reads data, 1 reads
                // voice and 2 reads SMS. Any other value throws, which aborts the adapter's
                // construction.
                int rawType = details.getBalance().getType();
                String planName = details.getPlanName();

                switch (rawType) {
                    case 0:
                        type = details.getBalance().getData();
                        break;
                    case 1:
                        type = details.getBalance().getVoice();
                        break;
                    case 2:
                        type = details.getBalance().getSms();
                        break;
                    default:
                        throw new IllegalArgumentException("Illegal bundle module type: " + rawType);
                }

                // The chosen balance string fills both value arguments of the holder, and
                // CounterHolder.parseBalanceType converts the raw type.
                CounterHolder counterHolder = new CounterHolder(planName, type, type, CounterHolder.parseBalanceType(rawType));
                planCounterHolders.add(counterHolder);
            }
        }

        //Sea que el plan actual venga vacìo o no, se muestra en la vista
        viewReference.add(VIEW_TYPE_RECHARGE);

        //Sea que el usuario tenga tarjeta o no, se agrega la vista de planes y recompensas
        viewReference.add(VIEW_TYPE_REWARDS_PROGRAM);

        //Verificamos si hay información de los bundles de módulos
        List<BundleDetails> bundleDetailsModule = information.getBundleDetails();

        /*Ya que los bundles mostrados en la vista de Modulos puede venir vacío, excluiremos esta vista*/
        if(bundleDetailsModule != null && !bundleDetailsModule.isEmpty()){
            // Same conversion as the plan loop above, but it fills moduleCounterHolders. The two
            // loops must keep the same type mapping.
            viewReference.add(VIEW_TYPE_MODULES);
            moduleCounterHolders = new ArrayList<>();
            //Asociamos los bundles y el counter correspondiente a los módulos actuales
            for (BundleDetails details : bundleDetailsModule) {
                String type;
                int rawType = details.getBalance().getType();
                String planName = details.getPlanName();

                switch (rawType) {
                    case 0:
                        type = details.getBalance().getData();
                        break;
                    case 1:
                        type = details.getBalance().getVoice();
                        break;
                    case 2:
                        type = details.getBalance().getSms();
                        break;
                    default:
                        throw new IllegalArgumentException("Illegal bundle module type: " + rawType);
                }

                CounterHolder counterHolder = new CounterHolder(planName, type, type, CounterHolder.parseBalanceType(rawType));
                moduleCounterHolders.add(counterHolder);
            }
        }

        //Agregamos la vista de tipo VIEW_TYPE_PERSONAL_CREDIT
        viewReference.add(VIEW_TYPE_PERSONAL_CREDIT);

        // Stored only after both lists are built. If any bundle has an unknown type, the
        // constructor throws before this line runs.
        dashboardInformation = information;
    }

    /**
     * Asigna el callback hacia la actividad padre
     */

    public void setAdapterCallback(AdapterCallback adapterCallback) {
        // Can be set after construction. Until it is set, the click handlers below do nothing.
        this.adapterCallback = adapterCallback;
    }

    /**
     * Maneja el evento cuando un usuario hace click en el botón de recarga, se invoca al padre
     */
    public void onRechargeFromRechargeView(){
        // The null check lets a click arrive before a callback is attached without failing.
        if(adapterCallback != null){
            adapterCallback.onRecharge();
        }
    }

    /**
     * Maneja el evento del botón en la vista de programa de lealtad, delega al padre el registro de la tarjeta
     */
    public void onRechargeFromLoyaltyView(){

        if(adapterCallback != null){
            adapterCallback.onRegisterLoyaltyCard();
        }
    }

    public void goToPayPersonalCredit(){
        if(adapterCallback != null){
            adapterCallback.goToPayPersonalCredit();
        }
    }

    /**
     * Implemented by the host to handle actions raised from the dashboard cards through the
     * presenter methods above.
     */
    public interface AdapterCallback{
        void onRecharge();
        void onRechargeWithLoyaltyCard();
        void onRegisterLoyaltyCard();
        void goToPayPersonalCredit();
    }

    /*****VIEW HOLDERS*****/

    /**
     * ViewHodler para la vista de indicadores para el plan actual en el dashboard
     * Contiene una colección de indicadores
     */
    public class CurrentPlanViewHolder extends BindViewHolder<ItemPlanBinding>{
        public CurrentPlanViewHolder(ItemPlanBinding bindObject) {
            super(bindObject);
        }
    }

    /**
     * Holds the module counters card. Like the plan holder, it gets its nested CountersAdapter
     * when it is bound, not when it is created.
     */
    public class ModulesViewHolder extends BindViewHolder<ItemModulesBinding>{
        public ModulesViewHolder(ItemModulesBinding bindObject) {
            super(bindObject);
        }
    }

    public class LoyaltyProgramViewHolder extends BindViewHolder<ItemLoyaltyPlanBinding>{
        public LoyaltyProgramViewHolder(ItemLoyaltyPlanBinding bindObject) {
            super(bindObject);
        }
    }

    public class RechargeViewHolder extends BindViewHolder<ItemRechargeBinding>{
        public RechargeViewHolder(ItemRechargeBinding bindObject) {
            super(bindObject);
        }
    }

    public class PersonalCreditViewHolder extends BindViewHolder<ItemPersonalCreditBinding>{
        public PersonalCreditViewHolder(ItemPersonalCreditBinding bindObject) {
            super(bindObject);
        }
    }

}
