/*
 * Adapts the library's GetCurrentPositionCallback to the main-thread DlnaCb flow. success values
 * are re-posted and delivered to the abstract onSuccess on the main thread. run starts the
 * callback and returns this.
 */
package com.yunos.tvhelper.youku.dlna.biz.cb;

import com.youku.multiscreen.callback.GetCurrentPositionCallback;

import unnamed.DlnaCbList;

public abstract class DlnaCb_currentPosition extends DlnaCb implements GetCurrentPositionCallback {

    protected DlnaCb_currentPosition(DlnaCbList cbs) {
        super(cbs);
    }

    @Override
    void closeObj() {
        super.closeObj();
        cancelCall(MSG_WHAT_success);
        cancelCall(MSG_WHAT_failure);
    }

    public DlnaCb_currentPosition run() {runImp(); return this;}

    @Override
    void onMsg(int what, Object[] objs) {
        if (MSG_WHAT_success == what) {
            onSuccess(Long.class.cast(objs[0]));
        } else if (MSG_WHAT_failure == what) {
            final int errCode = Integer.class.cast(objs[0]);
        }
    }

    @Override
    public void success(long duration) {
        // Negative values are clamped, so -1 arrives as 0. The conditional widens 0 to long, so
        // the boxed value is always a Long, which onMsg casts back.
        threadSwithCall(MSG_WHAT_success, duration < 0 ? 0 : duration);
    }

    @Override
    public void failure(int errCode) {
        threadSwithCall(MSG_WHAT_failure, errCode);
    }

    private final static int MSG_WHAT_success = 1;
    private final static int MSG_WHAT_failure = 2;

    public abstract void onSuccess(long duration);
}
