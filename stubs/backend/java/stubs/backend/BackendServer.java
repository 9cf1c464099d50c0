// Stand-in for the app's backend server (see the class comment): not part of the app.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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

    private static final String ENUM = "/basicplatform.scm.baseinfo.ui/enumApp/";

    private static final String REPORT = "/basicplatform.saas.report.service/";

    private final HttpServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> tickets = new HashMap<>();
    /** Approval attachments uploaded so far (user, order, fileName, uploadTime, file) and their contents by file. */
    private final List<JsonObject> uploads = new ArrayList<>();
    private final Map<String, byte[]> uploadedFiles = new ConcurrentHashMap<>();

    private interface Handler {
        JsonObject answer(JsonObject body);
    }

    private BackendServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route(APP + "appLogin_V2", this::login);
        route(APP + "appGetCode", this::getCode);
        route(APP + "appSSO", this::sso);
        route(APP + "appCheckVersion", this::checkVersion);
        route(APP + "appResetPassword", this::resetPassword);
        route(WORKFLOW + "findTotalProcessCount", this::totalProcessCount);
        route("/api/order/appVersion/checkVersion", this::signedCheckVersion);
        route(WORKFLOW + "findProcessCountByCondition", this::processCount);
        route(WORKFLOW + "findProcessListByCondition", this::processList);
        route(WORKFLOW + "readProcess", this::readProcess);
        route(WORKFLOW + "findProcessDetail", this::processDetail);
        route(WORKFLOW + "findProcessSubTable", this::processSubTable);
        route(WORKFLOW + "findApproveUser", this::approveUsers);
        route(WORKFLOW + "approveProcess", this::approveProcess);
        server.createContext(WORKFLOW + "uploadProcessFile", exchange -> {
            JsonObject reply;
            synchronized (this) {
                reply = uploadProcessFile(exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            }
            send(exchange, 200, "application/json;charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
        });
        route(REPORT + "appIbb/appGroupQuery", this::stockGroups);
        route(REPORT + "appIbb/appGroupBySku", this::stockBySku);
        route("/basicplatform.scm.baseinfo.ui/baseApp/findInventoryBaseInfoByCondition", this::stockFilterOptions);
        route("/basicplatform.scm.baseinfo.ui/warehouseApp/findByCode", this::warehouseByCode);
        route(APP + "appMenuList", this::appMenuList);
        route(APP + "appLogout", this::logout);
        route(APP + "appModifyPassword", this::modifyPassword);
        route("/basicplatform.scm.baseinfo.ui/menuApp/findMenuByCondition", this::reportMenus);
        route(ENUM + "findCompanyByCondition", body -> filterList("reportCompanies", null));
        route(ENUM + "findDeptByCondition", body -> filterList("reportDepts", null));
        route(ENUM + "findAreaByCondition", body -> filterList("reportAreas", null));
        route(ENUM + "findItemCategoryByCondition", body -> filterList("reportCategories", null));
        route("/basicplatform.scm.baseinfo.ui/productLineApp/findProductLineByCondition", body -> filterList("reportProductLines", str(body, "categoryCode")));
        route("/information.platform.workflow.service/employee/getEmployeeGroupByFirstLevelDept", this::employeesByDept);
        route("/fin.saas.interest.api/", this::fundOccupy);
        route(REPORT + "appIbb/appMaterialReport", body -> stockReport(body, true));
        route(REPORT + "appIbb/appTotalReport", body -> stockReport(body, false));
        route(REPORT + "appProfit/appProfitSumByDept", this::profitByDept);
        route(REPORT + "appSupplierOverpay/findSupplierOverpayByApp", this::supplierBalances);
        route(REPORT + "appCustomerBalance/appCustomerBalanceQuery", body -> clientBalances(body, false));
        route(REPORT + "appCustomerBalance/appCustomerBalanceSumQuery", body -> clientBalances(body, true));
        route(REPORT + "salesPerformance/querySalesPerformanceForAppByCondition", body -> salesPerformance(body, false));
        route(REPORT + "salesPerformance/sumSalesPerformanceForAppByCondition", body -> salesPerformance(body, true));
        server.createContext("/download/", this::download);
        server.start();
    }

    /** Starts a server on a free loopback port with the data file given by -Dbackend.data (default stubs/backend/data.json). */
    public static BackendServer start() throws IOException {
        Path file = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        return start(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    public static BackendServer start(String json) throws IOException {
        return start(json, 0);
    }

    /** Starts a server with the data on the given loopback port (0: a free one), e.g. one stopped before, back again. */
    public static BackendServer start(String json, int port) throws IOException {
        return new BackendServer(JsonParser.parseString(json).getAsJsonObject(), port);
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

    /** A success reply carrying the result. */
    private static JsonObject result(JsonElement result) {
        JsonObject reply = reply("0", "");
        reply.add("result", result);
        return reply;
    }

    /** The page asked for in body.page (1-based currentPage, pageSize) of the rows, with the count of all rows as total. */
    private static JsonObject page(JsonObject body, List<JsonObject> rows) {
        JsonObject page = body.has("page") ? body.getAsJsonObject("page") : new JsonObject();
        int size = page.has("pageSize") ? page.get("pageSize").getAsInt() : rows.size();
        int from = Math.min(rows.size(), Math.max(0, (page.has("currentPage") ? page.get("currentPage").getAsInt() : 1) - 1) * size);
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(rows.size()));
        result.add("rows", array(rows.subList(from, Math.min(rows.size(), from + size))));
        return result;
    }

    private static JsonArray array(Iterable<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return array;
    }

    /** The record's values of these keys, as strings. */
    private static JsonObject pick(JsonObject record, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.addProperty(key, str(record, key));
        }
        return picked;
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

    // To-do module: the process counts, lists, details and approvals.

    private static final String[][] OPERATIONS = {{"agree", "同意"}, {"addSignAgree", "加签同意"}, {"refuse", "拒绝"},
            {"transfer", "转他人"}, {"sign", "加签"}, {"addRead", "抄送"}};

    /** The array under the key, added empty when the object has none. */
    private static JsonArray array(JsonObject object, String key) {
        if (!object.has(key)) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    /** The ticket's user, or null when the ticket is not signed on. */
    private JsonObject user(String ticket) {
        JsonObject session = session(ticket);
        return session == null ? null : find("users", "tel", str(session, "tel"));
    }

    /** Whether the user belongs to the ticket's company. */
    private boolean member(JsonObject user, String ticket) {
        return user.getAsJsonArray("tenants").contains(new JsonPrimitive(str(session(ticket), "tenantCode")));
    }

    /** The tasks of the ticket's user in the ticket's company, only the open ones if asked. */
    private List<JsonObject> tasks(JsonObject body, boolean open) {
        String userId = str(user(str(body, "sso_ticket")), "accountPkid");
        String tenant = str(session(str(body, "sso_ticket")), "tenantCode");
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("processes")) {
            JsonObject process = element.getAsJsonObject();
            if (str(process, "assignee").equals(userId) && str(process, "tenant").equals(tenant)
                    && (!open || "open".equals(str(process, "status")))) {
                tasks.add(process);
            }
        }
        return tasks;
    }

    /** The user's task of the body's procInstId (and taskId, when given), or null. */
    private JsonObject task(JsonObject body) {
        if (user(str(body, "sso_ticket")) == null) {
            return null;
        }
        for (JsonObject task : tasks(body, false)) {
            if (str(task, "procInstId").equals(str(body, "procInstId"))
                    && (!body.has("taskId") || str(task, "taskId").equals(str(body, "taskId")))) {
                return task;
            }
        }
        return null;
    }

    /** The process groups, each type with the count of the user's open tasks of that type. */
    private JsonObject processCount(JsonObject body) {
        if (user(str(body, "sso_ticket")) == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        List<JsonObject> open = tasks(body, true);
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("processGroups")) {
            JsonObject group = element.getAsJsonObject().deepCopy();
            group.addProperty("iconUrl", baseUrl() + "download/" + str(group, "icon"));
            for (JsonElement type : group.getAsJsonArray("items")) {
                JsonObject item = type.getAsJsonObject();
                int sum = 0;
                for (JsonObject task : open) {
                    if (str(task, "procDefKey").equals(str(item, "processKey")) && str(task, "type").equals(str(item, "type"))) {
                        sum++;
                    }
                }
                item.addProperty("parentId", str(group, "pkId"));
                item.addProperty("sum", String.valueOf(sum));
            }
            rows.add(group);
        }
        JsonObject result = new JsonObject();
        result.add("rows", rows);
        return result(result);
    }

    /** One page of the user's open tasks of a process and type, newest first, whose title holds procInstInfo. */
    private JsonObject processList(JsonObject body) {
        if (user(str(body, "sso_ticket")) == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : tasks(body, true)) {
            if ((str(body, "procDefKey").isEmpty() || str(body, "procDefKey").equals(str(task, "procDefKey")))
                    && (str(body, "type").isEmpty() || str(body, "type").equals(str(task, "type")))
                    && str(task, "procTitle").contains(str(body, "procInstInfo"))) {
                found.add(task);
            }
        }
        found.sort((a, b) -> str(b, "procStartTime").compareTo(str(a, "procStartTime")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : found) {
            rows.add(pick(task, "procInstId", "taskId", "procDefName", "procTitle", "procStartTime", "type",
                    "isAgent", "beAgentUser", "procStartUser", "procStartName"));
        }
        return result(page(body, rows));
    }

    /** A copy sent to the user (type "4") is read: it leaves the to-dos and its reader row says so. */
    private JsonObject readProcess(JsonObject body) {
        JsonObject user = user(str(body, "sso_ticket"));
        if (user == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        for (JsonObject task : tasks(body, true)) {
            if (str(task, "procInstId").equals(str(body, "procInstId")) && "4".equals(str(task, "type"))) {
                task.addProperty("status", "read");
                for (JsonElement read : array(task, "reads")) {
                    if (str(read.getAsJsonObject(), "userName").equals(str(user, "accountName"))) {
                        read.getAsJsonObject().addProperty("statusDesc", "已阅");
                    }
                }
            }
        }
        return reply("0", "");
    }

    /** A task's process: basic info, fields, history, readers, files (with their URLs), sub-tables, and the operations open to the user. */
    private JsonObject processDetail(JsonObject body) {
        JsonObject task = task(body);
        if (task == null) {
            return reply("-1", "流程不存在或已处理");
        }
        JsonObject info = new JsonObject();
        String[][] names = {{"procInstId", "procInstId"}, {"procInstTitle", "procTitle"}, {"procInstStartUser", "procStartName"},
                {"departmentName", "department"}, {"phone", "phone"}, {"email", "email"}, {"startTime", "procStartTime"},
                {"procInstStartUserCode", "procStartUser"}};
        for (String[] name : names) {
            info.addProperty(name[0], str(task, name[1]));
        }
        JsonArray files = new JsonArray();
        for (JsonElement element : array(task, "files")) {
            JsonObject file = element.getAsJsonObject().deepCopy();
            file.addProperty("fileUrl", baseUrl() + "download/" + str(file, "file"));
            files.add(file);
        }
        JsonArray subList = new JsonArray();
        for (JsonElement table : array(task, "subTables")) {
            JsonObject item = new JsonObject();
            item.addProperty("tableName", str(table.getAsJsonObject(), "tableName"));
            subList.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("processBasicInfoVO", info);
        result.add("list", array(task, "fields"));
        result.add("historys", array(task, "historys"));
        result.add("reads", array(task, "reads"));
        result.add("files", files);
        result.add("subList", subList);
        result.add("buttonVO", "open".equals(str(task, "status")) && task.has("buttonVO") ? task.get("buttonVO") : new JsonObject());
        return result(result);
    }

    /** A sub-table of a task's process: its column names and its rows of values. */
    private JsonObject processSubTable(JsonObject body) {
        JsonObject task = task(body);
        for (JsonElement element : task == null ? new JsonArray() : array(task, "subTables")) {
            JsonObject table = element.getAsJsonObject();
            if (str(table, "tableName").equals(str(body, "tableName"))) {
                JsonArray titleList = new JsonArray();
                for (JsonElement title : table.getAsJsonArray("titles")) {
                    JsonObject field = new JsonObject();
                    field.add("fieldName", title);
                    titleList.add(field);
                }
                JsonArray dataList = new JsonArray();
                for (JsonElement row : table.getAsJsonArray("rows")) {
                    JsonArray fieldList = new JsonArray();
                    for (JsonElement value : row.getAsJsonArray()) {
                        JsonObject field = new JsonObject();
                        field.add("fieldValue", value);
                        fieldList.add(field);
                    }
                    JsonObject item = new JsonObject();
                    item.add("fieldList", fieldList);
                    dataList.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("titleList", titleList);
                result.add("dataList", dataList);
                return result(result);
            }
        }
        return reply("-1", "明细表不存在");
    }

    /** The other users of the company whose name holds the query. */
    private JsonObject approveUsers(JsonObject body) {
        JsonObject user = user(str(body, "sso_ticket"));
        if (user == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        JsonArray suggestions = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject other = element.getAsJsonObject();
            if (other != user && member(other, str(body, "sso_ticket")) && str(other, "accountName").contains(str(body, "query"))) {
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("value", str(other, "accountName"));
                suggestion.addProperty("data", str(other, "accountPkid"));
                suggestions.add(suggestion);
            }
        }
        JsonObject result = new JsonObject();
        result.add("suggestions", suggestions);
        return result(result);
    }

    // My module: log out, change password.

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
     * An operation the task's buttonVO offers ("1"), recorded in its history with the files uploaded for it:
     * agree, addSignAgree and refuse end the task, transfer hands it to the chosen user, sign gives that user a
     * task too, addRead adds the user to the readers and sends them a copy (type "4").
     */
    private JsonObject approveProcess(JsonObject body) {
        JsonObject task = task(body);
        if (task == null || !"open".equals(str(task, "status"))) {
            return reply("-1", "任务不存在或已处理");
        }
        String operate = str(body, "operateStatus");
        String label = null;
        for (String[] operation : OPERATIONS) {
            if (operation[0].equals(operate) && task.has("buttonVO") && "1".equals(str(task.getAsJsonObject("buttonVO"), operate))) {
                label = operation[1];
            }
        }
        if (label == null) {
            return reply("-1", "不能执行该操作");
        }
        String ticket = str(body, "sso_ticket");
        JsonObject target = null;
        if (operate.equals("transfer") || operate.equals("sign") || operate.equals("addRead")) {
            target = find("users", "accountPkid", str(body, "transferId"));
            if (target == null || !member(target, ticket)) {
                return reply("-1", "人员不存在");
            }
            label += " " + str(target, "accountName");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject record = new JsonObject();
        record.addProperty("order", String.valueOf(array(task, "historys").size() + 1));
        record.addProperty("userName", str(user(ticket), "accountName"));
        record.addProperty("taskName", str(task, "taskName"));
        record.addProperty("approveNote", str(body, "approveNote"));
        record.addProperty("approveStatus", label);
        record.addProperty("approveTime", now);
        array(task, "historys").add(record);
        for (JsonElement dto : body.has("dtos") && body.get("dtos").isJsonArray() ? body.getAsJsonArray("dtos") : new JsonArray()) {
            for (JsonObject upload : uploads) {
                if (str(upload, "user").equals(str(user(ticket), "accountPkid")) && str(upload, "order").equals(str(dto.getAsJsonObject(), "order"))) {
                    JsonObject file = new JsonObject();
                    file.addProperty("order", String.valueOf(array(task, "files").size() + 1));
                    file.addProperty("fileName", str(upload, "fileName"));
                    file.addProperty("uploadTime", str(upload, "uploadTime"));
                    file.addProperty("file", str(upload, "file"));
                    array(task, "files").add(file);
                }
            }
        }
        if (operate.equals("transfer")) {
            task.addProperty("assignee", str(target, "accountPkid"));
        } else if (target == null) {
            task.addProperty("status", "done");
        } else {
            if (operate.equals("addRead")) {
                JsonObject read = new JsonObject();
                read.addProperty("order", String.valueOf(array(task, "reads").size() + 1));
                read.addProperty("userName", str(target, "accountName"));
                read.addProperty("statusDesc", "未读");
                array(task, "reads").add(read);
            }
            JsonObject copy = task.deepCopy();
            copy.addProperty("taskId", str(task, "taskId") + "-" + str(target, "accountPkid"));
            copy.addProperty("assignee", str(target, "accountPkid"));
            if (operate.equals("addRead")) {
                copy.addProperty("type", "4");
                copy.add("buttonVO", new JsonObject());
            }
            data.getAsJsonArray("processes").add(copy);
        }
        return reply("0", "");
    }

    /** A multipart upload (part "uploadfile", ticket in the query): kept for the approval that sends it back in dtos. */
    private JsonObject uploadProcessFile(String query, String contentType, byte[] bytes) {
        String ticket = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            ticket = pair.startsWith("sso_ticket=") ? pair.substring("sso_ticket=".length()) : ticket;
        }
        JsonObject user = user(ticket);
        if (user == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        int part = text.indexOf("name=\"uploadfile\"; filename=\"");
        if (part < 0) {
            return reply("-1", "没有文件");
        }
        int nameStart = part + "name=\"uploadfile\"; filename=\"".length();
        String fileName = new String(text.substring(nameStart, text.indexOf('"', nameStart)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        int start = text.indexOf("\r\n\r\n", nameStart) + 4;
        byte[] content = text.substring(start, text.indexOf(boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
        int order = 1;
        for (JsonObject upload : uploads) {
            order += str(upload, "user").equals(str(user, "accountPkid")) ? 1 : 0;
        }
        String file = "upload" + (uploads.size() + 1) + "-" + fileName;
        uploadedFiles.put(file, content);
        JsonObject upload = new JsonObject();
        upload.addProperty("user", str(user, "accountPkid"));
        upload.addProperty("order", String.valueOf(order));
        upload.addProperty("fileName", fileName);
        upload.addProperty("uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        upload.addProperty("file", file);
        uploads.add(upload);
        JsonObject result = new JsonObject();
        for (String key : new String[]{"order", "fileName", "uploadTime"}) {
            result.addProperty(key, str(upload, key));
        }
        return result(result);
    }

    // Stores module: stock grouped by warehouse, site and product line or by SKU, filter options, warehouses.

    /** The warehouses of the ticket's company by code, or null when the ticket has no session. */
    private Map<String, JsonObject> warehouses(String ticket) {
        JsonObject session = session(ticket);
        if (session == null) {
            return null;
        }
        Map<String, JsonObject> warehouses = new TreeMap<>();
        for (JsonElement element : data.getAsJsonArray("warehouses")) {
            JsonObject warehouse = element.getAsJsonObject();
            if (str(warehouse, "tenant").equals(str(session, "tenantCode"))) {
                warehouses.put(str(warehouse, "code"), warehouse);
            }
        }
        return warehouses;
    }

    /** The page of rows the body's page asks for, sorted by its sortList (if any), with the total. */
    private static JsonObject sortedPage(JsonObject body, List<JsonObject> rows) {
        JsonArray sortList = body.getAsJsonObject("page").getAsJsonArray("sortList");
        if (sortList != null && sortList.size() > 0) {
            String name = str(sortList.get(0).getAsJsonObject(), "name");
            Comparator<JsonObject> order = name.endsWith("Qty")
                    ? Comparator.comparing(row -> new BigDecimal(str(row, name)))
                    : Comparator.comparing(row -> str(row, name));
            rows.sort("desc".equals(str(sortList.get(0).getAsJsonObject(), "type")) ? order.reversed() : order);
        }
        return result(page(body, rows));
    }

    /** Stock of the company summed by warehouse, site and product line, filtered by the code lists and the keyword. */
    private JsonObject stockGroups(JsonObject body) {
        Map<String, JsonObject> warehouses = warehouses(str(body, "ssoTicket"));
        if (warehouses == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        Map<String, JsonObject> groups = new TreeMap<>();
        for (JsonElement element : data.getAsJsonArray("stock")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject warehouse = warehouses.get(str(row, "whCode"));
            if (warehouse == null || !listed(body, "whCodeList", str(row, "whCode"), true)
                    || !listed(body, "siteCodeList", str(row, "siteCode"), true)
                    || !listed(body, "productLineCodeList", str(row, "productLineCode"), true)) {
                continue;
            }
            String siteName = str(find("stockSites", "code", str(row, "siteCode")), "name");
            String lineName = str(find("productLines", "value", str(row, "productLineCode")), "name");
            if (!(str(warehouse, "name") + "\n" + siteName + "\n" + lineName).contains(str(body, "query"))) {
                continue;
            }
            String key = str(row, "whCode") + "/" + str(row, "siteCode") + "/" + str(row, "productLineCode");
            JsonObject group = groups.get(key);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("whCode", str(row, "whCode"));
                group.addProperty("whName", str(warehouse, "name"));
                group.addProperty("siteCode", str(row, "siteCode"));
                group.addProperty("siteName", siteName);
                group.addProperty("productLineCode", str(row, "productLineCode"));
                group.addProperty("productLineName", lineName);
                groups.put(key, group);
            }
            addUp(group, row, "availableAQty", "availableBQty");
        }
        return sortedPage(body, new ArrayList<>(groups.values()));
    }

    /** Stock of one warehouse, site and product line summed by SKU, filtered by the keyword. */
    private JsonObject stockBySku(JsonObject body) {
        Map<String, JsonObject> warehouses = warehouses(str(body, "ssoTicket"));
        if (warehouses == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        Map<String, JsonObject> skus = new TreeMap<>();
        for (JsonElement element : data.getAsJsonArray("stock")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject warehouse = warehouses.get(str(row, "whCode"));
            if (warehouse == null || !str(row, "whCode").equals(str(body, "whCode"))
                    || !str(row, "siteCode").equals(str(body, "siteCode"))
                    || !str(row, "productLineCode").equals(str(body, "productLineCode"))
                    || !(str(row, "itName") + "\n" + str(row, "itDesc")).contains(str(body, "query"))) {
                continue;
            }
            JsonObject sku = skus.get(str(row, "itMatCode"));
            if (sku == null) {
                sku = new JsonObject();
                sku.addProperty("whCode", str(row, "whCode"));
                sku.addProperty("whName", str(warehouse, "name"));
                for (String key : new String[]{"siteCode", "productLineCode", "itMatCode", "itName", "itDesc", "aumText", "bumText"}) {
                    sku.addProperty(key, str(row, key));
                }
                skus.put(str(row, "itMatCode"), sku);
            }
            addUp(sku, row, "availableAQty", "availableBQty");
        }
        return sortedPage(body, new ArrayList<>(skus.values()));
    }

    /** The company's warehouses, and the sites and product lines its stock is held in. */
    private JsonObject stockFilterOptions(JsonObject body) {
        Map<String, JsonObject> warehouses = warehouses(str(body, "sso_ticket"));
        if (warehouses == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        JsonArray warehouseList = new JsonArray();
        for (JsonObject warehouse : warehouses.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("code", str(warehouse, "code"));
            item.addProperty("name", str(warehouse, "name"));
            warehouseList.add(item);
        }
        JsonArray siteList = new JsonArray();
        for (JsonElement site : data.getAsJsonArray("stockSites")) {
            if (held(warehouses, "siteCode", str(site.getAsJsonObject(), "code"))) {
                siteList.add(site);
            }
        }
        JsonArray produceLineList = new JsonArray();
        for (JsonElement line : data.getAsJsonArray("productLines")) {
            if (held(warehouses, "productLineCode", str(line.getAsJsonObject(), "value"))) {
                JsonObject item = new JsonObject();
                item.addProperty("value", str(line.getAsJsonObject(), "value"));
                item.addProperty("name", str(line.getAsJsonObject(), "name"));
                produceLineList.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("warehouseList", warehouseList);
        result.add("siteList", siteList);
        result.add("produceLineList", produceLineList);
        JsonObject reply = reply("0", "");
        reply.add("result", result);
        return reply;
    }

    /** Whether any stock row in these warehouses has the value under the key. */
    private boolean held(Map<String, JsonObject> warehouses, String key, String value) {
        for (JsonElement element : data.getAsJsonArray("stock")) {
            JsonObject row = element.getAsJsonObject();
            if (warehouses.containsKey(str(row, "whCode")) && str(row, key).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** One warehouse of the ticket's company with its details. */
    private JsonObject warehouseByCode(JsonObject body) {
        Map<String, JsonObject> warehouses = warehouses(str(body, "sso_ticket"));
        if (warehouses == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        JsonObject warehouse = warehouses.get(str(body, "code"));
        if (warehouse == null) {
            return reply("-1", "仓库不存在");
        }
        JsonObject reply = reply("0", "");
        reply.add("result", warehouse);
        return reply;
    }

    // Home module: the workbench menus.

    /** The menu tree (up to three levels) of the ticket's company; relative urls and icons point at this server. */
    private JsonObject appMenuList(JsonObject body) {
        JsonObject session = session(str(body, "ticket"));
        if (session == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        JsonObject menus = find("menus", "tenant", str(session, "tenantCode"));
        JsonObject reply = reply("0", "");
        reply.add("result", menus == null ? new JsonArray() : resolve(menus.getAsJsonArray("menu")));
        return reply;
    }

    private JsonArray resolve(JsonArray menu) {
        JsonArray copy = menu.deepCopy();
        for (JsonElement element : copy) {
            JsonObject item = element.getAsJsonObject();
            for (String key : new String[]{"url", "mnuAppIcon"}) {
                String value = str(item, key);
                if (!value.isEmpty() && !value.startsWith("http")) {
                    item.addProperty(key, baseUrl() + value);
                }
            }
            if (item.has("childMenuList")) {
                item.add("childMenuList", resolve(item.getAsJsonArray("childMenuList")));
            }
        }
        return copy;
    }

    // Reports module: the menu, the filter lists and the reports, computed from the report* records.

    private JsonObject reportMenus(JsonObject body) {
        if (session(str(body, "sso_ticket")) == null) {
            return reply("-1", "登录已失效，请重新登录");
        }
        return result(data.getAsJsonArray("reportMenus"));
    }

    /** A filter list: each record's code also as value (depts and areas are read by value); product lines of one category. */
    private JsonObject filterList(String array, String categoryCode) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(array)) {
            JsonObject record = element.getAsJsonObject();
            if (categoryCode == null || categoryCode.equals(str(record, "categoryCode"))) {
                JsonObject item = pick(record, "code", "name");
                item.addProperty("value", str(record, "code"));
                list.add(item);
            }
        }
        return result(list);
    }

    private JsonObject employeesByDept(JsonObject body) {
        JsonArray groups = new JsonArray();
        for (JsonElement dept : data.getAsJsonArray("reportDepts")) {
            JsonObject group = pick(dept.getAsJsonObject(), "code", "name");
            JsonArray members = new JsonArray();
            for (JsonElement employee : data.getAsJsonArray("reportEmployees")) {
                if (str(employee.getAsJsonObject(), "deptCode").equals(str(group, "code"))) {
                    members.add(pick(employee.getAsJsonObject(), "code", "name"));
                }
            }
            group.add("list", members);
            groups.add(group);
        }
        return result(groups);
    }

    /** The company's fund occupation on the latest report date not after queryDate; a row's total is its fund plus its credit. */
    private JsonObject fundOccupy(JsonObject body) {
        String tenant = str(body, "tenantCode");
        String date = "";
        for (JsonElement element : data.getAsJsonArray("reportFunds")) {
            JsonObject fund = element.getAsJsonObject();
            if (str(fund, "tenant").equals(tenant) && str(fund, "date").compareTo(str(body, "queryDate")) <= 0
                    && str(fund, "date").compareTo(date) > 0) {
                date = str(fund, "date");
            }
        }
        JsonArray rows = new JsonArray();
        JsonObject totals = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("reportFunds")) {
            JsonObject fund = element.getAsJsonObject();
            if (str(fund, "tenant").equals(tenant) && str(fund, "date").equals(date)) {
                JsonObject row = pick(fund, "deptCode", "deptName", "fundOccupation", "paidAcceptance", "creditOccupation");
                row.addProperty("totalOccupation", number(fund, "fundOccupation").add(number(fund, "creditOccupation")).toPlainString());
                rows.add(row);
                addUp(totals, row, "fundOccupation", "paidAcceptance", "creditOccupation", "totalOccupation");
            }
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"fundOccupation", "paidAcceptance", "creditOccupation", "totalOccupation"}) {
            String name = Character.toUpperCase(key.charAt(0)) + key.substring(1);
            result.addProperty("total" + name, totals.has(key) ? totals.get(key).getAsString() : "0");
        }
        if (!date.isEmpty()) {
            result.addProperty("reportDate", date);
        }
        result.add("finFundOccupyList", rows);
        return result(result);
    }

    /** Unassigned stock of the product lines, areas and depts asked for, by first-level item; with details by item for the material report. */
    private JsonObject stockReport(JsonObject body, boolean details) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonObject totals = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("reportStocks")) {
            JsonObject stock = element.getAsJsonObject();
            if (!listed(body, "productLineCodeList", str(stock, "productLine"), false) || !listed(body, "areaCodeList", str(stock, "areaCode"), true)
                    || !listed(body, "deptCodeList", str(stock, "deptCode"), true)) {
                continue;
            }
            JsonObject group = groups.computeIfAbsent(str(stock, "itIcFirstCode"), code -> pick(stock, "itIcFirstCode", "itIcFirstName"));
            addUp(group, stock, "unassignedAQty", "unassignedBQty");
            addUp(totals, stock, "unassignedAQty", "unassignedBQty");
            if (details) {
                if (!group.has("detailList")) {
                    group.add("detailList", new JsonArray());
                }
                JsonObject detail = null;
                for (JsonElement item : group.getAsJsonArray("detailList")) {
                    detail = str(item.getAsJsonObject(), "itIcCode").equals(str(stock, "itIcCode")) ? item.getAsJsonObject() : detail;
                }
                if (detail == null) {
                    detail = pick(stock, "itIcCode", "itIcName", "itIcFirstCode", "itIcFirstName");
                    group.getAsJsonArray("detailList").add(detail);
                }
                addUp(detail, stock, "unassignedAQty", "unassignedBQty");
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(groups.size()));
        result.addProperty("totalUnassignedAQty", totals.has("unassignedAQty") ? str(totals, "unassignedAQty") : "0");
        result.addProperty("totalUnassignedBQty", totals.has("unassignedBQty") ? str(totals, "unassignedBQty") : "0");
        result.add("rows", array(groups.values()));
        return result(result);
    }

    private static final String[] PROFITS = {"total", "totalQty", "conf", "confQty", "noConf", "noConfQty", "unassigned",
            "unassignedQty", "intransit", "intransitQty", "advanceSale", "advanceSaleQty"};

    /** Gross profit of the company, depts and categories asked for, summed by dept (in the depts' order) and over all. */
    private JsonObject profitByDept(JsonObject body) {
        JsonArray depts = data.getAsJsonArray("reportDepts");
        Map<String, JsonObject> rows = new TreeMap<>();
        JsonObject sums = new JsonObject();
        String year = "";
        for (JsonElement element : data.getAsJsonArray("reportProfits")) {
            JsonObject profit = element.getAsJsonObject();
            if ((!str(body, "leCode").isEmpty() && !str(body, "leCode").equals(str(profit, "leCode")))
                    || !listed(body, "deptCodeList", str(profit, "deptCode"), true) || !listed(body, "itIcCodeList", str(profit, "itIcCode"), true)) {
                continue;
            }
            int index = 0;
            while (!str(depts.get(index).getAsJsonObject(), "code").equals(str(profit, "deptCode"))) {
                index++;
            }
            JsonObject dept = depts.get(index).getAsJsonObject();
            JsonObject row = rows.computeIfAbsent(String.format("%04d", index), key -> new JsonObject());
            row.addProperty("deptCode", str(dept, "code"));
            row.addProperty("deptName", str(dept, "name"));
            row.addProperty("deptIndex", index);
            addUp(row, profit, PROFITS);
            addUp(sums, profit, PROFITS);
            year = str(profit, "year").compareTo(year) > 0 ? str(profit, "year") : year;
        }
        JsonObject result = new JsonObject();
        for (String key : PROFITS) {
            String name = key.endsWith("Qty") ? key.substring(0, key.length() - 3) + "SumQty" : key + "Sum";
            result.addProperty(name, sums.has(key) ? str(sums, key) : "0");
        }
        if (!year.isEmpty()) {
            result.addProperty("year", year);
        }
        result.add("rows", array(rows.values()));
        return result(result);
    }

    /** Overpay balances with suppliers of the companies and depts asked for: one page of rows, sums over all of them. */
    private JsonObject supplierBalances(JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject sums = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("reportSupplierBalances")) {
            JsonObject balance = element.getAsJsonObject();
            if (listed(body, "leCodes", str(balance, "leCode"), true) && listed(body, "deptCodes", str(balance, "deptCode"), true)) {
                JsonObject row = balance.deepCopy();
                row.addProperty("leName", str(find("reportCompanies", "code", str(balance, "leCode")), "name"));
                rows.add(row);
                addUp(sums, balance, "endingOverpayAmt", "receiptNoticeUninvoicedAmt", "creditAmt", "creditTempAmt");
            }
        }
        JsonObject sumData = new JsonObject();
        String[][] names = {{"totalOverpayAmt", "endingOverpayAmt"}, {"totalUninvoicedAmt", "receiptNoticeUninvoicedAmt"},
                {"totalCreditAmt", "creditAmt"}, {"totalCreditTempAmt", "creditTempAmt"}};
        for (String[] name : names) {
            sumData.addProperty(name[0], sums.has(name[1]) ? str(sums, name[1]) : "0");
        }
        JsonObject result = page(body, rows);
        result.add("sumData", sumData);
        return result(result);
    }

    /** Receivable balances of clients of the company and depts asked for: one page of rows, or (sum query) the footer of sums. */
    private JsonObject clientBalances(JsonObject body, boolean sum) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject sums = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("reportClientBalances")) {
            JsonObject balance = element.getAsJsonObject();
            if ((str(body, "leCode").isEmpty() || str(body, "leCode").equals(str(balance, "leCode")))
                    && listed(body, "lineIdList", str(balance, "deptCode"), true)) {
                rows.add(balance);
                addUp(sums, balance, "balance", "days", "fixedLimit", "temporaryLimit");
            }
        }
        if (!sum) {
            return result(page(body, rows));
        }
        JsonObject footer = new JsonObject();
        String[][] names = {{"balanceSum", "balance"}, {"daysSum", "days"}, {"limitSum", "fixedLimit"}, {"temporaryLimitSum", "temporaryLimit"}};
        for (String[] name : names) {
            footer.addProperty(name[0], sums.has(name[1]) ? str(sums, name[1]) : "0");
        }
        JsonObject result = new JsonObject();
        result.add("footer", footer);
        return result(result);
    }

    private static final String[] SALES = {"purchaseWeight", "purchaseAmt", "salesWeight", "salesAmt"};

    /** Purchases and sales approved in the date range, of the depts, areas, categories and employees asked for, by employee: a page, or the sums. */
    private JsonObject salesPerformance(JsonObject body, boolean sum) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        JsonObject sums = new JsonObject();
        for (JsonElement employee : data.getAsJsonArray("reportEmployees")) {
            for (JsonElement element : data.getAsJsonArray("reportSales")) {
                JsonObject sale = element.getAsJsonObject();
                String date = str(sale, "date");
                if (!str(sale, "empCode").equals(str(employee.getAsJsonObject(), "code"))
                        || date.compareTo(str(body, "approvedDateStart")) < 0 || date.compareTo(str(body, "approvedDateEnd")) > 0
                        || !listed(body, "deptCodes", str(sale, "deptCode"), true) || !listed(body, "areaCodes", str(sale, "areaCode"), true)
                        || !listed(body, "icCodes", str(sale, "icCode"), true) || !listed(body, "empCodes", str(sale, "empCode"), true)) {
                    continue;
                }
                JsonObject row = rows.computeIfAbsent(str(sale, "empCode"), code -> new JsonObject());
                row.addProperty("empCode", str(sale, "empCode"));
                row.addProperty("empName", str(employee.getAsJsonObject(), "name"));
                addUp(row, sale, SALES);
                addUp(sums, sale, SALES);
            }
        }
        if (!sum) {
            return result(page(body, new ArrayList<>(rows.values())));
        }
        JsonObject result = new JsonObject();
        for (String key : SALES) {
            result.addProperty("sum" + Character.toUpperCase(key.charAt(0)) + key.substring(1), sums.has(key) ? str(sums, key) : "0");
        }
        return result(result);
    }

    private static BigDecimal number(JsonObject record, String key) {
        return str(record, key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(record, key));
    }

    /** Adds the record's amounts to the sums kept in target under the same keys. */
    private static void addUp(JsonObject target, JsonObject record, String... keys) {
        for (String key : keys) {
            target.addProperty(key, number(target, key).add(number(record, key)).toPlainString());
        }
    }

    /** Whether the value is in the body's list; an absent or empty list passes everything when empty means all. */
    private static boolean listed(JsonObject body, String key, String value, boolean emptyMeansAll) {
        JsonArray list = body.has(key) && body.get(key).isJsonArray() ? body.getAsJsonArray(key) : new JsonArray();
        return list.size() == 0 ? emptyMeansAll : list.contains(new JsonPrimitive(value));
    }

    private void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        Path file = Paths.get(System.getProperty("backend.files", "stubs/backend/files")).resolve(name).normalize();
        byte[] uploaded = uploadedFiles.get(name);
        if (uploaded != null || !name.contains("/") && Files.isRegularFile(file)) {
            String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                    : name.endsWith(".html") ? "text/html;charset=utf-8" : "application/vnd.android.package-archive";
            send(exchange, 200, type, uploaded != null ? uploaded : Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }
}
