/*
 * Holds the result of a client lookup: an account read from the JSON key cuenta, its balance and
 * an error string. Gson fills the fields by their @SerializedName keys, and the setters let code
 * build a result by hand.
 */
package com.zenvenor.sorianamovil.model.soap.getAccount;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.soap.getBalance.ResponseBalance;

public class ConsultClientResult {

    @SerializedName("cuenta")
    private ResponseAccount account;

    @SerializedName("balance")
    private ResponseBalance balance;

    /**
     * Nothing here ties error to account or balance, so each of the three may be null
     * independently.
     */
    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public ResponseAccount getAccount() {
        return account;
    }

    public ResponseBalance getBalance() {
        return balance;
    }

    public void setAccount(ResponseAccount account) {
        this.account = account;
    }

    public void setBalance(ResponseBalance balance) {
        this.balance = balance;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "ConsultClientResult{" +
                "account=" + account +
                ", balance=" + balance +
                ", error='" + error + '\'' +
                '}';
    }
}
