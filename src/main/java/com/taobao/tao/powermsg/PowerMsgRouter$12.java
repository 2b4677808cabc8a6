/*
 * Deferred task that asks the service from MsgRouter.a().g() for the result keyed by header field
 * f of a stored Request. It routes the answer through PowerMsgRouter$12$1 to the stored listener.
 * Unlike its siblings it holds the Request directly rather than a Package around it.
 */
package com.taobao.tao.powermsg;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.base.MsgRouter;
import com.taobao.tao.messagekit.core.model.Request;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;

import rx.functions.Action0;

class PowerMsgRouter$12 implements Action0 {
    final PowerMsgRouter router;
    final Request sub;
    final IPowerMsgCallback listener;
    final Object[] context;

    PowerMsgRouter$12(PowerMsgRouter arg1, Request arg2, IPowerMsgCallback arg3, Object[] arg4) {
        super();
        this.router = arg1;
        this.sub = arg2;
        this.listener = arg3;
        this.context = arg4;
    }

    @Override
    public void call() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        MsgRouter.a().g().a(this.sub.header.f, new PowerMsgRouter$12$1(this));
    }
}
