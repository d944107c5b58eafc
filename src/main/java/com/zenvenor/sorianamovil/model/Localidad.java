package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;

/**
 * A state or municipality of the catalog. An id of -1 is "other": the user types the name.
 */
public class Localidad {

    @SerializedName("id")
    private int id;
    @SerializedName("nombre")
    private String nombre;

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }
}
