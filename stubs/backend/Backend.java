// Stand-in for the app's own server (api.php?action=..., the FCM legacy send endpoint and the PayPal
// page): a plain JDK HTTPS server with an in-memory store, seeded from seed.json and filled by what the
// app sends. Runs in its own JVM:
//   java -cp target/classes:<gson jar> backend.Backend <port|0> <keystore.p12> <storepass> <seed.json>
// prints "READY https://127.0.0.1:<port>" once listening, then serves until killed (or, with
// -Dbackend.exitOnStdinEof=true, until its standard input closes).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Tap categories as the home screen sends them; settings keep their item ids under SETTING[i]. */
    static final List<String> CATS = List.of("food", "sport", "dating", "network");
    static final List<String> SETTING = List.of("food", "sports", "dating", "network");
    static final List<String> LISTS = List.of("fooditems", "sports", "datingtypes", "networks");
    static final List<String> LABEL = List.of("food", "sport", "datingtype", "network");

    final JsonObject seed;
    String base; // https://127.0.0.1:PORT/
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final JsonArray pushes = new JsonArray();
    int nextUser = 1, nextUpload = 1;

    static class User {
        final String id;
        final Map<String, String> f = new HashMap<>(); // profile fields as the app sends them
        Map<String, String> settings;                   // null until savesettings
        boolean profileDone;
        Double lat, lng, tapLat, tapLng;
        Set<String> tap;                                // categories of the last tap, null before any
        long tapTime, planStart;                        // tapTime: the last tap's end (its match list)
        String plan = "";
        final Set<String> blocked = new LinkedHashSet<>(), viewed = new HashSet<>(), deletedFriends = new LinkedHashSet<>();
        final Map<String, Integer> bell = new HashMap<>();   // sender id -> messages not yet seen (home bell)
        final Map<String, Integer> unread = new HashMap<>(); // sender id + "/" + category -> unread in that match
        User(String id) { this.id = id; }
    }

    static class Match {
        final String a, b;
        final Set<String> cats = new LinkedHashSet<>(), chats = new LinkedHashSet<>(), lockedFor = new HashSet<>();
        final Map<String, String> lastChat = new HashMap<>();
        Match(String a, String b) { this.a = a; this.b = b; }
        String other(String id) { return a.equals(id) ? b : a; }
    }

    record Upload(String type, byte[] data) { }

    /** An answer {"status":"failure","message":...} raised from deep inside an action. */
    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    Backend(JsonObject seed) { this.seed = seed; }

    public static void main(String[] args) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) { ks.load(in, args[2].toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, args[2].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        Backend backend = new Backend(JsonParser.parseString(Files.readString(Paths.get(args[3]))).getAsJsonObject());
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        backend.base = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.out.println("READY https://127.0.0.1:" + server.getAddress().getPort());
        if (Boolean.getBoolean("backend.exitOnStdinEof")) {
            while (System.in.read() != -1) { }
            System.exit(0);
        }
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, Upload> files = new HashMap<>();
            if (type.startsWith("application/x-www-form-urlencoded")) p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            if (type.startsWith("multipart/form-data")) multipart(body, type, p, files);
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + (p.containsKey("action") ? " " + p : ""));
            synchronized (this) {
                if (path.equals("/api/api.php")) {
                    JsonObject answer = api(p.getOrDefault("action", ""), p, files);
                    send(ex, answer == null ? 404 : 200, answer == null ? fail("Unknown action " + p.get("action")) : answer);
                } else if (path.equals("/fcm/send") && ex.getRequestMethod().equals("POST")) {
                    // Any POST is accepted here without looking at the Authorization header,
                    // unlike the FCM legacy send endpoint, which rejects a request that has no
                    // valid server key. Nothing is delivered: the body is only appended to pushes
                    // for /fcm/sent to report.
                    send(ex, 200, fcm(body));
                } else if (path.equals("/fcm/sent")) {
                    send(ex, 200, pushes);
                } else if (path.equals("/tapping/paypalexpress/process.php")) {
                    paypal(ex, p);
                } else if (path.startsWith("/images/") && path.endsWith(".png") && colour(path.substring(8, path.length() - 4)) != null) {
                    send(ex, 200, "image/png", png(colour(path.substring(8, path.length() - 4))));
                } else if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
                    Upload u = uploads.get(path.substring(9));
                    send(ex, 200, u.type(), u.data());
                } else {
                    send(ex, 404, fail("Not found: " + path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, fail(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    /** key=value&... (URL-decoded, the first value of a key wins). */
    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data: plain fields go into p (over the query), files into files by field name. */
    static void multipart(byte[] body, String type, Map<String, String> p, Map<String, Upload> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    files.put(name.group(1), new Upload(imageType(data, ct.find() ? ct.group(1) : ""), data));
                } else {
                    p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    /** The image type by the file's first bytes, else the part's own type, else JPEG. */
    static String imageType(byte[] data, String partType) {
        if (data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') return "image/png";
        if (data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) return "image/jpeg";
        return partType.startsWith("image/") ? partType : "image/jpeg";
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj("status", "success");
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonObject fail(String message) { return obj("status", "failure", "message", message); }

    JsonArray list(String name) { return seed.getAsJsonArray(name); }

    /** The seed row of list `name` whose "id" is `id`, or null. */
    JsonObject row(String name, String id) {
        for (JsonElement e : list(name)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    int rule(String name) { return seed.getAsJsonObject("rules").get(name).getAsInt(); }

    // ---------------------------------------------------------------- actions

    JsonObject api(String action, Map<String, String> p, Map<String, Upload> files) {
        try {
            switch (action) {
                // Sign-in screens (contract fixed in the team brief).
                case "login": return login(p);
                // Splash and Home1ActivityOLD (tile backgrounds).
                case "background_image": {
                    JsonArray images = new JsonArray();
                    for (JsonElement e : list("images")) {
                        String name = e.getAsJsonObject().get("image_name").getAsString();
                        images.add(obj("image_name", name, "image", base + "images/" + name + ".png"));
                    }
                    return ok("images", images);
                }
                // Home1ActivityOLD prepareToGetVersionNumberDetails.
                case "getversion": return ok("version", seed.get("version").getAsString());
                // PersonalInfo.occupationmethod, Profile.getListItems1 (Constant.getoccuptionurl).
                case "occupations": return ok("occupations", list("occupations"));
                // Settings.LongOperation (Constant.fooditemsurl, sportsurl, datingurl, networksurl).
                case "fooditems": case "sports": case "datingtypes": case "networks": return ok(action, list(action));
                // Faq.faqmethod.
                case "faqs": return ok("faqs", list("faqs"));
                // PrivacyPolicy (id 4) and the other info pages: 1 about us, 2 terms, 3 contact us, 5 guide.
                case "privacypolicy": {
                    JsonObject page = row("pages", p.getOrDefault("id", ""));
                    return page == null ? fail("No such page") : ok("id", page.get("id"), "title", page.get("title"), "content", page.get("content"));
                }
                // The user's profile, preferences and plan in one "viewprofile" object. Profile fields: Other_Profile,
                // Splash (dead), Profile and Home1ActivityOLD getSettingsInfo (Constant.getprofileurl); preferences:
                // Settings and Home1ActivityOLD verifySettingsInfo (Constant.getsettingsurl); plan, plan_days:
                // Payment_Membership (Constant.getPlanDetails, Gson PlanDetailsResponse).
                case "viewprofile": {
                    User u = need(p.get("userid"));
                    JsonObject v = profile(u);
                    settings(u).entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
                    return ok("viewprofile", v);
                }
                // PersonalInfo.saveProfile (POST, hobbies in the body), Profile.updateProfile (POST, or multipart with profile_pic).
                case "updateprofile": return updateProfile(p, files);
                // Settings.saveSettings.
                case "savesettings": {
                    User u = need(p.get("userid"));
                    if (u.settings == null) u.settings = new HashMap<>();
                    for (String k : List.of("food", "sports", "dating", "network", "matching_age", "maxage", "seeking", "disance", "tappingtime"))
                        if (p.containsKey(k)) u.settings.put(k, p.get(k));
                    return ok("message", "Settings saved");
                }
                // Home1ActivityOLD serviceCallToUpdateLatLng (POST form body action=homeupdate).
                case "homeupdate": {
                    User u = need(p.get("userid"));
                    Double lat = num(p.get("lat")), lng = num(p.get("lng"));
                    if (lat == null || lng == null) return fail("No location");
                    u.lat = lat;
                    u.lng = lng;
                    return ok();
                }
                // Home1ActivityOLD onClick (paid) and onTouch (free): a tap in one or more categories.
                case "tappinguser": return tap(need(p.get("userid")), p.getOrDefault("type", ""));
                // Home1ActivityOLD getMatchList (Constant.getMatchListurl), after a tap.
                case "matchlist": return matchList(need(p.get("userid")), p);
                // Home1ActivityOLD (menu, onResume timer, end of a tap): bell count and whether a free user must still wait.
                case "homechatcount": {
                    User u = need(p.get("userid"));
                    int n = u.bell.values().stream().mapToInt(Integer::intValue).sum();
                    return ok("homechatcount", n, "tapstatus", mustWait(u) ? "0" : "1");
                }
                // MatchSpinner.getFriendsList, Profile (counts only).
                case "matches": return matchesOf(need(p.get("userid")));
                // MatchListActivity.getMatchList: matches not chatted with yet.
                case "newmatchings": return newMatchings(need(p.get("userid")));
                // MatchListActivity.getFriendsList: matches chatted with, per category.
                case "friends": return friends(need(p.get("userid")));
                // Match_Adapter.viewFriend: the new match has been looked at.
                case "viewmatching": {
                    User u = need(p.get("from_id"));
                    u.viewed.add(need(p.get("to_id")).id);
                    return ok();
                }
                // MatchSpinnerAdapter, Chat_Firebase_Activity: block; BlockedFriendsAdapter, MatchSpinnerAdapter: unblock.
                case "blockuser": case "unblockuser": {
                    User u = need(p.get("userid")), o = need(p.get("to_id"));
                    if (u == o) return fail("Cannot block yourself");
                    if (action.equals("blockuser") ? !u.blocked.add(o.id) : !u.blocked.remove(o.id))
                        return fail(action.equals("blockuser") ? "Already blocked" : "Not blocked");
                    return ok();
                }
                // MatchSpinner serviceCallForBlockCount / serviceCallToGetBlockedList (Gson BlockedFriendsResponse).
                case "blockedusers": {
                    User u = need(p.get("userid"));
                    JsonArray list = new JsonArray();
                    for (String id : u.blocked) list.add(obj("to_id", id, "name", users.get(id).f.get("name"), "image", pic(users.get(id))));
                    return ok("blockedusers", list);
                }
                // MatchSpinnerAdapter.deletefriendRequest: remove a match in one category.
                case "deleteuserinmatches": {
                    User u = need(p.get("userid")), o = need(p.get("toid"));
                    String cat = cat(p.get("type"));
                    Match m = matches.get(key(u.id, o.id));
                    if (m == null || !m.cats.remove(cat)) return fail("Not matched in " + cat);
                    m.chats.remove(cat);
                    u.unread.remove(o.id + "/" + cat);
                    o.unread.remove(u.id + "/" + cat);
                    if (m.cats.isEmpty()) {
                        matches.remove(key(u.id, o.id));
                        o.deletedFriends.add(u.id);
                    }
                    return ok();
                }
                // Chat_Firebase_Activity.friendRequest, ChatActivity.friendRequest: a message in a match's chat.
                case "sendchatrequest": {
                    User from = need(p.get("from_id")), to = need(p.get("to_id"));
                    String cat = chatCat(from, to, p.get("type"));
                    Match m = chatMatch(from, to, cat);
                    m.chats.add(cat);
                    to.unread.merge(from.id + "/" + cat, 1, Integer::sum);
                    return ok();
                }
                // Chat_Firebase_Activity / ChatActivity updatechatstatus: time of the last message.
                case "updatechatstatus": {
                    User u = need(p.get("userid")), o = need(p.get("otherid"));
                    String cat = chatCat(u, o, p.get("type"));
                    chatMatch(u, o, cat).lastChat.put(cat, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    return ok();
                }
                // Chat_Firebase_Activity.onClick: raises the recipient's home bell count.
                case "chatinsert": {
                    User from = need(p.get("loginuserid")), to = need(p.get("userid"));
                    if (blockedEither(from, to)) return fail("Blocked");
                    to.bell.merge(from.id, 1, Integer::sum);
                    return ok();
                }
                // Chat_Firebase_Activity / ChatActivity chatcountempty: the chat with otherid has been read.
                case "updatereadstatus": {
                    User u = need(p.get("userid")), o = need(p.get("otherid"));
                    u.unread.remove(o.id + "/" + chatCat(u, o, p.get("type")));
                    return ok();
                }
                // Chat_Firebase_Activity.chatcountempty: clears both counts for this chat.
                case "chatclear1": {
                    User u = need(p.get("loginuserid")), o = need(p.get("userid"));
                    u.bell.remove(o.id);
                    u.unread.remove(o.id + "/" + chatCat(u, o, p.get("type")));
                    return ok();
                }
                // MatchSpinner.onCreate: the matches screen was opened, the home bell is cleared.
                case "chatclear": {
                    need(p.get("userid")).bell.clear();
                    return ok();
                }
                // Payment_Membership.paymentupgrade (after a completed purchase).
                case "upgrade_plan": {
                    User u = need(p.get("userid"));
                    JsonObject plan = plan(p.getOrDefault("plan", ""));
                    if (plan == null) return fail("No such plan");
                    u.plan = plan.get("plan").getAsString();
                    u.planStart = System.currentTimeMillis();
                    for (Match m : matches.values()) m.lockedFor.remove(u.id);
                    return ok("message", "Plan upgraded", "plan", plan.get("title"), "amount", p.getOrDefault("amount", ""));
                }
                // Home1ActivityOLD delete account (POST).
                case "deleteuser": {
                    deleteUser(need(p.get("userid")));
                    return ok("message", "Your account has been deleted");
                }
                default: return null;
            }
        } catch (Fail f) {
            return fail(f.getMessage());
        }
    }

    User need(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail("No such user: " + id);
        return u;
    }

    static String cat(String type) {
        String t = type == null ? "" : type.trim().toLowerCase();
        return t.equals("sports") ? "sport" : t;
    }

    static String key(String a, String b) { return a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a; }

    boolean blockedEither(User a, User b) { return a.blocked.contains(b.id) || b.blocked.contains(a.id); }

    /**
     * The category of a chat between a and b: the type given when they are matched in it, else the pair's own
     * (ChatActivity's callers send "food" for every friends-table row and "" for a new match).
     */
    String chatCat(User a, User b, String type) {
        Match m = matches.get(key(a.id, b.id));
        String cat = cat(type);
        return m == null || m.cats.isEmpty() || m.cats.contains(cat) ? cat : m.cats.iterator().next();
    }

    Match chatMatch(User a, User b, String cat) {
        Match m = matches.get(key(a.id, b.id));
        if (m == null || !m.cats.contains(cat)) throw new Fail("Not matched in " + cat);
        if (blockedEither(a, b)) throw new Fail("Blocked");
        return m;
    }

    JsonObject login(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim();
        if (email.isEmpty()) return fail("No email");
        User u = users.values().stream().filter(x -> email.equalsIgnoreCase(x.f.get("email"))).findFirst().orElse(null);
        if (u == null) {
            u = new User(String.valueOf(nextUser++));
            users.put(u.id, u);
            u.f.put("email", email);
            u.f.put("name", p.getOrDefault("username", ""));
        }
        u.f.put("logintype", p.getOrDefault("logintype", ""));
        return ok("userid", u.id, "profile_status", u.profileDone ? "1" : "0");
    }

    JsonObject updateProfile(Map<String, String> p, Map<String, Upload> files) {
        // The app sends no user id here: the user is the one signed in with this email.
        User u = p.containsKey("userid") ? need(p.get("userid"))
                : users.values().stream().filter(x -> p.getOrDefault("email", "").trim().equalsIgnoreCase(x.f.get("email"))).findFirst()
                .orElseThrow(() -> new Fail("No user with email " + p.get("email")));
        for (String k : List.of("gender", "mobile", "occupation", "dietary", "address", "dob", "country", "city", "hobbies"))
            if (p.containsKey(k)) u.f.put(k, p.get(k));
        // The age the profile's seek bar sends stands until a date of birth comes without one.
        if (num(p.get("age")) != null) u.f.put("age", p.get("age"));
        else if (p.containsKey("dob")) u.f.remove("age");
        if (p.containsKey("username")) u.f.put("name", p.get("username"));
        Upload pic = files.get("profile_pic");
        if (pic != null) {
            String name = "user" + u.id + "-" + nextUpload++ + (pic.type().equals("image/png") ? ".png" : ".jpg");
            uploads.put(name, pic);
            u.f.put("profile_pic", base + "uploads/" + name);
        }
        u.profileDone = true;
        return ok("message", "Profile updated", "userid", u.id);
    }

    String pic(User u) { return u.f.getOrDefault("profile_pic", base + "images/avatar.png"); }

    JsonObject profile(User u) {
        JsonObject occupation = row("occupations", u.f.getOrDefault("occupation", ""));
        JsonObject plan = paymentStatus(u) == 0 ? null : plan(u.plan);
        int age = age(u);
        return obj("userid", u.id, "name", u.f.get("name"), "email", u.f.get("email"), "mobile", u.f.get("mobile"),
                "gender", u.f.get("gender"), "dob", u.f.get("dob"), "age", age < 0 ? "" : String.valueOf(age),
                "hobbies", u.f.get("hobbies"), "dietary", u.f.get("dietary"),
                "occupation", occupation == null ? "" : occupation.get("occupation").getAsString(), "occupation_id", u.f.get("occupation"),
                "address", u.f.get("address"), "city", u.f.get("city"), "country", u.f.get("country"), "profile_pic", pic(u),
                "logintype", u.f.get("logintype"), "profile_status", u.profileDone ? "1" : "0", "settings_status", u.settings == null ? "0" : "1",
                "plan", plan == null ? "" : plan.get("title").getAsString(), "payment_status", String.valueOf(paymentStatus(u)),
                "plan_days", plan == null ? "" : plan.get("days").getAsInt() == 0 ? "Lifetime"
                        : String.valueOf((u.planStart + plan.get("days").getAsLong() * 86400000L - System.currentTimeMillis() + 86399999L) / 86400000L));
    }

    JsonObject settings(User u) {
        Map<String, String> s = u.settings == null ? Map.of() : u.settings;
        JsonObject v = obj("matching_age", s.get("matching_age"), "matching_maxage", s.get("maxage"), "disance", s.get("disance"),
                "seeking", s.get("seeking"), "tappingtime", s.get("tappingtime"));
        for (int i = 0; i < CATS.size(); i++) {
            // Saved as "" when the user picked the list's "-1" row: reported back as that row's id.
            String id = u.settings == null ? "" : s.getOrDefault(SETTING.get(i), "").isEmpty() ? "-1" : s.get(SETTING.get(i));
            JsonObject item = id.equals("-1") ? null : row(LISTS.get(i), id);
            v.addProperty(SETTING.get(i) + "_id", id);
            v.addProperty(SETTING.get(i), item == null ? "" : item.get(LABEL.get(i)).getAsString());
        }
        return v;
    }

    JsonObject plan(String name) {
        for (JsonElement e : list("plans")) if (e.getAsJsonObject().get("plan").getAsString().equalsIgnoreCase(name)) return e.getAsJsonObject();
        return null;
    }

    /** 0 free, 1-3 monthly plans, 4 lifetime (Home1ActivityOLD getSettingsInfo); an expired plan counts as free. */
    int paymentStatus(User u) {
        JsonObject plan = plan(u.plan);
        if (plan == null) return 0;
        long days = plan.get("days").getAsLong();
        if (days > 0 && System.currentTimeMillis() > u.planStart + days * 86400000L) return 0;
        return plan.get("payment_status").getAsInt();
    }

    boolean mustWait(User u) {
        return paymentStatus(u) == 0 && u.tap != null && System.currentTimeMillis() - u.tapTime < rule("free_tap_wait_seconds") * 1000L;
    }

    JsonObject tap(User u, String type) {
        Set<String> cats = new LinkedHashSet<>();
        for (String t : type.split(",")) if (CATS.contains(cat(t))) cats.add(cat(t));
        if (!cats.isEmpty() && mustWait(u)) return obj("status", "error", "message", "Please wait before tapping again");
        String deleted = String.join(",", u.deletedFriends);
        u.deletedFriends.clear();
        if (cats.isEmpty()) return obj("status", "failure", "message", "No category tapped", "deleted_friends", deleted);
        u.tap = cats;
        u.tapLat = u.lat;
        u.tapLng = u.lng;
        return ok("type", String.join(",", cats), "deleted_friends", deleted);
    }

    JsonObject matchList(User u, Map<String, String> p) {
        if (u.tap == null) return ok("message", "Tap first"); // no members_count: the screen says it is not eligible
        u.tapTime = System.currentTimeMillis(); // a free user's wait runs from the end of the tap: the home screen holds it until then
        Double lat = num(p.get("lat")), lng = num(p.get("lng"));
        if (lat != null && lng != null) {
            u.lat = u.tapLat = lat;
            u.lng = u.tapLng = lng;
        }
        boolean free = paymentStatus(u) == 0;
        int unlockedNew = 0;
        JsonArray found = new JsonArray();
        for (User o : users.values()) {
            if (o == u || o.tap == null || blockedEither(u, o) || !fits(u, o) || !fits(o, u)) continue;
            List<String> common = new ArrayList<>(u.tap);
            common.retainAll(o.tap);
            if (common.isEmpty()) continue;
            Match m = matches.computeIfAbsent(key(u.id, o.id), k -> new Match(u.id, o.id));
            if (m.cats.isEmpty() && free && unlockedNew++ >= rule("free_matches_per_tap")) m.lockedFor.add(u.id);
            m.cats.addAll(common);
            found.add(obj("userid", o.id, "name", o.f.get("name"), "profile_pic", pic(o), "match_type", String.join(",", common),
                    "friend_status", m.lockedFor.contains(u.id) ? "1" : "0", "payment_status", String.valueOf(paymentStatus(o))));
        }
        if (found.size() == 0) return fail("No match found");
        return ok("members_count", String.valueOf(found.size()), "users", found);
    }

    /** y is within x's preferences (Settings: age range, seeking, distance in km); unset limits allow anyone. */
    boolean fits(User x, User y) {
        Map<String, String> s = x.settings == null ? Map.of() : x.settings;
        Double min = num(s.get("matching_age")), max = num(s.get("maxage")), km = num(s.get("disance"));
        int age = age(y);
        if ((min != null || max != null) && age < 0) return false;
        if ((min != null && age < min) || (max != null && age > max)) return false;
        String seeking = s.getOrDefault("seeking", "").trim();
        if ((seeking.equalsIgnoreCase("male") || seeking.equalsIgnoreCase("female"))
                && !seeking.equalsIgnoreCase(y.f.getOrDefault("gender", "").trim())) return false;
        if (km != null && km > 0) {
            if (x.tapLat == null || y.tapLat == null) return false;
            return distanceKm(x.tapLat, x.tapLng, y.tapLat, y.tapLng) <= km;
        }
        return true;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static Double num(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Age in years from the dob the profile screens send (d-M-yyyy), or -1. */
    static int age(User u) {
        if (num(u.f.get("age")) != null) return num(u.f.get("age")).intValue();
        for (String pattern : List.of("d-M-yyyy", "yyyy-M-d", "d/M/yyyy")) {
            try {
                return Period.between(LocalDate.parse(u.f.getOrDefault("dob", ""), DateTimeFormatter.ofPattern(pattern)), LocalDate.now(ZoneId.systemDefault())).getYears();
            } catch (RuntimeException ignored) {
            }
        }
        return -1;
    }

    /** Matches the user sees: a user who blocked them is hidden; one they blocked stays, marked blocked. */
    List<Match> visibleMatches(User u) {
        List<Match> list = new ArrayList<>();
        for (Match m : matches.values())
            if ((m.a.equals(u.id) || m.b.equals(u.id)) && !users.get(m.other(u.id)).blocked.contains(u.id)) list.add(m);
        return list;
    }

    JsonObject matchesOf(User u) {
        JsonObject answer = ok();
        int total = 0;
        JsonArray[] rows = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        for (Match m : visibleMatches(u)) {
            User o = users.get(m.other(u.id));
            total++;
            for (String cat : m.cats) {
                int i = CATS.indexOf(cat);
                String mine = u.settings == null ? "" : u.settings.getOrDefault(SETTING.get(i), "");
                String theirs = o.settings == null ? "" : o.settings.getOrDefault(SETTING.get(i), "");
                rows[i].add(obj("user_id", o.id, "username", o.f.get("name"), "profile", pic(o), "type", String.join(",", m.cats),
                        "friend_status", m.lockedFor.contains(u.id) ? "1" : "0", "count", String.valueOf(u.unread.getOrDefault(o.id + "/" + cat, 0)),
                        "blockstatus", u.blocked.contains(o.id) ? "1" : "0", "disable", blockedEither(u, o) ? "1" : "0",
                        // preferred: both chose the same item of this category in their settings
                        "preferred", !mine.isEmpty() && !mine.equals("-1") && mine.equals(theirs) ? 1 : 0,
                        "last_chat", m.lastChat.getOrDefault(cat, "")));
            }
        }
        if (total == 0) answer = fail("No matches found");
        answer.addProperty("totalcount", total);
        answer.addProperty("foodcount", rows[0].size());
        answer.addProperty("sportscount", rows[1].size());
        answer.addProperty("datingcount", rows[2].size());
        answer.addProperty("networkcount", rows[3].size());
        answer.add("food_matches", rows[0]);
        answer.add("sports_matches", rows[1]);
        answer.add("dating_matches", rows[2]);
        answer.add("network_matches", rows[3]);
        return answer;
    }

    JsonObject newMatchings(User u) {
        JsonArray list = new JsonArray();
        for (Match m : visibleMatches(u)) {
            User o = users.get(m.other(u.id));
            if (m.chats.isEmpty() && !m.lockedFor.contains(u.id) && !blockedEither(u, o))
                list.add(obj("user_id", o.id, "username", o.f.get("name"), "profile", pic(o), "view_status", u.viewed.contains(o.id) ? "1" : "0"));
        }
        return list.size() == 0 ? fail("No new matches") : ok("friends", list);
    }

    JsonObject friends(User u) {
        JsonArray list = new JsonArray();
        for (Match m : visibleMatches(u)) {
            User o = users.get(m.other(u.id));
            if (m.lockedFor.contains(u.id) || blockedEither(u, o)) continue;
            for (String cat : m.chats)
                list.add(obj("type", cat.equals("sport") ? "sports" : cat, "user_id", o.id, "username", o.f.get("name"), "profile", pic(o)));
        }
        return ok("friends", list);
    }

    void deleteUser(User u) {
        users.remove(u.id);
        matches.values().removeIf(m -> {
            if (!m.a.equals(u.id) && !m.b.equals(u.id)) return false;
            users.get(m.other(u.id)).deletedFriends.add(u.id);
            return true;
        });
        for (User o : users.values()) {
            o.blocked.remove(u.id);
            o.viewed.remove(u.id);
            o.bell.remove(u.id);
            o.unread.keySet().removeIf(k -> k.startsWith(u.id + "/"));
        }
        uploads.keySet().removeIf(k -> k.startsWith("user" + u.id + "-"));
    }

    // ---------------------------------------------------------------- push, payment page, images

    /** Chat_Firebase_Activity.sendNotification: Retrofit POST fcm/send; the answer is what MyResponse reads. */
    JsonObject fcm(byte[] body) {
        // A body that is not JSON throws here and ends as a 500 with a failure object, while FCM
        // answers a malformed JSON body with a 400.
        JsonElement sent = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        pushes.add(sent);
        JsonElement to = sent.isJsonObject() ? sent.getAsJsonObject().get("to") : null;
        boolean addressed = to != null && to.isJsonPrimitive() && !to.getAsString().isEmpty();
        JsonArray results = new JsonArray();
        // Any non-empty "to" counts as delivered, whereas FCM checks the registration token and
        // reports an error such as InvalidRegistration for one it does not recognise.
        results.add(addressed ? obj("message_id", "0:" + pushes.size()) : obj("error", "MissingRegistration"));
        return obj("multicast_id", pushes.size(), "success", addressed ? 1 : 0, "failure", addressed ? 0 : 1, "canonical_ids", 0, "results", results);
    }

    /** PaypalWeb: the WebView loads this page, then re-requests the same URL as JSON and reads "status". */
    void paypal(HttpExchange ex, Map<String, String> p) throws IOException {
        User u = users.get(p.getOrDefault("userid", ""));
        String status = u == null ? "failure" : paymentStatus(u) > 0 ? "success" : "pending";
        String accept = String.valueOf(ex.getRequestHeaders().getFirst("Accept"));
        if (accept.contains("text/html")) {
            String html = "<html><body><h3>Payment</h3><p>User " + (u == null ? "unknown" : u.id) + ": payment " + status + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, obj("status", status, "userid", u == null ? "" : u.id, "plan", u == null ? "" : u.plan));
        }
    }

    /** Colour of placeholder image `name` (the seed's background images, or "avatar"), or null. */
    Integer colour(String name) {
        for (JsonElement e : list("images"))
            if (e.getAsJsonObject().get("image_name").getAsString().equals(name))
                return Integer.parseInt(e.getAsJsonObject().get("color").getAsString().substring(1), 16);
        return name.equals("avatar") ? Integer.parseInt(seed.get("avatar_color").getAsString().substring(1), 16) : null;
    }

    /** A 64x64 PNG of one solid colour. */
    static byte[] png(int rgb) throws IOException {
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
