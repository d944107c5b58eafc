/*
 * Holds the constants the network layer reads: base URL, cache size and timeouts used by
 * ZenvenorApiSingleton, SOAP header strings, and account status names.
 */
package com.zenvenor.sorianamovil.network;

public class ZenvenorApiValues {

  /**
   * Set with the system property zenvenor.api.url (read once, when this class loads).
   */
  public static final String API_URL_BASE = System.getProperty("zenvenor.api.url", "https://backend.example/ws-1.0.6/");
  public static final String SOAP_API_DISTRIBUTOR_ID = "ZENVENOR_APP";
  /**
   * 10 * 1024 * 1024 = 10,485,760 bytes, the most the OkHttp disk cache may hold before evicting
   * entries.
   */
  public static final long MAX_CACHE_SIZE = 10 * 1024 * 1024; //10mb
  /**
   * These three values are applied with TimeUnit.SECONDS, so 90 means 90 seconds.
   */
  public static final long CONNECT_TIMEOUT_SECONDS = 90;
  public static final long WRITE_TIMEOUT_SECONDS = 90;
  public static final long READ_TIMEOUT_SECONDS = 90;
  public static final String SOAP_API_ORIGINATOR_DISTRIBUTOR_ID = "APP";

  public static final String SOAP_HEADER_CARRIER_ID = "2";

  /**
   * The status names are plain static fields, not final, so reassigning STATUS_ACTIVE anywhere
   * changes what isStatusValid accepts.
   */
  public static class AccountStatus {
    public static String STATUS_ACTIVE = "ACTIVE";
    public static String STATUS_EXPIRED = "EXPIRED";
    public static String STATUS_DEACTIVE = "DEACTIVE";
    public static String STATUS_PENDING = "PENDING";
    public static String STATUS_LOCKED = "LOCKED";
    public static String STATUS_SUBMITTED = "SUBMITTED";

    /**
     * Exact, case-sensitive match: only ACTIVE passes, so active, EXPIRED or null all return
     * false.
     */
    public static boolean isStatusValid(String status) {
      return (status != null && status.equals(STATUS_ACTIVE));
    }
  }

  public static final String SOAP_HEADER_MESSAGE_ID = "1";
  public static final String SOAP_HEADER_USER_ID = "APP";
  public static final String SOAP_HEADER_PASSWORD = "YOUR_SOAP_HEADER_PASSWORD";
}
