/*
 * Response model extending BaseResponse with a list of DisclaimerMsgApps entries, exposed through
 * a getter and setter and printed by toString(); the list is null until it is set.
 */
package com.zenvenor.sorianamovil.model;

import com.zenvenor.sorianamovil.model.net.BaseResponse;

import java.util.List;

public class DisclaimerMsgAppsResponse extends BaseResponse {

    private List<DisclaimerMsgApps> disclaimerMsgApps;

    public List<DisclaimerMsgApps> getDisclaimerMsgApps() {
        return disclaimerMsgApps;
    }

    public void setDisclaimerMsgApps(List<DisclaimerMsgApps> disclaimerMsgApps) {
        this.disclaimerMsgApps = disclaimerMsgApps;
    }

    @Override
    public String toString() {
        return "DisclaimerMsgAppsResponse{" +
                "disclaimerMsgApps=" + disclaimerMsgApps +
                '}';
    }
}
