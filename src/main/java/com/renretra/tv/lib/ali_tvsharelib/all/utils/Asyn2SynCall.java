/*
 * Lets a caller run a callback on the thread of a given Handler and block until that callback
 * hands back a result through setResult. The state moves IDLE, POSTING, WORKING, DONE and is never
 * reset, so each instance serves one call. If the caller is already on the target looper, the
 * callback runs inline and must call setResult before returning, or the DONE assertion fails.
 */
package com.renretra.tv.lib.ali_tvsharelib.all.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public class Asyn2SynCall {

    public interface ITargetThreadRun {
        void run(Asyn2SynCall syncCall, @Nullable List<Object> inArgs);
    }
    // 调用线程执行call-->执行调用处理->在调用线程上返回结果用于后续处理..

    public Asyn2SynCall(Handler targetThreadHandler) {
        mTargetThreadHandler = targetThreadHandler;
    }

    public @Nullable
    Object call(ITargetThreadRun targetThreadRun, Object... inArgs) {
        AssertEx.logic(null != targetThreadRun);
        mTargetThreadRun = targetThreadRun;
        // With no extra arguments mInArgs stays null, so the callback receives null rather than an
        // empty list.
        if (inArgs.length > 0) {
            mInArgs = Arrays.asList(inArgs);
        }
        AssertEx.logic(Stat.IDLE == mStat);
        // Posting and then waiting on the target thread itself would block it forever, so a
        // same-looper call runs directly.
        mNeedPost = (mTargetThreadHandler.getLooper() != Looper.myLooper());
        if (mNeedPost) {
            mStat = Stat.POSTING;
            // Posting while holding mLocker means the callback cannot enter WORKING or notify
            // until wait() releases the lock, so the notification cannot be missed.
            synchronized (mLocker) {
                mTargetThreadHandler.post(mTargetThreadRunnable);
                try {
                    mLocker.wait();
                } catch (InterruptedException e) {
                    // An interrupt while waiting is rethrown unchecked, and the call returns no
                    // result.
                    throw new RuntimeException(e);
                }
            }
        } else {
            mStat = Stat.POSTING;
            mTargetThreadRunnable.run();
        }
        AssertEx.logic(Stat.DONE == mStat);
        return mResult;
    }

    public void setResult(Object result) {
        // setResult must be called on the same thread that ran the callback, which the
        // SameThreadUtil captured in the runnable checks.
        AssertEx.logic(mSameThreadUtil.isSameThread());
        synchronized (mLocker) {
            AssertEx.logic(Stat.WORKING == mStat);
            mResult = result;
            mStat = Stat.DONE;
            // When the callback ran inline nobody is waiting, so no notify is needed.
            if (mNeedPost) {
                mLocker.notify();
            }
        }
    }

    private String tag() {
        return LogEx.tag(this);
    }

    @SuppressWarnings("AnonymousInnerClassMayBeStatic")
    private Runnable mTargetThreadRunnable = new Runnable() {
        @Override
        public void run() {
            // The thread identity is captured once, when the callback starts on the target thread,
            // for the later check in setResult.
            AssertEx.logic(null == mSameThreadUtil);
            mSameThreadUtil = ThreadUtil.createSameThreadUtil();
            synchronized (mLocker) {
                AssertEx.logic(Stat.POSTING == mStat);
                mStat = Stat.WORKING;
            }
            mTargetThreadRun.run(Asyn2SynCall.this, mInArgs);
        }
    };

    enum Stat {
        IDLE,
        POSTING,
        WORKING,
        DONE
    }

    private Stat mStat = Stat.IDLE;
    private final Handler mTargetThreadHandler;
    private ITargetThreadRun mTargetThreadRun;
    private List<Object> mInArgs;
    private final Object mLocker = new Object();
    private boolean mNeedPost;
    private Object mResult;
    private ThreadUtil.SameThreadUtil mSameThreadUtil;
}
