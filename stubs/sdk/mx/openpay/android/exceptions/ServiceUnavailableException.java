// Stand-in for the OpenPay Android SDK's communication error, written for this project.
package mx.openpay.android.exceptions;

public class ServiceUnavailableException extends Exception {

    public ServiceUnavailableException(String message) {
        super(message);
    }
}
