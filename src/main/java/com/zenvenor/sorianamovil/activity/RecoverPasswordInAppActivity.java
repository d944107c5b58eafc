/*
 * Lets a signed-in user ask for a password-recovery message sent to the e-mail stored in the
 * current session, then moves on to entering a token. onCreate shows a masked form of that e-mail.
 * onContinue starts the request through a worker fragment, found or added by tag, while a progress
 * dialog is shown. The worker reports back through the RecoverPasswordTask.Callback methods. After
 * a success, successSend is set and a result dialog is shown, and a later onCancelled opens
 * RecoverCodeActivity; successSend is also saved, so a screen recreated after a successful send
 * closes itself.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityRecoverPasswordInAppBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.RecoverPasswordWorkerFragment;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.task.RecoverPasswordTask;

public class RecoverPasswordInAppActivity extends AppCompatActivity implements MessageDialogFragment.Callback, RecoverPasswordTask.Callback {

    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_RECOVER_WORKER = "FRAGMENT_TAG_RECOVER_WORKER";
    private static final String FRAGMENT_TAG_RESULT_DIALOG = "FRAGMENT_TAG_RESULT_DIALOG";

    private static final String STATE_RECOVERY_EMAIL = "STATE_RECOVERY_EMAIL";
    private static final String STATE_SUCCESS_SEND = "STATE_SUCCESS_SEND";

    public static final int ACTIVITY_RESULT_RECOVERY_EMAIL_SENT = 123;

    private ActivityRecoverPasswordInAppBinding binding;

    /**
     * Always re-read from the current session in onCreate, not from saved state; onGetToken puts
     * it in the mail query parameter as is, even when empty.
     */
    private String recoveryEmail;
    /**
     * Becomes true only in onRecoverRequestSuccess. It decides whether onCancelled navigates
     * onward and whether a recreated activity finishes at once.
     */
    private boolean successSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recover_password_in_app);
        // Hands this activity to the layout as its presenter, so layout binding expressions can
        // call its public methods such as onContinue and onGetToken.
        binding.setPresenter(this);
        Button txtGetToken = binding.txtGetToken;
        // The underline span covers the whole text, from index 0 to its length, so the button
        // reads like a link.
        SpannableString content = new SpannableString("Ya tengo un TOKEN");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtGetToken.setText(content);

        // Toolbar setup
        setSupportActionBar(binding.included.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        recoveryEmail = CurrentSessionHelper.getInstance(this).getUserInformation().getUserEmail();

        // Only successSend comes back from the bundle; the e-mail is taken from the session again
        // above.
        if (savedInstanceState != null) {
            // Restore state
            successSend = savedInstanceState.getBoolean(STATE_SUCCESS_SEND, false);
        } else {
            successSend = false;
        }

        // The recovery request was already sent, so close the screen
        if (successSend) {
            finish();
            return;
        }

        // Update view state
        updateViewState(!TextUtils.isEmpty(recoveryEmail));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (!TextUtils.isEmpty(recoveryEmail)) {
            outState.putString(STATE_RECOVERY_EMAIL, recoveryEmail);
        }
        outState.putBoolean(STATE_SUCCESS_SEND, successSend);
    }

    private void updateViewState(boolean hasEmail) {
        UserInfo user = CurrentSessionHelper.getInstance(this).getUserInformation();
        String userEmail = user.getUserEmail();
        int atSign = hasEmail && userEmail != null ? userEmail.indexOf("@") : -1;
        String shortEmail="";
        if(atSign>=3){
            shortEmail = userEmail.substring(0,3);
        }
        // Mask the local part of the e-mail address, keeping at most its first three characters
        shortEmail = shortEmail.concat("***").concat(atSign >= 0 ? userEmail.substring(atSign, userEmail.length()) : "");
        // The instruction string is formatted with the session telephone and the masked e-mail as
        // its two arguments.
        binding.txtRecoveryInstructions1.setText(getString(R.string.recover_password_instructions_1_in, user.getTelephone(), shortEmail));
    }

    /**
     * Starts the recovery request in one fragment transaction. It reuses or adds the worker, makes
     * sure a progress dialog is up, and then passes the session e-mail to the worker.
     */
    private void startsRecoverTask() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Create worker fragment
        RecoverPasswordWorkerFragment worker = (RecoverPasswordWorkerFragment) fm.findFragmentByTag(FRAGMENT_TAG_RECOVER_WORKER);
        // Looking up by tag reuses a worker already held by the fragment manager, for example
        // after recreation, instead of adding a second one.
        if (worker == null) {
            worker = RecoverPasswordWorkerFragment.newInstance();
            ft.add(worker, FRAGMENT_TAG_RECOVER_WORKER);
        }

        // Create progress dialog
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance(getString(R.string.sending_data));
            // show(ft, tag) adds the dialog to the transaction and commits it. Only the other
            // branch needs an explicit commit, so the transaction is committed once either way.
            progressDialog.show(ft, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            ft.commit();
        }

        UserInfo user = CurrentSessionHelper.getInstance(this).getUserInformation();
        if(!TextUtils.isEmpty(user.getUserEmail())){
            // The worker later calls back one of onRecoverRequestSuccess, onRecoverRequestError or
            // onNetworkError on this activity.
            worker.requestPasswordRecovery(user.getUserEmail());
        } else {
            Toast.makeText(this,"No se tiene un email",Toast.LENGTH_SHORT).show();
        }
    }

    public void onGetToken() {
        // The URI (empty token, session e-mail) and the STATE_IN_APP extra are what GetTokenActivity
        // receives as its view data.
        Uri dataUrl = Uri.parse("https://recovery.example?token=&mail=" + recoveryEmail);
        Intent intent = new Intent(this, GetTokenActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(dataUrl);
        intent.putExtra("STATE_IN_APP", true);
        this.startActivity(intent);
        // Finishing removes this screen from the back stack, so back from the token screen does
        // not return here.
        finish();
    }

    /**
     * Re-reads the e-mail from the session rather than using recoveryEmail, and only leaves for
     * RecoverCodeActivity when it is non-empty; otherwise it shows a toast and stays.
     */
    public void goToRecoveryToken(){

        UserInfo user = CurrentSessionHelper.getInstance(this).getUserInformation();
        if(!TextUtils.isEmpty(user.getUserEmail())){
            Uri dataUrl = Uri.parse("https://recovery.example?token=&mail="+user.getUserEmail());
            Intent intent = new Intent(this, RecoverCodeActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(dataUrl);
            intent.putExtra("STATE_IN_APP", true);
            this.startActivity(intent);
            finish();
        } else {
            Toast.makeText(this,"No se tiene un email",Toast.LENGTH_SHORT).show();
        }
    }

    public void onContinue() {
        startsRecoverTask();
    }

    @Override
    public void onRecoverRequestSuccess() {
        closeProgressDialog();

        // Define state
        successSend = true;

        // Show message
        String message = getString(R.string.success_recover_message);
        // showMessageDialog registers this activity as the dialog's callback, which is how
        // onCancelled is reached after this success.
        showMessageDialog(getString(R.string.success_recover_title), message);
    }

    @Override
    public void onRecoverRequestError() {
        closeProgressDialog();
        // Error paths leave successSend false, so a later onCancelled does nothing and the user
        // can try again through onContinue.
        Toast.makeText(this,R.string.recover_invalid_email, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        closeProgressDialog();
        Toast.makeText(this,R.string.recover_network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelled() {
        // Navigation happens only after a successful send; otherwise the cancellation is ignored.
        if (successSend) {
            goToRecoveryToken();
        }
    }

    private void closeProgressDialog() {
        FragmentManager fm = getSupportFragmentManager();
        ProgressDialogFragment dialog = (ProgressDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (dialog != null) {
            // dismissAllowingStateLoss() also closes the dialog after state is saved; any other
            // exception is logged.
            try {
                dialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any result dialog already shown under the same tag, then shows a new one with this
     * activity as its callback. A null title selects the message-only factory.
     */
    private void showMessageDialog(String title, String message) {
        FragmentManager fm = getSupportFragmentManager();

        // Try to close existing dialog
        MessageDialogFragment dialog = (MessageDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG_RESULT_DIALOG);
        if (dialog != null) {
            dialog.dismiss();
        }
        if(title != null){
            dialog = MessageDialogFragment.newInstance(title, message);
        }else {
            dialog = MessageDialogFragment.newInstance(message);
        }

        dialog.setCallback(this);
        dialog.show(fm, FRAGMENT_TAG_RESULT_DIALOG);
    }
}
