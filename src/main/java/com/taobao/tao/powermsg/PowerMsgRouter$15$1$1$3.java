package com.taobao.tao.powermsg;

import com.taobao.tao.messagekit.base.monitor.MonitorManager;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * One-element report list built after a failed pull. It holds a ReportInfo with code -3006 plus
 * the MTOP response code, the pull type and the current pull offset, and it is queued on
 * MonitorThreadPool.
 */
class PowerMsgRouter$15$1$1$3 extends ArrayList<MonitorManager.ReportInfo> {
    final PowerMsgRouter$15$1$1 handler;
    final MtopResponse response;

    PowerMsgRouter$15$1$1$3(PowerMsgRouter$15$1$1 arg1, MtopResponse arg2) {
        super();
        this.handler = arg1;
        this.response = arg2;
        this.add(new MonitorManager.ReportInfo(MonitorManager.a(null, null), -3006, 2, 999, "" + this.response.getResponseCode(), this.handler.finishListener.outer.pull.pullType, this.handler.finishListener.outer.pull.index));
    }
}
