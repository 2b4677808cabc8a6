/*
 * Deferred task like PowerMsgRouter$10 that looks up the result for header field f of the stored
 * package. It also carries an index, which PowerMsgRouter$11$1 writes into its log lines to tie
 * each response to its request.
 */
package com.taobao.tao.powermsg;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.base.MsgRouter;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;

import rx.functions.Action0;

class PowerMsgRouter$11 implements Action0 {
    final PowerMsgRouter router;
    final com.taobao.tao.messagekit.core.model.Package p;
    final int index;
    final IPowerMsgCallback listener;
    final Object[] context;

    PowerMsgRouter$11(PowerMsgRouter arg1, com.taobao.tao.messagekit.core.model.Package arg2, int arg3, IPowerMsgCallback arg4, Object[] arg5) {
        super();
        this.router = arg1;
        this.p = arg2;
        this.index = arg3;
        this.listener = arg4;
        this.context = arg5;
    }

    @Override
    public void call() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The callback gets this task so it can read p, index, listener and context when the
        // result arrives.
        MsgRouter.a().g().a(this.p.a.header.f, new PowerMsgRouter$11$1(this));
    }
}
