package com.telvinix.suitemcommerce;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.telvinix.suitemcommerce.beans.BeanPaymentWithToken;
import com.telvinix.suitemcommerce.beans.BeanTokenizeResponse;
import com.telvinix.suitemcommerce.beans.SuiteError;
import com.telvinix.suitemcommerce.controller.AuthenticateActivity;
import com.telvinix.suitemcommerce.controller.SuiteControllerDelegate;
import com.zenvenor.sorianamovil.AppTestSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The user and the browser of the library's 3-D Secure step, for tests and the example. Robolectric's
 * WebView neither posts forms nor runs JavaScript, so: {@link PostingWebView} (register it with
 * {@code @Config(shadows = ThreeDSecureBrowser.PostingWebView.class)}) records what
 * AuthenticateActivity posts; {@link #playBrowser} posts it to the gateway replacement, lets the
 * activity's WebViewClient see the page finish, and hands the page's form to the activity's
 * FORMOUT.processFormData as the script that the activity injects would.
 */
public final class ThreeDSecureBrowser {

    private static final Pattern FORM_ACTION = Pattern.compile("<form[^>]* action=\"([^\"]*)\"");
    private static final Pattern FORM_FIELD = Pattern.compile("<input[^>]* name=\"([^\"]*)\" value=\"([^\"]*)\"");

    private ThreeDSecureBrowser() {
    }

    /** A delegate that prints and keeps what the library hands it (it may call from a worker thread). */
    public static class Recorder implements SuiteControllerDelegate {
        public volatile BeanTokenizeResponse token;
        public volatile BeanPaymentWithToken payment;
        /** The error's code when it arrived (the library reuses its error object). */
        public volatile String errorCode;
        public volatile boolean canceled;

        @Override
        public void didFinishAuthenticationProcess(BeanTokenizeResponse response, SuiteError error) {
            System.out.println("didFinishAuthenticationProcess " + response + " " + error);
            errorCode = error == null ? null : error.getCode();
            token = response;
        }

        @Override
        public void didFinishTokenizeTransaction(BeanPaymentWithToken bean, SuiteError error) {
            System.out.println("didFinishTokenizeTransaction " + (bean == null ? null : bean.getResponse() + " folio "
                    + bean.getFolio() + " auth " + bean.getAuth() + " " + bean.getAmount() + " " + bean.getCcNumber()) + " " + error);
            errorCode = error == null ? null : error.getCode();
            payment = bean;
        }

        @Override
        public void canceledProcessByUser() {
            System.out.println("canceledProcessByUser");
            canceled = true;
        }
    }

    /** Robolectric's WebView, remembering the last postUrl. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    /**
     * Opens the AuthenticateActivity that {@code host} started, types the card (expiry MM/YY),
     * taps done and plays the browser. Returns the screen.
     */
    public static AuthenticateActivity authenticate(Activity host, String holder, String number, String expiry,
                                                    String cvv) throws Exception {
        AuthenticateActivity screen = AppTestSupport.next(host, AuthenticateActivity.class);
        type(screen, holder, number, expiry, cvv);
        shadowOf(screen).clickMenuItem(R.id.action_done);
        playBrowser(screen);
        return screen;
    }

    public static void type(AuthenticateActivity screen, String holder, String number, String expiry, String cvv) {
        ((EditText) screen.findViewById(R.id.th)).setText(holder);
        ((EditText) screen.findViewById(R.id.card)).setText(number);
        ((EditText) screen.findViewById(R.id.mmYY)).setText(expiry);
        ((EditText) screen.findViewById(R.id.cvv)).setText(cvv);
    }

    /** The browser: posts what the screen's WebView was given and returns the page's form to the screen. */
    public static void playBrowser(AuthenticateActivity screen) throws Exception {
        WebView web = screen.findViewById(R.id.web);
        PostingWebView browser = Shadow.extract(web);
        HttpURLConnection http = (HttpURLConnection) new URL(browser.postedUrl).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(browser.postedData);
        }
        String page;
        try (InputStream in = http.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        browser.getWebViewClient().onPageFinished(web, browser.postedUrl);

        Matcher action = FORM_ACTION.matcher(page);
        if (!action.find()) {
            throw new AssertionError("no form on the 3-D Secure page: " + page);
        }
        StringBuilder values = new StringBuilder();
        for (Matcher field = FORM_FIELD.matcher(page); field.find(); ) {
            values.append(field.group(1)).append('=').append(field.group(2)).append('&');
        }
        Object formOut = browser.getJavascriptInterface("FORMOUT");
        Method processFormData = formOut.getClass().getMethod("processFormData", String.class, String.class);
        processFormData.setAccessible(true);
        processFormData.invoke(formOut, action.group(1), values.toString());
    }
}
