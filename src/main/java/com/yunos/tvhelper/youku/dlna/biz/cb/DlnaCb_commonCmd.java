/*
 * Adapts the library's CommonCmdCallback to the main-thread DlnaCb flow. The string result or the
 * error code is re-posted and then handed to new_success or new_failure on the main thread. run
 * starts the callback and returns this for chaining.
 */
package com.yunos.tvhelper.youku.dlna.biz.cb;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.youku.multiscreen.callback.CommonCmdCallback;

import unnamed.DlnaCbList;

public abstract class DlnaCb_commonCmd extends DlnaCb implements CommonCmdCallback {
    private String tag() {return LogEx.tag(this);}

    protected DlnaCb_commonCmd(DlnaCbList cbs) {
        super(cbs);
    }

    @Override
    void closeObj() {
        super.closeObj();
        cancelCall(MSG_WHAT_success);
        cancelCall(MSG_WHAT_failure);
    }

    public DlnaCb_commonCmd run() {runImp(); return this;}

    @Override
    void onMsg(int what, Object[] objs) {
        if (MSG_WHAT_success == what) {
            // objs[0] is the string given to success; a null string passes the cast and reaches
            // new_success as null.
            new_success(String.class.cast(objs[0]));
        } else if (MSG_WHAT_failure == what) {
            final int errCode = Integer.class.cast(objs[0]);
            new_failure(errCode);
        }
    }

    @Override
    public void success(String s) {
        threadSwithCall(MSG_WHAT_success, s);
    }

    @Override
    public void failure(int errCode) {
        threadSwithCall(MSG_WHAT_failure, errCode);
    }

    private final static int MSG_WHAT_success = 1;
    private final static int MSG_WHAT_failure = 2;

    public abstract void new_success(String s);

    public abstract void new_failure(int errCode);
}
