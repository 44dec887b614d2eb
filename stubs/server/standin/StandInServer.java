// Stand-in for the app's backend and donations servers, which can't be reached from here: a small
// HTTP server on a free loopback port that answers GET /categories, /signs, /meanings and /partners
// with the JSON arrays of a data folder (stubs/data), or 404 where its file is missing, and keeps
// each form POSTed to /promises.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private final HttpServer server;
    private final List<Map<String, String>> promises = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(Path dataFolder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (String kind : new String[]{"categories", "signs", "meanings", "partners"}) {
            Path file = dataFolder.resolve(kind + ".json");
            server.createContext("/" + kind, exchange -> {
                if (Files.exists(file)) {
                    answer(exchange, 200, Files.readAllBytes(file));
                } else {
                    answer(exchange, 404, "no such data".getBytes(StandardCharsets.UTF_8));
                }
            });
        }
        server.createContext("/promises", this::keepPromise);
        server.start();
    }

    /** The base address, such as http://127.0.0.1:41234. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** Each form POSTed to /promises, its fields by name, in the order they came. */
    public List<Map<String, String>> promises() {
        return promises;
    }

    public void stop() {
        server.stop(0);
    }

    private void keepPromise(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            answer(exchange, 405, new byte[0]);
            return;
        }
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> promise = new LinkedHashMap<>();
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            promise.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                    pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        promises.add(promise);
        answer(exchange, 201, "{\"saved\":true}".getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
