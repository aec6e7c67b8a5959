package cn.talvirix.sse309.hdd;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import cn.talvirix.sse309.hdd.query.ApiRequest;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * A one-reply HTTP server on a free loopback port that records the last request (for checking
 * what the app sends; for real replies use the server stand-in apiserver.ApiServer), and a wait
 * for AsyncTask callbacks.
 *
 * How a request task runs under Robolectric (paused looper): execute() runs doInBackground on a
 * real background thread (HttpURLConnection really connects), and onPostExecute, which calls the
 * callback, is posted to the main looper. waitFor(...) therefore idles the main looper in a loop
 * (ShadowLooper.idleMainLooper()) until the condition holds, e.g. a flag the callback sets:
 *
 *     new PostQueryTask<>(r -> { result[0] = r; done[0] = true; }).execute(request);
 *     TestServer.waitFor(() -> done[0]);
 *
 * The app's server address is the system property ApiRequest.BASE_PROPERTY ("hdd.api.base");
 * start() points it here and close() clears it.
 */
public class TestServer implements AutoCloseable {

    /**
     * A loopback address where nothing listens. Tests leave the app's server address here, so a
     * request still running after a test fails on this machine instead of going to the built-in one.
     */
    public static final String NOWHERE = "http://127.0.0.1:1";

    private final HttpServer server;
    public volatile String method, path, contentType;
    /** the last request's body as UTF-8 text */
    public volatile String body;

    /** Replies to every request with status 200 and this body. */
    public static TestServer start(String reply) throws IOException {
        return new TestServer(reply);
    }

    private TestServer(final String reply) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().toString();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ApiRequest.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public void close() {
        server.stop(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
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
