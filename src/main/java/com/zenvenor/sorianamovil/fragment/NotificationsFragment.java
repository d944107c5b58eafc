/*
 * Downloads the notification list with a loader and shows it in a WorkingRecyclerView that
 * switches among numbered states. onActivityCreated starts the load and registers the fragment as
 * the view's reload listener. onCreateLoader, onLoadFinished and onLoaderReset then drive the
 * view's state, and onReloadClicked starts the whole load again. setupToolBar runs from onCreate
 * and restyles the host HomeActivity's shared toolbar.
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
import com.zenvenor.sorianamovil.adapter.NotificationsAdapter;
import com.zenvenor.sorianamovil.databinding.FragmentNotificationsBinding;
import com.zenvenor.sorianamovil.loader.NotificationsLoader;
import com.zenvenor.sorianamovil.loader.payload.NotificationDownloadPayload;
import com.zenvenor.sorianamovil.model.Notification;
import com.zenvenor.sorianamovil.view.WorkingRecyclerView;

import java.util.ArrayList;

public class NotificationsFragment extends Fragment implements LoaderManager.LoaderCallbacks<NotificationDownloadPayload>, WorkingRecyclerView.RecyclerCallback {

    private static final String LOG_TAG = NotificationsFragment.class.getSimpleName();

    /**
     * Loader id; onLoadFinished ignores results from a loader with any other id.
     */
    private static final int LOADER_ID_NOTIFICATIONS = 213;

    private FragmentNotificationsBinding binding;


    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    public NotificationsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the view exists because it touches only the activity's toolbar; getActivity
        // is already set here because onCreate follows attachment.
        setupToolBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding exists only after onCreateView, so loading and listener registration start
        // here rather than in onCreate.
        loadNotifications();
        binding.notificationsWorkingRecycler.setCallbackListener(this);
    }


    private void loadNotifications(){
        // restartLoader drops any loader already registered under this id and calls onCreateLoader
        // for a fresh one, so each reload starts from scratch; forceLoad then starts it right
        // away.
        Loader loader = getLoaderManager().restartLoader(LOADER_ID_NOTIFICATIONS, null, this);
        loader.forceLoad();
    }

    @Override
    public Loader<NotificationDownloadPayload> onCreateLoader(int id, Bundle args) {
        // State 1 is set whenever a new loader is created, and again when a loader is reset.
        binding.notificationsWorkingRecycler.updateRecyclerState(1);
        return new NotificationsLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<NotificationDownloadPayload> loader, NotificationDownloadPayload data) {
        // A result that arrives after the fragment has been removed is dropped, since getContext
        // and getString below need an attached fragment.
        if(!isAdded())return;
        int id = loader.getId();

        if (id == LOADER_ID_NOTIFICATIONS) {
            if (data.wasSuccessful()) {
                ArrayList<Notification> notifies = data.getNotifications();

                // A null list and an empty list are handled alike: both lead to the empty texts
                // and state 3. Any notifications get a fresh adapter and state 4.
                if (notifies != null && !notifies.isEmpty()) {
                    NotificationsAdapter adapter = new NotificationsAdapter(getContext(), notifies);
                    binding.notificationsWorkingRecycler.setAdapter(adapter, new LinearLayoutManager(getContext()));
                    binding.notificationsWorkingRecycler.updateRecyclerState(4);
                } else {
                    binding.notificationsWorkingRecycler.setEmptyTexts(getString(R.string.default_error_title), getString(R.string.empty_notifications));
                    binding.notificationsWorkingRecycler.updateRecyclerState(3);
                }
            } else {
                // A failed download gets state 2, kept apart from the empty case.
                binding.notificationsWorkingRecycler.updateRecyclerState(2);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<NotificationDownloadPayload> loader) {
        binding.notificationsWorkingRecycler.updateRecyclerState(1);
    }

    @Override
    public void onReloadClicked() {
        loadNotifications();
    }
    public void setupToolBar(){
        // Casts the host to HomeActivity, so hosting this fragment in any other activity throws
        // ClassCastException; only the toolbar is null-checked, not the logo.
        Toolbar toolbar = (Toolbar) ((HomeActivity)getActivity()).binding.included.toolbar;
        ImageView toolbarLogo = ((HomeActivity)getActivity()).binding.included.toolbarLogo;
        if(toolbar != null){
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_red_24dp);
            toolbarLogo.setVisibility(View.GONE);
            toolbar.setTitle(R.string.notifications_title_fragment);
            toolbar.setTitleTextColor(getResources().getColor(R.color.zenvenor_red));
        }
    }
}
