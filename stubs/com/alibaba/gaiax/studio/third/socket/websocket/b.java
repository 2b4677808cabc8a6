// Stand-in for the dynamic-UI engine studio's socket log holder (com.alibaba.gaiax.studio.third.socket.websocket): the platform log unless a logger is set.
package com.alibaba.gaiax.studio.third.socket.websocket;

import android.util.Log;

import com.alibaba.gaiax.studio.third.socket.websocket.util.Logable;

public final class b {
    private static volatile Logable logger;

    private b() {
    }

    public static void a(Logable l) {
        logger = l;
    }

    /** The logger in use. */
    public static Logable c() {
        Logable l = logger;
        return l != null ? l : DEFAULT;
    }

    private static final Logable DEFAULT = new Logable() {
        @Override
        public void v(String tag, String message) {
            Log.v(tag, String.valueOf(message));
        }

        @Override
        public void d(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }

        @Override
        public void i(String tag, String message) {
            Log.i(tag, String.valueOf(message));
        }

        @Override
        public void e(String tag, String message) {
            Log.e(tag, String.valueOf(message));
        }

        @Override
        public void wtf(String tag, String message) {
            Log.wtf(tag, String.valueOf(message));
        }

        @Override
        public void v(String tag, String message, Throwable e) {
            Log.v(tag, String.valueOf(message), e);
        }

        @Override
        public void d(String tag, String message, Throwable e) {
            Log.d(tag, String.valueOf(message), e);
        }

        @Override
        public void i(String tag, String message, Throwable e) {
            Log.i(tag, String.valueOf(message), e);
        }

        @Override
        public void e(String tag, String message, Throwable e) {
            Log.e(tag, String.valueOf(message), e);
        }

        @Override
        public void w(String tag, Throwable e) {
            Log.w(tag, e);
        }

        @Override
        public void wtf(String tag, Throwable throwable) {
            Log.wtf(tag, throwable);
        }

        @Override
        public void wtf(String tag, String message, Throwable throwable) {
            Log.wtf(tag, String.valueOf(message), throwable);
        }
    };
}
