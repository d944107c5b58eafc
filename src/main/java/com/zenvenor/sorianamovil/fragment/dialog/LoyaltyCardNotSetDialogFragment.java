/*
 * Offers two choices, each mapped to one Callback method of the host activity: onRegister calls
 * onRegisterLoyaltyCard and onChangePaymentMethod calls onChangePaymentMethodFromLoyalty. The host
 * is cast to Callback in onAttach, which throws at once if the host does not implement it, and the
 * reference is released in onDetach. The layout gets this fragment as its presenter so it can
 * reach these two methods.
 */
package com.zenvenor.sorianamovil.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.DialogLoyaltyCardNotSetBinding;

/**
 * Shown when the loyalty card is picked as the payment method but none is registered: register
 * one, or pick another method.
 */
public class LoyaltyCardNotSetDialogFragment extends AppCompatDialogFragment {

    public interface Callback {
        void onRegisterLoyaltyCard();

        void onChangePaymentMethodFromLoyalty();
    }

    private Callback callback;

    public static LoyaltyCardNotSetDialogFragment newInstance() {
        return new LoyaltyCardNotSetDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time with the host's class name rather than at the first click.
            callback = (Callback) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException("Calling context: " + context.getClass().getSimpleName() + " must implement " + Callback.class.getSimpleName());
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        // requestFeature has to come before any content is set on the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogLoyaltyCardNotSetBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loyalty_card_not_set, container, false);
        binding.setPresenter(this);
        // No onStart sizing is done here, so the window keeps the size its style gives it.
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void onRegister() {
        // dismiss commits the removal asynchronously, so callback is still attached when the host
        // is called right after.
        dismiss();
        if (callback != null) {
            callback.onRegisterLoyaltyCard();
        }
    }

    public void onChangePaymentMethod() {
        // Same order as onRegister: close first, then let the host switch the payment method.
        dismiss();
        if (callback != null) {
            callback.onChangePaymentMethodFromLoyalty();
        }
    }
}
