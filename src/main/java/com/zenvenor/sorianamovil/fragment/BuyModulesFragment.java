/*
 * Shows buyable module plans and subscription plans in two paged carousels, filled by a loader
 * whose payload also says whether the user already has an active plan. The loader callbacks set
 * the view state bound to the layout (loading, error or loaded), and a reload restarts the same
 * loader. Page fragments report taps through onSelectPlan and onSelectSuscription. These may first
 * show a disclaimer taken from the host activity's view model, then hand the choice to the
 * activity's Callback. onViewDetail opens a module list for a result, and the returned plan id is
 * looked up in the local database and sent down the same selection path.
 */
package com.zenvenor.sorianamovil.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.ZenvenorApplication;
import com.zenvenor.sorianamovil.activity.BaseActivity;
import com.zenvenor.sorianamovil.activity.DisplayModulesActivity;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.adapter.BuyPlansAdapter;
import com.zenvenor.sorianamovil.adapter.BuySuscriptionsAdapter;
import com.zenvenor.sorianamovil.databinding.FragmentBuyModuleBinding;
import com.zenvenor.sorianamovil.loader.PlanModuloLoader;
import com.zenvenor.sorianamovil.loader.payload.PlanModuloPayload;
import com.zenvenor.sorianamovil.model.DisclaimerMsgApps;
import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.relex.circleindicator.CircleIndicator;

public class BuyModulesFragment extends Fragment implements LoaderManager.LoaderCallbacks<PlanModuloPayload>,
ItemBuyPlans.Callback, ItemBuySuscription.Callback {

    /**
     * The three states are checked only at compile time (SOURCE retention), so updateViewState
     * callers must pass one of the constants below.
     */
    @IntDef({STATE_LOADING, STATE_ERROR, STATE_LOADED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FormState {}

    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_LOADED = 3;

    /**
     * initLoader and restartLoader both use this id, so a reload replaces the same loader instead
     * of adding a second one.
     */
    private final int LOADER_ID_MODULES = 921921;
    /**
     * Key of the extra in which the module picker's result carries the chosen plan id.
     */
    public static final String ARG_ID_PLAN_SELECTED = "ARG_ID_PLAN_SELECTED";

    /**
     * Matched in onActivityResult to recognise the result of the module picker started by
     * onViewDetail.
     */
    private final int REQUEST_SELECT_MODULE = 1812;
    /**
     * Taken from the last successful payload and false until then, so before any load onSelectPlan
     * uses the "tap_add_module" disclaimer.
     */
    private boolean userHasActivePlan;

    private FragmentBuyModuleBinding binding;

    private int viewState = STATE_LOADING;

    private Callback callback;

    private BuyPlansAdapter buyPlansAdapter;
    private BuySuscriptionsAdapter buySuscriptionsAdapter;

    public BuyModulesFragment() {

    }

    public static BuyModulesFragment newInstance() {
        Bundle args = new Bundle();

        BuyModulesFragment fragment = new BuyModulesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker is handled; a missing id defaults to 0, and ids of
        // zero or less are ignored.
        if(requestCode == REQUEST_SELECT_MODULE && resultCode == Activity.RESULT_OK){
            int idPlanModulo = data.getIntExtra(ARG_ID_PLAN_SELECTED, 0);
            if(idPlanModulo > 0){
                try{
                    // Reusing onSelectPlan gives a plan picked from the list the same disclaimer
                    // and purchase flow as one tapped in the carousel.
                    PlanModulo selectedPlan = ZenvenorApplication.newInstance().
                            getDatabaseHelper().
                            getPlanModuloDAO().
                            getPlanId(idPlanModulo);
                    onSelectPlan(selectedPlan);
                }catch (Exception e){
                    e.printStackTrace();
                    try {
                        Toast.makeText(getActivity(), "Hubo un error seleccionando el modulo",
                                Toast.LENGTH_SHORT).show();
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar belongs to the host, which is cast to HomeActivity, so this fragment only
        // works inside that activity.
        setupToolBar();
    }

    @Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_module, container, false);
		// Binding the fragment as presenter lets layout expressions call its public methods and
		// read the state set by updateViewState.
		binding.setPresenter(this);
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initLoader reuses an existing loader with this id after recreation and delivers its last
		// result again instead of loading from scratch.
		getLoaderManager().initLoader(LOADER_ID_MODULES, null, this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast makes a host that does not implement Callback fail at attach time rather
			// than at purchase time.
			callback = (Callback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Parent activity " + activity.getClass().getSimpleName() +
					" must implement " + RechargeFragment.Callback.class.getSimpleName());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach, so onSelectPlan does nothing while the fragment is detached.
		callback = null;
	}

	@Override
	public Loader<PlanModuloPayload> onCreateLoader(int id, Bundle args) {
		// Every new loader puts the layout in the loading state; this runs from onActivityCreated
		// or onReloadClicked, after the binding exists.
		updateViewState(STATE_LOADING);
		return new PlanModuloLoader(getActivity());
	}

	@Override
	public void onLoadFinished(Loader<PlanModuloPayload> loader, PlanModuloPayload data) {
		// A successful load counts as loaded even when both lists are empty; a carousel only gets
		// an adapter when its own list has items.
		if (data.isWasSuccessful()) {
			updateViewState(STATE_LOADED);
			if (!data.getPlanModuloList().isEmpty()) {
				// Pages are nested fragments, so the child fragment manager is used, and this
				// fragment is passed as the callback for taps on a page.
				buyPlansAdapter = new BuyPlansAdapter(getChildFragmentManager(),
						ZenvenorApplication.newInstance(),
						data.getPlanModuloList(), this);
				
				CircleIndicator indicator = binding.indicator;

				binding.viewpager.setAdapter(buyPlansAdapter);
				// The indicator is attached after the adapter is set so that it can count the
				// pages.
				indicator.setViewPager(binding.viewpager);
			}

            if (!data.getSuscriptionPlanList().isEmpty()) {
                buySuscriptionsAdapter = new BuySuscriptionsAdapter(getChildFragmentManager(),
                        ZenvenorApplication.newInstance(),
                        data.getSuscriptionPlanList(), this);

                CircleIndicator indicator = binding.indicatorSusc;

                binding.viewpagerSusc.setAdapter(buySuscriptionsAdapter);
                indicator.setViewPager(binding.viewpagerSusc);
            }
            // Read only on success, so a failed reload keeps the previous value.
            userHasActivePlan = data.getUserHasActivePlan();
		} else {
			updateViewState(STATE_ERROR);
		}
	}

	@Override
	public void onLoaderReset(Loader<PlanModuloPayload> loader) {
		// After a reset no data is shown, so the layout goes back to loading.
		updateViewState(STATE_LOADING);
	}

	/**
	 * If the view model has a "tap_add_module" disclaimer, the module list opens only from its
	 * positive button and the negative button does nothing; with no disclaimer it opens at once,
	 * with the module type as the ARG_TYPE_MODULE extra.
	 */
	public void onViewDetail(int moduleType) {
    DisclaimerMsgApps modal = ((BaseActivity) getActivity()).getViewModel().getDisclaimer("tap_add_module");
    if (modal != null) {
      ((BaseActivity) getActivity()).showDisclaimer(
        modal,
        (dialogInterface, i) -> {
          Intent intent = new Intent(getActivity(), DisplayModulesActivity.class);
          intent.putExtra("ARG_TYPE_MODULE", moduleType);
          // Started from the fragment so that the result comes back to this fragment's
          // onActivityResult.
          startActivityForResult(intent, REQUEST_SELECT_MODULE);
        },
        (dialogInterface, i) -> {

        }
      );
    } else {
      Intent intent = new Intent(getActivity(), DisplayModulesActivity.class);
      intent.putExtra("ARG_TYPE_MODULE", moduleType);
      startActivityForResult(intent, REQUEST_SELECT_MODULE);
    }

    }

	/**
	 * Ignored when no activity callback is attached. The disclaimer key depends on
	 * userHasActivePlan: "tap_purcharse_plan" when true, "tap_add_module" when false. In both
	 * cases the purchase goes to callback.buyModule on the positive button, or at once when there
	 * is no disclaimer.
	 */
	@Override
	public void onSelectPlan(PlanModulo selectedPlan) {
		if (callback != null) {
		  if(userHasActivePlan){
        DisclaimerMsgApps modal = ((BaseActivity) getActivity()).getViewModel().getDisclaimer("tap_purcharse_plan");
        if (modal != null) {
          ((BaseActivity) getActivity()).showDisclaimer(
            modal,
            (dialogInterface, i) -> {
              callback.buyModule(selectedPlan);
            },
            (dialogInterface, i) -> {

            }
          );
        } else {
          callback.buyModule(selectedPlan);
        }
      } else {
      DisclaimerMsgApps modal = ((BaseActivity) getActivity()).getViewModel().getDisclaimer("tap_add_module");
        if (modal != null) {
          ((BaseActivity) getActivity()).showDisclaimer(
            modal,
            (dialogInterface, i) -> {
              callback.buyModule(selectedPlan);
            },
            (dialogInterface, i) -> {

            }
          );
        } else {
          callback.buyModule(selectedPlan);
        }
      }
		}
	}

    /**
     * Uses the "tap_purcharse_plan_montly" disclaimer and passes no negative listener; the
     * subscription reaches buySuscription on the positive button, or at once without a disclaimer.
     */
    @Override
    public void onSelectSuscription(SuscriptionPlan plan) {
      DisclaimerMsgApps modal = ((BaseActivity) getActivity()).getViewModel().getDisclaimer("tap_purcharse_plan_montly");
      if (modal != null) {
        ((BaseActivity) getActivity()).showDisclaimer(
          modal,
          (dialogInterface, i) -> {
            callback.buySuscription(plan);
          },
          null
        );
      } else {
        callback.buySuscription(plan);
      }
    }

    /**
     * The state lives only in the binding, where the layout reads it.
     */
    private void updateViewState(@FormState int state) {
		binding.setState(state);
	}

	/**
	 * restartLoader drops the current loader and creates a new one, so onCreateLoader shows
	 * loading again before the fresh result arrives.
	 */
	public void onReloadClicked() {
		getLoaderManager().restartLoader(LOADER_ID_MODULES, null, this);
	}

    /**
     * Restyles the host's shared toolbar for this section: back arrow, logo hidden, module title
     * in red.
     */
    public void setupToolBar() {
        Toolbar toolbar = ((HomeActivity) getActivity()).binding.included.toolbar;
        ImageView toolbarImage = ((HomeActivity) getActivity()).binding.included.toolbarLogo;

        if(toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_red_24dp);
            toolbarImage.setVisibility(View.GONE);
            toolbar.setTitle(R.string.modules_title_fragment);
            toolbar.setTitleTextColor(getResources().getColor(R.color.zenvenor_red));
        }
    }

	/**
	 * Implemented by the host activity, which carries out a chosen plan purchase or subscription
	 * purchase.
	 */
	public interface Callback {
		void buyModule(PlanModulo selectedPlan);
        void buySuscription(SuscriptionPlan plan);
	}

}
