/*
 * Holds one subscription record that serves as a parent row for the expandable RecyclerView
 * library and is passed between components as a Parcelable. As a parent item, each record lists
 * itself as its only child and starts collapsed. The Parcel constructor and writeToParcel share
 * one field order, and CREATOR connects the parcel to that constructor.
 */
package com.zenvenor.sorianamovil.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class SuscriptionInfo implements ParentListItem, Parcelable {

    private long id;
    private String userBuyer;
    private String userSuscriberAlias;
    private String userSuscriber;
    private String planName;
    private String description;
    private String idOpenPaySuscription;
    private String nextRenovation;

    /**
     * userSuscriber is read before userSuscriberAlias, which is the reverse of their declaration
     * order; writeToParcel uses the same order, and both methods must change together.
     */
    public SuscriptionInfo(Parcel in){
        id = in.readLong();
        userBuyer = in.readString();
        userSuscriber = in.readString();
        userSuscriberAlias = in.readString();
        planName = in.readString();
        description = in.readString();
        idOpenPaySuscription = in.readString();
        nextRenovation = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must mirror the read order in the Parcel constructor field by field, or later strings
        // land in the wrong fields.
        out.writeLong(id);
        out.writeString(userBuyer);
        out.writeString(userSuscriber);
        out.writeString(userSuscriberAlias);
        out.writeString(planName);
        out.writeString(description);
        out.writeString(idOpenPaySuscription);
        out.writeString(nextRenovation);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances.
     */
    public static final Parcelable.Creator<SuscriptionInfo> CREATOR = new Parcelable.Creator<SuscriptionInfo>() {
        public SuscriptionInfo createFromParcel(Parcel in) {
            return new SuscriptionInfo(in);
        }

        public SuscriptionInfo[] newArray(int size) {
            return new SuscriptionInfo[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserBuyer() {
        return userBuyer;
    }

    public void setUserBuyer(String userBuyer) {
        this.userBuyer = userBuyer;
    }

    public String getUserSuscriberAlias() {
        return userSuscriberAlias;
    }

    public void setUserSuscriberAlias(String userSuscriberAlias) {
        this.userSuscriberAlias = userSuscriberAlias;
    }

    public String getUserSuscriber() {
        return userSuscriber;
    }

    public void setUserSuscriber(String userSuscriber) {
        this.userSuscriber = userSuscriber;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdOpenPaySuscription() {
        return idOpenPaySuscription;
    }

    public void setIdOpenPaySuscription(String idOpenPaySuscription) {
        this.idOpenPaySuscription = idOpenPaySuscription;
    }

    public String getNextRenovation() {
        return nextRenovation;
    }

    public void setNextRenovation(String nextRenovation) {
        this.nextRenovation = nextRenovation;
    }

    @Override
    public List<?> getChildItemList() {
        // Builds a new list on every call, holding only this object, so the child row shows the
        // same record as its parent.
        ArrayList<SuscriptionInfo> list = new ArrayList<SuscriptionInfo>();
        list.add(this);
        return list;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Returning false makes every row start collapsed.
        return false;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

}
