package com.telvavan.ugou.config;

import de.greenrobot.event.EventBus;

/**
 * The app controller under the name the newfragmentwork screens use: the event bus they
 * register on.
 */
public class AppController {

    private static final AppController instance = new AppController();

    public static AppController getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
