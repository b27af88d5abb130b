// Stand-in for the missing RequestSpec of the renamed vendor network library (com.welmeza.network):
// what to request (method, URL, parameters) and the type the JSON answer is parsed into.
package com.welmeza.network.business;

import com.welmeza.network.model.HttpMethod;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestSpec {

    private final HttpMethod method;
    private final String url;
    private final Map<String, String> params;
    private final Type responseType;

    public RequestSpec(HttpMethod method, String url, Map<String, String> params, Type responseType) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.responseType = responseType;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Type getResponseType() {
        return responseType;
    }
}
