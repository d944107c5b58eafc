/*
 * Lists the user's registered phone numbers in a WorkingRecyclerView filled by a
 * PhoneNumbersLoader. The loader starts in onCreate and is restarted by a reload tap or by a
 * RESULT_OK from the register or update screen. A successful load shows the list, state 3 when it
 * is empty, and state 2 on failure. Tapping a number other than the session's own opens
 * UpdatePhoneActivity; the add action opens RegisterPhoneActivity.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.PhoneNumbersAdapter;
import com.zenvenor.sorianamovil.databinding.ActivityPhoneNumbersBinding;
import com.zenvenor.sorianamovil.loader.PhoneNumbersLoader;
import com.zenvenor.sorianamovil.loader.payload.PhoneNumbersLoaderPayload;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.view.WorkingRecyclerView;

public class PhoneNumbersActivity extends AppCompatActivity implements
        WorkingRecyclerView.RecyclerCallback,
        PhoneNumbersAdapter.AdapterCallback,
        LoaderManager.LoaderCallbacks<PhoneNumbersLoaderPayload> {

    private static final int REQUEST_REGISTER_PHONE = 123;
    private static final int REQUEST_UPDATE_PHONE = 124;
    /**
     * Identifies the phone numbers loader in this activity's LoaderManager; initLoader and
     * restartLoader both use it.
     */
    private static final int LOADER_ID_PHONE_NUMBERS = 684;

    private ActivityPhoneNumbersBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_numbers);
        // Set before the loader starts, so reload taps reach onReloadClicked.
        binding.workingRecyclerPhoneList.setCallbackListener(this);

        setSupportActionBar(binding.included.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        // Reuses a loader already registered under this ID, for example after a rotation;
        // onCreateLoader runs only when none exists.
        getSupportLoaderManager().initLoader(LOADER_ID_PHONE_NUMBERS, null, this);
    }

    /**
     * Recibe el resultado del registro o la edicion de un telefono
     * y recarga la lista de telefonos registrados.
     * @param requestCode el codigo con el que se invoco la vista.
     * @param resultCode el codigo de respuesta de la vista: <value>RESULT_OK</value> si la transaccion fue correcta.
     * @param data datos devueltos por la vista.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_REGISTER_PHONE:
            case REQUEST_UPDATE_PHONE:
                // Only RESULT_OK reloads; a cancelled register or update leaves the current list
                // shown.
                if (resultCode == RESULT_OK) {
                    getSupportLoaderManager().restartLoader(LOADER_ID_PHONE_NUMBERS, null, this);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @NonNull
    @Override
    public Loader<PhoneNumbersLoaderPayload> onCreateLoader(int i, @Nullable Bundle bundle) {
        // restartLoader also comes through here, so each reload first shows state 1.
        binding.workingRecyclerPhoneList.updateRecyclerState(1);
        return new PhoneNumbersLoader(this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<PhoneNumbersLoaderPayload> loader,
                               @NonNull PhoneNumbersLoaderPayload phoneNumbersLoaderPayload) {
        if (phoneNumbersLoaderPayload.wasSuccessful()) {
            if (phoneNumbersLoaderPayload.getPhoneNumbers().isEmpty()) {
                // An empty but successful list gets state 3, unlike a failed load, which gets
                // state 2.
                binding.workingRecyclerPhoneList.updateRecyclerState(3);
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                // A new adapter is built for each load, so the list reflects the latest payload.
                PhoneNumbersAdapter phoneNumbersAdapter = new PhoneNumbersAdapter(
                        phoneNumbersLoaderPayload.getPhoneNumbers(), this, this);
                binding.workingRecyclerPhoneList.setAdapter(phoneNumbersAdapter, layoutManager);
                binding.workingRecyclerPhoneList.updateRecyclerState(4);
            }
        } else {
            binding.workingRecyclerPhoneList.updateRecyclerState(2);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<PhoneNumbersLoaderPayload> loader) {
        binding.workingRecyclerPhoneList.updateRecyclerState(1);
    }

    @Override
    public void onReloadClicked() {
        // Reloads unconditionally; this screen has no add-on-empty mode.
        getSupportLoaderManager().restartLoader(LOADER_ID_PHONE_NUMBERS, null, this);
    }

    @Override
    public void onPhoneNumberClicked(PhoneNumber phoneNumber) {

        /**
         * Si el numero seleccionado es el mismo numero de la sesion, retornar.
         */
        if (CurrentSessionHelper.getInstance(this).getUserInformation()
                .getTelephone().equals(phoneNumber.getNumber())) {
            return;
        }

        // Reached only for numbers that differ from the session's telephone, since the session's
        // own number returns above.
        Intent intent = new Intent(this, UpdatePhoneActivity.class);
        intent.putExtra("EXTRA_PHONE_TO_UPDATE", phoneNumber);
        if (CurrentSessionHelper.getInstance(this).getUserInformation()
                .getTelephone().equals(phoneNumber.getNumber())) {
            // El usuario esta tratando de editar su numero de la sesion.
            intent.putExtra("EXTRA_IS_MY_PHONE", true);
        }
        // REQUEST_UPDATE_PHONE routes the result back to onActivityResult, which reloads on
        // RESULT_OK.
        startActivityForResult(intent, REQUEST_UPDATE_PHONE);
    }

    @Override
    public void onAddPhone() {
        // On RESULT_OK, onActivityResult restarts the loader so the new number appears.
        startActivityForResult(new Intent(this, RegisterPhoneActivity.class), REQUEST_REGISTER_PHONE);
    }
}
