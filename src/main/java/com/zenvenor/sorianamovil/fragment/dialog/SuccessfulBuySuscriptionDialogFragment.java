/*
 * Shows a non-cancelable success message after a subscription purchase and reports the user's
 * acknowledgement to the hosting activity. The three factories put a folio, a folio with a credit
 * card message, or a message with a message-only flag into the arguments. onAttach casts the host
 * to Callback and fails if it does not implement it. onActivityCreated reads the arguments to
 * choose between a bare message and the folio layout. onDismissMessage calls the host and closes
 * the dialog, while onDetach clears the host reference.
 */
package com.zenvenor.sorianamovil.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.DialogSuccessfulBuySuscriptionBindingImpl;

public class SuccessfulBuySuscriptionDialogFragment extends AppCompatDialogFragment {

    /**
     * The host activity implements this. It is called from onDismissMessage when the user closes
     * the message.
     */
    public interface Callback {
        void onConsumedRechargeSuccess();
    }

    private static final String FRAG_ARG_RECHARGE_FOLIO = "FRAG_ARG_RECHARGE_FOLIO";
    private static final String FRAG_ARG_CREDIT_CARD_MESSAGE = "FRAG_ARG_CREDIT_CARD_MESSAGE";
    private static final String FRAG_ARG_IS_ONLY_MESSAGE = "FRAG_ARG_IS_ONLY_MESSAGE";

    private DialogSuccessfulBuySuscriptionBindingImpl binding;
    /**
     * This reference to the attached context is valid only between onAttach and onDetach, and is
     * null outside that window.
     */
    private Callback callback;

    public static SuccessfulBuySuscriptionDialogFragment newInstance(String folio) {
        Bundle bundle = new Bundle(1);
        bundle.putString(FRAG_ARG_RECHARGE_FOLIO, folio);
        SuccessfulBuySuscriptionDialogFragment fragment = new SuccessfulBuySuscriptionDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SuccessfulBuySuscriptionDialogFragment newInstance(String folio, String creditCardMessage) {
        Bundle bundle = new Bundle(1);
        bundle.putString(FRAG_ARG_RECHARGE_FOLIO, folio);
        bundle.putString(FRAG_ARG_CREDIT_CARD_MESSAGE, creditCardMessage);
        SuccessfulBuySuscriptionDialogFragment fragment = new SuccessfulBuySuscriptionDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * No folio is stored here, so isOnlyMessage must be true. With false, onActivityCreated asks
     * for the folio and throws IllegalStateException.
     */
    public static SuccessfulBuySuscriptionDialogFragment newInstance(String creditCardMessage, boolean isOnlyMessage) {
        Bundle bundle = new Bundle(1);
        bundle.putString(FRAG_ARG_CREDIT_CARD_MESSAGE, creditCardMessage);
        bundle.putBoolean(FRAG_ARG_IS_ONLY_MESSAGE, isOnlyMessage);
        SuccessfulBuySuscriptionDialogFragment fragment = new SuccessfulBuySuscriptionDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable on both the dialog and the fragment, because DialogFragment pushes its
        // own flag onto the dialog. Back and outside touches leave it open.
        dialog.setCancelable(false);
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_successful_buy_suscription, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement Callback fails here, with a message naming its class.
            callback = (Callback) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException("Calling context: " + context.getClass().getSimpleName() + " must implement " + Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Message-only mode hides the title, the folio and the credit card line, and shows the
        // credit card message argument as the main text.
        if (getFragIsOnlyMessage()) {
            binding.txtDialogTitle.setVisibility(View.GONE);
            binding.txtCreditCardMessage.setVisibility(View.GONE);
            binding.txtDialogFolio.setVisibility(View.GONE);
            binding.txtDialogMessage.setVisibility(View.VISIBLE);
            binding.txtDialogMessage.setText(getFragArgCreditCardMessage());
        } else {
            // getFragArgRechargeFolio throws IllegalStateException if the folio is null or empty.
            binding.setFolio(getFragArgRechargeFolio());
            String ccMessage = getFragArgCreditCardMessage();
            // The credit card line is shown only when a message exists. Without one, the line
            // keeps its layout-defined visibility.
            if (ccMessage != null) {
                binding.txtCreditCardMessage.setVisibility(View.VISIBLE);
                binding.txtCreditCardMessage.setText(ccMessage);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not hosted as a dialog. In that case only the
        // width and height change is skipped.
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Notifies the host first, when it is still attached, and then dismisses the dialog.
     */
    public void onDismissMessage() {
        if (callback != null) {
            callback.onConsumedRechargeSuccess();
        }
        dismiss();
    }

    private String getFragArgRechargeFolio() {
        if (getArguments() == null) {
            throw new IllegalStateException("You need to provide a folio via the " + FRAG_ARG_RECHARGE_FOLIO);
        }
        String orNull = getArguments().getString(FRAG_ARG_RECHARGE_FOLIO);
        if (TextUtils.isEmpty(orNull)) {
            throw new IllegalStateException("You need to provide a folio via the " + FRAG_ARG_RECHARGE_FOLIO);
        }
        return orNull;
    }

    private String getFragArgCreditCardMessage() {
        // Returns null if the arguments hold no credit card message.
        return getArguments().getString(FRAG_ARG_CREDIT_CARD_MESSAGE);

    }
    private boolean getFragIsOnlyMessage() {
        return getArguments().getBoolean(FRAG_ARG_IS_ONLY_MESSAGE, false);
    }
}
