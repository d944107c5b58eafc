/*
 * Carries a registered phone number in two forms: Gson fills it from the backend's JSON by the
 * annotated keys, and Parcelable lets screens pass it through Intents or Bundles. Its fields are
 * plain and mutable, so number and description can be edited in place before the object is sent
 * back.
 */
package com.zenvenor.sorianamovil.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A phone number registered by the user, with its description. An id of 0 is a number not yet
 * saved on the backend.
 */
public class PhoneNumber implements Parcelable {

    @SerializedName("id")
    private long id;
    @SerializedName("number")
    private String number;
    @SerializedName("description")
    private String description;
    @SerializedName("userId")
    private long userId;

    /**
     * Leaves id and userId at 0; userId is filled in later with setUserId.
     */
    public PhoneNumber(String number, String description) {
        this.number = number;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    //Parcelable

    public PhoneNumber(Parcel in) {
        // Must read in the same order writeToParcel writes (id, number, description, userId); a
        // mismatch silently swaps values.
        id = in.readLong();
        number = in.readString();
        description = in.readString();
        userId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(number);
        out.writeString(description);
        out.writeLong(userId);
    }

    /**
     * Android looks up this CREATOR field to rebuild parcelled instances.
     */
    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
