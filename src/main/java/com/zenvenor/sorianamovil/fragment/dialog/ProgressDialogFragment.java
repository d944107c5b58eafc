/*
 * Shows the message from its arguments on the progress layout; newInstance() with no argument
 * stores a null message. Both the dialog and the fragment are made non-cancellable, so back and
 * outside touches do nothing and only a dismiss from code closes it.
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

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.DialogProgressBinding;

/**
 * A dialog with a spinner and an optional message, shown while a request runs. It can't be
 * cancelled by the user: the screen dismisses it when the request ends.
 */
public class ProgressDialogFragment extends AppCompatDialogFragment {

    private static final String FRAG_ARG_MESSAGE = "FRAG_ARG_MESSAGE";

    public static ProgressDialogFragment newInstance() {
        // Same as newInstance(null), so the binding gets a null message.
        return newInstance(null);
    }

    public static ProgressDialogFragment newInstance(String message) {
        Bundle bundle = new Bundle(1);
        bundle.putString(FRAG_ARG_MESSAGE, message);
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The fragment flag is set too because DialogFragment copies its own cancelable value onto
        // the dialog when showing it.
        dialog.setCancelable(false);
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogProgressBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_progress, container, false);
        // The null check covers a fragment built without newInstance; a missing key also gives
        // null.
        binding.setMessage(getArguments() == null ? null : getArguments().getString(FRAG_ARG_MESSAGE));
        return binding.getRoot();
    }
}
