package com.telvinix.suitemcommerce.beans;

/**
 * Error handed to the delegate: a code (for example A010, S001 or the gateway's cdError) and its
 * message. A new instance has both fields null, which the validations read as "no error".
 */
public class SuiteError {

    private String code;

    private String error;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "SuiteError{" +
                "code='" + code + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
