// Stand-in for the app's backend, which can't be had (see the class comment below and the README).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend servers (api.recruit.example, api.jobboard.example,
 * api.service.example, server.example and www.recruit.example), which can't be had. It runs
 * in-process on the JDK's HTTP server at 127.0.0.1 on a free port and makes itself the JVM's HTTP
 * proxy (http.proxyHost/http.proxyPort), so OkHttp and Picasso reach it with the app's URLs as
 * they are. It dispatches on the query's r=mobile/... route and ignores the host; Backend answers
 * from one in-memory store. Uploaded pictures are served back at http://server.example/upload/...
 * The SMS code it can't send is only printed to stdout; smsCode hands it to the tests as the phone would.
 */
public class StubServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private Backend backend = new Backend();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1 and points the JVM's HTTP proxy at it. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.clearProperty("http.nonProxyHosts");
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops the server and takes the proxy setting away if it still points here. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** Empties the store: no users, tokens, codes, jobs or anything else. */
    public synchronized void reset() {
        backend = new Backend();
    }

    /** The last SMS code sent to this mobile (any type), or null: what the phone would receive. */
    public synchronized String smsCode(String mobile) {
        return backend.lastCode(mobile, null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/upload/")) {
                byte[] file;
                synchronized (this) {
                    file = backend.files.get(path.substring("/upload/".length()));
                }
                send(exchange, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
            } else if (path.startsWith("/about")) {
                send(exchange, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>关于我们</title></head>"
                        + "<body><h3>关于我们</h3><p>求职者与招聘方的招聘平台。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
                Map<String, String> fields = new HashMap<>();
                byte[][] upload = new byte[1][];
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), fields, upload);
                } else {
                    fields = parseForm(new String(body, StandardCharsets.UTF_8));
                }
                Map<String, Object> reply;
                synchronized (this) {
                    reply = backend.call(query.get("r"), fields, upload[0]);
                }
                int status = 200;
                if (reply == null) {
                    status = 404;
                    reply = Backend.reply("4000", "接口不存在");
                }
                send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    gson.toJson(Backend.reply("4000", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** name=value&... as sent by OkHttp's FormEncodingBuilder (UTF-8), or a raw query string. */
    static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) return fields;
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }

    /** multipart/form-data: text parts go to fields, the part with a filename to upload[0]. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, byte[][] upload) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (attribute(headers, "filename") != null) {
                upload[0] = content;
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
