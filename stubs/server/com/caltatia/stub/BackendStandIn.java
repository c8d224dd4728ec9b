// Stand-in for the Caltatia backend (the app's REST API and its web host), for tests and the start command.
package com.caltatia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Serves the app's API under {@code https://127.0.0.1:<port>/api/} with the envelope
 * {HasResult, Message, MessageDetail, ResultObject}, keeps everything it is sent in memory and answers from it.
 * Keys beginning with "_" are the stand-in's own bookkeeping and never leave it.
 */
public final class BackendStandIn {
    public static final String URL_PROPERTY = "caltatia.api.url";
    static final String APP_VERSION = "5.0.1";
    static final String WRONG_CODE = "The verification code is wrong or has expired.";
    private static final char[] KEY_PASSWORD = "stand-in".toCharArray();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    private static final DateTimeFormatter ISO_MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** Calls answered without a login token: the guest flows and public reference data. */
    private static final List<String> OPEN_PREFIXES = List.of("Guest/", "Common/", "Hospital/", "Pharmacy/");
    private static final Set<String> OPEN_PATHS = Set.of("Appointment/GetDoctorsV2", "Appointment/GetDoctorsAutoCompleteV2",
            "Appointment/GetMedicalServicesV2", "Appointment/GetDoctorDetail", "Appointment/GetDoctorScheduleV6",
            "General/GetCalendarActionTypes", "General/AddStatistic", "Profile/GetRelationTypes", "Report/GetReportTypes");
    /** Response classes that carry ErrorType. */
    private static final Set<String> ERROR_TYPE_PATHS = Set.of("Report/GetReportsV7", "Report/GetReportRefOperation",
            "Appointment/GetDoctorScheduleV6", "Appointment/DeleteAppointmentV4");
    /** Requests with a Captcha field: checked while the Turnstile check is switched on. */
    private static final Set<String> CAPTCHA_PATHS = Set.of("Guest/LoginV5", "Guest/Login", "Guest/CreateTempUserV5",
            "Guest/SendOtpToUser", "Guest/SendOtpToUserForReport", "Guest/RefreshTwoFactor",
            "Guest/ResendOtpForActivateTempUser", "Guest/ChangeEmailRequest", "Guest/ChangePhoneRequest",
            "Guest/ForgotPassword", "Membership/SendRelationRequest");

    interface Handler { JsonObject handle(Call c); }

    record Otp(String purpose, String code, JsonObject data) {}

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> requestedPaths = Collections.synchronizedList(new ArrayList<>());
    final Random random = new Random();
    final Map<String, JsonObject> persons = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, List<JsonObject>> rows = new HashMap<>();
    private volatile String lastOtp;
    private volatile okhttp3.Headers lastHeaders;
    volatile boolean paid, cloudFlare, twoFactor, verbose;
    volatile Integer reportErrorType;
    volatile String appVersion = APP_VERSION;
    private int seq = 1000;

    private BackendStandIn() {
        AccountHandlers.register(this);
        CareHandlers.register(this);
        HealthHandlers.register(this);
        LifeClubHandlers.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return BackendStandIn.this.dispatch(request); }
        });
    }

    // ---- public API -------------------------------------------------------------------------------------------

    /** Starts on 127.0.0.1 over HTTPS and points the app at it (system property {@value #URL_PROPERTY}). */
    public static BackendStandIn start() {
        BackendStandIn s = new BackendStandIn();
        try {
            s.server.useHttps(sslContext().getSocketFactory(), false);
            s.server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty(URL_PROPERTY, s.baseUrl());
        return s;
    }

    /** The start command: runs until stopped and prints each code it "sends". */
    public static void main(String[] args) throws InterruptedException {
        BackendStandIn s = start();
        s.verbose = true;
        System.out.println("Caltatia backend stand-in at " + s.baseUrl() + " (-D" + URL_PROPERTY + "=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }

    public String baseUrl() { return root() + "api/"; }

    /** The last one-time code the stand-in "sent" by SMS. */
    public String lastOtp() { return lastOtp; }

    /** Payment endpoints answer unpaid unless this is set. */
    public void setPaid(boolean value) { paid = value; }

    /** Guest/CheckCloudFlareAvailable answers this; while on, requests with a Captcha field need one. */
    public void setCloudFlareAvailable(boolean value) { cloudFlare = value; }

    /** The app version Guest/CheckVersion knows; any other gets HasRecord false (the forced-update dialog). */
    public void setAppVersion(String value) { appVersion = value; }

    /** While on, every login asks for a second factor (an SMS code, Guest/ValidateTwoFactor). */
    public void setTwoFactor(boolean value) { twoFactor = value; }

    /** Paths requested so far (API and web), in order. */
    public List<String> requestedPaths() { synchronized (requestedPaths) { return new ArrayList<>(requestedPaths); } }

    /** While set, reports answer HasResult:false with this ErrorType (the faults the app hands to the call centre). */
    public void setReportErrorType(Integer value) { reportErrorType = value; }

    /** The headers of the last request the stand-in answered. */
    public okhttp3.Headers lastHeaders() { return lastHeaders; }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (baseUrl().equals(System.getProperty(URL_PROPERTY))) System.clearProperty(URL_PROPERTY);
    }

    // ---- transport --------------------------------------------------------------------------------------------

    private static SSLContext sslContext() throws IOException {
        InputStream in = BackendStandIn.class.getResourceAsStream("/stand-in.p12");
        try (InputStream store = in != null ? in : new FileInputStream("stubs/server/stand-in.p12")) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(store, KEY_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, KEY_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("stand-in.p12: " + e, e);
        }
    }

    String root() { return "https://127.0.0.1:" + server.getPort() + "/"; }

    void on(String path, Handler handler) { routes.put(path, handler); }

    private synchronized MockResponse dispatch(RecordedRequest request) {
        String target = request.getPath() == null ? "/" : request.getPath();
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        requestedPaths.add(path);
        lastHeaders = request.getHeaders();
        try {
            if (!path.startsWith("/api/")) return web(path, q < 0 ? "" : target.substring(q + 1));
            String name = path.substring(5);
            Handler handler = routes.get(name);
            if (handler == null) return json(404, warn("Unknown endpoint " + name));
            String text = request.getBody().readUtf8();
            JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
            JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String token = request.getHeader("token");
            Call call = new Call(this, body, token == null ? null : tokens.get(token), token);
            boolean open = OPEN_PATHS.contains(name) || OPEN_PREFIXES.stream().anyMatch(name::startsWith);
            if (call.me == null && !open) {
                return json(401, o("HasResult", false, "Message", "Unauthorized", "MessageDetail", "Please log in again.", "ResultObject", null));
            }
            if (cloudFlare && CAPTCHA_PATHS.contains(name) && blank(call.s("Captcha"))) {
                return json(200, warn("Please complete the security check."));
            }
            JsonObject envelope = handler.handle(call);
            if (ERROR_TYPE_PATHS.contains(name) && !envelope.has("ErrorType")) envelope.addProperty("ErrorType", 0);
            return json(200, envelope);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, warn("Stand-in failure: " + e));
        }
    }

    /** The web host: WhatsApp status, report PDFs, images (first-aid pages, doctor and profile photos) and small HTML pages. */
    private MockResponse web(String path, String query) {
        if (path.equals("/whatsapp-status-check")) return json(200, o("IsWhatsAppActive", true));
        if (path.startsWith("/huawei/success")) {
            String pid = query.replaceAll("(^|.*&)personId=([^&]*).*", "$2");
            if (persons.containsKey(pid)) persons.get(pid).addProperty("_huawei", true);
        }
        if (path.startsWith("/payment/success")) LifeClubHandlers.bankPaid(this, query.replaceAll("(^|.*&)transactionId=([^&]*).*", "$2"));
        if (path.startsWith("/photos/")) {
            JsonObject p = persons.get(path.replaceAll("^/photos/([^.]*).*", "$1"));
            if (p != null && p.has("_photo")) return bytes(Base64.getMimeDecoder().decode(p.get("_photo").getAsString()), "image/jpeg");
        }
        JsonObject report = first("reports", r -> path.equals("/reports/" + str(r, "ReportId") + ".pdf"));
        if (report != null) return bytes(Base64.getDecoder().decode(str(report, "_file")), "application/pdf");
        if (path.matches("(?i).*\\.(png|jpe?g)$") || path.startsWith("/doktor-image/") || path.startsWith("/photos/")) {
            // Every path that looks like an image and is not a stored profile photo gets the same
            // fixed PNG bytes, whatever picture was asked for, whereas a real web host would send
            // back the image at that path.
            return bytes(PNG, "image/png");
        }
        String page = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Caltatia</title></head><body><p>"
                + path.replace("<", "") + "</p></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    private static MockResponse bytes(byte[] data, String type) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(data));
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(strip(body).toString());
    }

    /** A copy without the stand-in's bookkeeping keys. */
    static JsonElement strip(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(strip(x)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        e.getAsJsonObject().entrySet().stream().filter(x -> !x.getKey().startsWith("_"))
                .forEach(x -> out.add(x.getKey(), strip(x.getValue())));
        return out;
    }

    // ---- the request as handlers see it -----------------------------------------------------------------------

    static final class Call {
        final BackendStandIn s;
        final JsonObject body;
        /** PersonId of the login token, or null. */
        final String me;
        final String token;

        Call(BackendStandIn s, JsonObject body, String me, String token) {
            this.s = s;
            this.body = body;
            this.me = me;
            this.token = token;
        }

        /** First of the keys present (matched ignoring case), as text; null when absent or null. */
        String s(String... keys) { return text(get(body, keys)); }

        int n(String key, int fallback) {
            String v = s(key);
            try { return v == null ? fallback : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return fallback; }
        }

        double d(String key) {
            String v = s(key);
            try { return v == null ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
        }

        boolean b(String key) { return "true".equalsIgnoreCase(s(key)) || "1".equals(s(key)); }

        /** The person a call is about: its PersonId when known, else the logged-in person. */
        String pid() {
            String p = s("PersonId");
            return p != null && s.persons.containsKey(p) ? p : me;
        }

        JsonObject person() { return pid() == null ? null : s.persons.get(pid()); }
    }

    static JsonElement get(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k)) return o.get(k);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
        }
        return null;
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key) { return text(get(o, key)); }

    static boolean blank(String v) { return v == null || v.isBlank(); }

    // ---- JSON and envelopes ------------------------------------------------------------------------------------

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(el(x)));
            return a;
        }
        if (v instanceof Object[] arr) return el(List.of(arr));
        throw new IllegalArgumentException("not JSON: " + v);
    }

    static JsonObject ok(Object result) {
        return o("HasResult", true, "Message", null, "MessageDetail", null, "ResultObject", result);
    }

    /** Success without a ResultObject. */
    static JsonObject ok() { return o("HasResult", true, "Message", null, "MessageDetail", null); }

    static JsonObject warn(String detail) {
        return o("HasResult", false, "Message", "Warning", "MessageDetail", detail, "ResultObject", null);
    }

    static JsonObject detail(JsonObject envelope, String text) {
        envelope.addProperty("MessageDetail", text);
        return envelope;
    }

    // ---- stored rows -------------------------------------------------------------------------------------------

    String id() { return String.valueOf(++seq); }

    int nextInt() { return ++seq; }

    List<JsonObject> all(String kind) { return rows.computeIfAbsent(kind, k -> new ArrayList<>()); }

    List<JsonObject> rows(String kind, String pid) { return find(kind, r -> pid != null && pid.equals(str(r, "_pid"))); }

    List<JsonObject> find(String kind, Predicate<JsonObject> test) {
        return all(kind).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject first(String kind, Predicate<JsonObject> test) { return find(kind, test).stream().findFirst().orElse(null); }

    JsonObject add(String kind, String pid, JsonObject row) {
        row.addProperty("_pid", pid);
        all(kind).add(row);
        return row;
    }

    boolean remove(String kind, Predicate<JsonObject> test) { return all(kind).removeIf(test); }

    // ---- codes and tokens --------------------------------------------------------------------------------------

    /** "Sends" a six-digit code to a phone; the returned confirmation token identifies it. */
    String sendOtp(String purpose, JsonObject data, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        lastOtp = code;
        if (verbose) System.out.println("[stand-in] SMS to " + phone + ": " + code + " (" + purpose + ")");
        String token = UUID.randomUUID().toString();
        otps.put(token, new Otp(purpose, code, data));
        return token;
    }

    /** A token without a code (password reset after the code was confirmed). */
    String grant(String purpose, JsonObject data) {
        String token = UUID.randomUUID().toString();
        otps.put(token, new Otp(purpose, null, data));
        return token;
    }

    /** The data behind a token if the code matches (null code: no code needed); the token is used up. */
    JsonObject takeOtp(String token, String code, String purpose) {
        Otp otp = token == null ? null : otps.get(token);
        if (otp == null || !otp.purpose().equals(purpose) || (otp.code() != null && !otp.code().equals(code == null ? null : code.trim()))) {
            return null;
        }
        otps.remove(token);
        return otp.data();
    }

    /** A login: a fresh token for later calls' "token" header. */
    JsonObject login(String pid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, pid);
        return o("Token", token, "ConfirmationToken", null, "IsTwoFactor", false, "PersonId", pid);
    }

    // ---- people ------------------------------------------------------------------------------------------------

    static boolean active(JsonObject p) { return p != null && p.has("_pw") && !p.get("_pw").isJsonNull(); }

    static String fullName(JsonObject p) { return str(p, "FirstName") + " " + str(p, "LastName"); }

    static String mask(JsonObject p) {
        String phone = p == null ? null : str(p, "Phone");
        if (blank(phone) || phone.length() < 5) return phone;
        return "+" + str(p, "CountryCode") + " " + phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 2);
    }

    /** Someone by identity number or e-mail (and birth date when given). */
    JsonObject findPerson(String credential, String birthDate, Predicate<JsonObject> test) {
        if (blank(credential)) return null;
        LocalDate birth = date(birthDate);
        return persons.values().stream().filter(test)
                .filter(p -> credential.trim().equals(str(p, "IdentityNumber")) || credential.trim().equalsIgnoreCase(str(p, "Email")))
                .filter(p -> birth == null || birth.equals(date(str(p, "BirthDate"))))
                .findFirst().orElse(null);
    }

    JsonObject account(String userName) { return findPerson(userName, null, BackendStandIn::active); }

    void notify(String pid, int typeId, String type, String text) {
        LocalDateTime now = LocalDateTime.now();
        add("notifications", pid, o("Id", nextInt(), "IsRead", false, "NotificationDate", now.withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                "NotificationDateString", now.format(MINUTE), "NotificationType", type, "NotificationTypeId", typeId,
                "PersonId", pid, "Template", text, "TemplateLink", null));
    }

    // ---- dates -------------------------------------------------------------------------------------------------

    private static final List<DateTimeFormatter> DATE_FORMATS = List.of(DAY, DateTimeFormatter.ISO_LOCAL_DATE,
            DateTimeFormatter.ofPattern("dd/MM/yyyy"), DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    /** Reads dd.MM.yyyy (the app's form), ISO and slash/dash forms, with or without a time after the date. */
    static LocalDate date(String s) {
        if (blank(s)) return null;
        String head = s.trim().split("[ T]")[0];
        for (DateTimeFormatter f : DATE_FORMATS) {
            try { return LocalDate.parse(head, f); } catch (RuntimeException ignored) { }
        }
        return null;
    }

    static String day(LocalDate d) { return d.format(DAY); }

    /** A dd.MM.yyyy HH:mm (or ISO) time; a bare date counts as its start. */
    static LocalDateTime moment(String s) {
        try {
            return LocalDateTime.parse(s.trim().replace('T', ' ').substring(0, 16), s.contains("T") ? ISO_MINUTE : MINUTE);
        } catch (RuntimeException e) {
            LocalDate d = date(s);
            return d == null ? LocalDateTime.MIN : d.atStartOfDay();
        }
    }

    static int age(JsonObject p) {
        LocalDate birth = date(str(p, "BirthDate"));
        return birth == null ? 0 : (int) ChronoUnit.YEARS.between(birth, LocalDate.now());
    }
}
