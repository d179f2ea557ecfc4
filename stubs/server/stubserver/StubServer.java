// Stand-in for the app's backend, which can't be had (see the class comment below and the README).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's backend servers (api.recruit.example, api.jobboard.example,
 * api.service.example, server.example and www.recruit.example), which can't be had. It runs
 * in-process at 127.0.0.1 on free ports: the JDK's HTTPS server with a self-signed key for those
 * hosts, made by keytool at the first start in the JVM, and a small proxy that answers CONNECT
 * with a tunnel to it. It makes that proxy the JVM's HTTPS proxy (https.proxyHost/https.proxyPort)
 * and its key the JVM's trust store (javax.net.ssl.trustStore...), so OkHttp and Picasso reach it
 * with the app's https URLs as they are and check its certificate and host name as usual. The
 * same handler also serves plain HTTP as the JVM's HTTP proxy (http.proxyHost/http.proxyPort),
 * and notes each request that came that way in cleartext. It dispatches on the query's
 * r=mobile/... route and ignores the host; Backend answers from one in-memory store. Uploaded
 * pictures are served back at https://server.example/upload/... The SMS code it can't send is
 * only printed to stdout; smsCode hands it to the tests as the phone would.
 */
public class StubServer {

    private static final String HOSTS =
            "api.recruit.example,api.jobboard.example,api.service.example,server.example,www.recruit.example";
    private static final String PASSWORD = "stubserver";

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    private final File keys = keys();
    private final ExecutorService executor;
    /** The URLs asked for over plain HTTP since the last reset. */
    public final Set<String> cleartext = ConcurrentHashMap.newKeySet();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private Backend backend = new Backend();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.setExecutor(executor);
            server.createContext("/", this::handle);
        }
    }

    /** Starts the servers and the proxy on free ports of 127.0.0.1 and points the JVM's proxies and trust at them. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        server.https.start();
        server.executor.execute(server::acceptTunnels);
        server.proxyHere();
        return server;
    }

    /** Points the JVM's HTTP and HTTPS proxy settings at this server. */
    public void proxyHere() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.clearProperty("http.nonProxyHosts");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops the servers and the proxy and takes the proxy and trust settings away if they still point here. */
    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        if (String.valueOf(proxy.getLocalPort()).equals(System.getProperty("https.proxyPort"))) {
            for (String key : new String[] {"https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore",
                    "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"}) {
                System.clearProperty(key);
            }
        }
    }

    /** Empties the store (no users, tokens, codes, jobs or anything else) and the cleartext record. */
    public synchronized void reset() {
        backend = new Backend();
        cleartext.clear();
    }

    /**
     * A self-signed key for all the backend's hosts, made by the JDK's keytool into a temporary PKCS12 file at the first
     * start in this JVM and kept for later ones, and made the JVM's trust store before any TLS is set up: Conscrypt,
     * which Robolectric installs as the first security provider, keeps the first default trust it reads.
     */
    private static File keys() throws IOException {
        String made = System.getProperty("stubserver.keys");
        File file = made == null ? null : new File(made);
        if (file == null || !file.exists()) file = makeKeys();
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return file;
    }

    private static File makeKeys() throws IOException {
        File file = File.createTempFile("stubserver", ".p12");
        file.delete();
        file.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "stub",
                "-keyalg", "EC", "-validity", "2", "-dname", "CN=api.recruit.example",
                "-ext", "SAN=dns:" + HOSTS.replace(",", ",dns:")).redirectErrorStream(true).start();
        String output = new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8);
        try {
            if (keytool.waitFor() != 0) throw new IOException("keytool: " + output);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        System.setProperty("stubserver.keys", file.getPath());
        return file;
    }

    private SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(keys)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD.toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(store, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The HTTPS proxy: each CONNECT gets a tunnel to the HTTPS server, whatever host it names. */
    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = proxy.accept();
                executor.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            for (int last = 0; last != 0x0d0a0d0a; ) { // the CONNECT line and headers, to the empty line
                int c = in.read();
                if (c < 0) return;
                last = last << 8 | c;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            executor.execute(() -> {
                try (client) {
                    server.getInputStream().transferTo(client.getOutputStream());
                } catch (IOException ignored) {
                }
            });
            in.transferTo(server.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    /** The last SMS code sent to this mobile (any type), or null: what the phone would receive. */
    public synchronized String smsCode(String mobile) {
        return backend.lastCode(mobile, null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!(exchange instanceof HttpsExchange)) cleartext.add(exchange.getRequestURI().toString());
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
