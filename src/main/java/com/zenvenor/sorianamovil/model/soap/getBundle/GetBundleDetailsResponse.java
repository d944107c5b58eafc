/*
 * Models a bundle details reply for Gson: the plan name and validity as strings and a list of
 * BundleDetails entries read from the JSON array under bundles.
 */
package com.zenvenor.sorianamovil.model.soap.getBundle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBundleDetailsResponse {

  @SerializedName("planValidity")
  private String planValidity;
  @SerializedName("planName")
  private String planName;
  /**
   * Null when the bundles key is absent; an empty JSON array gives an empty list, so callers must
   * handle both before iterating.
   */
  @SerializedName("bundles")
  private List<BundleDetails> bundles;

  /**
   * @return The planValidity
   */
  public String getPlanValidity() {
    return planValidity;
  }

  /**
   * @param planValidity The planValidity
   */
  public void setPlanValidity(String planValidity) {
    this.planValidity = planValidity;
  }

  /**
   * @return The planName
   */
  public String getPlanName() {
    return planName;
  }

  /**
   * @param planName The planName
   */
  public void setPlanName(String planName) {
    this.planName = planName;
  }

  /**
   * @return The bundles
   */
  public List<BundleDetails> getBundles() {
    return bundles;
  }

  /**
   * @param bundles The bundles
   */
  public void setBundles(List<BundleDetails> bundles) {
    this.bundles = bundles;
  }

  /**
   * The list prints through List.toString, which calls toString on each BundleDetails entry.
   */
  @Override
  public String toString() {
    return
        "GetBundleDetailsResponse{" +
            "planValidity='" + planValidity + '\'' +
            ", planName='" + planName + '\'' +
            ", bundles=" + bundles +
            "}";
  }
}
