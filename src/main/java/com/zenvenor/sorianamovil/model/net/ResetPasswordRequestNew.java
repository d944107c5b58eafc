/*
 * Carries an msisdn plus old and new password strings in the fields pwold and pwdnew. The
 * constructor sets all three, and each can later be replaced through its setter.
 */
package com.zenvenor.sorianamovil.model.net;

public class ResetPasswordRequestNew {
    private String msisdn;
    private String pwold;
    private String pwdnew;

    public ResetPasswordRequestNew(String msisdn, String pwold, String pwdnew) {
        this.msisdn = msisdn;
        this.pwold = pwold;
        this.pwdnew = pwdnew;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getPwold() {
        return pwold;
    }

    public void setPwold(String pwold) {
        this.pwold = pwold;
    }

    public String getPwdnew() {
        return pwdnew;
    }

    public void setPwdnew(String pwdnew) {
        this.pwdnew = pwdnew;
    }

    /**
     * Each field is printed inside quotes, so a null field shows as the word null between them,
     * e.g. msisdn='null'.
     */
    @Override
    public String toString() {
        return "ResetPasswordRequestNew{" +
                "msisdn='" + msisdn + '\'' +
                ", pwold='" + pwold + '\'' +
                ", pwdnew='" + pwdnew + '\'' +
                '}';
    }
}
