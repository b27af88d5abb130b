/*
 * Message object with two construction forms: an id and type pair with selected false, or only the
 * selected flag, which leaves id and type at 0.
 */
package com.telvavan.ugou.ui.event;

public class EventStatus {
    public EventStatus(int id, int type) {
        this.id = id;
        this.type =type;
    }

    public EventStatus(boolean selected) {
        super();
        this.selected = selected;
    }

    public int id;
    public int type;
    public boolean selected = false;

}
