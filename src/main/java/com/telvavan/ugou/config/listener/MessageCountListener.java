package com.telvavan.ugou.config.listener;

/**
 * Told when the unread message count changes.
 */
public interface MessageCountListener {
    void onMessageCountChanged(int count);
}
