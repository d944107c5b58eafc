/*
 * Holds a loyalty card number and passes it between Android components as a Parcelable, writing
 * and reading the single number string in the same order.
 */
package com.zenvenor.sorianamovil.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Clase Parceable que representa los datos basicos de una target de Lealtad (Tarjeta de voz y datos)
 */
public class LoyaltyCard implements Parcelable {

    private String number;

    public LoyaltyCard(String mNumberCard) {

        this.number = mNumberCard;
    }

    public LoyaltyCard(Parcel in) {
        this.number = in.readString();
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the last four characters for display, while null and numbers of four characters or
     * fewer come back unchanged; for example, "123456789" yields "6789" and "12" yields "12".
     */
    public String getFinalDigits() {
        if (number == null || number.length() <= 4) {
            return number;
        }
        return number.substring(number.length() - 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number);
    }

    public static final Creator<LoyaltyCard> CREATOR = new Creator<LoyaltyCard>() {
        @Override
        public LoyaltyCard createFromParcel(Parcel in) {
            return new LoyaltyCard(in);
        }

        @Override
        public LoyaltyCard[] newArray(int size) {
            return new LoyaltyCard[size];
        }
    };
}
