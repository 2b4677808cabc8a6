/*
 * Maps each timer tick to a fresh Package wrapping a new Request built from the stored message;
 * the tick value is ignored.
 */
package com.taobao.tao.powermsg;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.core.model.BaseMessage;
import com.taobao.tao.messagekit.core.model.Request;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import rx.functions.Func1;

class PowerMsgRouter$14 implements Func1<Long, com.taobao.tao.messagekit.core.model.Package> {
    final PowerMsgRouter router;
    final BaseMessage msg;

    PowerMsgRouter$14(PowerMsgRouter arg1, BaseMessage arg2) {
        super();
        this.router = arg1;
        this.msg = arg2;
    }

    @Override
    public com.taobao.tao.messagekit.core.model.Package call(Long tick) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A new Request is built on every tick, so settings on one emitted package never carry
        // over to the next.
        Request request = new Request(this.msg);
        // Header field g is set to 401 and no acknowledgement is requested. Body fields a and b
        // become 0 and 5, and the log reports that 5 as the interval.
        request.header.g = 401;
        request.needACK = false;
        request.body.a = 0L;
        request.body.b = 5;
        request.sysCode = 1;
        MsgLog.a("PowerMsgRouter", "sendRequest >", Long.valueOf(request.body.a), "interval:", Integer.valueOf(5), "topic:", this.msg.header.a);
        return new com.taobao.tao.messagekit.core.model.Package(request);
    }
}
