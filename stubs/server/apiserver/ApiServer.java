// Stand-in for the app's own HTTP API server, which can't be had here: a small working
// replacement on the JDK's HTTP server, in memory, listening on 127.0.0.1 only.
package apiserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The API server stand-in. {@code POST /<segment>/index.php?r=<Route>} with a {@code k=v&...}
 * body (or a multipart upload) answers {@code {"result":1|0,"resultDesp":"...","content":...}};
 * GET serves the uploaded and seeded images ({@code /images/<id>_<size><ext>}) and the HTML
 * pages that replies name.
 */
public final class ApiServer {
    static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern IMAGE_PATH = Pattern.compile("/images/(\\d+)_(\\w+?)(\\.\\w+)?");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Routes routes;

    private ApiServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.routes = new Routes(store);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with a fresh store read from seed.json. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        ApiServer server = new ApiServer(http, pool, Store.seeded());
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs on its own: {@code ApiServer [port]} (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        ApiServer server = start(port);
        System.out.println("API server stand-in at " + server.baseUrl()
                + " (run the app with -Dhdd.api.base=" + server.baseUrl() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : baseUrl();
            if (path.endsWith("/index.php") && "POST".equalsIgnoreCase(ex.getRequestMethod())) {
                Req req = new Req(base, params);
                readBody(ex, req);
                Map<String, Object> reply = routes.call(params.get("r"), req);
                if (reply != null) {
                    send(ex, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(reply));
                    return;
                }
            }
            Matcher m = IMAGE_PATH.matcher(path);
            if (m.matches()) {
                Store.Image img = routes.store.image(Integer.parseInt(m.group(1)));
                if (img != null) {
                    send(ex, 200, img.contentType(), routes.store.imageBytes(img, m.group(2)));
                    return;
                }
            } else if (path.endsWith("/mobile/image/getScaleImage") || path.endsWith("/mobile/image/getOriginImage")) {
                send(ex, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(
                        routes.imageQuery(params, path.endsWith("getScaleImage"))));
                return;
            } else {
                String html = routes.page(path, params, base);
                if (html != null) {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- request parsing ----

    /** One API call: the query and body parameters (body wins) and the uploaded files. */
    static final class Req {
        final String base;
        final Map<String, String> params;
        final List<Upload> files = new ArrayList<>();

        Req(String base, Map<String, String> params) {
            this.base = base;
            this.params = params;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int fallback) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        double dbl(String key, double fallback) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A file part of a multipart upload. */
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] data;

        Upload(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/") && b.find()) {
            parseMultipart(body, b.group(1).trim(), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Splits {@code k=v&...} on '&' and the first '='. Most requests send values raw (not
     * URL-encoded), a few encode them (uploads' text in the URL, the formal feed's title), so a
     * value is decoded only when it looks encoded: nothing but URL-safe characters, '%' and '+'.
     */
    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        if (s.indexOf('%') < 0 && s.indexOf('+') < 0 || !s.matches("[A-Za-z0-9._~*%+-]*")) {
            return s;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] raw = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < raw.length; i++) {
            byte c = raw[i];
            if (c == '+') {
                out.write(' ');
            } else if (c == '%' && i + 2 < raw.length && hex(raw[i + 1]) >= 0 && hex(raw[i + 2]) >= 0) {
                out.write(hex(raw[i + 1]) * 16 + hex(raw[i + 2]));
                i += 2;
            } else {
                out.write(c);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(byte c) {
        return Character.digit((char) c, 16);
    }

    /**
     * Lenient multipart/form-data: the app's writer repeats the delimiter after every part and
     * never writes the closing {@code --boundary--}, so empty and unterminated parts are accepted.
     */
    static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            int end = next < 0 ? body.length : next;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = end;
                if (dataEnd - 2 >= headEnd + 4 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
                    dataEnd -= 2;
                }
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (file.find()) {
                        req.files.add(new Upload(name.group(1), file.group(1), data));
                    } else {
                        req.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
