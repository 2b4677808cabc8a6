package com.taobao.android.magic.event;

/** Binds one annotated field to the event it names. */
public interface EventBinder<T> {
    void a(String eventName, T retriever);
}
