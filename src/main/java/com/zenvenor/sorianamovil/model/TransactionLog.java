/*
 * Carries one payment transaction for Gson to serialize to JSON. Each @SerializedName sets the
 * JSON key, so a Java field can be renamed without changing the output. The class has only
 * setters; callers fill it in and hand it to Gson.
 */
package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;

public class TransactionLog {
	/**
	 * userId is a primitive long, so it is written as 0 when it was never set. By Gson's default
	 * settings, String fields left null are left out of the JSON.
	 */
	@SerializedName("userId")
	private long userId;
	@SerializedName("fecha_transaccion")
	private String transactionDate;
	@SerializedName("tipo_transaccion")
	private String transactionType;
	@SerializedName("monto")
	private String amount;
	@SerializedName("token_transaccion")
	private String transactionToken;
	@SerializedName("nombre_transaccion")
	private String transactionName;
	@SerializedName("token_medio_pago")
	private String paymentMethodToken;


	public TransactionLog() {
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setTransactionToken(String transactionToken) {
		this.transactionToken = transactionToken;
	}

	public void setPaymentMethodToken(String paymentMethodToken) {
		this.paymentMethodToken = paymentMethodToken;
	}

	public void setTransactionName(String transactionName) {
		this.transactionName = transactionName;
	}

}
