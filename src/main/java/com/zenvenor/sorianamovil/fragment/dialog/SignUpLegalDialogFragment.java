/*
 * Shows one of four legal PDF documents from the app's assets in a full-screen, cancelable dialog
 * with a titled toolbar and a close action. The caller picks the document with an int constant,
 * which newInstance stores in the fragment arguments. onActivityCreated reads docType from the
 * arguments on first creation, or from saved state after recreation. getTitle and getAsset then
 * map that one value to a title string and an asset file name. onSaveInstanceState writes docType
 * back so that a recreated fragment shows the same document.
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
import com.zenvenor.sorianamovil.databinding.DialogSignUpBinding;

public class SignUpLegalDialogFragment extends AppCompatDialogFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * These are the only values getTitle and getAsset accept. Any other int makes both of them
     * throw IllegalArgumentException.
     */
    public static final int DOC_TYPE_TERMS = 0;
    public static final int DOC_TYPE_LETTER = 1;
    public static final int DOC_TYPE_PRIVACY_POLICY = 2;
    public static final int DOC_TYPE_CONTRACT = 3;

    private static final String FRAG_ARG_DOCUMENT_TYPE = "FRAG_ARG_DOCUMENT_TYPE";

    private static final String LOG_TAG = "SignUpLegalDialogFragment";

    private DialogSignUpBinding binding;

    /**
     * This is set in onActivityCreated before getTitle and getAsset read it. Until then it holds
     * 0, which is the terms value.
     */
    private int docType;

    /**
     * For example, newInstance(DOC_TYPE_LETTER) stores 1, which later yields the letter-of-rights
     * title and rights_letter.pdf.
     */
    public static SignUpLegalDialogFragment newInstance(int documentType) {
        Bundle bundle = new Bundle();
        bundle.putInt(FRAG_ARG_DOCUMENT_TYPE, documentType);
        SignUpLegalDialogFragment fragment = new SignUpLegalDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // The FullscreenDialog style, together with the MATCH_PARENT height set in onStart, makes
        // the dialog fill the screen.
        Dialog dialog = new Dialog(getContext(), R.style.FullscreenDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        this.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sign_up, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null bundle means no earlier state exists, so the type comes from the arguments, which
        // must hold it or getFragArgDocumentType throws.
        if(savedInstanceState == null){//we asume it's the first time
            docType = getFragArgDocumentType();
        }else{
            // The argument key is reused as the saved-state key, which matches what
            // onSaveInstanceState writes.
            docType = savedInstanceState.getInt(FRAG_ARG_DOCUMENT_TYPE);
        }
        //change title and actions depending on what document is specified
        Toolbar toolbarTerms = binding.toolbarTerms;
        toolbarTerms.inflateMenu(R.menu.dialog_terms_menu);
        // The title is resolved before the PDF is loaded, so an unknown docType throws from
        // getTitle before any asset lookup.
        toolbarTerms.setTitle(getTitle());
        toolbarTerms.setOnMenuItemClickListener(this);
        // Loads the asset named by getAsset, with swipe and double-tap gestures enabled.
        binding.viewPdf.fromAsset(getAsset())
                .enableSwipe(true)
                .enableDoubletap(true)
                .load();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both dimensions are MATCH_PARENT here, unlike the other dialogs, which wrap their
        // height.
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * We need to save the state in order to keep showing the doc type we intended to show when the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, recreation would fall back to the arguments path only while
        // savedInstanceState is null, so the saved value keeps the chosen document explicit.
        outState.putInt(FRAG_ARG_DOCUMENT_TYPE, docType);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            dismiss();
            return true;
        }
        return false;
    }

    private String getTitle() {
        switch (docType) {
            case DOC_TYPE_TERMS: {
                return getString(R.string.legal_terms_and_conditions);
            }
            case DOC_TYPE_LETTER: {
                return getString(R.string.legal_letter_of_rights);
            }
            case DOC_TYPE_PRIVACY_POLICY: {
                return getString(R.string.legal_privacy_policy);
            }
            case DOC_TYPE_CONTRACT: {
                return getString(R.string.legal_contract);
            }
            default: {
                throw new IllegalArgumentException("Invalid doc type given..");
            }
        }
    }

    private String getAsset() {
        switch (docType) {
            case DOC_TYPE_TERMS: {
                return "terms_sign_up.pdf";
            }
            case DOC_TYPE_LETTER: {
                return "rights_letter.pdf";
            }
            case DOC_TYPE_PRIVACY_POLICY: {
                return "privacy_policy.pdf";
            }
            case DOC_TYPE_CONTRACT: {
                return "contract.pdf";
            }
            default: {
                throw new IllegalArgumentException("Invalid doc type given..");
            }
        }
    }

    private int getFragArgDocumentType() {
        if (getArguments() == null) {
            throw new IllegalStateException("You need to provide a document type via the " + FRAG_ARG_DOCUMENT_TYPE);
        }
        // -1 marks a missing key, because getInt returns the given default when the key is absent.
        // A value such as 7 passes this check and then fails in getTitle.
        int intOrNegativeOne = getArguments().getInt(FRAG_ARG_DOCUMENT_TYPE, -1);
        if (intOrNegativeOne == -1) {
            throw new IllegalStateException("You need to provide a document type via the " + FRAG_ARG_DOCUMENT_TYPE);
        }
        return intOrNegativeOne;
    }

}
