/*
 * Shows a cancelable dialog with a web view that loads one fixed web page under a toolbar that has
 * a title and a close action. onCreateDialog builds the window without a title bar, and
 * onCreateView inflates the bound layout and wires the toolbar menu back to this fragment.
 * onActivityCreated then loads the page into the view made earlier, and onStart stretches the
 * window to full width.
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
import com.zenvenor.sorianamovil.databinding.DialogSecurityCodeBinding;

public class SecurityCodeDialogFragment extends AppCompatDialogFragment implements Toolbar.OnMenuItemClickListener {

    private static final String LOG_TAG = "SecurityCodeDialogFragment";
    private DialogSecurityCodeBinding binding;

    public static SecurityCodeDialogFragment newInstance() {
        return new SecurityCodeDialogFragment();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.NoTitleDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        this.setCancelable(true);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog window, not the container, becomes the parent
        // of the inflated view.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_security_code, container, false);
        binding.setPresenter(this);
        Toolbar toolbarTerms = binding.toolbarTerms;
        // The menu is inflated on every onCreateView, each time into the freshly inflated toolbar.
        toolbarTerms.inflateMenu(R.menu.dialog_security_code_menu);
        toolbarTerms.setTitle(R.string.security_code_dialog_title);
        toolbarTerms.setOnMenuItemClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so binding is already set, and the page loads again
        // whenever the view is recreated.
        binding.webViewTerms.loadUrl("https://support.apple.com/en-us/HT201912");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and in that case the
        // layout change is skipped.
        if (dialog != null) dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Close is the only handled item, and it dismisses the dialog. Any other item is reported
        // as unhandled.
        if (item.getItemId() == R.id.action_close){
            dismiss();
            return true;
        }
        return false;
    }
}
