/*
 * The two request methods, GET and POST, that a request can use.
 */
package com.welmeza.network.model;

public enum HttpMethod {
    GET,
    POST
}
