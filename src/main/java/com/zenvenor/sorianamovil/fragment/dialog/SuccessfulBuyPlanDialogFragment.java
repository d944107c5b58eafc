/*
 * Shows a non-cancelable success message after a plan purchase and tells the hosting activity when
 * the user acknowledges it. Each of three factories stores one of these in the arguments: a folio,
 * a folio plus a credit card message, or a message with a message-only flag. onAttach requires the
 * host to implement Callback. onActivityCreated chooses between the message-only view and the
 * folio view based on those arguments. onDismissMessage notifies the host and then closes the
 * dialog, and onDetach drops the host reference so that a late dismissal does not reach a detached
 * activity.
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
import com.zenvenor.sorianamovil.databinding.DialogSuccessfulBuyPlanBinding;

public class SuccessfulBuyPlanDialogFragment extends AppCompatDialogFragment {

    /**
     * The hosting activity implements this, and onDismissMessage invokes it once the user
     * dismisses the message.
     */
    public interface Callback {
        void onConsumedRechargeSuccess();
    }

    private static final String FRAG_ARG_RECHARGE_FOLIO = "FRAG_ARG_RECHARGE_FOLIO";
    private static final String FRAG_ARG_CREDIT_CARD_MESSAGE = "FRAG_ARG_CREDIT_CARD_MESSAGE";
    private static final String FRAG_ARG_IS_ONLY_MESSAGE = "FRAG_ARG_IS_ONLY_MESSAGE";

    private DialogSuccessfulBuyPlanBinding binding;
    /**
     * Holds the attached context cast to Callback. It is null before onAttach and after onDetach.
     */
    private Callback callback;

    public static SuccessfulBuyPlanDialogFragment newInstance(String folio) {
        Bundle bundle = new Bundle(1);
        bundle.putString(FRAG_ARG_RECHARGE_FOLIO, folio);
        SuccessfulBuyPlanDialogFragment fragment = new SuccessfulBuyPlanDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SuccessfulBuyPlanDialogFragment newInstance(String folio, String creditCardMessage) {
        Bundle bundle = new Bundle(1);
        bundle.putString(FRAG_ARG_RECHARGE_FOLIO, folio);
        bundle.putString(FRAG_ARG_CREDIT_CARD_MESSAGE, creditCardMessage);
        SuccessfulBuyPlanDialogFragment fragment = new SuccessfulBuyPlanDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * This factory stores no folio. Passing false for isOnlyMessage therefore sends
     * onActivityCreated into the folio branch, which throws IllegalStateException.
     */
    public static SuccessfulBuyPlanDialogFragment newInstance(String creditCardMessage, boolean isOnlyMessage) {
        Bundle bundle = new Bundle(1);
        bundle.putString(FRAG_ARG_CREDIT_CARD_MESSAGE, creditCardMessage);
        bundle.putBoolean(FRAG_ARG_IS_ONLY_MESSAGE, isOnlyMessage);
        SuccessfulBuyPlanDialogFragment fragment = new SuccessfulBuyPlanDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The fragment flag is also set because DialogFragment applies its own cancelable flag to
        // the dialog. Back presses and outside touches therefore cannot close it.
        dialog.setCancelable(false);
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_successful_buy_plan, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time with a message naming the host class, instead of later when the
            // callback is first used.
            callback = (Callback) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException("Calling context: " + context.getClass().getSimpleName() + " must implement " + Callback.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In message-only mode the credit card message argument becomes the main text, and the
        // title, the folio and the separate credit card line are all hidden.
        if (getFragIsOnlyMessage()) {
            binding.txtDialogTitle.setVisibility(View.GONE);
            binding.txtCreditCardMessage.setVisibility(View.GONE);
            binding.txtDialogFolio.setVisibility(View.GONE);
            binding.txtDialogMessage.setVisibility(View.VISIBLE);
            binding.txtDialogMessage.setText(getFragArgCreditCardMessage());
        } else {
            // Throws IllegalStateException when the folio is null or empty.
            binding.setFolio(getFragArgRechargeFolio());
            String ccMessage = getFragArgCreditCardMessage();
            // The credit card line is made visible only when a message was passed. Otherwise it
            // keeps whatever visibility the layout gives it.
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
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * The host is notified before the dialog closes. Notification is skipped if the fragment has
     * already been detached.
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
        // Returns null when no message was stored, as happens with the one-argument factory.
        return getArguments().getString(FRAG_ARG_CREDIT_CARD_MESSAGE);

    }
    private boolean getFragIsOnlyMessage() {
        return getArguments().getBoolean(FRAG_ARG_IS_ONLY_MESSAGE, false);
    }
}
