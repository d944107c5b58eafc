package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the calls that ask about one line (subscriber details, dashboard, payment options, cards).
 */
public class DashboardRequest {

    @SerializedName("msisdn")
    private String msisdn;

    public DashboardRequest(String msisdn) {
        this.msisdn = msisdn;
    }
}
