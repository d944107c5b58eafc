package com.zenvenor.sorianamovil.model;

/**
 * A phone and password kept in the preferences: the ones of the last login, and the ones the
 * user asked to remember.
 */
public class StoredCredentials {

    private String phone;
    private String password;

    public StoredCredentials(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
