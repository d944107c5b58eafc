// Stand-in for the Google Maps SDK's map-ready callback, written for this project.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
