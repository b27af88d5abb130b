/*
 * Carries no data; only its class identifies the message.
 */
package com.telvavan.ugou.ui.event;

public class EventPlaceholder {

    public EventPlaceholder() {
    }
}
