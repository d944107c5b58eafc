/*
 * Query sent to fetch notifications: a result limit, a window in days, a state and an optional
 * user filter, serialized by Gson under Spanish keys.
 */
package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;

public class NotificationsQuery {

    private static final int PLATFORM_ANDROID = 1;

    /**
     * Fixed at 1 for every instance and sent under the "android" key; the constructor does not
     * take it.
     */
    @SerializedName("android")
    private int platform = PLATFORM_ANDROID;

    private int limit;

    private int days;

    @SerializedName("estado")
    private String state;

    @SerializedName("usarFiltro")
    private boolean useFilter;

    /**
     * Sent as "filtro", so the field name user never reaches the JSON.
     */
    @SerializedName("filtro")
    private String user;

    public NotificationsQuery(int limit, int days, String state, boolean useFilter, String user) {
        this.limit = limit;
        this.days = days;
        this.state = state;
        this.useFilter = useFilter;
        this.user = user;
    }

    public int getPlatform() {
        return platform;
    }

    public int getLimit() {
        return limit;
    }

    public int getDays() {
        return days;
    }

    public String getState() {
        return state;
    }

    public boolean isUseFilter() {
        return useFilter;
    }

    public String getUser() {
        return user;
    }
}
