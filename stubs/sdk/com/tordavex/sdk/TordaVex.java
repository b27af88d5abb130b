// Stand-in for the missing entry class of the renamed vendor patch SDK (com.tordavex.sdk). There
// is no patch server in the stand-in, so a fetch finds no patch; each fetch is counted in
// fetchCount.
package com.tordavex.sdk;

public class TordaVex {

    private static final TordaVex instance = new TordaVex();

    public volatile int fetchCount;

    public static TordaVex with() {
        return instance;
    }

    public TordaVex fetchPatchUpdate(boolean immediately) {
        fetchCount++;
        return this;
    }
}
