/*
 * Stand-in for the authority's web API server. It answers the calls of the app's ApiService under
 * /Resources/<call>/<key>/1 from the reference data in stubs/server/data.json and the accounts it
 * keeps in memory, and serves /rainfall.html and /files/<name>.
 */
package dalmelio.com.tnsdma.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {

    private static final String[][] MEMBER_FIELDS = {{"name", "first_name"}, {"lastname", "last_name"},
            {"district", "district_id"}, {"watsappno", "whatsapp"}, {"fburl", "facebook"},
            {"twitterurl", "twitter"}, {"inspiration", "description"}, {"description", "description"}};

    private static final String[][] ORG_FIELDS = {{"orgname", "name"}, {"address", "address"},
            {"district", "district_id"}, {"orgphone", "phone"}, {"pincode", "pincode"},
            {"orgregyear", "register_year"}, {"orgregno", "register_no"},
            {"orgseniorauthperson", "person_name"}, {"website", "website"}, {"fburl", "facebook"},
            {"twitterurl", "twitter"}, {"aboutorg", "description"}};

    private final Gson gson = new Gson();
    private final Accounts accounts = new Accounts();
    private final HttpServer http;
    private final JsonObject data;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("tnsdma.data", "stubs/server/data.json"))),
                StandardCharsets.UTF_8);
        data = gson.fromJson(text.replace("{server}", "http://127.0.0.1:" + getPort()), JsonObject.class);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on this port of 127.0.0.1 (0: any free port); accounts start empty. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Text of the last SMS "sent" to this mobile (a new password ends it), or null. */
    public static String lastSmsTo(String mobile) throws IOException {
        return Accounts.lastSmsTo(mobile);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in listening on http://127.0.0.1:" + server.getPort() + "/Resources/"
                + " (SMS outbox: " + Accounts.outbox().toAbsolutePath() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/rainfall.html")) {
                send(exchange, 200, "text/html; charset=utf-8", rainfallPage().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && path.length() > 7) {
                file(exchange, path.substring(7));
            } else if (path.startsWith("/Resources/")) {
                JsonObject answer = answer(path.substring(11).split("/")[0].trim(), params(exchange), exchange);
                if (answer == null) {
                    send(exchange, 404, "text/plain", "Unknown call".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Query and form fields, or the top-level values of a JSON body, as strings. */
    private Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<>();
        form(exchange.getRequestURI().getRawQuery(), in);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            JsonObject json = gson.fromJson(body, JsonObject.class);
            if (json != null) {
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        in.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else {
            form(body, in);
        }
        return in;
    }

    private static void form(String text, Map<String, String> in) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                in.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The answer to one ApiService call, or null for an unknown call. */
    private JsonObject answer(String call, Map<String, String> in, HttpExchange exchange) throws IOException {
        JsonObject out = ok();
        Accounts.Account account;
        switch (call) {
            case "app_all_masters":
                out.add("Category", data.get("categories"));
                out.add("District", data.get("districts"));
                out.add("Department", data.get("departments"));
                return out;
            case "app_active_alert_list":
                JsonArray alerts = new JsonArray();
                for (JsonElement alert : data.getAsJsonArray("alerts")) {
                    if (alert.getAsJsonObject().get("active").getAsBoolean()) {
                        alerts.add(alert);
                    }
                }
                out.add("page", alerts);
                return out;
            case "app_active_alert_detail":
                for (JsonElement alert : data.getAsJsonArray("alerts")) {
                    if (alert.getAsJsonObject().get("id").getAsString().equals(in.get("alert_id"))) {
                        out.add("page", alert);
                        return out;
                    }
                }
                return fail("No alert with this id.");
            case "app_flash_news":
                out.add("page", data.get("flash_news"));
                return out;
            case "app_banners":
                out.add("page", data.get("banners"));
                return out;
            case "app_news_list":
                out.add("page", data.get("news"));
                return out;
            case "app_all_railfall":
                out.add("contactinfo", select("stations", "district_id", in.get("district_id")));
                return out;
            case "app_railfall_data":
                // Latest reading of every station, heaviest rain first.
                List<JsonObject> stations = new ArrayList<>();
                for (JsonElement station : data.getAsJsonArray("stations")) {
                    stations.add(station.getAsJsonObject());
                }
                stations.sort((a, b) -> Double.compare(b.get("rain").getAsDouble(), a.get("rain").getAsDouble()));
                JsonArray readings = new JsonArray();
                for (JsonObject station : stations) {
                    JsonObject reading = new JsonObject();
                    reading.add("raingauge_station", station.get("raingauge_station"));
                    reading.add("rain", station.get("rain"));
                    readings.add(reading);
                }
                out.add("contactinfo", readings);
                return out;
            case "app_emergency_contact":
                JsonArray contacts = new JsonArray();
                for (JsonElement contact : select("contacts", "district_id", in.get("districtid"))) {
                    if (matches(contact.getAsJsonObject(), "department_id", in.get("departmentid"))) {
                        contacts.add(contact);
                    }
                }
                out.add("contactinfo", contacts);
                return out;
            case "app_email_check":
                return accounts.find(in.get("email"), in.get("mobile")) == null ? out
                        : fail("Email or mobile number already exists.");
            case "app_public_registration":
            case "app_volunteer_registration":
                return register(in, MEMBER_FIELDS);
            case "app_ngo_registration":
                return register(in, ORG_FIELDS);
            case "app_get_otp":
                if (blank(in.get("mobile"))) {
                    return fail("Mobile number is required.");
                }
                String otp = accounts.otp();
                Accounts.sendSms(in.get("mobile"), "Your disaster management app OTP is " + otp);
                out.addProperty("otp", otp);
                return out;
            case "app_login":
                account = accounts.login(in.get("email"), in.get("password"), in.get("ukey"), in.get("pkey"));
                if (account == null) {
                    return fail("Invalid email or password.");
                }
                exchange.getResponseHeaders().add("Set-Cookie", "session=" + accounts.sessionId() + "; Path=/");
                out.add("userinfo", account.profile);
                return out;
            case "app_forgot_password":
                account = accounts.find(in.get("email"), null);
                if (account == null || account != accounts.find(null, in.get("mobile"))) {
                    return fail("Email and mobile number do not match any account.");
                }
                accounts.newPassword(account);
                return out;
            case "app_change_password":
                account = accounts.byId(in.get("userid"));
                if (account == null) {
                    return fail("Unknown user.");
                }
                if (!account.password.equals(in.get("old_password"))) {
                    return fail("Old password is incorrect.");
                }
                if (blank(in.get("password")) || !in.get("password").equals(in.get("confirm_password"))) {
                    return fail("New password and confirmation do not match.");
                }
                account.password = in.get("password");
                return out;
            case "app_update_profile":
                account = accounts.byId(in.get("userid"));
                if (account == null) {
                    return fail("Unknown user.");
                }
                copy(in, account.profile, in.containsKey("orgname") ? ORG_FIELDS : MEMBER_FIELDS);
                return out;
            case "app_upload_info_test":
                account = accounts.byId(in.get("userid"));
                if (account == null || blank(in.get("title"))) {
                    return fail(account == null ? "Unknown user." : "Title is required.");
                }
                JsonObject upload = new JsonObject();
                upload.addProperty("title", in.get("title"));
                upload.addProperty("information", in.get("description"));
                upload.addProperty("area_information", in.get("location"));
                upload.addProperty("attachments", in.get("file_url"));
                upload.addProperty("created_date", now());
                account.uploads.add(0, upload);
                return out;
            case "app_grievance_redressal_test":
                account = accounts.byId(in.get("userid"));
                if (account == null || blank(in.get("title"))) {
                    return fail(account == null ? "Unknown user." : "Title is required.");
                }
                JsonObject grievance = new JsonObject();
                grievance.addProperty("title", in.get("title"));
                grievance.addProperty("description", in.get("description"));
                grievance.addProperty("department", in.get("department"));
                grievance.addProperty("attachments", in.get("file_url"));
                grievance.addProperty("created_date", now());
                account.grievances.add(0, grievance);
                return out;
            case "app_getinfo_upload":
                account = accounts.byId(in.get("userid"));
                out.add("Post", gson.toJsonTree(account == null ? new ArrayList<>() : account.uploads));
                return out;
            case "app_getgrievance_list":
                account = accounts.byId(in.get("userid"));
                out.add("Post", gson.toJsonTree(account == null ? new ArrayList<>() : account.grievances));
                return out;
            default:
                return null;
        }
    }

    /** Registration sends no password: the account gets a random one, sent to its mobile. */
    private JsonObject register(Map<String, String> in, String[][] fields) throws IOException {
        if (blank(in.get("email")) || blank(in.get("mobile"))) {
            return fail("Email and mobile number are required.");
        }
        if (accounts.find(in.get("email"), in.get("mobile")) != null) {
            return fail("Email or mobile number already exists.");
        }
        copy(in, accounts.create(in.get("email"), in.get("mobile")).profile, fields);
        return ok();
    }

    /** Copies the sent fields into the profile; a member's "name" is first and last name. */
    private static void copy(Map<String, String> in, JsonObject profile, String[][] fields) {
        for (String[] field : fields) {
            if (in.containsKey(field[0])) {
                profile.addProperty(field[1], in.get(field[0]));
            }
        }
        if (fields == MEMBER_FIELDS && profile.has("first_name")) {
            String last = profile.has("last_name") ? profile.get("last_name").getAsString() : "";
            profile.addProperty("name", (profile.get("first_name").getAsString() + " " + last).trim());
        }
    }

    /** Entries of a data list whose key equals the value; all entries when the value is blank. */
    private JsonArray select(String list, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (matches(e.getAsJsonObject(), key, value)) {
                result.add(e);
            }
        }
        return result;
    }

    private static boolean matches(JsonObject entry, String key, String value) {
        return blank(value) || entry.get(key).getAsString().equals(value.trim());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("Success", 1);
        out.addProperty("message", "Success.");
        return out;
    }

    private static JsonObject fail(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("Success", 0);
        out.addProperty("message", message);
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String rainfallPage() {
        StringBuilder html = new StringBuilder("<html><head><title>Rainfall</title></head><body><h1>Rainfall (mm)</h1><table>");
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject();
            String district = "";
            for (JsonElement d : data.getAsJsonArray("districts")) {
                if (d.getAsJsonObject().get("districtID").getAsString().equals(station.get("district_id").getAsString())) {
                    district = d.getAsJsonObject().get("districtName").getAsString();
                }
            }
            html.append("<tr><td>").append(station.get("raingauge_station").getAsString()).append("</td><td>")
                    .append(district).append("</td><td>").append(station.get("rain").getAsString()).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    /** A generated file: a PDF for *.pdf, an HTML page for *.html, else a PNG coloured by name. */
    private void file(HttpExchange exchange, String name) throws IOException {
        if (name.endsWith(".pdf")) {
            send(exchange, 200, "application/pdf", pdf(name));
        } else if (name.endsWith(".html")) {
            send(exchange, 200, "text/html; charset=utf-8",
                    ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/png", png(name.hashCode() & 0xFFFFFF));
        }
    }

    private static byte[] png(int rgb) throws IOException {
        int width = 64;
        int height = 32;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(name);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] pdf(String title) {
        String text = "BT /F1 14 Tf 20 50 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 100] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
