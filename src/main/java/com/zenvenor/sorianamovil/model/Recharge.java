package com.zenvenor.sorianamovil.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Modelo que almacena la informacion de una recarga de saldo
 */
public class Recharge implements Parcelable {
    //campos de la clase que representan los datos de la recarga
    private PhoneNumber phoneNumber;
    private LoyaltyCard loyaltyCard;
    private CreditCard creditCard;
    private Double amount;
    private int secureCode;
    private boolean hasLoyaltyCard;
    private int payInStore;
    private PlanModulo planModulo;
    private SuscriptionPlan suscriptionPlan;

    /**
     * Constructor de la clase
     *
     * @param phoneNumber numero telefoni que se recarga
     * @param loyaltyCard tarjeta zenvenor joven con la que se paga la recarga
     * @param creditCard  tarjeta de credito con la que se paga la recarga
     * @param amount      monto de la recarga
     */
    public Recharge(PhoneNumber phoneNumber, LoyaltyCard loyaltyCard, CreditCard creditCard, Double amount) {
        this.phoneNumber = phoneNumber;
        this.loyaltyCard = loyaltyCard;
        this.creditCard = creditCard;
        this.amount = amount;
    }

    /**
     * Constructor de la clase
     *
     * @param phoneNumber numero telefoni que se recarga
     * @param amount      monto de la recarga
     */
    public Recharge(PhoneNumber phoneNumber, int payInStore, Double amount) {
        this.phoneNumber = phoneNumber;
        this.amount = amount;
        this.payInStore = payInStore;
    }

    /**
     * Constructor de la clase
     *
     * @param phoneNumber numero telefoni que se recarga
     * @param planModulo  paquete de recarga
     */
    public Recharge(PhoneNumber phoneNumber, int payInStore, PlanModulo planModulo) {
        this.phoneNumber = phoneNumber;
        this.planModulo = planModulo;
        this.amount = planModulo.getPrice().doubleValue();
        this.payInStore = payInStore;
    }

    /**
     * Constructor de la clase
     *
     * @param phoneNumber numero telefoni que se recarga
     * @param loyaltyCard tarjeta zenvenor joven con la que se paga la recarga
     * @param amount      monto de la recarga
     */
    public Recharge(PhoneNumber phoneNumber, LoyaltyCard loyaltyCard, Double amount) {
        this.phoneNumber = phoneNumber;
        this.loyaltyCard = loyaltyCard;
        this.amount = amount;
    }

    /**
     * Constructor para recarga de paquete
     *
     * @param phoneNumber numero telefoni que se recarga
     * @param loyaltyCard tarjeta zenvenor joven con la que se paga la recarga
     * @param planModulo  que se cobra
     */
    public Recharge(PhoneNumber phoneNumber, LoyaltyCard loyaltyCard, PlanModulo planModulo) {
        this.phoneNumber = phoneNumber;
        this.loyaltyCard = loyaltyCard;
        this.planModulo = planModulo;
        this.amount = planModulo.getPrice().doubleValue();
    }

    /**
     * Constructor para recarga de paquete
     *
     * @param phoneNumber numero telefoni que se recarga
     * @param loyaltyCard tarjeta zenvenor joven con la que se paga la recarga
     * @param creditCard  tarjeta de credito con la que se paga la recarga
     * @param planModulo  que se cobra
     */
    public Recharge(PhoneNumber phoneNumber, LoyaltyCard loyaltyCard, CreditCard creditCard, PlanModulo planModulo) {
        this.phoneNumber = phoneNumber;
        this.loyaltyCard = loyaltyCard;
        this.creditCard = creditCard;
        this.planModulo = planModulo;
        this.amount = planModulo.getPrice().doubleValue();
    }

    /**
     * Constructor para recargas recurrentes
     *
     * @param phoneNumber       numero telefoni que se recarga
     * @param creditCard        tarjeta de credito con la que se paga la recarga
     * @param suscriptionPlan   plan de suscripcion
     */
    public Recharge(PhoneNumber phoneNumber, CreditCard creditCard, SuscriptionPlan suscriptionPlan) {
        this.phoneNumber = phoneNumber;
        this.creditCard = creditCard;
        this.suscriptionPlan = suscriptionPlan;
        this.amount = suscriptionPlan.getPrice().doubleValue();
    }

    public Recharge(Parcel in) {
        phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        loyaltyCard = in.readParcelable(LoyaltyCard.class.getClassLoader());
        creditCard = in.readParcelable(CreditCard.class.getClassLoader());
        amount = in.readDouble();
        secureCode = in.readInt();
        payInStore = in.readInt();
        planModulo = in.readParcelable(PlanModulo.class.getClassLoader());
        try {
            suscriptionPlan = in.readParcelable(SuscriptionPlan.class.getClassLoader());
        } catch (Exception ex){};
        hasLoyaltyCard = in.readByte() != 0;
    }

    /**
     * Obtiene el monto de la recarga
     *
     * @return monto de la recarga
     */
    public Double getAmount() {
        return this.amount;
    }

    /**
     * Obitene la tarjeta zenvenor joven
     *
     * @return tarjeta zenvenor joven
     */
    public LoyaltyCard getLoyaltyCard() {
        return this.loyaltyCard;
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

    public PlanModulo getPlanModulo() {
        return planModulo;
    }

    public boolean isHasLoyaltyCard() {
        return hasLoyaltyCard;
    }

    public void setHasLoyaltyCard(boolean hasLoyaltyCard) {
        this.hasLoyaltyCard = hasLoyaltyCard;
    }

    public int getPayInStore() {
        return payInStore;
    }

    public SuscriptionPlan getSuscriptionPlan() {
        return suscriptionPlan;
    }

    public boolean isRechargeViaLoyaltyCard(){
        return payInStore != 1 && payInStore!=2 && creditCard == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(phoneNumber, 0);
        out.writeParcelable(loyaltyCard, 0);
        out.writeParcelable(creditCard, 0);
        out.writeDouble(amount);
        out.writeInt(secureCode);
        out.writeInt(payInStore);
        out.writeParcelable(planModulo, 0);
        out.writeParcelable(suscriptionPlan, 0);
        out.writeByte((byte) (hasLoyaltyCard ? 1 : 0));
    }

    public static final Creator<Recharge> CREATOR = new Creator<Recharge>() {
        @Override
        public Recharge createFromParcel(Parcel in) {
            return new Recharge(in);
        }

        @Override
        public Recharge[] newArray(int size) {
            return new Recharge[size];
        }
    };
}
