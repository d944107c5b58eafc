/*
 * Runs card authentication, tokenization and token payments against remote services and reports
 * each result to a SuiteControllerDelegate. authenticate validates the 3DS data and opens
 * AuthenticateActivity. That activity's result comes back through setAuthenticateResponse, which
 * checks the 3DS fields and calls generateToken; the new token goes either to the delegate or,
 * after a token check, to doPayment. sndPayWithToken charges a token the caller already holds.
 * Each request body is AES-encrypted with a fresh session key, and that key is RSA-encrypted with
 * a public key that getPublicKey fetches and caches in SharedPreferences under "tokenizeKey". All
 * state is kept in static fields that these methods and their Profile session-ID callbacks share,
 * so the constructor must run first.
 */
package com.telvinix.suitemcommerce.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;

import com.telvinix.suitemcommerce.R;
import com.telvinix.suitemcommerce.beans.Bean3DS;
import com.telvinix.suitemcommerce.beans.BeanPaymentWithToken;
import com.telvinix.suitemcommerce.beans.BeanPaymentWithTokenRequest;
import com.telvinix.suitemcommerce.beans.BeanTokenization;
import com.telvinix.suitemcommerce.beans.BeanTokenizeRequest;
import com.telvinix.suitemcommerce.beans.BeanTokenizeResponse;
import com.telvinix.suitemcommerce.beans.SuiteError;
import com.telvinix.suitemcommerce.utilities.AESEncryption;
import com.telvinix.suitemcommerce.utilities.Connection;
import com.telvinix.suitemcommerce.utilities.Environment;
import com.telvinix.suitemcommerce.utilities.Profile;
import com.telvinix.suitemcommerce.utilities.RSAHelper;
import com.telvinix.suitemcommerce.utilities.Utilities;
import com.telvinix.suitemcommerce.xml.XmlGenerator;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Every field below is static and the constructor assigns them, so building a new instance
 * replaces the environment, context and delegate that every pending flow and callback reads.
 */
public class SuiteControllerHelper extends AppCompatActivity {

    /**
     * Passed to Utilities.getMposUrl and Utilities.get3DsUrl to pick the service URLs used by each
     * request.
     */
    private static Environment environment;
    private static XmlGenerator xmlGenerator;
    private static Connection connection;
    private static Context context;
    /**
     * Same object as context, cast in the constructor; used to post dialogs with runOnUiThread.
     */
    private static Activity activity;
    /**
     * Shared by every request, including nested ones started from inside another method, so each
     * value is overwritten by the most recent call.
     */
    private static String url;
    private static String response;
    private static Utilities utilities;
    /**
     * Set by authenticate, by goToAuthenticateActivity from its argument, and before a key-refresh
     * resume; read when getPublicKey resends a payment.
     */
    private static Bean3DS bean3DS;
    private static BeanTokenization beanTokenization;
    /**
     * Reused error holder that callers receive; authenticate and the payment methods replace it
     * with the validation result, and later setCode/setError calls mutate that object.
     */
    private static SuiteError suiteError;
    /**
     * Token the caller already holds; generateToken charges the newly issued token only when the
     * two strings are equal.
     */
    private static String tokenAux;
    /**
     * RSA key used to encrypt each AES session key; loaded from the "tokenizeKey" preference or
     * fetched by getPublicKey.
     */
    private static String publicKey;
    private static String androidID;

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static SuiteControllerDelegate delegate;
    private static AlertDialog.Builder alertDialog;
    /**
     * Card number from the authentication result, read by generateToken when it builds the token
     * XML.
     */
    private static String card;
    /**
     * Shared between goToAuthenticateActivity and its dialog button listener, which writes a new
     * "reference" extra into it.
     */
    private static Intent intent;
    private static String urlAuthenticate;
    /**
     * Set together with one of the next two flags after a TKN002 reply, so that getPublicKey
     * resumes the interrupted tokenization or payment.
     */
    private static boolean isNewKey;
    private static boolean isNewTokenizeProcess;
    private static boolean isNewPaymentWithToken;
    /**
     * Token issued by the last successful tokenization in the payment flow; doPayment validates
     * and sends this value instead of beanTokenization's own token.
     */
    private static String newToken;

    public SuiteControllerHelper(Environment environment, Context context, SuiteControllerDelegate delegate) {
        // A null context is rejected up front because every flow reads it for strings, preferences
        // and dialogs.
        if (context == null) {
            throw new RuntimeException("Context null");
        }
        this.environment = environment;
        this.context = context;
        this.delegate = delegate;

        // The context must be an Activity: the cast throws ClassCastException otherwise, and
        // activity is needed to show dialogs on the UI thread.
        this.activity = (Activity) context;
        xmlGenerator = new XmlGenerator();
        utilities = new Utilities(context);
        connection = new Connection();
        suiteError = new SuiteError();
        // Private preference file "SUITE" holding the cached public key; the editor is kept for
        // getPublicKey to write that key.
        sharedPreferences = context.getSharedPreferences("SUITE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Device identifier added to the token and payment request XML.
        androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only isNewKey is reset here; the other two resume flags are static and keep whatever
        // value they already had.
        isNewKey = false;
    }

    /**
     * Obtiene la llave de encripción
     *
     * @param isAuthenticated
     */
    private static String getPublicKey(boolean isAuthenticated, boolean isPaymentWithToken) {
        // Posts the key request and returns the key from nbResponse when the reply's response tag
        // is "true", after storing it under "tokenizeKey". Any failure sets suiteError (S001, or
        // the server's cdError/nbError), reports it, and returns null. When a TKN002 resume flag
        // is set, the interrupted tokenization or payment is re-run before this method returns.
        String requestParams = xmlGenerator.generatePublicKey();
        // Each branch below either assigns key or returns null, so this empty initial value is
        // never what the caller receives.
        String key = new String();

        try {
            url = Utilities.getMposUrl(environment);
            // When no network is available the request is not sent; the result is S001, just as
            // for an empty reply or an I/O or timeout exception.
            if (connection.redDisponible(context)) {
                response = connection.LeePost(url, requestParams);
                Utilities.println("getPublicKey " + response);
                // A null and an empty reply are both treated as a connection failure.
                if (response != null && !response.equals("")) {
                    String responseCorrect = utilities.getDataXML("response", response);
                    String data = utilities.getDataXML("nbResponse", response);
                    String cdError = utilities.getDataXML("cdError", response);
                    String nbError = utilities.getDataXML("nbError", response);

                    // Exact match on "true": any other value, including a missing tag, takes the
                    // server-error branch with the reply's own code and message.
                    if (responseCorrect.equals("true")) {
                        // commit writes synchronously, so the key can be read back immediately, as
                        // the next line and later getString calls do.
                        editor.putString("tokenizeKey", data);
                        editor.commit();

                        // Revisamos en sharedPreferences que se haya guardado la llave
                        Utilities.println("Llave almacenada " + sharedPreferences.getString("tokenizeKey", null));

                        // These flags are set only after a TKN002 reply. They are cleared before
                        // resuming so the resumed call does not loop back here. The resume runs
                        // before this method returns.
                        if (isNewKey && isNewTokenizeProcess) {
                            Utilities.println("Proceso 1");
                            isNewKey = false;
                            isNewTokenizeProcess = false;
                            // generateToken reads the static publicKey field, so the new key is
                            // stored there before the resume.
                            publicKey = data;
                            generateToken(isAuthenticated, isPaymentWithToken);
                        }
                        // The payment resume needs no publicKey assignment: sndPayWithToken reads
                        // the key again from preferences, where it was just committed, and uses
                        // the static beanTokenization and bean3DS.
                        if (isNewKey && isNewPaymentWithToken) {
                            Utilities.println("Proceso 2");
                            isNewKey = false;
                            isNewTokenizeProcess = false;
                            sndPayWithToken(beanTokenization, bean3DS);
                        }
                        // Returned even after a resume has run; setAuthenticateResponse and
                        // sndPayWithToken assign this value to publicKey, while the TKN002 callers
                        // ignore it.
                        key = data;
                    } else {
                        suiteError.setCode(cdError);
                        suiteError.setError(nbError);

                        // Error routing used across the file: with isAuthenticated the error
                        // appears in a dialog through goToAuthenticateActivity; otherwise it goes
                        // to didFinishTokenizeTransaction only when isPaymentWithToken is set.
                        // With both flags false nothing is reported.
                        if (isAuthenticated) {
                            goToAuthenticateActivity(suiteError, false, null, null);
                        } else {
                            if (isPaymentWithToken) {
                                delegate.didFinishTokenizeTransaction(null, suiteError);
                            }
                        }

                        return null;
                    }
                } else {
                    suiteError.setCode("S001");
                    suiteError.setError(context.getString(R.string.suite_connection));
                    if (isAuthenticated) {
                        goToAuthenticateActivity(suiteError, false, null, null);
                    } else {
                        if (isPaymentWithToken) {
                            delegate.didFinishTokenizeTransaction(null, suiteError);
                        }
                    }
                    key = null;
                }
            } else {
                suiteError.setCode("S001");
                suiteError.setError(context.getString(R.string.suite_connection));
                if (isAuthenticated) {
                    goToAuthenticateActivity(suiteError, false, null, null);
                } else {
                    if (isPaymentWithToken) {
                        delegate.didFinishTokenizeTransaction(null, suiteError);
                    }
                }
                key = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            suiteError.setCode("S001");
            suiteError.setError(context.getString(R.string.suite_connection));
            if (isAuthenticated) {
                goToAuthenticateActivity(suiteError, false, null, null);
            } else {
                if (isPaymentWithToken) {
                    delegate.didFinishTokenizeTransaction(null, suiteError);
                }
            }
            return null;
        } catch (TimeoutException e) {
            e.printStackTrace();
            suiteError.setCode("S001");
            suiteError.setError(context.getString(R.string.suite_connection));
            if (isAuthenticated) {
                goToAuthenticateActivity(suiteError, false, null, null);
            } else {
                if (isPaymentWithToken) {
                    delegate.didFinishTokenizeTransaction(null, suiteError);
                }
            }
            return null;
        }
        return key;
    }

    /**
     * Se genera token con la tarjeta ingresada del cliente
     *
     * @param paymentWithToken
     */
    private static void generateToken(boolean isAuthenticated, boolean paymentWithToken) {
        // Tokenizes the static card using the beanTokenization credentials. The two flags choose
        // the outcome: with isAuthenticated the token response goes to
        // didFinishAuthenticationProcess; with paymentWithToken the issued token is compared with
        // tokenAux and, if it matches, charged through doPayment.
        Utilities.println("generateToken process isAuthenticated " + isAuthenticated + " isPaymentWithToken " + paymentWithToken);
        // Precondition: without a non-empty publicKey nothing is sent and no callback fires;
        // callers fetch the key first.
        if (publicKey != null && !publicKey.isEmpty()) {
            Utilities.println("Hay llave en generateToken process");
            new Profile().doProfileToken(context, new Profile.SessionIDListenerToken() {
                @Override
                public void sessionIDResult(String sessionID) {
                    Utilities.println("generateToken process con sessionID************ isAuthenticated " + isAuthenticated + " isPaymentWithToken " + paymentWithToken);
                    String requestParams;
                    // The request XML reads the static beanTokenization and card, so these must be
                    // set before this callback runs; setAuthenticateResponse sets card just before
                    // calling generateToken.
                    requestParams = xmlGenerator.generateXMLToken(beanTokenization.getCompany(), beanTokenization.getBranch(), beanTokenization.getUser(), beanTokenization.getPassword(), card, beanTokenization.getReference(), androidID, sessionID);
                    String params = null;
                    String datas = null;
                    String data0 = null;
                    String keySession;
                    try {
                        // Hybrid encryption: a new AES key encrypts the request, RSAHelper
                        // encrypts that AES key with publicKey, and the AES key is kept locally to
                        // decrypt the reply.
                        keySession = AESEncryption.generaKey();
                        Utilities.println("randomKey generada");
                        datas = AESEncryption.encrypt(requestParams, keySession);
                        Utilities.println("datas encriptado " + datas);
                        data0 = RSAHelper.cifrar(keySession, publicKey);
                        Utilities.println("data0 encriptado " + data0);
                    } catch (Exception e) {
                        suiteError.setCode("S002");
                        suiteError.setError(context.getString(R.string.suite_encode));
                        if (isAuthenticated) {
                            goToAuthenticateActivity(suiteError, false, null, null);
                        } else {
                            if (paymentWithToken) {
                                delegate.didFinishTokenizeTransaction(null, suiteError);
                            }
                        }
                        e.printStackTrace();
                        return;
                    }
                    try {
                        url = Utilities.getMposUrl(environment);
                        Utilities.println("****token url " + url);
                        // The outer XML carries the RSA-wrapped session key (data0) and the
                        // AES-encrypted request (datas).
                        params = xmlGenerator.generateToken(data0, datas);
                        response = connection.LeePost(url, params);
                        Utilities.println("token response " + response);
                        if (response != null && !response.equals("")) {
                            Utilities.println("Se parcea la respuesta de tokenizar");
                            BeanTokenizeRequest beanTokenizeRequest = new BeanTokenizeRequest(response);
                            Utilities.println("beanTokenizeRequest " + beanTokenizeRequest);
                            if (beanTokenizeRequest.getResponse().equals("true")) {
                                Utilities.println("Respuesta true");
                                // The reply's nbResponse is decrypted with this request's own
                                // keySession, so it must be the same key created above.
                                String decrypt = AESEncryption.decrypt(beanTokenizeRequest.getNbResponse(), keySession);
                                BeanTokenizeResponse beanTokenizeResponse = new BeanTokenizeResponse(decrypt);
                                if (isAuthenticated) {
                                    delegate.didFinishAuthenticationProcess(beanTokenizeResponse, null);
                                } else {
                                    if (paymentWithToken) {
                                        Utilities.println("Se va a cobro automatico con nuevo token");
                                        // getNewToken returns its argument unchanged, so newToken
                                        // is simply the token the server just issued.
                                        newToken = getNewToken(beanTokenizeResponse.getToken());
                                        // The charge proceeds only when the issued token equals
                                        // the caller's token. Example: tokenAux "A" and the server
                                        // issues "A", so doPayment charges "A"; if it issues "B",
                                        // T013 goes to the delegate and nothing is charged.
                                        if (tokenAux.equals(beanTokenizeResponse.getToken())) {
                                            doPayment(beanTokenization, bean3DS);
                                        } else {
                                            suiteError.setCode("T013");
                                            suiteError.setError(context.getResources().getString(R.string.suite_new_card_new_context));
                                            delegate.didFinishTokenizeTransaction(null, suiteError);
                                        }
                                    }
                                }
                            } else {
                                // TKN002 starts a key refresh: with both flags set, getPublicKey
                                // stores the new key in publicKey and calls generateToken again
                                // with a new session key before returning.
                                if (beanTokenizeRequest.getCdError().equals("TKN002")) {
                                    isNewKey = true;
                                    isNewTokenizeProcess = true;
                                    getPublicKey(isAuthenticated, paymentWithToken);
                                } else {
                                    Utilities.println("Respuesta false");
                                    suiteError.setCode(beanTokenizeRequest.getCdError());
                                    suiteError.setError(beanTokenizeRequest.getNbError());
                                    if (isAuthenticated) {
                                        // In the authentication flow a TKN004 refusal goes
                                        // straight to the delegate, while any other refusal code
                                        // is shown in a dialog.
                                        if (beanTokenizeRequest.getCdError().equals("TKN004")) {
                                            delegate.didFinishAuthenticationProcess(null, suiteError);
                                        } else {
                                            goToAuthenticateActivity(suiteError, false, null, null);
                                        }
                                    } else {
                                        if (paymentWithToken) {
                                            delegate.didFinishTokenizeTransaction(null, suiteError);
                                        }
                                    }
                                }
                            }
                        } else {
                            // An empty token reply in the authentication flow goes to the
                            // delegate, whereas the exceptions below show a dialog instead.
                            Utilities.println("Error en el servicio de tokenizar");
                            suiteError.setCode("S001");
                            suiteError.setError(context.getString(R.string.suite_connection));
                            if (isAuthenticated) {
                                delegate.didFinishAuthenticationProcess(null, suiteError);
                            } else {
                                if (paymentWithToken) {
                                    delegate.didFinishTokenizeTransaction(null, suiteError);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        suiteError.setCode("S001");
                        suiteError.setError(context.getString(R.string.suite_connection));
                        if (isAuthenticated) {
                            goToAuthenticateActivity(suiteError, false, null, null);
                        } else {
                            if (paymentWithToken) {
                                delegate.didFinishTokenizeTransaction(null, suiteError);
                            }
                        }
                    } catch (TimeoutException e) {
                        e.printStackTrace();
                        suiteError.setCode("S001");
                        suiteError.setError(context.getString(R.string.suite_connection));
                        if (isAuthenticated) {
                            goToAuthenticateActivity(suiteError, false, null, null);
                        } else {
                            if (paymentWithToken) {
                                delegate.didFinishTokenizeTransaction(null, suiteError);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Tokeniza la tarjeta de manera transparente
     *
     * @param beanTokenization
     * @param bean3DS
     */
    public void authenticate(BeanTokenization beanTokenization, Bean3DS bean3DS) {
        // Public entry for 3DS authentication. The bean3DS fields are validated, and a result
        // whose code and message are both null counts as valid. The beans and the caller's token
        // are then kept in static fields, the 3DS URL is resolved, and AuthenticateActivity opens;
        // its outcome comes back through setAuthenticateResponse.
        Utilities.println("authenticate process");
        // A missing bean of either kind ends the call with A008 through
        // didFinishAuthenticationProcess.
        if (beanTokenization != null && bean3DS != null) {
            // The validation result replaces the static suiteError, so the setCode calls below
            // write into this object.
            suiteError = utilities.authenticateValidation(bean3DS.getBranch(), bean3DS.getCountry(), bean3DS.getUser(),
                    bean3DS.getPassword(), bean3DS.getMerchant(), bean3DS.getCurrency(), bean3DS.getAuthKey(), bean3DS.getCompany(),
                    environment, context);
            if (suiteError.getError() == null && suiteError.getCode() == null) {
                SuiteControllerHelper.bean3DS = bean3DS;
                SuiteControllerHelper.beanTokenization = beanTokenization;
                tokenAux = SuiteControllerHelper.beanTokenization.getToken();
                urlAuthenticate = Utilities.get3DsUrl(environment);
                // A null or empty reference is replaced by one generated from the branch, on the
                // same bean object the caller passed.
                if (SuiteControllerHelper.bean3DS.getReference() == null || SuiteControllerHelper.bean3DS.getReference().equals("")) {
                    SuiteControllerHelper.bean3DS.setReference(Utilities.generaReferenciaAtomatica(bean3DS.getBranch()));
                }
                // The network is checked before the activity opens; when offline, S001 goes to the
                // delegate and nothing is launched.
                if (connection.redDisponible(context)) {
                    // A null error and generateToken false launch the activity without a "token"
                    // extra.
                    goToAuthenticateActivity(null, false, beanTokenization, bean3DS);
                } else {
                    suiteError.setCode("S001");
                    suiteError.setError(context.getString(R.string.suite_connection));
                    delegate.didFinishAuthenticationProcess(null, suiteError);
                }
            } else {
                delegate.didFinishAuthenticationProcess(null, suiteError);
            }
        } else {
            suiteError.setCode("A008");
            suiteError.setError(context.getResources().getString(R.string.authenticate_parameters));
            delegate.didFinishAuthenticationProcess(null, suiteError);
        }
    }

    /**
     * Lanza activity de autenticación
     *
     * @param beanTokenizeError
     * @param generateToken
     */
    private static void goToAuthenticateActivity(SuiteError beanTokenizeError, boolean generateToken, BeanTokenization beanTokenization, Bean3DS bean3DSAux) {
        // Either shows an error dialog or starts AuthenticateActivity with the merchant
        // credentials as extras. The static beanTokenization and bean3DS are overwritten with the
        // arguments, so the error-only calls that pass nulls clear them.
        intent = new Intent(context, AuthenticateActivity.class);
        SuiteControllerHelper.beanTokenization = beanTokenization;
        bean3DS = bean3DSAux;
        // generateToken is true only on the TKN003 retry from the payment methods; it refreshes
        // urlAuthenticate and adds the token as an extra.
        if (generateToken) {
            urlAuthenticate = Utilities.get3DsUrl(environment);
            intent.putExtra("token", beanTokenization.getToken());
        }
        if (bean3DSAux != null) {
            Utilities.println("bean3DSAux.getReference() " + bean3DSAux.getReference());
            // Fills a missing reference from the branch, just as authenticate does, in case this
            // call did not come through authenticate.
            if (bean3DSAux.getReference() == null || bean3DSAux.getReference().isEmpty()) {
                bean3DSAux.setReference(Utilities.generaReferenciaAtomatica(bean3DSAux.getBranch()));
            }
            intent.putExtra("company", bean3DSAux.getCompany());
            intent.putExtra("branch", bean3DSAux.getBranch());
            intent.putExtra("country", bean3DSAux.getCountry());
            intent.putExtra("user", bean3DSAux.getUser());
            intent.putExtra("pws", bean3DSAux.getPassword());
            intent.putExtra("merchant", bean3DSAux.getMerchant());
            // Currency is sent as its value rather than the object itself.
            intent.putExtra("currency", bean3DSAux.getCurrency().getValue());
            intent.putExtra("authKey", bean3DSAux.getAuthKey());
            intent.putExtra("url", urlAuthenticate);
            // Rule: whenever bean3DSAux is non-null, beanTokenization must be non-null as well,
            // because its token is read here.
            intent.putExtra("tokenAux", beanTokenization.getToken());
        }
        // A new dialog builder is made on each call. Its accept button writes a fresh reference
        // into the shared intent and closes the dialog; it does not start the activity.
        alertDialog = new AlertDialog.Builder(context);
        alertDialog.setPositiveButton(R.string.accept_process, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (bean3DSAux != null) {
                    intent.putExtra("reference", Utilities.generaReferenciaAtomatica(bean3DSAux.getBranch()));
                }
                dialog.cancel();
            }
        });
        alertDialog.setCancelable(false);
        // Any passed error is shown in the dialog, even with an empty message; only a call
        // without an error launches the activity.
        if (beanTokenizeError != null) {
            Utilities.println("Se debería mostrar error----------");
            alertDialog.setTitle(beanTokenizeError.getCode());
            alertDialog.setMessage(beanTokenizeError.getError());
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    alertDialog.show();
                }
            });
        } else {
            Utilities.println("Se manda abrir activity----------");
            // The launch path reads bean3DSAux, so callers that pass no error must pass a non-null
            // bean3DSAux. The activity is started from the stored context.
            intent.putExtra("reference", bean3DSAux.getReference());
            context.startActivity(intent);
        }
    }

    /**
     * Recibe el resultado de autenticación e invoca la operación tokenizar.
     *
     * @param authenticateResponse
     * @param cardNumber
     * @param isCancelled
     * @param isPaymentWithToken
     * @param tkn
     */
    public static void setAuthenticateResponse(String authenticateResponse, String cardNumber, boolean isCancelled, boolean isPaymentWithToken, String tkn) {
        // Receives the AuthenticateActivity result. A cancel goes to canceledProcessByUser, a null
        // response or one containing "strResponse=null" yields S003, and "newContext" yields
        // TKN004. Otherwise the r3ds fields decide: tokenization runs only when ECI, the auth
        // result (other than N or U), XID and CAVV are all non-empty. isPaymentWithToken picks the
        // delegate method.
        Utilities.println("setAuthenticateResponse isCanceled " + isCancelled + " isPaymentWithToken " + isPaymentWithToken);
        if (isCancelled) {
            Utilities.println("Se cancela autenticación " + delegate.toString());
            delegate.canceledProcessByUser();
        } else {
            if (authenticateResponse != null) {
                // tkn is stored so that generateToken can later compare the issued token against
                // it.
                tokenAux = tkn;
                if (authenticateResponse.equals("newContext")) {
                    suiteError.setCode("TKN004");
                    suiteError.setError(context.getResources().getString(R.string.suite_new_card_new_context));
                    // The "newContext" case reports through didFinishTokenizeTransaction whatever
                    // the value of isPaymentWithToken.
                    delegate.didFinishTokenizeTransaction(null, suiteError);
                } else {
                    if (authenticateResponse.contains("strResponse=null")) {
                        // A local SuiteError shadows the static field here, so the shared error
                        // object is left untouched.
                        SuiteError suiteError = new SuiteError();
                        suiteError.setError(context.getString(R.string.suite_error_response));
                        suiteError.setCode("S003");
                        if (isPaymentWithToken) {
                            delegate.didFinishTokenizeTransaction(null, suiteError);
                        } else {
                            delegate.didFinishAuthenticationProcess(null, suiteError);
                        }
                    } else {
                        String authenticationECI = utilities.getDataXML("r3ds_eci", authenticateResponse);
                        String authenticationResult = utilities.getDataXML("r3ds_authResult", authenticateResponse);
                        String authenticationXID = utilities.getDataXML("r3ds_xid", authenticateResponse);
                        String authenticationCAVV = utilities.getDataXML("r3ds_cavv", authenticateResponse);
                        utilities.getDataXML("r3ds_responseDescription", authenticateResponse);

                        // A010 is set in advance so that every rejection branch below reports the
                        // same code and message.
                        suiteError.setCode("A010");
                        suiteError.setError(context.getResources().getString(R.string.authenticate_failed));

                        if (authenticationECI.length() > 0) {
                            if (authenticationResult.length() > 0) {
                                // The comparison ignores case, so "n" and "u" also reject.
                                // Example: ECI non-empty and result "U" gives A010; any other
                                // non-empty result with XID and CAVV present proceeds to
                                // tokenization.
                                if (authenticationResult.equalsIgnoreCase("N") || authenticationResult.equalsIgnoreCase("U")) {
                                    if (isPaymentWithToken) {
                                        delegate.didFinishTokenizeTransaction(null, suiteError);
                                    } else {
                                        delegate.didFinishAuthenticationProcess(null, suiteError);
                                    }
                                } else {
                                    if (authenticationXID.length() > 0 && authenticationCAVV.length() > 0) {
                                        Utilities.println("Se va a tokenización despues de autenticar");
                                        card = cardNumber;
                                        // The cached key is used when present; otherwise it is
                                        // fetched now. On failure getPublicKey reports the error
                                        // itself and returns null, and generateToken then returns
                                        // without sending anything.
                                        publicKey = sharedPreferences.getString("tokenizeKey", null);

                                        if (publicKey == null || publicKey.isEmpty()) {
                                            Utilities.println("Se pide llave");
                                            // The flags passed to getPublicKey match those passed
                                            // to generateToken below, so a key error reaches the
                                            // same callback as a token error.
                                            if (isPaymentWithToken) {
                                                publicKey = getPublicKey(false, true);
                                            } else {
                                                publicKey = getPublicKey(true, false);
                                            }
                                        }

                                        // Payment mode tokenizes and then, if the token matches,
                                        // charges; authentication mode hands the token response to
                                        // didFinishAuthenticationProcess.
                                        if (isPaymentWithToken) {
                                            generateToken(false, true);
                                        } else {
                                            generateToken(true, false);
                                        }
                                    } else if (isPaymentWithToken) {
                                        delegate.didFinishTokenizeTransaction(null, suiteError);
                                    } else {
                                        delegate.didFinishAuthenticationProcess(null, suiteError);
                                    }
                                }
                            } else if (isPaymentWithToken) {
                                delegate.didFinishTokenizeTransaction(null, suiteError);
                            } else {
                                delegate.didFinishAuthenticationProcess(null, suiteError);
                            }
                        } else if (isPaymentWithToken) {
                            delegate.didFinishTokenizeTransaction(null, suiteError);
                        } else {
                            delegate.didFinishAuthenticationProcess(null, suiteError);
                        }

                    }
                }
            } else {
                Utilities.println("Error en el servicio");
                SuiteError suiteError = new SuiteError();
                suiteError.setError(context.getString(R.string.suite_error_response));
                suiteError.setCode("S003");
                if (isPaymentWithToken) {
                    delegate.didFinishTokenizeTransaction(null, suiteError);
                } else {
                    delegate.didFinishAuthenticationProcess(null, suiteError);
                }
            }
        }
    }

    /**
     * Se realiza cobro con  token
     *
     * @param beanTokenization
     */
    public static void sndPayWithToken(BeanTokenization beanTokenization, Bean3DS bean3DS) {
        // A one-element array lets the anonymous listener assign the request text, because
        // captured locals must be effectively final.
        final String[] requestParams = {""};
        Utilities.println("sndPayWithToken process@@@@@@@@@@");
        // The whole payment runs in the Profile payment session callback. The caller's token and
        // bean fields are validated, a key is ensured, the encrypted request is posted, and the
        // reply is handled. "true" is decrypted into a BeanPaymentWithToken, TKN003 offers
        // re-authentication, TKN002 refreshes the key and resends, and any other code goes to the
        // delegate.
        new Profile().doProfilePayment(context, new Profile.SessionIDListenerPayment() {
            @Override
            public void sessionIDResultPayment(String sessionID) {
                // Either bean null ends with T012 on didFinishTokenizeTransaction.
                if (beanTokenization != null && bean3DS != null) {
                    Utilities.println("sndPayWithToken process con session****************");
                    suiteError = utilities.paymentWithTokenValidate(beanTokenization.getCompany(), beanTokenization.getBranch(), beanTokenization.getCountry(), beanTokenization.getUser(), beanTokenization.getPassword(),
                            beanTokenization.getMerchant(), beanTokenization.getReference(), beanTokenization.getOperationType(), beanTokenization.getToken(), beanTokenization.getAmount(),
                            beanTokenization.getCurrency(), environment, context);
                    // Both null means validation passed; otherwise the validation error itself is
                    // sent to the delegate.
                    if (suiteError.getError() == null && suiteError.getCode() == null) {
                        url = Utilities.getMposUrl(environment);
                        if (connection.redDisponible(context)) {
                            // The cached key is preferred. If it is missing, getPublicKey(false,
                            // true) fetches it, and a null result means the error was already
                            // reported, so the method stops here.
                            publicKey = sharedPreferences.getString("tokenizeKey", null);

                            if (publicKey == null || publicKey.isEmpty()) {
                                Utilities.println("Se pide llave");
                                publicKey = getPublicKey(false, true);
                                if (publicKey == null) {
                                    return;
                                }
                            }

                            // The validator received the currency object, while the request XML
                            // carries its value.
                            requestParams[0] = xmlGenerator.generateXMLPaymentWithToken(beanTokenization.getCompany(), beanTokenization.getBranch(), beanTokenization.getCountry(), beanTokenization.getUser(), beanTokenization.getPassword(),
                                    beanTokenization.getMerchant(), beanTokenization.getReference(), beanTokenization.getOperationType(), beanTokenization.getToken(), beanTokenization.getAmount(),
                                    beanTokenization.getCurrency().getValue(), androidID, sessionID);
                            String params = null;
                            String datas = null;
                            String data0 = null;
                            String keySession;
                            try {
                                // Same AES-plus-RSA scheme as generateToken: a fresh session key
                                // per request, wrapped with publicKey.
                                keySession = AESEncryption.generaKey();
                                Utilities.println("randomKey generada");
                                datas = AESEncryption.encrypt(requestParams[0], keySession);
                                Utilities.println("datas encriptado " + datas);
                                data0 = RSAHelper.cifrar(keySession, publicKey);
                                Utilities.println("data0 encriptado " + data0);
                            } catch (Exception e) {
                                suiteError.setCode("S002");
                                suiteError.setError(context.getString(R.string.suite_encode));
                                delegate.didFinishTokenizeTransaction(null, suiteError);
                                e.printStackTrace();
                                return;
                            }

                            params = xmlGenerator.generatePaymentWithToken(data0, datas);
                            try {
                                response = connection.LeePost(url, params);
                                Utilities.println("paymentWithToken response " + response);
                                if (response != null && !response.equals("")) {
                                    BeanPaymentWithTokenRequest beanPaymentWithTokenRequest = new BeanPaymentWithTokenRequest(response);
                                    Utilities.println("beanPaymentWithTokenRequest " + beanPaymentWithTokenRequest.toString());
                                    if (beanPaymentWithTokenRequest.getResponse().equals("true")) {
                                        // Decrypted with this request's keySession; the result is
                                        // parsed into the bean passed to the delegate on success.
                                        String tokenTransactionResponse = AESEncryption.decrypt(beanPaymentWithTokenRequest.getNbResponse(), keySession);
                                        BeanPaymentWithToken beanPaymentWithToken = new BeanPaymentWithToken(tokenTransactionResponse);
                                        delegate.didFinishTokenizeTransaction(beanPaymentWithToken, null);
                                    } else if (beanPaymentWithTokenRequest.getCdError().equals("TKN003")) {
                                        // TKN003 shows the server's message in a non-cancelable
                                        // dialog. Accept reopens authentication with generateToken
                                        // true, and cancel calls canceledProcessByUser. The dialog
                                        // is shown through runOnUiThread.
                                        alertDialog = new AlertDialog.Builder(context);
                                        alertDialog.setPositiveButton(R.string.accept_process, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                                goToAuthenticateActivity(null, true, beanTokenization, bean3DS);
                                            }
                                        });
                                        alertDialog.setNegativeButton(R.string.cancel_process, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                                delegate.canceledProcessByUser();
                                            }
                                        });
                                        alertDialog.setCancelable(false);
                                        alertDialog.setTitle("");
                                        alertDialog.setMessage(beanPaymentWithTokenRequest.getNbError());
                                        activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                alertDialog.show();
                                            }
                                        });
                                    } else {
                                        // TKN002 is answered by fetching a new key; the flags make
                                        // getPublicKey resend this payment from the static
                                        // beanTokenization and bean3DS, so they are set to it.
                                        if (beanPaymentWithTokenRequest.getCdError().equals("TKN002")) {
                                            isNewKey = true;
                                            isNewPaymentWithToken = true;
                                            SuiteControllerHelper.beanTokenization = beanTokenization;
                                            SuiteControllerHelper.bean3DS = bean3DS;
                                            // With isNewKey and isNewPaymentWithToken set,
                                            // getPublicKey calls sndPayWithToken again with the
                                            // beans stored above before it returns, which gives a
                                            // second payment attempt under a new session ID.
                                            getPublicKey(false, true);
                                        } else {
                                            suiteError.setCode(beanPaymentWithTokenRequest.getCdError());
                                            suiteError.setError(beanPaymentWithTokenRequest.getNbError());
                                            delegate.didFinishTokenizeTransaction(null, suiteError);
                                        }
                                    }
                                } else {
                                    // An empty reply and the I/O and timeout exceptions below all
                                    // report S001 to the delegate.
                                    suiteError.setCode("S001");
                                    suiteError.setError(context.getString(R.string.suite_connection));
                                    delegate.didFinishTokenizeTransaction(null, suiteError);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                suiteError.setCode("S001");
                                suiteError.setError(context.getString(R.string.suite_connection));
                                delegate.didFinishTokenizeTransaction(null, suiteError);
                            } catch (TimeoutException e) {
                                e.printStackTrace();
                                suiteError.setCode("S001");
                                suiteError.setError(context.getString(R.string.suite_connection));
                                delegate.didFinishTokenizeTransaction(null, suiteError);
                            }
                        } else {
                            // When offline, no request is built and S001 is reported.
                            suiteError.setCode("S001");
                            suiteError.setError(context.getString(R.string.suite_connection));
                            delegate.didFinishTokenizeTransaction(null, suiteError);
                        }
                    } else {
                        delegate.didFinishTokenizeTransaction(null, suiteError);
                    }
                } else {
                    suiteError.setCode("T012");
                    suiteError.setError(context.getResources().getString(R.string.authenticate_parameters));
                    delegate.didFinishTokenizeTransaction(null, suiteError);
                }
            }
        });
    }

    /**
     * Se realiza cobro
     *
     * @param beanTokenization
     */
    private static void doPayment(BeanTokenization beanTokenization, Bean3DS bean3DS) {
        // Charges newToken, the token from the preceding tokenization, with the rest taken from
        // beanTokenization. Validation and the network check run first; the encrypted request is
        // then built and sent inside the Profile do-payment session callback. Reply handling
        // matches sndPayWithToken, except that TKN002 gets no key refresh and goes to the delegate
        // like any other code.
        Utilities.println("doPayment process@@@@@@@@@@@@@");
        // newToken is what gets validated, rather than beanTokenization.getToken().
        suiteError = utilities.paymentWithTokenValidate(beanTokenization.getCompany(), beanTokenization.getBranch(), beanTokenization.getCountry(), beanTokenization.getUser(), beanTokenization.getPassword(),
                beanTokenization.getMerchant(), beanTokenization.getReference(), beanTokenization.getOperationType(), newToken, beanTokenization.getAmount(),
                beanTokenization.getCurrency(), environment, context);
        if (suiteError.getError() == null && suiteError.getCode() == null) {
            url = Utilities.getMposUrl(environment);
            if (connection.redDisponible(context)) {
                new Profile().doProfileDoPayment(context, new Profile.SessionIDListenerDoPayment() {
                    @Override
                    public void sessionIDResultDoPayment(String sessionID) {
                        String requestParams;
                        // tokenAux is reset to the bean's token before this charge.
                        tokenAux = beanTokenization.getToken();
                        // The key is read from preferences with no fallback to getPublicKey.
                        publicKey = sharedPreferences.getString("tokenizeKey", null);
                        requestParams = xmlGenerator.generateXMLPaymentWithToken(beanTokenization.getCompany(), beanTokenization.getBranch(), beanTokenization.getCountry(), beanTokenization.getUser(), beanTokenization.getPassword(),
                                beanTokenization.getMerchant(), beanTokenization.getReference(), beanTokenization.getOperationType(), newToken, beanTokenization.getAmount(),
                                beanTokenization.getCurrency().getValue(), androidID, sessionID);
                        String params = null;
                        String datas = null;
                        String data0 = null;
                        String keySession;
                        try {
                            // Fresh AES session key per request, wrapped with the RSA public key
                            // as in the other flows.
                            keySession = AESEncryption.generaKey();
                            Utilities.println("randomKey generada");
                            datas = AESEncryption.encrypt(requestParams, keySession);
                            Utilities.println("datas encriptado " + datas);
                            data0 = RSAHelper.cifrar(keySession, publicKey);
                            Utilities.println("data0 encriptado " + data0);
                        } catch (Exception e) {
                            // An encryption failure reports S002 and sends nothing.
                            suiteError.setCode("S002");
                            suiteError.setError(context.getString(R.string.suite_encode));
                            delegate.didFinishTokenizeTransaction(null, suiteError);
                            e.printStackTrace();
                            return;
                        }

                        params = xmlGenerator.generatePaymentWithToken(data0, datas);

                        try {
                            response = connection.LeePost(url, params);
                            Utilities.println("paymentWithToken response " + response);
                            if (response != null && !response.equals("")) {
                                BeanPaymentWithTokenRequest beanPaymentWithTokenRequest = new BeanPaymentWithTokenRequest(response);
                                Utilities.println("beanPaymentWithTokenRequest " + beanPaymentWithTokenRequest.toString());
                                if (beanPaymentWithTokenRequest.getResponse().equals("true")) {
                                    String tokenTransactionResponse = AESEncryption.decrypt(beanPaymentWithTokenRequest.getNbResponse(), keySession);
                                    BeanPaymentWithToken beanPaymentWithToken = new BeanPaymentWithToken(tokenTransactionResponse);
                                    delegate.didFinishTokenizeTransaction(beanPaymentWithToken, null);
                                } else if (beanPaymentWithTokenRequest.getCdError().equals("TKN003")) {
                                    alertDialog = new AlertDialog.Builder(context);
                                    alertDialog.setPositiveButton(R.string.accept_process, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            goToAuthenticateActivity(null, true, beanTokenization, bean3DS);
                                        }
                                    });
                                    alertDialog.setNegativeButton(R.string.cancel_process, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            delegate.canceledProcessByUser();
                                        }
                                    });
                                    alertDialog.setCancelable(false);
                                    alertDialog.setTitle("");
                                    alertDialog.setMessage(beanPaymentWithTokenRequest.getNbError());
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            alertDialog.show();
                                        }
                                    });
                                } else {
                                    // Every other refusal code, TKN002 included, goes to the
                                    // delegate with the server's code and message.
                                    suiteError.setCode(beanPaymentWithTokenRequest.getCdError());
                                    suiteError.setError(beanPaymentWithTokenRequest.getNbError());
                                    delegate.didFinishTokenizeTransaction(null, suiteError);
                                }
                            } else {
                                suiteError.setCode("S001");
                                suiteError.setError(context.getString(R.string.suite_connection));
                                delegate.didFinishTokenizeTransaction(null, suiteError);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            suiteError.setCode("S001");
                            suiteError.setError(context.getString(R.string.suite_connection));
                            delegate.didFinishTokenizeTransaction(null, suiteError);
                        } catch (TimeoutException e) {
                            e.printStackTrace();
                            suiteError.setCode("S001");
                            suiteError.setError(context.getString(R.string.suite_connection));
                            delegate.didFinishTokenizeTransaction(null, suiteError);
                        }
                    }
                });
            } else {
                // When offline, S001 is reported before any session ID is requested.
                suiteError.setCode("S001");
                suiteError.setError(context.getString(R.string.suite_connection));
                delegate.didFinishTokenizeTransaction(null, suiteError);
            }
        } else {
            // The validation error is sent to the delegate and no charge is attempted.
            delegate.didFinishTokenizeTransaction(null, suiteError);
        }
    }

    /**
     * Devuelve el token recibido sin cambios
     */
    private static String getNewToken(String newToken) {
        // Returns its argument as is, so generateToken stores the issued token unchanged in
        // newToken.
        return newToken;
    }
}
