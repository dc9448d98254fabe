/*
 * Static pass-throughs to one default EventBus: objects register and unregister as subscribers,
 * and posted events reach them. postEvent is the MessageEvent-typed form of post.
 */
package event;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线的简单封装
 */

public class EventUtils2 {
    /**
     * Every call delegates to the same EventBus.getDefault() instance.
     */
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(MessageEvent message) {
        EventBus.getDefault().post(message);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
