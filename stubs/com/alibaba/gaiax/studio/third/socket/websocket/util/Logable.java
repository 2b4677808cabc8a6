// Stand-in for the dynamic-UI engine studio's socket log interface (com.alibaba.gaiax.studio.third.socket.websocket.util).
package com.alibaba.gaiax.studio.third.socket.websocket.util;

public interface Logable {
    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void e(String tag, String message);

    void wtf(String tag, String message);

    void v(String tag, String message, Throwable e);

    void d(String tag, String message, Throwable e);

    void i(String tag, String message, Throwable e);

    void e(String tag, String message, Throwable e);

    void w(String tag, Throwable e);

    void wtf(String tag, Throwable throwable);

    void wtf(String tag, String message, Throwable throwable);
}
