/*
 * Adapts the library's ActionCallback to the main-thread DlnaCb flow. success and failure are
 * re-posted with codes 1 and 2, and onMsg unpacks them into the abstract onSuccess or
 * onFailure(errCode). run starts the callback and returns this, so construction and start can be
 * chained.
 */
package com.yunos.tvhelper.youku.dlna.biz.cb;

import com.youku.multiscreen.callback.ActionCallback;

import unnamed.DlnaCbList;

public abstract class DlnaCb_action extends DlnaCb implements ActionCallback {

    protected DlnaCb_action(DlnaCbList cbs) {
        super(cbs);
    }

    @Override
    void closeObj() {
        super.closeObj();
        cancelCall(MSG_WHAT_success);
        cancelCall(MSG_WHAT_failure);
    }

    public DlnaCb_action run() {runImp(); return this;}

    @Override
    void onMsg(int what, Object[] objs) {
        if (MSG_WHAT_success == what) {
            onSuccess();
        } else if (MSG_WHAT_failure == what) {
            // The error code was boxed to an Integer by the varargs call in failure, so it is cast
            // back here.
            final int errCode = Integer.class.cast(objs[0]);
            onFailure(errCode);
        }
    }

    @Override
    public void success() {
        threadSwithCall(MSG_WHAT_success);
    }

    @Override
    public void failure(int errCode) {
        threadSwithCall(MSG_WHAT_failure, errCode);
    }

    private final static int MSG_WHAT_success = 1;
    private final static int MSG_WHAT_failure = 2;

    public abstract void onSuccess();

    public abstract void onFailure(int errCode);
}
