package com.zenvenor.sorianamovil.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A saved payment card as the backend lists it. The token is the card's data (CreditCardObj as
 * JSON) encrypted by the backend with SymmetricEncryptionUtility's phone key. An id of -1 marks the
 * "pay with balance" entry.
 */
public class CreditCard implements Parcelable {

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("token")
    private String token;
    @SerializedName("userId")
    private long userId;

    public CreditCard(String name, String token) {
        this.name = name;
        this.token = token;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    //Parcelable

    public CreditCard(Parcel in) {
        id = in.readLong();
        name = in.readString();
        token = in.readString();
        userId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeString(token);
        out.writeLong(userId);
    }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
}
