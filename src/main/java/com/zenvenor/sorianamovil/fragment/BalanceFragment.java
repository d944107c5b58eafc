/*
 * Shows the dashboard: DashboardLoader produces a DashboardLoaderPayload, and the result sets the
 * working recycler's state and its DashboardAdapter. onAttach requires the host to implement
 * Callback. onActivityCreated sets the texts and swipe refresh and starts the loader. A swipe, or
 * an OK result from recharge or loyalty card registration, restarts the same loader id, which runs
 * onCreateLoader again to disable refresh and show loading. Adapter callbacks open activities for
 * a result or forward to the host, and swipe refresh is allowed only while the list's first child
 * is not scrolled above the top.
 */
package com.zenvenor.sorianamovil.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.PayPersonalCreditActivity;
import com.zenvenor.sorianamovil.activity.RechargeActivity;
import com.zenvenor.sorianamovil.activity.RegisterLoyaltyCardActivity;
import com.zenvenor.sorianamovil.adapter.DashboardAdapter;
import com.zenvenor.sorianamovil.databinding.FragmentBalanceBinding;
import com.zenvenor.sorianamovil.loader.DashboardLoader;
import com.zenvenor.sorianamovil.loader.payload.DashboardInformation;
import com.zenvenor.sorianamovil.loader.payload.DashboardLoaderPayload;

public class BalanceFragment extends Fragment implements  DashboardAdapter.AdapterCallback, LoaderManager.LoaderCallbacks<DashboardLoaderPayload>, SwipeRefreshLayout.OnRefreshListener {
    private final static String LOG_TAG = "BalanceFragment";

    // Request Codes
    private static final int REQUEST_RECHARGE = 124;
    /**
     * Only 123 and 124 have branches in onActivityResult; 125 falls through to super, so returning
     * from paying personal credit does not reload.
     */
    private static final int REQUEST_REGISTER_LOYALTY_CARD = 123;
    private static final int REQUEST_PAY_PERSONAL_CREDIT = 125;
    // Loaders
    private static final int LOADER_ID_DASHBOARD_INFO = 341;


    // Data Binding
    private FragmentBalanceBinding binding;
    // Callback Definition
    private Callback callback;
    //Adapter
    private DashboardAdapter dashboardAdapter;
    // Binding whose recycler already has the refresh scroll listener
    private FragmentBalanceBinding scrollListenerBinding;

    /**
     * Implemented by the host activity; onAttach enforces this.
     */
    public interface Callback {
        void onRechargeWithLoyaltyCard();
    }


    public static BalanceFragment newInstance() {
        return new BalanceFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupToolBar casts the activity to HomeActivity, and any exception it throws (another
        // host type, missing toolbar views) is printed and ignored, so creation goes on.
        // getActivity is set here because onAttach has already run.
        try {
            setupToolBar();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation inflates a new binding; attachToParent is false because the
        // fragment's container adds the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that lacks Callback fails here with a ClassCastException that names the host
            // class.
            callback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling context: " + context.getClass().getSimpleName()
                    +" must implement " + Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Configure Working Recycler
        binding.workingRecyclerDashboard.setEmptyTexts(
                getString(R.string.dashboard_empty_title),
                getString(R.string.dashboard_empty_message)
        );
        // Error texts are given alongside the empty texts so the working recycler can show either
        // set.
        binding.workingRecyclerDashboard.setErrorTexts(
                getString(R.string.dashboard_error_title),
                getString(R.string.dashboard_error_message)
        );

        // Enable Refresh Layout
        binding.layoutRefresh.setNestedScrollingEnabled(true);
        // Swipes call onRefresh. initLoader below reuses an existing loader with this id and
        // delivers its last result; onCreateLoader runs only if none exists.
        binding.layoutRefresh.setOnRefreshListener(this);

        // Request Data
        getLoaderManager().initLoader(LOADER_ID_DASHBOARD_INFO, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onRechargeWithLoyaltyCard does nothing after the fragment leaves its
        // host.
        callback = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from loyalty card registration or recharge reloads the dashboard; every
        // other result goes to super.
        if (requestCode == REQUEST_REGISTER_LOYALTY_CARD && resultCode == Activity.RESULT_OK) {
            // Restart Loader
            getLoaderManager().restartLoader(LOADER_ID_DASHBOARD_INFO, null, this);

        } else if (requestCode == REQUEST_RECHARGE && resultCode == Activity.RESULT_OK) {
            // Restart Loader
            getLoaderManager().restartLoader(LOADER_ID_DASHBOARD_INFO, null, this);

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @NonNull
    @Override
    public Loader<DashboardLoaderPayload> onCreateLoader(int id, Bundle args) {
        // Disable SwipeRefreshLayout
        binding.layoutRefresh.setRefreshing(false);
        // Refresh stays disabled while loading, so a second swipe cannot restart the load;
        // onLoadFinished enables it again only when dashboard information arrives.
        binding.layoutRefresh.setEnabled(false);
        // Update Recycler State to loading
        binding.workingRecyclerDashboard.updateRecyclerState(1);
        // Create Loader
        return new DashboardLoader(getContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<DashboardLoaderPayload> loader, DashboardLoaderPayload payload) {
        // Guard against fragment not added to activity
        if (!isAdded()) return;

        // Handle Loader Finished
        if (loader.getId() == LOADER_ID_DASHBOARD_INFO) {
            // Verify if payload was successful
            if (payload.wasSuccessful()) {
                // Extract Dashboard Information
                DashboardInformation dashboardInformation = payload.getDashboardInformation();
                // A successful load with no information shows state 3 and builds no adapter.
                if(dashboardInformation == null) {
                    // No dashboard information available
                    binding.workingRecyclerDashboard.updateRecyclerState(3);
                } else {
                    // Configure Adapter
                    dashboardAdapter = new DashboardAdapter(getContext(), dashboardInformation);
                    // The adapter calls back into onRegisterLoyaltyCard, goToPayPersonalCredit,
                    // onRecharge and onRechargeWithLoyaltyCard below.
                    dashboardAdapter.setAdapterCallback(this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

                    // Assign Adapter
                    binding.workingRecyclerDashboard.setAdapter(dashboardAdapter, linearLayoutManager);
                    // Enable Refresh
                    binding.layoutRefresh.setEnabled(true);

                    // Enable Refresh Layout
                    if (scrollListenerBinding != binding) {
                        // binding is replaced each time the view is recreated, so this guard adds
                        // one scroll listener per binding; without it, every reload would stack
                        // another listener on the same recycler.
                        scrollListenerBinding = binding;
                        binding.workingRecyclerDashboard.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // Calculate top of 1st child
                                int topOfFirstChild = 0;
                                // With no children, top stays 0 and refresh is enabled. Example:
                                // after a scroll the first child's top is -40, so refresh is
                                // disabled and a downward swipe scrolls the list instead.
                                if(recyclerView != null && recyclerView.getChildCount() != 0) {
                                    topOfFirstChild = recyclerView.getChildAt(0).getTop();
                                }
                                // Enable layoutRefresh according to first child's top value
                                binding.layoutRefresh.setEnabled(topOfFirstChild >= 0);
                            }

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
                        });
                    }

                    // Show Content
                    binding.workingRecyclerDashboard.updateRecyclerState(4);
                }
            } else {
                // Show Error
                binding.workingRecyclerDashboard.updateRecyclerState(2);
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<DashboardLoaderPayload> loader) {
        // The loader's data is no longer valid, so the recycler goes back to state 1.
        binding.workingRecyclerDashboard.updateRecyclerState(1);
    }

    @Override
    public void onRegisterLoyaltyCard() {
        Intent intent = new Intent(getContext(), RegisterLoyaltyCardActivity.class);
        // Returns through onActivityResult with code 123 and reloads on RESULT_OK.
        startActivityForResult(intent, REQUEST_REGISTER_LOYALTY_CARD);
    }

    @Override
    public void goToPayPersonalCredit() {
        Log.d(LOG_TAG,"****** goToPayPersonalCredit: ");
        Intent intent = new Intent(getContext(), PayPersonalCreditActivity.class);
        // Request code 125 has no branch in onActivityResult, so its result goes to super.
        startActivityForResult(intent, REQUEST_PAY_PERSONAL_CREDIT);
    }

    @Override
    public void onRecharge() {
        Intent intent = new Intent(getContext(), RechargeActivity.class);
        // Returns with code 124 and reloads on RESULT_OK.
        startActivityForResult(intent, REQUEST_RECHARGE);
    }

    @Override
    public void onRechargeWithLoyaltyCard() {
        // callback is null after onDetach, and in that case the request is dropped.
        if(callback != null) {
            callback.onRechargeWithLoyaltyCard();
        }
    }

    @Override
    public void onRefresh() {
        // restartLoader drops the current loader and calls onCreateLoader again, which stops the
        // refresh spinner and shows loading.
        getLoaderManager().restartLoader(LOADER_ID_DASHBOARD_INFO, null, this);
    }

    public void setupToolBar() throws Exception {
        // Throws ClassCastException when the host is not a HomeActivity; onCreate catches it.
        Toolbar toolbar = ((HomeActivity)getActivity()).binding.included.toolbar;
        ImageView iconHeader = ((HomeActivity)getActivity()).binding.included.toolbarLogo;
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_red_24dp);
            iconHeader.setVisibility(View.GONE);
            toolbar.setTitle(R.string.balance_title_fragment);
            toolbar.setTitleTextColor(getResources().getColor(R.color.zenvenor_red));
        }
    }
}
