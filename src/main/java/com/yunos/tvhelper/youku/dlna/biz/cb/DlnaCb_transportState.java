/*
 * Adapts the library's GetTransportStateCallback to the main-thread DlnaCb flow. The state string
 * or an error code is re-posted and then delivered to onSuccess or onFailure on the main thread.
 * run starts the callback and returns this for chaining.
 */
package com.yunos.tvhelper.youku.dlna.biz.cb;

import com.youku.multiscreen.callback.GetTransportStateCallback;

import unnamed.DlnaCbList;

public abstract class DlnaCb_transportState extends DlnaCb implements GetTransportStateCallback {

    protected DlnaCb_transportState(DlnaCbList cbs) {
        super(cbs);
    }

    @Override
    void closeObj() {
        super.closeObj();
        cancelCall(MSG_WHAT_success);
        cancelCall(MSG_WHAT_failure);
    }

    public DlnaCb_transportState run() {runImp(); return this;}

    @Override
    void onMsg(int what, Object[] objs) {
        if (MSG_WHAT_success == what) {
            onSuccess(String.class.cast(objs[0]));
        } else if (MSG_WHAT_failure == what) {
            onFailure(Integer.class.cast(objs[0]));
        }
    }

    @Override
    public void success(String transportState) {
        // The state string is forwarded as received, with no parsing or validation; onMsg casts it
        // back from objs[0].
        threadSwithCall(MSG_WHAT_success, transportState);
    }

    @Override
    public void failure(int errCode) {
        threadSwithCall(MSG_WHAT_failure, errCode);
    }

    private final static int MSG_WHAT_success = 1;
    private final static int MSG_WHAT_failure = 2;

    public abstract void onSuccess(String transportState);

    public abstract void onFailure(int errCode);
}
