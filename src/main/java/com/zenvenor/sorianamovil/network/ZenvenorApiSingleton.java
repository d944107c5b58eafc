/*
 * Lazily creates one Retrofit implementation of ZenvenorApiInterface, backed by the OkHttp client
 * from buildBaseBuilder, and returns that same instance on every later call.
 */
package com.zenvenor.sorianamovil.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZenvenorApiSingleton {

  private static ZenvenorApiInterface sZenvenorApiInterface;

  private ZenvenorApiSingleton() {
  }

  /**
   * synchronized stops two threads from building two clients; only the first caller's Context is
   * used.
   */
  public static synchronized ZenvenorApiInterface getApiInterfaceInstance(Context context) {
    if (sZenvenorApiInterface == null) {
      OkHttpClient httpClient = buildBaseBuilder(context).build();

      // Retrofit rejects a base URL whose path lacks a trailing slash, so a zenvenor.api.url
      // override must keep it.
      Retrofit.Builder builder =
          new Retrofit.Builder().baseUrl(ZenvenorApiValues.API_URL_BASE)
              .addConverterFactory(GsonConverterFactory.create())
              .client(httpClient);

      Retrofit retrofit = builder.build();

      sZenvenorApiInterface = retrofit.create(ZenvenorApiInterface.class);
    }

    return sZenvenorApiInterface;
  }

  /**
   * Left unbuilt so callers can add settings first; each call makes a new Cache in the context's
   * cache directory.
   */
  public static OkHttpClient.Builder buildBaseBuilder(Context context) {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // NONE makes the interceptor log nothing.
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);

    Cache cache = new Cache(context.getCacheDir(), ZenvenorApiValues.MAX_CACHE_SIZE);

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(logging)
        .connectTimeout(ZenvenorApiValues.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(ZenvenorApiValues.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(ZenvenorApiValues.WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .cache(cache);

    return builder;
  }
}
