// Stands in for the app's own backend server (the HTTP API its services in api/services call).
// A small in-memory server on 127.0.0.1: JDK HttpServer plus Gson; seed data from a JSON file.
// Start: BackendServer.start(port, seedFile) (port 0 = a free one), or main(port, seedFile).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: status plus {"error","message"}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String error;

        ApiError(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }

    /** Raw bytes answer (uploaded files). */
    record Raw(byte[] bytes, String type) {
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    static final Gson GSON = new GsonBuilder().create();

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountRoutes.register(this, store);
        ContentRoutes.register(this, store);
        SubmitRoutes.register(this, store);
        AssistantRoutes.register(this, store);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        Store store = Store.load(Files.readString(seedFile));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, store);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests: whether a device's push token is registered. */
    public boolean hasDeviceToken(String token) {
        return store.deviceTokens.containsKey(token);
    }

    /** For tests: the link in the last mail sent to an address, or null. */
    public String lastMailLink(String address) {
        return store.mails.get(address);
    }

    /** For tests: the content item held under an id (as the store holds it), or null. */
    public com.google.gson.JsonObject item(String id) {
        return store.items.get(id);
    }

    /** For tests: the id of the content item created last. */
    public String lastItemId() {
        return store.items.keySet().stream().reduce((a, b) -> b).orElse(null);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    /** Adds a route; "{x}" in the path template matches one path segment, "*" any method. */
    void on(String method, String template, Handler handler) {
        String regex = template.replaceAll("\\{[a-z_]+\\}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex, store);
            Object answer = null;
            boolean found = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (m.matches() && (route.method.equals("*") || route.method.equals(r.method))) {
                    r.groups = m;
                    answer = route.handler.handle(r);
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new ApiError(404, "not_found", "no route " + r.method + " /" + r.path);
            }
            status = r.status;
            if (answer instanceof Raw raw) {
                out = raw.bytes();
                type = raw.type();
            } else {
                out = GSON.toJson(answer instanceof JsonElement e ? e : GSON.toJsonTree(answer))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = error(e.error, e.getMessage());
        } catch (Exception e) {
            status = e instanceof com.google.gson.JsonParseException ? 400 : 500;
            out = error(status == 400 ? "bad_request" : "server_error", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private static byte[] error(String error, String message) {
        JsonObject o = Store.obj("error", error, "message", message, "errors", List.of(Store.obj("detail", message)));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }
}
