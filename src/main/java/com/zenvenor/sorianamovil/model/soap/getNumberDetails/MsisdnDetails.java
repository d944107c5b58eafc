/*
 * Holds a phone number and its isPrinciple flag as strings; no code here assigns the fields, so
 * they stay null unless set from outside the class.
 */
package com.zenvenor.sorianamovil.model.soap.getNumberDetails;

public class MsisdnDetails {

  private String msisdn;
  private String isPrinciple;

  /**
   * @return The msisdn
   */
  public String getMsisdn() {
    return msisdn;
  }

  /**
   * @return The isPrinciple
   */
  public String getIsPrinciple() {
    return isPrinciple;
  }

  @Override
  public String toString() {
    return
        "MsisdnDetails{" +
            "msisdn='" + msisdn + '\'' +
            ", isPrinciple='" + isPrinciple + '\'' +
            "}";
  }
}
