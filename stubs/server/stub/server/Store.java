// The stand-in backend's in-memory state, seeded from one JSON file.
package stub.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lines (subscribers) exist apart from app users: sign-up needs an ACTIVE line. Every list of the
 * seed file keeps the shape the app reads, except the seed-only keys: users' plain passwords,
 * "owner" (the phone of the user that a phone or card belongs to; a loyalty account belongs to the
 * user with its clientId), cards' full
 * "cardNumber" (kept masked), lines' "plan" (product id of the current plan) and notifications'
 * "hoursAgo" / "to" (a phone, or absent for everybody).
 */
class Store {

    static final String ACTIVE = "ACTIVE";
    static final int POINTS_PER_PESO = 8;
    static final long DAY = 24 * 60 * 60 * 1000L;

    static class Line {
        String msisdn, status, type, validity, promoValidity;
        double balance, promoBalance, creditLimit;
        String plan;
        Product planProduct;
        long planExpires;
        int planMb, planMin, planSms;
        List<Module> modules = new ArrayList<>();
        Credit credit = new Credit();
    }

    /** Personal credit: status "A" is a credit subscriber; creditId != 0 is an open credit with its debt. */
    static class Credit {
        String status = "I", customerId = "";
        double authorized, debt;
        int creditId;
    }

    static class Module {
        String name;
        int mb, min, sms;
        long expires;
    }

    static class User {
        long id;
        String phone, password, name, lastName, email, clientId;
    }

    static class Phone {
        long id, userId;
        String owner, number, description;
    }

    static class Card {
        long id, userId;
        String owner, openPayId, name, cardNumber, bank;
    }

    static class Loyalty {
        String cardNumber, clientId, nombre, aPaterno, aMaterno, cash, digitalCash;
        int points;
    }

    /** A product (PlanModulo) or a subscription plan (SuscriptionPlan): the same JSON keys. */
    static class Product {
        int id, validity, sms, min, mb, sn, modulePlan, hasDiscount;
        String name, cveIdentification, description, cveIdentification_discount, name_discount, cveIdentificationOpenPay;
        Double price, price_discount;
    }

    /** A subscription; the non-transient fields are the app's SuscriptionInfo. */
    static class Subscription {
        long id;
        String idOpenPaySuscription, userBuyer, userSuscriberAlias, userSuscriber, planName, description, nextRenovation;
        transient long cardId;
        transient boolean cancelled;
    }

    /** A payment with a folio; undo takes back what it did (doReverse). */
    static class Txn {
        String folio, payer, status = "APPLIED";
        Runnable undo;
    }

    static class State {
        int id;
        String nombre;
        List<JsonObject> municipios;
    }

    static class Notice {
        String titulo, cuerpo, to;
        double hoursAgo;
        long fecha, idNotificacion;
    }

    static class Config {
        String minVersion;
    }

    /** The seed file's shape. */
    static class Seed {
        Config config;
        List<Integer> denominations;
        List<Line> lines;
        List<User> users;
        List<Phone> phones;
        List<Card> cards;
        List<Loyalty> loyalty;
        List<Product> products, subscriptionPlans;
        List<Subscription> subscriptions;
        List<JsonObject> places, agreements, disclaimers;
        List<State> states;
        List<Notice> notifications;
    }

    final Seed seed;
    final Map<String, Line> lines = new LinkedHashMap<>();
    final List<User> users;
    final List<Phone> phones;
    final List<Card> cards;
    final List<Loyalty> loyalty;
    final List<Subscription> subscriptions = new ArrayList<>();
    final Map<String, Txn> txns = new HashMap<>();
    final Map<String, String[]> pushRegistrations = new HashMap<>();
    private long nextId = 1;
    private long nextFolio = 1;

    Store(Path seedFile) throws IOException {
        seed = StubServer.GSON.fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), Seed.class);
        users = seed.users;
        phones = seed.phones;
        cards = seed.cards;
        loyalty = seed.loyalty;
        long now = System.currentTimeMillis();
        for (User u : users) {
            u.id = newId();
        }
        for (Line line : seed.lines) {
            lines.put(line.msisdn, line);
            if (line.plan != null) {
                activate(line, product(line.plan));
            }
        }
        for (Phone p : phones) {
            p.id = newId();
            p.userId = userByPhone(p.owner).id;
        }
        for (Card c : cards) {
            c.id = newId();
            c.userId = userByPhone(c.owner).id;
            c.openPayId = "k" + StubServer.randomText(19, "abcdefghijklmnopqrstuvwxyz0123456789");
            c.cardNumber = mask(c.cardNumber);
        }
        for (Product p : seed.products) {
            if (p.price_discount == null) {
                p.price_discount = p.price;
            }
        }
        for (Subscription sub : seed.subscriptions) {
            sub.id = newId();
            subscriptions.add(sub);
        }
        for (Notice n : seed.notifications) {
            n.idNotificacion = newId();
            n.fecha = now - (long) (n.hoursAgo * 3600_000L);
        }
    }

    long newId() {
        return nextId++;
    }

    String newFolio() {
        return String.format("ZV%08d", nextFolio++);
    }

    static String mask(String pan) {
        return "XXXX-XXXX-XXXX-" + pan.substring(pan.length() - 4);
    }

    static String date(long millis) {
        return LocalDate.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault()).toString();
    }

    User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    User userById(long id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    Loyalty loyaltyOf(User user) {
        if (user == null || user.clientId == null || user.clientId.isEmpty()) {
            return null;
        }
        return loyalty.stream().filter(l -> l.clientId.equals(user.clientId)).findFirst().orElse(null);
    }

    Product product(String cveIdentification) {
        return seed.products.stream().filter(p -> p.cveIdentification.equals(cveIdentification)).findFirst().orElse(null);
    }

    /** Drops the plan and the modules whose validity has ended. */
    Line line(String msisdn) {
        Line line = msisdn == null ? null : lines.get(msisdn);
        if (line != null) {
            long now = System.currentTimeMillis();
            if (line.planProduct != null && line.planExpires < now) {
                line.planProduct = null;
            }
            line.modules.removeIf(m -> m.expires < now);
        }
        return line;
    }

    /** Loyalty prices apply to a line whose user has a loyalty card. */
    boolean hasLoyaltyPrice(String msisdn) {
        return loyaltyOf(userByPhone(msisdn)) != null;
    }

    double price(Product product, String msisdn) {
        return product.hasDiscount == 1 && hasLoyaltyPrice(msisdn) ? product.price_discount : product.price;
    }

    /** Adds money to a line; the validity runs 30 days from today or from its current end. */
    Runnable topUp(Line line, double amount) {
        String oldValidity = line.validity;
        line.balance += amount;
        LocalDate from = LocalDate.parse(line.validity).isAfter(LocalDate.now()) ? LocalDate.parse(line.validity) : LocalDate.now();
        line.validity = from.plusDays(30).toString();
        return () -> {
            line.balance -= amount;
            line.validity = oldValidity;
        };
    }

    /** A plan (modulePlan 1) replaces the current plan; a module adds its allowances. */
    Runnable activate(Line line, Product product) {
        long expires = System.currentTimeMillis() + product.validity * DAY;
        if (product.modulePlan == 1) {
            Product oldProduct = line.planProduct;
            long oldExpires = line.planExpires;
            int oldMb = line.planMb, oldMin = line.planMin, oldSms = line.planSms;
            line.planProduct = product;
            line.planExpires = expires;
            line.planMb = product.mb;
            line.planMin = product.min;
            line.planSms = product.sms;
            return () -> {
                line.planProduct = oldProduct;
                line.planExpires = oldExpires;
                line.planMb = oldMb;
                line.planMin = oldMin;
                line.planSms = oldSms;
            };
        }
        Module module = new Module();
        module.name = product.name;
        module.mb = product.mb;
        module.min = product.min;
        module.sms = product.sms;
        module.expires = expires;
        line.modules.add(module);
        return () -> line.modules.remove(module);
    }

    /** Records a payment and returns its new, unique folio. */
    String record(String payer, Runnable... undos) {
        Txn txn = new Txn();
        txn.folio = newFolio();
        txn.payer = payer;
        txn.undo = () -> {
            for (int i = undos.length - 1; i >= 0; i--) {
                undos[i].run();
            }
        };
        txns.put(txn.folio, txn);
        return txn.folio;
    }

    /** Stand-in for sending an e-mail or SMS: written to the console. */
    static void send(String channel, String to, String text) {
        System.out.println("[stub " + channel + " to " + to + "] " + text);
    }
}
