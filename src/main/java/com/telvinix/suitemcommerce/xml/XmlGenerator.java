package com.telvinix.suitemcommerce.xml;

/**
 * Arma las peticiones al MPOS y al servicio 3-D Secure. Formato en la red (el reemplazo del gateway
 * lo sigue):
 * <ul>
 * <li>Cuerpo de cada POST al MPOS (Connection.LeePost lo envía tal cual):
 * {@code <request><operation>publicKey|tokenize|payWithToken</operation><data0>…</data0><datas>…</datas></request>};
 * data0 es la llave de sesión cifrada con RSAHelper (Base64) y datas el XML interno cifrado con
 * AESEncryption (hexadecimal). La petición de llave pública solo lleva la operación.</li>
 * <li>XML internos: {@code <tokenize>}, {@code <payWithToken>} y {@code <authenticate>} con una
 * etiqueta por dato, nombrada como el parámetro del método.</li>
 * <li>Cada valor se escapa (&amp;amp; &amp;lt; &amp;gt;) para que la lectura por subcadena del otro lado
 * (la regla de Utilities.getDataXML: la primera etiqueta de apertura y la primera de cierre) no se
 * rompa; null viaja vacío.</li>
 * </ul>
 */
public class XmlGenerator {

    public String generatePublicKey() {
        return "<request>" + tag("operation", "publicKey") + "</request>";
    }

    public String generateToken(String data0, String datas) {
        return envelope("tokenize", data0, datas);
    }

    public String generatePaymentWithToken(String data0, String datas) {
        return envelope("payWithToken", data0, datas);
    }

    public String generateXMLToken(String company, String branch, String user, String password, String card,
                                   String reference, String androidId, String sessionId) {
        return "<tokenize>" + tag("company", company) + tag("branch", branch) + tag("user", user)
                + tag("password", password) + tag("card", card) + tag("reference", reference)
                + tag("androidId", androidId) + tag("sessionId", sessionId) + "</tokenize>";
    }

    public String generateXMLPaymentWithToken(String company, String branch, String country, String user, String password,
                                              String merchant, String reference, String operationType, String token,
                                              String amount, String currency, String androidId, String sessionId) {
        return "<payWithToken>" + tag("company", company) + tag("branch", branch) + tag("country", country)
                + tag("user", user) + tag("password", password) + tag("merchant", merchant)
                + tag("reference", reference) + tag("operationType", operationType) + tag("token", token)
                + tag("amount", amount) + tag("currency", currency) + tag("androidId", androidId)
                + tag("sessionId", sessionId) + "</payWithToken>";
    }

    public String generateXMLAuthenticate(String company, String branch, String country, String user, String password,
                                          String merchant, String reference, String amount, String currency,
                                          String ccName, String ccNumber, String ccExpMonth, String ccExpYear,
                                          String cvv, String urlResponse, String txCobro) {
        return "<authenticate>" + tag("company", company) + tag("branch", branch) + tag("country", country)
                + tag("user", user) + tag("password", password) + tag("merchant", merchant)
                + tag("reference", reference) + tag("amount", amount) + tag("currency", currency)
                + tag("ccName", ccName) + tag("ccNumber", ccNumber) + tag("ccExpMonth", ccExpMonth)
                + tag("ccExpYear", ccExpYear) + tag("cvv", cvv) + tag("urlResponse", urlResponse)
                + tag("txCobro", txCobro) + "</authenticate>";
    }

    private String envelope(String operation, String data0, String datas) {
        return "<request>" + tag("operation", operation) + tag("data0", data0) + tag("datas", datas) + "</request>";
    }

    private String tag(String name, String value) {
        String text = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + name + ">" + text + "</" + name + ">";
    }
}
