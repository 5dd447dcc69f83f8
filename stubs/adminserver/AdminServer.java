// Stand-in for the maker's admin server, which can't be had. It serves the maker's apps from
// apps.json (allapps), their placeholder images (uploads/), and counts the downloads reported to
// setdownload for each aId. It listens on localhost at the JVM's http.proxyPort, so that the
// proxy setting (http.proxyHost=localhost) sends the app's requests for the admin host here.
package adminserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class AdminServer {
    private static HttpServer server;
    private static final Map<String, Integer> downloads = new HashMap<>();

    private AdminServer() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/appAdmin/index.php/api/allapps", exchange -> send(exchange, "application/json", resource("apps.json")));
        server.createContext("/appAdmin/uploads/", exchange ->
                send(exchange, "image/png", resource(exchange.getRequestURI().getPath().substring("/appAdmin/uploads/".length()))));
        server.createContext("/appAdmin/index.php/api/setdownload", exchange -> {
            int count = -1;
            try {
                String aId = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getString("aId");
                synchronized (downloads) {
                    count = downloads.merge(aId, 1, Integer::sum);
                }
            } catch (JSONException e) {
                // A body without an aId is answered 404 below.
            }
            send(exchange, "application/json", count < 0 ? null : ("{\"status\":true,\"downloads\":" + count + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    /** How many downloads have been reported for the app with this package name. */
    public static int downloads(String aId) {
        synchronized (downloads) {
            return downloads.getOrDefault(aId, 0);
        }
    }

    private static byte[] resource(String name) throws IOException {
        if (name.isEmpty() || name.contains("/")) {
            return null;
        }
        try (InputStream in = AdminServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** Answers with the body, or 404 where there is none. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
