package com.altavik.basecommon.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helper over greenrobot's default EventBus. The base screens subscribe with
 * {@code @Subscribe} methods that take an {@link EventMessage}.
 */
public final class EventBusUtil {

    private EventBusUtil() {
    }

    /**
     * Registers the subscriber once; a second call for the same object does nothing.
     */
    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static void post(EventMessage message) {
        EventBus.getDefault().post(message);
    }
}
