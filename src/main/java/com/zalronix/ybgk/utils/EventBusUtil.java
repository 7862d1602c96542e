/*
 * Thin wrappers over the default EventBus instance; checking isRegistered first avoids a second
 * register, which EventBus rejects with an exception.
 */
package com.zalronix.ybgk.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册辅助
 */
public class EventBusUtil {

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
