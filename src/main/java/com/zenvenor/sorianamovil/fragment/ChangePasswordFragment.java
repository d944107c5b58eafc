/*
 * Validates a password change form (old password plus the new one typed twice) and, when it
 * passes, hands the request to a worker fragment while a progress dialog shows. Both helpers are
 * found by tag and reused, so repeated taps add no duplicates. forgotPassword opens the in-app
 * recovery screen instead.
 */
package com.zenvenor.sorianamovil.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.RecoverPasswordInAppActivity;
import com.zenvenor.sorianamovil.databinding.FragmentChangePasswordBinding;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.ChangePasswordWorkerFragment;

public class ChangePasswordFragment extends Fragment {

    private FragmentChangePasswordBinding binding;

    public static ChangePasswordFragment newInstance() {

        Bundle args = new Bundle();

        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        // The layout calls changePass and forgotPassword through this presenter.
        binding.setPresenter(this);
        return binding.getRoot();
    }

    public void forgotPassword(){
        startActivity(new Intent(getContext(), RecoverPasswordInAppActivity.class));
    }


    /**
     * Earlier errors are cleared first so stale messages do not stay. Each empty field gets its
     * own error in one pass, so the user sees every missing field at once.
     */
    public void changePass() {

        binding.txtInputOld.setError(null);
        binding.txtInputNew1.setError(null);
        binding.txtInputNew2.setError(null);
        boolean isValid = true;

        if (TextUtils.isEmpty(binding.edTxtOld.getText())) {
            binding.txtInputOld.setError(getString(R.string.error_field_required));
            isValid = false;
        }

        if (TextUtils.isEmpty(binding.edTxtNew1.getText())) {
            binding.txtInputNew1.setError(getString(R.string.error_field_required));
            isValid = false;
        }

        if (TextUtils.isEmpty(binding.edTxtNew2.getText())) {
            binding.txtInputNew2.setError(getString(R.string.error_field_required));
            isValid = false;
        }

        if (isValid) {
            // The two new entries are compared only once all three fields are filled, and a
            // mismatch is shown on the confirmation field.
            if (!binding.edTxtNew1.getText().toString().equals(binding.edTxtNew2.getText().toString())) {
                binding.txtInputNew2.setError(getString(R.string.password_not_equals));
            } else {
                // A worker already added under this tag by an earlier tap is reused; a new one is
                // only added to the pending transaction.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                ChangePasswordWorkerFragment changePasswordWorkerFragment = (ChangePasswordWorkerFragment) fragmentManager
                        .findFragmentByTag("FRAGMENT_TAG_PASSWORD_CHANGE_WORKER");
                if (changePasswordWorkerFragment == null) {
                    changePasswordWorkerFragment = ChangePasswordWorkerFragment.newInstance();
                    fragmentTransaction.add(changePasswordWorkerFragment,
                            "FRAGMENT_TAG_PASSWORD_CHANGE_WORKER");
                }

                ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragmentManager
                        .findFragmentByTag("FRAGMENT_TAG_PROGRESS_DIALOG");
                if (progressDialogFragment == null) {
                    progressDialogFragment = ProgressDialogFragment.newInstance(getString(R.string.changing_password));
                    // show(transaction, tag) adds the dialog and commits the transaction, which
                    // also carries any worker add; when a dialog already exists the transaction is
                    // committed directly, so the worker add is still applied.
                    progressDialogFragment.show(fragmentTransaction,
                            "FRAGMENT_TAG_PROGRESS_DIALOG");
                } else {
                    fragmentTransaction.commit();
                }
                // The old password and the first new entry are sent; the confirmation only served
                // the equality check.
                String oldPassword = binding.edTxtOld.getText().toString();
                String newPassword = binding.edTxtNew1.getText().toString();
                changePasswordWorkerFragment.requestChangePassword(oldPassword, newPassword);
            }
        }
    }
}
