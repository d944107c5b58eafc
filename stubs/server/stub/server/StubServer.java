// Stand-in for the app's servers (the backend API, the catalog, the notifications and push hosts), which can't be had here.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One small HTTP server (JDK HttpServer + Gson) that serves every host the app calls, on one port:
 * the API at /ws-1.0.6/ (zenvenor.api.url; the catalog's getLocalidad lives under the same prefix,
 * zenvenor.catalog.url) and /adminWeb/push/ (zenvenor.notifications.url, zenvenor.push.url).
 * State is in memory, seeded from stubs/server/seed.json (read by path, relative to the project
 * root unless another path is given).
 *
 * <pre>
 *   StubServer server = new StubServer();          // or new StubServer(Paths.get("my-seed.json"))
 *   server.start(0);                               // 0 = a free port on 127.0.0.1
 *   server.setSystemProperties();                  // points the app's host settings at it
 *   ...                                            // server.baseUrl() = http://127.0.0.1:port
 *   server.stop();
 * </pre>
 * Standalone: {@code java stub.server.StubServer [port] [seedFile]} prints the base URL and the
 * -D settings.
 *
 * Other hosts plug in from the constructor, with one line where it says "Other hosts register
 * here" (for example {@code new SuiteGateway(this);}): their class calls
 * {@link #handle(String, HttpHandler)} (a path prefix served by its own handler) or, in this
 * package, route(path, Route) with the JSON helpers below, and {@link #setting(String, String)}
 * (a system property that setSystemProperties sets to baseUrl() + path).
 *
 * Requests are handled one at a time. Failures answer {"success":false,"type":-1,"message":..}.
 * Mails and SMS (password recovery codes, OTPs) are "sent" by printing them to System.out.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final long HANDSHAKE_MILLIS = 5 * 60 * 1000L;

    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, HttpHandler> extraHandlers = new LinkedHashMap<>();
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final Map<String, Handshake> handshakes = new HashMap<>();
    private HttpServer server;

    public StubServer() throws IOException {
        this(Paths.get("stubs/server/seed.json"));
    }

    public StubServer(Path seedFile) throws IOException {
        store = new Store(seedFile);
        setting("zenvenor.api.url", "/ws-1.0.6/");
        setting("zenvenor.catalog.url", "/ws-1.0.6/");
        setting("zenvenor.notifications.url", "/adminWeb/push/");
        setting("zenvenor.push.url", "/adminWeb/push/");
        route("/ws-1.0.6/sorianaRestConn/doRecharge1", this::doRecharge1);
        new AccountRoutes(this);
        new PaymentRoutes(this);
        // Other hosts register here.
    }

    /** Serves the given path prefix with another handler (another host's paths). */
    public void handle(String pathPrefix, HttpHandler handler) {
        extraHandlers.put(pathPrefix, handler);
        if (server != null) {
            server.createContext(pathPrefix, handler);
        }
    }

    /** Declares a system property that setSystemProperties sets to baseUrl() + path. */
    public void setting(String property, String path) {
        settings.put(property, path);
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        for (Map.Entry<String, HttpHandler> e : extraHandlers.entrySet()) {
            server.createContext(e.getKey(), e.getValue());
        }
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Map<String, String> systemProperties() {
        Map<String, String> values = new LinkedHashMap<>();
        settings.forEach((property, path) -> values.put(property, baseUrl() + path));
        return values;
    }

    public void setSystemProperties() {
        systemProperties().forEach(System::setProperty);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = args.length > 1 ? new StubServer(Paths.get(args[1])) : new StubServer();
        stub.start(port);
        System.out.println(stub.baseUrl());
        stub.systemProperties().forEach((k, v) -> System.out.println("-D" + k + "=" + v));
    }

    // ---------------------------------------------------------------- routing

    interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A payment route: runs after the handshake, with the session phone and the decrypted body. */
    interface PaidRoute {
        Object handle(String payerPhone, JsonObject body) throws Exception;
    }

    /** A request: its JSON body (when it has one), query parameters and headers. */
    static final class Call {
        final String raw;
        final JsonObject body;
        final Map<String, String> query;
        final Headers headers;

        Call(String raw, JsonObject body, Map<String, String> query, Headers headers) {
            this.raw = raw;
            this.body = body;
            this.query = query;
            this.headers = headers;
        }

        String str(String key) {
            return str(body, key);
        }

        static String str(JsonObject body, String key) {
            JsonElement e = body == null ? null : body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        static double num(JsonObject body, String key) {
            String s = str(body, key);
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        }
    }

    /** A reply with a status other than 200. */
    static final class HttpError extends Exception {
        final int status;
        final Object body;

        HttpError(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    void paid(String path, PaidRoute route) {
        routes.put(path, call -> {
            Handshake h = handshakes.remove(String.valueOf(call.headers.getFirst("token")));
            String phone = call.headers.getFirst("token2");
            if (h == null || h.expires < System.currentTimeMillis() || !h.phone.equals(phone)) {
                return fail("Sesión de pago inválida");
            }
            JsonObject body;
            try {
                body = JsonParser.parseString(decrypt(call.raw.trim(), h.iv, h.key)).getAsJsonObject();
            } catch (Exception e) {
                return fail("Sesión de pago inválida");
            }
            return route.handle(phone, body);
        });
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                throw new HttpError(404, fail("No existe " + exchange.getRequestURI().getPath()));
            }
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : null;
            reply = route.handle(new Call(raw, body, query(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders()));
        } catch (HttpError e) {
            status = e.status;
            reply = e.body;
        } catch (Exception e) {
            status = 400;
            reply = fail("Solicitud no válida: " + e);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    // ---------------------------------------------------------------- replies

    /** A JSON object from key/value pairs; values go through Gson, nulls are left out. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) {
                o.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
            }
        }
        return o;
    }

    static JsonObject ok(Object... more) {
        JsonObject o = obj("success", true, "type", 0);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonObject fail(String message, Object... more) {
        JsonObject o = obj("success", false, "type", -1, "message", message);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    static String randomText(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- payment handshake

    /**
     * The same scheme as the app's network.SymmetricEncryptionUtility: AES/CBC/PKCS5Padding, Base64.
     * Phone key: SHA-256(phone) = key[0..16) + IV[16..32). Session: the UTF-8 bytes of the 16-char
     * IV and key texts handed out by doRecharge1.
     */
    static String encryptKeys(String plain, String phone) {
        byte[] d = sha256(phone);
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, Arrays.copyOfRange(d, 0, 16),
                Arrays.copyOfRange(d, 16, 32), plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String decryptKeys(String cipherText, String phone) {
        byte[] d = sha256(phone);
        return new String(aes(Cipher.DECRYPT_MODE, Arrays.copyOfRange(d, 0, 16), Arrays.copyOfRange(d, 16, 32),
                Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }

    static String decrypt(String cipherText, String iv, String key) {
        return new String(aes(Cipher.DECRYPT_MODE, key.getBytes(StandardCharsets.UTF_8), iv.getBytes(StandardCharsets.UTF_8),
                Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] aes(int mode, byte[] key, byte[] iv, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static final class Handshake {
        final String phone;
        final String iv;
        final String key;
        final long expires;

        Handshake(String phone, String iv, String key, long expires) {
            this.phone = phone;
            this.iv = iv;
            this.key = key;
            this.expires = expires;
        }
    }

    /** Step 1 of every payment: a one-time token with its IV and key, for a registered user's phone. */
    private Object doRecharge1(Call call) throws HttpError {
        String phone = call.str("phone");
        if (phone == null || store.userByPhone(phone) == null) {
            throw new HttpError(401, fail("Usuario no registrado"));
        }
        String iv = randomText(16, ALPHANUMERIC);
        String key = randomText(16, ALPHANUMERIC);
        String token = randomText(32, ALPHANUMERIC);
        handshakes.put(token, new Handshake(phone, iv, key, System.currentTimeMillis() + HANDSHAKE_MILLIS));
        return ok("token", token, "description", encryptKeys(iv, phone), "description1", encryptKeys(key, phone));
    }
}
