/*
 * Stand-in for the app's server, which cannot be had here. It runs on 127.0.0.1 at a free port
 * with the JDK's HTTP server, keeps an in-memory Store seeded from the JSON files in
 * stubs/server/data, and answers the paths of the retrofit/api interfaces with JSON computed from
 * the store and the request. Each part's paths are registered by a Routes class of this package.
 */
package com.telvavan.ugou.stub;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class StubServer {
    /** The Routes classes of the parts; each registers its own paths. */
    private static final String[] ROUTES = {"CoreRoutes", "HomeRoutes", "GoodsRoutes", "OrderRoutes",
            "AccountRoutes", "WealthRoutes", "MessageRoutes"};

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final Gson gson = new Gson();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        for (String name : ROUTES) {
            try {
                ((Routes) Class.forName("com.telvavan.ugou.stub." + name).newInstance()).register(this);
            } catch (ClassNotFoundException notWrittenYet) {
                // a part whose routes are not written answers 404
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http.start();
    }

    /** Starts a server with a fresh store on 127.0.0.1 at a free port. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL that ApiClient.baseUrl is pointed at: the app's paths have no leading slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Registers the answer for a path as written in the @GET/@POST annotation (no leading slash). */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Every request received, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request received on a path, or null. */
    public Request lastRequest(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) return requests.get(i);
            }
        }
        return null;
    }

    /**
     * Stops once the app's AsyncTasks queued so far have ended (MainActivity fetches its tab icons
     * from here with no timeout): the JDK's server may accept a connection while it stops and then
     * neither answer nor close it, and such a fetch would hold every later AsyncTask of the JVM.
     */
    public void shutdown() {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        try {
            if (!done.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("the app's AsyncTasks did not end");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange, readAll(exchange.getRequestBody()));
        requests.add(request);
        Handler handler = handlers.get(request.path);
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Object answer = handler == null ? null : handler.handle(request);
            if (handler == null) {
                status = 404;
                body = ("{\"errcode\":404,\"errMsg\":\"no such path: " + request.path + "\"}").getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "application/octet-stream";
            } else if (answer instanceof String) {
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (answer instanceof JsonElement) {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = ("{\"errcode\":500,\"errMsg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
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
}
