/*
 * Stand-in for the app's backend, which can't be had here: a small working HTTP server on this
 * machine answering the GraphQL endpoint (API_GRAPHQL_BASE_URL), the REST events endpoint
 * (API_REST_BASE_URL + /events) and the images its data names, from BackendStore.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Listens on 127.0.0.1:{@link #PORT}, the address app.properties names:
 * <ul>
 * <li>POST /graphql: body {"query": "...", "variables": ..., "operationName": ...}; replies
 * {"data": ...} with "errors" when a field failed, always HTTP 200 as GraphQL servers do.</li>
 * <li>POST /api/events: body {"branchOfficeId"?, "dealId", "type"}; 201 when recorded, 400 for an
 * unknown type, deal or branch office, 401 without a user.</li>
 * <li>GET /api/events, GET /api/devices: what the user of the token header has recorded, for a
 * run to look at.</li>
 * <li>GET /images/NAME: a stored profile photo, or a plain square in a colour of its own; an
 * agreement's square carries its code.</li>
 * </ul>
 * Every call must carry the app's mobileToken header. A signed-in call carries the Firebase ID
 * token in the token header; the Firebase stand-in makes them as "idtoken:" + uid, and that uid is
 * the user. A token header of another form is refused as Unauthorized.
 */
public final class BackendServer {

    public static final int PORT = 8089;
    static final String HOST = "127.0.0.1";
    static final String GRAPHQL_PATH = "/graphql";
    static final String EVENTS_PATH = "/api/events";
    static final String IMAGES_PATH = "/images/";
    static final String DEVICES_PATH = "/api/devices";
    static final String ID_TOKEN_PREFIX = "idtoken:";

    private static BackendServer running;

    private final BackendStore store = new BackendStore();
    private final BackendSchema schema = new BackendSchema(store);
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private BackendServer() {
    }

    /**
     * Starts the server once per process; later calls find it running, so tests and the app's
     * start command can each call it. Robolectric loads this class again in each of its sandboxes:
     * there the port is taken by the server another sandbox of this process started, which answers
     * the same, and that one is kept. A port held by a process that is stopping is tried again for
     * a few seconds.
     */
    public static synchronized void start() {
        for (int attempt = 1; running == null; attempt++) {
            BackendServer backend = new BackendServer();
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
                server.createContext("/", backend::handle);
                server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
                    Thread thread = new Thread(runnable, "backend-stand-in");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                running = backend;
            } catch (BindException e) {
                if (answering()) {
                    return;
                }
                if (attempt == 10) {
                    throw new IllegalStateException("port " + PORT + " is taken by another program", e);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException("interrupted waiting for port " + PORT, interrupted);
                }
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot listen on " + baseUrl(), e);
            }
        }
    }

    /** Whether a backend stand-in already answers on the port: it lists the categories. */
    private static boolean answering() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + GRAPHQL_PATH).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("mobileToken", new BackendStore().mobileToken());
            try (OutputStream out = connection.getOutputStream()) {
                out.write("{\"query\": \"{categories{id}}\"}".getBytes(StandardCharsets.UTF_8));
            }
            boolean answers;
            try (InputStream in = connection.getInputStream()) {
                answers = new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("{\"data\":{\"categories\"");
            }
            connection.disconnect();
            return answers;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs the server on its own until the process is stopped.
     */
    public static void main(String[] args) {
        start();
        System.out.println(running != null
                ? "Backend stand-in listening on " + baseUrl()
                        + " (GraphQL " + GRAPHQL_PATH + ", REST " + EVENTS_PATH + ")"
                : "A backend stand-in of another process answers on " + baseUrl() + " already");
    }

    static String baseUrl() {
        return "http://" + HOST + ":" + PORT;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.startsWith(IMAGES_PATH)) {
                reply(exchange, 200, "image/png", image(path.substring(IMAGES_PATH.length())));
            } else if ("GET".equals(method) && (EVENTS_PATH.equals(path) || DEVICES_PATH.equals(path))) {
                String uid = uidOf(exchange.getRequestHeaders().getFirst("token"));
                replyJson(exchange, 200, EVENTS_PATH.equals(path) ? store.events(uid) : store.devices(uid));
            } else if (!"POST".equals(method) || !(GRAPHQL_PATH.equals(path) || EVENTS_PATH.equals(path))) {
                replyJson(exchange, 404, Collections.singletonMap("message", "Not found: " + method + " " + path));
            } else if (GRAPHQL_PATH.equals(path)) {
                graphql(exchange);
            } else {
                event(exchange);
            }
        } catch (RuntimeException e) {
            replyJson(exchange, 400, Collections.singletonMap("message", String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private void graphql(HttpExchange exchange) throws IOException {
        String query;
        try {
            JsonObject body = new JsonParser().parse(readBody(exchange)).getAsJsonObject();
            query = body.get("query").getAsString();
        } catch (RuntimeException e) {
            replyJson(exchange, 200, errorReply("Malformed request body: " + e.getMessage()));
            return;
        }
        if (!store.mobileToken().equals(exchange.getRequestHeaders().getFirst("mobileToken"))) {
            replyJson(exchange, 200, errorReply("Unauthorized"));
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        String uid = uidOf(token);
        if (token != null && uid == null) {
            replyJson(exchange, 200, errorReply("Unauthorized"));
            return;
        }
        replyJson(exchange, 200, schema.execute(query, uid));
    }

    private void event(HttpExchange exchange) throws IOException {
        String uid = uidOf(exchange.getRequestHeaders().getFirst("token"));
        if (!store.mobileToken().equals(exchange.getRequestHeaders().getFirst("mobileToken")) || uid == null) {
            replyJson(exchange, 401, Collections.singletonMap("message", "Unauthorized"));
            return;
        }
        JsonObject body = new JsonParser().parse(readBody(exchange)).getAsJsonObject();
        replyJson(exchange, 201, store.logEvent(uid, body));
    }

    /** The uid of an ID token "idtoken:UID", or null for a missing or foreign token. */
    private static String uidOf(String token) {
        if (token == null || !token.startsWith(ID_TOKEN_PREFIX) || token.length() == ID_TOKEN_PREFIX.length()) {
            return null;
        }
        return token.substring(ID_TOKEN_PREFIX.length());
    }

    private static Map<String, Object> errorReply(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errors", Collections.singletonList(Collections.singletonMap("message", message)));
        reply.put("data", null);
        return reply;
    }

    private byte[] image(String name) throws IOException {
        byte[] stored = store.image(name);
        if (stored != null) {
            return stored;
        }
        // An agreement's tile shows nothing but its image, so the image carries the agreement's
        // code, which is also what the agreements search matches.
        String word = store.agreementCode(name);
        int size = word == null ? 48 : 96;
        BufferedImage square = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = square.createGraphics();
        canvas.setColor(colourOf(name));
        canvas.fillRect(0, 0, size, size);
        if (word != null) {
            canvas.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            Font font = new Font(Font.SANS_SERIF, Font.BOLD, 16);
            float fitting = 16f * (size - 8) / canvas.getFontMetrics(font).stringWidth(word);
            canvas.setFont(font.deriveFont(Math.min(16f, fitting)));
            FontMetrics metrics = canvas.getFontMetrics();
            canvas.setColor(Color.WHITE);
            canvas.drawString(word, (size - metrics.stringWidth(word)) / 2,
                    (size - metrics.getHeight()) / 2 + metrics.getAscent());
        }
        canvas.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(square, "png", png);
        return png.toByteArray();
    }

    /**
     * Images of one kind are named KIND-ID.png: stepping the hue by the golden ratio from one id to
     * the next keeps their colours far apart. Dark enough for white text.
     */
    private static Color colourOf(String name) {
        String id = name.replaceAll("\\D", "");
        float hue = id.isEmpty() ? (name.hashCode() & 0xff) / 255f : Long.parseLong(id) * 0.618034f % 1f;
        return Color.getHSBColor(hue, 0.6f, 0.5f);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void replyJson(HttpExchange exchange, int status, Object reply) throws IOException {
        reply(exchange, status, "application/json; charset=utf-8",
                gson.toJson(tree(reply)).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The reply as a JSON tree, built by hand: Gson would reflect on the JDK's own list and map
     * classes the executor hands back, which Java 17 does not open to it.
     */
    private JsonElement tree(Object value) {
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            ((Map<?, ?>) value).forEach((key, member) -> object.add(String.valueOf(key), tree(member)));
            return object;
        }
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            ((Iterable<?>) value).forEach(item -> array.add(tree(item)));
            return array;
        }
        return gson.toJsonTree(value);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
