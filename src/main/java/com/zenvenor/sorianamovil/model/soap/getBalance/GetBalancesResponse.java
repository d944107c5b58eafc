/*
 * Holds a balance lookup reply that Gson builds from JSON: three status strings and nested main
 * and promotional balance objects, each parsed into its own class. All values stay strings, so
 * callers convert any numbers themselves.
 */
package com.zenvenor.sorianamovil.model.soap.getBalance;

import com.google.gson.annotations.SerializedName;

public class GetBalancesResponse {

  /**
   * The status keys are capitalized in the JSON and the balance keys are not; a key that differs
   * in case is not matched and leaves the field null.
   */
  @SerializedName("Result")
  private String result;
  @SerializedName("ResultCode")
  private String resultCode;
  @SerializedName("ResultDescription")
  private String resultDescription;
  /**
   * A missing or null mainBalance key leaves this null, so check before calling its getters; the
   * same holds for promoBalance.
   */
  @SerializedName("mainBalance")
  private MainBalance mainBalance;
  @SerializedName("promoBalance")
  private PromoBalance promoBalance;

  /**
   * @return The result
   */
  public String getResult() {
    return result;
  }

  /**
   * @return The resultCode
   */
  public String getResultCode() {
    return resultCode;
  }

  /**
   * @return The resultDescription
   */
  public String getResultDescription() {
    return resultDescription;
  }

  /**
   * @return The mainBalance
   */
  public MainBalance getMainBalance() {
    return mainBalance;
  }

  /**
   * @return The promoBalance
   */
  public PromoBalance getPromoBalance() {
    return promoBalance;
  }

  /**
   * @param result The Result
   */
  public void setResult(String result) {
    this.result = result;
  }

  /**
   * @param resultCode The ResultCode
   */
  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

  /**
   * @param resultDescription The ResultDescription
   */
  public void setResultDescription(String resultDescription) {
    this.resultDescription = resultDescription;
  }

  /**
   * @param mainBalance The mainBalance
   */
  public void setMainBalance(MainBalance mainBalance) {
    this.mainBalance = mainBalance;
  }

  /**
   * @param promoBalance The promoBalance
   */
  public void setPromoBalance(PromoBalance promoBalance) {
    this.promoBalance = promoBalance;
  }

  /**
   * Nested balances print through their own toString; null fields print as null.
   */
  @Override
  public String toString() {
    return
        "GetBalancesResponse{" +
            "result='" + result + '\'' +
            ", resultCode='" + resultCode + '\'' +
            ", resultDescription='" + resultDescription + '\'' +
            ", mainBalance=" + mainBalance +
            ", promoBalance=" + promoBalance +
            "}";
  }
}
