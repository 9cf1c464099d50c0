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
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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

    private static final String ENUM = "/basicplatform.scm.baseinfo.ui/enumApp/";

    private static final String REPORT = "/basicplatform.saas.report.service/";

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

    private static JsonObject result(JsonElement result) {
        JsonObject reply = reply("0", "");
        reply.add("result", result);
        return reply;
    }

    private static JsonObject pick(JsonObject record, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.addProperty(key, str(record, key));
        }
        return picked;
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

    private static JsonArray array(Iterable<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return array;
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
