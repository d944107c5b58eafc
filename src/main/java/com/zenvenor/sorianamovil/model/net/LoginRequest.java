/*
 * Holds the login body: the phone value goes out under the JSON key users, beside password,
 * version and so. The constructor sets these four, and isMainLogin stays 0 until setIsMainLogin is
 * called.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * POJO to represent a login request
 */
public class LoginRequest {

    /**
     * Value for isMainLogin that marks the main login; the default of 0 does not.
     */
    public static final int MAIN_LOGIN = 1;

    @SerializedName("users")
    private String phone;

    private String password;
    private String version;
    private String so;

    /**
     * 1 if it is the main login
     */
    private int isMainLogin;

    /**
     * Leaves isMainLogin untouched, so a caller that wants MAIN_LOGIN sent has to call
     * setIsMainLogin after construction.
     */
    public LoginRequest(String phone, String password, String version, String so) {
        this.password = password;
        this.phone = phone;
        this.version = version;
        this.so = so;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public int getIsMainLogin() {
        return isMainLogin;
    }

    public void setIsMainLogin(int isMainLogin) {
        this.isMainLogin = isMainLogin;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSo() {
        return so;
    }

    public void setSo(String so) {
        this.so = so;
    }
}
