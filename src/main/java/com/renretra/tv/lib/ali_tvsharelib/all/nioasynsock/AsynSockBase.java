/*
 * Wraps a NioDev so that socket operations started on a looper thread report their completions
 * back on that same thread. Construction gets a device from createNioDev or the caller, gives it a
 * listener, and associates it with its manager. The listener runs on the NIO thread and packs each
 * op and result into a message for a Handler created on the constructing thread, whose
 * handleMessage calls onNioOpComplete_userThread. closeObj clears mDev before closing the device
 * and removes pending messages, and any message still delivered after that is dropped.
 */
package com.renretra.tv.lib.ali_tvsharelib.all.nioasynsock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ThreadUtil;

import java.io.IOException;

abstract class AsynSockBase
{
    private String tag()
    {
        return LogEx.tag(this);
    }

    /**
     * The what code of every completion message this object posts; closeObj removes pending
     * messages by this code.
     */
    private static final int THREAD_SWITCH_MSG_WHAT = 1;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    abstract NioDev createNioDev() throws IOException;
    /**
     * Runs on the creating thread with the op and result the device reported, and is not called
     * once closeObj has cleared mDev.
     */
    abstract void onNioOpComplete_userThread(int op, NioDef.NioOpRet nor);

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private NioDev mDev;
    /**
     * Records the constructing thread, which userThreadOpAssert compares the current thread
     * against.
     */
    private ThreadUtil.SameThreadUtil mThreadUtil = ThreadUtil.createSameThreadUtil();
    private ThreadSwitchHandler mThreadSwitchHandler = new ThreadSwitchHandler(this);

    ////////////////////////////////////////////////////////////////////////////////////////////////

    AsynSockBase() throws IOException
    {
        init(createNioDev());
    }

    AsynSockBase(NioDev dev)
    {
        init(dev);
    }

    private void init(NioDev dev)
    {
        AssertEx.logic(dev != null);
        // A looper is required because completions are delivered through a Handler on this thread.
        AssertEx.logic("asyn socket should only be created in a looped thread", Looper.myLooper() != null);
        mDev = dev;
        mDev.setNioDevListener(mNioDevListener);
        // The listener is set first, so it is already in place when the device is associated.
        mDev.associateToMgr();
    }

    /*
    此方法，保证此obj，不会在其他方法中被用到，可以作为析构方法使用。
     */
    public final void closeObj()
    {
        userThreadOpAssert("socket close");

        if (mDev != null)
        {
            NioDev dev = mDev;
            // mDev is cleared before closing the device, so a completion delivered later finds
            // null in handleMessage and is dropped, and a second closeObj does nothing to the
            // device.
            mDev = null;
            dev.closeObj();
        }
        // Drops completions already queued but not yet handled.
        mThreadSwitchHandler.removeMessages(THREAD_SWITCH_MSG_WHAT);
    }

    /*
    note: this method can be called in looper thread (socket created thread).
     */
    public final void setTimeout(int mills)
    {
        userThreadOpAssert("set timeout");
        // mDev is null after closeObj, so this must not be called once the socket is closed.
        mDev.setTimeout(mills);
    }

    /*
    note: return the instance if the socket a valid.
     */
    final NioDev getNioDev()
    {
        userThreadOpAssert("get nio dev");
        AssertEx.logic(mDev != null);
        return mDev;
    }

    /*
    this interface MUST be put in all the interfaces of child class.
     */
    public final void userThreadOpAssert(String log)
    {
        if (!mThreadUtil.isSameThread())
        {
            AssertEx.logic(log + " can only be called in the same thread as the socket created", false);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private NioDef.INioDevListener mNioDevListener = new NioDef.INioDevListener()
    {
        @Override
        public void onNioOpComplete_nioThread(int op, NioDef.NioOpRet nor)
        {
            // Runs on the NIO thread; the item carries the op and result across to the creating
            // thread.
            NioThreadSwitchItem item = new NioThreadSwitchItem();
            item.mOp = op;
            item.mNor = nor;
            Message msg = mThreadSwitchHandler.obtainMessage(THREAD_SWITCH_MSG_WHAT, item);
            mThreadSwitchHandler.sendMessage(msg);
        }
    };

    class NioThreadSwitchItem
    {
        public int mOp;
        public NioDef.NioOpRet mNor;
    }

    static class ThreadSwitchHandler extends Handler
    {
        private AsynSockBase mThis;
        public ThreadSwitchHandler(AsynSockBase obj)
        {
            mThis = obj;
        }
        @Override
        public void handleMessage(Message msg)
        {
            AssertEx.logic(THREAD_SWITCH_MSG_WHAT == msg.what);
            super.handleMessage(msg);

            // A completion posted before closeObj but handled after it lands here and is
            // discarded.
            if (mThis.mDev == null)
            {
                LogEx.w(mThis.tag(), "the socket has been closed");
                return;
            }

            NioThreadSwitchItem item = (NioThreadSwitchItem)msg.obj;
            mThis.onNioOpComplete_userThread(item.mOp, item.mNor);
        }
    }
}
