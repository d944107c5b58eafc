/*
 * Reads a module type from the launching intent and titles the screen after it. It then loads that
 * type's modules from the local database through the plan-module DAO and lists them in a
 * RecyclerView. Picking a row ends the activity with RESULT_OK and the module's id. Leaving by the
 * up button ends it without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.ZenvenorApplication;
import com.zenvenor.sorianamovil.adapter.PlanModuleAdapter;
import com.zenvenor.sorianamovil.databinding.ActivityDisplayModulesBinding;
import com.zenvenor.sorianamovil.fragment.BuyModulesFragment;
import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored modules of one type (extra ARG_TYPE_MODULE, a SuscriptionPlan.TYPE_* value)
 * and returns the id of the one picked under BuyModulesFragment.ARG_ID_PLAN_SELECTED.
 */
public class DisplayModulesActivity extends BaseActivity implements PlanModuleAdapter.Callback {

    public static final String ARG_TYPE_MODULE = "ARG_TYPE_MODULE";

    private ActivityDisplayModulesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_modules);
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // A missing extra reads as 0 and goes through the same switch as any other value, and a
        // value no case matches gets the general modules title.
        int type = getIntent().getIntExtra(ARG_TYPE_MODULE, 0);
        binding.setTitlemessage(getString(sectionTitle(type)));

        // Starts as an empty list so that a failed query still leaves the adapter a list, and the
        // screen then shows no rows.
        List<PlanModulo> modules = new ArrayList<>();
        try {
            modules = ZenvenorApplication.newInstance().getDatabaseHelper().getPlanModuloDAO().getPlans(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice, one of them as the PlanModuleAdapter.Callback whose
        // onSelected receives the tapped module.
        binding.recyclerView.setAdapter(new PlanModuleAdapter(modules, this, this));
    }

    private static int sectionTitle(int type) {
        switch (type) {
            case SuscriptionPlan.TYPE_SMS:
                return R.string.plans_module_sms;
            case SuscriptionPlan.TYPE_VOICE:
                return R.string.plans_module_voice;
            case SuscriptionPlan.TYPE_MB:
                return R.string.plans_module_mb;
            case SuscriptionPlan.TYPE_SN:
                return R.string.plans_module_sn;
            default:
                return R.string.plans_modules_title;
        }
    }

    @Override
    public void onSelected(PlanModulo item) {
        Intent data = new Intent();
        data.putExtra(BuyModulesFragment.ARG_ID_PLAN_SELECTED, item.getId());
        // The result must be set before finish() for the caller's onActivityResult to receive it.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
