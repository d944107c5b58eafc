/*
 * Request object for registering a loyalty card. It carries the user, a name split into given name
 * and both surnames, a password and the card number, all set once by the constructor and read
 * through getters, since there are no setters.
 */
package com.zenvenor.sorianamovil.model;

/**
 * Representa una peticion de query utilizada para registrar una nueva tarjeta de lealtad a un usuario.
 */

public class LoyaltyCardRegisterRequest {

    private String user;
    private String nombre;
    private String aPaterno;
    private String aMaterno;
    private String password;
    private String numTarjeta;

    /**
     * Arguments are stored without checks, so nulls and empty strings pass into the request
     * unchanged.
     */
    public LoyaltyCardRegisterRequest(String user,
                                      String nombre,
                                      String aPaterno,
                                      String aMaterno,
                                      String password,
                                      String numTarjeta){
        this.user = user;
        this.nombre = nombre;
        this.aPaterno = aPaterno;
        this.aMaterno = aMaterno;
        this.password = password;
        this.numTarjeta = numTarjeta;
    }

    public String getUser() {
        return user;
    }

    public String getNombre() {
        return nombre;
    }

    public String getaPaterno() {
        return aPaterno;
    }

    public String getaMaterno() {
        return aMaterno;
    }

    public String getPassword() {
        return password;
    }

    public String getNumTarjeta() {
        return numTarjeta;
    }
}
