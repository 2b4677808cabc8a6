package com.taobao.tao.powermsg;

import android.support.v4.util.ArrayMap;

/**
 * Single-entry measure map whose POWERMSG_MEASURE_DURATION is the nanoTime elapsed since the
 * pull's reqContext stamp, divided by 1000, that is in microseconds.
 */
class PowerMsgRouter$15$1$1$2 extends ArrayMap<String, Double> {
    final PowerMsgRouter$15$1$1 handler;

    PowerMsgRouter$15$1$1$2(PowerMsgRouter$15$1$1 arg1) {
        super();
        this.handler = arg1;
        this.put("POWERMSG_MEASURE_DURATION", (System.nanoTime() - this.handler.finishListener.outer.pull.reqContext) / 1000.0);
    }
}
