/*
 * Five methods that each take a format string and varargs, plus throwException and printThrowable,
 * which each receive a Throwable.
 */
package com.taobao.android.remote.remote.proxy;

public interface Logger$LogInterface {

    void v(String str, Object... args);

    void i(String str, Object... args);

    void w(String str, Object... args);

    void d(String str, Object... args);

    void e(String str, Object... args);

    void throwException(Throwable e);

    void printThrowable(Throwable e);
}
