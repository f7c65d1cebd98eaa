// Stands in for the RCI school's web server (api/login, api/action) and its GPS-tracking server (gps/*), over seed.json.
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class SchoolServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static SchoolServer running;

    private final HttpServer http;
    private final String files;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private JsonObject data;

    public static synchronized SchoolServer start() {
        if (running == null) {
            try {
                running = new SchoolServer();
            } catch (IOException e) {
                throw new IllegalStateException("School server can't start", e);
            }
        }
        return running;
    }

    private SchoolServer() throws IOException {
        int port = Integer.getInteger("rcischool.port", 8642);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        files = "http://127.0.0.1:" + http.getAddress().getPort() + "/files/";
        reset();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        }));
        Thread starter = new Thread(http::start); // the dispatcher inherits daemon status: never keeps the JVM alive
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public synchronized void reset() {
        LocalDate d = LocalDate.now();
        String[][] tokens = {{"@today", d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))},
                {"@month", d.format(DateTimeFormatter.ofPattern("MM-yyyy"))}, {"@year", "" + d.getYear()},
                {"@day", "" + d.getDayOfMonth()}, {"@f/", files}};
        try (InputStreamReader in = new InputStreamReader(SchoolServer.class.getResourceAsStream("/schoolserver/seed.json"), UTF_8)) {
            data = (JsonObject) resolve(JsonParser.parseReader(in), tokens);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        uploads.clear();
    }

    /** The live data (seed plus what the app wrote). */
    public synchronized JsonObject data() {
        return data;
    }

    private static JsonElement resolve(JsonElement e, String[][] tokens) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
                o.add(token(m.getKey(), tokens), resolve(m.getValue(), tokens));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x, tokens));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new JsonPrimitive(token(e.getAsString(), tokens));
        return e;
    }

    private static String token(String s, String[][] tokens) {
        for (String[] t : tokens) s = s.replace(t[0], t[1]);
        return s;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/files/")) {
                synchronized (this) {
                    out = uploads.getOrDefault(path.substring(7), PNG);
                }
                type = "image/png";
            } else {
                Map<String, String> p = params(ex);
                JsonObject r;
                synchronized (this) {
                    r = route(path, p);
                }
                out = r.toString().getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            out = err("500", "Bad request: " + e).toString().getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/form-data")) {
            String boundary = ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), value = part.substring(h + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                Matcher n = name.matcher(head), f = file.matcher(head);
                if (!n.find()) continue;
                if (f.find()) {
                    p.put(n.group(1), f.group(1));
                    p.put(n.group(1) + "#bytes", value);
                } else {
                    p.put(n.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
                }
            }
        } else {
            for (String kv : new String(body.getBytes(ISO_8859_1), UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return p;
    }

    private JsonObject route(String path, Map<String, String> p) {
        switch (path) {
            case "/api/login": return login(p);
            case "/api/action": return action(p);
            case "/gps/device_list": {
                JsonArray list = new JsonArray();
                LocalDateTime now = LocalDateTime.now();
                for (JsonObject b : each("buses")) {
                    JsonObject o = copy(b, "device", "device_name"), fix = last(b.getAsJsonArray("fixes"));
                    boolean online = b.has("online") && b.get("online").getAsBoolean();
                    o.addProperty("last_date", online ? now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) : s(fix, "date"));
                    o.addProperty("last_time", online ? now.format(DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.US)) : s(fix, "time"));
                    list.add(o);
                }
                return ok("Device list", "device_list", list);
            }
            case "/gps/device_last_data": {
                JsonObject b = find("buses", "device", p.get("device"));
                if (b == null) return err("404", "Unknown device");
                return ok("Last location", "data", array(copy(last(b.getAsJsonArray("fixes")), "lat", "lon")));
            }
            case "/gps/device_wise_route": {
                JsonObject b = find("buses", "device", p.get("device"));
                if (b == null) return err("404", "Unknown device");
                JsonArray routes = new JsonArray(), times = new JsonArray();
                for (JsonObject t : each(b.getAsJsonArray("trips"))) {
                    if (!s(t, "date").equals(p.get("date"))) continue;
                    routes.add(t.get("points"));
                    times.add(copy(t, "strttime", "endtime"));
                }
                if (routes.isEmpty()) return err("404", "No trips on this date");
                JsonObject r = ok("Trips", "device_route", obj("data", routes));
                r.add("time", obj("time", times));
                return r;
            }
            case "/gps/device_attend": {
                JsonObject b = find("buses", "device", p.get("device"));
                if (b == null) return err("404", "Unknown device");
                JsonArray list = filter(b.getAsJsonArray("attend"), a -> s(a, "date").equals(p.get("date")), "name", "In", "Out");
                return list.isEmpty() ? err("404", "No attendance on this date") : ok("Bus attendance", "data", list);
            }
            case "/gps/device_by_register": {
                JsonObject who = person(p.get("registerNO"));
                JsonObject b = who == null ? null : find("buses", "device", s(who, "bus"));
                if (b == null) return err("404", "Not connected to any bus");
                return ok("Bus found", "data", copy(b, "device", "bus_no", "driver", "device_name"));
            }
            default: return err("404", "Not found");
        }
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject u = find("users", "username", p.get("username"));
        if (u == null || !s(u, "password").equals(p.get("password"))) return err("401", "Invalid username or password");
        if (p.containsKey("device_token")) u.addProperty("device_token", p.get("device_token"));
        String type = s(u, "user_type");
        JsonObject d = type.equals("2") ? copy(u, "name", "registerNO", "desig", "photo", "username", "class_id", "phone")
                : type.equals("3") ? copy(u, "name", "registerNO", "desig", "photo", "username")
                : copy(u, "name", "phone", "photo", "username");
        if (type.equals("0")) {
            d.add("student", filter(data.getAsJsonArray("students"), st -> s(st, "parentsID").equals(s(u, "parentsID")),
                    "studentID", "name", "registerNO", "classesID", "sectionID", "photo"));
            for (JsonObject c : each(d.getAsJsonArray("student"))) {
                c.addProperty("class_name", className(s(c, "classesID")));
                c.addProperty("section", sectionName(s(c, "sectionID")));
            }
        }
        JsonObject r = ok("Login successfully", "data", d);
        r.addProperty("user_type", type);
        return r;
    }

    private JsonObject action(Map<String, String> p) {
        String action = String.valueOf(p.get("action"));
        JsonObject st = find("students", "studentID", p.get("studentID"));
        String cls = p.get("classesID"), sec = p.get("sectionID");
        Predicate<JsonObject> inClass = o -> s(o, "classesID").equals(cls) && s(o, "sectionID").equals(sec);
        switch (action) {
            case "getnoti": {
                JsonElement n = data.getAsJsonObject("notifications").get(String.valueOf(p.get("username")));
                return n == null || n.getAsJsonArray().isEmpty() ? err("404", "No notification found") : ok("Notifications", "data", n);
            }
            case "getclasslist": return ok("Class list", "data", data.get("classes"));
            case "getsectionlist": return ok("Section list", "data", data.get("sections"));
            case "dayclassatten": {
                JsonArray list = new JsonArray();
                for (JsonObject s : each("students")) {
                    if (!s(s, "classesID").equals(p.get("classID")) || !s(s, "sectionID").equals(sec)) continue;
                    JsonObject o = copy(s, "studentID", "name");
                    o.addProperty("status", att(s, p.get("monthyear"), p.get("date")));
                    list.add(o);
                }
                return list.isEmpty() ? err("404", "No students in this class") : ok("Attendance", "data", obj("attendance", list));
            }
            case "updateatten": {
                JsonObject d = JsonParser.parseString(p.get("data")).getAsJsonObject();
                JsonArray list = d.getAsJsonArray("data");
                if (list == null || list.isEmpty()) return err("400", "No attendance sent");
                for (JsonObject a : each(list))
                    if (find("students", "studentID", s(a, "id")) == null) return err("404", "Unknown student " + s(a, "id"));
                for (JsonObject a : each(list)) {
                    JsonObject s = find("students", "studentID", s(a, "id"));
                    if (!s.has("att")) s.add("att", new JsonObject());
                    JsonObject att = s.getAsJsonObject("att");
                    if (!att.has(s(d, "monthyear"))) att.add(s(d, "monthyear"), new JsonObject());
                    att.getAsJsonObject(s(d, "monthyear")).addProperty("a" + Integer.parseInt(s(d, "date").trim()), s(a, "status"));
                }
                return ok("Attendance updated");
            }
            case "daystaffatten": {
                JsonArray list = new JsonArray();
                for (JsonObject s : each("staff")) {
                    String status = att(s, p.get("monthyear"), p.get("date"));
                    if (status.isEmpty()) continue;
                    JsonObject o = copy(s, "name");
                    o.addProperty("staffID", s(s, "teacherID"));
                    o.addProperty("status", status);
                    list.add(o);
                }
                return list.isEmpty() ? err("404", "No staff attendance on this date") : ok("Staff attendance", "data", obj("attendance", list));
            }
            case "getProfile": {
                if (st == null) return err("404", "Student not found");
                JsonObject o = copy(st, "name", "dob", "sex", "photo", "registerNO");
                JsonObject parent = find("parents", "parentsID", s(st, "parentsID"));
                o.addProperty("classes", className(s(st, "classesID")));
                o.addProperty("section", sectionName(s(st, "sectionID")));
                o.addProperty("email", s(parent, "email"));
                o.addProperty("phone", s(parent, "phone"));
                return ok("Profile", "data", o);
            }
            case "getTimetable": {
                JsonArray list = filter(data.getAsJsonArray("routine"), r -> inClass.test(r) && s(r, "day").equalsIgnoreCase(p.get("day")),
                        "routineID", "day", "start_time", "end_time", "room", "subject", "teacher");
                for (JsonObject r : each(list)) {
                    r.addProperty("classes", className(cls));
                    r.addProperty("section", sectionName(sec));
                }
                return list.isEmpty() ? err("404", "No class on this day") : ok("Time table", "data", obj("routine", list));
            }
            case "getHoliday": return ok("Holidays", "data", data.get("holidays"));
            case "getFee":
                if (st == null) return err("404", "Student not found");
                return ok("Fee details", "data", obj("invoice", invoices(i -> s(i, "studentID").equals(s(st, "studentID")))));
            case "Account": return ok("Accounts", "data", obj("invoice", invoices(i -> true)));
            case "getexpense": return ok("Expenses", "data", data.get("expenses"));
            case "getAttendent": {
                if (st == null) return err("404", "Student not found");
                JsonObject month = st.has("att") ? st.getAsJsonObject("att").getAsJsonObject(String.valueOf(p.get("monthyear"))) : null;
                if (month == null) return err("404", "No attendance for this month");
                JsonObject o = new JsonObject();
                for (int i = 1; i <= 31; i++) o.add("a" + i, month.has("a" + i) ? month.get("a" + i) : JsonNull.INSTANCE);
                return ok("Attendance", "data", obj("attendance", o));
            }
            case "getsyllabus":
                return ok("Syllabus", "data", obj("syllabus", filter(data.getAsJsonArray("syllabus"), s -> s(s, "classesID").equals(cls), "title", "description", "file")));
            case "getSchedule": {
                JsonArray list = filter(data.getAsJsonArray("schedule"), inClass, "examscheduleID", "exam", "subject", "edate", "examfrom", "examto", "room");
                for (JsonObject r : each(list)) {
                    r.addProperty("classes", className(cls));
                    r.addProperty("section", sectionName(sec));
                }
                return ok("Exam schedule", "data", obj("assignment", list));
            }
            case "getAssignment":
                return ok("Homework", "data", obj("assignment", filter(data.getAsJsonArray("homework"), inClass, "assignmentID", "title",
                        "description", "file", "subject", "deadlinedate", "classesID", "originalfile", "date")));
            case "notice": return ok("Notices", "data", data.get("notices"));
            case "event": return ok("Events", "data", data.get("events"));
            case "get_photo": return ok("Photos", "data", data.get("gallery"));
            case "upload_photo": {
                String bytes = p.get("upload_photo#bytes"), title = p.get("title");
                if (bytes == null || title == null || title.isEmpty()) return err("400", "Photo and title required");
                String id = nextId("gallery", "pres_ID"), name = "upload" + id + "_" + p.get("upload_photo").replaceAll("[^A-Za-z0-9._-]", "");
                uploads.put(name, bytes.getBytes(ISO_8859_1));
                LocalDateTime now = LocalDateTime.now();
                JsonObject g = new JsonObject();
                g.addProperty("pres_ID", id);
                g.addProperty("url", files + name);
                g.addProperty("name", title);
                g.addProperty("date", now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                g.addProperty("time", now.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
                g.addProperty("doc_id", p.getOrDefault("doc_payid", "11"));
                data.getAsJsonArray("gallery").add(g);
                return ok("Photo uploaded");
            }
            case "del_photo": {
                JsonObject g = find("gallery", "pres_ID", p.get("pid"));
                if (g == null) return err("404", "Photo not found");
                data.getAsJsonArray("gallery").remove(g);
                uploads.remove(s(g, "url").replace(files, ""));
                return ok("Photo deleted");
            }
            case "feedback": {
                if (st == null) return err("404", "Student not found");
                if (p.get("title") == null || p.get("title").trim().isEmpty()) return err("400", "Feedback is empty");
                LocalDateTime now = LocalDateTime.now();
                JsonObject f = new JsonObject();
                f.addProperty("feedbackID", nextId("feedback", "feedbackID"));
                f.addProperty("feedback", p.get("title"));
                f.addProperty("date", now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                f.addProperty("parentID", s(st, "parentsID"));
                f.addProperty("studentID", s(st, "studentID"));
                f.addProperty("schoolyearID", p.getOrDefault("schoolyearID", "0"));
                f.addProperty("create_date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                data.getAsJsonArray("feedback").add(f);
                return ok("Feedback added");
            }
            case "getfeedback": return ok("Feedbacks", "data", data.get("feedback"));
            case "getparents": {
                JsonArray list = new JsonArray();
                for (JsonObject par : each("parents")) {
                    JsonObject o = copy(par, "parentsID", "father_name", "mother_name", "phone");
                    JsonArray kids = new JsonArray();
                    for (JsonObject s : each("students")) {
                        if (!s(s, "parentsID").equals(s(par, "parentsID"))) continue;
                        JsonObject k = copy(s, "studentID", "registerNO", "classesID", "photo");
                        k.addProperty("student_name", s(s, "name"));
                        k.addProperty("class_name", className(s(s, "classesID")));
                        kids.add(k);
                    }
                    o.add("student", kids);
                    list.add(o);
                }
                return ok("Parents", "data", obj("parents", list));
            }
            case "getstudents": {
                JsonArray list = new JsonArray(), classwise = new JsonArray();
                for (JsonObject s : each("students")) {
                    JsonObject o = copy(s, "studentID", "registerNO", "name", "photo");
                    o.addProperty("class", className(s(s, "classesID")));
                    o.addProperty("section", sectionName(s(s, "sectionID")));
                    o.addProperty("phone", s(find("parents", "parentsID", s(s, "parentsID")), "phone"));
                    list.add(o);
                }
                for (JsonObject c : each("classes")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("classname", s(c, "classname"));
                    o.addProperty("total", "" + filter(data.getAsJsonArray("students"), s -> s(s, "classesID").equals(s(c, "classid"))).size());
                    classwise.add(o);
                }
                JsonObject d = obj("student", list);
                d.add("classwise", classwise);
                return ok("Students", "data", d);
            }
            case "smsreport": {
                JsonArray list = new JsonArray();
                for (JsonObject b : each("buses"))
                    for (JsonObject a : each(b.getAsJsonArray("attend"))) {
                        if (!s(a, "date").equals(p.get("date"))) continue;
                        JsonObject o = copy(a, "name");
                        o.addProperty("in_time", s(a, "In"));
                        o.addProperty("out_time", s(a, "Out"));
                        list.add(o);
                    }
                return list.isEmpty() ? err("404", "No SMS sent on this date") : ok("SMS report", "data", obj("attendance", list));
            }
            case "getroute": {
                JsonObject b = find("buses", "device", p.get("deviceid"));
                if (b == null || !b.has("route") || b.getAsJsonArray("route").isEmpty()) return err("404", "Route not defined");
                return ok("Route", "route", b.get("route"));
            }
            case "getallroutes": {
                JsonArray list = new JsonArray();
                for (JsonObject b : each("buses")) {
                    if (!b.has("route")) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("deviceid", s(b, "device"));
                    o.add("route", b.get("route"));
                    list.add(o);
                }
                return ok("Routes", "data", list);
            }
            case "getstaff":
                return ok("Staff", "data", obj("staff", filter(data.getAsJsonArray("staff"), s -> true,
                        "teacherID", "name", "designation", "phone", "registerNO", "photo")));
            case "getresult": {
                if (st == null) return err("404", "Student not found");
                JsonArray list = filter(data.getAsJsonArray("results"), r -> s(r, "studentID").equals(s(st, "studentID")), "exam", "subjects");
                return list.isEmpty() ? err("404", "No result found") : ok("Result", "data", obj("result", list));
            }
            case "parentlocation": {
                String reg = p.get("registerNO");
                if (person(reg) == null) return err("404", "Register number not found");
                JsonObject loc = new JsonObject();
                loc.addProperty("lat", "" + Double.parseDouble(p.get("lat")));
                loc.addProperty("lon", "" + Double.parseDouble(p.get("lon")));
                data.getAsJsonObject("locations").add(reg, loc);
                return ok("Location saved");
            }
            case "getparentlocation": {
                String reg = p.get("registerNO");
                JsonElement loc = person(reg) == null ? null : data.getAsJsonObject("locations").get(reg);
                return loc == null ? err("404", "Location not set") : ok("Location", "data", loc);
            }
            default: return err("400", "Unknown action " + action);
        }
    }

    private JsonArray invoices(Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        for (JsonObject i : each("invoices")) {
            if (!which.test(i)) continue;
            JsonObject s = find("students", "studentID", s(i, "studentID")), o = i.deepCopy();
            double paid = 0;
            for (JsonObject pay : each(i.getAsJsonArray("payment"))) paid += Double.parseDouble(s(pay, "paymentamount"));
            double due = Double.parseDouble(s(i, "Totalamount")) - Double.parseDouble(s(i, "discount")) - paid;
            o.addProperty("studentName", s(s, "name"));
            o.addProperty("classes", className(s(s, "classesID")));
            o.addProperty("due", "" + Math.round(Math.max(due, 0)));
            o.addProperty("paidstatus", due <= 0 ? "Paid" : paid > 0 ? "Partially Paid" : "Unpaid");
            list.add(o);
        }
        return list;
    }

    private static String att(JsonObject holder, String monthyear, String day) {
        JsonObject att = holder.getAsJsonObject("att");
        JsonObject m = att == null || monthyear == null ? null : att.getAsJsonObject(monthyear);
        JsonElement v = m == null ? null : m.get("a" + Integer.parseInt(day.trim()));
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private String className(String id) {
        return s(find("classes", "classid", id), "classname");
    }

    private String sectionName(String id) {
        return s(find("sections", "sectionid", id), "sectionname");
    }

    private String nextId(String list, String key) {
        int max = 0;
        for (JsonObject o : each(list)) max = Math.max(max, Integer.parseInt(s(o, key)));
        return "" + (max + 1);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : each(list)) if (value != null && s(o, key).equals(value)) return o;
        return null;
    }

    /** The student or staff member with this register number. */
    private JsonObject person(String registerNO) {
        JsonObject who = find("students", "registerNO", registerNO);
        return who == null ? find("staff", "registerNO", registerNO) : who;
    }

    private List<JsonObject> each(String list) {
        return each(data.getAsJsonArray(list));
    }

    private static List<JsonObject> each(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray filter(JsonArray a, Predicate<JsonObject> which, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : each(a)) if (which.test(o)) out.add(keys.length == 0 ? o : copy(o, keys));
        return out;
    }

    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) c.add(k, o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).deepCopy() : new JsonPrimitive(""));
        return c;
    }

    private static JsonObject last(JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }

    private static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject ok(String message) {
        return err("200", message);
    }

    private static JsonObject ok(String message, String key, JsonElement value) {
        JsonObject o = ok(message);
        o.add(key, value);
        return o;
    }

    private static JsonObject err(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}
