package com.alipay.android.phone.fulllinktracker.api.component;

/**
 * The log the full-link tracker writes to, handed in by the host.
 */
public interface IFLLog {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable t);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable t);
}
