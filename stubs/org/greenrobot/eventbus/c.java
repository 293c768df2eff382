package org.greenrobot.eventbus;

/**
 * Thin class under EventBus's minified name: hands on to the real default EventBus.
 */
public final class c {
    private static final c DEFAULT = new c();

    public static c c() {
        return DEFAULT;
    }

    public boolean j(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void r(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
