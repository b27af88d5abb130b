/* Part of the server stand-in (see StubServer): the answer to one path. */
package com.telvavan.ugou.stub;

public interface Handler {
    /** Returns a JsonElement, a byte[] (sent as a file), a String (sent as a page) or any object that Gson writes as the body. */
    Object handle(Request request);
}
