/* Part of the server stand-in (see StubServer): one part's paths. */
package com.telvavan.ugou.stub;

public interface Routes {
    void register(StubServer server);
}
