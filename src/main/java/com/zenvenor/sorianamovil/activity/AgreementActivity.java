/*
 * Screen that lists agreements in a WorkingRecyclerView driven by one loader. onCreate binds the
 * layout and starts the loader, onCreateLoader puts the list in state 1, and onLoadFinished picks
 * state 2, 3 or 4 from the payload. A reload tap from the list restarts the loader, which runs
 * onCreateLoader again and so goes back through state 1.
 */
package com.zenvenor.sorianamovil.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.AgreementAdapter;
import com.zenvenor.sorianamovil.databinding.ActivityAgreementBinding;
import com.zenvenor.sorianamovil.loader.AgreementLoader;
import com.zenvenor.sorianamovil.loader.payload.AgreementLoaderPayload;
import com.zenvenor.sorianamovil.view.WorkingRecyclerView;

/**
 * Lists the partner agreements: the server's when online (stored for later), the stored valid
 * ones when offline.
 */
public class AgreementActivity extends AppCompatActivity implements
        WorkingRecyclerView.RecyclerCallback,
        LoaderManager.LoaderCallbacks<AgreementLoaderPayload> {

    /**
     * Identifies the agreements loader within this activity's LoaderManager; initLoader and
     * restartLoader must use the same id to reach the same loader.
     */
    private static final int LOADER_ID_AGREEMENTS = 685;

    private ActivityAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_agreement);
        binding.workingRecyclerPhoneList.setCallbackListener(this);

        setSupportActionBar(binding.included.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        // initLoader reuses a loader that already exists under this id, as after a rotation, and
        // hands back its last result instead of loading again.
        getSupportLoaderManager().initLoader(LOADER_ID_AGREEMENTS, null, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public Loader<AgreementLoaderPayload> onCreateLoader(int i, @Nullable Bundle bundle) {
        binding.workingRecyclerPhoneList.updateRecyclerState(1);
        return new AgreementLoader(this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<AgreementLoaderPayload> loader,
                               @Nullable AgreementLoaderPayload payload) {
        // The loader hands back null when the online call throws.
        if (payload != null && payload.wasSuccessful()) {
            // A successful but null or empty list gives state 3. A non-empty list gets a new
            // adapter and state 4; for example, two agreements yield an adapter of two rows.
            if (payload.getAgreementList() == null || payload.getAgreementList().isEmpty()) {
                binding.workingRecyclerPhoneList.updateRecyclerState(3);
            } else {
                AgreementAdapter agreementAdapter = new AgreementAdapter(payload.getAgreementList(), this);
                binding.workingRecyclerPhoneList.setAdapter(agreementAdapter, new LinearLayoutManager(this));
                binding.workingRecyclerPhoneList.updateRecyclerState(4);
            }
        } else {
            // Reached for a null payload or for one that was not successful.
            binding.workingRecyclerPhoneList.updateRecyclerState(2);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<AgreementLoaderPayload> loader) {
        // Back to state 1 when the loader's data is dropped; the adapter set earlier stays on the
        // list.
        binding.workingRecyclerPhoneList.updateRecyclerState(1);
    }

    @Override
    public void onReloadClicked() {
        getSupportLoaderManager().restartLoader(LOADER_ID_AGREEMENTS, null, this);
    }
}
