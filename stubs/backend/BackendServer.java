/*
 * Each request re-reads and parses the data file. A missing parameter, an unknown key or a wrong
 * JSON kind gives HTTP 200 with code 0. A parse or read failure gives HTTP 500 with the
 * exception's class name. A config without closeAd or vacation gets -1 or 0.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Stand-in for the app's backend, on 127.0.0.1 only: /m/api/queryConfigByKey and /m/api/getPolicy,
 * answered from a JSON data file that is re-read on every request.
 */
public class BackendServer {
    private final HttpServer server;
    private final Path data;

    private BackendServer(HttpServer server, Path data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Starts serving {@code dataFile} on {@code port} (0 = any free port).
     */
    public static BackendServer start(int port, Path dataFile) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer b = new BackendServer(s, dataFile);
            b.route("api/queryConfigByKey", "key", BackendServer::config);
            b.route("api/getPolicy", "umengid", BackendServer::policy);
            s.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Args: [port] [dataFile]; defaults 8765 and stubs/backend/data.json. Runs until killed.
     */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json");
        System.out.println(start(port, file).baseUrl());
    }

    /**
     * Serves /m/{path}: reads param {@code name}, answers with {@code handler(data, value)}.
     */
    private void route(String path, String name, BiFunction<JsonObject, String, JsonObject> handler) {
        server.createContext("/m/" + path, ex -> {
            int status = 200;
            String out;
            try (Reader r = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
                String value = params(ex).get(name);
                JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
                JsonObject res = value == null ? null : handler.apply(root, value);
                if (res == null) {
                    res = new JsonObject();
                    res.addProperty("code", 0);
                    res.addProperty("msg", "no data for " + name + "=" + value);
                }
                out = res.toString();
            } catch (RuntimeException | IOException e) {
                status = 500;
                out = "{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}";
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
    }

    private static JsonObject config(JsonObject root, String key) {
        JsonElement e = root.has("configs") ? root.getAsJsonObject("configs").get(key) : null;
        if (e == null || !e.isJsonObject()) return null;
        JsonObject c = e.getAsJsonObject();
        JsonObject res = ok(c.has("obj") ? c.get("obj") : new JsonObject());
        res.add("closeAd", c.has("closeAd") ? c.get("closeAd") : new JsonPrimitive(-1));
        res.add("vacation", c.has("vacation") ? c.get("vacation") : new JsonPrimitive(0));
        return res;
    }

    private static JsonObject policy(JsonObject root, String umengid) {
        JsonElement e = root.has("policies") ? root.getAsJsonObject("policies").get(umengid) : null;
        if (e == null || !e.isJsonPrimitive()) return null;
        JsonObject obj = new JsonObject();
        obj.add("privContent", e);
        return ok(obj);
    }

    private static JsonObject ok(JsonElement obj) {
        JsonObject res = new JsonObject();
        res.addProperty("code", 200);
        res.addProperty("msg", "success");
        res.add("obj", obj);
        return res;
    }

    /**
     * Query-string params, then urlencoded body params (body wins).
     */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int i = part.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
