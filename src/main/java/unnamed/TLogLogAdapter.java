/*
 * Forwards the network layer's ALog calls at each level to AdapterForTLog, and decides whether a
 * level prints from TLog's current level letter.
 */
package unnamed;

import anet.channel.util.ALog;

import com.taobao.tlog.adapter.AdapterForTLog;

/**
 * 用网络引擎的LogAdapter to TLog
 */
public class TLogLogAdapter implements ALog.ILog {
    @Override
    public void d(String tag, String msg) {
        AdapterForTLog.logd(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        AdapterForTLog.loge(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        AdapterForTLog.loge(tag, msg, throwable);
    }

    @Override
    public void i(String tag, String msg) {
        AdapterForTLog.logi(tag, msg);
    }

    @Override
    public boolean isPrintLog(int level) {
        // Thresholds by first letter: V 0, D 1, I 2, W 3, E 4, any other letter 5; e.g. a level
        // string starting with 'W' makes level 2 return false and level 3 true.
        char c = AdapterForTLog.getLogLevel().charAt(0);
        switch (c) {
            case 'V':
                return level >= 0;
            case 'D':
                return level >= 1;
            case 'I':
                return level >= 2;
            case 'W':
                return level >= 3;
            case 'E':
                return level >= 4;
            default:
                return level >= 5;
        }
    }

    @Override
    public boolean isValid() {
        return AdapterForTLog.isValid();
    }

    @Override
    public void w(String tag, String msg) {
        AdapterForTLog.logw(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        AdapterForTLog.logw(tag, msg, throwable);
    }

    /**
     * Ignores its argument, so the printable level comes only from AdapterForTLog.getLogLevel.
     */
    @Override
    public void setLogLevel(int level) {
        //not implement
    }
}
