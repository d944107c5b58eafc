package com.zenvenor.sorianamovil.model.net;

/**
 * success is true when the number is an active line whose owner has a loyalty card, so loyalty
 * prices apply to it.
 */
public class ValidateZenvenorNumberResponse extends BaseResponse {
}
