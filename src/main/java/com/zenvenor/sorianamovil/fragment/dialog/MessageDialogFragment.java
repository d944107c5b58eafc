/*
 * Shows a title and a message taken from its arguments; both reach the layout through the binding,
 * together with this fragment as presenter. The callback is not taken from the host in onAttach
 * but set by the caller through setCallback, so it lives only in a field. Both ways to close,
 * onAccept and onCancel, end in notifyClosed, which reports onCancelled.
 */
package com.zenvenor.sorianamovil.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.DialogMessageBinding;

/**
 * A dialog with an optional title, a message and an accept button. The callback set with
 * setCallback hears when the user closes it, by the button or by going back.
 */
public class MessageDialogFragment extends AppCompatDialogFragment {

    public interface Callback {
        void onCancelled();
    }

    private static final String FRAG_ARG_TITLE = "FRAG_ARG_TITLE";
    private static final String FRAG_ARG_MESSAGE = "FRAG_ARG_MESSAGE";

    private Callback callback;

    public static MessageDialogFragment newInstance(String message) {
        // Stores a null title in the arguments, so onCreateView passes null to setTitle.
        return newInstance(null, message);
    }

    public static MessageDialogFragment newInstance(String title, String message) {
        // The Bundle capacity of 2 matches the two keys put into it.
        Bundle bundle = new Bundle(2);
        bundle.putString(FRAG_ARG_TITLE, title);
        bundle.putString(FRAG_ARG_MESSAGE, message);
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The callback is a plain field and not part of the arguments, so it is lost if the system
     * recreates the fragment; the caller must set it again.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_message, container, false);
        binding.setPresenter(this);
        // getArguments() is set only when the fragment is built through newInstance.
        binding.setTitle(getArguments().getString(FRAG_ARG_TITLE));
        binding.setMessage(getArguments().getString(FRAG_ARG_MESSAGE));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window fills the width and wraps the height once super.onStart has shown the dialog.
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onAccept() {
        // dismiss does not go through onCancel, so onCancelled fires once, from here.
        dismiss();
        notifyClosed();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        notifyClosed();
    }

    private void notifyClosed() {
        // Without a callback set, closing the dialog notifies no one.
        if (callback != null) {
            callback.onCancelled();
        }
    }
}
