/*
 * Shows nearby recharge places as markers on a Google map and a detail panel for the tapped place.
 * onCreate requests the map asynchronously; onMapReady sets a minimum zoom and checks the
 * fine-location permission. When permission is granted, the loader is started, the my-location
 * layer and map listeners are enabled, and a progress dialog is shown on the already-granted path.
 * The first location fix within 100 m accuracy centres the camera and restarts the loader around
 * it. Zooming out below 10 restarts it with a radius chosen from zoom_last. onLoadFinished draws
 * the markers and fills mHashMap and listPlaces, which onMarkerClick reads to bind the place into
 * the layout. The layout can call openDirection and openCall.
 */
package com.zenvenor.sorianamovil.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityPlacesRechargeBinding;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.loader.PlacesRechargeLoader;
import com.zenvenor.sorianamovil.loader.payload.PlacesRechargePayload;
import com.zenvenor.sorianamovil.model.PlaceRecharge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlacesRechargeActivity extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<PlacesRechargePayload>,
        OnMapReadyCallback,
        GoogleMap.OnMyLocationChangeListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraMoveListener
{
    private final int LOADER_ID_PLACES = 2813;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 3232;

    private ActivityPlacesRechargeBinding binding;


    /**
     * Set by getLocationPermission or by a granted permission result; read by updateLocationUI and
     * getDeviceLocation.
     */
    private boolean mLocationPermissionGranted;

    private SupportMapFragment mapFragment;
    /**
     * Null until the first accurate fix in onMyLocationChange; while null, onCreateLoader sends
     * empty latitude and longitude strings.
     */
    private Location mLastKnownLocation;
    private GoogleMap mMap;

    /**
     * Maps each drawn marker to its place ID, so onMarkerClick can find the PlaceRecharge in
     * listPlaces.
     */
    private HashMap<Marker,Long> mHashMap = new HashMap<>();
    private List<PlaceRecharge> listPlaces = new ArrayList<>();

    public static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";

    private final int ZOOM_INITIAL = 15;
    /**
     * Last whole-number zoom level seen; it starts at 15 and is only lowered in onCameraMove, and
     * onCreateLoader turns it into a search radius.
     */
    private int zoom_last = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_places_recharge);

        setSupportActionBar(binding.included.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        // Exposes this activity to the layout's binding expressions as the presenter.
        binding.setPresenter(this);

        // The layout must contain a SupportMapFragment with id map; getMapAsync later calls
        // onMapReady on the main thread.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // isGPSEnabled returns true when the GPS provider is off, so the toast appears only then.
        if(isGPSEnabled()) {
            Toast.makeText(this, "Por favor activa la geolocalización", Toast.LENGTH_LONG).show();
        }
    }

    public boolean isGPSEnabled(){
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Negated: the method returns true when the GPS provider is disabled and false when it is
        // enabled.
        return !service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @NonNull
    @Override
    public Loader<PlacesRechargePayload> onCreateLoader(int i, @Nullable Bundle bundle) {
        // Radius by zoom_last: 9 gives 40, 8 gives 60, and 5 to 7 and any other value, such as the
        // initial 15, give 0. Example: zooming out to 8.4 truncates to 8, so the reload uses
        // radius 60.
        int radius = 0;
        switch (zoom_last){
            case 9: radius = 40; break;
            case 8: radius = 60; break;
            case 7:
            case 6:
            case 5: radius = 0; break;
        }
        return new PlacesRechargeLoader(this,
                        mLastKnownLocation == null?"":String.valueOf(mLastKnownLocation.getLatitude()),
                        mLastKnownLocation == null?"":String.valueOf(mLastKnownLocation.getLongitude()),
                radius);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<PlacesRechargePayload> loader, @NonNull PlacesRechargePayload placesRechargePayload) {
        // Removes every marker from the map, once it is ready. mHashMap and listPlaces keep their
        // entries from earlier loads.
        if (mMap != null) {
            mMap.clear();
        }
        // Dismissed for both success and failure, so the dialog opened in updateLocationUI does
        // not remain.
        hideProgressDialog();

        if(placesRechargePayload.isWasSuccessful()){
            List<PlaceRecharge> placeRechargeList = placesRechargePayload.getPlaceRechargeList();
            if(placeRechargeList.isEmpty()){
                Toast.makeText(this, "No se encontraron resultados", Toast.LENGTH_SHORT).show();
            }else {
                // If the map is not ready yet, no markers are drawn and nothing is recorded in
                // mHashMap or listPlaces.
                if(mMap != null && !placeRechargeList.isEmpty()){
                    for (PlaceRecharge placeRecharge: placeRechargeList){
                        // A place whose latitude or longitude does not parse as a double throws
                        // here; only that place is skipped.
                        try {
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(placeRecharge.getLatitude()), Double.parseDouble(placeRecharge.getLongitude())))
                                    .title(placeRecharge.getName());

                            Marker marker = mMap.addMarker(markerOptions);
                            // typeR 0 gets a red default pin, 1 the pagatodo drawable; any other
                            // value keeps the icon addMarker gave it.
                            if (placeRecharge.getTypeR() == 0) {
                                marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
                            } else if (placeRecharge.getTypeR() == 1) {
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pagatodo));
                            }

                            // Both collections are needed together: onMarkerClick looks up the ID
                            // here and then searches listPlaces for it.
                            mHashMap.put(marker, placeRecharge.getId());
                            listPlaces.add(placeRecharge);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }else {
            Toast.makeText(this, "Hubo un error obteniendo la información", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<PlacesRechargePayload> loader) {

    }

    /**
     * Prompts the user for permission to use the device location.
     */
    private void getLocationPermission() {

        // Granted: updateLocationUI starts everything now. Otherwise the system dialog is shown
        // and its answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            updateLocationUI();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Handles the result of the request for location permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Cleared first, so a denial, a cancelled request or another request code all leave it
        // false.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;

                    // On a fresh grant the map is wired here directly. The first location fix
                    // then moves the camera to it and loads the places around it.
                    if (mMap != null) {
                        // Same map wiring that getDeviceLocation does, but this grant path shows
                        // no progress dialog.
                        mMap.setMyLocationEnabled(true);
                        mMap.getUiSettings().setMyLocationButtonEnabled(true);
                        mMap.setOnMarkerClickListener(this);
                        mMap.setOnMapClickListener(this);
                        mMap.setOnCameraMoveListener(this);
                        mMap.setOnMyLocationChangeListener(this);
                    }

                    LoaderManager lm = LoaderManager.getInstance(this);
                    // initLoader creates the loader only if none exists; it uses whatever location
                    // is stored, or empty strings if there is none yet.
                    lm.initLoader(LOADER_ID_PLACES, null, this);
                }
            }
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // With this minimum, the camera zoom stays at or above 8.9, so the truncated value in
        // onCameraMove is 8 or more.
        mMap.setMinZoomPreference(8.9f);
        getLocationPermission();
    }

    /**
     * Updates the map's UI settings based on whether the user has granted location permission.
     */
    private void updateLocationUI() {
        // Started before the null check, so the loader runs even without a map. A repeated
        // initLoader reuses the existing loader and does not reload.
        LoaderManager lm = LoaderManager.getInstance(this);
        lm.initLoader(LOADER_ID_PLACES, null, this);
        if (mMap == null) {
            return;
        }
        try {
            if (mLocationPermissionGranted) {
                showProgressDialog();
                // setMyLocationEnabled throws SecurityException if the location permission is
                // missing, which the catch below logs.
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                getDeviceLocation();
            } else {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                mLastKnownLocation = null;
                getLocationPermission();
            }
        } catch (SecurityException e)  {
            Log.e("Exception: %s", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Registers the map listeners that follow the device location with the camera.
     */
    private void getDeviceLocation() {
        // No location is read here; fixes come later through onMyLocationChange once this listener
        // is registered.
        try {
            if (mLocationPermissionGranted) {
                if(mMap != null) {
                    mMap.setOnMyLocationChangeListener(this);
                    mMap.setOnMarkerClickListener(this);
                    mMap.setOnMapClickListener(this);
                    mMap.setOnCameraMoveListener(this);
                }
            }
        } catch (SecurityException e)  {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only the first fix with accuracy of 100 m or better is used. Example: a fix at 250 m is
        // ignored, and after one is accepted later fixes never move the camera again.
        if(mLastKnownLocation == null && location.getAccuracy() <= 100) {
            mLastKnownLocation = location;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude()), ZOOM_INITIAL));
            LoaderManager lm = LoaderManager.getInstance(this);
            // Restarted, so the places are requested again around this location.
            lm.restartLoader(LOADER_ID_PLACES, null, this);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the place detail panel.
        binding.placeDetail.setVisibility(View.GONE);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        synchronized (this) {
            // The list keeps places from earlier loads, so the scan stops at the first place whose
            // ID matches.
            long id = mHashMap.get(marker);
            for (PlaceRecharge place : listPlaces) {
                if (place.getId() == id) {
                    binding.setItemplace(place);
                    break;
                }
            }

            binding.placeDetail.setVisibility(View.VISIBLE);
            // Returning false lets the map also do its default marker click handling, centring on
            // the marker and opening its info window.
            return false;
        }
    }

    @Override
    public void onCameraMove() {
        // Ignored until a location fix exists, so camera moves made before then never reload
        // places.
        if(mMap != null && mLastKnownLocation != null) {
            // Zoom is truncated, for example 9.7 becomes 9. Example: from zoom_last 15, zooming to
            // 12.3 sets zoom_last to 12 without reloading; zooming on to 9.5 sets 9 and restarts
            // the loader with radius 40.
            int currentZoom = (int) mMap.getCameraPosition().zoom;
            if (currentZoom != zoom_last) {
                // Only zooming out past the last recorded level reloads, and only below level 10;
                // zooming in never reloads.
                if (currentZoom < zoom_last) {
                    zoom_last = currentZoom;
                    if (currentZoom < 10) {
                        LoaderManager lm = LoaderManager.getInstance(this);
                        lm.restartLoader(LOADER_ID_PLACES, null, this);
                    }
                }
            }
            if (currentZoom < 15 && currentZoom < zoom_last) {
                zoom_last = currentZoom;
            }
        }
    }

    public void openDirection(PlaceRecharge place){
        if(place != null){
            try {
                // Builds a Google Maps navigation URI from the place's latitude and longitude.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + place.getLatitude() + "," + place.getLongitude());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Restricts the intent to the Google Maps app; if it is not installed,
                // resolveActivity returns null and nothing happens.
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void openCall(PlaceRecharge place){
        try {
            String phone = place.getTelephones();
            // TextUtils.isEmpty treats both null and an empty string as missing, which shows the
            // toast.
            if(!TextUtils.isEmpty(phone)){
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                phoneIntent.setData(Uri.parse("tel:"+phone));
                if (phoneIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(phoneIntent);
                }
            }else{
                Toast.makeText(this, "No se encontro número", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog if it isn't already showing.
     */
    void showProgressDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The lookup by tag keeps repeated calls from stacking a second dialog.
        ProgressDialogFragment progressDialog = (ProgressDialogFragment)
                fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);

        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance("Buscando los puntos de recarga más cercanos a tu ubicación...");
            progressDialog.show(ft, FRAGMENT_TAG_PROGRESS_DIALOG);
        }
    }

    void hideProgressDialog() {
        FragmentManager fm = getSupportFragmentManager();

        ProgressDialogFragment progressDialog = (ProgressDialogFragment)
                fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);

        if (progressDialog != null) {
            // dismissAllowingStateLoss avoids an IllegalStateException when the load finishes
            // after the activity's state has been saved.
            progressDialog.dismissAllowingStateLoss();
        }
    }
}
