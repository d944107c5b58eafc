package com.telvinix.suitemcommerce.example;

import android.app.Activity;

import com.telvinix.suitemcommerce.ThreeDSecureBrowser;
import com.telvinix.suitemcommerce.beans.Bean3DS;
import com.telvinix.suitemcommerce.beans.BeanTokenization;
import com.telvinix.suitemcommerce.controller.SuiteController;
import com.telvinix.suitemcommerce.utilities.Currency;
import com.telvinix.suitemcommerce.utilities.Environment;
import com.zenvenor.sorianamovil.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;

/**
 * A caller of the embedded payment library (README): on the SANDBOX environment, pointed at the
 * gateway replacement (stubs/server), it tokenises a card with 3-D Secure, then pays 250.00
 * with the token, and prints what its delegate receives. Runs under Robolectric, where
 * ThreeDSecureBrowser types the card and plays the browser's part of the 3-D Secure page.
 * <pre>mvn -q test -Dtest=SuiteExample -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ThreeDSecureBrowser.PostingWebView.class)
public class SuiteExample {

    /** The merchant's 3-D Secure data (the seeded merchant of the gateway replacement). */
    public static Bean3DS bean3DS() {
        Bean3DS bean = new Bean3DS();
        bean.setCompany("Z001");
        bean.setBranch("0001");
        bean.setCountry("MEX");
        bean.setUser("zenvenor");
        bean.setPassword("S3guro!");
        bean.setMerchant("158220");
        bean.setCurrency(Currency.MXN);
        bean.setAuthKey("0123456789ABCDEF0123456789ABCDEFFEDCBA9876543210");
        return bean;
    }

    /** The merchant's credentials, with the token and amount of a payment (none to tokenise). */
    public static BeanTokenization tokenization(String token, String amount) {
        BeanTokenization bean = new BeanTokenization();
        bean.setCompany("Z001");
        bean.setBranch("0001");
        bean.setCountry("MEX");
        bean.setUser("zenvenor");
        bean.setPassword("S3guro!");
        bean.setMerchant("158220");
        bean.setReference("Pedido 1001");
        bean.setOperationType("1");
        bean.setToken(token);
        bean.setAmount(amount);
        bean.setCurrency(Currency.MXN);
        return bean;
    }

    @Test
    public void run() throws Exception {
        System.out.println("gateway replacement: " + AppTestSupport.freshServer().baseUrl());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ThreeDSecureBrowser.Recorder delegate = new ThreeDSecureBrowser.Recorder();
        SuiteController suite = new SuiteController(Environment.SANDBOX, host, delegate);

        System.out.println("Tokenise 4111 1111 1111 1111 with 3-D Secure");
        suite.authenticate(tokenization(null, null), bean3DS());
        ThreeDSecureBrowser.authenticate(host, "Ana López", "4111111111111111", "12/30", "123");
        AppTestSupport.waitUntil(() -> delegate.token != null || delegate.errorCode != null);
        assertNotNull("Tokenisation failed: " + delegate.errorCode, delegate.token);

        System.out.println("Pay 250.00 with token " + delegate.token.getToken());
        suite.sndPayWithToken(tokenization(delegate.token.getToken(), "250.00"), bean3DS());
        AppTestSupport.waitUntil(() -> delegate.payment != null || delegate.errorCode != null);
    }
}
