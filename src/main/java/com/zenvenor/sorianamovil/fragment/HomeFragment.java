/*
 * Home dashboard: the four section buttons slide in from the screen edges, and section choices are
 * passed to HomeActivity.changeFragment. Connectivity is checked on every resume, with one shared
 * no-internet alert at a time. The module purchase section opens only after an async permission
 * check, shown with a progress dialog and cleared on each outcome. When the activity is created, a
 * loader asks for the subscription status and shows a congratulation dialog if that query
 * succeeded.
 */
package com.zenvenor.sorianamovil.fragment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.databinding.FragmentHomeLayoutBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.loader.ConsultaSubscrionLoader;
import com.zenvenor.sorianamovil.loader.payload.ConsultaSubscripcionLoaderPayload;
import com.zenvenor.sorianamovil.task.CheckPermissionPaymentTask;
import com.zenvenor.sorianamovil.util.DeviceUtils;

public class HomeFragment extends Fragment implements MessageDialogFragment.Callback, CheckPermissionPaymentTask.Callback,
        LoaderManager.LoaderCallbacks<ConsultaSubscripcionLoaderPayload>{

    private FragmentHomeLayoutBinding binding;
    private static final int LOADER_ID_NOTIFICATIONS = 213;
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";

    public static HomeFragment newinstance() {
        return new HomeFragment();
    }

    private String LOG_TAG = "HomeFragment";

    public HomeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_layout, container, false);
        binding.setPresenter(this);

      // The screen width in pixels is the start offset, so each button starts just outside the
      // screen.
      DisplayMetrics metrics = new DisplayMetrics();
      getActivity().getWindowManager()
        .getDefaultDisplay()
        .getMetrics(metrics);

      // Balance and module buttons come from the right (for example a 1080 px wide screen starts
      // them at +1080 px), recharge and notifications from the left at -1080 px. Each moves to its
      // place in 800 ms, and fillAfter keeps it there.
      TranslateAnimation animationToRight = new TranslateAnimation(metrics.widthPixels, 0, 0, 0);
      animationToRight.setDuration(800);
      animationToRight.setFillAfter(true);

      TranslateAnimation animationFromLeft = new TranslateAnimation(-1 * metrics.widthPixels, 0, 0, 0);
      animationFromLeft.setDuration(800);
      animationFromLeft.setFillAfter(true);

      binding.balanceBtn.startAnimation(animationToRight);
      binding.moduleBtn.startAnimation(animationToRight);

      binding.rechargeBtn.startAnimation(animationFromLeft);
      binding.notificationsBtn.startAnimation(animationFromLeft);

      return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so coming back to the app while offline shows the alert again.
        validateConnectionAvailable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing and resetting the shared flag here lets the next resume show a fresh alert;
        // otherwise the flag would stay true and the check would be skipped.
        if(alertNotInternet != null){
            alertNotInternet.dismiss();
            alertNotInternet = null;
            alertNotInternetOpen = false;
        }
    }

    /**
     * The host must be HomeActivity; the id tells it which section is shown.
     */
    public void sectionClicked(Fragment fragment, int idModuleView){
      ((HomeActivity) getActivity()).changeFragment(fragment, idModuleView);
    }

    /**
     * Static, so it is shared by every HomeFragment instance and at most one no-internet alert is
     * open at a time. The dialog is not cancelable, so only its OK button or onPause clears the flag.
     */
    private static boolean alertNotInternetOpen = false;

    private AlertDialog alertNotInternet;

    private void validateConnectionAvailable(){
        if(!DeviceUtils.isInternetConnectionAvailable(getContext()) && !alertNotInternetOpen){
            // The flag is set before the dialog is built, so repeated calls while it is showing do
            // not stack alerts.
            alertNotInternetOpen = true;
            alertNotInternet = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.alert_not_internet_title)
                    .setMessage(R.string.alert_not_internet_message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            alertNotInternetOpen = false;
                            alertNotInternet = null;
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    private CheckPermissionPaymentTask checkPermissionPaymentTask;

    /**
     * Skipped while the no-internet alert is open or while a check runs; each answer clears the
     * task, so the button works again after going back to this section.
     */
    public void validatePermissionsForPayment(){
        // Checked first so that being offline opens the alert, and the flag then blocks the task
        // in this same call.
        validateConnectionAvailable();
        if(!alertNotInternetOpen && checkPermissionPaymentTask == null){
            openProgressDialog();
            checkPermissionPaymentTask = new CheckPermissionPaymentTask(getContext(), this);
            // THREAD_POOL_EXECUTOR lets the check run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            checkPermissionPaymentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onCheckPermissionPaymentSuccess() {
        checkPermissionPaymentTask = null;
        closeProgressDialog();
        // Permission granted: opens the module purchase section with section id 3.
        sectionClicked(BuyModulesFragment.newInstance(), 3);
    }

    @Override
    public void onCheckPermissionPaymentError(final String message) {
        // Each outcome clears the task so the button works again; the alert is posted to the main
        // looper so it is built on the UI thread whatever thread calls back, and it shows the
        // given message as is.
        checkPermissionPaymentTask = null;
        closeProgressDialog();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.alert_not_internet_title)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });
    }

    @Override
    public void onCheckPermissionPaymentNetworkError() {
        // Unlike the error case, a network failure shows a fixed message from resources.
        checkPermissionPaymentTask = null;
        closeProgressDialog();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.alert_not_internet_title)
                        .setMessage(R.string.request_permission_payment_modules_dialog_message_error)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });
    }

    private void openProgressDialog(){
        // The tag lookup keeps a second tap from opening a second progress dialog.
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getFragmentManager()
                .findFragmentByTag(LOG_TAG + "ProgressDialog");
        if(progressDialogFragment == null) {
            ProgressDialogFragment.newInstance(getString(R.string.request_permission_payment_modules)).
                    show(getFragmentManager(), LOG_TAG + "ProgressDialog");
        }
    }

    private void closeProgressDialog(){
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getFragmentManager()
                .findFragmentByTag(LOG_TAG + "ProgressDialog");
        if(progressDialogFragment != null){
            // Allowing state loss lets the dialog close even when the check ends after the
            // activity saved its state, for example while paused.
            progressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadNotifications();
    }

    private void loadNotifications(){
        // restartLoader drops any earlier result and forceLoad starts loading at once, so the
        // status is queried afresh each time.
        getLoaderManager().restartLoader(LOADER_ID_NOTIFICATIONS, null, this).forceLoad();
    }

    @Override
    public void onCancelled() {

    }

    @NonNull
    @Override
    public Loader<ConsultaSubscripcionLoaderPayload> onCreateLoader(int id, @Nullable Bundle args) {
        return new ConsultaSubscrionLoader(getActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ConsultaSubscripcionLoaderPayload> loader, ConsultaSubscripcionLoaderPayload payload) {
        // Results that arrive while the fragment is not added, or for another loader id, are
        // ignored.
        if(isAdded() && loader.getId() == LOADER_ID_NOTIFICATIONS) {
            Log.i(LOG_TAG, "******* onLoadFinished");

            // The dialog shows only when the request worked and the subscription query itself
            // reports success; its text comes from the payload.
            if(payload.wasSuccessful() && payload.getDashboardInformation().getConsultaSubscripcion().isSuccess()){
                Log.i(LOG_TAG, "******* mostrar alerta");
                FragmentManager fragmentManager = getParentFragmentManager();
                MessageDialogFragment messageDialogFragment = (MessageDialogFragment) fragmentManager
                        .findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
                // The tag lookup in the parent fragment manager stops a repeated result from
                // opening a second dialog.
                if(messageDialogFragment == null){
                    messageDialogFragment = MessageDialogFragment.newInstance("\u00a1FELICIDADES!",
                            payload.getDashboardInformation().getConsultaSubscripcion().getMessage());
                    messageDialogFragment.setCallback(this);
                    messageDialogFragment.show(getParentFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<ConsultaSubscripcionLoaderPayload> loader) {
        Log.i(LOG_TAG, "******* onLoaderReset");
    }

}
