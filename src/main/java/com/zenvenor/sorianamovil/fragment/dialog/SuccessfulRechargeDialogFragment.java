/*
 * Shows a non-cancelable recharge success dialog with the folio, an optional credit card line, and
 * an SMS info text that can be cleared. The folio and the credit card message come from the
 * arguments set by newInstance. showSmsInfo is set by the caller through setShowSmsInfo and
 * survives recreation through onSaveInstanceState. onActivityCreated combines both sources to fill
 * the view. onDismissMessage notifies the Callback host, which onAttach requires, before closing,
 * and onDetach clears that host reference.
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
import com.zenvenor.sorianamovil.databinding.DialogSuccessfulRechargeBinding;

/**
 * This will show a DialogFragment containing successful recharge folio
 */
public class SuccessfulRechargeDialogFragment extends AppCompatDialogFragment {

    /**
     * The hosting activity implements this, and onDismissMessage calls it when the user closes the
     * dialog.
     */
    public interface Callback {
        void onConsumedRechargeSuccess();
    }

    private static final String FRAG_ARG_RECHARGE_FOLIO = "FRAG_ARG_RECHARGE_FOLIO";
    private static final String FRAG_ARG_CREDIT_CARD_MESSAGE = "FRAG_ARG_CREDIT_CARD_MESSAGE";
    private static final String STATE_SHOW_SMS_INFO = "STATE_SHOW_SMS_INFO";

    private DialogSuccessfulRechargeBinding binding;
    private Callback callback;
    /**
     * Defaults to true and is read only in onActivityCreated. setShowSmsInfo must therefore be
     * called before the view is set up for the text to change.
     */
    private boolean showSmsInfo = true;

    public static SuccessfulRechargeDialogFragment newInstance(String folio) {
        Bundle bundle = new Bundle(1);
        bundle.putString(FRAG_ARG_RECHARGE_FOLIO, folio);
        SuccessfulRechargeDialogFragment fragment = new SuccessfulRechargeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SuccessfulRechargeDialogFragment newInstance(String folio, String creditCardMessage) {
        // Without a credit card message, getFragArgCreditCardMessage returns null and the credit
        // card line keeps its layout visibility.
        Bundle bundle = new Bundle(1);
        bundle.putString(FRAG_ARG_RECHARGE_FOLIO, folio);
        bundle.putString(FRAG_ARG_CREDIT_CARD_MESSAGE, creditCardMessage);
        SuccessfulRechargeDialogFragment fragment = new SuccessfulRechargeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The fragment flag is set as well, because DialogFragment applies it to the dialog. Back
        // and outside touches cannot close the dialog.
        dialog.setCancelable(false);
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_successful_recharge, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement Callback causes a ClassCastException here, with a
            // message naming the host class.
            callback = (Callback) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException("Calling context: " + context.getClass().getSimpleName() + " must implement " + Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The folio is required, and a null or empty value throws IllegalStateException.
        binding.setFolio(getFragArgRechargeFolio());
        if (savedInstanceState != null) {
            // After recreation the saved flag replaces the field, and the current field value
            // serves as the fallback default.
            showSmsInfo = savedInstanceState.getBoolean(STATE_SHOW_SMS_INFO, showSmsInfo);
        }
        if(!showSmsInfo){//clear the info if no sms was sent
            // Only the text is emptied. The view itself keeps its visibility.
            binding.txtDialogMessage.setText("");
        }
        String ccMessage = getFragArgCreditCardMessage();
        if (ccMessage != null) {
            // The credit card line is turned visible only when a message was passed.
            binding.txtCreditCardMessage.setVisibility(View.VISIBLE);
            binding.txtCreditCardMessage.setText(ccMessage);
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A recreated fragment starts again at true, so saving the flag here restores the caller's
        // false choice in onActivityCreated.
        outState.putBoolean(STATE_SHOW_SMS_INFO, showSmsInfo);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * The host is called before dismiss. The call is skipped once onDetach has cleared callback.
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
        return getArguments().getString(FRAG_ARG_CREDIT_CARD_MESSAGE);

    }

    /**
     *
     * @return true if you want to show the sms recharge message. If the recharge doesn't have an sms, remove the text
     */
    public boolean isShowSmsInfo() {
        return showSmsInfo;
    }

    /**
     * Define wether you want to show the sms recharge info. If you set it to false you won't see anything there.
     * @param showSmsInfo true to show the info about the recharge by sms.
     */
    public void setShowSmsInfo(boolean showSmsInfo) {
        this.showSmsInfo = showSmsInfo;
    }
}
