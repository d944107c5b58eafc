/*
 * Carries the main balance amount and its validity as raw strings, filled by Gson from the object
 * under the mainBalance key of GetBalancesResponse.
 */
package com.zenvenor.sorianamovil.model.soap.getBalance;

import com.google.gson.annotations.SerializedName;

public class MainBalance {

  /**
   * Kept as text, so a value such as 12.50 is neither checked nor converted here.
   */
  @SerializedName("balance")
  private String balance;
  @SerializedName("validity")
  private String validity;

  /**
   * @return The balance
   */
  public String getBalance() {
    return balance;
  }

  /**
   * @return The validity
   */
  public String getValidity() {
    return validity;
  }

  /**
   * @param balance The balance
   */
  public void setBalance(String balance) {
    this.balance = balance;
  }

  /**
   * @param validity The validity
   */
  public void setValidity(String validity) {
    this.validity = validity;
  }

  @Override
  public String toString() {
    return
        "MainBalance{" +
            "balance='" + balance + '\'' +
            ", validity='" + validity + '\'' +
            "}";
  }
}
