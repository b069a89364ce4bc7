/*
 * Stand-in for the app's server (the real one is not available here): a small working HTTP server on
 * 127.0.0.1:18080 (JDK HttpServer + Gson) that answers every call the app makes, with its state in
 * memory, seeded from seed.json beside this file. Every call is a POST of a JSON body to /<path> with the
 * session token in the header "token"; the answer is {"code":200,"msg":…,"data":…}, or another code with
 * a Chinese msg (the first version's calls, v1/…, answer "error": 0 in place of "code": 200). It also
 * takes the OSS uploads (PUT /<bucket>/<key>) and serves files back (GET).
 * SMS codes are not sent: they are printed, and a test reads them with lastSmsCode().
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class AppServer {
    public static final int PORT = 18080;
    /** Calls answered without a session token: conf, sign-in, register (with its uploads and map picker), forgot password. */
    private static final Set<String> OPEN = Set.of("app/conf/index", "app/login", "app/login/sms_code",
            "app/captcha_slide", "app/captcha", "app/sms/send_login", "app/sms/send_register",
            "app/sms/send_forgot_password", "app/register", "app/upload/index", "app/amap/map_regeo",
            "app/amap/map_inputtips", "app/forgot_password/verify",
            "app/forgot_password/edit_password", "app/forgot_password/update_password", "v1/user/signin");
    /** Rows per page of the plate search (PlateActivity ends paging on a page of fewer than 3). */
    private static final int PAGE = 3;
    private static AppServer instance;

    private final SecureRandom random = new SecureRandom();
    private JsonObject db;
    private final Map<String, JsonObject> sessions = new HashMap<>(); // token → staff
    private final Map<String, String> slides = new HashMap<>();       // slide token → mobile
    private final Map<String, String> codes = new HashMap<>();        // purpose + mobile → SMS code
    private final Map<String, String> lastCodes = new HashMap<>();    // mobile → last SMS code
    private final Map<String, String> grants = new HashMap<>();       // verify token → purpose + mobile
    private final Map<String, String> scanKeys = new HashMap<>();     // pending QR key → "login" | "print"
    private final Map<String, String> confirmed = new HashMap<>();    // used QR key → mobile of the staff
    private final Map<String, byte[]> files = new HashMap<>();        // path → bytes
    private int nextId;

    /** Starts the server once in this JVM on 127.0.0.1:18080 and returns it. */
    public static synchronized AppServer start() {
        if (instance == null) {
            try {
                AppServer a = new AppServer();
                a.reset();
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                http.createContext("/", a::handle);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "app-server");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
                instance = a;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
        System.out.println("App server stand-in on http://127.0.0.1:" + PORT + "/ (Ctrl+C stops it)");
    }

    /** Reloads the seed and forgets sessions, codes, keys and uploads. */
    public synchronized void reset() {
        try (InputStream in = AppServer.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear(); slides.clear(); codes.clear(); lastCodes.clear();
        grants.clear(); scanKeys.clear(); confirmed.clear(); files.clear();
        db.getAsJsonObject("files").entrySet()
                .forEach(e -> files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
        nextId = 1000;
    }

    /** The last SMS code sent to this mobile, whatever its purpose (null if none). */
    public synchronized String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The web console's side of QR login: a new key to show as a QR code. */
    public synchronized String issueLoginKey() {
        return issue("login");
    }

    /** A print job's key, as the console shows it for api/scan/print. */
    public synchronized String issuePrintKey() {
        return issue("print");
    }

    /** The mobile of the staff who confirmed this key in the app, or null while it is pending. */
    public synchronized String confirmedBy(String key) {
        return confirmed.get(key);
    }

    /** Changes the Android version record that app/version answers. */
    public synchronized void setVersion(int code, boolean force) {
        JsonObject v = db.getAsJsonObject("version");
        v.addProperty("app_android_version_code", code);
        v.addProperty("app_android_version_force", force ? 1 : 0);
    }

    private String issue(String kind) {
        String key = UUID.randomUUID().toString();
        scanKeys.put(key, kind);
        return key;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String method = ex.getRequestMethod();
        if (method.equals("POST") && (path.equals("/app") || path.matches("/(app|api|v1)/.*"))) {
            // The first version's calls (v1/…) answer "error": 0 where the app's answer "code": 200.
            String status = path.startsWith("/v1/") ? "error" : "code";
            JsonObject out = new JsonObject();
            try {
                JsonElement data;
                synchronized (this) {
                    data = call(path.substring(1), parse(body), ex.getRequestHeaders().getFirst("token"));
                }
                out.addProperty(status, status.equals("code") ? 200 : 0);
                out.addProperty("msg", "操作成功");
                out.add("data", data);
            } catch (Fail f) {
                out.addProperty(status, f.code);
                out.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.addProperty(status, 500);
                out.addProperty("msg", "服务器错误");
            }
            reply(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        // OSS: the SDK puts objects path style (/<bucket>/<key>) on an IP endpoint; a virtual-host
        // request (Host "<bucket>.<endpoint>") is stored under the same path.
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host != null && !host.startsWith("127.") && !host.startsWith("localhost") && host.indexOf('.') > 0) {
            path = "/" + host.substring(0, host.indexOf('.')) + path;
        }
        if (method.equals("PUT")) {
            synchronized (this) {
                // The request's headers are not read, so no signature or Content-MD5 is checked
                // and anything put is stored; OSS refuses a PUT whose signature or Content-MD5
                // does not match.
                files.put(path, body);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
            reply(ex, 200, null, new byte[0]);
            return;
        }
        byte[] file;
        synchronized (this) {
            // Only GET reads an object back; any other method, HEAD and DELETE included, ends in
            // the 404 below, while OSS answers HEAD with the object's headers and removes the
            // object on DELETE.
            file = method.equals("GET") ? files.get(path) : null;
        }
        if (file == null) {
            // A missing object gives a bare 404 with no body here; OSS answers with an XML error
            // body whose code is NoSuchKey.
            reply(ex, 404, null, new byte[0]);
            return;
        }
        // The type is guessed from the path's file name; OSS instead returns the Content-Type
        // stored with the object when it was put.
        String type = URLConnection.guessContentTypeFromName(path);
        reply(ex, 200, type != null ? type : "application/octet-stream", file);
    }

    private JsonElement call(String path, JsonObject in, String token) {
        JsonObject me = token == null ? null : sessions.get(token);
        if (me == null && !OPEN.contains(path)) throw new Fail(401, "登录已失效，请重新登录");
        switch (path) {
            case "app/conf/index":
                return db.get("conf");
            case "app/login": {
                JsonObject u = staff(s(in, "mobile"));
                if (u == null || !s(u, "password").equals(s(in, "password"))) {
                    throw new Fail(400, "手机号或密码错误");
                }
                return login(u);
            }
            case "app/login/sms_code":
                return login(account(useCode("login", in)));
            case "app/captcha_slide": {
                String t = UUID.randomUUID().toString();
                slides.put(t, s(in, "mobile"));
                return obj("encrypted", t);
            }
            case "app/sms/send_login":
                return sms("login", in, true);
            case "app/sms/send_register":
                return sms("register", in, false);
            case "app/sms/send_forgot_password":
            case "app/captcha":
                return sms("forgot", in, true);
            case "app/sms/modify_mobile":
                ownMobile(me, s(in, "mobile"));
                return sms("mobile", in, true);
            case "app/sms/modify_mobile_new_mobile":
                return sms("new_mobile", in, false);
            case "app/register":
                return register(in);
            case "app/upload/index": {
                if (s(in, "title").isEmpty()) throw new Fail(422, "文件地址为空");
                JsonObject up = obj("id", nextId++, "title", s(in, "title"), "size", s(in, "size"),
                        "ext", s(in, "ext"), "hash", s(in, "hash"));
                db.getAsJsonArray("uploads").add(up);
                return obj("id", up.get("id"));
            }
            case "app/forgot_password/verify":
                return obj("token", grant("forgot", useCode("forgot", in)));
            case "app/forgot_password/edit_password":
                granted("forgot", in);
                return null;
            case "app/forgot_password/update_password":
                setPassword(account(granted("forgot", in)), in);
                grants.remove(s(in, "token"));
                return null;
            case "app/reset_password/update":
                if (!s(me, "password").equals(s(in, "old_password"))) throw new Fail(400, "原密码错误");
                setPassword(me, in);
                return null;
            case "app/modify_mobile/verify":
                ownMobile(me, s(in, "mobile"));
                return obj("token", grant("mobile", useCode("mobile", in)));
            case "app/modify_mobile/update": {
                if (!s(in, "old_mobile").equals(s(me, "mobile"))
                        || !("mobile" + s(me, "mobile")).equals(grants.get(s(in, "token")))) {
                    throw new Fail(400, "原手机号验证已失效，请重新验证");
                }
                String m = useCode("new_mobile", in);
                if (staff(m) != null) throw new Fail(422, "该手机号已注册");
                grants.remove(s(in, "token"));
                me.addProperty("mobile", m);
                dropSessions(me);
                return null;
            }
            case "app/personal/index":
                return obj("user", user(me), "theme", db.get("personal"));
            case "app/personal/edit": {
                JsonArray shops = new JsonArray(), dept = new JsonArray(), role = new JsonArray();
                for (JsonObject sh : shops(me)) shops.add(s(sh, "name"));
                if (!s(me, "dept").isEmpty()) dept.add(s(me, "dept"));
                if (!s(me, "role").isEmpty()) role.add(s(me, "role"));
                return obj("user", user(me), "ownShop", shops, "ownDept", dept, "ownRole", role);
            }
            case "app/personal/update": {
                int gender = n(in, "gender", 0);
                if (s(in, "realname").trim().isEmpty()) throw new Fail(422, "请输入姓名");
                if (gender < 0 || gender > 2) throw new Fail(422, "性别参数错误");
                me.addProperty("realname", s(in, "realname"));
                me.addProperty("gender", gender);
                if (!s(in, "avatar").isEmpty()) me.addProperty("avatar", s(in, "avatar"));
                return null;
            }
            case "app/admin_user/destroy":
                db.getAsJsonArray("staff").remove(me);
                dropSessions(me);
                return null;
            case "app/logout":
                sessions.remove(token);
                return null;
            case "app":
                return today(me);
            case "app/shop/allow": {
                JsonArray use = new JsonArray();
                for (JsonObject sh : shops(me)) {
                    JsonObject c = sh.deepCopy();
                    c.addProperty("logo_ext", s(sh, "logo"));
                    use.add(c);
                }
                return obj("useShop", use, "defaultShopId", me.get("shop"));
            }
            case "app/shop/accept": {
                int id = n(in, "id", 0);
                if (!me.getAsJsonArray("shops").contains(new JsonPrimitive(id))) {
                    throw new Fail(422, "无权切换到该门店");
                }
                me.addProperty("shop", id);
                return null;
            }
            case "app/version":
                return obj("android", db.get("version"));
            case "app/function/index":
                return menu(me);
            case "app/function/store": {
                JsonObject common = in.has("functions_common") && in.get("functions_common").isJsonObject()
                        ? in.getAsJsonObject("functions_common") : null;
                if (common == null || !common.has("child") || !common.get("child").isJsonArray()) {
                    throw new Fail(422, "常用功能数据错误");
                }
                JsonArray child = new JsonArray();
                for (JsonElement e : common.getAsJsonArray("child")) {
                    JsonObject c = e.getAsJsonObject();
                    child.add(obj("icon", s(c, "icon"), "link", s(c, "link"), "text", s(c, "text")));
                }
                if (child.size() > 8) throw new Fail(422, "常用功能最多8个");
                me.add("functions_common", obj("text", s(common, "text"), "child", child));
                return menu(me);
            }
            case "app/amap/weather_info": {
                JsonObject p = nearest(s(in, "location"));
                return obj("weather", s(p, "district") + " " + s(db.getAsJsonObject("weather"), s(p, "adcode")));
            }
            case "app/amap/map_regeo": {
                JsonObject p = nearest(s(in, "location"));
                double[] at = latLng(s(in, "location"));
                List<JsonObject> near = new ArrayList<>();
                for (JsonElement e : db.getAsJsonArray("places")) {
                    if (s(e.getAsJsonObject(), "adcode").equals(s(p, "adcode"))) near.add(e.getAsJsonObject());
                }
                near.sort(Comparator.comparingDouble(q -> distance(at, q)));
                JsonArray pois = new JsonArray();
                for (JsonObject q : near) {
                    pois.add(obj("name", s(q, "name"), "address", s(q, "address"), "location", location(q)));
                }
                JsonObject component = obj("adcode", s(p, "adcode"), "province", s(p, "province"),
                        "city", s(p, "city"), "district", s(p, "district"));
                return obj("regeocode", obj("addressComponent", component, "pois", pois));
            }
            case "app/amap/map_inputtips": {
                String k = s(in, "keywords").trim();
                JsonArray tips = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("places")) {
                    JsonObject q = e.getAsJsonObject();
                    if (!k.isEmpty() && (s(q, "name").contains(k) || s(q, "address").contains(k))) {
                        tips.add(obj("name", s(q, "name"), "address", s(q, "address"), "location", location(q),
                                "adcode", s(q, "adcode"),
                                "district", s(q, "province") + s(q, "city") + s(q, "district")));
                    }
                }
                return obj("tips", tips);
            }
            case "api/scan/login":
            case "api/scan/print": {
                String kind = path.substring(path.lastIndexOf('/') + 1), key = s(in, "key");
                if (kind.equals("print") && (s(in, "business_type").isEmpty() || s(in, "business_id").isEmpty())) {
                    throw new Fail(422, "缺少打印单据");
                }
                if (!kind.equals(scanKeys.get(key))) throw new Fail(410, "二维码已失效，请刷新后重试");
                scanKeys.remove(key);
                confirmed.put(key, s(me, "mobile"));
                return null;
            }
            case "app/user/exists_scan_integral_plate_num": {
                String plate = s(in, "integral_plate_num").trim().toUpperCase();
                int page = Math.max(1, n(in, "page", 1));
                if (plate.isEmpty()) throw new Fail(422, "请输入车牌号");
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : db.getAsJsonArray("members")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.getAsJsonArray("plates").contains(new JsonPrimitive(plate))) found.add(m);
                }
                JsonArray rows = new JsonArray();
                int from = Math.min(found.size(), (page - 1) * PAGE), to = Math.min(found.size(), page * PAGE);
                for (JsonObject m : found.subList(from, to)) {
                    rows.add(obj("mobile", s(m, "mobile"), "avatar", s(m, "avatar"), "nickname", s(m, "nickname"),
                            "updated_at", s(m, "updated_at"),
                            "userCar", obj("user_id", m.get("id"), "integral_plate_num", plate)));
                }
                return obj("userList", rows);
            }
            case "v1/user/signin": {
                JsonObject u = staff(s(in, "user_name"));
                if (u == null || !s(u, "password").equals(decrypt(s(in, "password")))) {
                    throw new Fail(400, "帐号或密码错误");
                }
                return obj("uid", u.get("id"), "token", login(u).get("token"), "user", v1User(u));
            }
            case "v1/user/avatar": {
                byte[] image = Base64.getDecoder().decode(s(in, "avatar"));
                if (image.length == 0) throw new Fail(422, "请选择头像");
                String file = "/avatar/" + nextId++ + ".jpg";
                files.put(file, image);
                me.addProperty("avatar", "http://127.0.0.1:" + PORT + file);
                return obj("head_image", s(me, "avatar"));
            }
            case "v1/home/data": {
                JsonObject shop = v1Store(me, in), v1 = db.getAsJsonObject("v1");
                JsonObject day = today(obj("shop", shop.get("id"))), sums = day.getAsJsonObject("todayData");
                JsonArray statistics = new JsonArray();
                statistics.add(obj("tab_name", "今日营业", "items", items("营业额", s(sums, "turnover"), "实收", s(sums, "receipt"))));
                statistics.add(obj("tab_name", "今日到店", "items", items("预约", s(sums, "expected"),
                        "施工中", s(day.getAsJsonObject("todayToShop").getAsJsonObject("working"), "finished"))));
                return obj("banners", v1.get("banners"), "statistics", statistics, "home_menus", v1.get("home_menus"),
                        "usercenter_menus", v1.get("usercenter_menus"),
                        "weather", s(shop, "district_name") + " " + s(db.getAsJsonObject("weather"), s(shop, "adcode")));
            }
            case "v1/home/ai_helper_tips": {
                JsonObject toShop = today(obj("shop", v1Store(me, in).get("id"))).getAsJsonObject("todayToShop");
                JsonObject reserve = toShop.getAsJsonObject("todayReserve");
                String front = s(db.getAsJsonObject("conf").getAsJsonObject("frontend"), "url");
                int coming = reserve.get("appointment").getAsInt(), working = toShop.getAsJsonObject("working").get("finished").getAsInt();
                JsonArray list = new JsonArray();
                if (coming > 0) list.add(obj("title", s(reserve, "appointmentTime") + " 有" + coming + "个预约待到店", "url", front + "/arrivalRecord"));
                if (working > 0) list.add(obj("title", working + "台车正在施工", "url", front + "/arrivalRecord?type=50"));
                return obj("ai_helper_tips", obj("list", list, "more_url", front + "/ai"));
            }
            case "v1/home/version":
                return obj("version", db.getAsJsonObject("version").get("app_android_version_code"));
            case "v1/message/list": {
                JsonArray list = new JsonArray();
                int unread = 0;
                for (JsonElement e : db.getAsJsonObject("v1").getAsJsonArray("messages")) {
                    if (!e.getAsJsonObject().get("staff").equals(me.get("id"))) continue;
                    list.add(e);
                    if (!e.getAsJsonObject().get("read").getAsBoolean()) unread++;
                }
                return obj("list", list, "unread_num", unread);
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return obj("token", token, "adminUser", obj("id", u.get("id"), "realname", s(u, "realname"),
                "mobile", s(u, "mobile"), "is_admin", u.get("is_admin")));
    }

    /** The first version's user: the shops the staff manages, the current one as the default store. */
    private JsonObject v1User(JsonObject u) {
        JsonArray stores = new JsonArray();
        String current = "";
        for (JsonObject sh : shops(u)) {
            stores.add(obj("manage_store_id", sh.get("id"), "manage_store_name", s(sh, "name")));
            if (sh.get("id").equals(u.get("shop"))) current = s(sh, "name");
        }
        return obj("user_name", s(u, "realname"), "mobile", s(u, "mobile"), "head_image", s(u, "avatar"),
                "store_name", current, "default_store_id", s(u, "shop"), "manage_stores", stores);
    }

    /** The request's store_id, one of the staff's shops. */
    private JsonObject v1Store(JsonObject me, JsonObject in) {
        for (JsonObject sh : shops(me)) {
            if (sh.get("id").getAsInt() == n(in, "store_id", 0)) return sh;
        }
        throw new Fail(422, "无权查看该门店");
    }

    private static JsonArray items(String... nameValue) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < nameValue.length; i += 2) a.add(obj("name", nameValue[i], "value", nameValue[i + 1]));
        return a;
    }

    /** The first version's password: RSA-encrypted with the public half of the key pair (the app's assets), then Base64. */
    private String decrypt(String text) {
        try {
            byte[] pkcs8 = Base64.getDecoder().decode(s(db.getAsJsonObject("v1"), "private_key"));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8)));
            return new String(rsa.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Sends a code for the purpose; the mobile's slide token must come first and is used once. */
    private JsonElement sms(String purpose, JsonObject in, boolean registered) {
        String m = s(in, "mobile");
        if (!m.equals(slides.remove(s(in, "encrypted")))) throw new Fail(412, "滑动验证失败，请重试");
        if (!m.matches("1\\d{10}")) throw new Fail(422, "手机号格式不正确");
        if ((staff(m) != null) != registered) {
            throw new Fail(422, registered ? "该手机号未注册" : "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + m, code);
        lastCodes.put(m, code);
        System.out.println("[app server] SMS to " + m + " (" + purpose + "): " + code);
        return null;
    }

    /** Checks the request's sms_code for its mobile and purpose, uses it up and returns the mobile. */
    private String useCode(String purpose, JsonObject in) {
        String m = s(in, "mobile"), c = s(in, "sms_code");
        if (c.isEmpty() || !c.equals(codes.get(purpose + m))) throw new Fail(400, "验证码错误或已失效");
        codes.remove(purpose + m);
        return m;
    }

    private String grant(String purpose, String mobile) {
        String t = UUID.randomUUID().toString().replace("-", "");
        grants.put(t, purpose + mobile);
        return t;
    }

    /** Checks the request's verify token for its mobile and returns the mobile. */
    private String granted(String purpose, JsonObject in) {
        if (!(purpose + s(in, "mobile")).equals(grants.get(s(in, "token")))) {
            throw new Fail(400, "验证已失效，请重新获取验证码");
        }
        return s(in, "mobile");
    }

    private JsonElement register(JsonObject in) {
        String m = s(in, "mobile");
        if (m.isEmpty()) throw new Fail(422, "请输入手机号");
        if (s(in, "realname").trim().isEmpty()) throw new Fail(422, "请输入姓名");
        if (s(in, "name").trim().isEmpty()) throw new Fail(422, "请输入门店名称");
        if (staff(m) != null) throw new Fail(422, "该手机号已注册");
        checkPassword(in);
        useCode("register", in);
        JsonObject shop = in.deepCopy();
        for (String k : List.of("password", "password_confirmation", "sms_code", "realname")) shop.remove(k);
        int shopId = nextId++;
        shop.addProperty("id", shopId);
        shop.addProperty("mobile", s(in, "phone"));
        shop.addProperty("logo", s(in, "business_license"));
        db.getAsJsonArray("shops").add(shop);
        JsonArray ids = new JsonArray();
        ids.add(shopId);
        db.getAsJsonArray("staff").add(obj("id", nextId++, "mobile", m, "password", s(in, "password"),
                "realname", s(in, "realname"), "avatar", "", "gender", 0, "is_admin", 1, "shops", ids,
                "shop", shopId, "dept", "", "role", "店长"));
        return null;
    }

    private static String checkPassword(JsonObject in) {
        String p = s(in, "password");
        if (p.length() < 6 || p.length() > 16) throw new Fail(422, "密码长度6~16位");
        if (!p.equals(s(in, "password_confirmation"))) throw new Fail(422, "两次输入的密码不一致");
        return p;
    }

    private void setPassword(JsonObject u, JsonObject in) {
        u.addProperty("password", checkPassword(in));
        dropSessions(u);
    }

    private static void ownMobile(JsonObject me, String mobile) {
        if (!mobile.equals(s(me, "mobile"))) throw new Fail(422, "请使用当前绑定的手机号");
    }

    private void dropSessions(JsonObject u) {
        sessions.values().removeIf(x -> x == u);
    }

    private JsonObject staff(String mobile) {
        for (JsonElement e : db.getAsJsonArray("staff")) {
            if (s(e.getAsJsonObject(), "mobile").equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject account(String mobile) {
        JsonObject u = staff(mobile);
        if (u == null) throw new Fail(400, "该手机号未注册");
        return u;
    }

    private List<JsonObject> shops(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("shops")) {
            if (me.getAsJsonArray("shops").contains(e.getAsJsonObject().get("id"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject user(JsonObject me) {
        int gender = me.get("gender").getAsInt();
        return obj("realname", s(me, "realname"), "mobile", s(me, "mobile"), "avatar", s(me, "avatar"),
                "avatar_ext", s(me, "avatar"), "gender", gender,
                "gender_ext", new String[]{"保密", "男", "女"}[gender],
                "is_admin", me.get("is_admin"));
    }

    private JsonObject menu(JsonObject me) {
        JsonObject tools = db.getAsJsonObject("tools");
        return obj("theme", obj("functions_common", me.has("functions_common") ? me.get("functions_common")
                : tools.get("functions_common"), "functions_static", tools.get("functions_static")));
    }

    /**
     * The day's figures of the staff's current shop. todayData: turnover and receipt are the sums of the
     * work orders' amounts and payments, expected the number of reservations. todayReserve: the two
     * earliest hour slots holding reservations not yet arrived, with their counts. queue: cars waiting in
     * the shop, cars on their way and the longest time until they arrive. working: work orders in
     * progress, the longest time until they finish, and all work orders of the day.
     */
    private JsonObject today(JsonObject me) {
        int shop = me.get("shop").getAsInt(), reserved = 0, waiting = 0, coming = 0, eta = 0, working = 0, left = 0;
        double turnover = 0, receipt = 0;
        List<JsonObject> orders = rows("orders", shop);
        for (JsonObject o : orders) {
            turnover += o.get("amount").getAsDouble();
            receipt += o.get("paid").getAsDouble();
            if (s(o, "status").equals("working")) {
                working++;
                left = Math.max(left, o.get("minutes").getAsInt());
            }
        }
        TreeMap<Integer, Integer> slots = new TreeMap<>();
        for (JsonObject r : rows("reservations", shop)) {
            reserved++;
            if (!r.get("arrived").getAsBoolean()) {
                slots.merge(Integer.parseInt(s(r, "time").substring(0, 2)), 1, Integer::sum);
            }
        }
        for (JsonObject q : rows("queue", shop)) {
            int e = q.get("eta").getAsInt();
            if (e == 0) {
                waiting++;
            } else {
                coming++;
                eta = Math.max(eta, e);
            }
        }
        List<Integer> hours = new ArrayList<>(slots.keySet());
        Integer first = hours.size() > 0 ? hours.get(0) : null, next = hours.size() > 1 ? hours.get(1) : null;
        JsonObject reserve = obj("appointment", first == null ? 0 : slots.get(first), "appointmentTime", slot(first),
                "nextAppointment", next == null ? 0 : slots.get(next), "nextAppointmentTime", slot(next));
        JsonObject toShop = obj("todayReserve", reserve,
                "queue", obj("waiting", waiting, "nextWaiting", coming, "nextWaitingTime", eta),
                "working", obj("finished", working, "finishedTime", left, "workingCount", orders.size()));
        JsonObject home = db.getAsJsonObject("home");
        return obj("theme", home.get("theme"), "adList", home.get("adList"),
                "todayData", obj("turnover", String.format(Locale.ROOT, "%.2f", turnover),
                        "receipt", String.format(Locale.ROOT, "%.2f", receipt), "expected", reserved),
                "todayToShop", toShop);
    }

    private static String slot(Integer hour) {
        return hour == null ? "-" : String.format("%02d:00-%02d:00", hour, hour + 1);
    }

    private List<JsonObject> rows(String table, int shop) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("shop").getAsInt() == shop) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The place nearest to a "lat,lng" location, as the app sends it. */
    private JsonObject nearest(String location) {
        double[] at = latLng(location);
        JsonObject best = null;
        for (JsonElement e : db.getAsJsonArray("places")) {
            if (best == null || distance(at, e.getAsJsonObject()) < distance(at, best)) best = e.getAsJsonObject();
        }
        return best;
    }

    private static double[] latLng(String location) {
        String[] p = location.split(",");
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw new Fail(422, "坐标格式错误");
        }
    }

    private static double distance(double[] at, JsonObject place) {
        double dy = place.get("lat").getAsDouble() - at[0];
        double dx = (place.get("lng").getAsDouble() - at[1]) * Math.cos(Math.toRadians(at[0]));
        return Math.hypot(dx, dy);
    }

    /** A place's position as AMap writes it: "lng,lat". */
    private static String location(JsonObject place) {
        return String.format(Locale.ROOT, "%.6f,%.6f", place.get("lng").getAsDouble(), place.get("lat").getAsDouble());
    }

    private static JsonObject parse(byte[] body) {
        try {
            return body.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求格式错误");
        }
    }

    /** A field as text, "" when missing or null. */
    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String key, int missing) {
        String v = s(o, key).trim();
        try {
            return v.isEmpty() ? missing : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(422, "参数错误：" + key);
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    private static String md5(byte[] b) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(b));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** A refusal: the answer's code and msg. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
