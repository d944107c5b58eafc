package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.SuscriptionInfo;

import java.util.ArrayList;

/**
 * Clase utilizada para obtener los datos y si se realizó correctamente la cual e crea para ser consumida por el loader
 * y se manda con el onLoadFinished para terminar y proceder con la carga de datos
 */
public class SuscriptionDownloadPayload {


    /**
     * Holds the notifications and whether the download worked. Loader results are built from it
     * and delivered through onLoadFinished.
     */
    private ArrayList<SuscriptionInfo> notifications;
    private boolean wasSuccessful;

    /**
     * The list is stored as given. It may be null or empty even when wasSuccessful is true, so
     * callers should check both.
     */
    public SuscriptionDownloadPayload(ArrayList<SuscriptionInfo> notifications,
                                 boolean wasSuccessful) {
        this.notifications = notifications;
        this.wasSuccessful = wasSuccessful;
    }

    /**
     * This is the failure form: getNotifications returns null.
     */
    public SuscriptionDownloadPayload(boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
        this.notifications = null;
    }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }

    public ArrayList<SuscriptionInfo> getNotifications() {
        return notifications;
    }
}
