// Stand-in for the Google Maps SDK's map, written for this project: it keeps the map's state and renders nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the markers, camera, minimum zoom, my-location flag and listeners. A tap on the map's view
 * is a map click at the camera target; each marker is an empty child view whose content
 * description is its title, and a tap on it is a marker click. With my-location on, the device's
 * GPS fixes go to the my-location listener. Every camera move calls the camera-move listener.
 */
public class GoogleMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final FrameLayout view;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private float minZoom = 2f;
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraMoveListener onCameraMoveListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (onMyLocationChangeListener != null) {
                onMyLocationChangeListener.onMyLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    GoogleMap(FrameLayout view) {
        this.view = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMapClickListener != null) {
                    onMapClickListener.onMapClick(cameraPosition.target);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options);
        markers.add(marker);
        View markerView = new View(view.getContext());
        markerView.setContentDescription(marker.getTitle());
        markerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), cameraPosition.zoom));
                }
            }
        });
        view.addView(markerView);
        return marker;
    }

    public void clear() {
        markers.clear();
        view.removeAllViews();
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
        if (cameraPosition.zoom < minZoom) {
            cameraPosition = new CameraPosition(cameraPosition.target, minZoom);
        }
    }

    /** Throws SecurityException without the location permission, as the map does. */
    public void setMyLocationEnabled(boolean enabled) {
        LocationManager locationManager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(locationListener);
        myLocationEnabled = enabled;
        if (enabled) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener, Looper.getMainLooper());
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.position.target, Math.max(minZoom, Math.min(21f, update.position.zoom)));
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
    }

    /** No animation is drawn: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
