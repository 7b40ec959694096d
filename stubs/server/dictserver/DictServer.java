// Stand-in for the app's remote dictionary servers: one small HTTP server that answers every URL
// the app calls, whatever the host, from the data in stubs/server/data.
package dictserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The app reaches this server through the JVM's proxy settings: every request line then carries
 * the whole URL, and the answer depends on the path and query only, so each mirror host gets the
 * same answer. Text answers are ASCII: Chinese text is URL-encoded (UTF-8) where the app
 * URL-decodes it, and written as JSON \\u escapes where the app takes it as it is.
 */
public final class DictServer {
    /**
     * start reads the data folder into the static data field, which every handler thread then
     * reads, so answer and download assume start has run first. handle picks an answer by the last
     * path segment alone, so any folders before it are ignored, except for the /download/ prefix.
     * Any exception becomes a 500 text answer. A HEAD request gets the same headers, with
     * Content-Length, but no body.
     */
    static final String DATA = System.getProperty("dictserver.data", "stubs/server/data");
    static final File GUESTBOOK = new File("target/guestbook.txt");
    static final String UPDATE_FILE = "skyonedict.apk";

    private static DictData data;

    private DictServer() {
    }

    /**
     * Starts the server once per JVM, on 127.0.0.1 at the port in the system property
     * dictserver.port or else any free port, and points the JVM's HTTP proxy at it. Returns the
     * port.
     */
    public static synchronized int start() {
        // The port is kept in a system property, as test runners may load this class more than
        // once.
        String running = System.getProperty("dictserver.boundPort");
        if (running != null) {
            return Integer.parseInt(running);
        }
        try {
            return start(Integer.getInteger("dictserver.port", 0));
        } catch (IOException e) {
            throw new IllegalStateException("dictionary server stand-in did not start", e);
        }
    }

    /** Starts it on the port in args[0] (8080 if none), prints the port and keeps running. */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Dictionary server stand-in on 127.0.0.1:" + port
                + " (use it as HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
        Thread.currentThread().join();
    }

    private static int start(int port) throws IOException {
        data = new DictData(new File(DATA));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", DictServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "dictserver");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        int bound = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(bound));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("dictserver.boundPort", String.valueOf(bound));
        return bound;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/download/")) {
                download(exchange, name);
            } else if (name.equalsIgnoreCase("guestbook_mobile.aspx")) {
                guestbook(exchange);
            } else if (name.equalsIgnoreCase("mp3.aspx")) {
                String reading = DictFiles.readings(data).get(query.get("id"));
                if (reading == null) {
                    text(exchange, 404, "NORESULT");
                } else {
                    send(exchange, 200, "audio/mpeg", DictFiles.sound());
                }
            } else {
                String answer = answer(name.toLowerCase(), query);
                if (answer == null) {
                    text(exchange, 404, "ERROR: no such page " + path);
                } else {
                    text(exchange, 200, answer);
                }
            }
        } catch (Exception e) {
            text(exchange, 500, "ERROR: " + e);
        } finally {
            exchange.close();
        }
    }

    /** The text answer of a page, or null for an unknown page. */
    static String answer(String page, Map<String, String> query) throws IOException {
        String value = query.getOrDefault("VALUE", "");
        String lang = query.get("LANG");
        long minId = number(query.get("MINID"), 1);
        switch (page) {
        case "word_list_count.aspx":
            return count(data.words((int) number(query.get("KIND"), 0), value, (int) number(query.get("STROKE"), 0)), minId);
        case "word_list_2015.aspx":
            return wordList(DictData.page(data.words((int) number(query.get("KIND"), 0), value,
                    (int) number(query.get("STROKE"), 0)), minId));
        case "word_details_2015.aspx":
            return wordDetails(query.get("id"), value, lang);
        case "expression_list_count.aspx":
            return count(DictData.containing(data.expressions, "e_phrase", value), minId);
        case "expression_list_2015.aspx":
            return list(DictData.page(DictData.containing(data.expressions, "e_phrase", value), minId), "e_phrase");
        case "expression_details_2015.aspx":
            return expressionDetails(query.get("id"), lang);
        case "idiom_list_count.aspx":
            return count(DictData.containing(data.idioms, "i_idiom", value), minId);
        case "idiom_list_2015.aspx":
            return list(DictData.page(DictData.containing(data.idioms, "i_idiom", value), minId), "i_idiom");
        case "idiom_details_2015.aspx":
            return idiomDetails(query.get("id"), value, lang);
        case "story_list_2015.aspx":
            return list(DictData.containing(data.stories, "s_idiom", value), "s_idiom");
        case "story_details_2015.aspx":
            return storyDetails(query.get("id"), value, lang);
        case "checkversion.aspx":
            return "[{\"version\":" + quote(data.version.get("version")) + ",\"comment\":"
                    + quote(DictData.script(data.version, "comment", lang)) + "}]";
        case "apps.txt":
            StringBuilder apps = new StringBuilder("[");
            for (Map<String, String> app : data.apps) {
                apps.append(apps.length() > 1 ? "," : "").append(object(app,
                        "filename", "app_name", "app_name_big5", "img", "details", "details_big5"));
            }
            return apps.append("]").toString();
        default:
            return null;
        }
    }

    /**
     * Paging bounds of a search: maxid is the largest matching id from MINID on, minid the
     * largest id of the page of ten that starts at MINID; both 0 when that page is empty.
     */
    static String count(List<Map<String, String>> found, long minId) {
        List<Map<String, String>> page = DictData.page(found, minId);
        long maxId = 0;
        for (Map<String, String> row : found) {
            maxId = Math.max(maxId, DictData.id(row));
        }
        long pageMax = page.isEmpty() ? 0 : DictData.id(page.get(page.size() - 1));
        return "[{\"maxid\":" + (page.isEmpty() ? 0 : maxId) + ",\"minid\":" + pageMax + "}]";
    }

    static String wordList(List<Map<String, String>> page) throws UnsupportedEncodingException {
        if (page.isEmpty()) {
            return "NORESULT";
        }
        StringBuilder json = new StringBuilder("[");
        for (Map<String, String> row : page) {
            json.append(json.length() > 1 ? "," : "")
                    .append("{\"id\":").append(row.get("id"))
                    .append(",\"w_word\":\"").append(encode(row.get("w_word")))
                    .append("\",\"w_voice\":\"").append(encode(row.get("w_voice")))
                    .append("\",\"w_stroke\":").append(row.get("w_stroke"))
                    .append(",\"w_radical\":\"").append(encode(row.get("w_radical")))
                    .append("\",\"w_wubi\":").append(quote(row.get("w_wubi"))).append("}");
        }
        return json.append("]").toString();
    }

    /** Rows as {"id", "result"}, result the URL-encoded "simplified-traditional" text. */
    static String list(List<Map<String, String>> rows, String column) throws UnsupportedEncodingException {
        if (rows.isEmpty()) {
            return "NORESULT";
        }
        StringBuilder json = new StringBuilder("[");
        for (Map<String, String> row : rows) {
            json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(row.get("id"))
                    .append(",\"result\":\"").append(encode(DictData.both(row, column))).append("\"}");
        }
        return json.append("]").toString();
    }

    /**
     * One character by id (or, failing that, by the character in VALUE). w_expression and
     * w_idiom are the numbers of phrases and idioms that the catalogs find for it.
     */
    static String wordDetails(String id, String value, String lang) throws UnsupportedEncodingException {
        Map<String, String> row = DictData.byId(data.characters, String.valueOf(id));
        if (row == null) {
            row = DictData.byText(data.characters, "w_word", value);
        }
        if (row == null) {
            return "NORESULT";
        }
        String word = row.get("w_word");
        return "[{\"id\":" + row.get("id")
                + ",\"w_voice\":\"" + encode(row.get("w_voice"))
                + "\",\"w_stroke\":" + row.get("w_stroke")
                + ",\"w_radical\":\"" + encode(row.get("w_radical"))
                + "\",\"w_wubi\":" + quote(row.get("w_wubi"))
                + ",\"w_expression\":" + DictData.containing(data.expressions, "e_phrase", word).size()
                + ",\"w_idiom\":" + DictData.containing(data.idioms, "i_idiom", word).size()
                + ",\"w_summary\":\"" + encode(DictData.script(row, "w_summary", lang))
                + "\",\"w_details\":\"" + encode(DictData.script(row, "w_details", lang)) + "\"}]";
    }

    static String expressionDetails(String id, String lang) throws UnsupportedEncodingException {
        Map<String, String> row = DictData.byId(data.expressions, String.valueOf(id));
        if (row == null) {
            return "NORESULT";
        }
        return "[{\"id\":" + row.get("id")
                + ",\"e_phrase\":\"" + encode(DictData.both(row, "e_phrase"))
                + "\",\"e_explain\":\"" + encode(DictData.script(row, "e_explain", lang)) + "\"}]";
    }

    /** One idiom by id (or by VALUE), with its neighbours by id and its story if it has one. */
    static String idiomDetails(String id, String value, String lang) throws UnsupportedEncodingException {
        Map<String, String> row = DictData.byId(data.idioms, String.valueOf(id));
        if (row == null) {
            row = DictData.byText(data.idioms, "i_idiom", value);
        }
        if (row == null) {
            return "NORESULT";
        }
        Map<String, String> story = DictData.byId(data.stories, row.get("story_id"));
        return "[{\"id\":" + row.get("id")
                + ",\"i_idiom\":\"" + encode(DictData.both(row, "i_idiom"))
                + "\",\"i_voice\":" + quote(row.get("i_voice"))
                + ",\"i_details\":\"" + encode(DictData.script(row, "i_details", lang))
                + "\",\"i_source\":\"" + encode(DictData.script(row, "i_source", lang))
                + "\",\"i_example\":\"" + encode(DictData.script(row, "i_example", lang)) + "\""
                + neighbours(data.idioms, row, "i_idiom", lang)
                + ",\"story_id\":" + (story == null ? "0" : story.get("id"))
                + ",\"story_idiom\":" + quote(story == null ? "NORESULT" : DictData.both(story, "s_idiom")) + "}]";
    }

    /** One story by id (or by the idiom in VALUE), with its neighbours by id. */
    static String storyDetails(String id, String value, String lang) throws UnsupportedEncodingException {
        Map<String, String> row = DictData.byId(data.stories, String.valueOf(id));
        if (row == null) {
            row = DictData.byText(data.stories, "s_idiom", value);
        }
        if (row == null) {
            return "NORESULT";
        }
        return "[{\"id\":" + row.get("id")
                + ",\"s_idiom\":\"" + encode(DictData.both(row, "s_idiom"))
                + "\",\"s_story\":\"" + encode(DictData.script(row, "s_story", lang)) + "\""
                + neighbours(data.stories, row, "s_idiom", lang) + "}]";
    }

    /** pre_id, pre_idiom, next_id, next_idiom: the rows before and after by id, 0 when none. */
    static String neighbours(List<Map<String, String>> rows, Map<String, String> row, String column, String lang)
            throws UnsupportedEncodingException {
        Map<String, String> previous = null;
        Map<String, String> next = null;
        for (Map<String, String> other : rows) {
            long id = DictData.id(other);
            if (id < DictData.id(row) && (previous == null || id > DictData.id(previous))) {
                previous = other;
            }
            if (id > DictData.id(row) && (next == null || id < DictData.id(next))) {
                next = other;
            }
        }
        return ",\"pre_id\":" + (previous == null ? "0" : previous.get("id"))
                + ",\"pre_idiom\":\"" + (previous == null ? "NORESULT" : encode(DictData.script(previous, column, lang)))
                + "\",\"next_id\":" + (next == null ? "0" : next.get("id"))
                + ",\"next_idiom\":\"" + (next == null ? "NORESULT" : encode(DictData.script(next, column, lang))) + "\"";
    }

    /** /download/<name>: the offline dictionary, the voice pack, app icons and app packages. */
    static void download(HttpExchange exchange, String name) throws Exception {
        if (name.equals("res_dict.zip")) {
            file(exchange, DictFiles.resDict(data));
            return;
        }
        if (name.equals("res_dict_mp3_new.zip")) {
            file(exchange, DictFiles.voicePack(data));
            return;
        }
        if (name.equals(UPDATE_FILE)) {
            send(exchange, 200, "application/vnd.android.package-archive", DictFiles.appFile(name,
                    Arrays.asList("version " + data.version.get("version"), data.version.get("comment"))));
            return;
        }
        for (Map<String, String> app : data.apps) {
            if (name.equals(app.get("img"))) {
                send(exchange, 200, "image/png", DictFiles.icon(name));
                return;
            }
            if (name.equals(app.get("filename"))) {
                send(exchange, 200, "application/vnd.android.package-archive", DictFiles.appFile(name,
                        Arrays.asList(app.get("app_name"), app.get("details"))));
                return;
            }
        }
        text(exchange, 404, "ERROR: no such file " + name);
    }

    /**
     * Feedback form: a GET (the app's probe) gets 200; a POST must carry every field, non-blank,
     * and is appended to target/guestbook.txt as one tab-separated line.
     */
    static void guestbook(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            text(exchange, 200, "OK");
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, String> form = parse(new String(body, StandardCharsets.US_ASCII));
        StringBuilder line = new StringBuilder(new java.util.Date().toString());
        for (String field : new String[] {"txt_soft", "txt_age", "txt_sexes", "txt_contact", "txt_content"}) {
            String value = form.get(field);
            if (value == null || value.trim().isEmpty()) {
                text(exchange, 400, "ERROR: missing " + field);
                return;
            }
            line.append('\t').append(field).append('=')
                    .append(value.replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n"));
        }
        synchronized (DictServer.class) {
            GUESTBOOK.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(GUESTBOOK.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        text(exchange, 200, "OK");
    }

    /** Query or form text to a map, each name and value URL-decoded as UTF-8. */
    static Map<String, String> parse(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                try {
                    map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (IllegalArgumentException e) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    static long number(String text, long otherwise) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }

    /** A JSON string literal in ASCII: everything outside printable ASCII as a \\u escape. */
    static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7E) {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }

    static String object(Map<String, String> row, String... keys) {
        StringBuilder json = new StringBuilder("{");
        for (String key : keys) {
            json.append(json.length() > 1 ? "," : "").append(quote(key)).append(':').append(quote(row.get(key)));
        }
        return json.append('}').toString();
    }

    static void text(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=us-ascii", text.getBytes(StandardCharsets.US_ASCII));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void file(HttpExchange exchange, File file) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody(); InputStream in = new FileInputStream(file)) {
            in.transferTo(out);
        }
    }
}
