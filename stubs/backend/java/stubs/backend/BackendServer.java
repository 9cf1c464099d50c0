// Stand-in for the app's backend server (see the class comment): not part of the app.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend server: a small HTTP server on loopback that answers the app's
 * calls from the data in stubs/backend/data.json (users, companies, versions, ...). Codes, tickets
 * and reset passwords it hands out are kept in memory for the life of the server.
 */
public class BackendServer {

    /** The key of the app's password encoding (AES-128, ECB, PKCS5 padding, Base64). */
    private static final String AES_KEY = "elririxappkey128";

    private static final String APP = "/basicplatform.scm.platform.ui/app/";

    private static final String WORKFLOW = "/information.platform.workflow.service/workflowApp/";

    private final HttpServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> tickets = new HashMap<>();

    private interface Handler {
        JsonObject answer(JsonObject body);
    }

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        route(APP + "appLogin_V2", this::login);
        route(APP + "appGetCode", this::getCode);
        route(APP + "appSSO", this::sso);
        route(APP + "appCheckVersion", this::checkVersion);
        route(APP + "appResetPassword", this::resetPassword);
        route(WORKFLOW + "findTotalProcessCount", this::totalProcessCount);
        route("/api/order/appVersion/checkVersion", this::signedCheckVersion);
        route(APP + "appLogout", this::logout);
        route(APP + "appModifyPassword", this::modifyPassword);
        server.createContext("/download/", this::download);
        server.start();
    }

    /** Starts a server on a free loopback port with the data file given by -Dbackend.data (default stubs/backend/data.json). */
    public static BackendServer start() throws IOException {
        Path file = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        return start(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    public static BackendServer start(String json) throws IOException {
        return new BackendServer(JsonParser.parseString(json).getAsJsonObject());
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        String host = address.getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last verification code sent to a phone, as the user would read it in the SMS. */
    public synchronized String sentCode(String tel) {
        return codes.get(tel);
    }

    private void route(String path, Handler handler) {
        server.createContext(path, exchange -> {
            JsonObject body = new JsonObject();
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (!text.trim().isEmpty()) {
                body = JsonParser.parseString(text).getAsJsonObject();
            }
            JsonObject reply;
            synchronized (this) {
                reply = handler.answer(body);
            }
            send(exchange, 200, "application/json;charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject reply(String code, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("text", text);
        return reply;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject find(String array, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(array)) {
            if (str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject latestVersion() {
        JsonObject latest = null;
        for (JsonElement element : data.getAsJsonArray("versions")) {
            JsonObject version = element.getAsJsonObject();
            if (latest == null || version.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) {
                latest = version;
            }
        }
        return latest;
    }

    private static String decrypt(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The user the phone (or account) and password/code identify, or an error reply (which has a code). */
    private JsonObject authenticate(JsonObject body) {
        String tel = str(body, "tel");
        JsonObject user = find("users", "tel", tel);
        if (user == null) {
            user = find("users", "account", tel);
        }
        if (user == null) {
            return reply("-1", "账号不存在");
        }
        if ("1".equals(str(body, "loginType"))) {
            String code = codes.get(str(user, "tel"));
            if (code == null || !code.equals(str(body, "vercode"))) {
                return reply("-1", "验证码错误");
            }
        } else if (!str(user, "password").equals(decrypt(str(body, "password")))) {
            return reply("-1", "密码错误");
        }
        return user;
    }

    private JsonObject login(JsonObject body) {
        JsonObject latest = latestVersion();
        String versionCode = str(body, "versionCode");
        if (latest != null && !versionCode.isEmpty() && Integer.parseInt(versionCode) < latest.get("versionCode").getAsInt()) {
            return reply("-11", "当前版本过低，请更新后登录");
        }
        JsonObject user = authenticate(body);
        if (user.has("code")) {
            return user;
        }
        JsonArray tenants = new JsonArray();
        for (JsonElement code : user.getAsJsonArray("tenants")) {
            JsonObject tenant = find("tenants", "code", code.getAsString());
            JsonObject item = new JsonObject();
            for (String key : new String[]{"name", "code", "domain", "industryCode"}) {
                item.addProperty(key, str(tenant, key));
            }
            tenants.add(item);
        }
        JsonObject reply = reply("0", "登录成功");
        reply.add("result", tenants);
        return reply;
    }

    private JsonObject getCode(JsonObject body) {
        String tel = str(body, "tel");
        if (!tel.matches("1[3-9]\\d{9}")) {
            return reply("-1", "手机号格式不正确");
        }
        codes.put(tel, String.format("%06d", random.nextInt(1000000)));
        return reply("0", "验证码已发送");
    }

    private JsonObject sso(JsonObject body) {
        JsonObject user = authenticate(body);
        if (user.has("code")) {
            return user;
        }
        String tenantCode = str(body, "tenantCode");
        JsonObject tenant = find("tenants", "code", tenantCode);
        boolean member = false;
        for (JsonElement code : user.getAsJsonArray("tenants")) {
            member |= code.getAsString().equals(tenantCode);
        }
        if (tenant == null || !member) {
            return reply("-1", "公司不存在或无权登录");
        }
        String ticket = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("tel", str(user, "tel"));
        session.addProperty("tenantCode", tenantCode);
        tickets.put(ticket, session);

        JsonObject result = new JsonObject();
        result.addProperty("tel", str(user, "tel"));
        result.addProperty("ticket", ticket);
        result.addProperty("accountName", str(user, "accountName"));
        result.addProperty("account", str(user, "account"));
        result.addProperty("accountPkid", str(user, "accountPkid"));
        result.addProperty("companyName", str(tenant, "name"));
        result.addProperty("appCompanyIcon", str(tenant, "appCompanyIcon"));
        result.add("employee", user.get("employee"));
        JsonObject reply = reply("0", "登录成功");
        reply.add("result", result);
        return reply;
    }

    private JsonObject checkVersion(JsonObject body) {
        JsonObject latest = latestVersion();
        String versionCode = str(body, "versionCode");
        boolean isNew = !versionCode.isEmpty() && Integer.parseInt(versionCode) < latest.get("versionCode").getAsInt();
        JsonObject item = new JsonObject();
        item.addProperty("isNew", isNew ? "1" : "0");
        item.addProperty("isForce", isNew ? str(latest, "isForce") : "0");
        item.addProperty("description", str(latest, "description"));
        item.addProperty("downloadUrl", baseUrl() + "download/" + str(latest, "file"));
        item.addProperty("appVersion", str(latest, "appVersion"));
        JsonArray result = new JsonArray();
        result.add(item);
        JsonObject reply = reply("0", "");
        reply.add("result", result);
        return reply;
    }

    /** Resets the password of a signed-in user to a new random one, sent to the phone by SMS. */
    private JsonObject resetPassword(JsonObject body) {
        JsonObject session = session(str(body, "ticket"));
        if (session == null || !str(session, "tel").equals(str(body, "tel"))) {
            return reply("-1", "登录已失效，请重新登录");
        }
        JsonObject user = find("users", "tel", str(body, "tel"));
        user.addProperty("password", String.format("%08d", random.nextInt(100000000)));
        return reply("0", "新密码已通过短信发送");
    }

    /** The signed-in session (tel, tenantCode) of a ticket, or null. */
    private JsonObject session(String ticket) {
        return tickets.get(ticket);
    }

    /** Open to-dos of the ticket's user in the ticket's company. */
    private JsonObject totalProcessCount(JsonObject body) {
        JsonObject session = session(str(body, "sso_ticket"));
        if (session == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        String userId = str(find("users", "tel", str(session, "tel")), "accountPkid");
        int count = 0;
        for (JsonElement element : data.getAsJsonArray("processes")) {
            JsonObject process = element.getAsJsonObject();
            if (str(process, "assignee").equals(userId) && str(process, "tenant").equals(str(session, "tenantCode"))
                    && "open".equals(str(process, "status"))) {
                count++;
            }
        }
        JsonObject reply = reply("0", "");
        reply.addProperty("result", String.valueOf(count));
        return reply;
    }

    // my module: log out, change password

    /** Ends the ticket's session: the ticket is refused from then on. */
    private JsonObject logout(JsonObject body) {
        JsonObject session = session(str(body, "ticket"));
        if (session == null || !str(session, "tel").equals(str(body, "tel"))) {
            return reply("-1", "登录已失效，请重新登录");
        }
        tickets.remove(str(body, "ticket"));
        return reply("0", "已退出登录");
    }

    /** Sets a signed-in user's password to the new one, given the old one and the new one twice (AES encoded). */
    private JsonObject modifyPassword(JsonObject body) {
        JsonObject session = session(str(body, "ticket"));
        if (session == null || !str(session, "tel").equals(str(body, "tel"))) {
            return reply("-1", "登录已失效，请重新登录");
        }
        JsonObject user = find("users", "tel", str(body, "tel"));
        String newPassword = decrypt(str(body, "newPassword1"));
        if (!str(user, "password").equals(decrypt(str(body, "password")))) {
            return reply("-1", "原密码错误");
        }
        if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(decrypt(str(body, "newPassword2")))) {
            return reply("-1", "新密码和确认密码不一致");
        }
        user.addProperty("password", newPassword);
        return reply("0", "密码修改成功");
    }

    /**
     * The data layer's version check. Its body is signed: MD5 (upper-case hex) of the fields other
     * than sign, sorted by key as "k=v" joined by "&", followed by "&key=" and the app's secret.
     */
    private JsonObject signedCheckVersion(JsonObject body) {
        JsonObject app = find("apps", "appId", str(body, "appId"));
        TreeMap<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!"sign".equals(entry.getKey()) && !entry.getValue().isJsonNull()) {
                fields.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            text.append(text.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        JsonObject reply = new JsonObject();
        if (app == null || !md5(text + "&key=" + str(app, "secret")).equals(str(body, "sign"))) {
            reply.addProperty("code", "401");
            reply.addProperty("msg", "签名错误");
            return reply;
        }
        JsonObject latest = checkVersion(body).getAsJsonArray("result").get(0).getAsJsonObject();
        JsonObject version = new JsonObject();
        version.addProperty("isNew", Integer.parseInt(str(latest, "isNew")));
        version.addProperty("isForce", Integer.parseInt(str(latest, "isForce")));
        for (String key : new String[]{"description", "downloadUrl", "appVersion"}) {
            version.addProperty(key, str(latest, key));
        }
        reply.addProperty("code", "0");
        reply.addProperty("msg", "");
        reply.add("data", version);
        return reply;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        Path file = Paths.get(System.getProperty("backend.files", "stubs/backend/files")).resolve(name).normalize();
        if (!name.contains("/") && Files.isRegularFile(file)) {
            String type = name.endsWith(".pdf") ? "application/pdf"
                    : name.endsWith(".html") ? "text/html;charset=utf-8" : "application/vnd.android.package-archive";
            send(exchange, 200, type, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }
}
