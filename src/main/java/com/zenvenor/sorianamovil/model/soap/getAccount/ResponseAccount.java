package com.zenvenor.sorianamovil.model.soap.getAccount;

/**
 * The loyalty account part of ConsultClientResult; the app reads none of its fields.
 */
public class ResponseAccount {
}
