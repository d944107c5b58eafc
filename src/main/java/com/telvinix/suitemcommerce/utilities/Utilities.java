/*
 * Validates request fields for the payment, tokenize, authenticate and token-payment calls, and
 * reads tag text from XML replies. It also builds timestamps, references, hex strings and service
 * URLs for each environment. Each validator checks its fields in a fixed order and returns a
 * SuiteError that holds the last failure. It uses the constructor Context only for the
 * missing-context message. The URL getters map an Environment to a fixed address and pass it
 * through gatewayUrl, which can replace the host. println is the log hook that Connection and
 * others call, and its body is empty.
 */
package com.telvinix.suitemcommerce.utilities;

import android.content.Context;
import android.text.format.Time;

import com.telvinix.suitemcommerce.R;
import com.telvinix.suitemcommerce.beans.SuiteError;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Utilities {
	
	/**
	 * Used by cardAuthenticateValidation and by the C003 path of each validator, so it must be
	 * non-null when a caller passes a null context.
	 */
	Context context;

	public Utilities(Context context){
		this.context = context;
	}
	
	/**
	 * Returns the text between the first open tag and the first close tag of the given name. If
	 * the close tag is missing, the end index is -1, substring throws, and the empty string is
	 * returned.
	 */
	public String getDataXML(String nombreTag, String xmlComplete)
	{

		String data = "";
		try
		{
			String openTag = "<"+nombreTag+">";
			String closeTag = "</"+nombreTag+">";

			// Example: tag "cd" in "<r><cd>ab</cd></r>" gives start 3+4=7 and end 9, so
			// substring(7,9) returns "ab".
			data = xmlComplete.substring
					(xmlComplete.indexOf(openTag)+openTag.length(), 
							xmlComplete.indexOf(closeTag));
			
			// Each tripled vowel becomes its accented form, so "Transacciooon" becomes
			// "Transacción". The five replacements run in order on the extracted text only.
			data = data.replace("aaa", "á");
			data = data.replace("eee", "é");
			data = data.replace("iii", "í");
			data = data.replace("ooo", "ó");
			data = data.replace("uuu", "ú");
			
		} catch (Exception ex)		{}		
		
		return data;
	}

	/**
	 * A null context returns only the C003 error. Otherwise every check runs, and each failure
	 * overwrites both message and code. The returned error carries only the last failing check in
	 * this order.
	 */
	public SuiteError paymentVaildate(String amount, String reference, PaymentType paymentType, Currency currency, String company, String seed, String xmlM, Environment environment, Context context){
		SuiteError error = new SuiteError();
		if(context == null){
			error.setError(this.context.getString(R.string.configuration_context));
			error.setCode("C003");
			return error;
		}
		// Accepts digits with an optional one or two decimals: "12", "12.5" and "12.50" pass,
		// while "12.505", ".5", "-1" and "1,000" fail.
		if(amount==null || amount.equals("") || !(amount.matches("[0-9]+(\\.[0-9][0-9]?)?"))){
			error.setError(context.getString(R.string.payment_amount));
			error.setCode("P001");
		}
		if(reference == null || reference.equals("")){
			error.setError(context.getString(R.string.payment_reference));
			error.setCode("P002");
		}
		if(paymentType == null){
			error.setError(context.getString(R.string.payment_payment_type));
			error.setCode("P003");
		}
		if(currency == null){
			error.setError(context.getString(R.string.payment_currency));
			error.setCode("P004");
		}
		if(seed == null || seed.equals("")){
			error.setError(context.getString(R.string.configuration_seed));
			error.setCode("P006");
		}
		if(xmlM == null || xmlM.equals("") ){
			error.setError(context.getString(R.string.configuration_xmlM));
			error.setCode("P007");
		}
		// Company is checked after the seed and the XML, so C001 is returned only if the
		// environment check passes.
		if(company == null || company.equals("")){
			error.setError(context.getString(R.string.configuration_company));
			error.setCode("C001");
		}
		if(environment == null){
			error.setError(context.getString(R.string.configuration_environment));
			error.setCode("C002");
		}
		return error;
	}
	
	
	/**
	 * Same pattern as paymentVaildate: a null context returns C003 at once. Otherwise the last
	 * failing check in the order company, branch, user, password sets the message and code. When
	 * all pass, no setter is called.
	 */
	public SuiteError tokenizeValidate(String company, String branch, String user, String password, Context context){
		SuiteError error = new SuiteError();
		if(context == null){
			error.setError(this.context.getString(R.string.configuration_context));
			error.setCode("C003");
			return error;
		}
		if(company == null || company.equals("")){
			error.setError(context.getString(R.string.configuration_company));
			error.setCode("C001");
		}
		if(branch == null || branch.equals("")){
			error.setError(context.getString(R.string.token_branch));
			error.setCode("T001");
		}
		if(user == null || user.equals("")){
			error.setError(context.getString(R.string.token_user));
			error.setCode("T002");
		}
		if(password == null || password.equals("")){
			error.setError(context.getString(R.string.token_password));
			error.setCode("T003");
		}
		return error;
	}
	
	/**
	 * A null context returns C003 at once; otherwise checks run from branch to environment and the
	 * last failure wins. A missing company reports A009 here, not C001.
	 */
	public SuiteError authenticateValidation(String branch, String country, String user, String password, String merchant, Currency currency, String key, String company, Environment environment,Context context){
		SuiteError error = new SuiteError();
		if(context == null){
			error.setError(this.context.getString(R.string.configuration_context));
			error.setCode("C003");
			return error;
		}
		if(branch == null || branch.equals("")){
			error.setError(context.getString(R.string.authenticate_branch_error));
			error.setCode("A001");
		}
		if(country == null || country.equals("")){
			error.setError(context.getString(R.string.authenticate_country_error));
			error.setCode("A002");
		}
		if(user == null || user.equals("")){
			error.setError(context.getString(R.string.authenticate_user_error));
			error.setCode("A003");
		}
		if(password == null || password.equals("")){
			error.setError(context.getString(R.string.authenticate_password_error));
			error.setCode("A004");
		}
		if(merchant == null || merchant.equals("")){
			error.setError(context.getString(R.string.authenticate_merchant_error));
			error.setCode("A005");
		}
		if(currency == null){
			error.setError(context.getString(R.string.authenticate_currency_error));
			error.setCode("A006");
		}
		if(key == null || key.equals("")){
			error.setError(context.getString(R.string.authenticate_key_error));
			error.setCode("A007");
		}
		if(company == null || company.equals("")){
			error.setError(context.getString(R.string.configuration_company));
			error.setCode("A009");
		}
		if(environment == null){
			error.setError(context.getString(R.string.configuration_environment));
			error.setCode("C002");
		}
		return error;
	}
	
	/**
	 * Returns the message of the last failing check in the order th, card, month, year, cvv, or ""
	 * when all pass. It reads messages from the constructor Context.
	 */
	public String cardAuthenticateValidation(String th, String card, String month, String year, String cvv){
		String result = new String();
		
		if(th == null || th.equals("")){
			result = context.getString(R.string.authenticate_th_error);
		}
		// Any card whose length is not 16 fails. A card starting with "3" gets the Amex message,
		// so a 15-digit "3..." card shows it. A null or empty card gets the general card error.
		if(card == null || card.equals("") || card.length()!=16){			
			if(card != null && card.startsWith("3")){
				result = context.getString(R.string.authenticate_card_amex);
			}
			else{
				result = context.getString(R.string.authenticate_card_error);
			}
		}
		// A month equal to the authenticate_month resource text counts as missing, the same as
		// null or empty; the year check below works the same way.
		if(month == null || month.equals("") || month.equals(context.getResources().getString(R.string.authenticate_month))){
			result = context.getString(R.string.authenticate_month_error);
		}
		if(year == null || year.equals("") || year.equals(context.getResources().getString(R.string.authenticate_year))){
			result = context.getString(R.string.authenticate_year_error);
		}
		if(cvv == null || cvv.equals("") ){
			result = context.getString(R.string.authenticate_cvv_error);
		}
		println(result);
		return result;
	}
	
	/**
	 * A null context returns C003 at once. Otherwise the last failing check in this order sets the
	 * message and code, ending with company T014 and environment C002.
	 */
	public SuiteError paymentWithTokenValidate(String company, String branch, String country, String user, String password, String merchant, String reference, String operationType, String token, String amount, Currency currency, Environment environment, Context context){
		SuiteError error = new SuiteError();
		if(context == null){
			error.setError(this.context.getString(R.string.configuration_context));
			error.setCode("C003");
			return error;
		}
		if(branch == null || branch.equals("")){
			error.setError(context.getString(R.string.token_branch));
			error.setCode("T001");
		 }
		if(user == null || user.equals("")){
			error.setError(context.getString(R.string.token_user));
			error.setCode("T002");
		 }
		if(password == null || password.equals("")){
			error.setError(context.getString(R.string.token_password));
			error.setCode("T003");
		 }
		if(country == null || country.equals("")){
			error.setError(context.getString(R.string.authenticate_country_error));
			error.setCode("T005");
		 }
		if(merchant == null || merchant.equals("")){
			error.setError(context.getString(R.string.token_merchant));
			error.setCode("T006");
		 }
		if(reference == null || reference.equals("")){
			error.setError(context.getString(R.string.payment_reference));
			error.setCode("T007");
		 }
		if(operationType == null || operationType.equals("")){
			error.setError(context.getString(R.string.token_operation_type));
			error.setCode("T008");
		 }
		// The token must be exactly 16 characters; their content is not checked.
		if(token == null || token.equals("") || !(token.length()== 16)){
			error.setError(context.getString(R.string.token_token));
			error.setCode("T009");
		 }
		if(amount == null || amount.equals("") || !(amount.matches("[0-9]+(\\.[0-9][0-9]?)?"))){
			error.setError(context.getString(R.string.payment_amount));
			error.setCode("T010");
		 }
		if(currency == null){
			error.setError(context.getString(R.string.payment_currency));
			error.setCode("T011");
		 }
		if(company == null || company.equals("")){
			error.setError(context.getString(R.string.configuration_company));
			error.setCode("T014");
		 }
		if(environment == null){
			error.setError(context.getString(R.string.configuration_environment));
			error.setCode("C002");
		}
		return error;
	}
	
	/**
	 * Formats in local time as yyyy-MM-dd'T'HH:mm:ss followed by the zone offset from Z, for a
	 * 24-character string.
	 */
	public static String fromCalendar(final Calendar calendar) {
	    Date date = calendar.getTime();
	    // The first 22 characters end after the offset hours, so an offset "+0530" becomes
	    // "+05:30" when the colon goes between.
	    String formatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
	            .format(date);
	    // Insert the colon in the zone offset (+hhmm -> +hh:mm)
	    return formatted.substring(0, 22) + ":" + formatted.substring(22);
	}
	
	public static String getFechaActual_ISO8601()  {
		// Local time with GMT offset, not UTC
		return fromCalendar(GregorianCalendar.getInstance());
    }
	
	/**
	 * Combines the date from Date with the time from Time's strftime pattern. %k gives the hour
	 * 0-23 padded with a space, so 9:05:07 appears as " 9:05:07".
	 */
	public static String generaReferenciaAtomatica(String branch) {
		Date fechaActual = new Date();
		Time ts = new Time(Time.getCurrentTimezone());
		ts.setToNow();
		SimpleDateFormat dtArf = new SimpleDateFormat("yyyy-MM-dd");
		String fecha = dtArf.format(fechaActual);			
		String hora =  ts.format("%k:%M:%S");
		
		return "Branch "+branch+" "+fecha+" "+ hora;
    }
	
	public static String stringToHex(String arg) {
		   // Reads the bytes as an unsigned number and prints it in hex, padded with zeros to at
		   // least 40 digits. "A" (byte 0x41) gives 38 zeros followed by "41"; longer input gives
		   // more digits and is never cut.
		   return String.format("%040x", new BigInteger(1, arg.getBytes())); 
	   }
	
	public static String getMposUrl(Environment environment)
	{
		// A null environment returns null.
		if(environment != null)
		{
			if(environment == Environment.DEV)
			{
				return gatewayUrl("https://dev10.acquirer.example/mpgsWeb/paymentRequestMAction.action");
			}
			else if(environment == Environment.QA)
			{
				return gatewayUrl("https://qa10.acquirer.example/mpgsWeb/paymentRequestMAction.action");
			}
			else if(environment == Environment.PROD)
			{  
				return gatewayUrl("https://mpos.acquirer.example/mpgsWeb/paymentRequestMAction.action");
			}
			else if(environment == Environment.SANDBOX)
			{
				return gatewayUrl("https://sandbox.checkout-host.example/mCommerce/paymentRequestMAction");
			}
		}
		
		return null;
	}
	
	public static String get3DsUrl(Environment environment)
	{
			// Compared with ==, so a null environment matches no branch and returns null without
			// throwing.
			if(environment == Environment.DEV)
			{
				return gatewayUrl("https://dev.acquirer.example/ws3dsecure/Auth3dsecure");
			}
			else if(environment == Environment.QA)
			{
				return gatewayUrl("https://qa.acquirer.example/ws3dsecure/Auth3dsecure");
			}
			else if(environment == Environment.PROD)
			{
				return gatewayUrl("https://vip.checkout-host.example/ws3dsecure/Auth3dsecure");
			}
			else if(environment == Environment.SANDBOX)
			{
				return gatewayUrl("https://sandbox.checkout-host.example/mCommerce/Auth3dsecure.jsp");
			}			
			
		return null;
	}
	
	/**
	 * The system property suite.gateway.url (scheme, host and port, e.g. http://127.0.0.1:8080)
	 * replaces the host of the MPOS and 3-D Secure URLs; unset, they stay as written.
	 */
	private static String gatewayUrl(String url) {
		String host = System.getProperty("suite.gateway.url");
		return host == null ? url : host + url.substring(url.indexOf('/', "https://".length()));
	}

	/**
	 * The body is empty, so every log call made through it prints nothing.
	 */
	public static void println(String mensaje) {
		
	}

}
