// Stand-in for the event bus inside the RongCloud IM SDK, which is not served. Nothing in the app
// subscribes to it, so a posted event reaches no one.
package io.rong.eventbus;

public class EventBus {

    private static final EventBus defaultInstance = new EventBus();

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public void post(Object event) {
    }
}
