// Stand-in for the card-payment gateway of the embedded library com.telvinix.suitemcommerce (MPOS and
// 3-D Secure): a plain gateway, written for this project, that approves a well-formed card. State in memory.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Routes: the paths of Utilities.getMposUrl and get3DsUrl (the system property suite.gateway.url
 * points their host here). Registered by {@code PaymentGateway.register(server, seedFile)}, which
 * reads the "gateway" member of the server's seed file:
 * {@code "gateway": {"merchants": [{"company","branch","country","user","password","merchant",
 * "authKey" (48 hex digits, the 3-D Secure TripleDES key),"name","street"}]}}.
 * <ul>
 * <li>POST /mCommerce/paymentRequestMAction and /mpgsWeb/paymentRequestMAction.action: the MPOS
 * operations of XmlGenerator's envelope. publicKey answers the RSA public key (Base64 X.509);
 * tokenize and payWithToken carry data0 (the AES session key under RSA) and datas (the AES request),
 * and a success answers nbResponse = the reply encrypted with that session key.</li>
 * <li>POST /mCommerce/Auth3dsecure.jsp and /ws3dsecure/Auth3dsecure: the 3-D Secure page. The raw
 * body is strIdCompany=..&amp;strIdMerchant=..&amp;strXmlParameters=(TripleDES hex); the answer is an
 * HTML page whose form posts to the request's urlResponse with strResponse = the TripleDES of the
 * r3ds_* result.</li>
 * </ul>
 * Rules: 3-D Secure approves a card with a holder, 16 digits passing Luhn, prefix 4 or 51-55, an
 * expiry not past and a CVV of 3 digits other than 000; only such a card can be tokenised. Tokens are
 * 16 characters ending with the card's last 4 digits, one per card. TKN002: data0 does not decrypt
 * with this gateway's key (it makes a new one at each start). TKN003: a payment above 1000.00 needs
 * a 3-D Secure approval of the card that no payment has used yet. TKN001: any other rejection
 * (credentials, unknown token, bad amount).
 */
public class PaymentGateway {

    private static final BigDecimal AMOUNT_NEEDING_3DS = new BigDecimal("1000.00");

    private final List<Merchant> merchants = new ArrayList<>();
    private final Map<String, Card> cardsByNumber = new HashMap<>();
    private final Map<String, Card> cardsByToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keyPair;
    private final String publicKey;
    private int folio;

    static class Merchant {
        String company, branch, country, user, password, merchant, authKey, name, street;
    }

    static class Card {
        String number, holder, expMonth, expYear, token;
        /** Set by a 3-D Secure approval, used up by a payment above AMOUNT_NEEDING_3DS. */
        boolean fresh3ds;
    }

    public static void register(HttpServer server, File seedFile) throws IOException {
        final PaymentGateway gateway = new PaymentGateway(seedFile);
        HttpHandler mpos = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 200, "text/xml", gateway.mpos(body(exchange)));
            }
        };
        HttpHandler secure = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String page = gateway.authenticate(body(exchange));
                reply(exchange, page == null ? 400 : 200, "text/html",
                        page == null ? "<html><body>Comercio o llave no válidos</body></html>" : page);
            }
        };
        server.createContext("/mCommerce/paymentRequestMAction", mpos);
        server.createContext("/mpgsWeb/paymentRequestMAction.action", mpos);
        server.createContext("/mCommerce/Auth3dsecure.jsp", secure);
        server.createContext("/ws3dsecure/Auth3dsecure", secure);
    }

    PaymentGateway(File seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile.toPath(), StandardCharsets.UTF_8)) {
            JsonObject gateway = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("gateway");
            for (JsonElement merchant : gateway.getAsJsonArray("merchants")) {
                merchants.add(new Gson().fromJson(merchant, Merchant.class));
            }
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair;
            String encoded;
            // The client's getDataXML turns "aaa", "eee"... into accented vowels: skip such keys.
            do {
                pair = generator.generateKeyPair();
                encoded = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
            } while (encoded.matches(".*(aaa|eee|iii|ooo|uuu).*"));
            keyPair = pair;
            publicKey = encoded;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    // ------------------------------------------------------------------ MPOS

    synchronized String mpos(String body) {
        String operation = tag(body, "operation");
        if (operation.equals("publicKey")) {
            return answer(publicKey);
        }
        if (!operation.equals("tokenize") && !operation.equals("payWithToken")) {
            return error("TKN001", "Operación desconocida");
        }
        String sessionKey;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            sessionKey = new String(rsa.doFinal(Base64.getDecoder().decode(tag(body, "data0"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            sessionKey = "";
        }
        if (!sessionKey.matches("[0-9A-F]{32}")) {
            return error("TKN002", "La llave cambió, se pide de nuevo");
        }
        String request = aes(Cipher.DECRYPT_MODE, tag(body, "datas"), sessionKey);
        if (request == null) {
            return error("TKN001", "Petición ilegible");
        }
        String reply = operation.equals("tokenize") ? tokenize(request) : payWithToken(request);
        if (reply.startsWith("<response>")) {
            return reply;
        }
        return answer(aes(Cipher.ENCRYPT_MODE, reply, sessionKey));
    }

    /** Returns the reply to encrypt, or an error answer. */
    private String tokenize(String request) {
        if (merchant(request, false) == null) {
            return error("TKN001", "Credenciales no válidas");
        }
        Card card = cardsByNumber.get(tag(request, "card"));
        if (card == null) {
            return error("TKN001", "La tarjeta no pasó 3-D Secure");
        }
        if (card.token == null) {
            do {
                card.token = digits(12) + card.number.substring(12);
            } while (cardsByToken.containsKey(card.token));
            cardsByToken.put(card.token, card);
        }
        return "<nbResponse>Tarjeta tokenizada</nbResponse><cdResponse>00</cdResponse>"
                + "<token>" + card.token + "</token><tkn_reference>" + escape(tag(request, "reference")) + "</tkn_reference>";
    }

    private String payWithToken(String request) {
        Merchant merchant = merchant(request, true);
        if (merchant == null) {
            return error("TKN001", "Credenciales no válidas");
        }
        Card card = cardsByToken.get(tag(request, "token"));
        if (card == null) {
            return error("TKN001", "Token desconocido");
        }
        String amount = tag(request, "amount");
        if (!amount.matches("[0-9]+(\\.[0-9][0-9]?)?") || tag(request, "currency").isEmpty()) {
            return error("TKN001", "Importe o moneda no válidos");
        }
        if (new BigDecimal(amount).compareTo(AMOUNT_NEEDING_3DS) > 0) {
            if (!card.fresh3ds) {
                return error("TKN003", "Este pago requiere autenticar de nuevo tu tarjeta");
            }
            card.fresh3ds = false;
        }
        folio++;
        String auth = digits(6);
        Date now = new Date();
        return "<reference>" + escape(tag(request, "reference")) + "</reference><response>approved</response>"
                + "<foliocpagos>" + folio + "</foliocpagos><auth>" + auth + "</auth>"
                + "<cd_response>00</cd_response><cd_error></cd_error><nb_error></nb_error>"
                + "<nb_company>" + escape(merchant.name) + "</nb_company><nb_merchant>" + escape(merchant.merchant)
                + "</nb_merchant><nb_street>" + escape(merchant.street) + "</nb_street>"
                + "<cc_type>" + (card.number.startsWith("4") ? "VISA" : "MASTERCARD") + "</cc_type>"
                + "<tp_operation>" + escape(tag(request, "operationType")) + "</tp_operation>"
                + "<cc_name>" + escape(card.holder) + "</cc_name><cc_number>************" + card.number.substring(12)
                + "</cc_number><cc_expmonth>" + card.expMonth + "</cc_expmonth><cc_expyear>" + card.expYear + "</cc_expyear>"
                + "<amount>" + amount + "</amount><voucher>APROBADA " + auth + "</voucher>"
                + "<time>" + new SimpleDateFormat("HH:mm:ss", Locale.US).format(now) + "</time>"
                + "<date>" + new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now) + "</date>";
    }

    // ------------------------------------------------------------------ 3-D Secure

    /** Returns the page, or null when the merchant or its key is unknown. */
    synchronized String authenticate(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        Merchant merchant = null;
        for (Merchant m : merchants) {
            if (m.company.equals(form.get("strIdCompany")) && m.merchant.equals(form.get("strIdMerchant"))) {
                merchant = m;
            }
        }
        String request = merchant == null ? null : tripleDes(Cipher.DECRYPT_MODE, form.get("strXmlParameters"), merchant.authKey);
        if (request == null) {
            return null;
        }
        String result;
        if (merchant(request, true) != merchant) {
            result = "null";
        } else {
            String number = tag(request, "ccNumber");
            boolean approved = wellFormed(tag(request, "ccName"), number, tag(request, "ccExpMonth"),
                    tag(request, "ccExpYear"), tag(request, "cvv"));
            if (approved) {
                Card card = cardsByNumber.get(number);
                if (card == null) {
                    card = new Card();
                    card.number = number;
                    cardsByNumber.put(number, card);
                }
                card.holder = tag(request, "ccName");
                card.expMonth = tag(request, "ccExpMonth");
                card.expYear = tag(request, "ccExpYear");
                card.fresh3ds = true;
            }
            result = tripleDes(Cipher.ENCRYPT_MODE, "<r3ds_eci>" + (approved ? "05" : "07") + "</r3ds_eci>"
                    + "<r3ds_authResult>" + (approved ? "Y" : "N") + "</r3ds_authResult>"
                    + "<r3ds_xid>" + (approved ? hex(20) : "") + "</r3ds_xid>"
                    + "<r3ds_cavv>" + (approved ? hex(20) : "") + "</r3ds_cavv>"
                    + "<r3ds_responseDescription>" + (approved ? "Autenticación aprobada" : "Tarjeta no válida")
                    + "</r3ds_responseDescription>", merchant.authKey);
        }
        String action = tag(request, "urlResponse");
        if (!action.contains("://")) {
            action = "https://" + action;
        }
        return "<html><body><p>3-D Secure</p><form method=\"post\" action=\"" + escape(action).replace("\"", "&quot;")
                + "\"><input type=\"hidden\" name=\"strResponse\" value=\"" + result + "\"></form></body></html>";
    }

    private boolean wellFormed(String holder, String number, String month, String year, String cvv) {
        if (holder.trim().isEmpty() || !number.matches("(4[0-9]|5[1-5])[0-9]{14}") || !luhn(number)
                || !month.matches("0[1-9]|1[0-2]") || !year.matches("[0-9]{2}")
                || !cvv.matches("[0-9]{3}") || cvv.equals("000")) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int expiry = (2000 + Integer.parseInt(year)) * 12 + Integer.parseInt(month);
        return expiry >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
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

    // ------------------------------------------------------------------ helpers

    /** The seeded merchant whose credentials the request carries (merchant id too when asked). */
    private Merchant merchant(String request, boolean withMerchantId) {
        for (Merchant m : merchants) {
            if (m.company.equals(tag(request, "company")) && m.branch.equals(tag(request, "branch"))
                    && m.user.equals(tag(request, "user")) && m.password.equals(tag(request, "password"))
                    && (!withMerchantId || m.merchant.equals(tag(request, "merchant")))) {
                return m;
            }
        }
        return null;
    }

    private static String answer(String nbResponse) {
        return "<response>true</response><nbResponse>" + nbResponse + "</nbResponse><cdError></cdError><nbError></nbError>";
    }

    private static String error(String code, String message) {
        return "<response>false</response><nbResponse></nbResponse><cdError>" + code + "</cdError><nbError>" + message + "</nbError>";
    }

    /** The text between the first open and close tag, unescaped; "" when absent (as the client reads). */
    static String tag(String xml, String name) {
        int start = xml.indexOf("<" + name + ">");
        int end = xml.indexOf("</" + name + ">");
        if (start < 0 || end < start) {
            return "";
        }
        return xml.substring(start + name.length() + 2, end).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** AES/CBC/PKCS5Padding, hex of IV + ciphertext (AESEncryption's format); null on failure. */
    private String aes(int mode, String text, String hexKey) {
        return crypt("AES/CBC/PKCS5Padding", "AES", 16, mode, text, hexKey);
    }

    /** DESede/CBC/PKCS5Padding, hex of IV + ciphertext (TripleDESEncryption's format); null on failure. */
    private String tripleDes(int mode, String text, String hexKey) {
        return crypt("DESede/CBC/PKCS5Padding", "DESede", 8, mode, text, hexKey);
    }

    private String crypt(String transformation, String algorithm, int ivLength, int mode, String text, String hexKey) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec key = new SecretKeySpec(fromHex(hexKey), algorithm);
            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] iv = new byte[ivLength];
                random.nextBytes(iv);
                cipher.init(mode, key, new IvParameterSpec(iv));
                return toHex(iv) + toHex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            byte[] data = fromHex(text);
            cipher.init(mode, key, new IvParameterSpec(data, 0, ivLength));
            return new String(cipher.doFinal(data, ivLength, data.length - ivLength), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return toHex(value);
    }

    private String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
