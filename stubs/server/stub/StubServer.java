/*
 * Stand-in for the app's backend (http://directory.example/demo/), for runs and tests.
 *
 * It answers the form POSTs of ApiService at /demo/api.php?action=X with JSON computed from an
 * in-memory state seeded from stubs/server/seed.txt, and serves pictures from stubs/server/demo/.
 * The app reaches it through the JVM's http proxy setting, so request lines may carry the absolute
 * URL; only the path and the "action" query parameter matter.
 *
 * Run alone from the repository root:  java stubs/server/stub/StubServer.java [port]
 * From tests:  StubServer s = StubServer.start(0); ... s.port() ... s.stop();
 * JDK only (com.sun.net.httpserver), Java 17.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    record City(String id, String en, String gu) {}

    record Category(String id, String parentId, String en, String gu, String icon) {}

    static final class Listing {
        String id, categoryId, cityId, nameEn, nameGu, bizEn, bizGu, address, phone, email, detail, timing, photo;
        List<String> images = new ArrayList<>();
        int up, down;
        final List<Double> seedRatings = new ArrayList<>();
        final Map<String, Double> userRatings = new HashMap<>(); // user id -> rating
        final Map<String, String> votes = new HashMap<>();       // user id -> "1" like / "0" dislike
    }

    static final class User {
        String id, phone, name, cityId, token, language;
        final Set<String> favourites = new LinkedHashSet<>(); // listing ids
    }

    /** A bad request: answered with status false and this message. */
    static final class Bad extends Exception {
        Bad(String message) { super(message); }
    }

    private final Map<String, City> cities = new LinkedHashMap<>();
    private final Map<String, Category> categories = new LinkedHashMap<>();
    private final Map<String, Listing> listings = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Path demoDir;
    private final HttpServer server;
    private final ExecutorService pool;

    private StubServer(Path root, int port) throws IOException {
        demoDir = root.resolve("demo").toAbsolutePath().normalize();
        loadSeed(root.resolve("seed.txt"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free one), seeded from ./stubs/server. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(Path.of("stubs", "server"), port);
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port() + "/demo/");
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed(Path file) throws IOException {
        int lineNo = 0;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            lineNo++;
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            try {
                switch (f[0]) {
                    case "city" -> { need(f, 4); cities.put(f[1], new City(f[1], f[2], f[3])); }
                    case "category" -> { need(f, 6); categories.put(f[1], new Category(f[1], f[2], f[3], f[4], f[5])); }
                    case "listing" -> {
                        need(f, 18);
                        Listing l = new Listing();
                        l.id = f[1]; l.categoryId = f[2]; l.cityId = f[3]; l.nameEn = f[4]; l.nameGu = f[5];
                        l.bizEn = f[6]; l.bizGu = f[7]; l.address = f[8]; l.phone = f[9]; l.email = f[10];
                        l.detail = f[11]; l.timing = f[12]; l.photo = f[13]; l.images = split(f[14]);
                        l.up = Integer.parseInt(f[15]); l.down = Integer.parseInt(f[16]);
                        for (String r : split(f[17])) l.seedRatings.add(Double.parseDouble(r));
                        listings.put(l.id, l);
                    }
                    default -> throw new IllegalArgumentException("unknown record type " + f[0]);
                }
            } catch (RuntimeException e) {
                throw new IOException(file + ":" + lineNo + ": " + e.getMessage(), e);
            }
        }
    }

    private static void need(String[] f, int n) {
        if (f.length != n) throw new IllegalArgumentException("expected " + n + " fields, got " + f.length);
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(",")) if (!p.isBlank()) out.add(p.trim());
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("/demo/api.php".equals(path)) {
                Object answer;
                try {
                    Map<String, String> form = new HashMap<>();
                    parseForm(ex.getRequestURI().getRawQuery(), form);
                    String action = form.getOrDefault("action", "");
                    parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
                    synchronized (this) { answer = api(action, form); }
                } catch (Bad e) {
                    answer = reply(false, e.getMessage(), null);
                }
                send(ex, 200, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path file = null;
            if (path != null && path.startsWith("/demo/") && ex.getRequestMethod().matches("GET|HEAD")) {
                try { file = demoDir.resolve(path.substring("/demo/".length())).normalize(); } catch (InvalidPathException e) { /* 404 */ }
            }
            if (file != null && file.startsWith(demoDir) && Files.isRegularFile(file)) {
                send(ex, 200, file.toString().endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    private static void parseForm(String s, Map<String, String> into) throws Bad {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new Bad("bad form encoding: " + e.getMessage());
            }
        }
    }

    // ---------------------------------------------------------------- actions

    private Map<String, Object> api(String action, Map<String, String> f) throws Bad {
        boolean gu = "gu".equalsIgnoreCase(opt(f, "language"));
        switch (action) {
            case "sendotp" -> {
                String mobile = tenDigits(f, "mobile");
                return reply(true, "OTP sent to " + mobile, obj("OTP", String.format("%04d", random.nextInt(10000))));
            }
            case "login" -> {
                String mobile = tenDigits(f, "mobile"), name = req(f, "c_name");
                City city = city(f);
                User u = users.values().stream().filter(x -> x.phone.equals(mobile)).findFirst().orElse(null);
                boolean created = u == null;
                if (created) {
                    u = new User();
                    u.id = String.valueOf(users.size() + 1);
                    u.phone = mobile;
                    users.put(u.id, u);
                }
                u.name = name; u.cityId = city.id(); u.token = opt(f, "devicetoken"); u.language = opt(f, "language");
                return reply(true, created ? "Registered successfully" : "Logged in successfully",
                        obj("user_id", u.id, "phone", u.phone, "full_name", u.name));
            }
            case "getCityList" -> {
                List<Object> out = new ArrayList<>();
                for (City c : cities.values()) out.add(obj("id", c.id(), "name", gu ? c.gu() : c.en()));
                return reply(true, count(out.size(), "city", "cities"), out);
            }
            case "getCategory" -> {
                City city = city(f);
                String catId = req(f, "category_id");
                if (!catId.equals("-1") && !categories.containsKey(catId)) throw new Bad("unknown category_id: " + catId);
                User u = optUser(f);
                List<Object> cats = new ArrayList<>(), items = new ArrayList<>();
                for (Category c : categories.values())
                    if (c.parentId().equals(catId))
                        cats.add(obj("id", c.id(), "name", gu ? c.gu() : c.en(), "parent_id", c.parentId(), "icon", c.icon()));
                for (Listing l : listings.values())
                    if (catId.equals(l.categoryId) && l.cityId.equals(city.id())) items.add(item(l, u, gu));
                return reply(true, count(cats.size(), "category", "categories") + ", " + count(items.size(), "item", "items"), obj("categories", cats, "items", items));
            }
            case "searchMaster" -> {
                City city = city(f);
                String kw = req(f, "keyword").toLowerCase(Locale.ROOT);
                User u = optUser(f);
                List<Object> items = new ArrayList<>();
                for (Listing l : listings.values()) {
                    boolean hit = false;
                    for (String s : List.of(l.nameEn, l.nameGu, l.bizEn, l.bizGu)) hit |= s.toLowerCase(Locale.ROOT).contains(kw);
                    if (hit && l.cityId.equals(city.id())) items.add(item(l, u, gu));
                }
                return reply(true, items.isEmpty() ? "No results found" : count(items.size(), "result", "results"),
                        obj("categories", List.of(), "items", items));
            }
            case "getFavorite" -> {
                User u = user(f);
                List<Object> items = new ArrayList<>();
                for (String id : u.favourites) items.add(item(listings.get(id), u, gu));
                return reply(!items.isEmpty(), items.isEmpty() ? "You have no favourites yet" : count(items.size(), "favourite", "favourites"),
                        obj("categories", List.of(), "items", items));
            }
            case "likeDisLike" -> {
                User u = user(f);
                Listing l = listing(f);
                String st = req(f, "like_status"), msg;
                switch (st) {
                    case "1", "0" -> {
                        if (l.votes.containsKey(u.id)) return reply(false, "You have already voted for this listing", null);
                        l.votes.put(u.id, st);
                        if (st.equals("1")) l.up++; else l.down++;
                        msg = st.equals("1") ? "Liked" : "Disliked";
                    }
                    case "2" -> msg = u.favourites.add(l.id) ? "Added to favourites" : null;
                    case "3" -> msg = u.favourites.remove(l.id) ? "Removed from favourites" : null;
                    default -> throw new Bad("like_status must be 0, 1, 2 or 3, got: " + st);
                }
                if (msg == null) return reply(false, st.equals("2") ? "Already in your favourites" : "Not in your favourites", null);
                return reply(true, msg, obj("categories", List.of(), "items", List.of(item(l, u, gu))));
            }
            case "rating" -> {
                User u = user(f);
                Listing l = listing(f);
                String raw = req(f, "rating");
                double r;
                try { r = Double.parseDouble(raw); } catch (NumberFormatException e) { throw new Bad("rating is not a number: " + raw); }
                if (!(r > 0 && r <= 5)) throw new Bad("rating must be more than 0 and at most 5, got: " + raw);
                l.userRatings.put(u.id, r);
                return reply(true, "Thank you for rating", obj("user_rating", fmt(r), "rating", fmt(average(l))));
            }
            case "addMaster" -> {
                User u = user(f);
                String name = req(f, "name"), biz = req(f, "businessname"), address = req(f, "address");
                String phone = tenDigits(f, "phoneno"), email = opt(f, "email");
                if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Bad("email is not valid: " + email);
                City city = city(f);
                Listing l = new Listing();
                int max = 0;
                for (String id : listings.keySet()) max = Math.max(max, Integer.parseInt(id));
                l.id = String.valueOf(max + 1); l.categoryId = ""; l.cityId = city.id();
                l.nameEn = l.nameGu = name; l.bizEn = l.bizGu = biz; l.address = address; l.phone = phone; l.email = email;
                l.detail = ""; l.timing = ""; l.photo = "";
                listings.put(l.id, l);
                return reply(true, "Your ad has been submitted", null);
            }
            default -> throw new Bad(action.isEmpty() ? "action is missing" : "unknown action: " + action);
        }
    }

    private Map<String, Object> item(Listing l, User u, boolean gu) {
        Double mine = u == null ? null : l.userRatings.get(u.id);
        String vote = u == null ? null : l.votes.get(u.id);
        String name = gu ? l.nameGu : l.nameEn, biz = gu ? l.bizGu : l.bizEn;
        return obj("id", l.id, "name", name, "title", biz, "description", l.detail, "business_name", biz,
                "address", l.address, "phone", l.phone, "email", l.email, "photo", l.photo, "detail", l.detail,
                "timing", l.timing, "rating", fmt(average(l)), "user_rating", mine == null ? "" : fmt(mine),
                "thumb_up", String.valueOf(l.up), "thumb_down", String.valueOf(l.down),
                "fav_status", u != null && u.favourites.contains(l.id) ? "2" : "",
                "like_status", vote == null ? "" : vote, "parent_id", l.categoryId, "images", l.images);
    }

    private static double average(Listing l) {
        double sum = 0;
        int n = 0;
        for (double r : l.seedRatings) { sum += r; n++; }
        for (double r : l.userRatings.values()) { sum += r; n++; }
        return n == 0 ? 0 : sum / n;
    }

    private static String fmt(double d) { return String.format(Locale.US, "%.1f", d); }

    private static String count(int n, String one, String many) { return n + " " + (n == 1 ? one : many); }

    // ---------------------------------------------------------------- field checks

    private static String opt(Map<String, String> f, String key) { return f.getOrDefault(key, "").trim(); }

    private static String req(Map<String, String> f, String key) throws Bad {
        String v = opt(f, key);
        if (v.isEmpty()) throw new Bad(key + " is required");
        return v;
    }

    private static String tenDigits(Map<String, String> f, String key) throws Bad {
        String v = req(f, key);
        if (!v.matches("[0-9]{10}")) throw new Bad(key + " must be 10 digits, got: " + v);
        return v;
    }

    private City city(Map<String, String> f) throws Bad {
        String id = req(f, "city_id");
        City c = cities.get(id);
        if (c == null) throw new Bad("unknown city_id: " + id);
        return c;
    }

    private User user(Map<String, String> f) throws Bad {
        String id = req(f, "user_id");
        User u = users.get(id);
        if (u == null) throw new Bad("unknown user_id: " + id);
        return u;
    }

    /** For read-only lists: an empty or unknown user_id just means "no user". */
    private User optUser(Map<String, String> f) { return users.get(opt(f, "user_id")); }

    private Listing listing(Map<String, String> f) throws Bad {
        String id = req(f, "master_id");
        Listing l = listings.get(id);
        if (l == null) throw new Bad("unknown master_id: " + id);
        return l;
    }

    // ---------------------------------------------------------------- JSON

    private static Map<String, Object> reply(boolean status, String message, Object data) {
        return obj("status", status, "message", message, "data", data);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        write(sb, v);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object v) {
        if (v == null) sb.append("null");
        else if (v instanceof Boolean || v instanceof Number) sb.append(v);
        else if (v instanceof Map<?, ?> m) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sep);
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof Collection<?> c) {
            sb.append('[');
            String sep = "";
            for (Object o : c) { sb.append(sep); write(sb, o); sep = ","; }
            sb.append(']');
        } else {
            sb.append('"');
            for (char ch : v.toString().toCharArray()) {
                int esc = "\"\\\b\f\n\r\t".indexOf(ch);
                if (esc >= 0) sb.append('\\').append("\"\\bfnrt".charAt(esc));
                else if (ch < 0x20 || ch == 0x2028 || ch == 0x2029) sb.append(String.format("\\u%04x", (int) ch));
                else sb.append(ch);
            }
            sb.append('"');
        }
    }
}
