package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Stand-in for the app's remote servers (config, DNS list, ...): a small HTTP server on this
 * machine's loopback that answers GET /path with the file stubs/files/path (a folder with its
 * index.json, so the address lookup's "/" answers from stubs/files/index.json); search suggestions
 * (/complete/search?q=...) come from the word list stubs/files/complete/words.txt. Point the app at it
 * with the system property app.server=http://127.0.0.1:PORT (see helpers.ConfigFetchTask).
 * Run alone: java stubserver.StubServer PORT FILES_DIR
 */
public final class StubServer {

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving root on a free loopback port (port 0) or the given one. */
    public static StubServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isDirectory()) {
                file = new File(file, "index.json");
            }
            boolean suggest = exchange.getRequestURI().getPath().equals("/complete/search");
            boolean found = suggest || file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
            byte[] body = suggest ? suggestions(new File(root, "complete/words.txt"), exchange.getRequestURI().getRawQuery())
                    : found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new StubServer(server);
    }

    /** ["q", [the lines of words that start with q, ignoring case]] for the query's q parameter. */
    private static byte[] suggestions(File words, String rawQuery) throws IOException {
        String q = "";
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("q=")) {
                q = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
            }
        }
        StringBuilder json = new StringBuilder("[").append(quote(q)).append(",[");
        for (String word : Files.readAllLines(words.toPath(), StandardCharsets.UTF_8)) {
            if (!q.isEmpty() && word.toLowerCase(Locale.ROOT).startsWith(q.toLowerCase(Locale.ROOT))) {
                json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append(quote(word));
            }
        }
        return json.append("]]").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(new File(args.length > 1 ? args[1] : "stubs/files"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("serving on " + server.url());
    }
}
