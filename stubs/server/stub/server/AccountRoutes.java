// The stand-in backend's routes for accounts, catalogues, phones, cards, the loyalty card and push.
package stub.server;

import static stub.server.StubServer.fail;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.ok;

import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stub.server.StubServer.Call;
import stub.server.Store.Card;
import stub.server.Store.Line;
import stub.server.Store.Loyalty;
import stub.server.Store.Phone;
import stub.server.Store.User;

class AccountRoutes {

    private static final String API = "/ws-1.0.6/";
    private static final String PUSH = "/adminWeb/push/";
    private static final long CODE_MILLIS = 24 * 3600_000L;

    private final Store store;
    /** Recovery code -> {user id, expiry}. */
    private final Map<String, long[]> recoveryCodes = new HashMap<>();

    AccountRoutes(StubServer server) {
        store = server.store;
        server.route(API + "rest/user/login", this::login);
        server.route(API + "zenvenorRestConn/getSubDetails", this::subscriberDetails);
        server.route(API + "rest/user/insert", this::signUp);
        server.route(API + "rest/user/changepassword", this::changePassword);
        server.route(API + "rest/user/forgetpassword", this::forgetPassword);
        server.route(API + "rest/user/resetpassword", this::resetPassword);
        server.route(API + "zenvenorRestConn/validateZenvenorNumber",
                c -> isActive(store.line(c.str("msisdn"))) && store.hasLoyaltyPrice(c.str("msisdn")) ? ok() : fail("Sin precio preferente"));
        server.route(API + "zenvenorRestConn/notificationsSMS", this::smsCode);
        server.route(API + "zenvenorRestConn/checkPermissionPayment", this::checkPermissionPayment);
        server.route(API + "rest/agreement/all", this::agreements);
        server.route(API + "zenvenorRestConn/getDisclaimerMsgApp", c -> ok("disclaimerMsgApps", store.seed.disclaimers));
        server.route(API + "catalogoService/getLocalidad", this::localidades);
        server.route(API + "catalogoService/getPuntosRecarga", this::places);
        server.route(API + "zenvenorRestConn/getProducts",
                c -> ok("description", store.seed.products, "suscriptionsOptions", store.seed.subscriptionPlans));
        server.route(API + "zenvenorRestConn/didHavePlan", c -> {
            Line line = store.line(c.str("msisdn"));
            return obj("planActive", line != null && line.planProduct != null);
        });
        server.route(API + "phones/all", c -> store.phones.stream().filter(p -> p.userId == c.body.get("userId").getAsLong())
                .map(p -> obj("id", p.id, "number", p.number, "description", p.description, "userId", p.userId))
                .collect(Collectors.toList()));
        server.route(API + "phones/saveUpdate", this::savePhone);
        server.route(API + "phones/delete",
                c -> store.phones.removeIf(p -> p.id == c.body.get("id").getAsLong()) ? ok() : fail("El número no existe"));
        server.route(API + "cards/all", this::cards);
        server.route(API + "cards/saveUpdate", this::renameCard);
        server.route(API + "cards/clientId", this::linkClientId);
        server.route(API + "openPay/tarjeta", this::addCard);
        server.route(API + "openPay/deleteTarjeta", this::deleteCard);
        server.route(API + "zenvenorRestConn/asociarTarjeta", this::associateLoyaltyCard);
        server.route(PUSH + "listNotificaciones", this::notifications);
        server.route(PUSH + "registroToken", c -> {
            store.pushRegistrations.put(c.str("mac") + "|" + c.str("token"), new String[] {c.str("filtroKey"), c.str("platform")});
            return ok();
        });
        server.route(PUSH + "desligarToken", c -> store.pushRegistrations.remove(c.str("mac") + "|" + c.str("token")) != null
                ? ok() : fail("El dispositivo no está registrado"));
    }

    static boolean isActive(Line line) {
        return line != null && Store.ACTIVE.equals(line.status);
    }

    /** Compares dotted versions: negative when a is older than b. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private boolean versionAllowed(String version) {
        return version != null && version.matches("[0-9.]+") && compareVersions(version, store.seed.config.minVersion) >= 0;
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    // ---------------------------------------------------------------- accounts

    private Object login(Call c) {
        if (!versionAllowed(c.str("version"))) {
            return fail("Actualiza la aplicación a la versión " + store.seed.config.minVersion + " o posterior",
                    "errorCode", "CODE_ERROR_V_APP_PERMS_PAYMENT");
        }
        User user = store.userByPhone(c.str("users"));
        if (user == null) {
            return fail("El número no está registrado", "errorCode", "CODE_ERROR_USER_NOT_FOUND");
        }
        if (!user.password.equals(c.str("password"))) {
            return fail("Contraseña incorrecta", "errorCode", "CODE_ERROR_CREDENTIALS");
        }
        return ok("data", obj("id", user.id, "email", user.email, "name", user.name, "lastName", user.lastName,
                "clientId", user.clientId));
    }

    private Object subscriberDetails(Call c) {
        Line line = store.line(c.str("msisdn"));
        if (line == null) {
            return fail("La línea no existe");
        }
        return ok("description", obj("accountStatus", line.status, "validityDate", line.validity, "accountType", line.type,
                "accountBal", StubServer.money(line.balance), "availableCreditLimit", StubServer.money(line.creditLimit)));
    }

    private Object signUp(Call c) {
        String phone = c.str("users");
        String email = c.str("mail");
        String password = c.str("password");
        if (!isActive(store.line(phone))) {
            return fail("El número no es una línea activa");
        }
        if (store.userByPhone(phone) != null) {
            return fail("El número ya está registrado");
        }
        if (email == null || !email.contains("@") || store.users.stream().anyMatch(u -> u.email.equalsIgnoreCase(email))) {
            return fail("El correo no es válido o ya está registrado");
        }
        if (password == null || password.length() < 4 || c.str("name") == null || c.str("name").isEmpty()) {
            return fail("Faltan datos");
        }
        User user = new User();
        user.id = store.newId();
        user.phone = phone;
        user.email = email;
        user.password = password;
        user.name = c.str("name");
        user.lastName = c.str("last_name");
        store.users.add(user);
        return ok("data", String.valueOf(user.id));
    }

    private Object changePassword(Call c) {
        User user = store.userByPhone(c.str("msisdn"));
        if (user == null || !user.password.equals(c.str("pwold"))) {
            return fail("La contraseña actual no es correcta");
        }
        String password = c.str("pwdnew");
        if (password == null || password.length() < 4) {
            return fail("La nueva contraseña es muy corta");
        }
        user.password = password;
        return ok("message", "Contraseña actualizada");
    }

    private Object forgetPassword(Call c) {
        String email = c.str("email");
        User user = store.users.stream().filter(u -> u.email.equalsIgnoreCase(String.valueOf(email))).findFirst().orElse(null);
        if (user == null) {
            return fail("No hay una cuenta con ese correo");
        }
        String code;
        do {
            code = StubServer.randomText(6, "0123456789");
        } while (recoveryCodes.containsKey(code));
        recoveryCodes.put(code, new long[] {user.id, System.currentTimeMillis() + CODE_MILLIS});
        Store.send("mail", user.email, "Tu código para restablecer la contraseña: " + code);
        return ok("message", "Te enviamos un código a " + user.email);
    }

    private Object resetPassword(Call c) {
        long[] code = recoveryCodes.get(String.valueOf(c.str("code")));
        String password = c.str("password");
        if (code == null || code[1] < System.currentTimeMillis()) {
            return fail("El código no es válido");
        }
        if (password == null || password.length() < 4) {
            return fail("La nueva contraseña es muy corta");
        }
        recoveryCodes.remove(c.str("code"));
        store.userById(code[0]).password = password;
        return ok("message", "Contraseña actualizada");
    }

    private Object smsCode(Call c) {
        String msisdn = c.str("msisdn");
        if (store.line(msisdn) == null) {
            return fail("La línea no existe");
        }
        String otp = StubServer.randomText(6, "0123456789");
        Store.send("sms", msisdn, "Tu código de verificación: " + otp);
        return ok("otpLocal", otp, "maxcomOtp", otp);
    }

    private Object checkPermissionPayment(Call c) {
        boolean allowed = "android".equalsIgnoreCase(c.str("so")) && versionAllowed(c.str("version"));
        return ok("haveWePermission", allowed, "message",
                allowed ? "" : "Para pagar necesitas la versión " + store.seed.config.minVersion + " o posterior");
    }

    // ---------------------------------------------------------------- catalogues

    private Object agreements(Call c) {
        long now = System.currentTimeMillis();
        return ok("agreementList", store.seed.agreements.stream()
                .filter(a -> a.get("date_initial").getAsLong() <= now && now <= a.get("date_final").getAsLong())
                .sorted(Comparator.comparingInt(a -> a.get("order_agreement").getAsInt()))
                .collect(Collectors.toList()));
    }

    private Object localidades(Call c) {
        String state = c.query.get("idEstado");
        if (state == null) {
            return obj("list", store.seed.states.stream().map(s -> obj("id", s.id, "nombre", s.nombre)).collect(Collectors.toList()));
        }
        List<JsonObject> list = store.seed.states.stream().filter(s -> String.valueOf(s.id).equals(state))
                .flatMap(s -> s.municipios.stream()).collect(Collectors.toCollection(ArrayList::new));
        list.add(obj("id", -1, "nombre", "Otro"));
        return obj("list", list);
    }

    /** The nPuntos places nearest to lat/lon (km, haversine); without a position, the first nPuntos. */
    private Object places(Call c) {
        int count = Integer.parseInt(c.query.getOrDefault("nPuntos", "20"));
        String lat = c.query.get("lat"), lon = c.query.get("lon");
        List<JsonObject> places = new ArrayList<>();
        for (JsonObject p : store.seed.places) {
            JsonObject copy = p.deepCopy();
            if (lat != null && !lat.isEmpty() && lon != null && !lon.isEmpty()) {
                copy.addProperty("distancia", distanceKm(Double.parseDouble(lat), Double.parseDouble(lon),
                        p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()));
            }
            places.add(copy);
        }
        if (lat != null && !lat.isEmpty()) {
            places.sort(Comparator.comparingDouble(p -> p.get("distancia").getAsDouble()));
        }
        return ok("list", places.subList(0, Math.min(count, places.size())));
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    // ---------------------------------------------------------------- phones and cards

    private Object savePhone(Call c) {
        long id = c.body.has("id") ? c.body.get("id").getAsLong() : 0;
        long userId = c.body.get("userId").getAsLong();
        String number = c.str("number");
        User user = store.userById(userId);
        if (user == null || number == null || !number.matches("[0-9]{10}") || number.equals(user.phone)) {
            return fail("El número no es válido");
        }
        if (store.phones.stream().anyMatch(p -> p.userId == userId && p.id != id && p.number.equals(number))) {
            return fail("El número ya está registrado");
        }
        Phone phone = store.phones.stream().filter(p -> p.id == id && p.userId == userId).findFirst().orElse(null);
        if (id != 0 && phone == null) {
            return fail("El número no existe");
        }
        if (phone == null) {
            if (!isActive(store.line(number))) {
                return fail("El número no es una línea activa");
            }
            phone = new Phone();
            phone.id = store.newId();
            phone.userId = userId;
            store.phones.add(phone);
        }
        phone.number = number;
        phone.description = c.str("description");
        return ok();
    }

    private Object cards(Call c) {
        User user = store.userByPhone(c.str("msisdn"));
        List<JsonObject> list = new ArrayList<>();
        for (Card card : store.cards) {
            if (user != null && card.userId == user.id) {
                list.add(cardJson(card, user.phone));
            }
        }
        return list;
    }

    /** The app's CreditCard: the token is CreditCardObj's JSON encrypted with the owner's phone key. */
    static JsonObject cardJson(Card card, String ownerPhone) {
        String token = StubServer.encryptKeys(StubServer.GSON.toJson(
                obj("id", card.openPayId, "cardNumber", card.cardNumber, "bank", card.bank)), ownerPhone);
        return obj("id", card.id, "name", card.name, "token", token, "userId", card.userId);
    }

    private Object renameCard(Call c) {
        long id = c.body.get("id").getAsLong();
        long userId = c.body.get("userId").getAsLong();
        String name = c.str("name");
        Card card = store.cards.stream().filter(k -> k.id == id && k.userId == userId).findFirst().orElse(null);
        if (card == null || name == null || name.trim().isEmpty()) {
            return fail("No se pudo actualizar la tarjeta");
        }
        card.name = name.trim();
        return ok();
    }

    /** Registers a card tokenised by the payment processor; the card data comes encrypted with the phone key. */
    private Object addCard(Call c) {
        String msisdn = c.str("msisdn");
        User user = store.userByPhone(msisdn);
        if (user == null) {
            return fail("Usuario no registrado");
        }
        JsonObject info;
        try {
            info = com.google.gson.JsonParser.parseString(StubServer.decryptKeys(c.str("info"), msisdn)).getAsJsonObject();
        } catch (Exception e) {
            return fail("No se pudieron leer los datos de la tarjeta");
        }
        String pan = digits(Call.str(info, "cardNumber"));
        int month = (int) Call.num(info, "expirationMonth");
        int year = 2000 + (int) Call.num(info, "expirationYear");
        java.time.YearMonth now = java.time.YearMonth.now();
        if (pan.length() < 13 || pan.length() > 19 || !luhn(pan)) {
            return fail("El número de tarjeta no es válido");
        }
        if (month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(now)) {
            return fail("La tarjeta está vencida");
        }
        if (!digits(Call.str(info, "cvv2")).matches("[0-9]{3,4}") || Call.str(info, "tokenId") == null) {
            return fail("Los datos de la tarjeta no son válidos");
        }
        String masked = Store.mask(pan);
        if (store.cards.stream().anyMatch(k -> k.userId == user.id && k.cardNumber.equals(masked))) {
            return fail("La tarjeta ya está registrada");
        }
        Card card = new Card();
        card.id = store.newId();
        card.userId = user.id;
        card.openPayId = "k" + StubServer.randomText(19, "abcdefghijklmnopqrstuvwxyz0123456789");
        card.name = Call.str(info, "holderName");
        card.cardNumber = masked;
        card.bank = pan.startsWith("4") ? "VISA" : pan.startsWith("5") ? "MASTERCARD" : pan.startsWith("3") ? "AMERICAN EXPRESS" : "OTRO";
        store.cards.add(card);
        return ok("message", "Tarjeta registrada");
    }

    static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private Object deleteCard(Call c) {
        User user = store.userByPhone(c.str("msisdn"));
        Card card = user == null ? null : store.cards.stream()
                .filter(k -> k.userId == user.id && k.openPayId.equals(c.str("id"))).findFirst().orElse(null);
        if (card == null) {
            return fail("La tarjeta no existe");
        }
        if (store.subscriptions.stream().anyMatch(s -> s.cardId == card.id && !s.cancelled)) {
            return fail("La tarjeta paga una suscripción; cancélala primero");
        }
        store.cards.remove(card);
        return ok();
    }

    // ---------------------------------------------------------------- loyalty card

    private static String plain(String name) {
        return Normalizer.normalize(name == null ? "" : name.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    private Object associateLoyaltyCard(Call c) {
        User user = store.userByPhone(c.str("user"));
        if (user == null || !user.password.equals(c.str("password"))) {
            return fail("Usuario o contraseña incorrectos");
        }
        String number = digits(c.str("numTarjeta"));
        Loyalty account = store.loyalty.stream().filter(l -> l.cardNumber.equals(number)).findFirst().orElse(null);
        if (account == null || !plain(account.nombre).equals(plain(c.str("nombre")))
                || !plain(account.aPaterno).equals(plain(c.str("aPaterno")))
                || !plain(account.aMaterno).equals(plain(c.str("aMaterno")))) {
            return fail("Los datos no coinciden con la tarjeta");
        }
        if (store.users.stream().anyMatch(u -> u != user && account.clientId.equals(u.clientId))) {
            return fail("La tarjeta ya está asociada a otra cuenta");
        }
        user.clientId = account.clientId;
        return ok("clientId", account.clientId);
    }

    private Object linkClientId(Call c) {
        User user = store.userById(c.body.get("id").getAsLong());
        String clientId = c.str("clientId");
        boolean known = store.loyalty.stream().anyMatch(l -> l.clientId.equals(clientId));
        if (user == null || !known || store.users.stream().anyMatch(u -> u != user && clientId.equals(u.clientId))) {
            return fail("No se pudo asociar el cliente");
        }
        user.clientId = clientId;
        return ok();
    }

    // ---------------------------------------------------------------- notifications

    /** Notifications of the last `days` days for `filtro` or for everybody, newest first. */
    private Object notifications(Call c) {
        long since = System.currentTimeMillis() - (long) Call.num(c.body, "days") * Store.DAY;
        String user = c.str("filtro");
        int limit = (int) Call.num(c.body, "limit");
        return store.seed.notifications.stream()
                .filter(n -> n.fecha >= since && (n.to == null || n.to.equals(user)))
                .sorted(Comparator.comparingLong((Store.Notice n) -> n.fecha).reversed())
                .limit(limit > 0 ? limit : Long.MAX_VALUE)
                .map(n -> obj("idNotificacion", n.idNotificacion, "fecha", n.fecha, "titulo", n.titulo, "cuerpo", n.cuerpo))
                .collect(Collectors.toList());
    }
}
