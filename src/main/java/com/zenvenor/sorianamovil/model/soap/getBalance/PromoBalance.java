/*
 * Mirrors MainBalance field for field for the promoBalance object of GetBalancesResponse; the two
 * are separate types, so neither can be passed where the other is expected.
 */
package com.zenvenor.sorianamovil.model.soap.getBalance;

import com.google.gson.annotations.SerializedName;

public class PromoBalance {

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

  /**
   * The PromoBalance prefix tells the two balances apart in a printed GetBalancesResponse.
   */
  @Override
  public String toString() {
    return
        "PromoBalance{" +
            "balance='" + balance + '\'' +
            ", validity='" + validity + '\'' +
            "}";
  }
}
