/*
 * Base for one-shot callbacks that move DLNA library results onto the main thread. A subclass is
 * built with a shared DlnaCbList and may call setTimeout while idle. runImp then marks it running
 * and adds it to the list. Results are posted through threadSwithCall, and MyHandler delivers only
 * the first message to arrive, either a result or the timeout. It calls closeObj before
 * dispatching to onMsg or onTimeout. Every state change asserts the main thread.
 */
package com.yunos.tvhelper.youku.dlna.biz.cb;

import android.os.Handler;
import android.os.Message;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ThreadUtil;

import unnamed.DlnaCbList;

public abstract class DlnaCb {
    private String tag() {return LogEx.tag(this);}

    DlnaCb(DlnaCbList cbs) {
        AssertEx.logic(ThreadUtil.isMainThread());
        AssertEx.logic(cbs != null);
        mStat = DlnaCbStat.IDLE;
        // Indices come from a static counter bumped on each construction; the main-thread
        // assertion above is what keeps this unsynchronized increment consistent.
        mReqIdx = s_mReqIdx++;
        mCbs = cbs;
    }

    void closeObj() {
        AssertEx.logic(ThreadUtil.isMainThread());
        mHandler.cancelAll();

        if (null != mCbs) {
            mCbs.remove(this);
            mCbs = null;
        }

        // After close the index is -1, so a later getReqIdx call trips its assertion.
        mReqIdx = -1;
        mStat = DlnaCbStat.DONE;
    }

    public void cancel() {
        closeObj();
    }

    public void setTimeout(int msec) { // must be called during stat idle
        AssertEx.logic(ThreadUtil.isMainThread());
        AssertEx.logic("invalid stat: " + mStat, DlnaCbStat.IDLE == mStat);
        mTimeout = msec;
    }

    protected void onTimeout() { // dummy impl for sub-class to override
    }

    void runImp() {
        AssertEx.logic(ThreadUtil.isMainThread());
        AssertEx.logic("invalid stat: " + mStat, DlnaCbStat.IDLE == mStat);
        mStat = DlnaCbStat.RUNNING;
        mCbs.add(this);

        // The default timeout is 0, so unless setTimeout set a positive value no timeout message
        // is scheduled and the callback waits indefinitely.
        if (mTimeout > 0) {
            mHandler.sendEmptyMessageDelayed(MyHandler.MethodType.TIMEOUT.ordinal(), mTimeout);
        }
    }

    abstract void onMsg(int what, Object[] objs);

    void threadSwithCall(int what, Object... objs) {
        mHandler.sendMessage(mHandler.obtainMessage(MyHandler.MethodType.DLNA_CB.ordinal(), what, 0, objs));
    }

    void cancelCall(int what) {mHandler.removeMessages(what);}

    public int getReqIdx() {AssertEx.logic(mReqIdx >= 0);return mReqIdx;}

    private MyHandler mHandler = new MyHandler(this);

    private DlnaCbStat mStat;

    private int mReqIdx;
    private static int s_mReqIdx = 0;

    private DlnaCbList mCbs;

    private int mTimeout;

    enum DlnaCbStat {IDLE, RUNNING, DONE}

    static class MyHandler extends Handler {
        enum MethodType {
            DLNA_CB, TIMEOUT;
        }

        private DlnaCb cb;

        MyHandler(DlnaCb cb) {
            AssertEx.logic(cb != null);
            this.cb = cb;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what holds a MethodType ordinal; the subclass's own message code travels in arg1
            // and its payload in obj.
            final MethodType mt = MethodType.values()[msg.what];

            if (cb.mStat != DlnaCbStat.RUNNING) {
                LogEx.i(cb.tag(), mt + ", invalid stat: " + cb.mStat + ", cb: " + cb.getClass().getName());
                return;
            }

            AssertEx.logic(cb.getClass().getName(), cb.mCbs != null);

            if (!cb.mCbs.contains(cb)) {
                LogEx.i(cb.tag(), mt + ", unexpected cb: " + cb.getClass().getName());
                return;
            }
            // Closing first puts the state at DONE and removes it from the list, so any later
            // result or timeout message hits the state check above and is dropped.
            cb.closeObj();

            if (MethodType.DLNA_CB == mt) {
                cb.onMsg(msg.arg1, Object[].class.cast(msg.obj));
            } else if (MethodType.TIMEOUT == mt) {
                cb.onTimeout();
            }
        }

        void cancelAll() {
            for (MethodType mt : MethodType.values()) {
                removeMessages(mt.ordinal());
            }
        }
    }

}
