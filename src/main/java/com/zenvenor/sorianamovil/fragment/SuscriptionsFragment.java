/*
 * Downloads the user's subscriptions with a loader and shows them in a WorkingRecyclerView driven
 * by numbered states. The flow matches NotificationsFragment: onActivityCreated restarts the
 * loader and registers the reload listener, onCreateLoader and onLoaderReset set state 1, and
 * onLoadFinished picks the list state or the empty state. setupToolBar, called from onCreate,
 * restyles HomeActivity's shared toolbar.
 */
package com.zenvenor.sorianamovil.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.adapter.SuscriptionsAdapter;
import com.zenvenor.sorianamovil.databinding.FragmentSuscriptionsBinding;
import com.zenvenor.sorianamovil.loader.SuscriptionsLoader;
import com.zenvenor.sorianamovil.loader.payload.SuscriptionDownloadPayload;
import com.zenvenor.sorianamovil.model.SuscriptionInfo;
import com.zenvenor.sorianamovil.view.WorkingRecyclerView;

import java.util.ArrayList;

public class SuscriptionsFragment extends Fragment implements LoaderManager.LoaderCallbacks<SuscriptionDownloadPayload>, WorkingRecyclerView.RecyclerCallback {

    private static final String LOG_TAG = SuscriptionsFragment.class.getSimpleName();

    /**
     * Loader id checked in onLoadFinished; SuscriptionDetailFragment declares the same value.
     */
    private static final int LOADER_ID_SUSCRIPTIONS = 214;

    private FragmentSuscriptionsBinding binding;


    public static SuscriptionsFragment newInstance() {
        return new SuscriptionsFragment();
    }

    public SuscriptionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is already set in onCreate, so the host toolbar can be styled before the
        // view exists.
        setupToolBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suscriptions, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the binding created in onCreateView, so it runs here rather than in onCreate.
        loadNotifications();
        binding.suscriptionsWorkingRecycler.setCallbackListener(this);
    }


    private void loadNotifications(){
        // restartLoader discards any loader under this id and builds a new one through
        // onCreateLoader; forceLoad starts it immediately, so every reload tap fetches again.
        Loader loader = getLoaderManager().restartLoader(LOADER_ID_SUSCRIPTIONS, null, this);
        loader.forceLoad();
    }


    @Override
    public Loader<SuscriptionDownloadPayload> onCreateLoader(int id, Bundle args) {
        binding.suscriptionsWorkingRecycler.updateRecyclerState(1);
        return new SuscriptionsLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<SuscriptionDownloadPayload> loader, SuscriptionDownloadPayload data) {
        // Drops results that arrive after removal, since getContext and getString below need an
        // attached fragment.
        if(!isAdded()) return;

        int id = loader.getId();

        if (id == LOADER_ID_SUSCRIPTIONS) {
            if (data.wasSuccessful()) {
                ArrayList<SuscriptionInfo> suscriptions = data.getNotifications();

                // A null list and an empty list both get the empty texts and state 3; any
                // subscriptions get a fresh adapter and state 4.
                if (suscriptions != null && !suscriptions.isEmpty()) {
                    SuscriptionsAdapter adapter = new SuscriptionsAdapter(getContext(), suscriptions);
                    binding.suscriptionsWorkingRecycler.setAdapter(adapter, new LinearLayoutManager(getContext()));
                    binding.suscriptionsWorkingRecycler.updateRecyclerState(4);
                } else {
                    binding.suscriptionsWorkingRecycler.setEmptyTexts(getString(R.string.default_error_title), getString(R.string.empty_suscriptions));
                    binding.suscriptionsWorkingRecycler.updateRecyclerState(3);
                }
            } else {
                // Unlike NotificationsFragment, a failed download goes to state 3, the state also
                // used for an empty list, and the empty texts are not set first.
                binding.suscriptionsWorkingRecycler.updateRecyclerState(3);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<SuscriptionDownloadPayload> loader) {
        binding.suscriptionsWorkingRecycler.updateRecyclerState(1);
    }

    @Override
    public void onReloadClicked() {
        loadNotifications();
    }


    public void setupToolBar(){
        // Casts the host to HomeActivity, so any other host throws ClassCastException; only the
        // toolbar, not the logo, is null-checked.
        Toolbar toolbar = (Toolbar) ((HomeActivity)getActivity()).binding.included.toolbar;
        ImageView toolbarLogo = ((HomeActivity)getActivity()).binding.included.toolbarLogo;
        if(toolbar != null){
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_red_24dp);
            toolbarLogo.setVisibility(View.GONE);
            toolbar.setTitle(R.string.suscriptions_title_fragment);
            toolbar.setTitleTextColor(getResources().getColor(R.color.zenvenor_red));
        }
    }
}
