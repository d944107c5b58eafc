/*
 * Notification model that Gson fills from JSON, with id, date, title and body under Spanish keys.
 * It also serves as a parent row in an expandable RecyclerView whose only child is the
 * notification itself. It is Parcelable, and the read flag, which has no JSON key, travels through
 * the parcel as an int.
 */
package com.zenvenor.sorianamovil.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Notification implements ParentListItem, Parcelable {

    @SerializedName("idNotificacion")
    private long id;

    /**
     * Passed to Date as milliseconds since the epoch, so a value sent in seconds would show a date
     * in January 1970.
     */
    @SerializedName("fecha")
    private long dateTime;

    @SerializedName("titulo")
    private String title;

    @SerializedName("cuerpo")
    private String message;

    private boolean isReaded;

    protected Notification(Parcel in) {
        this.id = in.readLong();
        this.dateTime = in.readLong();
        this.title = in.readString();
        this.message = in.readString();
        // Fields must be read in exactly the order writeToParcel writes them; 1 maps to read and
        // any other int to unread.
        this.isReaded = in.readInt() == 1;
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    public Date getDate() {
        return new Date(this.dateTime);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public long getId() {
        return id;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean readed) {
        isReaded = readed;
    }

    @Override
    public List<?> getChildItemList() {
        // A new one-item list is built on each call, making the notification its own child.
        ArrayList<Notification> list = new ArrayList<>();
        list.add(this);
        return list;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.dateTime);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeInt(this.isReaded ? 1 : 0);
    }
}
