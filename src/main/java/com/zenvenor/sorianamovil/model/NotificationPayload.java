/*
 * Top-level push payload whose "android" key Gson maps to a NotificationGCM object.
 */
package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;

public class NotificationPayload {

    @SerializedName("android")
    private NotificationGCM notificationGCM;

    public NotificationGCM getNotificationGCM() {
        return notificationGCM;
    }

}
