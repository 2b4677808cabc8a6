/*
 * Forwards the player library's log calls to LogUtils, putting "[Youku]" directly in front of each
 * tag, so "Player" is logged as "[Youku]Player". Each level method maps to the LogUtils call of
 * the same level and returns 0.
 */
package com.alipay.mobile.beehive.video.h5;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.player.util.LogProxy;

public class YoukuLogProxy implements LogProxy.LogProxyWorker {

    private static final String TAG = "[Youku]";

    public YoukuLogProxy() {
    }

    @Override
    public int v(String tag, String msg) {
        LogUtils.verbose(TAG + tag, msg);
        return 0;
    }

    @Override
    public int v(String tag, String msg, Throwable tr) {
        LogUtils.verbose(TAG + tag, msg);
        return 0;
    }

    @Override
    public int d(String tag, String msg) {
        LogUtils.debug(TAG + tag, msg);
        return 0;
    }

    @Override
    public int d(String tag, String msg, Throwable tr) {
        LogUtils.debug(TAG + tag, msg);
        return 0;
    }

    @Override
    public int i(String tag, String msg) {
        LogUtils.info(TAG + tag, msg);
        return 0;
    }

    @Override
    public int i(String tag, String msg, Throwable tr) {
        LogUtils.info(TAG + tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg) {
        LogUtils.warn(TAG + tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg, Throwable tr) {
        LogUtils.warn(TAG + tag, msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg) {
        LogUtils.error(TAG + tag, msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg, Throwable tr) {
        // Only this overload hands the Throwable to LogUtils; the other overloads that take a
        // Throwable log just the tag and message.
        LogUtils.errorWithThrowable(TAG + tag, msg, tr);
        return 0;
    }
}
