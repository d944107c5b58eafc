/*
 * Builds a sign-up body from user and address data, turning the int gender into a letter and the
 * Date birthday into text before Gson serializes it. The Gson keys differ from the field names for
 * phone (users), lastName (last_name), email (mail) and gender (sex). All fields are set in the
 * constructor and are only read afterwards.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SignUpRequest {

    /**
     * These are the only accepted gender codes; any other int makes the constructor throw before
     * gender is stored.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    @SerializedName("users")
    private String phone;

    @SerializedName("last_name")
    private String lastName;

    private String name;

    @SerializedName("mail")
    private String email;

    private String password;

    private String direccion;
    private String ciudad;
    private String municipio;
    private String estado;
    private String cp;

    @SerializedName("sex")
    private String gender;

    private String birthday;

    public SignUpRequest(
            String phone, String name, String lastName,
            String email, String password, int gender,
            Date birthday, String direccion, String ciudad,
            String municipio, String estado, String cp) {

        this.phone = phone;
        this.lastName = lastName;
        this.name = name;
        this.email = email;
        this.password = password;
        this.direccion =  direccion;
        this.ciudad = ciudad;
        this.municipio = municipio;
        this.estado = estado;
        this.cp = cp;

        // Validates before parseGender runs, so a bad value fails here with its number in the
        // message, e.g. 0 gives "Invalid gender given to the SignUpRequest: 0".
        if (gender != GENDER_FEMALE && gender != GENDER_MALE) {
            throw new IllegalArgumentException("Invalid gender given to the SignUpRequest: " + gender);
        }

        this.gender = parseGender(gender);

        // A null birthday leaves the field null; otherwise it is formatted as yyyy-MM-dd with the
        // US locale, e.g. 5 March 1990 becomes 1990-03-05.
        if (birthday != null) {
            this.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthday);
        }
    }

    public String getPhone() {
        return phone;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getCiudad() {
        return ciudad;
    }

    public String getMunicipio() {
        return municipio;
    }

    public String getEstado() {
        return estado;
    }

    public String getCp() {
        return cp;
    }

    /**
     * Maps 1 to M and 2 to F; the default branch throws for any other code.
     */
    private String parseGender(int gender) {
        switch (gender) {
            case GENDER_MALE:
                return "M";
            case GENDER_FEMALE:
                return "F";
            default:
                throw new IllegalArgumentException("Invalid gender provided");
        }
    }

}
