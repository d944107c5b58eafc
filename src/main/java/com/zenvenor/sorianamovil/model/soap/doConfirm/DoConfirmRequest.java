/*
 * Holds the four string values of a confirm request: two folio identifiers plus version and so.
 * The constructor sets all four together, setters can change each one afterwards, and toString
 * prints all four in quotes for logging.
 */
package com.zenvenor.sorianamovil.model.soap.doConfirm;

public class DoConfirmRequest {

    private String folioXius;
    private String folioMit;
    private String version;
    private String so;

    /**
     * No argument is checked, so any field may be null; toString then prints the word null inside
     * the quotes.
     */
    public DoConfirmRequest(String folioXius, String folioMit, String version, String so) {
        this.folioXius = folioXius;
        this.folioMit = folioMit;
        this.version = version;
        this.so = so;
    }

    public String getFolioXius() {
        return folioXius;
    }

    public void setFolioXius(String folioXius) {
        this.folioXius = folioXius;
    }

    public String getFolioMit() {
        return folioMit;
    }

    public void setFolioMit(String folioMit) {
        this.folioMit = folioMit;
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

    @Override
    public String toString() {
        return "DoConfirmRequest{" +
                "folioXius='" + folioXius + '\'' +
                ", folioMit='" + folioMit + '\'' +
                ", version='" + version + '\'' +
                ", so='" + so + '\'' +
                '}';
    }
}
