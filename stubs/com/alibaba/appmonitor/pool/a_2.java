// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.pool;

/** The object pool: here it keeps nothing and makes a new object on every poll. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The pool. */
    public static a_2 a() {
        return INSTANCE;
    }

    public <T> T poll(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void offer(Object object) {
    }
}
