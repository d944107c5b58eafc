/*
 * Reads one balances element from an XML reply via Simple XML, keeping data, voice, SMS and global
 * amount as text, and derives a numeric global amount and one type code from what was filled.
 */
package com.zenvenor.sorianamovil.model.soap.getBundleDetails;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * With strict false, unknown child elements are skipped, and as no element is required, a missing
 * one leaves its field null.
 */
@Root(name = "balances", strict = false)
@Namespace(reference = "http://mspgw.xius.com/SubscriberManagement.xsd")
public class Balance {

  @Element(name = "DataKbyte", required = false)
  private String data;
  @Element(name = "VoiceCalls", required = false)
  private String voice;
  @Element(name = "SMS", required = false)
  private String sms;
  @Element(name = "GlobalAmount", required = false)
  private String globalAmount;

  public String getData() {
    return this.data;
  }

  public String getSms() {
    return this.sms;
  }

  public String getVoice() {
    return this.voice;
  }

  public String getGlobalAmount() {
    return this.globalAmount;
  }

  public void setData(String dataKbyte) {
    this.data = dataKbyte;
  }

  public void setVoice(String voiceCalls) {
    this.voice = voiceCalls;
  }

  public void setSms(String sms1) {
    this.sms = sms1;
  }

  public void setGlobalAmount(String globalAmount) {
    this.globalAmount = globalAmount;
  }

  /**
   * Gives 0 for null, empty or unparseable text: 12.5 returns 12.5, while abc throws inside and
   * falls back to 0.
   */
  public double getGlobalAmountDouble() {
    double globalAmountDouble = 0d;

    try {
      if (!TextUtils.isEmpty(globalAmount)) {
        globalAmountDouble = Double.parseDouble(globalAmount);
      }
    } catch (Exception e) {
    }

    return globalAmountDouble;
  }

  /**
   * The first non-empty of data, voice and global amount wins, else TYPE_SMS even if sms is empty;
   * data 0 with voice 30 gives TYPE_DATA.
   */
  public int getType() {
    int type = TYPE_SMS;

    if (!TextUtils.isEmpty(data)) {
      type = TYPE_DATA;
    } else if (!TextUtils.isEmpty(voice)) {
      type = TYPE_VOICE;
    } else if (!TextUtils.isEmpty(globalAmount)) {
      type = TYPE_GLOBAL_AMOUNT;
    }

    return type;
  }

  public static final int TYPE_DATA = 0;
  public static final int TYPE_VOICE = 1;
  public static final int TYPE_SMS = 2;
  public static final int TYPE_GLOBAL_AMOUNT = 3;
}
