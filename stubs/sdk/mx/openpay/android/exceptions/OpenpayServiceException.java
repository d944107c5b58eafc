// Stand-in for the OpenPay Android SDK's service error, written for this project.
package mx.openpay.android.exceptions;

public class OpenpayServiceException extends Exception {

    public OpenpayServiceException(String description) {
        super(description);
    }
}
