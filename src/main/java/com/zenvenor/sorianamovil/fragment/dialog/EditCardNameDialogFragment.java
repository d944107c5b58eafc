/*
 * Asks for a card name. onCreateDialog builds a titleless dialog in the MessageDialog style, and
 * onCreateView inflates the layout and sets this fragment as its presenter, so the layout can
 * reach onAccept and onCancelEdition. onAttach stores the host as Callback and onDetach clears it.
 * onAccept checks the text and either marks the input or passes the name on and closes.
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
import com.zenvenor.sorianamovil.databinding.DialogEditCardNameBinding;
import com.zenvenor.sorianamovil.util.FormUtils;

/**
 * Asks for a new name for a saved card. Accepting a non-empty name hands it to the host activity
 * through Callback.onSubmitName and closes the dialog.
 */
public class EditCardNameDialogFragment extends AppCompatDialogFragment {

    /**
     * The host activity must implement this.
     */
    public interface Callback {
        void onSubmitName(String name);
    }

    private DialogEditCardNameBinding binding;
    private Callback callback;

    public static EditCardNameDialogFragment newInstance() {
        return new EditCardNameDialogFragment();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which is why it is done here
        // at creation.
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_card_name, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is done at attach time, so a host that does not implement Callback throws
            // at once, with a message naming its class, not later when a name is submitted.
            callback = (Callback) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException("Calling context: " + context.getClass().getSimpleName() + " must implement " + Callback.class.getSimpleName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is shown in super.onStart, so its window can be sized here. The width is
        // MATCH_PARENT and the height wraps the content; getDialog is null when the fragment is
        // not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference means a click after detach reaches nobody; onAccept checks
        // for null.
        callback = null;
    }

    public void onAccept() {
        // The name is read through FormUtils.getText; an empty result puts the required-field
        // error on the input layout and keeps the dialog open.
        String name = FormUtils.getText(binding.edtCardName);
        if (TextUtils.isEmpty(name)) {
            binding.txtInputCardName.setError(getString(R.string.error_field_required));
            return;
        }
        // The name is passed before dismiss, while callback is still set.
        if (callback != null) {
            callback.onSubmitName(name);
        }
        dismiss();
    }

    public void onCancelEdition() {
        dismiss();
    }
}
