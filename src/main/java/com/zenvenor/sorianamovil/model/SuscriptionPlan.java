/*
 * Holds one subscription plan as a database row mapped by ORMLite and as a Parcelable that Android
 * can pass between components. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order, because a Parcel carries values by position, not by name.
 * PlanSuscriptionDAO stores and reads these rows. PlanModuloDAO uses the TYPE constants to choose
 * which quota column a plan must have.
 */
package com.zenvenor.sorianamovil.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class SuscriptionPlan implements Parcelable{
    /**
     * PlanModuloDAO.getPlans maps each constant to a quota column it requires to be at least 1: 1
     * to sms, 2 to min, 3 to mb and 4 to sn. It treats 0 separately, so none of these values may
     * be 0.
     */
    public static final int TYPE_MB=3;public static final int TYPE_SMS=1;public static final int TYPE_SN=4;public static final int TYPE_VOICE=2;
    /**
     * Android uses this creator to rebuild plans from a Parcel; each call delegates to the Parcel
     * constructor below.
     */
    public static final Creator<SuscriptionPlan> CREATOR = new Creator<SuscriptionPlan>() {
        public SuscriptionPlan createFromParcel(Parcel source) {
            return new SuscriptionPlan(source);
        }

        public SuscriptionPlan[] newArray(int size) {
            return new SuscriptionPlan[size];
        }
    };
    /**
     * Because id is the primary key, createOrUpdate replaces the row that has the same id instead
     * of adding a second one.
     */
    @DatabaseField(id = true, index = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String cveIdentification;
    @DatabaseField
    private String description;
    /**
     * The price is a boxed Double, while the Parcel stores it as a primitive double, unboxed in
     * writeToParcel and boxed again on read.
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
    private String cveIdentificationOpenPay;

    /**
     * ORMLite calls this no-argument constructor to create an object for each row it loads, then
     * fills in the annotated fields.
     */
    public SuscriptionPlan() {
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCveIdentification() {
        return this.cveIdentification;
    }

    public void setCveIdentification(String cveIdentification) {
        this.cveIdentification = cveIdentification;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getValidity() {
        return this.validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public int getSms() {
        return this.sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public int getMin() {
        return this.min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMb() {
        return this.mb;
    }

    public void setMb(int mb) {
        this.mb = mb;
    }

    public int getSn() {
        return this.sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public int getModulePlan() {
        return this.modulePlan;
    }

    public void setModulePlan(int modulePlan) {
        this.modulePlan = modulePlan;
    }

    public String getCveIdentificationOpenPay() {
        return this.cveIdentificationOpenPay;
    }

    public void setCveIdentificationOpenPay(String cveIdentificationOpenPay) {
        this.cveIdentificationOpenPay = cveIdentificationOpenPay;
    }

    /**
     * Lists every field except cveIdentificationOpenPay.
     */
    public String toString() {
        return "SuscriptionPlan{id=" + this.id + ", name='" + this.name + '\'' + ", cveIdentification='" + this.cveIdentification + '\'' + ", description='" + this.description + '\'' + ", price=" + this.price + ", validity=" + this.validity + ", sms=" + this.sms + ", min=" + this.min + ", mb=" + this.mb + ", sn=" + this.sn + ", modulePlan=" + this.modulePlan + '}';
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Moving or adding one read
     * without the matching write shifts every later field, so validity would receive sms, and so
     * on.
     */
    public SuscriptionPlan(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.cveIdentification = in.readString();
        this.description = in.readString();
        this.price = Double.valueOf(in.readDouble());
        this.validity = in.readInt();
        this.sms = in.readInt();
        this.min = in.readInt();
        this.mb = in.readInt();
        this.sn = in.readInt();
        this.modulePlan = in.readInt();
        this.cveIdentificationOpenPay = in.readString();
    }

    /**
     * Returns 0 because the plan holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them back. A field added to one
     * method must go in the same position in the other.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cveIdentification);
        dest.writeString(this.description);
        dest.writeDouble(this.price.doubleValue());
        dest.writeInt(this.validity);
        dest.writeInt(this.sms);
        dest.writeInt(this.min);
        dest.writeInt(this.mb);
        dest.writeInt(this.sn);
        dest.writeInt(this.modulePlan);
        dest.writeString(this.cveIdentificationOpenPay);
    }
}
