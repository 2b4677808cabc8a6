/*
 * Adapts the library's GetMediaDurationCallback to the main-thread DlnaCb flow. A duration or an
 * error code is re-posted and then delivered to onSuccess or onFailure. run starts the callback
 * and returns this for chaining.
 */
package com.yunos.tvhelper.youku.dlna.biz.cb;

import com.youku.multiscreen.callback.GetMediaDurationCallback;

import unnamed.DlnaCbList;

public abstract class DlnaCb_duration extends DlnaCb implements GetMediaDurationCallback {

    protected DlnaCb_duration(DlnaCbList cbs) {
        super(cbs);
    }

    @Override
    void closeObj() {
        super.closeObj();
        cancelCall(MSG_WHAT_success);
        cancelCall(MSG_WHAT_failure);
    }

    public DlnaCb_duration run() {runImp(); return this;}

    @Override
    void onMsg(int what, Object[] objs) {
        if (MSG_WHAT_success == what) {
            onSuccess(Long.class.cast(objs[0]));
        } else if (MSG_WHAT_failure == what) {
            final int errCode = Integer.class.cast(objs[0]);
            onFailure(errCode);
        }
    }

    @Override
    public void success(long duration) {
        // Clamps negative durations to 0, e.g. -5 becomes 0. Because the conditional is typed
        // long, the payload is boxed as a Long, matching the Long cast in onMsg.
        threadSwithCall(MSG_WHAT_success, duration < 0 ? 0 : duration);
    }

    @Override
    public void failure(int errCode) {
        threadSwithCall(MSG_WHAT_failure, errCode);
    }

    private final static int MSG_WHAT_success = 1;
    private final static int MSG_WHAT_failure = 2;

    public abstract void onSuccess(long duration);

    public abstract void onFailure(int errCode);
}
