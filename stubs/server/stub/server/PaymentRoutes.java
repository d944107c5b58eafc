// The stand-in backend's routes for the dashboard, payment options, payments and subscriptions.
package stub.server;

import static stub.server.StubServer.Call.num;
import static stub.server.StubServer.Call.str;
import static stub.server.StubServer.fail;
import static stub.server.StubServer.money;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stub.server.StubServer.Call;
import stub.server.StubServer.HttpError;
import stub.server.Store.Card;
import stub.server.Store.Credit;
import stub.server.Store.Line;
import stub.server.Store.Loyalty;
import stub.server.Store.Module;
import stub.server.Store.Product;
import stub.server.Store.Subscription;
import stub.server.Store.Txn;
import stub.server.Store.User;

/**
 * Payments run after the doRecharge1 handshake (StubServer.paid): the payer is the session phone
 * (header token2), the body is decrypted. A card payment needs one of the payer's cards (tokenCard =
 * its processor id); a loyalty payment (clientId) spends Store.POINTS_PER_PESO points per peso.
 * Success: {"success":true,"type":0,"description":<folio>}; pay-in-store gives, instead of a folio,
 * the order as JSON (openPayInfo {reference, amount}, isRecharge, validTo).
 */
class PaymentRoutes {

    private static final String API = "/ws-1.0.6/";
    private static final String CREDIT = API + "zenvenorCreditosRestConn/";

    private final Store store;

    PaymentRoutes(StubServer server) {
        store = server.store;
        server.route(API + "zenvenorRestConn/getDashboard", this::dashboard);
        server.route(API + "zenvenorRestConn/getInfoRecharge", c -> paymentOptions(c, false));
        server.route(API + "zenvenorRestConn/getInfoBuyModule", c -> paymentOptions(c, true));
        server.route(API + "zenvenorRestConn/getLimitRechargeWithBalance", c -> {
            Line line = store.line(c.str("msisdn"));
            return ok("limitBalance", AccountRoutes.isActive(line) ? line.balance : 0.0);
        });
        server.route(CREDIT + "consultaSubscripcionCredito", this::creditOffer);
        server.route(API + "openPay/listMyPlans", c -> ok("suscriptions", subscriptionsOf(c.str("msisdn"))));
        server.route(API + "openPay/cancelMyPlan", this::cancelSubscription);
        server.paid(API + "zenvenorRestConn/doRecharge", this::recharge);
        server.paid(API + "zenvenorRestConn/doRechargePlan", this::buyProduct);
        server.paid(API + "zenvenorRestConn/doRechargeWithBalance", this::buyWithBalance);
        server.paid(API + "zenvenorRestConn/doRechargeInStore", (payer, b) -> store.line(str(b, "phone")) == null
                ? fail("El número no existe") : storeOrder(num(b, "amount"), true));
        server.paid(API + "zenvenorRestConn/doRechargePlanPayInStore", (payer, b) -> {
            Product product = store.product(str(b, "productId"));
            return product == null || store.line(str(b, "phone")) == null
                    ? fail("El paquete o el número no existe") : storeOrder(store.price(product, str(b, "phone")), false);
        });
        server.paid(CREDIT + "doRechargePersonalCredit", (payer, b) -> withCredit(payer, b, null));
        server.paid(CREDIT + "doRechargePlanPersonalCredit",
                (payer, b) -> withCredit(payer, b, store.product(str(b, "productId"))));
        server.paid(CREDIT + "doPayPersonalCredit", this::payCredit);
        server.paid(CREDIT + "doPayPersonalCreditInStore", (payer, b) -> {
            Credit credit = store.line(payer).credit;
            return credit.creditId == 0 ? fail("No tienes un crédito por pagar") : storeOrder(credit.debt, true);
        });
        server.paid(API + "zenvenorRestConn/doConfirm", (payer, b) -> settle(payer, b, false));
        server.paid(API + "zenvenorRestConn/doReverse", (payer, b) -> settle(payer, b, true));
        server.paid(API + "zenvenorRestConn/doCreateSuscription", this::subscribe);
    }

    private static JsonObject paid(String folio) {
        return ok("description", folio);
    }

    private static JsonObject debtJson(String msisdn, Credit credit) {
        return obj("msisdn", msisdn, "id_credito", credit.creditId, "monto_actualizado_deuda", credit.debt);
    }

    private static JsonObject creditJson(String msisdn, Credit credit) {
        return obj("msisdn", msisdn, "cutomerId", credit.customerId, "montoAutorizado", credit.authorized,
                "estatusSuscriptor", credit.status, "tieneCreditoActivo", credit.creditId != 0 ? 1 : 0);
    }

    private static JsonObject loyaltyJson(Loyalty loyalty) {
        return loyalty == null ? null
                : obj("balance", obj("points", String.valueOf(loyalty.points), "cash", loyalty.cash, "digitalCash", loyalty.digitalCash));
    }

    private static boolean creditAvailable(Credit credit) {
        return "A".equals(credit.status) && credit.creditId == 0;
    }

    // ---------------------------------------------------------------- queries

    /** One counter per allowance: data in MB, voice in minutes, SMS. */
    private static void counters(List<JsonObject> out, String label, int mb, int min, int sms) {
        if (mb > 0) {
            out.add(obj("planName", label == null ? "Datos" : label, "balance", obj("data", String.valueOf(mb))));
        }
        if (min > 0) {
            out.add(obj("planName", label == null ? "Minutos" : label, "balance", obj("voice", String.valueOf(min))));
        }
        if (sms > 0) {
            out.add(obj("planName", label == null ? "SMS" : label, "balance", obj("sms", String.valueOf(sms))));
        }
    }

    private Object dashboard(Call c) {
        String msisdn = c.str("msisdn");
        Line line = store.line(msisdn);
        if (line == null) {
            return fail("La línea no existe", "infoCredito", debtJson(msisdn, new Credit()));
        }
        Loyalty loyalty = store.loyaltyOf(store.userByPhone(msisdn));
        List<JsonObject> planBundles = new ArrayList<>();
        List<JsonObject> moduleBundles = new ArrayList<>();
        Product plan = line.planProduct;
        if (plan != null) {
            counters(planBundles, null, line.planMb, line.planMin, line.planSms);
        }
        for (Module m : line.modules) {
            counters(moduleBundles, m.name, m.mb, m.min, m.sms);
        }
        return ok("balance", obj("mainBalance", obj("balance", money(line.balance), "validity", line.validity),
                        "promoBalance", obj("balance", money(line.promoBalance), "validity", line.promoValidity)),
                "plan", obj("planName", plan == null ? null : plan.name,
                        "planValidity", plan == null ? null : Store.date(line.planExpires), "bundles", planBundles),
                "bundles", moduleBundles,
                "tieneRecompensa", loyalty != null,
                "consultaClient", loyaltyJson(loyalty),
                "infoCredito", debtJson(msisdn, line.credit));
    }

    /** What the user can pay with and for whom; buying products adds the "pay with balance" entry (id and token -1). */
    private Object paymentOptions(Call c, boolean buying) {
        String msisdn = c.str("msisdn");
        User user = store.userByPhone(msisdn);
        Line line = store.line(msisdn);
        if (user == null || line == null) {
            return fail("Usuario no registrado");
        }
        Loyalty loyalty = store.loyaltyOf(user);
        List<JsonObject> phones = store.phones.stream().filter(p -> p.userId == user.id && !p.number.equals(msisdn))
                .map(p -> obj("id", p.id, "number", p.number, "description", p.description, "userId", p.userId))
                .collect(Collectors.toList());
        List<JsonObject> cards = store.cards.stream().filter(k -> k.userId == user.id)
                .map(k -> AccountRoutes.cardJson(k, msisdn)).collect(Collectors.toCollection(ArrayList::new));
        if (buying) {
            cards.add(obj("id", -1, "name", "Saldo", "token", "-1"));
        }
        return ok("denominaciones", store.seed.denominations.stream().map(d -> obj("value", String.valueOf(d))).collect(Collectors.toList()),
                "phoneNumbers", phones,
                "creditCards", cards,
                "clientInfo", obj("cardNumber", loyalty == null ? "" : loyalty.cardNumber),
                "consultaClient", loyaltyJson(loyalty),
                "tieneRecompensa", loyalty != null,
                "infoCredito", creditJson(msisdn, line.credit),
                "infoCreditoDebt", debtJson(msisdn, line.credit));
    }

    /** Tells whether the line may take a personal credit (asked each time Home is shown). */
    private Object creditOffer(Call c) {
        String msisdn = c.str("msisdn");
        Line line = store.line(msisdn);
        if (line == null || !creditAvailable(line.credit)) {
            return fail("Sin novedades", "subscriptorCredito", line == null ? null : creditJson(msisdn, line.credit));
        }
        return ok("message", "Tienes un crédito de $" + money(line.credit.authorized) + " para recargas y paquetes.",
                "subscriptorCredito", creditJson(msisdn, line.credit));
    }

    private List<Subscription> subscriptionsOf(String msisdn) {
        return store.subscriptions.stream().filter(s -> !s.cancelled && s.userBuyer.equals(msisdn)).collect(Collectors.toList());
    }

    /** Stops a subscription's renewals; failures answer 404 (the app reads only the HTTP status). */
    private Object cancelSubscription(Call c) throws HttpError {
        String msisdn = c.str("msisdn");
        Subscription sub = subscriptionsOf(msisdn).stream()
                .filter(s -> s.idOpenPaySuscription.equals(c.str("externalTransactionId"))).findFirst().orElse(null);
        if (sub == null) {
            throw new HttpError(404, fail("La suscripción no existe"));
        }
        sub.cancelled = true;
        return ok("message", "Suscripción cancelada", "suscriptions", subscriptionsOf(msisdn));
    }

    // ---------------------------------------------------------------- payments

    private Card card(User payer, JsonObject body) {
        String id = str(body, "tokenCard");
        return store.cards.stream().filter(k -> k.userId == payer.id && k.openPayId.equals(id)).findFirst().orElse(null);
    }

    /** Spends the points of the payer's loyalty account named by clientId; null when it can't. */
    private Runnable spendPoints(User payer, JsonObject body, int points) {
        Loyalty loyalty = store.loyaltyOf(payer);
        if (loyalty == null || !loyalty.clientId.equals(str(body, "clientId")) || loyalty.points < points) {
            return null;
        }
        loyalty.points -= points;
        return () -> loyalty.points += points;
    }

    private Object recharge(String payer, JsonObject body) {
        User user = store.userByPhone(payer);
        Line line = store.line(str(body, "phone"));
        double amount = num(body, "amount");
        if (line == null || amount <= 0) {
            return fail("El número o el monto no es válido");
        }
        if (body.has("tokenCard")) {
            return card(user, body) == null ? fail("La tarjeta no es válida") : paid(store.record(payer, store.topUp(line, amount)));
        }
        int points = (int) amount;
        Runnable undo = spendPoints(user, body, points);
        if (undo == null) {
            return fail("No tienes puntos suficientes en tu tarjeta");
        }
        return paid(store.record(payer, undo, store.topUp(line, (double) points / Store.POINTS_PER_PESO)));
    }

    private Object buyProduct(String payer, JsonObject body) {
        User user = store.userByPhone(payer);
        Line line = store.line(str(body, "phone"));
        Product product = store.product(str(body, "productId"));
        if (line == null || product == null) {
            return fail("El paquete o el número no existe");
        }
        if (body.has("tokenCard")) {
            return card(user, body) == null ? fail("La tarjeta no es válida") : paid(store.record(payer, store.activate(line, product)));
        }
        Runnable undo = spendPoints(user, body, (int) store.price(product, line.msisdn) * Store.POINTS_PER_PESO);
        if (undo == null) {
            return fail("No tienes puntos suficientes en tu tarjeta");
        }
        return paid(store.record(payer, undo, store.activate(line, product)));
    }

    private Object buyWithBalance(String payer, JsonObject body) {
        Line line = store.line(str(body, "phone"));
        Product product = store.product(str(body, "productId"));
        if (!payer.equals(str(body, "phone")) || !AccountRoutes.isActive(line) || product == null) {
            return fail("Solo puedes pagar con saldo paquetes para tu propio número");
        }
        double price = store.price(product, payer);
        if (line.balance < price) {
            return fail("Tu saldo no alcanza para este paquete");
        }
        line.balance -= price;
        return paid(store.record(payer, () -> line.balance += price, store.activate(line, product)));
    }

    private Object storeOrder(double amount, boolean isRecharge) {
        if (amount <= 0) {
            return fail("Monto no válido");
        }
        String reference = String.format("98%014d", store.newId());
        long validTo = System.currentTimeMillis() + 3 * Store.DAY;
        return paid(StubServer.GSON.toJson(obj("openPayInfo", obj("reference", reference, "amount", amount),
                "isRecharge", isRecharge, "validTo", validTo)));
    }

    /** Recharge (product null) or product bought on personal credit, own line only, at the price shown to the user. */
    private Object withCredit(String payer, JsonObject body, Product product) {
        Line line = store.line(payer);
        Credit credit = line.credit;
        double amount = product == null ? num(body, "amount") : store.price(product, payer);
        if (!payer.equals(str(body, "phone")) || !creditAvailable(credit)) {
            return fail("No tienes crédito disponible para este número");
        }
        if (amount <= 0 || amount > credit.authorized) {
            return fail("El monto supera tu crédito autorizado de $" + money(credit.authorized));
        }
        credit.creditId = (int) store.newId();
        credit.debt = amount;
        Runnable closeCredit = () -> {
            credit.creditId = 0;
            credit.debt = 0;
        };
        return paid(store.record(payer, closeCredit, product == null ? store.topUp(line, amount) : store.activate(line, product)));
    }

    private Object payCredit(String payer, JsonObject body) {
        Credit credit = store.line(payer).credit;
        if (credit.creditId == 0) {
            return fail("No tienes un crédito por pagar");
        }
        if (card(store.userByPhone(payer), body) == null) {
            return fail("La tarjeta no es válida");
        }
        if (Math.abs(num(body, "amount") - credit.debt) > 0.005) {
            return fail("El monto no coincide con tu deuda de $" + money(credit.debt));
        }
        int creditId = credit.creditId;
        double debt = credit.debt;
        credit.creditId = 0;
        credit.debt = 0;
        return paid(store.record(payer, () -> {
            credit.creditId = creditId;
            credit.debt = debt;
        }));
    }

    /** doConfirm keeps a payment, doReverse takes it back; folioXius is the folio. */
    private Object settle(String payer, JsonObject body, boolean reverse) {
        Txn txn = store.txns.get(str(body, "folioXius"));
        if (txn == null || !txn.payer.equals(payer)) {
            return fail("La operación no existe");
        }
        if (!"APPLIED".equals(txn.status)) {
            return fail("La operación ya fue " + ("REVERSED".equals(txn.status) ? "cancelada" : "confirmada"));
        }
        if (reverse) {
            txn.undo.run();
        }
        txn.status = reverse ? "REVERSED" : "CONFIRMED";
        return paid(txn.folio);
    }

    /** A monthly plan paid now with a card; it renews after its validity until cancelled. */
    private Object subscribe(String payer, JsonObject body) {
        User user = store.userByPhone(payer);
        String phone = str(body, "phone");
        Line line = store.line(phone);
        Product plan = store.seed.subscriptionPlans.stream()
                .filter(p -> p.cveIdentificationOpenPay.equals(str(body, "openPayProductId"))).findFirst().orElse(null);
        Card card = card(user, body);
        if (line == null || plan == null || card == null) {
            return fail("El plan, el número o la tarjeta no es válido");
        }
        Subscription sub = new Subscription();
        sub.id = store.newId();
        sub.idOpenPaySuscription = "sub" + StubServer.randomText(17, "abcdefghijklmnopqrstuvwxyz0123456789");
        sub.userBuyer = payer;
        sub.userSuscriber = phone;
        sub.userSuscriberAlias = phone.equals(payer) ? "Mi Número" : store.phones.stream()
                .filter(p -> p.userId == user.id && p.number.equals(phone)).map(p -> p.description).findFirst().orElse(phone);
        sub.planName = plan.name;
        sub.description = plan.description;
        sub.nextRenovation = Store.date(System.currentTimeMillis() + plan.validity * Store.DAY);
        sub.cardId = card.id;
        store.subscriptions.add(sub);
        return paid(store.record(payer, store.activate(line, plan), () -> sub.cancelled = true));
    }
}
