// Stand-in for the OpenPay Android SDK's operation result, written for this project.
package mx.openpay.android;

public class OperationResult<T> {

    private final T result;

    public OperationResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
