/*
 * Asks for a card name. onAttach takes the host as Callback, and onCreateView binds the layout
 * with this fragment as presenter. onSubmit trims the text and either marks the field with an
 * error when it is empty, or dismisses and passes the name on. onCancel only dismisses, and
 * onDetach drops the host reference.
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
import com.zenvenor.sorianamovil.databinding.DialogRegisterCardNameBinding;

/**
 * Asks the name of a card about to be registered and hands it to the host's Callback.
 */
public class RegisterCardNameDialogFragment extends AppCompatDialogFragment {

    public interface Callback {
        void onSubmitName(String name);
    }

    private DialogRegisterCardNameBinding binding;
    private Callback callback;

    public static RegisterCardNameDialogFragment newInstance() {
        return new RegisterCardNameDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without Callback makes the attach throw, with a message naming its class.
            callback = (Callback) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException("Calling context: " + context.getClass().getSimpleName() + " must implement " + Callback.class.getSimpleName());
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        // requestFeature has to run before content is set, so it is called at creation.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_register_card_name, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void onSubmit() {
        // The text is trimmed, so "  Work  " becomes "Work" and input of only spaces counts as
        // empty.
        String name = binding.editCardName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // The error goes on the EditText itself; the dialog stays open.
            binding.editCardName.setError(getString(R.string.error_field_required));
            return;
        }
        // dismiss comes before the callback, but the removal is asynchronous, so callback is still
        // set.
        dismiss();
        if (callback != null) {
            callback.onSubmitName(name);
        }
    }

    /**
     * Takes no DialogInterface, so it does not override DialogFragment's onCancel. Going back runs
     * the inherited method, which tells the host nothing.
     */
    public void onCancel() {
        dismiss();
    }
}
