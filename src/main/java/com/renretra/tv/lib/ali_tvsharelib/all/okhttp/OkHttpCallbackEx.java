/*
 * Base OkHttp Callback that handles each result in two steps. First, handleResponse_workThread
 * runs on the OkHttp thread with mCall and mResponse set; mResponse is null on failure. Then a
 * runnable posted to a Handler built with the object calls handleResponse_mainThread. Construction
 * and closeObj must happen on the main thread, and closeObj stops the main-thread step from
 * running afterwards.
 */
package com.renretra.tv.lib.ali_tvsharelib.all.okhttp;

import android.os.Handler;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ThreadUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

abstract public class OkHttpCallbackEx implements Callback
{
    private String tag()
    {
        return LogEx.tag(this);
    }

    public OkHttpCallbackEx()
    {
        AssertEx.logic(ThreadUtil.isMainThread());
    }

    /*
    目前设计原则，都在主线程里调用okhttp接口。
     */
    public void closeObj()
    {
        AssertEx.logic(ThreadUtil.isMainThread());

        // The flag also covers a runnable posted after this point, which removeCallbacks cannot
        // catch since it is not yet queued.
        mIsCancelled = true;
        mHandler.removeCallbacks(mThreadSwitchRunnable);
    }

    protected Call mCall;
    /**
     * Written on the OkHttp thread before the post and read later by the main-thread step.
     */
    protected Response mResponse;

    @Override
    public final void onFailure(Call call, IOException e)
    {
        LogEx.w(tag(), "call: " + call.request().toString() + ", exception: " + e.toString());

        mCall = call;
        mResponse = null;
        handleResponse_workThread();

        mHandler.post(mThreadSwitchRunnable);
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        LogEx.w(tag(), "call: " + call.request().toString() + ", response: " + response.toString());

        {
            mCall = call;
            mResponse = response;
            handleResponse_workThread();

            mHandler.post(mThreadSwitchRunnable);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    @WorkerThread
    protected abstract void handleResponse_workThread();
    @MainThread
    protected abstract void handleResponse_mainThread();

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private boolean mIsCancelled;
    private Handler mHandler;

    {
        // The instance initializer runs before the constructor body, so the Handler binds to the
        // constructing thread's looper, which the constructor asserts is the main thread.
        mHandler = new Handler();
    }

    private Runnable mThreadSwitchRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            do
            {
                if (mIsCancelled)
                {
                    break;
                }

                handleResponse_mainThread();
            } while(false);
        }
    };
}
