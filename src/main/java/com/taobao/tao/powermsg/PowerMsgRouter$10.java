/*
 * Deferred task that, when run, asks the service returned by MsgRouter.a().g() for the result
 * keyed by header field f of the stored package's message. It passes a PowerMsgRouter$10$1
 * callback that gets this task, so the callback can reach the captured router, listener and
 * context.
 */
package com.taobao.tao.powermsg;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.base.MsgRouter;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;

import rx.functions.Action0;

class PowerMsgRouter$10 implements Action0 {
    final PowerMsgRouter router;
    final com.taobao.tao.messagekit.core.model.Package p;
    final IPowerMsgCallback listener;
    final Object[] context;

    PowerMsgRouter$10(PowerMsgRouter arg1, com.taobao.tao.messagekit.core.model.Package arg2, IPowerMsgCallback arg3, Object[] arg4) {
        super();
        this.router = arg1;
        this.p = arg2;
        this.listener = arg3;
        this.context = arg4;
    }

    @Override
    public void call() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The package's message header is read only when the task runs, not when it is built, so
        // changes to the package before the call are seen.
        MsgRouter.a().g().a(this.p.a.header.f, new PowerMsgRouter$10$1(this));
    }
}
