/*
 * Stands in for the app's server (the /ygapp/... HTTP API the app calls): a plain stand-in,
 * not a replacement. It answers each request path from a data folder of JSON files and logs
 * every request, so tests can feed the app replies and check what it sent.
 *
 * A request for /a/b/c is answered from <dataDir>/a/b/c.json, which holds either
 *   - a reply envelope {"status":200,"message":"..","data":..}, sent as is, or
 *   - a list of {"when": {param: value, ..}, "reply": envelope}; the first entry whose params
 *     all equal the request's (compared as strings) wins; no or empty "when" matches anything.
 * Params: the query string, plus the url-encoded form body, the top-level fields of a JSON
 * object body, or the text fields of a multipart body (file parts are noted in the log with their
 * size; in an upload with the field codec=gzip each file is unzipped into a param of its part's
 * name, and one that is not gzip is answered 500).
 * "{stand-in}" in a reply stands for the server's own address (http://127.0.0.1:<port>), so
 * replies can name URLs of pages it serves. A request for a path ending in .html or .pdf is
 * answered with that file of the data folder as a web page or a PDF document, one ending in .png
 * or .jpg with that picture file, byte for byte (the stand-in serves the pictures too).
 * The data tells its story around STORY_DAY. Each reply moves its dates (yyyy-MM-dd, with or
 * without a time, M月d日 and yyyy年M月d日) and its millisecond times by the whole days from
 * STORY_DAY to today (the machine's date in its default time zone); ids stay as written. Dates in
 * a request move back by those days before the "when" entries are compared; the log keeps them.
 * A served order's serviceTimeDown beside its serviceTime is counted as a server counts it: the
 * seconds from now to that (moved) service time; an offer's (orderStatus 1) is its window to
 * accept and stays as written.
 * No file: HTTP 404 {"status":404,"message":"no stub for <path>","data":null}.
 * No entry matches: HTTP 200 {"status":404,"message":"no matching stub for <path>","data":null}.
 * Each request is appended to the log file as one line: method, path, params (or raw JSON body).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class StubServer {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern DISPOSITION_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** The day the data folder's story is written for. */
    public static final LocalDate STORY_DAY = LocalDate.of(2026, 12, 14);
    private static final Pattern DATE = Pattern.compile("(?<![\\w-])(\\d{4})-(\\d{2})-(\\d{2})(?![\\w-])");
    private static final Pattern CHINESE_DATE = Pattern.compile("(?<!\\d)(?:(\\d{4})年)?(\\d{1,2})月(\\d{1,2})日");
    private static final Pattern MILLIS = Pattern.compile("(?<![\\w.])1[5-9]\\d{11}(?![\\w.])");
    private static final DateTimeFormatter SERVICE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final File logFile;

    private StubServer(HttpServer server, ExecutorService executor, File dataDir, File logFile) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
        this.logFile = logFile;
    }

    /**
     * Starts a server on 127.0.0.1:port (0 = a free port) answering from dataDir and logging
     * requests to logFile (null = no log).
     */
    public static StubServer start(int port, File dataDir, File logFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        StubServer stub = new StubServer(server, executor, dataDir.getCanonicalFile(), logFile);
        server.createContext("/", stub::handle);
        server.setExecutor(executor);
        server.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: dataDir [port] [logFile]; defaults: port 8090, log <dataDir>/../requests.log. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubServer dataDir [port] [logFile]");
            System.exit(2);
        }
        File dataDir = new File(args[0]).getAbsoluteFile();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        File logFile = args.length > 2 ? new File(args[2])
                : new File(dataDir.getParentFile(), "requests.log");
        StubServer stub = start(port, dataDir, logFile);
        System.out.println("http://127.0.0.1:" + stub.getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String type = contentType == null ? "" : contentType.toLowerCase();

            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            Map<String, Object> files = new LinkedHashMap<>();
            String logged;
            if (type.startsWith("application/json")) {
                String raw = new String(body, StandardCharsets.UTF_8);
                try {
                    Object json = Json.parse(raw);
                    if (json instanceof Map) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                            params.put(String.valueOf(e.getKey()), Json.asText(e.getValue()));
                        }
                    }
                } catch (IllegalArgumentException ignored) {
                    // not JSON after all: no body params; the raw body is still logged
                }
                logged = raw.replaceAll("[\r\n]+", " ").trim();
            } else {
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                } else if (type.startsWith("multipart/")) {
                    parseMultipart(body, contentType, params, files);
                }
                logged = Json.write(params);
                if (!files.isEmpty()) {
                    logged += " files=" + Json.write(files);
                }
                if (!type.startsWith("application/x-www-form-urlencoded")
                        && !type.startsWith("multipart/") && body.length > 0) {
                    logged += " body=" + new String(body, StandardCharsets.UTF_8).replaceAll("[\r\n]+", " ");
                }
            }
            log(method + " " + path + " " + logged);
            long days = storyDays();
            params.replaceAll((name, value) -> moveDates(value, -days));
            reply(exchange, path, params, days);
        } catch (RuntimeException | IOException e) {
            try {
                send(exchange, 500, envelope(500, "stub error: " + e));
            } catch (IOException | RuntimeException ignored) {
                // the reply was already under way
            }
        } finally {
            exchange.close();
        }
    }

    /** The whole days from STORY_DAY to today. */
    public static long storyDays() {
        return ChronoUnit.DAYS.between(STORY_DAY, LocalDate.now());
    }

    /** Moves every date and millisecond time in text by days. */
    public static String moveDates(String text, long days) {
        if (days == 0) {
            return text;
        }
        text = DATE.matcher(text).replaceAll(m -> LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3))).plusDays(days).toString());
        text = CHINESE_DATE.matcher(text).replaceAll(m -> {
            LocalDate day = LocalDate.of(m.group(1) == null ? STORY_DAY.getYear() : Integer.parseInt(m.group(1)),
                    Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).plusDays(days);
            return (m.group(1) == null ? "" : day.getYear() + "年") + day.getMonthValue() + "月" + day.getDayOfMonth() + "日";
        });
        return MILLIS.matcher(text).replaceAll(m -> String.valueOf(Long.parseLong(m.group()) + days * 86_400_000L));
    }

    private void reply(HttpExchange exchange, String path, Map<String, String> params, long days) throws IOException {
        boolean page = path.endsWith(".html") || path.endsWith(".pdf");
        boolean picture = path.endsWith(".png") || path.endsWith(".jpg");
        File file = new File(dataDir, page || picture ? path : path + ".json").getCanonicalFile();
        if (!file.toPath().startsWith(dataDir.toPath()) || !file.isFile()) {
            send(exchange, 404, envelope(404, "no stub for " + path));
            return;
        }
        if (picture) {
            send(exchange, 200, Files.readAllBytes(file.toPath()), path.endsWith(".png") ? "image/png" : "image/jpeg");
            return;
        }
        byte[] content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                .replace("{stand-in}", "http://127.0.0.1:" + getPort()).getBytes(StandardCharsets.UTF_8);
        if (page) {
            send(exchange, 200, content, path.endsWith(".pdf") ? "application/pdf" : "text/html");
            return;
        }
        Object stub;
        try {
            stub = Json.parse(new String(content, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            send(exchange, 500, envelope(500, "bad stub file for " + path + ": " + e.getMessage()));
            return;
        }
        if (!(stub instanceof List)) {
            send(exchange, 200, countDown(moveDates(new String(content, StandardCharsets.UTF_8), days)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        for (Object entry : (List<?>) stub) {
            if (entry instanceof Map && matches(((Map<?, ?>) entry).get("when"), params)) {
                Object reply = ((Map<?, ?>) entry).get("reply");
                send(exchange, 200, countDown(moveDates(Json.write(reply), days)).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 200, envelope(404, "no matching stub for " + path));
    }

    /** The reply with each served order's serviceTimeDown counted from now to its serviceTime. */
    private static String countDown(String reply) {
        if (!reply.contains("\"serviceTimeDown\"")) {
            return reply;
        }
        Object json = Json.parse(reply);
        countDown(json);
        return Json.write(json);
    }

    @SuppressWarnings("unchecked")
    private static void countDown(Object json) {
        if (json instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) json;
            Object time = map.get("serviceTime");
            if (map.containsKey("serviceTimeDown") && time instanceof String && !"1".equals(Json.asText(map.get("orderStatus")))) {
                map.put("serviceTimeDown", ChronoUnit.SECONDS.between(LocalDateTime.now(), LocalDateTime.parse((String) time, SERVICE_TIME)));
            }
            map.values().forEach(StubServer::countDown);
        } else if (json instanceof List) {
            ((List<Object>) json).forEach(StubServer::countDown);
        }
    }

    private static boolean matches(Object when, Map<String, String> params) {
        if (!(when instanceof Map)) {
            return when == null;
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) when).entrySet()) {
            String actual = params.get(String.valueOf(e.getKey()));
            if (actual == null || !actual.equals(Json.asText(e.getValue()))) {
                return false;
            }
        }
        return true;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.putIfAbsent(name, value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Text parts go to params; file parts are noted in files as name -> size in bytes. */
    private static void parseMultipart(byte[] body, String contentType,
                                       Map<String, String> params, Map<String, Object> files) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return;
        }
        String delimiter = "--" + (m.group(1) != null ? m.group(1) : m.group(2));
        // ISO-8859-1 maps bytes to chars one to one, so offsets stay byte offsets
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                Matcher name = DISPOSITION_NAME.matcher(headers);
                if (name.find()) {
                    Matcher fileName = DISPOSITION_FILE.matcher(headers);
                    if (fileName.find()) {
                        files.put(name.group(1), content.length());
                        if ("gzip".equals(params.get("codec"))) {
                            params.putIfAbsent(name.group(1), gunzip(content.getBytes(StandardCharsets.ISO_8859_1)));
                        }
                    } else {
                        params.putIfAbsent(name.group(1),
                                new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
            at = next + 2;
        }
    }

    private static String gunzip(byte[] data) {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("codec gzip, but the file is not: " + e.getMessage());
        }
    }

    private synchronized void log(String line) throws IOException {
        if (logFile == null) {
            return;
        }
        File parent = logFile.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(logFile, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    private static byte[] envelope(int status, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("message", message);
        map.put("data", null);
        return Json.write(map).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, byte[] content) throws IOException {
        send(exchange, code, content, "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] content, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
