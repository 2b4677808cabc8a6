/*
 * Deferred task that, when run, looks up the result for header field f of the stored package's
 * message through MsgRouter.a().g(). It hands the answer to PowerMsgRouter$13$1, which passes it
 * on to the captured listener and context.
 */
package com.taobao.tao.powermsg;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.base.MsgRouter;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;

import rx.functions.Action0;

class PowerMsgRouter$13 implements Action0 {
    final PowerMsgRouter router;
    final com.taobao.tao.messagekit.core.model.Package p;
    final IPowerMsgCallback listener;
    final Object[] context;

    PowerMsgRouter$13(PowerMsgRouter arg1, com.taobao.tao.messagekit.core.model.Package arg2, IPowerMsgCallback arg3, Object[] arg4) {
        super();
        this.router = arg1;
        this.p = arg2;
        this.listener = arg3;
        this.context = arg4;
    }

    @Override
    public void call() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        MsgRouter.a().g().a(this.p.a.header.f, new PowerMsgRouter$13$1(this));
    }
}
