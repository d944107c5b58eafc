/*
 * Holds the data for a push registration request: mac, token, filter key, platform and id_app. The
 * constructor sets every field, and there are no setters, so an instance keeps those values for
 * its whole life.
 */
package com.zenvenor.sorianamovil.model;

public class ZenvenorPushRegister {

    private String mac;
    private String token;
    private String filtroKey;
    private String platform;
    private int id_app;

    public ZenvenorPushRegister(String mac, String token, String filtroKey, String platform, int id_app) {
        this.mac = mac;
        this.token = token;
        this.filtroKey = filtroKey;
        this.platform = platform;
        this.id_app = id_app;
    }

    public String getMac() {
        return mac;
    }

    public String getToken() {
        return token;
    }

    public String getFiltroKey() {
        return filtroKey;
    }

    public String getPlatform() {
        return platform;
    }

    public int getId_app() {
        return id_app;
    }
}
