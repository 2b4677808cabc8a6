package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.support.ut;

import android.os.SystemClock;

import cn.ixtanix.common.app.xflush.XFlushUtil;

/**
 * Times one step of loading a seat map: start() marks the beginning, commit() reports the step
 * name, its result code and the milliseconds it took.
 */
public class Monitor {

    private long startTime;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void commit(String step, int code) {
        long cost = SystemClock.elapsedRealtime() - startTime;
        XFlushUtil.commit("seat", step, "cost=" + cost, String.valueOf(code), "");
    }
}
