// Stands in for the web APIs the app calls (Firebase callable functions, geolocation-db.com, ipify, talent.com coreg, OpenAI, Claude, Expresta, the feedback's Zapier hook): one local HTTP server answering from each request.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs and tests call {@link #start()} first: it binds 127.0.0.1 (port from "stub.server.port", else a free one)
 * and sets the setting "cvbuilder.api.url", which every base URL of the app's web calls reads.
 */
public final class StubServer {
    public static final String URL_SETTING = "cvbuilder.api.url";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /**
     * Registered e-mails live only in this process's memory and are shared by every caller, so a
     * restart forgets them, and one run's registrations make the same address a duplicate in the
     * next call from any test.
     */
    private static final Set<String> registered = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger orders = new AtomicInteger();
    // an e-mail address: one @, a domain with a dot, and a top-level domain of two letters or more
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}";
    private static final int MAX_PROMPT = 10_000;
    private static String url;

    public static synchronized String start() throws IOException {
        if (url == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("stub.server.port", 0)), 0);
            // No executor is set, so the JDK's default one runs every exchange on the server's own
            // thread, one at a time, unlike a hosted service: a slow handler holds up every other
            // caller.
            server.createContext("/", StubServer::handle);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty(URL_SETTING, url);
        }
        return url;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String caller = ex.getRemoteAddress().getAddress().getHostAddress();
        try {
            if (path.equals("/")) {
                // ipify: the caller's own address, JSON when format=json asks for it
                if ("json".equals(query.get("format"))) json(ex, 200, obj("ip", caller));
                else reply(ex, 200, "text/plain", caller);
            } else if (path.equals("/json")) {
                geolocation(ex, caller);
            } else if (path.equals("/coreg/lead-verify.php")) {
                prePing(ex, query);
            } else if (path.equals("/coreg/register.php")) {
                register(ex, form(body));
            } else if (path.equals("/chat/completions") || path.equals("/responses") || path.equals("/messages")) {
                assistant(ex, path, JsonParser.parseString(body).getAsJsonObject());
            } else if (path.equals("/login") || path.startsWith("/order/") || path.startsWith("/data/")) {
                expresta(ex, path, body);
            } else if (path.startsWith("/hooks/catch/")) {
                catchHook(ex, path, body);
            } else if (path.startsWith("/cvEngineer")) {
                callable(ex, path.substring(1), JsonParser.parseString(body).getAsJsonObject());
            } else {
                json(ex, 404, obj("error", "no endpoint " + path));
            }
        } catch (RuntimeException e) {
            // Any parse or shape error on any route becomes this 400 with a plain string under
            // error, whereas the Firebase callable protocol answers an error with an object
            // holding status and message.
            json(ex, 400, obj("error", "bad request: " + e.getMessage()));
        }
    }

    // geolocation-db: the caller's location; a caller on this machine is placed where this machine's locale and time zone say.
    private static void geolocation(HttpExchange ex, String caller) throws IOException {
        JsonObject o = obj("IPv4", caller);
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        // The hosted geolocation-db looks the caller's address up; here the country is guessed
        // instead, from Accept-Language when it has a region (e.g. "en-GB,en;q=0.9" splits to
        // "GB"), else from this machine's default locale, and an empty result becomes "Not found".
        String country = lang != null && lang.contains("-") ? lang.split("[-,;]")[1] : Locale.getDefault().getCountry();
        String zone = TimeZone.getDefault().getID();
        o.addProperty("country_code", country.isEmpty() ? "Not found" : country.toUpperCase(Locale.ROOT));
        // City is the last part of this machine's time zone id, e.g. America/New_York gives New
        // York; a zone with no slash, or one under Etc/, leaves city out.
        if (zone.contains("/") && !zone.startsWith("Etc/")) o.addProperty("city", zone.substring(zone.lastIndexOf('/') + 1).replace('_', ' '));
        json(ex, 200, o);
    }

    // Zapier catch hook (the feedback dialog): takes a JSON object with at least one non-blank value; the ids come from the request.
    private static void catchHook(HttpExchange ex, String path, String body) throws IOException {
        JsonElement sent = body.isBlank() ? null : JsonParser.parseString(body);
        boolean hasValue = false;
        if (sent != null && sent.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : sent.getAsJsonObject().entrySet()) {
                hasValue |= field.getValue().isJsonPrimitive() && !field.getValue().getAsString().isBlank();
            }
        }
        if (!"POST".equals(ex.getRequestMethod()) || !hasValue) {
            JsonObject o = obj("status", "error");
            o.addProperty("message", "expected a POST of a JSON object with a value");
            json(ex, 400, o);
            return;
        }
        // One value fills attempt, id and request_id, where Zapier answers with three separate
        // identifiers; it is the hex hash of path plus body, then a dash and the next shared
        // counter value.
        String id = Integer.toHexString((path + body).hashCode()) + "-" + orders.incrementAndGet();
        JsonObject o = obj("status", "success");
        o.addProperty("attempt", id);
        o.addProperty("id", id);
        o.addProperty("request_id", id);
        json(ex, 200, o);
    }

    // talent.com pre-ping: is this email already registered? An address that is no e-mail gets an empty answer.
    private static void prePing(HttpExchange ex, Map<String, String> lead) throws IOException {
        String email = lead.getOrDefault("email", "");
        if (lead.get("source") == null) {
            reply(ex, 400, "text/plain", "error=missing source");
        } else if (!email.matches(EMAIL)) {
            reply(ex, 200, "text/plain", "");
        } else {
            reply(ex, 200, "text/plain", "duplicate=" + (registered.contains(email.toLowerCase(Locale.ROOT)) ? "yes" : "no"));
        }
    }

    private static void register(HttpExchange ex, Map<String, String> lead) throws IOException {
        String email = lead.getOrDefault("email", "").toLowerCase(Locale.ROOT);
        JsonObject o = new JsonObject();
        if (!email.matches(EMAIL) || lead.get("source") == null || lead.get("ip") == null) {
            o.addProperty("success", false);
            o.addProperty("status", "invalid");
            o.addProperty("message", email.contains("@") ? "Missing source or ip" : "Invalid email");
        } else if (!registered.add(email)) {
            o.addProperty("success", false);
            o.addProperty("status", "duplicate");
            o.addProperty("message", email + " is already registered");
        } else {
            o.addProperty("success", true);
            o.addProperty("status", "registered");
            o.addProperty("message", "Alerts for " + lead.get("search") + " in " + lead.get("location") + ", " + lead.get("country") + " (" + lead.get("language") + ")");
        }
        json(ex, 200, o);
    }

    // OpenAI chat/completions and responses, Claude messages: text built from the last user message.
    private static void assistant(HttpExchange ex, String path, JsonObject req) throws IOException {
        JsonElement input = path.equals("/responses") ? req.get("input") : req.get("messages");
        // The last message's content must be a plain string; the OpenAI and Claude APIs also take
        // an array of content parts, which getAsString rejects here, so handle answers 400.
        String prompt = input == null ? "" : input.isJsonPrimitive() ? input.getAsString()
                : input.getAsJsonArray().get(input.getAsJsonArray().size() - 1).getAsJsonObject().get("content").getAsString();
        if (prompt.isBlank()) {
            json(ex, 400, obj("error", "messages must hold a non-empty user message"));
            return;
        }
        // The reply is the prompt itself cut into bullets, not generated text: "fix my cv.
        // thanks!" gives "• Fix my cv." and "• Thanks." on two lines; replies carry only an id and
        // that text in each API's wrappers, with no model or usage fields.
        String text = bullets(prompt);
        String id = Integer.toHexString(prompt.hashCode());
        JsonObject content = obj("text", text);
        if (path.equals("/chat/completions")) {
            JsonObject choice = new JsonObject();
            choice.addProperty("index", 0);
            JsonObject message = obj("content", text);
            message.addProperty("role", "assistant");
            choice.add("message", message);
            json(ex, 200, with(obj("id", "chatcmpl-" + id), "choices", list(choice)));
        } else if (path.equals("/responses")) {
            content.addProperty("type", "output_text");
            JsonObject output = obj("id", "msg_" + id);
            output.addProperty("type", "message");
            json(ex, 200, with(new JsonObject(), "output", list(with(output, "content", list(content)))));
        } else {
            content.addProperty("type", "text");
            json(ex, 200, with(obj("id", "msg_" + id), "content", list(content)));
        }
    }

    // A rewrite prompt ends with the user's text after "Original text:" (prose) or "Original bullets:" (a "- " line each):
    // that text tidied, prose as sentences, bullets one a line, each with a capital and a full stop; "" without it.
    private static String rewrite(String prompt) {
        java.util.regex.Matcher marker = java.util.regex.Pattern.compile("Original (text|bullets):").matcher(prompt);
        if (!marker.find()) return "";
        String text = prompt.substring(marker.end());
        return marker.group(1).equals("text") ? bullets(text).replace("• ", "").replace('\n', ' ')
                : bullets(text.replaceAll("(?m)^\\s*- ?", ""));
    }

    // An examples prompt holds the user's target (quoted after "Target role or topic:") and the section's text
    // ("Label: value" lines after "User context:", before "Rules:"): five examples of the section's values as bullets,
    // each starting from the next value; "" without a target.
    private static String examples(String prompt) {
        java.util.regex.Matcher target = java.util.regex.Pattern.compile("Target role or topic:\\s*\"(.*)\"").matcher(prompt);
        int context = prompt.indexOf("User context:");
        if (!target.find() || target.group(1).isBlank() || context < 0) return "";
        java.util.List<String> values = new java.util.ArrayList<>();
        for (String line : prompt.substring(context + 13, Math.max(context + 13, prompt.lastIndexOf("Rules:"))).split("\n")) {
            java.util.regex.Matcher field = java.util.regex.Pattern.compile("\\s*[A-Z][A-Za-z ]*: (.*)").matcher(line);
            // a line without a label (a value's next line) is a value too; what stands before the first label is not the user's
            if (field.matches()) values.add(field.group(1));
            else if (!values.isEmpty() && !line.isBlank()) values.add(line);
        }
        if (values.isEmpty()) values.add(target.group(1));
        StringBuilder out = new StringBuilder("### Examples for ").append(target.group(1).trim());
        for (int n = 0; n < 5; n++) {
            out.append("\n\n#### Example ").append(n + 1);
            for (int i = 0; i < values.size(); i++) out.append('\n').append(bullets(values.get((n + i) % values.size())));
        }
        return out.toString();
    }

    // One bullet a sentence of the text (less the user's own bullet marks), each starting with a capital and ending with a full stop.
    private static String bullets(String prompt) {
        StringBuilder out = new StringBuilder();
        for (String s : prompt.trim().split("(?<=[.!?])\\s+|\\n+")) {
            s = s.trim().replaceFirst("^[-*•\\s]+", "").replaceAll("[.!?]+$", "");
            if (!s.isEmpty()) out.append(out.length() == 0 ? "" : "\n").append("• ")
                    .append(Character.toUpperCase(s.charAt(0))).append(s.substring(1)).append('.');
        }
        return out.toString();
    }

    // Expresta print ordering
    private static void expresta(HttpExchange ex, String path, String body) throws IOException {
        if (path.equals("/login")) {
            JsonObject creds = JsonParser.parseString(body).getAsJsonObject();
            if (!creds.has("username") && !creds.has("email") || !creds.has("password")) {
                json(ex, 401, obj("status", "error"));
                return;
            }
            JsonObject o = obj("status", "success");
            o.addProperty("token", Integer.toHexString((creds + "").hashCode()) + orders.incrementAndGet());
            json(ex, 200, o);
        } else if (path.equals("/order/create") || path.equals("/order/sandbox-create")) {
            JsonObject o = obj("status", "created");
            o.addProperty("order_id", orders.incrementAndGet());
            if (!body.isEmpty()) o.addProperty("products", JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("products").size());
            json(ex, 200, o);
        } else if (path.equals("/order/calculate-price")) {
            JsonObject order = JsonParser.parseString(body).getAsJsonObject();
            float orderPrice = 0;
            for (JsonElement p : order.getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                float perCopy = 0;
                for (JsonElement r : product.getAsJsonArray("runlists")) {
                    JsonObject runlist = r.getAsJsonObject();
                    // a page costs by its size (A-number) and paper, twice for two sides
                    perCopy += runlist.get("sides").getAsInt() * (0.05f * (7 - runlist.get("size_id").getAsInt()) + 0.02f * runlist.get("paper_id").getAsInt());
                }
                orderPrice += perCopy * product.get("amount").getAsInt() * ("express".equals(product.get("production_speed").getAsString()) ? 1.5f : 1f);
            }
            float delivery = "courier".equals(order.getAsJsonObject("delivery").get("courier").getAsString()) ? 6.5f : 3.2f;
            JsonObject o = new JsonObject();
            o.addProperty("order_price", Math.round(orderPrice * 100) / 100f);
            o.addProperty("delivery_price", delivery);
            o.addProperty("total_price", Math.round((orderPrice + delivery) * 100) / 100f);
            json(ex, 200, o);
        } else if (path.equals("/data/sizes")) {
            JsonArray a = new JsonArray();
            for (int n = 3; n <= 6; n++) {
                // ISO 216: A0 is 841 x 1189 mm, each next size halves the long side
                JsonObject s = obj("name", "A" + n);
                s.addProperty("id", n);
                s.addProperty("width", Math.floor(841 / Math.pow(2, n / 2.0) + 0.2));
                s.addProperty("height", Math.floor(1189 / Math.pow(2, n / 2.0) + 0.2));
                a.add(s);
            }
            json(ex, 200, a);
        } else if (path.equals("/data/papers")) {
            JsonArray a = new JsonArray();
            int[] grams = {90, 170, 300};
            for (int i = 0; i < grams.length; i++) {
                JsonObject p = obj("name", grams[i] + " g/m² " + (i == 0 ? "offset" : "silk"));
                p.addProperty("id", i + 1);
                p.addProperty("description", i == 2 ? "card" : null);
                p.addProperty("thickness", grams[i] / 1000.0);
                p.add("predefined_front_treatment_type", null);
                p.add("predefined_back_treatment_type", null);
                a.add(p);
            }
            json(ex, 200, a);
        } else if (path.equals("/data/products")) {
            JsonArray a = new JsonArray();
            String[] names = {"CV print", "Cover letter print", "Business cards"};
            for (int i = 0; i < names.length; i++) {
                JsonObject p = obj("name", names[i]);
                p.addProperty("id", i + 1);
                p.addProperty("url", "products/" + names[i].toLowerCase(Locale.ROOT).replace(' ', '-'));
                p.addProperty("variable_data", i == 2 ? "name,phone,email" : "");
                a.add(p);
            }
            json(ex, 200, a);
        } else if (path.startsWith("/data/deliveries-by-courier/")) {
            String iso = path.substring(path.lastIndexOf('/') + 1);
            if (!iso.matches("[A-Za-z]{2}")) {
                json(ex, 404, obj("error", "unknown country " + iso));
                return;
            }
            String country = new Locale("", iso.toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH);
            JsonArray a = new JsonArray();
            for (String courier : new String[] {"post", "courier"}) {
                JsonObject d = obj("name", ("post".equals(courier) ? "Post to " : "Courier to ") + country);
                d.addProperty("courier", courier);
                a.add(d);
            }
            json(ex, 200, a);
        } else if (path.equals("/data/payments")) {
            JsonArray a = new JsonArray();
            String[] names = {"Card", "Bank transfer"};
            for (int i = 0; i < names.length; i++) {
                JsonObject p = obj("name", names[i]);
                p.addProperty("id", i + 1);
                p.addProperty("min_price", i == 0 ? 0.5f : 10f);
                p.add("max_price", null);
                a.add(p);
            }
            json(ex, 200, a);
        } else {
            json(ex, 404, obj("error", "no endpoint " + path));
        }
    }

    // Firebase callable functions: request {"data": ...}, reply {"result": ...}
    private static void callable(HttpExchange ex, String name, JsonObject req) throws IOException {
        JsonObject data = req.getAsJsonObject("data");
        JsonObject result = new JsonObject();
        if (name.equals("cvEngineerAddressComponentsV1")) {
            String address = data.has("address") ? data.get("address").getAsString().trim() : "";
            String[] parts = address.split("\\s*,\\s*");
            if (address.isEmpty()) {
                result.addProperty("status", "invalid_request");
            } else if (parts.length < 2) {
                result.addProperty("status", "not_found");
            } else {
                // the last part names the country, the part before it the city (less any postcode)
                String country = parts[parts.length - 1];
                String countryCode = "";
                for (String iso : Locale.getISOCountries()) {
                    if (new Locale("", iso).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(country) || iso.equalsIgnoreCase(country)) countryCode = iso;
                }
                JsonObject components = obj("city", parts[parts.length - 2].replaceAll("\\S*\\d\\S*", "").trim());
                components.addProperty("country", country);
                components.addProperty("countryCode", countryCode);
                result.addProperty("status", "success");
                result.add("components", components);
            }
        } else if (name.equals("cvEngineerExamplesAssistantV1") || name.equals("cvEngineerAiAssistantRewriteV1")) {
            String prompt = data.has("prompt") ? data.get("prompt").getAsString() : "";
            boolean rewrite = name.equals("cvEngineerAiAssistantRewriteV1");
            // answered from the user's part of the prompt; a prompt over MAX_PROMPT characters is refused, as one whose user part is blank
            String text = prompt.length() > MAX_PROMPT ? "" : rewrite ? rewrite(prompt) : examples(prompt);
            if (text.isBlank() || rewrite && !data.has("appLanguage")) {
                result.addProperty("status", "invalid_request");
            } else {
                result.addProperty("status", "success");
                result.addProperty("text", text);
            }
        } else if (name.equals("cvEngineerImportResumeV1")) {
            String text = data.has("resumeText") ? data.get("resumeText").getAsString() : "";
            result.addProperty("status", text.isBlank() ? "invalid_request" : "success");
            if (!text.isBlank()) result.add("resumeData", resume(text));
        } else if (name.equals("cvEngineerTalentFeedV1")) {
            // one job a request: the asked title in the asked city
            String title = data.get("jobTitle").getAsString();
            String city = data.get("city").getAsString();
            JsonObject job = obj("id", Integer.toHexString((title + "|" + city).hashCode()));
            job.addProperty("title", title);
            job.addProperty("location", city + ", " + data.get("countryCode").getAsString());
            job.addProperty("url", "https://jobs.example/" + java.net.URLEncoder.encode(title + " " + city, java.nio.charset.StandardCharsets.UTF_8));
            JsonArray jobs = new JsonArray();
            jobs.add(job);
            result.add("jobs", jobs);
        } else {
            JsonObject error = obj("status", "NOT_FOUND");
            error.addProperty("message", "Function " + name + " is not deployed");
            json(ex, 404, with(new JsonObject(), "error", error));
            return;
        }
        json(ex, 200, with(new JsonObject(), "result", result));
    }

    // A CV's text read as: name on the first line, email anywhere, phone and address in the header (before the
    // first blank line: a date range below is no phone), then sections under headings;
    // an experience or education entry is a paragraph "Title, Place, 2019 - 2021" followed by its details.
    private static JsonObject resume(String text) {
        JsonObject cv = new JsonObject();
        String[] lines = text.trim().split("\\r?\\n");
        cv.addProperty("name", lines[0].trim());
        java.util.regex.Matcher email = java.util.regex.Pattern.compile("[^@\\s]+@[^@\\s]+\\.\\w+").matcher(text);
        if (email.find()) cv.addProperty("email", email.group());
        java.util.regex.Matcher phone = java.util.regex.Pattern.compile("\\+?\\d[\\d ()-]{6,}\\d").matcher(text.trim().split("\\r?\\n\\s*\\r?\\n", 2)[0]);
        if (phone.find()) cv.addProperty("phone_number", phone.group());
        // the address: a line of the header (before the first heading) in comma-separated parts, not the e-mail
        for (String line : lines) {
            if (line.contains("@")) continue;
            if (line.trim().isEmpty()) break;
            if (line.contains(",")) {
                cv.addProperty("address", line.trim());
                break;
            }
        }
        Map<String, String> headings = Map.of("profile", "personal_statement", "summary", "personal_statement",
                "experience", "career_sections", "work experience", "career_sections", "education", "education_sections",
                "skills", "key_skills", "projects", "projects", "interests", "interests", "references", "references");
        Map<String, StringBuilder> sections = new LinkedHashMap<>();
        StringBuilder current = null;
        for (String line : lines) {
            String key = headings.get(line.trim().replaceAll("[:#]", "").trim().toLowerCase(Locale.ROOT));
            if (key != null) sections.put(key, current = new StringBuilder());
            else if (current != null) current.append(line).append('\n');
        }
        for (Map.Entry<String, StringBuilder> section : sections.entrySet()) {
            String body = section.getValue().toString().trim();
            if (!section.getKey().endsWith("_sections") && !section.getKey().equals("projects") && !section.getKey().equals("references")) {
                cv.addProperty(section.getKey(), body);
                continue;
            }
            JsonArray entries = new JsonArray();
            for (String paragraph : body.split("\\n\\s*\\n")) {
                String[] head = paragraph.trim().split("\\n", 2)[0].split("\\s*,\\s*");
                String details = paragraph.trim().contains("\n") ? paragraph.trim().split("\\n", 2)[1].trim() : "";
                JsonObject entry = new JsonObject();
                String[] keys = section.getKey().equals("career_sections") ? new String[] {"job_title", "employer"}
                        : section.getKey().equals("education_sections") ? new String[] {"qualification", "school"}
                        : section.getKey().equals("projects") ? new String[] {"project_title"}
                        : new String[] {"full_name", "job_title", "employer"};
                for (int i = 0; i < keys.length && i < head.length; i++) entry.addProperty(keys[i], head[i]);
                java.util.regex.Matcher years = java.util.regex.Pattern.compile("(\\d{4})\\s*[-–]\\s*(\\d{4}|[Pp]resent)").matcher(paragraph);
                if (years.find() && keys.length == 2) {
                    entry.addProperty("start_date", years.group(1));
                    entry.addProperty("end_date", years.group(2));
                }
                entry.addProperty(section.getKey().equals("projects") ? "project_details" : "details", details);
                entries.add(entry);
            }
            cv.add(section.getKey(), entries);
        }
        return cv;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement element) {
        o.add(key, element);
        return o;
    }

    private static JsonArray list(JsonElement element) {
        JsonArray a = new JsonArray();
        a.add(element);
        return a;
    }

    private static void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        reply(ex, status, "application/json", GSON.toJson(body));
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
