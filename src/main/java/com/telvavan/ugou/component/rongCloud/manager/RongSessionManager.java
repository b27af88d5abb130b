/*
 * Holds one process-wide flag for whether the Rong Cloud connection has been made. The instance is
 * created eagerly and shared by every caller, and nothing in the class clears the flag.
 */
package com.telvavan.ugou.component.rongCloud.manager;

/**
 * 融云会话状态：连接成功后由 RongTokenManager 标记为已连接。
 */
public class RongSessionManager {

    private static final RongSessionManager instance = new RongSessionManager();
    private boolean connected;

    public static RongSessionManager getInstance() {
        return instance;
    }

    public void onConnected() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }
}
