/* Part of the server stand-in (see StubServer): one request as the handlers read it. */
package com.telvavan.ugou.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    /** The path without its leading slash, as in the api interfaces' annotations. */
    public final String path;
    public final String method;
    /** Query parameters and form fields together; an empty field does not replace a value the request has. */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;

    Request(HttpExchange exchange, byte[] body) {
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath().substring(1);
        this.body = body;
        for (String name : exchange.getRequestHeaders().keySet()) {
            headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
        }
        parse(exchange.getRequestURI().getRawQuery());
        String type = headers.get("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.merge(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"), (had, given) -> given.isEmpty() ? had : given);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int orElse) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? orElse : Integer.parseInt(value);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }
}
