/*
 * Message object carrying one public, mutable int index fixed at construction.
 */
package com.telvavan.ugou.ui.event;

public class EventIndex {

    public int index;

    public EventIndex(int index) {
        this.index = index;
    }
}
