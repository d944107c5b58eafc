/*
 * Full-screen dialog. onCreateDialog uses the FullscreenDialog style and onStart stretches the
 * window both ways. onCreateView sets up the toolbar menu, title and click listener, and
 * onActivityCreated loads the PDF asset into the binding's viewer; the binding field links view
 * creation to that later load. Back and the close action both end it.
 */
package com.zenvenor.sorianamovil.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.DialogPrivacyPolicyBinding;

/**
 * Full-screen dialog that shows the bundled privacy policy PDF under a toolbar whose only action
 * is close.
 */
public class PrivacyPolicyDialogFragment extends AppCompatDialogFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * Name of the file in the app's assets folder, read by fromAsset.
     */
    private static final String PRIVACY_POLICY_ASSET = "privacy_policy.pdf";

    private DialogPrivacyPolicyBinding binding;

    public static PrivacyPolicyDialogFragment newInstance() {
        return new PrivacyPolicyDialogFragment();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.FullscreenDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Both flags are set because DialogFragment applies its own cancelable value to the dialog
        // when showing it, which would override a dialog-only setting.
        dialog.setCancelable(true);
        this.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_privacy_policy, container, false);
        Toolbar toolbar = binding.toolbarPrivacyPolicy;
        toolbar.inflateMenu(R.menu.dialog_terms_menu);
        toolbar.setTitle(R.string.legal_privacy_policy);
        // This fragment handles toolbar clicks in onMenuItemClick.
        toolbar.setOnMenuItemClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded once the view exists; swipe and double tap are enabled on the viewer.
        binding.viewPdf.fromAsset(PRIVACY_POLICY_ASSET)
                .enableSwipe(true)
                .enableDoubletap(true)
                .load();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for the close item, marking the click as handled; any other item
        // returns false.
        if (item.getItemId() == R.id.action_close) {
            dismiss();
            return true;
        }
        return false;
    }
}
