// Stand-in for the OpenPay Android SDK (card tokens), written for this project; works locally, no network.
package mx.openpay.android;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;

import mx.openpay.android.exceptions.OpenpayServiceException;
import mx.openpay.android.model.Card;
import mx.openpay.android.model.Token;

/**
 * createToken checks the card and answers, on the main thread, a token whose id is made from the
 * card data: "k" + the first 19 hex digits of SHA-256("number|MM|YY|cvv2|holder"), MM and YY two digits.
 */
public class Openpay {

    private final DeviceCollectorDefaultImpl deviceCollector = new DeviceCollectorDefaultImpl();

    /**
     * All three arguments are ignored here; the SDK uses them to choose its sandbox or production
     * server and to authenticate requests.
     */
    public Openpay(String merchantId, String apiKey, boolean productionMode) {
    }

    public DeviceCollectorDefaultImpl getDeviceCollectorDefaultImpl() {
        return deviceCollector;
    }

    /**
     * This stub never calls onCommunicationError, which the SDK uses when its service can't be
     * reached, and it checks the card locally instead of on the server.
     */
    public void createToken(final Card card, final OperationCallBack<Token> callBack) {
        final String error = validate(card);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callBack.onError(new OpenpayServiceException(error));
                } else {
                    callBack.onSuccess(new OperationResult<>(new Token(tokenId(card))));
                }
            }
        });
    }

    private static String validate(Card card) {
        String number = card.getCardNumber() == null ? "" : card.getCardNumber();
        if (card.getHolderName() == null || card.getHolderName().trim().isEmpty()) {
            return "The holder name is required";
        }
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            return "The card number is not valid";
        }
        int month = card.getExpirationMonth();
        int year = card.getExpirationYear() < 100 ? 2000 + card.getExpirationYear() : card.getExpirationYear();
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        if (month < 1 || month > 12) {
            return "The expiration month is not valid";
        }
        if (year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1)) {
            return "The card has expired";
        }
        if (card.getCvv2() == null || !card.getCvv2().matches("\\d{3,4}")) {
            return "The security code is not valid";
        }
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static String tokenId(Card card) {
        String data = card.getCardNumber() + "|" + String.format("%02d", card.getExpirationMonth())
                + "|" + String.format("%02d", card.getExpirationYear() % 100) + "|" + card.getCvv2()
                + "|" + card.getHolderName();
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder id = new StringBuilder("k");
            for (byte b : hash) {
                id.append(String.format("%02x", b));
            }
            return id.substring(0, 20);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
