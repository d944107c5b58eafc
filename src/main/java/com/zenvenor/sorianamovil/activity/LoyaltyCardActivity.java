/*
 * Shows one loyalty card, received as a Parcelable intent extra, displaying only the last four
 * characters of its number, with edit and delete actions in a toolbar menu. Delete asks for
 * confirmation, then hands the card to a retained DeleteLoyaltyCardWorkerFragment while a progress
 * dialog is shown, and the worker answers through the DeleteLoyaltyCardTask.Callback methods.
 * Success returns RESULT_OK and finishes; errors show a MessageDialogFragment. The card and a
 * delete-success flag are saved across recreation, so a screen whose card is already deleted
 * closes itself instead of showing it again.
 */
package com.zenvenor.sorianamovil.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityLoyaltyCardBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.DeleteLoyaltyCardWorkerFragment;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.task.DeleteLoyaltyCardTask;

public class LoyaltyCardActivity extends AppCompatActivity implements
        DeleteLoyaltyCardTask.Callback, Toolbar.OnMenuItemClickListener {
    public static final String EXTRA_LOYALTY_CARD = "EXTRA_LOYALTY_CARD";

    private static final String STATE_LOYALTY_CARD = "STATE_LOYALTY_CARD";
    private static final String STATE_DELETE_SUCCESSFUL = "STATE_DELETE_SUCCESSFUL";

    private static final String FRAG_TAG_LOYALTY_CARD_DELETE_WORKER =
            "FRAG_TAG_LOYALTY_CARD_DELETE_WORKER";
    private static final String FRAG_TAG_PROGRESS_DIALOG =
            "FRAG_TAG_PROGRESS_DIALOG";
    private static final String FRAG_TAG_RESULT_DIALOG =
            "FRAG_TAG_RESULT_DIALOG";

    private ActivityLoyaltyCardBinding binding;
    private LoyaltyCard loyaltyCard;
    /**
     * Set on delete success and saved with the instance state; when it is true in onCreate, the
     * activity finishes before touching the card or the views.
     */
    private boolean wasDeleteSuccessful;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_card);
        binding.setPresenter(this);

        // First launch reads the card from the intent, which throws if it is missing; a recreated
        // activity reads the copy saved in onSaveInstanceState instead.
        if (savedInstanceState == null) {
            loyaltyCard = getExtraLoyaltyCard();
            wasDeleteSuccessful = false;
        } else {
            loyaltyCard = savedInstanceState.getParcelable(STATE_LOYALTY_CARD);
            wasDeleteSuccessful = savedInstanceState.getBoolean(STATE_DELETE_SUCCESSFUL, false);
        }

        // Returning right after finish skips the toolbar and card setup for a screen that is
        // closing.
        if (wasDeleteSuccessful) {
            finish();
            return;
        }

        // The included toolbar serves as the action bar for Up navigation, while the separate
        // supportToolbar carries the edit and delete menu handled in onMenuItemClick.
        setSupportActionBar(binding.included.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        Toolbar toolbar = binding.supportToolbar;
        toolbar.setOnMenuItemClickListener(this);

        // Only the last four characters are bound, so "1234567890" gives "7890"; numbers of four
        // characters or fewer are shown whole, and an empty or null number leaves the binding
        // unset.
        String cardNumber = loyaltyCard.getNumber();
        if (!TextUtils.isEmpty(cardNumber)) {
            if (cardNumber.length() > 4) {
                int beginIndex = cardNumber.length() - 4;
                binding.setCardNumber(cardNumber.substring(beginIndex));
            } else {
                binding.setCardNumber(cardNumber);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_LOYALTY_CARD, loyaltyCard);
        outState.putBoolean(STATE_DELETE_SUCCESSFUL, wasDeleteSuccessful);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_edit:
                startCardEdition();
                handled = true;
                break;

            case R.id.action_delete:
                showDeleteConfirmation();
                handled = true;
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * A missing extras bundle and a missing card extra both throw IllegalStateException, so the
     * activity cannot start without a card.
     */
    private LoyaltyCard getExtraLoyaltyCard() {
        if (getIntent().getExtras() == null) {
            throw new IllegalStateException("You need to provide a loyalty card via " +
                    "the EXTRA_LOYALTY_CARD");
        }
        LoyaltyCard loyaltyCard = getIntent().getParcelableExtra(EXTRA_LOYALTY_CARD);
        if (loyaltyCard == null) {
            throw new IllegalStateException("You need to provide a loyalty card via " +
                    "the EXTRA_LOYALTY_CARD");
        }

        return loyaltyCard;
    }

    private void showDeleteConfirmation() {
        // Cancelable confirmation; only the positive button starts the delete, and the negative
        // button just closes the dialog.
        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(R.string.delete_loyalty_card_dialog_title)
                .setMessage(R.string.delete_loyalty_card_dialog_message)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startCardDelete();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                })
                .show();
    }

    /**
     * The worker add and the progress dialog share one transaction; show commits it, otherwise it
     * is committed explicitly. Fragments found by tag are reused, so repeated confirmations don't
     * stack workers or dialogs.
     */
    private void startCardDelete() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        DeleteLoyaltyCardWorkerFragment worker =
                (DeleteLoyaltyCardWorkerFragment) manager
                        .findFragmentByTag(FRAG_TAG_LOYALTY_CARD_DELETE_WORKER);
        if (worker == null) {
            worker = DeleteLoyaltyCardWorkerFragment.newInstance();
            transaction.add(worker, FRAG_TAG_LOYALTY_CARD_DELETE_WORKER);
        }

        ProgressDialogFragment progress =
                (ProgressDialogFragment) manager.findFragmentByTag(FRAG_TAG_PROGRESS_DIALOG);
        if (progress == null) {
            progress = ProgressDialogFragment.newInstance(getString(R.string.deleting_loyalty_card));
            progress.show(transaction, FRAG_TAG_PROGRESS_DIALOG);
        } else {
            transaction.commit();
        }

        // The worker gets the card shown on this screen and reports the outcome through the
        // Callback methods below.
        worker.requestCardDelete(loyaltyCard);
    }

    private void startCardEdition() {
        // RegisterLoyaltyCardActivity is started without extras, so it does not receive the
        // current card.
        Intent intent = new Intent(this, RegisterLoyaltyCardActivity.class);
        startActivity(intent);
    }

    /**
     * Dismisses any result dialog already under the tag before showing the new one, so only one is
     * shown at a time; a null title picks the message-only factory.
     */
    private void showMessageDialog(String title, String message) {
        FragmentManager manager = getSupportFragmentManager();
        MessageDialogFragment messageDialog =
                (MessageDialogFragment) manager.findFragmentByTag(FRAG_TAG_RESULT_DIALOG);
        if (messageDialog != null) {
            messageDialog.dismiss();
        }

        MessageDialogFragment fragment;
        if (title != null) {
            fragment = MessageDialogFragment.newInstance(title, message);
        } else {
            fragment = MessageDialogFragment.newInstance(message);
        }
        fragment.show(manager, FRAG_TAG_RESULT_DIALOG);
    }

    private void closeProgressDialog() {
        ProgressDialogFragment progress =
                (ProgressDialogFragment) getSupportFragmentManager()
                        .findFragmentByTag(FRAG_TAG_PROGRESS_DIALOG);
        if (progress != null) {
            progress.dismiss();
        }
    }

    /*
     * DeleteLoyaltyCardTask.Callback Methods
     * ************************************************************
     */
    @Override
    public void onCardDeleteSuccess() {
        closeProgressDialog();
        // The flag is set before finish so that, if state is saved before the activity is gone, a
        // recreation closes at once instead of showing the deleted card.
        wasDeleteSuccessful = true;
        Toast.makeText(this, R.string.loyalty_card_delete_success_title, Toast.LENGTH_SHORT).show();
        // RESULT_OK tells a caller that started this screen for a result that the card was
        // deleted.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCardDeleteError() {
        closeProgressDialog();
        // Both failure callbacks use the same title and differ only in the message.
        showMessageDialog(getString(R.string.loyalty_card_delete_error_title),
                getString(R.string.loyalty_card_delete_error_message));
    }

    @Override
    public void onCardDeleteNetworkError() {
        closeProgressDialog();
        showMessageDialog(getString(R.string.loyalty_card_delete_error_title),
                getString(R.string.loyalty_card_delete_network_error_message));
    }
}
