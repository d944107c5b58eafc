/*
 * Stores a plan package as a database row through ORMLite annotations and carries the same data
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel read and
 * write the fields in one fixed order, and that order is the only contract between them. CREATOR
 * passes each incoming parcel to that constructor. The getters and setters are plain field
 * accessors with no validation.
 */
package com.zenvenor.sorianamovil.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * With no table name given, ORMLite names the table after the class, in lowercase. The id field is
 * marked as the id but not as generated, so it must be set before a create, and two objects with
 * the same id map to the same row.
 */
@DatabaseTable
public class PlanModulo implements Parcelable {

    //Constantes
    public static final int TYPE_SMS = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_MB = 3;
    public static final int TYPE_SN = 4;

    //Campos de la clase
    @DatabaseField(id = true, index = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String cveIdentification;
    @DatabaseField
    private String description;
    /**
     * This boxed Double can hold null from the database, but writeToParcel unboxes it, so price
     * must be set before the object is parceled.
     */
    @DatabaseField
    private Double price;
    @DatabaseField
    private int validity;
    @DatabaseField
    private int sms;
    @DatabaseField
    private int min;
    @DatabaseField
    private int mb;
    @DatabaseField
    private int sn;
    @DatabaseField
    private int modulePlan;
    @DatabaseField
    private int hasDiscount;
    @DatabaseField
    private String cveIdentification_discount;
    @DatabaseField
    private String name_discount;
    /**
     * Unlike price, this value may be null when parceling, because it is written with writeValue.
     */
    @DatabaseField
    private Double price_discount;

    /**
     * Constructor base.
     */
    public PlanModulo() {
    }

    //Getter y Setters

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCveIdentification() {
        return cveIdentification;
    }

    public void setCveIdentification(String cveIdentification) {
        this.cveIdentification = cveIdentification;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMb() {
        return mb;
    }

    public void setMb(int mb) {
        this.mb = mb;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public int getModulePlan() {
        return modulePlan;
    }

    public void setModulePlan(int modulePlan) {
        this.modulePlan = modulePlan;
    }

    public int getHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(int hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public String getCveIdentification_discount() {
        return cveIdentification_discount;
    }

    public void setCveIdentification_discount(String cveIdentification_discount) {
        this.cveIdentification_discount = cveIdentification_discount;
    }

    public String getName_discount() {
        return name_discount;
    }

    public void setName_discount(String name_discount) {
        this.name_discount = name_discount;
    }

    public Double getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(Double price_discount) {
        this.price_discount = price_discount;
    }

    @Override
    public String toString() {
        // The discount fields and hasDiscount are left out, so two objects that differ only in
        // those fields print the same.
        return "PlanModulo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", cveIdentification='" + cveIdentification + '\'' +
                ", description='" + description + '\'' +
                ", price=" + price +
                ", validity=" + validity +
                ", sms=" + sms +
                ", min=" + min +
                ", mb=" + mb +
                ", sn=" + sn +
                ", modulePlan=" + modulePlan +
                '}';
    }

    //Parcelable

    /**
     * Constructor con atributos del parcel.
     * @param in parcel con los valores.
     */
    public PlanModulo(Parcel in) {
        // Each read must match the type and position of the matching write in writeToParcel;
        // reordering one side shifts every later field.
        id = in.readInt();
        name = in.readString();
        cveIdentification = in.readString();
        description = in.readString();
        // readDouble always yields a number, so a price that came through a parcel is never null.
        price = in.readDouble();
        validity = in.readInt();
        sms = in.readInt();
        min = in.readInt();
        mb = in.readInt();
        sn = in.readInt();
        modulePlan = in.readInt();
        hasDiscount = in.readInt();
        cveIdentification_discount = in.readString();
        name_discount = in.readString();
        // readValue reads the type tag that writeValue stored, so a null discount price comes back
        // as null.
        price_discount = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Escribir elementos en el parcel.
     * @param out content
     * @param flags flag
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeString(cveIdentification);
        out.writeString(description);
        // Unboxing happens here, so a null price throws a NullPointerException.
        out.writeDouble(price);
        out.writeInt(validity);
        out.writeInt(sms);
        out.writeInt(min);
        out.writeInt(mb);
        out.writeInt(sn);
        out.writeInt(modulePlan);
        out.writeInt(hasDiscount);
        out.writeString(cveIdentification_discount);
        out.writeString(name_discount);
        // writeValue stores a type tag before the value, which lets null survive the round trip;
        // the constructor must read it back with readValue.
        out.writeValue(price_discount);
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds objects from a
     * parcel.
     */
    public static final Creator<PlanModulo> CREATOR = new Creator<PlanModulo>() {
        @Override
        public PlanModulo createFromParcel(Parcel in) {
            return new PlanModulo(in);
        }

        @Override
        public PlanModulo[] newArray(int size) {
            // The array starts filled with nulls for the framework to fill in.
            return new PlanModulo[size];
        }
    };

}
