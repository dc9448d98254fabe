package event;

import zd.c_2;

/**
 * 事件总线的简单封装
 */

public class EventUtils2 {
    /**
     * Every call delegates to the same c_2.c() instance.
     */
    public static void register(Object subscriber) {
        c_2.c().o(subscriber);
    }

    public static void unregister(Object subscriber) {
        c_2.c().q(subscriber);
    }

    public static void postEvent(MessageEvent message) {
        c_2.c().k(message);
    }
}
