// Stand-in for the OpenPay Android SDK's callback, written for this project.
package mx.openpay.android;

import mx.openpay.android.exceptions.OpenpayServiceException;
import mx.openpay.android.exceptions.ServiceUnavailableException;

public interface OperationCallBack<T> {

    void onError(OpenpayServiceException error);

    void onCommunicationError(ServiceUnavailableException error);

    void onSuccess(OperationResult<T> operationResult);
}
