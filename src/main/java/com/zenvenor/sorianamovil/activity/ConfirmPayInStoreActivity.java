package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityConfirmPayInStoreBinding;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRechargeInStoreInfoResponse;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a pay-in-store reference: EXTRA_RECHARGE is the JSON of a DoRechargeInStoreInfoResponse,
 * as the pay-in-store workers return it. A new reference (no CONSULT_STATUS) is stored as the last
 * one of its kind, recharge or plan, so that RechargeFragment can show it again while it is valid;
 * with CONSULT_STATUS "true" the stored one is only shown.
 */
public class ConfirmPayInStoreActivity extends AppCompatActivity {

    public static final String EXTRA_RECHARGE = "EXTRA_RECHARGE";
    public static final String CONSULT_STATUS = "CONSULT_STATUS";

    private boolean isConsult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConfirmPayInStoreBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_pay_in_store);
        binding.setPresenter(this);
        setSupportActionBar(binding.included.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        String info = getIntent().getStringExtra(EXTRA_RECHARGE);
        isConsult = "true".equals(getIntent().getStringExtra(CONSULT_STATUS));
        DoRechargeInStoreInfoResponse inStoreInfo = new Gson().fromJson(info, DoRechargeInStoreInfoResponse.class);

        if (!isConsult && savedInstanceState == null) {
            ZenvenorPreferenceSingleton preferences = ZenvenorPreferenceSingleton.getInstance(this);
            if (inStoreInfo.isRecharge()) {
                preferences.setLastPayInStoreRecharge(info);
            } else {
                preferences.setLastPayInStorePlan(info);
            }
        }

        binding.setFolio(inStoreInfo.getOpenPayInfo().getReference());
        binding.setAmount(getString(R.string.recharge_amount_to_pay,
                NumberFormat.getCurrencyInstance(new Locale("es", "MX")).format(inStoreInfo.getOpenPayInfo().getAmount())));
        binding.setMessage(getString(R.string.pay_in_store_valid_to,
                DateFormat.getDateTimeInstance().format(new Date(inStoreInfo.getValidTo()))));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A consulted reference just closes. A new one ends the payment flow: Home opens on a new
     * task, as after any other payment.
     */
    public void onAccept() {
        if (!isConsult) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
