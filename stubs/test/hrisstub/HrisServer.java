// Stand-in for the HRIS server behind the app (reached by the Go library's natives and by the Retrofit services), which
// cannot be had here. One in-memory server computing every answer from its data, seeded from seed.json beside this file.
// The natives reach it through handle() (stubs/test/evvelin/ShadowEvvelin.java); Retrofit reaches it over HTTP on
// 127.0.0.1 (MockWebServer), to which DomainRoute points the company domains of the seed.
package hrisstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class HrisServer {

    /** One request, as the HTTP side or a native hands it in. */
    public static final class Request {
        public String method = "GET";
        public String host;
        public String path;
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        /** Form fields of a multipart body, keyed by part name, in order (a file's bytes in Base64). */
        public final Map<String, List<String>> form = new LinkedHashMap<>();
        public JsonObject json;
        public String token;

        public Request(String method, String host, String path) { this.method = method; this.host = host; this.path = path; }

        public Request q(String key, Object value) {
            if (value != null) query.computeIfAbsent(key, k -> new ArrayList<>()).add(String.valueOf(value));
            return this;
        }

        public Request body(JsonObject body) { this.json = body; return this; }

        String param(String key) {
            List<String> v = query.get(key);
            if (v == null || v.isEmpty()) v = form.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    /** An answer: an HTTP status and a JSON body; errorCode is the Go library's code for the natives. */
    public static final class Response {
        public final int status;
        public final String body;
        public final String errorCode;

        Response(int status, String body, String errorCode) { this.status = status; this.body = body; this.errorCode = errorCode; }

        public boolean ok() { return status >= 200 && status < 300; }
    }

    static final class Fail extends RuntimeException {
        final int status;
        final String code;
        final JsonObject errors;

        Fail(int status, String code, String message, String field) {
            super(message);
            this.status = status;
            this.code = code;
            this.errors = new JsonObject();
            JsonArray a = new JsonArray();
            a.add(message);
            errors.add(field, a);
        }
    }

    private static HrisServer instance;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter ISO_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private final JsonObject db;
    private final Map<String, String> sessions = new HashMap<>();
    private MockWebServer http;
    private int nextId = 1000;
    /** "today" for every date rule; tests may move it. */
    public LocalDate today = LocalDate.now();

    private HrisServer(JsonObject seed) { this.db = seed; }

    /** The one server, loaded from the seed file on first use. */
    public static synchronized HrisServer get() {
        if (instance == null) instance = new HrisServer(loadSeed());
        return instance;
    }

    /** Drops all state and reloads the seed (a fresh server for the next test). */
    public static synchronized void reset() {
        if (instance != null && instance.http != null) {
            try { instance.http.shutdown(); } catch (IOException ignored) { }
        }
        instance = null;
    }

    private static JsonObject loadSeed() {
        String override = System.getProperty("hris.seed");
        File file = new File(override != null ? override : "stubs/test/hrisstub/seed.json");
        try {
            if (file.isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            InputStream in = HrisServer.class.getResourceAsStream("seed.json");
            if (in == null) throw new IllegalStateException("seed.json not found at " + file.getAbsolutePath());
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------------------------------ HTTP side

    /** Starts the HTTP side on 127.0.0.1 (once) and returns its port. */
    public synchronized int port() {
        if (http == null) {
            http = new MockWebServer();
            http.setDispatcher(new Dispatcher() {
                @Override public MockResponse dispatch(RecordedRequest recorded) {
                    if (recorded.getRequestUrl().encodedPath().startsWith("/files/")) return file(recorded.getRequestUrl());
                    Response r = handle(fromHttp(recorded));
                    return new MockResponse().setResponseCode(r.status).setHeader("Content-Type", "application/json").setBody(r.body);
                }
            });
            try {
                http.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return http.getPort();
    }

    /** The company domains this server answers for (the setting that points them at this machine). */
    public synchronized boolean servesDomain(String host) {
        return host != null && account(host) != null;
    }

    private Request fromHttp(RecordedRequest recorded) {
        HttpUrl url = recorded.getRequestUrl();
        String host = recorded.getHeader(DomainRoute.ORIGINAL_HOST);
        if (host == null) host = url.host();
        Request r = new Request(recorded.getMethod(), host, url.encodedPath());
        for (String name : url.queryParameterNames()) {
            for (String v : url.queryParameterValues(name)) r.q(name, v == null ? "" : v);
        }
        String auth = recorded.getHeader("Authorization");
        if (auth != null) r.token = auth.contains("token=") ? auth.substring(auth.indexOf("token=") + 6).trim() : auth.trim();
        String type = recorded.getHeader("Content-Type");
        Buffer body = recorded.getBody().clone();
        try {
            if (type != null && type.startsWith("multipart/")) {
                MediaType mt = MediaType.get(type);
                try (MultipartReader reader = new MultipartReader(body, mt.parameter("boundary"))) {
                    MultipartReader.Part part;
                    while ((part = reader.nextPart()) != null) {
                        String disp = part.headers().get("Content-Disposition");
                        Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(disp == null ? "" : disp);
                        String name = m.find() ? m.group(1) : "";
                        boolean file = disp != null && disp.contains("filename=");
                        String value = file ? java.util.Base64.getEncoder().encodeToString(part.body().readByteArray()) : part.body().readUtf8();
                        r.form.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
                    }
                }
            } else if (body.size() > 0) {
                String text = body.readUtf8();
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) r.json = e.getAsJsonObject();
            }
        } catch (Exception ignored) {
            // an unreadable body is treated as empty; the route then answers 422
        }
        return r;
    }

    // ------------------------------------------------------------------------------------------ dispatch

    interface Handler { JsonElement run(Request r, Matcher m, JsonObject me); }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String regex, boolean open, Handler handler) {
            this.method = method; this.pattern = Pattern.compile(regex); this.open = open; this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void on(String method, String regex, Handler h) { routes.add(new Route(method, regex, false, h)); }

    private void open(String method, String regex, Handler h) { routes.add(new Route(method, regex, true, h)); }

    /** Answers one request from the data, changing the data where the request does. */
    public synchronized Response handle(Request r) {
        if (routes.isEmpty()) registerRoutes();
        try {
            JsonObject acct = account(r.host);
            if (acct == null) throw new Fail(404, "30007", "Unknown company domain", "domain");
            String path = r.path.startsWith("/") ? r.path : "/" + r.path;
            for (Route route : routes) {
                if (!route.method.equals(r.method)) continue;
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                JsonObject me = null;
                if (!route.open) {
                    String uid = r.token == null ? null : sessions.get(r.token);
                    me = uid == null ? null : user(uid);
                    if (me == null || !acct.get("id").getAsString().equals(str(me, "account_id"))) {
                        throw new Fail(401, "401", "Unauthorized", "base");
                    }
                }
                JsonElement out = route.handler.run(r, m, me);
                return new Response(out == null ? 204 : 200, out == null ? "" : GSON.toJson(out), null);
            }
            throw new Fail(404, "404", "No route " + r.method + " " + path, "base");
        } catch (Fail f) {
            JsonObject body = new JsonObject();
            body.add("errors", f.errors);
            body.addProperty("message", f.getMessage());
            return new Response(f.status, GSON.toJson(body), f.code);
        }
    }

    private void registerRoutes() {
        // session
        open("POST", "/login", (r, m, me) -> login(r));
        open("POST", "/login/google", (r, m, me) -> googleLogin(r));
        open("POST", "/login/qr", (r, m, me) -> qrLogin(r));
        open("POST", "/password/reset", (r, m, me) -> resetPassword(r));
        on("GET", "/session", (r, m, me) -> session(r, me));
        on("DELETE", "/session", (r, m, me) -> { sessions.remove(r.token); return ok(); });
        on("POST", "/devices", (r, m, me) -> registerDevice(r, me));
        on("DELETE", "/devices", (r, m, me) -> { me.remove("device_token"); return ok(); });
        // users
        on("GET", "/users/groups", (r, m, me) -> groups(me));
        // the app form-encodes this text before handing it to the Go library, which sends it on as typed into the URL
        on("GET", "/users/notify", (r, m, me) -> wrap("users", users(searchUsers(r.param("search_text") == null ? null : java.net.URLDecoder.decode(r.param("search_text"), StandardCharsets.UTF_8)), 0)));
        on("GET", "/users/search", (r, m, me) -> userSearch(r, me));
        on("GET", "/users", (r, m, me) -> userSearch(r, me));
        on("GET", "/users/(\\w+)", (r, m, me) -> wrap("user", fullUser(userOr404(m.group(1)), me)));
        on("PATCH", "/users/(\\w+)", (r, m, me) -> updateUser(r, userOr404(m.group(1)), me));
        on("POST", "/users/(\\w+)/avatar", (r, m, me) -> uploadAvatar(r, userOr404(m.group(1))));
        on("POST", "/users/(\\w+)/name_pronunciation", (r, m, me) -> uploadPronunciation(r, userOr404(m.group(1))));
        on("GET", "/user_filters", (r, m, me) -> wrap("user_filters", db.get("user_filters")));
        on("GET", "/integrated_applications", (r, m, me) -> wrap("integrated_applications", db.get("integrated_applications")));
        on("GET", "/integrated_applications/meeting_rooms", (r, m, me) -> db.getAsJsonArray("integrated_applications").get(0));
        on("GET", "/employee_forms/(\\w+)", (r, m, me) -> wrap("employee_form", db.get("employee_form")));
        on("GET", "/drop_down/(\\w+)", (r, m, me) -> dropDown(m.group(1)));
        on("GET", "/(branches|roles|teams|departments|skills|user_functions|sub_departments|cost_centers|shifts|job_roles)",
                (r, m, me) -> lookup(m.group(1)));
        // time off
        on("GET", "/users/(\\w+)/leave_balance", (r, m, me) -> leaveBalance(userOr404(m.group(1)), dateOr(r.param("date"), null)));
        on("GET", "/users/(\\w+)/leave_trends", (r, m, me) -> leaveTrends(userOr404(m.group(1))));
        on("GET", "/users/(\\w+)/future_balance_calculator", (r, m, me) -> futureBalance(userOr404(m.group(1)), r));
        on("GET", "/timeoff/leave_requests/compute_days", (r, m, me) -> computeDays(r, me));
        on("GET", "/timeoff/leave_requests", (r, m, me) -> leaveRequests(r, me));
        on("GET", "/timeoff/leave_requests/(\\w+)", (r, m, me) -> wrap("leave_request", leaveRequestJson(leaveRequestOr404(m.group(1)))));
        on("DELETE", "/timeoff/leave_requests/(\\w+)", (r, m, me) -> cancelLeave(leaveRequestOr404(m.group(1)), me));
        on("PUT", "/timeoff/leave_requests/(\\w+)/approve", (r, m, me) -> decideLeave(leaveRequestOr404(m.group(1)), me, r, 2));
        on("PUT", "/timeoff/leave_requests/(\\w+)/reject", (r, m, me) -> decideLeave(leaveRequestOr404(m.group(1)), me, r, 3));
        on("PUT", "/timeoff/leave_requests/(\\w+)/forward", (r, m, me) -> forwardLeave(leaveRequestOr404(m.group(1)), me, r));
        on("POST", "/timeoff/users/(\\w+)/leave_requests", (r, m, me) -> applyLeave(r, userOr404(m.group(1)), me));
        on("GET", "/timeoff/timeoff_events", (r, m, me) -> timeoffEvents(r, me));
        on("GET", "/timeoff/settings/leave_types", (r, m, me) -> leaveTypes(r, me));
        on("GET", "/timeoff/settings/leave_policies/(\\w+)", (r, m, me) -> wrap("leave_policy", policyJson(policyOr404(m.group(1)))));
        on("GET", "/timeoff/holidays", (r, m, me) -> holidays(me));
        // tasks
        on("GET", "/task_filters", (r, m, me) -> taskFilters(me));
        on("GET", "/tasks", (r, m, me) -> taskList(r, me));
        on("GET", "/tasks/(\\w+)", (r, m, me) -> wrap("task", taskJson(taskOr404(m.group(1)))));
        on("PATCH", "/tasks/(\\w+)", (r, m, me) -> updateTask(r, taskOr404(m.group(1))));
        on("DELETE", "/tasks/(\\w+)", (r, m, me) -> deleteTask(taskOr404(m.group(1))));
        // notifications
        on("GET", "/notifications", (r, m, me) -> notifications(me));
        on("PUT", "/notifications/seen", (r, m, me) -> markNotifications(me, null, "seen"));
        on("PUT", "/notifications/read", (r, m, me) -> markNotifications(me, null, "read"));
        on("PUT", "/notifications/(\\w+)/seen", (r, m, me) -> markNotifications(me, m.group(1), "seen"));
        on("GET", "/notification_settings", (r, m, me) -> settingsFor(me));
        on("PUT", "/notification_settings/(\\w+)", (r, m, me) -> updateSetting(me, m.group(1), r.param("status")));
        // home
        on("GET", "/homepage/dashboards/(\\w+)", (r, m, me) -> wrap("homepage_dashboard", dashboard(m.group(1))));
        on("GET", "/homepage/widget_data", (r, m, me) -> widgetData(r, me));
        on("GET", "/priority_notifications", (r, m, me) -> priorityNotifications(r, me));
        // recruiting
        Ats.register(this);
        // integrity
        open("GET", "/attestation/prerequisite", (r, m, me) -> {
            JsonObject o = new JsonObject();
            o.addProperty("nonce", r.param("nonce"));
            o.addProperty("api_key", "local-attestation");
            return o;
        });
        open("POST", "/attestation/validate", (r, m, me) -> {
            JsonObject o = new JsonObject();
            boolean signed = r.param("jws") != null && !r.param("jws").isEmpty();
            o.addProperty("integrity_passed", signed);
            o.addProperty("cts_profile_match", signed);
            o.addProperty("basic_integrity", signed);
            o.addProperty("nonce_check", signed);
            return o;
        });
    }

    // ------------------------------------------------------------------------------------------ helpers

    JsonArray table(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) { e = new JsonArray(); db.add(name, e); }
        return e.getAsJsonArray();
    }

    JsonObject find(String table, String id) {
        if (id == null) return null;
        for (JsonElement e : table(table)) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    JsonObject findOr404(String table, String id) {
        JsonObject o = find(table, id);
        if (o == null) throw new Fail(404, "404", table + " " + id + " not found", "base");
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key, double dflt) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return dflt;
        try { return e.getAsDouble(); } catch (RuntimeException ex) { return dflt; }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("status", "success");
        return o;
    }

    static JsonObject meta(int total, int perPage) {
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.addProperty("total_pages", perPage <= 0 ? 1 : Math.max(1, (total + perPage - 1) / perPage));
        return o;
    }

    static JsonArray page(List<JsonObject> all, int page, int perPage) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(page, 1) - 1) * perPage);
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) out.add(all.get(i));
        return out;
    }

    static int intOr(String s, int dflt) {
        try { return s == null || s.isEmpty() ? dflt : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return dflt; }
    }

    static LocalDate dateOr(String s, LocalDate dflt) {
        if (s == null || s.length() < 10) return dflt;
        try { return LocalDate.parse(s.substring(0, 10)); } catch (RuntimeException e) { return dflt; }
    }

    String nextId() { return String.valueOf(++nextId); }

    String now() { return ZonedDateTime.now(ZoneOffset.UTC).format(ISO_TIME); }

    JsonObject account(String host) {
        if (host == null) return null;
        String h = host.toLowerCase(Locale.ROOT).replaceFirst("^https?://", "").replaceFirst("[:/].*$", "");
        for (JsonElement e : table("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (h.equals(str(a, "full_domain")) || h.equals(str(a, "organisation_domain")) || h.equals(str(a, "iris_url"))) return a;
        }
        return null;
    }

    JsonObject user(String id) { return find("users", id); }

    JsonObject userOr404(String id) { return findOr404("users", id); }

    JsonObject leaveRequestOr404(String id) { return findOr404("leave_requests", id); }

    JsonObject taskOr404(String id) { return findOr404("tasks", id); }

    JsonObject policyOr404(String id) { return findOr404("leave_policies", id); }

    // ------------------------------------------------------------------------------------------ session

    private static final Pattern EMAIL = Pattern.compile("^[a-z0-9._%+\\-]+@[a-z0-9.\\-]+\\.[a-z]{2,4}$");

    private JsonObject issueToken(Request r, JsonObject u) {
        if (!str(account(r.host), "id").equals(str(u, "account_id"))) throw new Fail(422, "422", "Invalid email or password", "base");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(u, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("email", str(u, "email"));
        o.addProperty("domain", str(account(r.host), "full_domain"));
        o.addProperty("success", true);
        return o;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (email != null && email.equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    private JsonElement login(Request r) {
        String email = r.param("email");
        String password = r.param("password");
        if (email == null || !EMAIL.matcher(email.toLowerCase(Locale.ROOT)).matches()) throw new Fail(422, "30005", "Invalid email", "email");
        if (password == null || password.isEmpty()) throw new Fail(422, "30006", "Invalid password", "password");
        JsonObject u = userByEmail(email);
        if (u == null || !password.equals(str(u, "password")) || num(u, "status", 1) != 1) {
            throw new Fail(422, "422", "Invalid email or password", "base");
        }
        return issueToken(r, u);
    }

    private JsonElement googleLogin(Request r) {
        JsonObject tokens = db.getAsJsonObject("google_tokens");
        String email = tokens == null ? null : str(tokens, r.param("id_token") == null ? "" : r.param("id_token"));
        JsonObject u = userByEmail(email);
        if (u == null) throw new Fail(401, "401", "Google account not linked", "base");
        return issueToken(r, u);
    }

    private JsonElement qrLogin(Request r) {
        String uuid = r.param("qr_uuid");
        if (uuid == null || !uuid.matches("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")) {
            throw new Fail(422, "30008", "Invalid code", "qr_uuid");
        }
        JsonObject tokens = db.getAsJsonObject("qr_tokens");
        String uid = tokens == null ? null : str(tokens, uuid);
        if (uid == null) throw new Fail(401, "401", "QR code expired", "base");
        tokens.remove(uuid); // a code logs in once
        return issueToken(r, userOr404(uid));
    }

    private JsonElement resetPassword(Request r) {
        String email = r.param("email");
        if (email == null || !EMAIL.matcher(email.toLowerCase(Locale.ROOT)).matches()) throw new Fail(422, "30005", "Invalid email", "email");
        JsonObject u = userByEmail(email);
        if (u != null) u.addProperty("password_reset_requested_at", now());
        return ok();
    }

    private JsonElement session(Request r, JsonObject me) {
        JsonObject s = new JsonObject();
        s.addProperty("id", r.token);
        JsonObject user = fullUser(me, me);
        user.addProperty("opt_out", me.has("opt_out") && me.get("opt_out").getAsBoolean()); // the user's analytics opt-out
        s.add("user", user);
        s.add("account", accountJson(account(r.host)));
        return wrap("session", s);
    }

    private JsonObject accountJson(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.add("employee_form", db.get("employee_form"));
        return o;
    }

    private JsonElement registerDevice(Request r, JsonObject me) {
        String token = r.param("device_token");
        if (r.param("json_web_token") == null || !r.param("json_web_token").equals(jwtSecret(me))) {
            throw new Fail(401, "401", "Bad notification credentials", "base");
        }
        me.addProperty("device_token", token == null ? "" : token);
        return ok();
    }

    static String jwtSecret(JsonObject u) { return "iris-" + str(u, "id") + "-" + Integer.toHexString(str(u, "email").hashCode()); }

    // ------------------------------------------------------------------------------------------ users

    JsonObject named(String table, String id) {
        JsonObject o = find(table, id);
        return o == null ? null : o.deepCopy();
    }

    JsonObject briefUser(JsonObject u) {
        if (u == null) return null;
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "email", "first_name", "last_name", "designation", "employee_id", "joining_date", "status", "user_category"}) {
            o.add(k, u.get(k));
        }
        o.addProperty("name", str(u, "first_name") + " " + str(u, "last_name"));
        o.addProperty("deleted", false);
        o.add("avatar", u.has("avatar") ? withUrls(u.getAsJsonObject("avatar").deepCopy()) : JsonNull.INSTANCE);
        o.add("job_role", named("job_roles", str(u, "job_role_id")));
        JsonObject pd = new JsonObject();
        pd.addProperty("id", str(u, "id"));
        pd.addProperty("date_of_birth", str(u, "birth_date"));
        o.add("personal_detail", pd);
        JsonArray emails = new JsonArray();
        JsonObject em = new JsonObject();
        em.addProperty("id", str(u, "id"));
        em.addProperty("email", str(u, "email"));
        em.addProperty("primary_email", true);
        emails.add(em);
        o.add("user_emails", emails);
        return o;
    }

    List<JsonObject> reportees(String managerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table("users")) if (managerId.equals(str(e.getAsJsonObject(), "reporting_to_id"))) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject fullUser(JsonObject u, JsonObject viewer) {
        JsonObject o = briefUser(u);
        for (String k : new String[] {"account_admin", "ceo", "department_id", "hr_incharge_id", "birth_date"}) o.add(k, u.get(k));
        o.add("department", named("departments", str(u, "department_id")));
        o.add("branch", named("branches", str(u, "branch_id")));
        o.add("team", named("teams", str(u, "team_id")));
        o.add("reporting_to", briefUser(user(str(u, "reporting_to_id"))));
        o.add("hr_incharge", briefUser(user(str(u, "hr_incharge_id"))));
        JsonArray reps = new JsonArray();
        for (JsonObject r : reportees(str(u, "id"))) reps.add(briefUser(r));
        o.add("reportees", reps);
        o.addProperty("reportees_count", reps.size());
        int hrCount = 0;
        for (JsonElement e : table("users")) if (str(u, "id").equals(str(e.getAsJsonObject(), "hr_incharge_id"))) hrCount++;
        o.addProperty("hr_reportees_count", hrCount);
        o.add("abilities", u.get("roles"));
        JsonObject policy = find("leave_policies", str(u, "leave_policy_id"));
        o.add("leave_policy", policy == null ? JsonNull.INSTANCE : policyJson(policy));
        if (viewer != null && str(viewer, "id").equals(str(u, "id"))) o.addProperty("iris_jwt_secret", jwtSecret(u));
        if (u.has("introduction")) o.add("introduction", u.get("introduction"));
        if (u.has("name_pronunciation")) o.add("name_pronunciation", withUrls(u.getAsJsonObject("name_pronunciation").deepCopy()));
        if (u.has("custom_field_attributes")) o.add("custom_field_attributes", u.get("custom_field_attributes"));
        if (u.has("personal_detail")) for (Map.Entry<String, JsonElement> f : u.getAsJsonObject("personal_detail").entrySet()) o.getAsJsonObject("personal_detail").add(f.getKey(), f.getValue());
        for (String k : new String[] {"compensation_details", "bonuses", "stocks", "bank_accounts", "certificates", "awards", "honors",
                "qualifications", "positions", "background_verification_details", "dependents", "visas", "government_documents", "licenses"}) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        if (u.has("user_documents")) o.add("user_documents", documents(u.getAsJsonArray("user_documents")));
        return o;
    }

    /** The user's documents, each stored file (their own or a shared one) with its download URLs. */
    private JsonArray documents(JsonArray docs) {
        JsonArray out = new JsonArray();
        for (JsonElement e : docs) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            if (d.has("attachment") && d.get("attachment").isJsonObject()) withUrls(d.getAsJsonObject("attachment"));
            if (d.has("shared_attachment") && d.get("shared_attachment").isJsonObject()) withUrls(d.getAsJsonObject("shared_attachment").getAsJsonObject("attachment"));
            out.add(d);
        }
        return out;
    }

    /** A stored file (a document's attachment, an avatar, a name recording) given its download URLs, which hold for ten minutes. */
    private JsonObject withUrls(JsonObject a) {
        if (db.has("files") && db.getAsJsonObject("files").has(str(a, "id"))) {
            String url = "http://127.0.0.1:" + port() + "/files/" + str(a, "id") + "/" + str(a, "content_file_name")
                    + "?expires=" + (System.currentTimeMillis() / 1000 + 600);
            JsonObject urls = new JsonObject();
            for (String size : new String[] {"original", "medium", "thumb"}) urls.addProperty(size, url);
            a.add("expiring_urls", urls);
        }
        return a;
    }

    /** A stored file's bytes, while the URL handed out for it has not expired. */
    private synchronized MockResponse file(HttpUrl url) {
        Matcher m = Pattern.compile("/files/(\\w+)/.*").matcher(url.encodedPath());
        JsonObject files = db.has("files") ? db.getAsJsonObject("files") : new JsonObject();
        if (!m.matches() || !files.has(m.group(1))) return new MockResponse().setResponseCode(404);
        String expires = url.queryParameter("expires");
        if (expires == null || !expires.matches("\\d+") || Long.parseLong(expires) < System.currentTimeMillis() / 1000) {
            return new MockResponse().setResponseCode(403);
        }
        return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(new Buffer().write(java.util.Base64.getDecoder().decode(files.get(m.group(1)).getAsString())));
    }

    JsonArray users(List<JsonObject> list, int unused) {
        JsonArray a = new JsonArray();
        for (JsonObject u : list) a.add(briefUser(u));
        return a;
    }

    List<JsonObject> searchUsers(String text) {
        List<JsonObject> out = new ArrayList<>();
        String t = text == null ? "" : text.toLowerCase(Locale.ROOT).trim();
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            String hay = (str(u, "first_name") + " " + str(u, "last_name") + " " + str(u, "email") + " " + str(u, "employee_id")).toLowerCase(Locale.ROOT);
            if (t.isEmpty() || hay.contains(t)) out.add(u);
        }
        return out;
    }

    private JsonElement groups(JsonObject me) {
        JsonArray out = new JsonArray();
        JsonArray mine = me.getAsJsonArray("group_ids");
        for (JsonElement e : table("groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (mine == null || !mine.contains(g.get("id"))) continue;
            StringBuilder ids = new StringBuilder();
            for (JsonElement ue : table("users")) {
                JsonArray gi = ue.getAsJsonObject().getAsJsonArray("group_ids");
                if (gi != null && gi.contains(g.get("id"))) ids.append(ids.length() == 0 ? "" : ",").append(str(ue.getAsJsonObject(), "id"));
            }
            g.addProperty("user_ids", ids.toString());
            out.add(g);
        }
        return wrap("groups", out);
    }

    /** Employee search and lists: term, filter_id, query_hash, sort, sort_type, page, per_page. */
    private JsonElement userSearch(Request r, JsonObject me) {
        List<String[]> conditions = QueryHash.parse(r);
        String term = r.param("term");
        // the app's search_key condition is the typed search text
        for (java.util.Iterator<String[]> it = conditions.iterator(); it.hasNext(); ) {
            String[] c = it.next();
            if ("search_key".equals(c[0])) { term = c[2]; it.remove(); }
        }
        List<JsonObject> list = searchUsers(term);
        String filterId = r.param("filter_id");
        String sort = r.param("sort");
        String sortType = r.param("sort_type");
        if (filterId != null && !filterId.isEmpty()) {
            JsonObject f = find("user_filters", filterId);
            if (f == null) throw new Fail(404, "404", "filter not found", "filter_id");
            for (JsonElement c : f.getAsJsonArray("query_hash")) {
                JsonObject co = c.getAsJsonObject();
                conditions.add(new String[] {str(co, "condition"), str(co, "operator"), str(co, "value")});
            }
            if (sort == null) sort = str(f, "sort");
            if (sortType == null) sortType = str(f, "sort_type");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : list) {
            if (num(u, "user_category", 1) == 2 && !"true".equals(r.param("include_vendors"))) continue;
            if (QueryHash.matchesAll(conditions, (cond) -> userField(u, cond, me))) out.add(u);
        }
        String sortKey = sort == null || sort.isEmpty() ? "first_name" : sort;
        Comparator<JsonObject> cmp = Comparator.comparing(u -> String.valueOf(str(u, sortKey)).toLowerCase(Locale.ROOT));
        if ("desc".equalsIgnoreCase(sortType)) cmp = cmp.reversed();
        out.sort(cmp);
        int perPage = intOr(r.param("per_page"), 20);
        JsonObject o = new JsonObject();
        o.add("users", users(toList(page(out, intOr(r.param("page"), 1), perPage)), 0));
        o.add("meta", meta(out.size(), perPage));
        return o;
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    List<String> userField(JsonObject u, String cond, JsonObject me) {
        List<String> v = new ArrayList<>();
        switch (cond) {
            case "user_id": case "id": v.add(str(u, "id")); break;
            case "users.reporting_to_id": case "reporting_to_id": v.add(str(u, "reporting_to_id")); break;
            case "users.hr_incharge_id": case "hr_incharge_id": v.add(str(u, "hr_incharge_id")); break;
            case "user_groups.group_id": case "group_id":
                JsonArray g = u.getAsJsonArray("group_ids");
                if (g != null) for (JsonElement e : g) v.add(e.getAsString());
                break;
            case "joining_date": v.add(str(u, "joining_date")); break;
            case "deleted": case "draft": v.add(u.has(cond) ? str(u, cond) : "0"); break;
            default: v.add(str(u, cond));
        }
        return v;
    }

    private JsonElement updateUser(Request r, JsonObject u, JsonObject me) {
        if (!str(me, "id").equals(str(u, "id")) && !bool(me, "account_admin")) throw new Fail(403, "403", "Not allowed", "base");
        JsonObject body = r.json != null && r.json.has("user") ? r.json.getAsJsonObject("user") : r.json;
        if (body == null && !r.form.isEmpty()) {
            // a document upload: its parts user[user_documents_attributes][][name] and [][attachment_attributes][name]
            JsonObject doc = new JsonObject(), file = new JsonObject();
            for (Map.Entry<String, List<String>> e : r.form.entrySet()) {
                Matcher m = Pattern.compile("user\\[user_documents_attributes\\]\\[\\](\\[attachment_attributes\\])?\\[([a-z_]+)\\]").matcher(e.getKey());
                if (m.matches()) (m.group(1) == null ? doc : file).addProperty(m.group(2), e.getValue().get(0));
            }
            doc.add("attachment", file);
            JsonArray docs = new JsonArray();
            docs.add(doc);
            body = new JsonObject();
            body.add("user_documents_attributes", docs);
        }
        if (body == null) throw new Fail(422, "422", "Empty payload", "user");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("password") || k.equals("account_id")) continue;
            if (k.equals("remove_avatar") || (k.equals("avatar") && e.getValue().isJsonNull())) { u.remove("avatar"); continue; }
            if (k.equals("avatar_attributes") || k.equals("name_pronunciation_attributes")) {
                // the avatar or recording, sent back as {"id": its id, "_destroy": true}, removes it
                String kind = k.substring(0, k.length() - "_attributes".length());
                JsonObject a = e.getValue().getAsJsonObject();
                if (bool(a, "_destroy") && u.has(kind) && str(u.getAsJsonObject(kind), "id").equals(str(a, "id"))) u.remove(kind);
                continue;
            }
            if (k.equals("user_documents") || k.equals("user_documents_attributes")) { updateDocuments(u, e.getValue()); continue; }
            if (e.getValue().isJsonPrimitive() || e.getValue().isJsonNull()) u.add(k, e.getValue());
            else if (k.equals("custom_field_attributes") && e.getValue().isJsonObject()) {
                if (!u.has(k) || !u.get(k).isJsonObject()) u.add(k, new JsonObject());
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) u.getAsJsonObject(k).add(f.getKey(), f.getValue());
            } else if (k.equals("personal_detail_attributes") && e.getValue().isJsonObject()) {
                // the personal details (addresses among them) are kept key by key and served in the user's personal_detail
                if (!u.has("personal_detail")) u.add("personal_detail", new JsonObject());
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) u.getAsJsonObject("personal_detail").add(f.getKey(), kept(f.getValue()));
            } else if (k.endsWith("_attributes") && e.getValue().isJsonArray()) u.add(k.substring(0, k.length() - 11), entries(e.getValue().getAsJsonArray()));
        }
        JsonObject o = ok();
        o.add("user", fullUser(u, me));
        return o;
    }

    /** A section's entries as sent with the user (nested attributes): deleted ones go, new ones get an id. */
    private JsonArray entries(JsonArray sent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            if (!e.isJsonObject() || bool(e.getAsJsonObject(), "deleted") || bool(e.getAsJsonObject(), "_destroy")) continue;
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (!n.has("id") || n.get("id").isJsonNull() || str(n, "id").isEmpty()) n.addProperty("id", Long.parseLong(nextId()));
            n.addProperty("deleted", false);
            for (String k : new ArrayList<>(n.keySet())) n.add(k, kept(n.get(k)));
            out.add(n);
        }
        return out;
    }

    /** A sent value as the server keeps it: an empty text is null, a date sent as MMMM-dd-yyyy is kept as yyyy-MM-dd. */
    private static JsonElement kept(JsonElement v) {
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return v;
        if (v.getAsString().isEmpty()) return JsonNull.INSTANCE;
        try {
            return new JsonPrimitive(LocalDate.parse(v.getAsString(), DateTimeFormatter.ofPattern("MMMM-dd-yyyy", Locale.ENGLISH)).toString());
        } catch (java.time.format.DateTimeParseException notADate) {
            return v;
        }
    }

    private void updateDocuments(JsonObject u, JsonElement docs) {
        JsonArray have = u.has("user_documents") ? u.getAsJsonArray("user_documents") : new JsonArray();
        if (docs.isJsonArray()) {
            for (JsonElement d : docs.getAsJsonArray()) {
                JsonObject doc = d.getAsJsonObject();
                if (bool(doc, "_destroy")) {
                    for (int i = have.size() - 1; i >= 0; i--) if (str(doc, "id") != null && str(doc, "id").equals(str(have.get(i).getAsJsonObject(), "id"))) have.remove(i);
                } else {
                    JsonObject n = doc.deepCopy();
                    if (!n.has("id")) n.addProperty("id", nextId());
                    JsonObject a = n.has("attachment") ? n.getAsJsonObject("attachment") : null;
                    if (a != null && a.has("content")) { // an uploaded file: kept under its attachment id, as the seed's files are
                        keepFile(a, a.remove("content"));
                        a.addProperty("content_updated_at", ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
                        n.addProperty("attachment_id", str(a, "id"));
                        n.addProperty("updated_at", str(a, "content_updated_at"));
                    }
                    have.add(n);
                }
            }
        }
        u.add("user_documents", have);
    }

    /** A new avatar: its bytes kept under its id, as documents' files are, and served at expiring URLs. */
    private JsonElement uploadAvatar(Request r, JsonObject u) {
        String content = r.param("content");
        if (content == null || content.isEmpty()) throw new Fail(422, "422", "Empty file", "avatar");
        JsonObject a = new JsonObject();
        a.addProperty("content_file_name", r.param("file_name"));
        return keepUpload(u, "avatar", a, content);
    }

    /** A new name recording: its bytes kept under its id, as an avatar's are, with the fields of a stored file. */
    private JsonElement uploadPronunciation(Request r, JsonObject u) {
        String content = r.param("content"), name = r.param("file_name");
        if (content == null || content.isEmpty()) throw new Fail(422, "422", "Empty file", "name_pronunciation");
        JsonObject f = new JsonObject();
        f.addProperty("content_file_name", name);
        f.addProperty("content_content_type", "audio/" + name.substring(name.lastIndexOf('.') + 1));
        f.addProperty("content_file_size", java.util.Base64.getDecoder().decode(content).length);
        f.addProperty("content_updated_at", ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        f.addProperty("description", "");
        return keepUpload(u, "name_pronunciation", f, content);
    }

    /** An uploaded file given a new id, its bytes kept under it where the /files/ route serves them. */
    private void keepFile(JsonObject f, JsonElement content) {
        f.addProperty("id", nextId());
        if (!db.has("files")) db.add("files", new JsonObject());
        db.getAsJsonObject("files").add(str(f, "id"), content);
    }

    /** An upload kept as the user's `key` (avatar, name recording), answered with its expiring URLs. */
    private JsonElement keepUpload(JsonObject u, String key, JsonObject f, String content) {
        keepFile(f, new JsonPrimitive(content));
        u.add(key, f);
        JsonObject o = ok();
        o.add(key, withUrls(f.deepCopy()));
        return o;
    }

    private JsonElement dropDown(String field) {
        JsonArray out = new JsonArray();
        // the lists every form offers: the ISO countries by name (code as iso2) and currencies by code (English name as displayName)
        java.util.TreeMap<String, String[]> list = new java.util.TreeMap<>();
        if (field.equals("countries")) for (String c : Locale.getISOCountries()) list.put(new Locale("", c).getDisplayCountry(Locale.ENGLISH), new String[] {"iso2", c});
        if (field.equals("currencies")) for (java.util.Currency c : java.util.Currency.getAvailableCurrencies()) list.put(c.getCurrencyCode(), new String[] {"displayName", c.getDisplayName(Locale.ENGLISH)});
        if (!list.isEmpty()) {
            list.forEach((name, other) -> {
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                o.addProperty(other[0], other[1]);
                out.add(o);
            });
            return out;
        }
        String table = field.replaceFirst("_id$", "");
        if (!table.endsWith("s")) table = table + "s";
        if (table.equals("branchs")) table = "branches";
        for (JsonElement e : table(table)) out.add(e);
        return out;
    }

    private JsonElement lookup(String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (name.equals("job_roles")) {
                JsonArray us = new JsonArray();
                for (JsonElement ue : table("users")) if (str(o, "id").equals(str(ue.getAsJsonObject(), "job_role_id"))) us.add(briefUser(ue.getAsJsonObject()));
                o.add("users", us);
            }
            out.add(o);
        }
        return wrap(name, out);
    }

    // ------------------------------------------------------------------------------------------ time off

    JsonObject leaveType(long id) { return find("leave_types", String.valueOf(id)); }

    LocalDate[] policyPeriod(LocalDate on) {
        return new LocalDate[] {LocalDate.of(on.getYear(), 1, 1), LocalDate.of(on.getYear(), 12, 31)};
    }

    JsonObject policyJson(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "name", "policy_start_date", "status", "default", "deleted", "carry_over_start_date", "leave_units_type", "workday_hours", "workday_mins"}) {
            o.add(k, p.get(k));
        }
        LocalDate[] period = policyPeriod(today);
        o.addProperty("policy_period_start", period[0].toString());
        o.addProperty("policy_period_end", period[1].toString());
        o.add("holiday_calendar", find("holiday_calendars", str(p, "holiday_calendar_id")));
        o.add("work_calendar", find("work_calendars", str(p, "work_calendar_id")));
        JsonArray maps = new JsonArray();
        JsonArray types = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("mappings")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject mo = new JsonObject();
            mo.add("id", m.get("id"));
            mo.add("leave_policy_id", p.get("id"));
            mo.add("leave_type_id", m.get("leave_type_id"));
            mo.addProperty("leave_balance_type", 1);
            mo.addProperty("min_eligible_period", 0);
            mo.addProperty("prorated", false);
            mo.add("accrual_type", m.get("accrual_type"));
            mo.add("leaves_per_year", m.get("leaves_per_year"));
            mo.addProperty("carry_over_type", 0);
            mo.addProperty("approval", bool(m, "approval"));
            mo.addProperty("deleted", false);
            mo.addProperty("count_weekends_holidays", bool(m, "count_weekends_holidays"));
            mo.addProperty("unlimited", bool(m, "unlimited"));
            mo.addProperty("overflow_days", num(m, "overflow_days", 0));
            mo.addProperty("allow_attachment", bool(m, "allow_attachment"));
            mo.addProperty("mandate_attachment", bool(m, "mandate_attachment"));
            mo.add("mandate_attachment_after_days", m.has("mandate_attachment_after_days") ? m.get("mandate_attachment_after_days") : JsonNull.INSTANCE);
            for (String b : new String[] {"auto_approval_enabled", "disable_back_date_actions", "enable_request_restriction",
                    "enable_waiting_period_proration", "enable_waiting_period_restriction", "mandate_attachment_for_manager"}) mo.addProperty(b, false);
            mo.add("tenure_rules", new JsonArray());
            maps.add(mo);
            JsonObject t = leaveType(m.get("leave_type_id").getAsLong());
            if (t != null) types.add(t);
        }
        o.add("leave_policy_type_mappings", maps);
        o.add("leave_types", types);
        return o;
    }

    JsonObject policyOf(JsonObject u) { return policyOr404(str(u, "leave_policy_id")); }

    JsonObject mapping(JsonObject policy, long typeId) {
        for (JsonElement e : policy.getAsJsonArray("mappings")) if (e.getAsJsonObject().get("leave_type_id").getAsLong() == typeId) return e.getAsJsonObject();
        return null;
    }

    /** Days (or parts of days) a range costs under the policy: working days only, less holidays, halves where asked. */
    double units(JsonObject policy, JsonObject map, LocalDate start, LocalDate end, Map<String, Integer> halfDays, double partialHours) {
        JsonObject cal = find("work_calendars", str(policy, "work_calendar_id"));
        JsonObject hol = find("holiday_calendars", str(policy, "holiday_calendar_id"));
        boolean countAll = bool(map, "count_weekends_holidays");
        double total = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            double day = 1;
            if (!countAll) {
                int type = cal == null ? 2 : (int) num(cal, d.getDayOfWeek().name().toLowerCase(Locale.ROOT), 2);
                day = type == 0 ? 0 : type == 1 ? 0.5 : 1;
                if (isHoliday(hol, d)) day = 0;
            }
            if (day > 0 && halfDays.containsKey(d.toString())) day = Math.min(day, 0.5);
            total += day;
        }
        double hours = num(policy, "workday_hours", 8) + num(policy, "workday_mins", 0) / 60.0;
        if (partialHours > 0 && hours > 0) total = Math.max(0, total - 1 + partialHours / hours);
        return total;
    }

    static boolean isHoliday(JsonObject hol, LocalDate d) {
        if (hol == null) return false;
        for (JsonElement e : hol.getAsJsonArray("holiday_lists")) {
            JsonObject h = e.getAsJsonObject();
            if (bool(h, "optional_holiday")) continue;
            LocalDate s = dateOr(str(h, "start_date"), null);
            LocalDate en = dateOr(str(h, "end_date"), s);
            if (s != null && !d.isBefore(s) && !d.isAfter(en)) return true;
        }
        return false;
    }

    /** Credits of a type for a user by a date: the yearly amount, or its accrued months for monthly accrual. */
    double credits(JsonObject map, LocalDate on) {
        if (bool(map, "unlimited")) return 0;
        double perYear = num(map, "leaves_per_year", 0);
        if ((int) num(map, "accrual_type", 0) == 1) return Math.floor(perYear * on.getMonthValue() / 12.0 * 2) / 2;
        return perYear;
    }

    double availed(String userId, long typeId, LocalDate from, LocalDate to, String exceptId) {
        double sum = 0;
        for (JsonElement e : table("leave_requests")) {
            JsonObject lr = e.getAsJsonObject();
            int status = (int) num(lr, "status", 0);
            if (!userId.equals(str(lr, "user_id")) || lr.get("leave_type_id").getAsLong() != typeId || (status != 1 && status != 2)) continue;
            if (exceptId != null && exceptId.equals(str(lr, "id"))) continue;
            LocalDate s = dateOr(str(lr, "start_date"), null);
            if (s == null || s.isBefore(from) || (to != null && s.isAfter(to))) continue;
            sum += num(lr, "leave_units", 0);
        }
        return sum;
    }

    JsonObject leaveBalance(JsonObject u, LocalDate date) {
        JsonObject policy = policyOf(u);
        LocalDate on = date == null ? today : date;
        LocalDate[] period = policyPeriod(on);
        JsonArray list = new JsonArray();
        for (JsonElement e : policy.getAsJsonArray("mappings")) {
            JsonObject m = e.getAsJsonObject();
            long typeId = m.get("leave_type_id").getAsLong();
            JsonObject b = new JsonObject();
            b.addProperty("leave_type_id", String.valueOf(typeId));
            b.addProperty("leaves_availed", availed(str(u, "id"), typeId, period[0], date == null ? period[1] : on, null));
            b.addProperty("leave_credits", credits(m, date == null ? period[1] : on));
            b.addProperty("overflow_days", num(m, "overflow_days", 0));
            b.addProperty("unlimited", bool(m, "unlimited"));
            b.addProperty("leave_taken_for_future_accrual", false);
            b.addProperty("leave_taken_for_future_year", false);
            LocalDate joined = dateOr(str(u, "joining_date"), null);
            boolean waiting = joined != null && joined.plusDays((long) num(m, "waiting_period_days", 0)).isAfter(on);
            b.addProperty("user_in_waiting_period", waiting);
            b.addProperty("user_waiting_period_end_date", waiting ? joined.plusDays((long) num(m, "waiting_period_days", 0)).toString() : null);
            list.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("leave_balance", list);
        int optionalTaken = 0;
        for (JsonElement e : table("leave_requests")) {
            JsonObject lr = e.getAsJsonObject();
            int st = (int) num(lr, "status", 0);
            if (str(u, "id").equals(str(lr, "user_id")) && (st == 1 || st == 2) && lr.has("optional_leave_days")) {
                for (JsonElement d : lr.getAsJsonArray("optional_leave_days")) if (d.getAsString().startsWith(String.valueOf(on.getYear()))) optionalTaken++;
            }
        }
        o.addProperty("optional_taken", optionalTaken);
        o.addProperty("optional_days_allowed", num(policy, "optional_days_allowed", 0));
        o.add("leave_units_type", policy.get("leave_units_type"));
        return o;
    }

    /** The user's approved leave units per month they start in, oldest first: [{leave_type_id, leave_units, period, year}]. */
    private JsonElement leaveTrends(JsonObject u) {
        Map<java.time.YearMonth, Double> taken = new java.util.TreeMap<>();
        for (JsonElement e : table("leave_requests")) {
            JsonObject lr = e.getAsJsonObject();
            LocalDate s = dateOr(str(lr, "start_date"), null);
            if (str(u, "id").equals(str(lr, "user_id")) && num(lr, "status", 0) == 2 && s != null) {
                taken.merge(java.time.YearMonth.from(s), num(lr, "leave_units", 0), Double::sum);
            }
        }
        JsonArray trends = new JsonArray();
        taken.forEach((month, units) -> {
            JsonObject t = new JsonObject();
            t.add("leave_type_id", JsonNull.INSTANCE);
            t.addProperty("leave_units", units);
            t.addProperty("period", month.getMonthValue());
            t.addProperty("year", month.getYear());
            trends.add(t);
        });
        return trends;
    }

    private JsonElement futureBalance(JsonObject u, Request r) {
        long typeId = intOr(r.param("leave_type_id"), 0);
        LocalDate end = dateOr(r.param("end_date"), today);
        JsonObject policy = policyOf(u);
        JsonObject m = mapping(policy, typeId);
        if (m == null) throw new Fail(422, "422", "Leave type not in policy", "leave_type_id");
        JsonArray out = new JsonArray();
        if (bool(m, "unlimited")) return out; // an unlimited type has no balance to project
        double balance = credits(m, today) - availed(str(u, "id"), typeId, policyPeriod(today)[0], today, null);
        out.add(futureRow(today, balance, null, 123));
        List<JsonObject> lrs = new ArrayList<>();
        for (JsonElement e : table("leave_requests")) {
            JsonObject lr = e.getAsJsonObject();
            LocalDate s = dateOr(str(lr, "start_date"), null);
            int st = (int) num(lr, "status", 0);
            if (!str(u, "id").equals(str(lr, "user_id")) || lr.get("leave_type_id").getAsLong() != typeId || (st != 1 && st != 2)) continue;
            if (s == null || !s.isAfter(today) || s.isAfter(end)) continue;
            lrs.add(lr);
        }
        lrs.sort(Comparator.comparing(lr -> str(lr, "start_date")));
        LocalDate at = today;
        for (JsonObject lr : lrs) {
            LocalDate s = dateOr(str(lr, "start_date"), null);
            balance = newPeriods(out, m, at, s, balance);
            at = s;
            balance -= num(lr, "leave_units", 0);
            out.add(futureRow(s, balance, -num(lr, "leave_units", 0), num(lr, "status", 0) == 2 ? 110 : 109)); // a deduction reads negative
        }
        out.add(futureRow(end, newPeriods(out, m, at, end, balance), null, 124));
        return out;
    }

    /** Rows of each policy period starting after {@code from} and by {@code to}: the unused balance lapses and the period's credit comes in. */
    private double newPeriods(JsonArray out, JsonObject m, LocalDate from, LocalDate to, double balance) {
        for (LocalDate p = policyPeriod(from)[1].plusDays(1); !p.isAfter(to); p = policyPeriod(p)[1].plusDays(1)) {
            if (balance != 0) out.add(futureRow(p, 0, -balance, 125));
            balance = credits(m, p);
            out.add(futureRow(p, balance, balance, 102));
        }
        return balance;
    }

    private static JsonObject futureRow(LocalDate date, double balance, Double units, int event) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date.toString());
        o.addProperty("leave_balance", String.valueOf(balance));
        o.addProperty("leave_units", units == null ? null : String.valueOf(units));
        o.addProperty("timeoff_event", event);
        return o;
    }

    static Map<String, Integer> halfDays(Request r, String prefix) {
        Map<String, Integer> out = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        List<String> sessions = new ArrayList<>();
        for (Map<String, List<String>> src : List.of(r.query, r.form)) {
            for (Map.Entry<String, List<String>> e : src.entrySet()) {
                if (!e.getKey().startsWith(prefix)) continue;
                if (e.getKey().endsWith("[name]")) names.addAll(e.getValue());
                if (e.getKey().endsWith("[half_session]")) sessions.addAll(e.getValue());
            }
        }
        for (int i = 0; i < names.size(); i++) out.put(names.get(i).substring(0, Math.min(10, names.get(i).length())), i < sessions.size() ? intOr(sessions.get(i), 1) : 1);
        return out;
    }

    static double partialHours(Request r, String prefix) {
        double h = 0;
        for (Map<String, List<String>> src : List.of(r.query, r.form)) {
            for (Map.Entry<String, List<String>> e : src.entrySet()) {
                if (!e.getKey().startsWith(prefix)) continue;
                for (String v : e.getValue()) {
                    if (e.getKey().endsWith("[duration_hours]")) h += intOr(v, 0);
                    if (e.getKey().endsWith("[duration_mins]")) h += intOr(v, 0) / 60.0;
                }
            }
        }
        return h;
    }

    static List<String> listParam(Request r, String key) {
        List<String> out = new ArrayList<>();
        for (Map<String, List<String>> src : List.of(r.query, r.form)) {
            List<String> v = src.get(key);
            if (v != null) for (String s : v) if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    private JsonObject compute(JsonObject u, long typeId, LocalDate start, LocalDate end, Map<String, Integer> half, double partial, int optional, String exceptId) {
        if (start == null || end == null) throw new Fail(422, "80002", "start_date and end_date are required", "start_date");
        if (end.isBefore(start)) throw new Fail(422, "80002", "End date is before start date", "end_date");
        JsonObject policy = policyOf(u);
        JsonObject m = typeId == 0 ? null : mapping(policy, typeId);
        if (typeId != 0 && m == null) throw new Fail(422, "80002", "Leave type not in policy", "leave_type_id");
        double units = units(policy, m, start, end, half, partial);
        Double overflow = null;
        if (m != null && !bool(m, "unlimited")) {
            LocalDate[] period = policyPeriod(start);
            double available = credits(m, period[1]) - availed(str(u, "id"), typeId, period[0], period[1], exceptId);
            if (units > available) overflow = units - Math.max(0, available);
        }
        JsonObject o = new JsonObject();
        int unitsType = (int) num(policy, "leave_units_type", 1);
        double hours = num(policy, "workday_hours", 8);
        o.addProperty("leave_units", String.valueOf(unitsType == 2 ? units * hours : units));
        o.addProperty("overflow_units", overflow == null ? null : String.valueOf(overflow));
        o.addProperty("optional_leave_units", optional);
        o.addProperty("leave_units_type", unitsType);
        o.addProperty("total_applied_days", String.valueOf((double) (end.toEpochDay() - start.toEpochDay() + 1)));
        o.addProperty("available_balance", m == null || bool(m, "unlimited") ? null : String.valueOf(credits(m, policyPeriod(start)[1]) - availed(str(u, "id"), typeId, policyPeriod(start)[0], policyPeriod(start)[1], exceptId)));
        o.addProperty("max_overflow", m == null ? 0 : num(m, "overflow_days", 0));
        return o;
    }

    private JsonElement computeDays(Request r, JsonObject me) {
        JsonObject u = r.param("user_id") == null ? me : userOr404(r.param("user_id"));
        JsonObject o = compute(u, intOr(r.param("leave_type_id"), 0), dateOr(r.param("start_date"), null), dateOr(r.param("end_date"), null),
                halfDays(r, "half_day_leaves"), partialHours(r, "partial_day_leave_selections"), listParam(r, "optional_leave_days[]").size(), null);
        o.remove("available_balance");
        o.remove("max_overflow");
        return o;
    }

    private JsonElement applyLeave(Request r, JsonObject u, JsonObject me) {
        if (!str(me, "id").equals(str(u, "id")) && !str(me, "id").equals(str(u, "reporting_to_id")) && !bool(me, "account_admin")) {
            throw new Fail(403, "403", "Not allowed to apply for this user", "base");
        }
        String p = "leave_request[";
        LocalDate start = dateOr(r.param(p + "start_date]"), null);
        LocalDate end = dateOr(r.param(p + "end_date]"), null);
        long typeId = intOr(r.param(p + "leave_type_id]"), 0);
        if (typeId == 0 || leaveType(typeId) == null) throw new Fail(422, "80002", "leave_type_missing", "leave_type_id"); // the app reads this key (TimeOffApplyErrorParser)
        Map<String, Integer> half = halfDays(r, p + "half_day_leaves]");
        double partial = partialHours(r, p + "partial_day_leave_selections]");
        List<String> optional = listParam(r, p + "optional_leave_days][]");
        JsonObject c = compute(u, typeId, start, end, half, partial, optional.size(), null);
        double units = Double.parseDouble(c.get("leave_units").getAsString());
        if (units <= 0 && optional.isEmpty()) throw new Fail(422, "80002", "No working days in the chosen range", "start_date");
        if (!c.get("overflow_units").isJsonNull()) {
            double over = Double.parseDouble(c.get("overflow_units").getAsString());
            if (over > c.get("max_overflow").getAsDouble()) throw new Fail(422, "80002", "Not enough balance", "leave_units");
        }
        for (JsonElement e : table("leave_requests")) {
            JsonObject lr = e.getAsJsonObject();
            int st = (int) num(lr, "status", 0);
            if (!str(u, "id").equals(str(lr, "user_id")) || (st != 1 && st != 2)) continue;
            LocalDate s = dateOr(str(lr, "start_date"), null), en = dateOr(str(lr, "end_date"), null);
            if (!start.isAfter(en) && !end.isBefore(s)) throw new Fail(422, "80002", "Overlaps an existing request", "start_date");
        }
        JsonObject lt = leaveType(typeId);
        JsonObject map = mapping(policyOf(u), typeId);
        JsonObject lr = new JsonObject();
        lr.addProperty("id", nextId());
        lr.addProperty("user_id", str(u, "id"));
        lr.addProperty("leave_type_id", typeId);
        lr.add("leave_policy_id", policyOf(u).get("id"));
        lr.addProperty("start_date", start.toString());
        lr.addProperty("end_date", end.toString());
        lr.addProperty("leave_units", units);
        boolean auto = bool(lt, "auto_approve") || (map != null && !bool(map, "approval")) || user(str(u, "reporting_to_id")) == null;
        lr.addProperty("status", auto ? 2 : 1);
        lr.addProperty("comments", r.param(p + "comments]"));
        lr.addProperty("created_at", now());
        lr.addProperty("updated_at", now());
        lr.addProperty("applied_by_id", str(me, "id"));
        if (auto) { lr.addProperty("approved_at", now()); lr.addProperty("approved_by_id", str(me, "id")); }
        JsonArray halves = new JsonArray();
        for (Map.Entry<String, Integer> h : half.entrySet()) {
            JsonObject ho = new JsonObject();
            ho.addProperty("name", h.getKey());
            ho.addProperty("half_session", h.getValue());
            halves.add(ho);
        }
        lr.add("half_day_leaves", halves);
        JsonArray opt = new JsonArray();
        for (String d : optional) opt.add(d);
        lr.add("optional_leave_days", opt);
        lr.addProperty("leave_units_type", c.get("leave_units_type").getAsInt());
        if (!c.get("overflow_units").isJsonNull()) lr.addProperty("overflow_units", Double.parseDouble(c.get("overflow_units").getAsString()));
        JsonArray cc = new JsonArray();
        for (String id : listParam(r, p + "cc][]")) cc.add(id);
        lr.add("cc", cc);
        String fileName = r.param(p + "attachment_attributes][content_file_name]");
        if (fileName != null) {
            JsonObject att = new JsonObject();
            att.addProperty("id", nextId());
            att.addProperty("content_file_name", fileName);
            att.addProperty("content_content_type", r.param(p + "attachment_attributes][content_content_type]"));
            att.addProperty("content_file_size", intOr(r.param(p + "attachment_attributes][content_file_size]"), 0));
            att.addProperty("description", r.param(p + "attachment_attributes][description]"));
            lr.add("attachment", att);
        }
        table("leave_requests").add(lr);
        if (!auto) notify(str(u, "reporting_to_id"), "Leave request", str(u, "first_name") + " " + str(u, "last_name") + " applied for " + str(lt, "name"), "leave_request", str(lr, "id"));
        return wrap("leave_request", leaveRequestJson(lr));
    }

    boolean isApprover(JsonObject lr, JsonObject me) {
        JsonObject owner = user(str(lr, "user_id"));
        String myId = str(me, "id");
        if (lr.has("delegated_to_id")) return myId.equals(str(lr, "delegated_to_id"));
        return owner != null && (myId.equals(str(owner, "reporting_to_id")) || myId.equals(str(owner, "hr_incharge_id")) || bool(me, "account_admin"));
    }

    private JsonElement decideLeave(JsonObject lr, JsonObject me, Request r, int status) {
        if (!isApprover(lr, me)) throw new Fail(403, "403", "Not the approver of this request", "base");
        if (num(lr, "status", 0) != 1) throw new Fail(422, "422", "Request is not pending", "status");
        lr.addProperty("status", status);
        lr.addProperty("status_comments", r.json == null ? null : str(r.json, "comment"));
        lr.addProperty(status == 2 ? "approved_at" : "rejected_at", now());
        lr.addProperty(status == 2 ? "approved_by_id" : "rejected_by_id", str(me, "id"));
        lr.addProperty("updated_at", now());
        notify(str(lr, "user_id"), "Leave request", "Your leave request was " + (status == 2 ? "approved" : "rejected"), "leave_request", str(lr, "id"));
        return null;
    }

    private JsonElement forwardLeave(JsonObject lr, JsonObject me, Request r) {
        if (!isApprover(lr, me)) throw new Fail(403, "403", "Not the approver of this request", "base");
        JsonObject attrs = r.json == null ? null : r.json.getAsJsonObject("leave_request_delegation_attributes");
        if (attrs == null) throw new Fail(422, "422", "Missing delegation", "leave_request_delegation_attributes");
        String to = str(attrs, "delegated_to_id");
        if (user(to) == null || to.equals(str(lr, "user_id"))) throw new Fail(422, "422", "Choose another approver", "delegated_to_id");
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId());
        d.addProperty("comments", str(attrs, "comments") == null ? "" : str(attrs, "comments"));
        d.addProperty("created_at", now());
        d.addProperty("updated_at", now());
        d.addProperty("delegated_by_id", str(me, "id"));
        d.addProperty("delegated_to_id", to);
        lr.add("delegation", d);
        lr.addProperty("delegated_to_id", to);
        lr.addProperty("updated_at", now());
        notify(to, "Leave request", "A leave request was forwarded to you", "leave_request", str(lr, "id"));
        return null;
    }

    private JsonElement cancelLeave(JsonObject lr, JsonObject me) {
        boolean own = str(me, "id").equals(str(lr, "user_id"));
        if (!own && !isApprover(lr, me)) throw new Fail(403, "403", "Not allowed", "base");
        int st = (int) num(lr, "status", 0);
        if (st == 3 || st == 4) throw new Fail(422, "422", "Request is already closed", "status");
        lr.addProperty("status", 4);
        lr.addProperty("cancelled_at", now());
        lr.addProperty("cancelled_by_id", str(me, "id"));
        lr.addProperty("updated_at", now());
        return wrap("leave_request", leaveRequestJson(lr));
    }

    JsonObject delegateUser(String id) {
        JsonObject u = user(id);
        if (u == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(u, "first_name") + " " + str(u, "last_name"));
        o.addProperty("first_name", str(u, "first_name"));
        o.addProperty("last_name", str(u, "last_name"));
        return o;
    }

    /** The time-off API writes its times with milliseconds (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'), as the app's time-off screens read them. */
    static JsonElement millis(JsonElement t) {
        return t != null && t.isJsonPrimitive() && t.getAsString().matches(".*T\\d\\d:\\d\\d:\\d\\dZ")
                ? new JsonPrimitive(t.getAsString().replace("Z", ".000Z")) : t;
    }

    JsonObject leaveRequestJson(JsonObject lr) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "start_date", "end_date", "leave_units", "status", "comments", "created_at", "updated_at", "applied_by_id",
                "approved_at", "approved_by_id", "rejected_at", "rejected_by_id", "cancelled_at", "cancelled_by_id", "status_comments",
                "half_day_leaves", "optional_leave_days", "leave_units_type", "overflow_units", "attachment"}) {
            o.add(k, lr.has(k) ? (k.endsWith("_at") ? millis(lr.get(k)) : lr.get(k)) : JsonNull.INSTANCE);
        }
        o.addProperty("leave_policy_id", str(lr, "leave_policy_id"));
        o.add("leave_type", leaveType(lr.get("leave_type_id").getAsLong()));
        JsonObject policy = find("leave_policies", str(lr, "leave_policy_id"));
        o.add("leave_policy", policy == null ? JsonNull.INSTANCE : policyJson(policy));
        o.add("user", briefUser(user(str(lr, "user_id"))));
        o.addProperty("display_time_zone", "UTC");
        o.add("partial_day_leave_selections", new JsonArray());
        if (lr.has("delegation")) {
            JsonObject d = lr.getAsJsonObject("delegation").deepCopy();
            d.add("created_at", millis(d.get("created_at")));
            d.add("delegated_by", delegateUser(str(d, "delegated_by_id")));
            d.add("delegated_to", delegateUser(str(d, "delegated_to_id")));
            o.add("leave_request_delegation", d);
        }
        return o;
    }

    List<String> leaveField(JsonObject lr, String cond, JsonObject me) {
        JsonObject owner = user(str(lr, "user_id"));
        List<String> v = new ArrayList<>();
        switch (cond) {
            case "user_id": v.add(str(lr, "user_id")); break;
            case "leave_type_id": v.add(str(lr, "leave_type_id")); break;
            case "created_at": v.add(str(lr, "created_at")); break;
            case "start_date": v.add(str(lr, "start_date")); break;
            case "end_date": v.add(str(lr, "end_date")); break;
            case "status": v.add(str(lr, "status")); break;
            case "team_request": v.add(isApprover(lr, me) && !str(me, "id").equals(str(lr, "user_id")) ? "1" : "0"); break;
            default: v.addAll(userField(owner, cond, me));
        }
        return v;
    }

    private JsonElement leaveRequests(Request r, JsonObject me) {
        List<String[]> conds = QueryHash.parse(r);
        for (String[] c : conds) if ("user_id".equals(c[0]) && "0".equals(c[2])) c[2] = str(me, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table("leave_requests")) {
            JsonObject lr = e.getAsJsonObject();
            if (QueryHash.matchesAll(conds, cond -> leaveField(lr, cond, me))) out.add(lr);
        }
        String sort = r.param("sort") == null ? "start_date" : r.param("sort");
        String[] parts = sort.split(" ");
        String key = parts[0];
        boolean desc = (parts.length > 1 && parts[1].equalsIgnoreCase("desc")) || "desc".equalsIgnoreCase(r.param("sort_type"));
        Comparator<JsonObject> cmp = Comparator.comparing(lr -> String.valueOf(str(lr, key)));
        out.sort(desc ? cmp.reversed() : cmp);
        boolean all = "true".equals(r.param("non_paginated"));
        int perPage = all ? Math.max(1, out.size()) : intOr(r.param("per_page"), 20);
        JsonArray list = new JsonArray();
        for (JsonObject lr : toList(page(out, all ? 1 : intOr(r.param("page"), 1), perPage))) list.add(leaveRequestJson(lr));
        JsonObject o = new JsonObject();
        o.add("leave_requests", list);
        o.add("meta", meta(out.size(), perPage));
        return o;
    }

    private JsonElement timeoffEvents(Request r, JsonObject me) {
        List<String[]> conds = QueryHash.parse(r);
        String uid = r.param("user_id") != null ? r.param("user_id") : str(me, "id");
        JsonObject u = userOr404(uid);
        JsonObject policy = policyOf(u);
        LocalDate[] period = policyPeriod(today);
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement mappingElement : policy.getAsJsonArray("mappings")) {
            JsonObject m = mappingElement.getAsJsonObject();
            long typeId = m.get("leave_type_id").getAsLong();
            double bal = credits(m, period[1]);
            // an unlimited type credits no number and keeps no balance: both go out as null
            Double shown = bool(m, "unlimited") ? null : bal;
            events.add(event(u, policy, typeId, "LeavePolicy", str(policy, "id"), period[0], period[0], 107, shown, shown, period[0].atStartOfDay()));
            List<JsonObject> lrs = new ArrayList<>();
            for (JsonElement e : table("leave_requests")) {
                JsonObject lr = e.getAsJsonObject();
                if (uid.equals(str(lr, "user_id")) && lr.get("leave_type_id").getAsLong() == typeId && num(lr, "status", 0) == 2
                        && !dateOr(str(lr, "start_date"), today).isBefore(period[0])) lrs.add(lr);
            }
            lrs.sort(Comparator.comparing(lr -> str(lr, "start_date")));
            for (JsonObject lr : lrs) {
                bal -= num(lr, "leave_units", 0);
                events.add(event(u, policy, typeId, "LeaveRequest", str(lr, "id"), dateOr(str(lr, "start_date"), today), dateOr(str(lr, "end_date"), today),
                        110, -num(lr, "leave_units", 0), shown == null ? null : bal, dateOr(str(lr, "created_at"), today).atStartOfDay()));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ev : events) {
            if (QueryHash.matchesAll(conds, cond -> {
                List<String> v = new ArrayList<>();
                if (cond.equals("created_at")) v.add(str(ev, "created_on")); else v.add(str(ev, cond));
                return v;
            })) out.add(ev);
        }
        out.sort(Comparator.comparing((JsonObject ev) -> str(ev, "created_on")).reversed());
        int perPage = intOr(r.param("per_page"), 20);
        JsonObject o = new JsonObject();
        o.add("timeoff_events", page(out, intOr(r.param("page"), 1), perPage));
        o.add("meta", meta(out.size(), perPage));
        return o;
    }

    private JsonObject event(JsonObject u, JsonObject policy, long typeId, String eventable, String eventableId, LocalDate start, LocalDate end,
                             int type, Double units, Double balance, java.time.LocalDateTime created) {
        JsonObject ev = new JsonObject();
        ev.addProperty("id", nextId());
        ev.addProperty("user_id", str(u, "id"));
        ev.add("leave_policy_id", policy.get("id"));
        ev.addProperty("leave_type_id", typeId);
        ev.addProperty("eventable_id", eventableId);
        ev.addProperty("eventable_type", eventable);
        ev.addProperty("start_date", start.toString());
        ev.addProperty("end_date", end.toString());
        ev.addProperty("user_event_type", type);
        ev.addProperty("leave_units", units == null ? null : String.valueOf(units));
        ev.addProperty("available_balance", balance == null ? null : String.valueOf(balance));
        ev.add("comment", JsonNull.INSTANCE);
        ev.add("created_by_id", JsonNull.INSTANCE);
        ev.addProperty("created_at", created.format(DateTimeFormatter.ofPattern("MMM dd, yyyy h:mm a", Locale.US)));
        ev.addProperty("created_on", created.toLocalDate().toString());
        ev.add("leave_units_type", policy.get("leave_units_type"));
        ev.add("leave_policy", policyJson(policy));
        ev.add("leave_type", leaveType(typeId));
        return ev;
    }

    private JsonElement leaveTypes(Request r, JsonObject me) {
        List<String[]> conds = QueryHash.parse(r);
        String uid = str(me, "id");
        for (String[] c : conds) if ("user_applicable".equals(c[0])) uid = c[2];
        JsonObject u = userOr404(uid);
        JsonObject policy = policyOf(u);
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement e : policy.getAsJsonArray("mappings")) {
            JsonObject t = leaveType(e.getAsJsonObject().get("leave_type_id").getAsLong());
            if (t != null && !bool(t, "deleted")) types.add(t);
        }
        if ("frequent".equals(r.param("sort"))) {
            Comparator<JsonObject> cmp = Comparator.comparing((JsonObject t) -> bool(t, "frequent"));
            types.sort("desc".equals(r.param("sort_type")) ? cmp.reversed() : cmp);
        }
        JsonObject o = new JsonObject();
        JsonArray pols = new JsonArray();
        pols.add(policyJson(policy));
        o.add("leave_policies", pols);
        int perPage = intOr(r.param("per_page"), 50);
        o.add("leave_types", page(types, intOr(r.param("page"), 1), perPage));
        o.add("meta", meta(types.size(), perPage));
        return o;
    }

    private JsonElement holidays(JsonObject me) {
        JsonObject cal = find("holiday_calendars", str(policyOf(me), "holiday_calendar_id"));
        return wrap("holidays", cal == null ? new JsonArray() : cal.get("holiday_lists"));
    }

    // ------------------------------------------------------------------------------------------ tasks

    JsonObject taskJson(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "title", "description", "due_date", "status", "created_at", "relatable_type", "relatable_id"}) o.add(k, t.get(k));
        // the due date as the app parses it (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'): a stored date is that day's start
        if (str(t, "due_date") != null && str(t, "due_date").length() == 10) o.addProperty("due_date", str(t, "due_date") + "T00:00:00.000Z");
        o.add("user", briefUser(user(str(t, "created_by_id"))));
        JsonObject a = user(str(t, "assignee_id"));
        if (a != null) {
            JsonObject as = new JsonObject();
            as.addProperty("id", str(a, "id"));
            as.addProperty("name", str(a, "first_name") + " " + str(a, "last_name"));
            as.addProperty("email", str(a, "email"));
            as.addProperty("designation", str(a, "designation"));
            o.add("assignee", as);
        }
        o.add("related_user", briefUser(user(str(t, "related_user_id"))));
        o.add("reminders", t.has("reminders") ? t.get("reminders") : new JsonArray());
        return o;
    }

    private JsonElement taskFilters(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("task_filters")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.add("user", briefUser(me));
            out.add(f);
        }
        return wrap("task_filters", out);
    }

    private JsonElement taskList(Request r, JsonObject me) {
        JsonObject f = r.param("filter_id") == null ? null : find("task_filters", r.param("filter_id"));
        String term = r.param("term") == null ? "" : r.param("term").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table("tasks")) {
            JsonObject t = e.getAsJsonObject();
            boolean mine = str(me, "id").equals(str(t, "assignee_id")) || str(me, "id").equals(str(t, "created_by_id"));
            if (!mine) continue;
            if (f != null) {
                if (!f.getAsJsonArray("statuses").contains(t.get("status"))) continue;
                if ("assigned_to_me".equals(str(f, "scope")) && !str(me, "id").equals(str(t, "assignee_id"))) continue;
                if ("created_by_me".equals(str(f, "scope")) && !str(me, "id").equals(str(t, "created_by_id"))) continue;
            }
            if (!term.isEmpty() && !(str(t, "title") + " " + str(t, "description")).toLowerCase(Locale.ROOT).contains(term)) continue;
            out.add(t);
        }
        String sort = r.param("sort") != null && !r.param("sort").isEmpty() ? r.param("sort") : f != null ? str(f, "sort") : "due_date";
        String type = r.param("sort_type") != null ? r.param("sort_type") : f != null ? str(f, "sort_type") : "asc";
        Comparator<JsonObject> cmp = Comparator.comparing(t -> String.valueOf(str(t, sort)));
        out.sort("desc".equalsIgnoreCase(type) ? cmp.reversed() : cmp);
        int perPage = intOr(r.param("per_page"), 20);
        JsonArray list = new JsonArray();
        for (JsonObject t : toList(page(out, intOr(r.param("page"), 1), perPage))) list.add(taskJson(t));
        JsonObject o = new JsonObject();
        o.add("tasks", list);
        o.add("meta", meta(out.size(), perPage));
        return o;
    }

    private JsonElement updateTask(Request r, JsonObject t) {
        JsonObject body = r.json != null && r.json.has("task") ? r.json.getAsJsonObject("task") : r.json;
        int status = body == null ? intOr(r.param("status"), 0) : (int) num(body, "status", 0);
        if (status < 1 || status > 3) throw new Fail(422, "422", "Unknown status", "status");
        t.addProperty("status", status);
        return wrap("task", taskJson(t));
    }

    private JsonElement deleteTask(JsonObject t) {
        JsonArray tasks = table("tasks");
        tasks.remove(t);
        return wrap("task", taskJson(t));
    }

    // ------------------------------------------------------------------------------------------ notifications

    void notify(String userId, String title, String message, String type, String targetId) {
        if (userId == null) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("user_id", userId);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("seen", false);
        n.addProperty("read", false);
        n.addProperty("type", type);
        n.addProperty("target_id", targetId);
        n.addProperty("created_at", now());
        table("notifications").add(n);
    }

    private JsonElement notifications(JsonObject me) {
        JsonArray out = new JsonArray();
        int unseen = 0;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : table("notifications")) if (str(me, "id").equals(str(e.getAsJsonObject(), "user_id"))) mine.add(e.getAsJsonObject());
        mine.sort(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed());
        for (JsonObject n : mine) { out.add(listed(n)); if (!bool(n, "seen")) unseen++; }
        JsonObject o = new JsonObject();
        o.add("notifications", out);
        o.addProperty("unseen_count", unseen);
        return o;
    }

    /** A stored notification as the list returns it: its content (the action and the record it is about) as a JSON string. */
    private JsonObject listed(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.add("time", millis(n.get("created_at"))); // as the app parses it (yyyy-MM-dd'T'HH:mm:ss.SSS'Z')
        JsonObject data = new JsonObject();
        String action = str(n, "type");
        JsonObject task = "task".equals(str(n, "type")) ? find("tasks", str(n, "target_id")) : null;
        JsonObject lr = "leave_request".equals(str(n, "type")) ? find("leave_requests", str(n, "target_id")) : null;
        if (task != null) {
            action = "task_assigned";
            data.add("task", taskJson(task));
        } else if (lr != null) {
            int status = (int) num(lr, "status", 0);
            action = status == 2 ? "leave_approved" : status == 3 ? "leave_rejected" : "leave_requested";
            JsonObject t = new JsonObject();
            t.addProperty("id", str(lr, "id"));
            t.addProperty("start_date", str(lr, "start_date"));
            t.addProperty("end_date", str(lr, "end_date"));
            String by = status == 2 ? str(lr, "approved_by_id") : status == 3 ? str(lr, "rejected_by_id") : null;
            t.add("user", briefUser(user(str(lr, "user_id"))));
            if (by != null) t.add(status == 2 ? "approved_by" : "rejected_by", briefUser(user(by)));
            data.add("time_off", t);
        }
        JsonObject content = new JsonObject();
        content.addProperty("action", action);
        content.addProperty("type", str(n, "type"));
        content.addProperty("title", str(n, "title"));
        content.addProperty("message", str(n, "message"));
        content.add("data", data);
        o.addProperty("content", GSON.toJson(content));
        return o;
    }

    private JsonElement markNotifications(JsonObject me, String id, String flag) {
        for (JsonElement e : table("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (str(me, "id").equals(str(n, "user_id")) && (id == null || id.equals(str(n, "id")))) n.addProperty(flag, true);
        }
        return ok();
    }

    private JsonArray settingsFor(JsonObject me) {
        JsonObject mine = me.has("notification_settings") ? me.getAsJsonObject("notification_settings") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement e : table("notification_settings")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            String type = str(s, "notification_type");
            if (mine.has(type)) s.add("status", mine.get(type));
            out.add(s);
        }
        return out;
    }

    private JsonElement updateSetting(JsonObject me, String type, String status) {
        boolean known = false;
        for (JsonElement e : table("notification_settings")) known |= type.equals(str(e.getAsJsonObject(), "notification_type"));
        if (!known) throw new Fail(404, "404", "Unknown notification type", "notification_type");
        if (!me.has("notification_settings")) me.add("notification_settings", new JsonObject());
        me.getAsJsonObject("notification_settings").addProperty(type, Boolean.parseBoolean(status));
        return settingsFor(me);
    }

    // ------------------------------------------------------------------------------------------ home

    private JsonElement dashboard(String id) {
        JsonObject d = findOr404("dashboards", id).deepCopy();
        for (JsonElement w : d.getAsJsonArray("widgets")) {
            w.getAsJsonObject().remove("days_ahead");
            w.getAsJsonObject().remove("days_back");
        }
        return d;
    }

    private JsonObject widget(String id) {
        for (JsonElement d : table("dashboards")) {
            for (JsonElement w : d.getAsJsonObject().getAsJsonArray("widgets")) if (id.equals(str(w.getAsJsonObject(), "id"))) return w.getAsJsonObject();
        }
        throw new Fail(404, "404", "widget not found", "widget_id");
    }

    private JsonElement widgetData(Request r, JsonObject me) {
        JsonObject w = widget(r.param("widget_id"));
        String name = str(w, "name");
        List<JsonObject> items = new ArrayList<>();
        int ahead = (int) num(w, "days_ahead", 30);
        LocalDate until = today.plusDays(ahead);
        if ("team_time_off".equals(name)) {
            for (JsonElement e : table("leave_requests")) {
                JsonObject lr = e.getAsJsonObject();
                JsonObject owner = user(str(lr, "user_id"));
                boolean team = owner != null && !str(me, "id").equals(str(owner, "id"))
                        && (str(me, "id").equals(str(owner, "reporting_to_id")) || java.util.Objects.equals(str(me, "reporting_to_id"), str(owner, "reporting_to_id")));
                LocalDate s = dateOr(str(lr, "start_date"), null), en = dateOr(str(lr, "end_date"), null);
                if (!team || num(lr, "status", 0) != 2 || en.isBefore(today) || s.isAfter(until)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(lr, "id"));
                item.addProperty("widget_id", str(w, "id"));
                item.add("leave_request", leaveRequestJson(lr));
                items.add(item);
            }
            items.sort(Comparator.comparing(i -> str(i.getAsJsonObject("leave_request"), "start_date")));
        } else {
            for (JsonElement e : table("users")) {
                JsonObject u = e.getAsJsonObject();
                LocalDate date = null;
                if ("birthday_buddies".equals(name)) date = nextOccurrence(dateOr(str(u, "birth_date"), null));
                if ("work_anniversaries".equals(name)) {
                    LocalDate j = dateOr(str(u, "joining_date"), null);
                    date = j == null || j.getYear() >= today.getYear() ? null : nextOccurrence(j);
                }
                if ("new_hires".equals(name)) {
                    LocalDate j = dateOr(str(u, "joining_date"), null);
                    date = j != null && !j.isAfter(today) && !j.isBefore(today.minusDays((long) num(w, "days_back", 90))) ? today : null;
                }
                if (date == null || date.isAfter(until)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(u, "id"));
                item.addProperty("widget_id", str(w, "id"));
                item.add("user", briefUser(u));
                item.addProperty("sort_key", date.toString());
                items.add(item);
            }
            items.sort(Comparator.comparing(i -> str(i, "sort_key")));
            for (JsonObject i : items) i.remove("sort_key");
        }
        int perPage = intOr(r.param("per_page"), 10);
        JsonObject o = new JsonObject();
        o.add("homepage_widget_data", page(items, intOr(r.param("page"), 1), perPage));
        o.add("meta", meta(items.size(), perPage));
        return o;
    }

    private LocalDate nextOccurrence(LocalDate d) {
        if (d == null) return null;
        MonthDay md = MonthDay.from(d);
        LocalDate n = md.isValidYear(today.getYear()) ? md.atYear(today.getYear()) : LocalDate.of(today.getYear(), 3, 1);
        return n.isBefore(today) ? md.atYear(today.getYear() + 1) : n;
    }

    private JsonElement priorityNotifications(Request r, JsonObject me) {
        List<String[]> conds = QueryHash.parse(r);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : table("leave_requests")) {
            JsonObject lr = e.getAsJsonObject();
            if (num(lr, "status", 0) != 1 || !isApprover(lr, me) || str(me, "id").equals(str(lr, "user_id"))) continue;
            items.add(priority("leave-request", str(lr, "id"), 2000, str(lr, "start_date"), leaveRequestJson(lr)));
        }
        for (JsonElement e : table("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "status", 0) == 3 || !str(me, "id").equals(str(t, "assignee_id"))) continue;
            JsonObject task = taskJson(t);
            items.add(priority("user-task", str(t, "id"), 1201, str(task, "due_date"), task));
        }
        for (JsonElement e : table("interviews")) {
            JsonObject iv = e.getAsJsonObject();
            JsonArray panel = iv.getAsJsonArray("hiring_panel_ids");
            if (panel == null || !panel.contains(me.get("id")) || num(iv, "status", 0) != 1) continue;
            boolean past = dateOr(str(iv, "scheduled_time"), today).isBefore(today);
            items.add(priority("interview", str(iv, "id"), past ? 204 : 201, str(iv, "scheduled_time").substring(0, 10), Ats.interviewJson(this, iv)));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : items) {
            if (QueryHash.matchesAll(conds, cond -> {
                List<String> v = new ArrayList<>();
                v.add(cond.equals("type") ? str(p, "type") : str(p, cond));
                return v;
            })) out.add(p);
        }
        out.sort(Comparator.comparing(p -> str(p, "due_date")));
        int perPage = intOr(r.param("per_page"), 10);
        JsonObject o = new JsonObject();
        o.add("priority_notifications", page(out, intOr(r.param("page"), 1), perPage));
        o.add("meta", meta(out.size(), perPage));
        return o;
    }

    private JsonObject priority(String entityType, String entityId, long type, String dueDate, JsonObject entity) {
        JsonObject p = new JsonObject();
        p.addProperty("id", entityType + "-" + entityId);
        p.addProperty("entity_id", entityId);
        p.addProperty("entity_type", entityType);
        // the entity comes under its resource key ("type" names it), with the names a card shows in the payload
        String key = entityType.equals("user-task") ? "plannr/task" : entityType.equals("leave-request") ? "timeoff/leave_request" : "ats/interview";
        JsonObject payload = new JsonObject();
        if (entityType.equals("user-task")) {
            payload.add("user", entity.get("user"));
        } else if (entityType.equals("leave-request")) {
            payload.add("user", entity.get("user"));
            payload.add("leave_type", entity.get("leave_type"));
        } else if (entity.get("applicant") instanceof JsonObject) {
            JsonObject ap = entity.getAsJsonObject("applicant");
            payload.add("applicant", ap);
            payload.add("lead", ap.get("lead"));
            payload.add("job", ap.get("job"));
            payload.add("stage", entity.get("stage"));
        }
        JsonObject holder = new JsonObject();
        holder.addProperty("type", key);
        holder.add(key, entity);
        p.add("payload", payload);
        p.addProperty("type", type);
        p.addProperty("status", 1);
        p.addProperty("due_date", dueDate);
        p.addProperty("reminder", false);
        p.add("entity", holder);
        return p;
    }
}
