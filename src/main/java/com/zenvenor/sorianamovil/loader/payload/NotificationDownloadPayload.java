/*
 * Result of a notifications download. Unlike the factory-based payloads, it is built directly
 * through two public constructors.
 */
package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.Notification;

import java.util.ArrayList;

public class NotificationDownloadPayload {

    private ArrayList<Notification> notifications;
    private boolean wasSuccessful;

    /**
     * The list constructor always marks success, whatever list is passed.
     */
    public NotificationDownloadPayload(ArrayList<Notification> notifications){
        this.notifications = notifications;
        this.wasSuccessful = true;
    }

    /**
     * The list is always null here, so passing true gives a success whose getNotifications returns
     * null.
     */
    public NotificationDownloadPayload(boolean wasSuccessful){
        this.wasSuccessful = wasSuccessful;
        notifications = null;
    }

    public boolean wasSuccessful(){
        return wasSuccessful;
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }
}
