/*
 * String list seeded on construction with one entry, POWERMSG_MEASURE_DURATION, keeping its
 * creating PowerMsgRouter in this$0.
 */
package com.taobao.tao.powermsg;

import java.util.ArrayList;

import com.taobao.tao.powermsg.PowerMsgRouter;

public class PowerMsgRouter$2 extends ArrayList<String> {
    final PowerMsgRouter this$0;

    public PowerMsgRouter$2(PowerMsgRouter this$0) {
        this.this$0 = this$0;
        add("POWERMSG_MEASURE_DURATION");
    }
}
