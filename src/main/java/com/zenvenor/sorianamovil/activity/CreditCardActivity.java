/*
 * Shows one stored credit card and lets the user rename or delete it. onCreate takes the card from
 * the launching intent, or from the saved bundle after recreation. It then decrypts the card token
 * with the session user's telephone and parses the JSON into a CreditCardObj, whose number and
 * bank fill the binding. The toolbar menu opens either the rename dialog or a delete confirmation.
 * Each operation adds a headless worker fragment and a shared progress dialog in one transaction,
 * then hands the request to the worker, which answers through the Callback methods below.
 */
package com.zenvenor.sorianamovil.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityCreditCardBinding;
import com.zenvenor.sorianamovil.fragment.dialog.EditCardNameDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.DeleteCreditCardWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.RegisterCreditCardWorkerFragment;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.net.CreditCardObj;
import com.zenvenor.sorianamovil.network.SymmetricEncryptionUtility;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.task.DeleteCreditCardTask;
import com.zenvenor.sorianamovil.task.RegisterCreditCardTask;

/**
 * Registered as callback for the rename dialog and both worker tasks, so every result returns to
 * this instance through the methods below.
 */
public class CreditCardActivity extends BaseActivity implements EditCardNameDialogFragment.Callback, DeleteCreditCardTask.Callback, RegisterCreditCardTask.Callback, Toolbar.OnMenuItemClickListener {

    /**
     * Intent key under which callers must put a parcelable CreditCard; getExtraCreditCard throws
     * IllegalStateException when it is absent.
     */
    public static final String EXTRA_CREDIT_CARD = "EXTRA_CREDIT_CARD";
    private static final String LOG_TAG = "DoRechargeWorkerFragment";
    /**
     * Checked in onActivityResult, where the result code must equal this value as well as the
     * request code.
     */
    private static final int REQUEST_CODE_CARD_REGISTER = 123;
    /**
     * Shared by the delete and rename flows, so either one finds, reuses and closes the same
     * progress dialog.
     */
    private static final String FRAG_TAG_PROGRESS_DIALOG = "FRAG_TAG_PROGRESS_DIALOG";
    private static final String FRAG_TAG_DELETE_CARD_WORKER = "FRAG_TAG_DELETE_CARD_WORKER";
    /**
     * Looked up before every result dialog, so a message already on screen blocks a second one
     * from stacking on it.
     */
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    /**
     * Bundle key that carries the card across recreation; onCreate reads it back when
     * savedInstanceState is present.
     */
    private static final String STATE_CREDIT_CARD = "STATE_LOYALTY_CARD";
    private static final String STATE_DELETE_SUCCESSFUL = "STATE_DELETE_SUCCESSFUL";
    private static final String FRAG_TAG_REGISTER_NEW_CARD_NAME = "FRAG_TAG_REGISTER_NEW_CARD_NAME";
    private static final String FRAG_TAG_UPDATE_CARD_WORKER = "FRAG_TAG_UPDATE_CARD_WORKER";

    private ActivityCreditCardBinding binding;
    private CreditCard creditCard;
    /**
     * Saved and restored with the card; when restored as true, onCreate finishes at once instead
     * of building the screen.
     */
    private boolean wasDeleteSuccessful = false;
    /**
     * Held between onSubmitName and onRegisterSuccess, because the success callback carries no
     * name of its own.
     */
    private String newCreditCardName;
    /**
     * Decrypted details of the card, or null when decryption fails or yields nothing to parse;
     * also passed to the delete worker.
     */
    private CreditCardObj creditCardObjInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_card);
        binding.setPresenter(this);

        // A fresh start must come from the intent; recreation restores both the card and the
        // delete flag from the bundle instead.
        if (savedInstanceState == null) {
            this.creditCard = getExtraCreditCard();
            wasDeleteSuccessful = false;
        } else {
            this.creditCard = savedInstanceState.getParcelable(STATE_CREDIT_CARD);
            wasDeleteSuccessful = savedInstanceState.getBoolean(STATE_DELETE_SUCCESSFUL, false);
        }

        // Returns before the toolbar, menu and decryption run, so a finished screen never touches
        // the card.
        if (wasDeleteSuccessful) {
            finish();
            return;
        }

        setSupportActionBar(binding.included.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        Toolbar toolbar = binding.supportToolbar;
        toolbar.inflateMenu(R.menu.activity_card_menu);
        toolbar.setOnMenuItemClickListener(this);

        // The session user's telephone is the key that decrypts the card token below.
        String telephone = CurrentSessionHelper.getInstance(this).getUserInformation().getTelephone();

        Log.e(LOG_TAG, "******** infoCreditCard ");

        // Starts empty so a failed decrypt leaves Gson an empty string, for which fromJson returns
        // null rather than throwing; number and bank then stay unset.
        String json = "";
        try {
            json = SymmetricEncryptionUtility.decryptKeys(creditCard.getToken(), telephone, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        creditCardObjInfo = (new Gson()).fromJson(json, CreditCardObj.class);

        binding.setCardName(creditCard.getName());
        if (creditCardObjInfo != null) {
            binding.setCardNumber(creditCardObjInfo.getCardNumber());
            binding.setCardBank(creditCardObjInfo.getBank());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CREDIT_CARD, creditCard);
        outState.putBoolean(STATE_DELETE_SUCCESSFUL, wasDeleteSuccessful);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation reports RESULT_OK to the caller, the same result startCardDelete
                // sets.
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 123 for the returned card to replace this one; any other pair goes to
        // the base class.
        if (requestCode == REQUEST_CODE_CARD_REGISTER && resultCode == REQUEST_CODE_CARD_REGISTER) {
            updateReference(data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                startCardEdition();
                return true;
            case R.id.action_delete:
                showDeleteConfirmation();
                return true;
            default:
                // Returning false leaves unknown items to other handlers.
                return false;
        }
    }

    /**
     * Two checks apply: a missing extras bundle and a missing card extra both throw, so the screen
     * cannot open without a card.
     */
    private CreditCard getExtraCreditCard() {
        if (getIntent().getExtras() == null) {
            throw new IllegalStateException("You need to provide a loyalty card via the EXTRA_CREDIT_CARD");
        }

        CreditCard extraCreditCard = getIntent().getParcelableExtra(EXTRA_CREDIT_CARD);

        if (extraCreditCard == null) {
            throw new IllegalStateException("You need to provide a loyalty card via the EXTRA_CREDIT_CARD");
        }

        return extraCreditCard;
    }

    private void showDeleteConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.delete_credit_card_dialog_title);
        builder.setMessage(R.string.delete_credit_card_dialog_message);
        builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button starts deletion; cancelling or dismissing the dialog
                // leaves the card untouched.
                startCardDelete();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });
        builder.show();
    }

    private void startCardDelete() {
        deleteCurrentCard();
        // RESULT_OK is set as soon as the request is handed off, before the worker reports success
        // or failure.
        setResult(Activity.RESULT_OK);
    }

    private void startCardEdition() {
        // Looking the tag up first means a second tap while the dialog is open does not stack
        // another one.
        EditCardNameDialogFragment fragment = (EditCardNameDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_REGISTER_NEW_CARD_NAME);

        if (fragment == null) {
            fragment = EditCardNameDialogFragment.newInstance();
            fragment.show(getSupportFragmentManager(), FRAG_TAG_REGISTER_NEW_CARD_NAME);
        }
    }

    private void deleteCurrentCard() {

        // With no card there is nothing to delete, so neither the worker nor the progress dialog
        // is created.
        if (creditCard == null) {
            return;
        }

        // Worker and progress dialog share one transaction: show() commits it when a new dialog is
        // added, otherwise commit() does, so the worker is added in either case.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        DeleteCreditCardWorkerFragment fragment = (DeleteCreditCardWorkerFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_DELETE_CARD_WORKER);

        if (fragment == null) {
            fragment = DeleteCreditCardWorkerFragment.newInstance();
            transaction.add(fragment, FRAG_TAG_DELETE_CARD_WORKER);
        }
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_PROGRESS_DIALOG);

        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance();
            progressDialogFragment.show(transaction, FRAG_TAG_PROGRESS_DIALOG);
        } else {
            transaction.commit();
        }
        // The worker gets the card id plus the decrypted details, which may be null, right after
        // the transaction is queued.
        fragment.requestDeleteCard(creditCard.getId(), creditCardObjInfo);
    }

    /**
     * Deletes the card still held, then replaces it with one built from the returned name and
     * token extras; creditCardObjInfo keeps the earlier decrypted details.
     */
    private void updateReference(Intent data) {
        deleteCurrentCard();

        creditCard = new CreditCard(
                data.getStringExtra("EXTRA_CREDIT_CARD_NAME"),
                data.getStringExtra("EXTRA_CREDIT_CARD_TOKEN"));
        binding.setCardName(creditCard.getName());
    }

    @Override
    public void onSubmitName(String newCreditCardName) {
        this.newCreditCardName = newCreditCardName;

        // Same add-worker-and-progress pattern as deleteCurrentCard, under its own worker tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        RegisterCreditCardWorkerFragment fragment = (RegisterCreditCardWorkerFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_UPDATE_CARD_WORKER);

        if (fragment == null) {
            fragment = RegisterCreditCardWorkerFragment.newInstance();
            transaction.add(fragment, FRAG_TAG_UPDATE_CARD_WORKER);
        }
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_PROGRESS_DIALOG);

        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance();
            progressDialogFragment.show(transaction, FRAG_TAG_PROGRESS_DIALOG);
        } else {
            transaction.commit();
        }
        // The held card takes the new name before the request, so it changes locally whatever the
        // outcome; only the binding waits for onRegisterSuccess.
        creditCard.setName(this.newCreditCardName);
        fragment.requestRegisterCreditCard(creditCard);
    }

    @Override
    public void onRegisterSuccess() {
        closeProgressDialog();
        binding.setCardName(newCreditCardName);
    }

    @Override
    public void onRegisterError() {
        closeProgressDialog();

        MessageDialogFragment fragment = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);

        if (fragment == null) {
            fragment = MessageDialogFragment.newInstance(
                    getString(R.string.credit_card_update_error_title),
                    getString(R.string.credit_card_update_error_message)
            );

            // Added allowing state loss, so an answer that arrives in the background does not
            // crash the screen.
            getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG_RESULT_MESSAGE).commitAllowingStateLoss();
        }
    }

    @Override
    public void onRegisterNetworkError() {
        closeProgressDialog();

        MessageDialogFragment fragment = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);

        if (fragment == null) {
            fragment = MessageDialogFragment.newInstance(
                    getString(R.string.credit_card_update_error_title),
                    getString(R.string.credit_card_update_network_error_message)
            );

            // Added allowing state loss, so an answer that arrives in the background does not
            // crash the screen.
            getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG_RESULT_MESSAGE).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCardDeleteSuccess() {
        closeProgressDialog();

        // A success message is toasted and the screen closes, returning to the caller.
        Toast.makeText(this, "Éxito al eliminar la tarjeta", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCardDeleteError(String errorMsg) {
        closeProgressDialog();

        // errorMsg must be non-null; an empty one is replaced by the generic network error text.
        if (errorMsg.isEmpty()) {
            errorMsg = getString(R.string.credit_card_delete_network_error_message);
        }

        MessageDialogFragment fragment = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);

        if (fragment == null) {
            fragment = MessageDialogFragment.newInstance(
                    getString(R.string.credit_card_delete_error_title),
                    errorMsg
            );

            // Shown with show(), unlike the rename errors above, which add their dialog with
            // commitAllowingStateLoss.
            fragment.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onCardDeleteNetworkError() {
        closeProgressDialog();

        MessageDialogFragment fragment = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);

        if (fragment == null) {
            fragment = MessageDialogFragment.newInstance(
                    getString(R.string.credit_card_delete_error_title),
                    getString(R.string.credit_card_delete_network_error_message)
            );

            fragment.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    /**
     * dismissAllowingStateLoss lets a worker answer that arrives while the activity is stopped
     * close the dialog without throwing.
     */
    private void closeProgressDialog() {
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAG_TAG_PROGRESS_DIALOG);

        if (progressDialogFragment != null) {
            progressDialogFragment.dismissAllowingStateLoss();
        }
    }

}
