/*
 * Subscriber that dispatches each incoming package. Error packages (type -100) go to the router's
 * error handler. Other packages set mPull.flagPull to 1 and go to the message handler after
 * Utils.fromBaseMessage. A result of 1 sends a reply and a 1000 monitor mark; any other result
 * reports 501, sets header code -3408 and re-emits the package to the subscriber from
 * MsgRouter.a().e().
 */
package com.taobao.tao.powermsg;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.base.MsgRouter;
import com.taobao.tao.messagekit.base.ReplyManager;
import com.taobao.tao.messagekit.base.monitor.monitorthread.MonitorThreadPool;
import com.taobao.tao.messagekit.core.model.ErrorMessage;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import rx.Observable;
import rx.Subscriber;

class PowerMsgRouter$16 extends Subscriber<com.taobao.tao.messagekit.core.model.Package> {
    final PowerMsgRouter router;

    PowerMsgRouter$16(PowerMsgRouter arg1) {
        super();
        this.router = arg1;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        MsgLog.c("PowerMsgRouter", e, new Object[0]);
        e.printStackTrace();
    }

    @Override
    public void onNext(com.taobao.tao.messagekit.core.model.Package msg) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        try {
            int result;
            if(msg.a.type == -100) {
                result = PowerMsgRouter.access$200(this.router, (ErrorMessage)msg.a);
            } else {
                // Setting flagPull makes the pull timer skip type-3 pulls and limits pull error
                // notices to type 2.
                this.router.mPull.flagPull.set(1);
                result = PowerMsgRouter.access$400(this.router, Utils.fromBaseMessage(msg.a));
            }

            if(result == 1) {
                ReplyManager.a(msg);
                MonitorThreadPool.a(msg, 1000);
            } else {
                this.router.report(msg.a.bizCode, msg.a, 501, msg.d, null);
                msg.a.header.c = -3408;
                Observable.just(msg).subscribe(MsgRouter.a().e());
            }
        } catch (Exception e) {
            // Handling errors are passed to onError, which only logs them.
            this.onError(e);
        }

    }
}
