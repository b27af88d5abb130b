package com.telvavan.ugou.config.listener;

/**
 * Told when the signed-in state changes, so a screen can refresh its tabs.
 */
public interface LoginStateListener {
    void refreshTabs();
}
