/*
 * Shows one subscription's details and lets the user open its terms or cancel it. The subscription
 * comes from the ARG_SUSCRIPTION argument and is bound along with the fragment as presenter.
 * onClickedCancel adds a CancelSuscriptionWorkFrag and a progress dialog under fixed tags in one
 * transaction, then hands the worker the subscription id. Opening the terms dialog can fail once
 * the state is saved, so a flag defers it to onResume.
 */
package com.zenvenor.sorianamovil.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.databinding.FragmentSuscriptionDetailBinding;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.TermsDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.CancelSuscriptionWorkFrag;
import com.zenvenor.sorianamovil.model.SuscriptionInfo;

public class SuscriptionDetailFragment extends Fragment{

    private static final String LOG_TAG = SuscriptionDetailFragment.class.getSimpleName();


    private FragmentSuscriptionDetailBinding binding;

    private static final int LOADER_ID_SUSCRIPTIONS = 214;

    private SuscriptionInfo suscription;

    public static SuscriptionDetailFragment newInstance() {
        return new SuscriptionDetailFragment();
    }

    //Constantes del fragment
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    private static final String FRAGMENT_TAG_SUCCESS_MESSAGE = "FRAGMENT_TAG_SUCCESS_MESSAGE";
    private static final String FRAGMENT_TAG_BUY_WORKER = "FRAGMENT_TAG_BUY_WORKER";
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_TERMS_DIALOG = "FRAGMENT_TAG_TERMS_DIALOG";
    private boolean showTermsDialog;

    public SuscriptionDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restyles the host's toolbar before any view exists; only the activity is needed here.
        setupToolBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suscription_detail, container, false);

        // Needs an ARG_SUSCRIPTION argument: without arguments, or without that key, this call or
        // the log line below throws NullPointerException.
        suscription = getNotification();

        Log.e(LOG_TAG, "******** onCreateView:" + suscription.getPlanName());

        // Gives the layout's binding expressions access to onClickedTermsAndConditions and
        // onClickedCancel.
        binding.setPresenter(this);

        binding.setSuscription(suscription);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before retrying, so a second failure sets it again in the catch rather than
        // leaving a stale request.
        if (showTermsDialog) {
            showTermsDialog = false;
            onClickedTermsAndConditions();
        }
    }

    public void setupToolBar(){
        Toolbar toolbar = (Toolbar) ((HomeActivity)getActivity()).binding.included.toolbar;
        ImageView toolbarLogo = ((HomeActivity)getActivity()).binding.included.toolbarLogo;
        if(toolbar != null){
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_red_24dp);
            toolbarLogo.setVisibility(View.GONE);
            toolbar.setTitle(R.string.suscriptions_detail_title_fragment);
            toolbar.setTitleTextColor(getResources().getColor(R.color.zenvenor_red));
        }
    }

    
    private SuscriptionInfo getNotification() {
        return getArguments().getParcelable("ARG_SUSCRIPTION");
    }


    /**
     * show() throws IllegalStateException once the fragment state has been saved. In that case the
     * request is recorded in showTermsDialog and the dialog is shown in onResume.
     */
    public void onClickedTermsAndConditions() {
        try {
            FragmentManager fragmentManager = getFragmentManager();
            // Terminos y condiciones
            TermsDialogFragment termsDialog = (TermsDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_TERMS_DIALOG);
            // A dialog already registered under the tag is reused instead of creating a
            // second one.
            termsDialog = termsDialog == null ? TermsDialogFragment.newInstance() : termsDialog;
            // An instance found by tag that is already added is not shown a second time.
            if (!termsDialog.isAdded()) {
                termsDialog.show(fragmentManager, FRAGMENT_TAG_TERMS_DIALOG);
            }
        } catch (IllegalStateException ex) {
            showTermsDialog = true;
        }
    }

    public void onClickedCancel() {
        Log.d(LOG_TAG, "Consume the cancel suscription");

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        //Recuperar el fragmento del worker
        CancelSuscriptionWorkFrag worker =
                (CancelSuscriptionWorkFrag) fragmentManager.findFragmentByTag("FRAGMENT_TAG_CANCEL_SUSCRIPTION");

        // A worker that survived under its tag is reused, so a repeated tap does not add a second
        // worker.
        if(worker == null){
            worker = CancelSuscriptionWorkFrag.newInstance();
            fragmentTransaction.add(worker, "FRAGMENT_TAG_CANCEL_SUSCRIPTION");
        }

        ProgressDialogFragment dialog =
                (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        // DialogFragment.show with a transaction adds the dialog and commits that transaction, so
        // the worker added above is committed with it. When the dialog already exists, the
        // transaction is committed explicitly instead. Either way it is committed exactly once.
        if(dialog == null){
            dialog = ProgressDialogFragment.newInstance(getString(R.string.susc_cancel_dialog));
            dialog.show(fragmentTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
        }
        else {
            fragmentTransaction.commit();
        }

        // Runs on every tap, even when the worker and the dialog were already present, passing the
        // id from getIdOpenPaySuscription.
        worker.requestRechargePlan(suscription.getIdOpenPaySuscription());

    }

    private void closeProgressDialog(){
        // Looks up the dialog by the same tag onClickedCancel uses; nothing happens if none is
        // registered.
        FragmentManager fragmentManager = getFragmentManager();
        ProgressDialogFragment dialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if(dialog != null)
            dialog.dismiss();
    }

}
