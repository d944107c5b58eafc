/*
 * Hosts the signed-in home screen: a navigation drawer whose header shows the stored user's name,
 * phone, account type, app version and profile picture, plus a content area (content_home) whose
 * fragment is swapped by section. Drawer taps go through onNavigationItemSelected to setSection,
 * which builds the fragment and hands it to setUpFragment. Fragments can also call changeFragment
 * or gotoHome directly, and actualSection records the current section across both paths and across
 * recreation. Changing the profile picture runs a chain of permission requests, then camera or
 * gallery, then a 1:1 crop, with uriOriginalImage and uriCroppedImage carried between the steps.
 * The callback interfaces let fragments and background tasks report back here, where results close
 * the shared progress dialog and show dialogs, toasts or new activities.
 */
package com.zenvenor.sorianamovil.activity;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.ZenvenorApplication;
import com.zenvenor.sorianamovil.databinding.ActivityHomeBinding;
import com.zenvenor.sorianamovil.fragment.BalanceFragment;
import com.zenvenor.sorianamovil.fragment.BuyModulesFragment;
import com.zenvenor.sorianamovil.fragment.ChangePasswordFragment;
import com.zenvenor.sorianamovil.fragment.HomeFragment;
import com.zenvenor.sorianamovil.fragment.NotificationsFragment;
import com.zenvenor.sorianamovil.fragment.RechargeFragment;
import com.zenvenor.sorianamovil.fragment.SuscriptionsFragment;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.PendingPaymentConfirmationDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.PrivacyPolicyDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.SuccessfulRechargeDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.TermsDialogFragment;
import com.zenvenor.sorianamovil.gcm.RegisterGCMService;
import com.zenvenor.sorianamovil.gcm.UnRegisterGCMService;
import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.picasso.BlurTransformation;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;
import com.zenvenor.sorianamovil.task.CancelSuscriptionTask;
import com.zenvenor.sorianamovil.task.ChangePasswordTask;
import com.zenvenor.sorianamovil.task.DoConfirmTask;
import com.zenvenor.sorianamovil.task.DoReverseTask;
import com.zenvenor.sorianamovil.util.BuildVersionUtils;
import com.zenvenor.sorianamovil.util.CommonIntents;
import com.zenvenor.sorianamovil.util.PermissionsUtil;
import com.zenvenor.sorianamovil.util.UserProfilePreferences;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, BalanceFragment.Callback, RechargeFragment.Callback
        ,View.OnClickListener, BuyModulesFragment.Callback, CancelSuscriptionTask.TaskCallback, ChangePasswordTask.Callback,
        DoConfirmTask.TaskCallback, DoReverseTask.TaskCallback, SuccessfulRechargeDialogFragment.Callback{

    private static final String LOG_TAG = "HomeActivity";

    /**
     * Keys of the saved-instance bundle: onSaveInstanceState writes them and onCreate reads them
     * back on recreation.
     */
    private static final String STATE_ACTUAL_SECTION = "STATE_ACTUAL_SECTION";
    private static final String STATE_ORIGINAL_IMAGE = "STATE_ORIGINAL_IMAGE";
    private static final String STATE_CROPPED_IMAGE = "STATE_CROPPED_IMAGE";
    private static final String FRAGMENT_TAG_SUCCESS_MESSAGE = "FRAGMENT_TAG_SUCCESS_MESSAGE";
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    /**
     * These tags let the terms, privacy and pending-payment dialogs be found again, so a repeated
     * tap or call does not show a second copy.
     */
    private static final String FRAG_TAG_DIALOG_TERMS = "FRAG_TAG_DIALOG_TERMS";
    private static final String FRAG_TAG_DIALOG_PRIVACY_POLICY = "FRAG_TAG_DIALOG_PRIVACY_POLICY";
    private static final String FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG = "FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG";
    /**
     * Public tags, so code outside this class can show or find fragments under the same names;
     * closeProgressDialog finds the progress dialog by FRAGMENT_TAG_PROGRESS_DIALOG.
     */
    public static final String FRAGMENT_TAG_CANCEL_SUSCRIPTION = "FRAGMENT_TAG_CANCEL_SUSCRIPTION";
    public static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    /**
     * Shared by the pending-payment success dialog and the pending-payment error dialog.
     */
    private static final String FRAGMENT_TAG_PENDING_PAYMENT_RESULT = "FRAGMENT_TAG_PENDING_PAYMENT_RESULT";
    public static final String FRAGMENT_TAG_PASSWORD_CHANGE_WORKER = "FRAGMENT_TAG_PASSWORD_CHANGE_WORKER";

    /**
     * Boolean intent extra; when it is true, a fresh start opens the notifications section instead
     * of home.
     */
    public static final String EXTRA_OPEN_NOTIFICATIONS = "EXTRA_OPEN_NOTIFICATIONS";

    private ImageView mgvBlurredProfile;
    private CircleImageView profileImageButton;
    /**
     * Passed to BlurTransformation when setProfileImage draws the blurred header background.
     */
    private static final int BLUR_PROFILE_IMAGE = 80;

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell camera and
     * gallery results apart from UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_CODE_IMAGE_CAMERA = 1000;
    private static final int REQUEST_CODE_IMAGE_GALLERY = 1001;
    private static final int IMAGE_PICK_FROM_CAMERA = 0;

    /**
     * Either the MediaStore row inserted for the camera shot or the URI the gallery returned; the
     * crop step reads from it.
     */
    private Uri uriOriginalImage;
    /**
     * MediaStore row that UCrop writes the cropped picture into; it is deleted again if the crop
     * is cancelled.
     */
    private Uri uriCroppedImage;

    /**
     * Codes that onRequestPermissionsResult uses to resume whichever action asked for the
     * permission.
     */
    private static final int PERMISSION_REQUEST_WRITE_STORAGE = 112;
    private static final int PERMISSION_REQUEST_CAMERA = 113;
    private static final int PERMISSION_REQUEST_CALL = 114;

    /**
     * Menu item id of the section on screen; setSection uses it to skip rebuilding the same
     * section, and it is saved across recreation.
     */
    private int actualSection;

    public ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The toolbar becomes the action bar; its title is hidden because the toolbar logo is
        // shown in its place.
        setSupportActionBar(binding.included.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The toggle links the drawer to the toolbar's navigation button, and syncState sets its
        // indicator. Afterwards the icon is replaced with the red menu drawable, which the click
        // handler and onBackPressed compare against.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.included.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        binding.included.toolbar.setNavigationIcon(R.drawable.ic_menu_red_24dp);

        binding.navView.setNavigationItemSelectedListener(this);

        final Toolbar bar = binding.included.toolbar;
        final ImageView logo = binding.included.toolbarLogo;
        // Replacing the navigation click handler means the toggle no longer opens the drawer on
        // its own; this handler decides what a tap does.
        bar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Menu icon opens the drawer; any other icon acts as "back to home"
            Drawable.ConstantState state= bar.getNavigationIcon().getConstantState();
            Drawable.ConstantState date=getResources().getDrawable(R.drawable.ic_menu_red_24dp).getConstantState();

            // Drawables loaded from the same resource share a ConstantState, so equal states mean
            // the red menu icon is the one showing.
            if(state.equals(date)){

                binding.drawerLayout.openDrawer(GravityCompat.START);
            }else{
                // Restoring the logo, an empty title and the menu icon before gotoHome gives the
                // toolbar its top-level look again, so the next tap opens the drawer.
                logo.setVisibility(View.VISIBLE);

                bar.setTitle(null);
                bar.setNavigationIcon(R.drawable.ic_menu_red_24dp);
                gotoHome();
            }

        }
        });



        // The drawer header is header view 0; its text fields are filled once here from the stored
        // session.
        View headerView = binding.navView.getHeaderView(0);
        TextView txtUserName = (TextView) headerView.findViewById(R.id.txt_user_name);
        TextView txtUserPhone = (TextView) headerView.findViewById(R.id.txt_user_phone);
        TextView txtUserPlan = (TextView) headerView.findViewById(R.id.txt_user_plan_name);
        TextView txtUserPlanValitidy = (TextView) headerView.findViewById(R.id.txt_user_plan_expiration);
        TextView txtVersion = (TextView) headerView.findViewById(R.id.text_version_name);

        CurrentSessionHelper accessCurrentSession = CurrentSessionHelper.getInstance(this);
        UserInfo userInfo = accessCurrentSession.getUserInformation();
        txtUserName.setText(userInfo.getUserName() + " " + userInfo.getUserLastName());
        txtUserPhone.setText(userInfo.getTelephone());
        txtUserPlan.setText(userInfo.getAccountType());
        // The validity line shows a fixed string resource, not a value read from userInfo.
        txtUserPlanValitidy.setText(getString(R.string.validity_tag_home));

        mgvBlurredProfile = (ImageView) headerView.findViewById(R.id.mgv_blur_profile);
        profileImageButton = (CircleImageView) headerView.findViewById(R.id.nav_profile_image_view);
        profileImageButton.setOnClickListener(this);

        // If the package lookup fails, the version text is simply left unset.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            txtVersion.setText("V." + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A picture cropped earlier is stored as a URI in preferences and shown again on each
        // creation.
        ZenvenorPreferenceSingleton preferences = ZenvenorPreferenceSingleton.getInstance(this);
        Uri localImageUri = preferences.getLocalProfileImageURI();

        if(localImageUri != null){
            setProfileImage(localImageUri);
        }

        // On a fresh start the first section is always built (force = true). On recreation only
        // the section id and the pending image URIs are restored, because the fragment manager
        // rebuilds the fragments by itself.
        if(savedInstanceState == null){
            // Example: an intent with EXTRA_OPEN_NOTIFICATIONS set to true makes actualSection
            // nav_section_notifications, so setSection builds NotificationsFragment. Without the
            // extra, actualSection is nav_section_home and gotoHome runs.
            boolean openNoti = getIntent().getBooleanExtra(EXTRA_OPEN_NOTIFICATIONS, false);
            if(openNoti){
                actualSection = R.id.nav_section_notifications;
            } else {
                actualSection = R.id.nav_section_home;
            }
            setSection(actualSection, true);
        } else {
            // getInt returns 0 if the key is missing; the restored section is only remembered
            // here, not rebuilt.
            actualSection = savedInstanceState.getInt(STATE_ACTUAL_SECTION);
            uriOriginalImage = savedInstanceState.getParcelable(STATE_ORIGINAL_IMAGE);
            uriCroppedImage = savedInstanceState.getParcelable(STATE_CROPPED_IMAGE);
        }


        // Colors the drawer titles on each creation.
        setUpNavViewItemsColors();

        // Runs on recreation too, but it starts a service only while no push token is stored.
        checkGCMToken();

        // Analytics logging is wrapped so that any failure only prints a trace and startup
        // continues; the event names the balance section whichever section actually opened.
        try {
            FirebaseAnalytics mFirebaseAnalytics = ZenvenorApplication.newInstance().getmFirebaseAnalytics();
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getString(R.string.nav_section_balance));
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "screen");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Optional jump to the balance section requested through the "GO_TO_BALANCE" extra
        try {

            // On a fresh start the value comes from the intent extras, and on recreation from the
            // saved bundle; it stays null when absent.
            String saldos;

            if (savedInstanceState == null) {
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    saldos = null;
                } else {
                    saldos = extras.getString("GO_TO_BALANCE");
                }
            } else {
                saldos = (String) savedInstanceState.getSerializable("GO_TO_BALANCE");

            }

            // Either recognised value forces the balance section after the first section has
            // already been built above. Any other value, or null, leaves the section alone, and an
            // exception here is swallowed.
            if(saldos != null && saldos.equalsIgnoreCase("vamos_a_saldos")){
                Log.i(getLocalClassName(), "******* vamos_a_saldos");
                setSection(R.id.nav_section_balance, true);
            }else if(saldos != null && saldos.equalsIgnoreCase("vamos_a_planes")){
                Log.i(getLocalClassName(), "******* vamos_a_saldos");
                setSection(R.id.nav_section_balance, true);
            }
        }catch(Exception e){
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The image URIs are saved because the camera or crop activity can outlive this one, and
        // onActivityResult needs them after recreation.
        outState.putInt(STATE_ACTUAL_SECTION, actualSection);
        outState.putParcelable(STATE_ORIGINAL_IMAGE, uriOriginalImage);
        outState.putParcelable(STATE_CROPPED_IMAGE, uriCroppedImage);
    }

    @Override
    public void onBackPressed() {
        // Three outcomes: an open drawer is closed; outside the home section with a non-menu
        // toolbar icon, the back stack is popped and the toolbar reset to its top-level look;
        // otherwise the app asks whether to exit.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if(actualSection != R.id.nav_section_home && !binding.included.toolbar.getNavigationIcon().getConstantState()
                .equals(getResources().getDrawable(R.drawable.ic_menu_red_24dp).getConstantState())){
            // Only one entry is popped per press, matching the single entry that each
            // setUpFragment or changeFragment call adds.
            getSupportFragmentManager().popBackStack();
            binding.included.toolbarLogo.setVisibility(View.VISIBLE);
            binding.included.toolbar.setTitle(null);
            binding.included.toolbar.setNavigationIcon(R.drawable.ic_menu_red_24dp);
        } else {
                showCloseAppDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results both lead into UCrop, whose result lands in the
        // UCrop.REQUEST_CROP case; other codes go to the superclass.
        switch (requestCode) {
            case REQUEST_CODE_IMAGE_CAMERA:
                // The camera's MediaStore row was inserted before the camera started, so a
                // cancelled shot deletes that empty row.
                if (resultCode != RESULT_OK) {
                    if (uriOriginalImage != null) {
                        getContentResolver().delete(uriOriginalImage, null, null);
                    }
                    return;
                }
                // A fresh empty row receives the crop. UCrop is asked for a square result no
                // larger than 512 by 512 pixels, so a 3000x3000 crop comes back at most 512x512.
                uriCroppedImage = getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                UCrop.of(uriOriginalImage, uriCroppedImage)
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(512, 512)
                        .withOptions(UserProfilePreferences.generateProfileUCropOptions(this))
                        .start(this);
                break;
            case REQUEST_CODE_IMAGE_GALLERY:
                // Nothing was inserted for a gallery pick, so a cancel has nothing to delete.
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The picked image's URI comes from the result intent and becomes the crop source.
                uriOriginalImage = data.getData();
                uriCroppedImage = getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                UCrop.of(uriOriginalImage, uriCroppedImage)
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(512, 512)
                        .withOptions(UserProfilePreferences.generateProfileUCropOptions(this))
                        .start(this);
                break;
            case UCrop.REQUEST_CROP:
                // A cancelled or failed crop deletes the row that was inserted to receive it.
                if (resultCode != RESULT_OK) {
                    if (uriCroppedImage != null) {
                        getContentResolver().delete(uriCroppedImage, null, null);
                    }
                    return;
                }
                // The URI from UCrop.getOutput is saved to preferences before it is displayed, so
                // onCreate shows the same picture on later starts.
                uriCroppedImage = UCrop.getOutput(data);
                ZenvenorPreferenceSingleton.getInstance(this).setLocalProfileImageURI(uriCroppedImage);
                setProfileImage(uriCroppedImage);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case resumes its action only when PermissionsUtil.handlePermissionsResult returns
        // true; the denial and rationale strings are passed to that helper.
        switch (requestCode) {
            case PERMISSION_REQUEST_WRITE_STORAGE:
                if(PermissionsUtil.handlePermissionsResult(this, getString(R.string.permissions_denied)
                        , getString(R.string.image_write_permission_denied_rationale), getString(R.string.profile_image_change_disabled)
                        , grantResults, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    displayImagePickerDialog();
                }
                break;
            case PERMISSION_REQUEST_CAMERA:
                if(PermissionsUtil.handlePermissionsResult(this, getString(R.string.permissions_denied)
                        , getString(R.string.camera_permission_denied_rationale), getString(R.string.camera_image_change_disabled)
                        , grantResults, android.Manifest.permission.CAMERA)){
                    requestImageFromCamera();
                }
                break;
            case PERMISSION_REQUEST_CALL:
                if(PermissionsUtil.handlePermissionsResult(this, getString(R.string.permissions_denied)
                        , getString(R.string.call_permission_denied_rationale), getString(R.string.call_disabled)
                        , grantResults, android.Manifest.permission.CALL_PHONE)){
                    callSupport();
                }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Six ids switch sections through setSection without force, so choosing the section
        // already shown does nothing. The remaining ids open dialogs, call support or ask to sign
        // out.
        switch (item.getItemId()){
            case R.id.nav_section_home:
            case R.id.nav_section_balance:
            case R.id.nav_section_recharge:
            case R.id.nav_section_notifications:
            case R.id.nav_change_pwd:
            case R.id.nav_buy_modules:
                setSection(item.getItemId(), false);
                break;
            case R.id.nav_action_support:
                callSupport();
                break;
            case R.id.nav_action_terms_and_conditions:
                // Looking the dialog up by tag first avoids stacking a second copy when the item
                // is chosen again while it is open.
                TermsDialogFragment termsDialog = (TermsDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_DIALOG_TERMS);
                if(termsDialog == null){
                    termsDialog = TermsDialogFragment.newInstance();
                    termsDialog.show(getSupportFragmentManager(), FRAG_TAG_DIALOG_TERMS);
                }
                break;
            case R.id.nav_action_privacy_policy:
                PrivacyPolicyDialogFragment privacyDialog = (PrivacyPolicyDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_DIALOG_PRIVACY_POLICY);
                if(privacyDialog == null){
                    privacyDialog = PrivacyPolicyDialogFragment.newInstance();
                    privacyDialog.show(getSupportFragmentManager(), FRAG_TAG_DIALOG_PRIVACY_POLICY);
                }
                break;
            case R.id.nav_action_close_session:
                showCloseSessionDialog();
                break;
        }

        // The drawer closes after every choice, including ones that only open a dialog.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Logs the chosen item's title as a screen selection; failures are only printed.
        try {
            FirebaseAnalytics mFirebaseAnalytics = ZenvenorApplication.newInstance().getmFirebaseAnalytics();
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(item.getTitle()));
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "screen");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true shows the item as selected.
        return true;
    }

    private void callSupport() {
        // Without CALL_PHONE this only asks for the permission. The grant reaches
        // onRequestPermissionsResult, which calls this method again and then dials.
        if(!PermissionsUtil.hasPermissions(this, android.Manifest.permission.CALL_PHONE)){
            PermissionsUtil.askPermissions(this, getString(R.string.permissions_required)
                    , getString(R.string.call_permission_rationale), PERMISSION_REQUEST_CALL, android.Manifest.permission.CALL_PHONE);
        } else {
            // Construct data
            String number = "*5050";
            // CommonIntents.makePhoneCall builds the dialing intent for the fixed number above.
            Intent intent = CommonIntents.makePhoneCall(number);
            startActivity(intent);
        }
    }

    /**
     * Builds and shows the fragment for a menu id. Unless force is true, asking for the section
     * already on screen returns at once. Home is special: gotoHome installs HomeFragment itself,
     * so fragment stays null and no second transaction runs. Any id outside the seven cases throws
     * IllegalArgumentException, so callers may pass only section ids, not action items such as
     * support. Finally, actualSection and the drawer's checked item are updated.
     */
    private void setSection(int section, boolean force){
        if(actualSection == section && !force)
            return;
        Fragment fragment;
        switch (section){
            case R.id.nav_section_home:
                gotoHome();
                fragment = null;
                break;
            case R.id.nav_section_balance:
                fragment = BalanceFragment.newInstance();
                break;
            case R.id.nav_section_recharge:
                fragment = RechargeFragment.newInstance();
                break;
            // The drawer handler does not route here; the subscription-cancel success dialog
            // reaches this case with force.
            case R.id.nav_section_suscriptions:
                fragment = SuscriptionsFragment.newInstance();
                break;
            case R.id.nav_section_notifications:
                fragment = NotificationsFragment.newInstance();
                break;
            case R.id.nav_change_pwd:
                fragment = ChangePasswordFragment.newInstance();
                break;
            case R.id.nav_buy_modules:
                fragment = BuyModulesFragment.newInstance();
                break;
            default:
                throw new IllegalArgumentException("Invalid menu identifier selected...");
        }
        if(fragment != null) {
            setUpFragment(fragment);
        }
        actualSection = section;
        binding.navView.setCheckedItem(actualSection);
    }

    /**
     * Pops the top back stack entry, then installs a new HomeFragment as a fresh entry, checks the
     * first drawer item and shows the pending-payment dialog if a payment request is stored. It
     * does not change actualSection: setSection does that after calling it, while the toolbar
     * click handler calls it directly.
     */
    public void gotoHome(){
        getSupportFragmentManager().popBackStack();
        setUpFragment(HomeFragment.newinstance());

        binding.navView.getMenu().getItem(0).setChecked(true);
        validatePendingPayment();

    }

    @Override
    public void onClick(View view) {
        onCaptureImageClicked();
    }

    /**
     * Handles the Capture image button click
     */
    private void onCaptureImageClicked() {
        // Storage permission is checked first; the camera branch later asks for CAMERA separately.
        if (!PermissionsUtil.hasPermissions(this
                , android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionsUtil.askPermissions(this, getString(R.string.permissions_required)
                    , getString(R.string.image_write_permission_rationale), PERMISSION_REQUEST_WRITE_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else { // We already have permission, let's jump to pick an upload....
            displayImagePickerDialog();
        }
    }


    /**
     * Displays a image picker dialog
     */
    private void displayImagePickerDialog() {
        // The list comes from the image_picker_options array. Index 0 leads to the camera and any
        // other index to the gallery, so the array's order must match.
        new MaterialDialog.Builder(this)
                .title(R.string.image_picker_title)
                .items(R.array.image_picker_options)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if(which == 0){
                            requestImageFromCamera();
                        } else {
                            requestImageFromGallery();
                        }
                    }
                })
                .show();

    }

    /**
     * Sets an image at the user profile fields
     *
     * @param uri Image URI to load
     */
    private void setProfileImage(Uri uri) {
        // The circle image is set straight from the URI on every call. The blurred copy behind it
        // is drawn only on KitKat or later and never on low-RAM devices; there the background
        // keeps whatever it had.
        profileImageButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        profileImageButton.setImageURI(uri);
        if(BuildVersionUtils.isKitKatOrUp()) {
            Picasso picassoInstance = Picasso.with(this);
            ActivityManager activityManager = (ActivityManager) getSystemService ( ACTIVITY_SERVICE );
            if(!ActivityManagerCompat.isLowRamDevice(activityManager)){
                picassoInstance.load(uri)
                        .transform(new BlurTransformation(this, BLUR_PROFILE_IMAGE))
                        .into(mgvBlurredProfile);
            }

        }
    }

    /**
     * Loads a Profile picture from the Camera
     */
    private void requestImageFromCamera() {
        // Without CAMERA this only asks for the permission; onRequestPermissionsResult calls back
        // in once it is granted.
        if (!PermissionsUtil.hasPermissions(this
                , android.Manifest.permission.CAMERA)) {
            PermissionsUtil.askPermissions(this, getString(R.string.permissions_required)
                    , getString(R.string.camera_permission_rationale), PERMISSION_REQUEST_CAMERA, android.Manifest.permission.CAMERA);
        } else {
            // An empty MediaStore row is created first and passed as EXTRA_OUTPUT, so the camera
            // writes the full picture there. onActivityResult deletes the row if the shot is
            // cancelled.
            uriOriginalImage = getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriOriginalImage);
            startActivityForResult(cameraIntent, REQUEST_CODE_IMAGE_CAMERA);
        }
    }

    /**
     * Loads a Profile picture from the Gallery
     */
    private void requestImageFromGallery() {
        // The picked image's URI arrives in the result intent's data under
        // REQUEST_CODE_IMAGE_GALLERY.
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_IMAGE_GALLERY);
    }

    private void setUpNavViewItemsColors() {
        // Recolors four drawer titles by wrapping each in a span over its full length: home,
        // change password and buy modules in green, close session in red.
        final Menu menu = binding.navView.getMenu();

        int redColor;
        int greenColor;
        // Context.getColor exists only from API 23, so older versions use the Resources method.
        if (BuildVersionUtils.isMarshmallowOrUp()) {
            redColor = getColor(R.color.zenvenor_red);
            greenColor = getColor(R.color.zenvenor_green);
        } else {
            redColor = getResources().getColor(R.color.zenvenor_red);
            greenColor = getResources().getColor(R.color.zenvenor_green);
        }

        MenuItem menuItemHome = menu.findItem(R.id.nav_section_home);
        SpannableString spannableString = new SpannableString(menuItemHome.getTitle());
        spannableString.setSpan(new ForegroundColorSpan(greenColor), 0, spannableString.length(), 0);
        menuItemHome.setTitle(spannableString);

        MenuItem menuItemChangePwd = menu.findItem(R.id.nav_change_pwd);
        spannableString = new SpannableString(menuItemChangePwd.getTitle());
        spannableString.setSpan(new ForegroundColorSpan(greenColor), 0, spannableString.length(), 0);
        menuItemChangePwd.setTitle(spannableString);

        MenuItem menuItemBuyModules = menu.findItem(R.id.nav_buy_modules);
        spannableString = new SpannableString(menuItemBuyModules.getTitle());
        spannableString.setSpan(new ForegroundColorSpan(greenColor), 0, spannableString.length(), 0);
        menuItemBuyModules.setTitle(spannableString);

        MenuItem menuItemCloseSession = menu.findItem(R.id.nav_action_close_session);
        spannableString = new SpannableString(menuItemCloseSession.getTitle());
        spannableString.setSpan(new ForegroundColorSpan(redColor), 0, spannableString.length(), 0);
        menuItemCloseSession.setTitle(spannableString);

    }

    private void showCloseAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Exit just finishes this activity; the cancel button's empty handler leaves only the
        // dialog's own dismissal.
        builder.setCancelable(true)
                .setTitle(R.string.close_app)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.show();
    }

    private void showCloseSessionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true).setTitle(R.string.close_session_dialog_title)
                .setMessage(R.string.close_session_dialog_message).setPositiveButton(R.string.close
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The phone number and push token are read and handed to
                        // UnRegisterGCMService before the session info is set to null. Then the
                        // login screen opens and this activity finishes.
                        CurrentSessionHelper accessCurrentSession = CurrentSessionHelper.getInstance(HomeActivity.this);
                        Intent intent = new Intent(HomeActivity.this, UnRegisterGCMService.class);
                        intent.putExtra("EXTRA_PHONE"
                                , accessCurrentSession.getUserInformation().getTelephone());
                        ZenvenorPreferenceSingleton preferenceSingleton = ZenvenorPreferenceSingleton.getInstance(HomeActivity.this);
                        intent.putExtra("EXTRA_GCM_TOKEN", preferenceSingleton.getGCMReference());
                        startService(intent);
                        accessCurrentSession.setUserLoggedInfo(null);
                        Intent loginIntent = new Intent(HomeActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.show();
    }

    public void changeFragment(Fragment fragment, int choosed) {
        // Lets a fragment open another section with a forward slide. The number maps to
        // actualSection: 1 balance, 2 recharge, 3 buy modules, 4 notifications, 5 change password,
        // 6 subscriptions, anything else home. For example, changeFragment(f, 3) records
        // nav_buy_modules while showing whatever fragment f is. The drawer's checked item is not
        // updated here.
        switch (choosed){
            case 1:
                actualSection = R.id.nav_section_balance;
                break;
            case 2:
                actualSection = R.id.nav_section_recharge;
                break;
            case 3:
                actualSection = R.id.nav_buy_modules;
                break;
            case 4:
                actualSection = R.id.nav_section_notifications;
                break;
            case 5:
                actualSection = R.id.nav_change_pwd;
                break;
            case 6:
                actualSection = R.id.nav_section_suscriptions;
                break;
            default:
                actualSection = R.id.nav_section_home;
                break;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // These animations mirror setUpFragment's, so this path slides in from the right.
        ft.setCustomAnimations(
                R.anim.comes_from_right
                , R.anim.go_out_to_left
                , R.anim.comes_from_left
                , R.anim.go_out_to_right
        );
        ft.replace(R.id.content_home, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Each call adds one back stack entry, which onBackPressed pops.
        ft.addToBackStack(null);
        // A permission check that ends after the app went to the background still opens the section.
        ft.commitAllowingStateLoss();
    }

    public void setUpFragment(Fragment fragment){
        // Replaces content_home with the given fragment, sliding it in from the left, and adds a
        // back stack entry. Unlike changeFragment it uses commit(), which throws
        // IllegalStateException if called after the activity's state has been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations( R.anim.comes_from_left,  R.anim.go_out_to_right , R.anim.comes_from_right, R.anim.go_out_to_left);
        ft.replace(R.id.content_home, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);

            ft.commit();

    }

    @Override
    public void makeARecharge() {
        // The BalanceFragment and RechargeFragment callbacks below each open their own activity
        // with no extras.
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);
    }

    @Override
    public void adminPaymentMethods() {
        Intent intent = new Intent(this, PaymentMethodsActivity.class);
        startActivity(intent);
    }

    @Override
    public void adminRegisteredNumbers() {
        Intent intent = new Intent(this, PhoneNumbersActivity.class);
        startActivity(intent);
    }

    @Override
    public void openPlacesRecharge() {
        Intent intent = new Intent(this, PlacesRechargeActivity.class);
        startActivity(intent);
    }

    @Override
    public void showAgreement() {
        Intent intent = new Intent(this, AgreementActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRechargeWithLoyaltyCard() {

    }

    private void checkGCMToken(){
        ZenvenorPreferenceSingleton preferenceSingleton = ZenvenorPreferenceSingleton.getInstance(this);
        String gcmToken = preferenceSingleton.getGCMReference();
        // A stored token means registration already happened, and nothing runs.
        if(gcmToken == null){ // Instance not yet created.
            startService(new Intent(this, RegisterGCMService.class));
        }
    }

    @Override
    public void buyModule(PlanModulo planModulo) {
        // A null plan is ignored; otherwise the plan's id, module plan type and identification key
        // go to BuyPlanActivity under the ARG_ keys.
        if(planModulo == null)
            return;
        Intent intent = new Intent(this, BuyPlanActivity.class);
        intent.putExtra("ARG_ID_PLAN", planModulo.getId());
        intent.putExtra("ARG_TYPE_PLAN", planModulo.getModulePlan());
        intent.putExtra("ARG_CVE_ID", planModulo.getCveIdentification());
        startActivity(intent);
    }

    @Override
    public void buySuscription(SuscriptionPlan suscPlan) {
        // Same as buyModule, with the same three ARG_ keys, but the target is
        // BuySuscriptionActivity.
        if(suscPlan == null)
            return;
        Intent intent = new Intent(this, BuySuscriptionActivity.class);
        intent.putExtra("ARG_ID_PLAN", suscPlan.getId());
        intent.putExtra("ARG_TYPE_PLAN", suscPlan.getModulePlan());
        intent.putExtra("ARG_CVE_ID", suscPlan.getCveIdentification());
        startActivity(intent);
    }


    @Override
    public void onChangePasswordSuccess(String message) {
        // Closes the progress dialog first, then forces the home section so the password form is
        // replaced even when actualSection already reads home, then opens the success screen.
        closeProgressDialog();
        setSection(R.id.nav_section_home, true);
        startActivity(new Intent(this, ChangePasswordSuccessActivity.class));
    }

    @Override
    public void onCodeError(String message) {
        // Code errors and password errors both close the progress dialog and show the given
        // message as a short toast.
        closeProgressDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangePasswordError(String message) {
        closeProgressDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void closeProgressDialog(){
        // Does nothing when no fragment carries FRAGMENT_TAG_PROGRESS_DIALOG, so every result
        // callback can call it unconditionally.
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }


    private void validatePendingPayment() {

        // Shows the pending-payment confirmation dialog while preferences hold a payment request;
        // the tag lookup keeps repeated gotoHome calls from stacking copies.
        ZenvenorPreferenceSingleton preferenceSingleton = ZenvenorPreferenceSingleton.getInstance(this);
        if (preferenceSingleton.getPaymentRequest() != null) {
            PendingPaymentConfirmationDialogFragment pendingPaymentConfDialogFragment =
                    (PendingPaymentConfirmationDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG);
            if (pendingPaymentConfDialogFragment == null) {
                pendingPaymentConfDialogFragment = PendingPaymentConfirmationDialogFragment.newInstance();
                pendingPaymentConfDialogFragment.show(getSupportFragmentManager(), FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG);
            }

        }
    }

    @Override
    public void onCancelSuscSuccess(String message) {
        // Shows a success dialog whose close button forces the subscriptions section to rebuild;
        // setResult(RESULT_OK) sets this activity's result for any caller that started it for a
        // result.
        closeProgressDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true).setTitle(R.string.suscriptions_title_fragment)
                .setMessage(R.string.cancel_succes_dialog_message)
                .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setSection(R.id.nav_section_suscriptions, true);
                    }
                });
        builder.show();
        setResult(RESULT_OK);
    }

    @Override
    public void onCancelSuscError(String message) {
        // Server errors and network errors show the same fixed error dialog; the message argument
        // is not displayed.
        closeProgressDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true).setTitle(R.string.suscriptions_title_fragment)
                .setMessage(R.string.cancel_error_dialog_message)
                .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    @Override
    public void onCancelSuscNetworkError() {
        closeProgressDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true).setTitle(R.string.suscriptions_title_fragment)
                .setMessage(R.string.cancel_error_dialog_message)
                .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }


    //region Pending payment (PendingPaymentConfirmationDialogFragment's workers report here)
    @Override
    public void onConfirmSuccess(String folio) {
        // The success dialog receives the folio and shares the result tag with the error dialog.
        closeProgressDialog();
        SuccessfulRechargeDialogFragment.newInstance(folio).show(getSupportFragmentManager(), FRAGMENT_TAG_PENDING_PAYMENT_RESULT);
    }

    @Override
    public void onConsumedRechargeSuccess() {
        // Forces the balance section to rebuild even if it is already current.
        setSection(R.id.nav_section_balance, true);
    }

    @Override
    public void onConfirmError(String message) {
        // Server error text is formatted into recharge_request_error; network failures use a fixed
        // string instead.
        showPendingPaymentError(getString(R.string.recharge_request_error, message));
    }

    @Override
    public void onConfirmNetworkError() {
        showPendingPaymentError(getString(R.string.recharge_network_error));
    }

    /**
     * A reversed payment is no longer pending; as in RechargeConfirmationActivity, the user learns
     * that the recharge did not go through.
     */
    @Override
    public void onReverseSuccess(String folio) {
        // Clearing the stored request stops validatePendingPayment from offering the dialog again.
        ZenvenorPreferenceSingleton.getInstance(this).setPaymentRequest(null);
        showPendingPaymentError(getString(R.string.recharge_request_error_gral));
    }

    @Override
    public void onreverseError(String message) {
        showPendingPaymentError(getString(R.string.recharge_request_error, message));
    }

    @Override
    public void onReverseNetworkError() {
        showPendingPaymentError(getString(R.string.recharge_network_error));
    }

    private void showPendingPaymentError(String message) {
        // Every error path closes the progress dialog before showing the message dialog under the
        // shared result tag.
        closeProgressDialog();
        MessageDialogFragment.newInstance(getString(R.string.recharge_error), message)
                .show(getSupportFragmentManager(), FRAGMENT_TAG_PENDING_PAYMENT_RESULT);
    }
    //endregion
}
