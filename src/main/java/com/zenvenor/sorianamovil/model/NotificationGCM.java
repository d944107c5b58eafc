/*
 * Gson model for the Android part of a push payload, holding the alert text and title.
 */
package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;

public class NotificationGCM {

    @SerializedName("alert")
    private String alert;

    @SerializedName("title")
    private String title;

    public String getAlert() {
        return alert;
    }

    public String getTitle() {
        return title;
    }
}
