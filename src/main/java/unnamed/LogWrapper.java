/*
 * Bridges three logging interfaces onto android.util.Log. Every d, e, i, v, w and wtf overload
 * forwards its arguments unchanged to the Log method of the same name and returns Log's int
 * result. Of the proxy methods, logD drops its message while logE forwards it to Log.e. transfer
 * returns null for any object, and toString depends on level.
 */
package unnamed;

import android.util.Log;

import com.alibaba.android.onescheduler.ILogger;
import com.taobao.monitor.olympic.common.Transfer;
import com.youku.oneadsdkbase.log.ILogProxy;

public class LogWrapper implements ILogger, Transfer, ILogProxy {
    /**
     * Read only by toString; it does not filter any log call.
     */
    public final int level;

    public LogWrapper(int level) {
        this.level = level;
    }

    @Override
    public int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    @Override
    public int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    @Override
    public int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    @Override
    public int d(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    @Override
    public int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }

    @Override
    public int i(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }

    @Override
    public int v(String tag, String msg, Throwable tr) {
        return Log.v(tag, msg, tr);
    }

    @Override
    public int w(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    @Override
    public int wtf(String tag, String msg) {
        return Log.wtf(tag, msg);
    }

    @Override
    public int wtf(String tag, String msg, Throwable tr) {
        return Log.wtf(tag, msg, tr);
    }

    @Override
    public int w(String tag, Throwable tr) {
        return Log.w(tag, tr);
    }

    @Override
    public int wtf(String tag, Throwable tr) {
        return Log.wtf(tag, tr);
    }

    @Override
    public String toString() {
        // Level 1 yields the string "false", and any other level falls back to Object's default
        // class-name-and-hash text.
        switch (this.level) {
            case 1:
                return "false";
            default:
                return super.toString();
        }
    }

    /**
     * Messages sent through logD are discarded, so of the two proxy methods only logE reaches Log.
     */
    @Override
    public void logD(String tag, String msg) {
    }

    @Override
    public void logE(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public Object transfer(Object obj) {
        return null;
    }
}
