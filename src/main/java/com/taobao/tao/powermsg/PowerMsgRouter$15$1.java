/*
 * MTOP finish listener for one pull request. It keeps the monitor timeline sent with that request
 * and hands the response to PowerMsgRouter$15$1$1 on the computation scheduler, so parsing runs
 * off the MTOP callback thread.
 */
package com.taobao.tao.powermsg;

import com.pnf.dex2jar2;

import java.util.List;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;

import rx.Observable;
import rx.schedulers.Schedulers;

class PowerMsgRouter$15$1 implements MtopCallback.MtopFinishListener {
    final PowerMsgRouter$15 outer;
    /**
     * The timeline entries sent with this pull; the response handler passes them to
     * MonitorManager.a with true after a success.
     */
    final List list;

    PowerMsgRouter$15$1(PowerMsgRouter$15 arg1, List arg2) {
        super();
        this.outer = arg1;
        this.list = arg2;
    }

    @Override
    public void onFinished(MtopFinishEvent event, Object obj) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // responses tagged with an older request context are dropped
        if(!(obj instanceof Long) || obj.equals(this.outer.pull.reqContext)) {
            // A context that is not a Long skips the stamp check, and the response is always
            // handled.
            Observable.just(event.getMtopResponse()).subscribeOn(Schedulers.computation()).subscribe(new PowerMsgRouter$15$1$1(this));
        }

    }
}
