package com.zenvenor.sorianamovil.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Clase para agrupar los datos de la suscripcion seleccionada por el usuario
 */
public class Suscription implements Parcelable {
    //campos de la clase
    private PhoneNumber phoneNumber;
    private CreditCard creditCard;
    private int amount;
    private int secureCode;
    private SuscriptionPlan suscriptionPlan;

    /**
     * Constructor de la clase
     *
     * @param phoneNumber       numero telefoni que se recarga
     * @param creditCard        tarjeta de credito con la que se paga la recarga
     * @param suscriptionPlan   plan de suscripcion
     */
    public Suscription(PhoneNumber phoneNumber, CreditCard creditCard, SuscriptionPlan suscriptionPlan) {
        this.phoneNumber = phoneNumber;
        this.creditCard = creditCard;
        this.suscriptionPlan = suscriptionPlan;
        this.amount = suscriptionPlan.getPrice().intValue();
    }

    /**
     * Constructor de la clase
     *
     * @param in parcel que contiene los datos de la suscripcion
     */
    public Suscription(Parcel in) {
        phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        creditCard = in.readParcelable(CreditCard.class.getClassLoader());
        amount = in.readInt();
        secureCode = in.readInt();
        suscriptionPlan = in.readParcelable(SuscriptionPlan.class.getClassLoader());
    }

    /**
     * Obtiene el monto de la recarga
     *
     * @return monto de la recarga
     */
    public int getAmount() {
        return this.amount;
    }

    /**
     * Obtiene la tarjeta de credito con la qye se pago la recarga
     *
     * @return tarjeta de credito
     */
    public CreditCard getCreditCard() {
        return this.creditCard;
    }

    /**
     * Obtiene el numero telefonico que se recarga
     *
     * @return numero telefoico
     */
    public PhoneNumber getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Obtiene el codigo secreto para recargar
     *
     * @return secreto para recareags
     */
    public int getSecureCode() {
        return this.secureCode;
    }

    /**
     * Setea el codigo secreto para hacer recargas
     *
     * @param secureCode secreto para hacer recargas
     */
    public void setSecureCode(int secureCode) {
        this.secureCode = secureCode;
    }

    public SuscriptionPlan getSuscriptionPlan() {
        return suscriptionPlan;
    }

    public void setSuscriptionPlan(SuscriptionPlan suscriptionPlan) {
        this.suscriptionPlan = suscriptionPlan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(phoneNumber, 0);
        out.writeParcelable(creditCard, 0);
        out.writeInt(amount);
        out.writeInt(secureCode);
        out.writeParcelable(suscriptionPlan, 0);
    }

    public static final Creator<Suscription> CREATOR = new Creator<Suscription>() {
        @Override
        public Suscription createFromParcel(Parcel in) {
            return new Suscription(in);
        }

        @Override
        public Suscription[] newArray(int size) {
            return new Suscription[size];
        }
    };
}
