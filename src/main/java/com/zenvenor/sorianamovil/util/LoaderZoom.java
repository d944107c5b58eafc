/*
 * Pairs each constant with a fixed integer, 1 or 2, read through getZoomCamera.
 */
package com.zenvenor.sorianamovil.util;

public enum LoaderZoom {

    getPoints(1),
    MILES(2);

    private int zoomCamera;

    private LoaderZoom(int zoomCamera) {
        this.zoomCamera = zoomCamera;
    }

    public int getZoomCamera() {
        return zoomCamera;
    }
}
