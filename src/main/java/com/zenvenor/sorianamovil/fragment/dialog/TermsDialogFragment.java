/*
 * Shows the terms text in a full-screen dialog that the user can cancel, with a toolbar whose
 * close item dismisses it and a WebView that shows a page bundled in the app's assets. The dialog
 * window is created without a title. The layout is inflated through data binding, and the toolbar
 * is set up in the same step. The page is loaded only after the view exists, and each time the
 * dialog starts its window is stretched to match its parent in both dimensions.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.DialogTermsBinding;

public class TermsDialogFragment extends AppCompatDialogFragment
    implements Toolbar.OnMenuItemClickListener {

  private static final String LOG_TAG = TermsDialogFragment.class.getSimpleName();
  private DialogTermsBinding dialogTermsBinding;

  public static TermsDialogFragment newInstance() {
    return new TermsDialogFragment();
  }

  public TermsDialogFragment() {
    // EMPTY
  }

  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final Dialog dialog = new Dialog(getContext(), R.style.FullscreenDialog);
    // Window features must be requested before any content is set on the window, so this happens
    // right after the dialog is built.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    // DialogFragment applies its own cancelable flag to the dialog, so the flag is set here too,
    // or the dialog's setting could be overwritten.
    setCancelable(true);
    return dialog;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    dialogTermsBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_terms, container, false);
    // Gives the layout's binding expressions a reference to this fragment.
    dialogTermsBinding.setPresenter(this);

    final Toolbar toolbar = dialogTermsBinding.toolbarTerms;
    toolbar.inflateMenu(R.menu.dialog_terms_menu);
    toolbar.setTitle(R.string.terms_dialog_title);
    toolbar.setOnMenuItemClickListener(this);

    return dialogTermsBinding.getRoot();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    dialogTermsBinding.webViewTerms.loadUrl("file:///android_asset/terms.html");
  }

  @Override public void onStart() {
    super.onStart();
    final Dialog dialog = getDialog();
    if(dialog != null) {
      // Done on every start, when the dialog and its window exist, so the window fills its parent
      // rather than keeping the size the style gives it.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,

          ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    if(item.getItemId() == R.id.action_close) {
      dismiss();
      return true;
    }
    // Other menu ids are reported as not handled.
    return false;
  }
}
