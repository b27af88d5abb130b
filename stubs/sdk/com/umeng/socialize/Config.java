// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served: its global switches.
package com.umeng.socialize;

public class Config {

    /** Whether a share opens an editor first. */
    public static boolean OpenEditor;
}
