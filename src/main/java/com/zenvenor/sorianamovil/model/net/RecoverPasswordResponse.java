package com.zenvenor.sorianamovil.model.net;

/**
 * Reply type of the second declaration of the forget/reset password routes; the same fields as
 * BaseResponse.
 */
public class RecoverPasswordResponse extends BaseResponse {
}
