/*
 * Collects card details for a card authentication, checks them on the device, then sends them to a
 * remote authentication page inside a WebView and reports the outcome to SuiteControllerHelper.
 * Text watchers on the card, expiry and CVV fields keep three error flags current, and the done
 * menu item only proceeds once all three are cleared and the network is available. goAuthenticate
 * builds an XML request, encrypts it with the key passed in the Intent and posts it to the given
 * URL. After each page load, injected JavaScript hands every form's action and fields to
 * FormDataInterface. When a form targets the return URL, the encrypted response is decrypted and
 * reported exactly once before the activity finishes.
 */
package com.telvinix.suitemcommerce.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telvinix.suitemcommerce.R;
import com.telvinix.suitemcommerce.utilities.Connection;
import com.telvinix.suitemcommerce.utilities.TripleDESEncryption;
import com.telvinix.suitemcommerce.utilities.Utilities;
import com.telvinix.suitemcommerce.xml.XmlGenerator;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.util.EncodingUtils;

/**
 * Activity that owns the whole flow: the input form, the card scanner result, the WebView exchange
 * and the cancel confirmation.
 */
public class AuthenticateActivity extends AppCompatActivity implements View.OnClickListener{

    private ProgressBar progressDialog;
    private Button buttonCardIO;
    private static final String paymentReturnUrl = "http:/yourUrl";
    private AlertDialog.Builder dialog;
    private AlertDialog.Builder alertDialog;
    private WebView webView;
    private Utilities utilities;
    private EditText editTh;
    private EditText editCard;
    private EditText editCVV;
    private EditText editMMYY;
    private LinearLayout inputsLayout;
    private RelativeLayout webLayout;
    private MenuItem menuAuthenticates;
    private String expireDate;
    /**
     * Static, so the value outlives this instance. onOptionsItemSelected shortens it to its last
     * four characters, and processFormData later tests it to choose which response flag to report.
     */
    private static String token;
    private String tokenAux;
    private String reference;
    private String ccExpMonth;
    private String ccExpYear;
    /**
     * All three error flags start true in init, so the done action is refused until each field's
     * watcher has cleared its own flag.
     */
    private boolean isErrorCard;
    private boolean isErrorCVV;
    private boolean isErrorYYMM;
    private String ccName;
    private String ccNumber;
    private String cvv;

    private String error;
    private Connection connection;
    private String country;
    private String currency;
    private String company;
    private String branch;
    private String user;
    private String pws;
    private String merchant;
    private String amount;
    private String urlResponse;
    private String txCobro;
    private String month;
    private String year;
    private String authKey;
    private String url;
    private String response;
    /**
     * True until the first page finishes loading; used once to hide the progress bar.
     */
    private boolean startsWebView;
    private int MY_SCAN_REQUEST_CODE = 121;
    private XmlGenerator xmlGenerator;
    /**
     * Set once a form targeting the return URL has been seen; after that no more JavaScript is
     * injected.
     */
    private boolean isFinished;
    /**
     * Guards against reporting the decrypted response twice, since the injected script can call
     * back once per form and once per page load.
     */
    private boolean isEnd;

    /**
     * init must run first because the watcher setup methods need the views it looks up.
     * getCurrentMMYY fills month and year, which the expiry watcher compares against.
     */
    @Override  protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate);
        init();
        getCurrentMMYY();
        getExpireCard();
        getCVV();
        editCard.setTransformationMethod(new ChangeTransformationMethod());
        validateCard();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_options, menu);
        // Kept so goAuthenticate can hide the done action once the request is sent and the error
        // paths can show it again.
        menuAuthenticates = menu.findItem(R.id.action_done);
        menuAuthenticates.setVisible(true);
        return true;
    }

    private void init(){
        getSupportActionBar().setTitle(R.string.authenticate_label);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0266a9")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        buttonCardIO = (Button) findViewById(R.id.buttonCardIO);
        buttonCardIO.setOnClickListener(this);
        editTh = (EditText) findViewById(R.id.th);
        editCard = (EditText) findViewById(R.id.card);
        editCVV = (EditText) findViewById(R.id.cvv);
        editMMYY = (EditText) findViewById(R.id.mmYY);
        inputsLayout = (LinearLayout) findViewById(R.id.layoutInputs);
        webLayout = (RelativeLayout) findViewById(R.id.webLayout);
        // Confirmation dialog for leaving. Its positive button reports a cancelled result with
        // nulls and closes the activity, and its negative button only dismisses it.
        dialog = new AlertDialog.Builder(this);
        dialog.setPositiveButton(R.string.accept_process, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                SuiteControllerHelper.setAuthenticateResponse(null,null,true, false, null);
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNegativeButton(R.string.cancel_process, null);
        dialog.setCancelable(false);
        dialog.setMessage(R.string.stop_process);
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setPositiveButton(R.string.accept_process, null);
        dialog.setCancelable(false);
        progressDialog = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The injected script calls window.FORMOUT.processFormData, so this name must match the
        // string inside jsCode.
        webView.addJavascriptInterface(new FormDataInterface(), "FORMOUT");
        webView.setWebViewClient(new SuiteMCommerceWebCliente());
        utilities = new Utilities(this);
        xmlGenerator = new XmlGenerator();
        // Every connection and request parameter comes from the launching Intent. If the Intent is
        // null, connection stays unset and the done action would fail when it uses it.
        Intent i = getIntent();
        if (i != null) {
            company = i.getStringExtra("company");
            branch = i.getStringExtra("branch");
            country = i.getStringExtra("country");
            user = i.getStringExtra("user");
            pws = i.getStringExtra("pws");
            merchant = i.getStringExtra("merchant");
            currency = i.getStringExtra("currency");
            authKey = i.getStringExtra("authKey");
            url = i.getStringExtra("url");
            reference = i.getStringExtra("reference");
            token = i.getStringExtra("token");
            tokenAux = i.getStringExtra("tokenAux");
            Utilities.println(company + " " + branch + " " + country + " " + user + " " + merchant + " " + currency + " " +
                    url + " " + reference + " " + token + " " + tokenAux);
            connection = new Connection();
        }
        isErrorCVV = true;
        isErrorCard = true;
        isErrorYYMM = true;
        startsWebView = true;
        isFinished = false;
        isEnd = false;
    }

    /**
     * It gets the expiration date of the card.
     */
    private void getExpireCard(){
        editMMYY.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Auto-formats the MM/yy field while the user types, then validates a full value. A
            // value that parses as MM/yy skips the formatting block. Typing "3" pads it to "03/",
            // and typing "12" appends "/". After "03/", a backspace leaves "03" while expireDate
            // still ends with "/", so the text is cut to "0", removing the digit together with the
            // slash. Each setText here runs this watcher again on the new text before the outer
            // call continues.
            @Override public void afterTextChanged(Editable s) {
                String date = editMMYY.getText().toString();
                SimpleDateFormat f = new SimpleDateFormat("MM/yy", Locale.GERMANY);
                Calendar dateCalendar = Calendar.getInstance();
                try {
                    dateCalendar.setTime(f.parse(date));
                } catch(ParseException e) {
                    // expireDate holds the text from the previous pass and is used to tell a new
                    // second digit apart from a backspace over the slash.
                    if (s.length() == 2 && !expireDate.endsWith("/")) {
                        int dateAux = Integer.parseInt(date);
                        if (dateAux <= 12) {
                            editMMYY.setText(editMMYY.getText().toString() + "/");
                            editMMYY.setSelection(editMMYY.getText().toString().length());
                        }
                    } else if (s.length() == 2 && expireDate.endsWith("/")) {
                        int dateAux = Integer.parseInt(date);
                        if (dateAux <= 12) {
                            editMMYY.setText(editMMYY.getText().toString().substring(0, 1));
                            editMMYY.setSelection(editMMYY.getText().toString().length());
                        } else {
                            editMMYY.setText("");
                            editMMYY.setSelection(editMMYY.getText().toString().length());
                            editMMYY.setTextColor(Color.parseColor("#e00000"));
                        }
                    } else if (s.length() == 1 && Integer.parseInt(date) > 1) {
                        editMMYY.setText("0" + editMMYY.getText().toString() + "/");
                        editMMYY.setSelection(editMMYY.getText().toString().length());
                    }
                    expireDate = editMMYY.getText().toString();
                }
                // Text shorter than five characters is only coloured as an error here; the flag
                // changes only once five characters are present.
                if (editMMYY.getText().toString().length() < 5) {
                    editMMYY.setTextColor(Color.parseColor("#e00000"));
                }
                // Fields are read by position, two month digits at 0–1 and two year digits at 3–4,
                // and compared with the two-digit current month and year. With today as 06/25,
                // "05/25" fails because the month is earlier in the same year, while "05/26"
                // passes.
                if (editMMYY.getText().toString().length() >= 5) {
                    ccExpMonth = editMMYY.getText().toString().substring(0, 2);
                    ccExpYear = editMMYY.getText().toString().substring(3, 5);
                    Utilities.println(month + " " + year);
                    Utilities.println(ccExpMonth + " " + ccExpYear);
                    if (Integer.valueOf(ccExpYear) < Integer.valueOf(year)) {
                        editMMYY.setTextColor(Color.parseColor("#e00000"));
                        isErrorYYMM = true;
                    } else if(Integer.valueOf(ccExpMonth) < Integer.valueOf(month) && Integer.valueOf(ccExpYear) <= Integer.valueOf(year)) {
                        editMMYY.setTextColor(Color.parseColor("#e00000"));
                        isErrorYYMM = true;
                    }else if (Integer.valueOf(ccExpMonth) > 12){
                        editMMYY.setTextColor(Color.parseColor("#e00000"));
                        isErrorYYMM = true;
                    }else if(!editMMYY.getText().toString().contains("/")) {
                        editMMYY.setTextColor(Color.parseColor("#e00000"));
                        isErrorYYMM = true;
                    } else {
                        editMMYY.setTextColor(Color.parseColor("#0266a9"));
                        isErrorYYMM = false;
                    }
                }
            }
        });
    }

    /**
     * <p><b>Funcion getCVV()</b></p>
     * <p>Valida que el CVV tenga 3 digitos y no sea 000.</p>
     */
    private void getCVV() {
        editCVV.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Exactly three characters are required and "000" is rejected. Any other
            // three-character value clears the flag, so the digits-only check is left to the input
            // type or to cardAuthenticateValidation.
            @Override public void afterTextChanged(Editable s) {
                if (editCVV.getText().toString().length() != 3) {
                    isErrorCVV = true;
                    editCVV.setTextColor(Color.parseColor("#e00000"));
                } else if (editCVV.getText().toString().equals("000")) {
                    isErrorCVV = true;
                    editCVV.setTextColor(Color.parseColor("#e00000"));
                } else {
                    isErrorCVV = false;
                    editCVV.setTextColor(Color.parseColor("#0266a9"));
                }
            }
        });
    }

    /**
     * <p><b>Funcion validateCard()</b></p>
     * <p>Valida el formato de la tarjeta y el checksum de la misma.</p>
     */
    private void validateCard() {
        editCard.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Validates the number with spaces removed. The Luhn check runs only at exactly 16
            // digits. The first digit must be 4 or 5, and a leading 5 must be followed by 1 to 5,
            // so "56…" is rejected while "51…" passes.
            @Override public void afterTextChanged(Editable s) {
                String originalString = editCard.getText().toString().replaceAll(" ", "");
                isErrorCard = false;
                if (originalString.length() == 16 ) {
                    boolean valid = isValidCardNumber(originalString);
                    if(!valid)
                        isErrorCard = true;
                }
                if(originalString.length() > 0) {
                    if (originalString.charAt(0) != '5' && originalString.charAt(0) != '4'){
                        isErrorCard = true;
                    }
                }
                if(originalString.length() > 1) {
                    if (originalString.charAt(0) == '5' && originalString.charAt(1) != '1' && originalString.charAt(1) != '2'  &&
                            originalString.charAt(1) != '3' && originalString.charAt(1) != '4' && originalString.charAt(1) != '5'){
                        isErrorCard = true;
                    }
                }
                if(isErrorCard){
                    editCard.setTextColor(Color.parseColor("#e00000"));
                } else {
                    editCard.setTextColor(Color.parseColor("#0266a9"));
                }
                // Detach the listener while the text is reformatted
                editCard.removeTextChangedListener(this);
                StringBuilder cardNumberStr = new StringBuilder(originalString);
                // Insert a space after every four characters:
                for (int i = 4; i < cardNumberStr.length(); i += 5) {
                    cardNumberStr.insert(i, " ");
                }
                editCard.setText(cardNumberStr.toString());
                // Moves the cursor to the end, because setText would otherwise reset it.
                editCard.setSelection(editCard.getText().length());
                editCard.addTextChangedListener(this);
            }
        });
    }

    /**
     * It starts CardIO library
     */
    @Override public void onClick(View v) {
        // Asks card.io for number and expiry only, without its confirmation screen and without
        // manual entry. The result comes back through onActivityResult with MY_SCAN_REQUEST_CODE.
        if (v.getId() == buttonCardIO.getId()) {
            Intent scanIntent = new Intent(this, CardIOActivity.class);
            scanIntent.putExtra("io.card.payment.requireExpiry", true);
            scanIntent.putExtra("io.card.payment.requireCVV", false);
            scanIntent.putExtra("io.card.payment.requirePostalCode", false);
            scanIntent.putExtra("io.card.payment.suppressConfirmation", true);
            scanIntent.putExtra("io.card.payment.suppressManual", true);
            startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
        }
    }

    /**
     * It returns and displays the info of the process of the card.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String resultDisplayStr;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_SCAN_REQUEST_CODE) {
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                resultDisplayStr = "Card Number: " + scanResult.getRedactedCardNumber() + "\n";
                Utilities.println("Card Number: " + scanResult.getRedactedCardNumber());
                // Writing the scanned number runs the card watcher, which validates it and inserts
                // the spaces.
                editCard.setText(scanResult.cardNumber);
                if (scanResult.isExpiryValid()) {
                    resultDisplayStr += "Expiration Date: " + scanResult.expiryMonth + "/"
                            + scanResult.expiryYear + "\n";
                    // Builds MM/yy from the scanner's numeric month and four-digit year, so month
                    // 3 of 2027 becomes "03/27". Setting it runs the expiry watcher, which then
                    // validates the value.
                    if (String.valueOf(scanResult.expiryMonth).length() == 1) {
                        editMMYY.setText("0" + scanResult.expiryMonth + "/"
                                + String.valueOf(scanResult.expiryYear).substring(2, 4));
                    } else {
                        editMMYY.setText(scanResult.expiryMonth + "/"
                                + String.valueOf(scanResult.expiryYear).substring(2, 4));
                    }
                }
                if (scanResult.cvv != null) {
                    // Never log or display a CVV
                    resultDisplayStr += "CVV has " + scanResult.cvv.length() + " digits.\n";
                }

                if (scanResult.postalCode != null) {
                    resultDisplayStr += "Postal Code: " + scanResult.postalCode + "\n";
                }
            } else {
                resultDisplayStr = "Scan was canceled.";
            }
            // resultDisplayStr is only logged, never shown on screen.
            Utilities.println("String resultDisplayStr " + resultDisplayStr);
        }
    }

    /**
     * Switches the screen from the inputs to the WebView, then builds the request XML from the
     * Intent values and the fields set in onOptionsItemSelected. Call it only after those fields
     * are filled.
     */
    private void goAuthenticate() {
        inputsLayout.setVisibility(View.GONE);
        menuAuthenticates.setVisible(false);
        webLayout.setVisibility(View.VISIBLE);
        response = xmlGenerator.generateXMLAuthenticate(company, branch, country, user, pws, merchant, reference, amount, currency,
                ccName, ccNumber, ccExpMonth, ccExpYear, cvv, urlResponse, txCobro);
        // A null result from encryption means the key could not be used. The error dialog is then
        // shown instead of posting, and the inputs stay hidden.
        response = TripleDESEncryption.encrypt(response, authKey);
        if (response != null ) {
            // The encrypted XML travels as the strXmlParameters form field next to the company and
            // merchant IDs, sent as the body of a POST to the Intent's URL.
            String parameters = "strIdCompany=" + company + "&strIdMerchant=" + merchant + "&strXmlParameters=" + response;
            webView.postUrl(url, EncodingUtils.getBytes(parameters, "BASE64"));
        } else {
            alertDialog.setTitle("Error");
            alertDialog.setMessage(getResources().getString(R.string.authenticate_key_error));
            alertDialog.show();
        }
    }

    /** Returns true if card number is valid and false if not */
    public static boolean isValidCardNumber(String cardNum) {
        // Passing false leaves the rightmost check digit undoubled. For "4111111111111111" the
        // eight undoubled ones give 8; the seven doubled ones give 14 and the doubled leading 4
        // gives 8. The total is 30, which is divisible by 10, so the number is accepted.
        return (doLuhn(cardNum, false) % 10 == 0);
    }

    /** The Luhn Formula. Input is a string of digits of any length Checksum is calculated from the
     rightmost digit (the check digit) moving left Every other digit's value is doubled If this
     doubled value is > 9, then the two digits of the result are added Digits not doubled are added
     to the running total If the final total mod 10 equals 0 then it passes **/
    public static int doLuhn(String cardNum, boolean isOdd) {
        int sum = 0;
        for (int i = cardNum.length() - 1; i >= 0; i--) {
            int checkDigit = Integer.parseInt(cardNum.substring(i, i + 1));
            if (isOdd) {
                // every 2nd digit is doubled
                checkDigit *= 2;
                if (checkDigit > 9) {
                    // if result is 2 digits long sum the two digits
                    checkDigit = (checkDigit % 10) + 1;
                }
            }
            isOdd = !isOdd;
            sum += checkDigit;
        }
        return sum;
    }

    /**
     * Stores the current month and year.
     */
    private void getCurrentMMYY() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months run from 0, hence the +1.
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int year1 = calendar.get(Calendar.YEAR);
        // number of digits of the month
        int length = (int) (Math.log10(month1) + 1);
        Utilities.println("length " + length);
        if (length == 1) {
            month = String.format("%02d", month1);
        } else {
            month = String.valueOf(month1);
        }
        // Keeps the last two digits of the year, so 2025 becomes "25", to match the yy part of the
        // expiry field.
        year = String.valueOf(year1).substring(2, 4);
        Utilities.println(month1 + " " + year1);
        Utilities.println(month + " " + year);
    }

    /**
     * Menu options events.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button asks for confirmation the same way as the back key instead of leaving
            // at once.
            dialog.show();
        } else if (item.getItemId() == R.id.action_done) {
            // Proceeds only when the card, CVV and expiry watchers have all cleared their error
            // flags, and then only if connection reports the network is available.
            if (!isErrorCard && !isErrorCVV && !isErrorYYMM) {
                if (connection.redDisponible(AuthenticateActivity.this)) {
                    ccName = editTh.getText().toString();
                    ccNumber = editCard.getText().toString().replace(" ", "");
                    Utilities.println("ccNumber length " + ccNumber.length());
                    cvv = editCVV.getText().toString();
                    error = utilities
                            .cardAuthenticateValidation(ccName, ccNumber, ccExpMonth, ccExpYear,
                                    cvv);
                    // Amount, return URL and charge indicator are fixed here and passed to the XML
                    // request. urlResponse is also the marker that FormDataInterface and the
                    // WebView client look for in later URLs.
                    amount = "0.00";
                    urlResponse = "payment-return.example";
                    txCobro = "0";
                    // Validation passes only when cardAuthenticateValidation returns an empty
                    // string. A null or non-empty result shows an error dialog instead.
                    if (error != null && error.equals("")) {
                        if(token != null && !token.isEmpty()){
                            Utilities.println("Hay token");
                            // When a token was passed in, its last four characters must equal the
                            // card's last four before authenticating. For example, a token ending
                            // "1234" only goes ahead with a card ending 1234. On a mismatch the
                            // result is reported as "newContext" with the card number and
                            // tokenAux, and the activity closes.
                            token = token.substring(token.length() - 4, token.length());
                            String ccNumnber4 = ccNumber.substring(ccNumber.length() -4, ccNumber.length());
                            Utilities.println("token substring " + token);
                            Utilities.println("ccNumnber substrig " + ccNumnber4);
                            if(token.equals(ccNumnber4)){
                                goAuthenticate();
                            }else{
                                Utilities.println("El token proporcionado no corresponde a la tarjeta introducida");
                                SuiteControllerHelper.setAuthenticateResponse("newContext",ccNumber,false,false, tokenAux);
                                finish();
                            }
                        }else {
                            goAuthenticate();
                        }
                    } else {
                        menuAuthenticates.setVisible(true);
                        alertDialog.setTitle("Error");
                        alertDialog.setMessage(error);
                        alertDialog.show();
                    }
                } else {
                    menuAuthenticates.setVisible(true);
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage(getResources().getString(R.string.suite_connection));
                    alertDialog.show();
                }
            } else {
                alertDialog.setTitle("Error");
                alertDialog.setMessage(getResources().getString(R.string.authenticate_parameters));
                alertDialog.show();
            }
        }
        return true;
    }

    /**
     * Asks for confirmation before cancelling the authentication.
     */
    @Override public void onBackPressed() {
        // The back key opens the same confirmation dialog rather than closing the activity
        // directly.
        dialog.show();
    }

    /**
     * It shows and hides the progressDialog.
     *
     * @param show
     */
    private void showProgress(final boolean show) {
        // Posts to the UI thread, so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if (show) {
                    progressDialog.setVisibility(View.VISIBLE);
                } else {
                    progressDialog.setVisibility((View.GONE));
                }
            }
        });
    }

    /**
     * Class to catch the form created during the redirection, to get the last status from the
     * WebView in the last step of the authentication.
     */
    private class FormDataInterface {

        /**
         * Called from the injected JavaScript, so it runs on a WebView background thread rather
         * than the UI thread. Only forms whose action contains urlResponse are handled; everything
         * else is ignored.
         */
        @JavascriptInterface public void processFormData(String formAction, String formData) {
            Utilities.println("Url:" + formAction + " form data " + formData);
            if (formAction.contains(urlResponse)) {
                Utilities.println("Termina proceso en suiteMCommerce " + formAction);
                isFinished = true;
                if(formData != null) {
                    if (formData.contains("strResponse")) {
                        Utilities.println("tiene respuesta");
                        // The response is taken as the text between the 12-character
                        // "strResponse=" prefix and the first "&". This assumes strResponse is the
                        // first field: "strResponse=ABC&x=1&" yields "ABC".
                        String res = formData.substring(12, formData.indexOf("&"));
                        Utilities.println("respuesta substring " + res);
                        String response = TripleDESEncryption.decrypt(res, authKey);
                        Utilities.println("respuesta descifrada " + response);
                        // Only the first response is reported. The report sets the third flag
                        // false and, when a token was passed in, the fourth flag true.
                        if(!isEnd) {
                            isEnd = true;
                            if (token != null && !token.isEmpty()) {
                                Utilities.println("se manda nueva tokenización contexto");
                                SuiteControllerHelper.setAuthenticateResponse(response,ccNumber,false,true,tokenAux);
                            } else {
                                Utilities.println("se proceso normal");
                                SuiteControllerHelper.setAuthenticateResponse(response, ccNumber, false,false, tokenAux);
                            }
                        }
                        // The activity closes whenever a strResponse is found, even on a repeat
                        // call, so later calls do nothing except finish again.
                        finish();
                    }
                }else {
                    Utilities.println("Respuesta nulla");
                    if (token != null && !token.isEmpty()) {
                        Utilities.println("se manda nueva tokenización contexto");
                        SuiteControllerHelper.setAuthenticateResponse(formData,ccNumber,false,true,tokenAux);
                    } else {
                        SuiteControllerHelper.setAuthenticateResponse(formData, ccNumber, false,false, tokenAux);
                    }
                    finish();
                }
            }
        }
    }

    /**
     * It's used to stop the loading of the URL after the URL response was catched.
     */
    class SuiteMCommerceWebCliente extends WebViewClient {
        private final String jsCode;

        SuiteMCommerceWebCliente() {
            // The script walks every form on the page, joins each element as name=value followed
            // by "&", and sends the form's action with that string to FORMOUT.processFormData.
            this.jsCode = "function parseForm(form){var values='';for(var i=0 ; i< form.elements.length; i++){" +
                    "   values+=form.elements[i].name+'='+form.elements[i].value+'&'}var url=form.action;console.log('parse form fired');window.FORMOUT.processFormData(url,values);" +
                    "   }for(var i=0 ; i< document.forms.length ; i++){   parseForm(document.forms[i]);};";
        }

        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utilities.println("shouldOverrideUrlLoadingview " + view.toString());
            // Returning true cancels every navigation routed through this callback, so the WebView
            // only shows pages reached by the initial POST and by loads that do not pass through
            // here.
            return true;
        }

        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Utilities.println("onPageStarted " + url);
            // The return page is never shown. Its load is stopped and the spinner is shown while
            // the captured form is processed.
            if (url.contains(urlResponse)) {
                showProgress(true);
                Utilities.println("return url cancelling");
                view.stopLoading();
            }
        }

        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Utilities.println("onPageFinished " + url);
            if (startsWebView) {
                startsWebView = false;
                showProgress(false);
            }
            // Injection stops once isFinished is set, so the return form is not sent again from
            // later pages.
            if (!isFinished) {
                view.loadUrl("javascript:(function() { " + jsCode + "})()");
            }
        }

    }

    /**
     * Masks the card field on screen while keeping its real text for reading and for the watchers.
     */
    public class ChangeTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;
            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }
            /**
             * Masks every character except spaces and the last four, using a bullet. For "4111
             * 1111 1111 1234" (19 characters), indexes 0 to 14 are masked unless they are spaces,
             * so it shows as "•••• •••• •••• 1234".
             */
            public char charAt(int index) {
                // mask everything except spaces and the last four characters
                if(index <= mSource.length() - 5 && mSource.charAt(index) != 32)
                    return 0x2022;
                else
                    return mSource.charAt(index);
            }

            public int length() {
                return mSource.length();
            }

            public CharSequence subSequence(int start, int end) {
                // subSequence returns the unmasked source text; only charAt applies the mask.
                return mSource.subSequence(start, end); // Return default
            }
        }
    }

}
