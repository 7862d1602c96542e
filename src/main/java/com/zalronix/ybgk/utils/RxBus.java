/*
 * Holds one process-wide PublishSubject wrapped in a SerializedSubject so that post may be called
 * from several threads; each event reaches only the subscribers present when it is posted.
 */
package com.zalronix.ybgk.utils;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * 基于 RxJava 的事件总线
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final SerializedSubject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }
}
