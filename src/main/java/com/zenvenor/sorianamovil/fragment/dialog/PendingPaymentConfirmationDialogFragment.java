/*
 * A non-cancellable dialog that reads the pending payment from ZenvenorPreferenceSingleton and
 * puts its amount, formatted as es-MX currency, and its time into the message. Confirm and reverse
 * follow the same steps: find or add a worker fragment, added with no container, under a fixed
 * tag; show a ProgressDialogFragment in the same transaction; ask the worker to act on the
 * payment's folio and reference; then dismiss. The worker and the progress dialog go into the
 * fragment manager that holds this dialog, so they outlive it.
 */
package com.zenvenor.sorianamovil.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.databinding.DialogConfirmationPaymentPendingBinding;
import com.zenvenor.sorianamovil.fragment.worker.DoConfirmWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoReverseWorkerFragment;
import com.zenvenor.sorianamovil.model.payment.PaymentRequest;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the payment stored by ZenvenorPreferenceSingleton.getPaymentRequest, whose answer never
 * reached the user, and lets the user confirm or reverse it. The DoConfirm / DoReverse workers
 * run in the host, HomeActivity, which implements their task callbacks and closes the progress
 * dialog shown here.
 */
public class PendingPaymentConfirmationDialogFragment extends AppCompatDialogFragment {

    /**
     * Looking up by these tags reuses a worker left from an earlier tap instead of adding a second
     * one.
     */
    private static final String FRAGMENT_TAG_CONFIRM_WORKER = "FRAGMENT_TAG_CONFIRM_WORKER";
    private static final String FRAGMENT_TAG_REVERSE_WORKER = "FRAGMENT_TAG_REVERSE_WORKER";

    public static PendingPaymentConfirmationDialogFragment newInstance() {
        return new PendingPaymentConfirmationDialogFragment();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        // The fragment's flag is set, not just the dialog's, because DialogFragment applies its
        // own value to the dialog when showing it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The user has to choose: the payment stays pending until confirmed or reversed.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogConfirmationPaymentPendingBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirmation_payment_pending, container, false);
        binding.setPresenter(this);
        // When nothing is stored, the message is left unset and the two buttons still show.
        PaymentRequest paymentRequest = getPaymentRequest();
        if (paymentRequest != null) {
            // The amount is stored as a string, so "1234.5" becomes $1,234.50 in es-MX currency.
            // The time is taken as epoch milliseconds and formatted in the default locale's
            // date-time style.
            binding.setMessage(getString(R.string.pending_payment_message, formatAmount(paymentRequest.getAmount()),
                    DateFormat.getDateTimeInstance().format(new Date(paymentRequest.getTime()))));
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onConfirm() {
        PaymentRequest paymentRequest = getPaymentRequest();
        FragmentManager fm = getFragmentManager();
        // One transaction carries the worker add, when needed, and the progress dialog.
        FragmentTransaction ft = fm.beginTransaction();
        DoConfirmWorkerFragment worker = (DoConfirmWorkerFragment) fm.findFragmentByTag(FRAGMENT_TAG_CONFIRM_WORKER);
        if (worker == null) {
            worker = DoConfirmWorkerFragment.newInstance();
            ft.add(worker, FRAGMENT_TAG_CONFIRM_WORKER);
        }
        // show(ft, tag) adds the progress dialog to ft and commits the whole transaction, the
        // worker add included.
        ProgressDialogFragment.newInstance().show(ft, HomeActivity.FRAGMENT_TAG_PROGRESS_DIALOG);
        // The folio and reference identify the pending payment for the worker's request.
        worker.requestConfirm(paymentRequest.getFolio(), paymentRequest.getReference());
        // This dialog closes and the progress dialog takes its place on screen.
        dismiss();
    }

    public void onReverse() {
        PaymentRequest paymentRequest = getPaymentRequest();
        FragmentManager fm = getFragmentManager();
        // Same sequence as onConfirm, with the reverse worker and its own tag.
        FragmentTransaction ft = fm.beginTransaction();
        DoReverseWorkerFragment worker = (DoReverseWorkerFragment) fm.findFragmentByTag(FRAGMENT_TAG_REVERSE_WORKER);
        if (worker == null) {
            worker = DoReverseWorkerFragment.newInstance();
            ft.add(worker, FRAGMENT_TAG_REVERSE_WORKER);
        }
        ProgressDialogFragment.newInstance().show(ft, HomeActivity.FRAGMENT_TAG_PROGRESS_DIALOG);
        worker.requestReverse(paymentRequest.getFolio(), paymentRequest.getReference());
        dismiss();
    }

    private PaymentRequest getPaymentRequest() {
        // Read on every call rather than cached, so each button uses what is stored at the moment
        // of the tap.
        return ZenvenorPreferenceSingleton.getInstance(getContext()).getPaymentRequest();
    }

    private static String formatAmount(String amount) {
        // Double.parseDouble throws NumberFormatException when the stored amount is not numeric.
        return NumberFormat.getCurrencyInstance(new Locale("es", "MX")).format(Double.parseDouble(amount));
    }
}
