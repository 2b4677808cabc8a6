/*
 * Runs OkHttp requests started on the main thread and returns each result on the thread that built
 * this object, through a callback typed by how the body should be delivered. request records an
 * OkReqInfo (call, callback, sequence number) in mReqs under mLocker and enqueues the call. The
 * OkHttp callback thread looks the entry up by its call, reads the body into bytes, and posts the
 * entry through MyHandler. onReqResult then removes the entry and dispatches by callback subtype:
 * raw bytes, a string, or a JSON-parsed IDataObj. cancelIf removes and flags entries, so a result
 * arriving later is dropped either at lookup or at delivery.
 */
package com.renretra.tv.lib.ali_tvsharelib.all.okhttp;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.JsonUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ThreadUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EasyOkHttp
{
    private String tag()
    {
        return LogEx.tag(this);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private static EasyOkHttp mInst;

    /**
     * Must be called once before getInst; a second call without freeInstIf fails the assertion.
     */
    public static void createInst()
    {
        AssertEx.logic(mInst == null);

        mInst = new EasyOkHttp(createDefaultOkhttpBuilder().build());
    }

    /*
    note: you should never use this method excepts the instance created class is notified for closing
     */
    public static void freeInstIf()
    {
        // mInst is cleared before closing, so getInst fails its assertion from this point on.
        if (mInst != null)
        {
            EasyOkHttp inst = mInst;
            mInst = null;
            inst.closeObj();
        }
    }

    /*
    note: the method can be called in any thread
     */
    public static EasyOkHttp getInst()
    {
        AssertEx.logic(mInst != null);
        return mInst;
    }

    /**
     * Connect, read and write timeouts are each DEFAULT_HTTP_TIMEOUT seconds (20), and response
     * caching is turned off.
     */
    public static OkHttpClient.Builder createDefaultOkhttpBuilder()
    {
        return new OkHttpClient
                .Builder()
                .connectTimeout(OkHttpDef.DEFAULT_HTTP_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(OkHttpDef.DEFAULT_HTTP_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(OkHttpDef.DEFAULT_HTTP_TIMEOUT, TimeUnit.SECONDS)
                .cache(null);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private List<OkReqInfo> mReqs = new LinkedList<>();
    /**
     * Created in the constructor, so it is bound to the looper of the constructing thread, where
     * all results are handled.
     */
    private MyHandler mHandler;
    private final OkHttpClient mOkHttp;
    /**
     * Touched only in request on the main thread, so it needs no lock; the first request gets 0
     * and the next gets 1.
     */
    private int mCurSeq;
    /**
     * Guards mReqs and every entry's cancel flag, which are shared between the main thread and
     * OkHttp's callback threads.
     */
    private final Object mLocker = new Object();

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public EasyOkHttp(OkHttpClient okHttp)
    {
        mHandler = new MyHandler(this);

        AssertEx.logic(okHttp != null);
        mOkHttp = okHttp;
    }

    public EasyOkHttp()
    {
        mHandler = new MyHandler(this);

        mOkHttp = createDefaultOkhttpBuilder().build();
    }

    public void closeObj()
    {
        // Every request must be cancelled or finished before closing; reset then drops results
        // already posted, so no callback runs afterwards.
        AssertEx.checkEmptyArr(mReqs.toArray(), "should cancel all ok http req");
        mHandler.reset();
    }

    public OkHttpClient okHttp()
    {
        return mOkHttp;
    }

    @MainThread
    public int request(Request req, OkHttpDef.EasyOkHttpCb cb, Object att)
    {
        AssertEx.logic(ThreadUtil.isMainThread());
        AssertEx.logic(req != null);
        AssertEx.logic(cb != null);

        LogEx.d(tag(), "req: " + req.toString() + ", cb: " + cb.toString());
        // Stored on the callback so that req() and att() can return them; reusing one callback for
        // a second request overwrites both.
        cb.mReq = req;
        cb.mAtt = att;

        OkReqInfo info = new OkReqInfo();
        info.mCall = mOkHttp.newCall(req);
        info.mCb = cb;
        // Post-increment: this request receives the value before it is increased.
        info.mSeq = mCurSeq++;
        synchronized(mLocker)
        {
            // The OkHttp-thread lookup searches mReqs under the same lock, so the entry is always
            // in the list before any result for its call can look for it.
            mReqs.add(info);
            info.mCall.enqueue(mOkCallback);
        }
        return info.mSeq;
    }

    @MainThread
    public void cancelIf(OkHttpDef.EasyOkHttpCb cb)
    {
        AssertEx.logic(ThreadUtil.isMainThread());
        AssertEx.logic(cb != null);

        LogEx.d(tag(), "cb: " + cb.toString());

        synchronized(mLocker)
        {
            Iterator<OkReqInfo> it = mReqs.iterator();
            // Every entry with this callback is removed, because one callback may serve several
            // requests. Cancelling the call and setting the flag makes any later result either not
            // found or dropped in onReqResult.
            for (;it.hasNext() ;)
            {
                OkReqInfo info = it.next();
                if (info.mCb == cb)
                {
                    it.remove();

                    info.mCall.cancel();
                    info.setIsCanceled();
                }
            }
        }
    }

    @MainThread
    public void cancelIf(int seq)
    {
        AssertEx.logic(ThreadUtil.isMainThread());

        LogEx.d(tag(), "seq: " + seq);

        synchronized (mLocker)
        {
            Iterator<OkReqInfo> it = mReqs.iterator();
            for (; it.hasNext(); )
            {
                OkReqInfo info = it.next();
                // Only the first match is cancelled.
                if (info.mSeq == seq)
                {
                    it.remove();

                    info.mCall.cancel();
                    info.setIsCanceled();
                    break;
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    @MainThread
    private void onReqResult(OkReqInfo info)
    {
        AssertEx.logic(info != null);
        // The entry was cancelled after its result was posted, so cancelIf has already removed it
        // and nothing is reported.
        if (info.isCanceled())
        {
            return;
        }
        synchronized(mLocker)
        {
            mReqs.remove(info);
        }

        // A null buf means the request failed: a network error, a non-success code, a null body, a
        // read error or a length mismatch.
        if (info.mCb instanceof OkHttpDef.EasyOkHttpCb_raw)
        {
            OkHttpDef.EasyOkHttpCb_raw cb = (OkHttpDef.EasyOkHttpCb_raw)info.mCb;
            if (info.buf == null)
            {
                cb.onHttpFailed();
            }
            else
            {
                cb.onHttpResp(info.buf);
            }
        }
        else if (info.mCb instanceof OkHttpDef.EasyOkHttpCb_str)
        {
            OkHttpDef.EasyOkHttpCb_str cb = (OkHttpDef.EasyOkHttpCb_str)info.mCb;
            if (info.buf == null)
            {
                cb.onHttpFailed();
            }
            else if (info.buf.length == 0)
            {
                cb.onHttpResp("");
            }
            else
            {
                // Decoded with the platform default charset.
                String text = new String(info.buf);
                LogEx.d(tag(), "text: " + text);
                cb.onHttpResp(text);
            }
        }
        else if (info.mCb instanceof OkHttpDef.EasyOkHttpCb_do)
        {
            OkHttpDef.EasyOkHttpCb_do cb = (OkHttpDef.EasyOkHttpCb_do)info.mCb;

            boolean isOk = false;
            IDataObj dataObj = null;
            // The do/while(false) lets each failed check break to the single failure report below.
            do
            {
                if (info.buf == null || info.buf.length == 0)
                {
                    break;
                }

                String text = new String(info.buf);
                LogEx.d(tag(), "text: " + text);
                // The body is decoded again for parsing. A null result means parsing failed, and
                // the cast requires getRespCls to name an IDataObj type.
                dataObj = (IDataObj)JsonUtil.safeParseObject(new String(info.buf), cb.getRespCls());
                if (dataObj == null)
                {
                    LogEx.e(tag(), "parse json failed: " + cb.getRespCls().getName());
                    break;
                }

                // Even a parsed object is reported as a failure unless its own checkValid accepts
                // it.
                if (!dataObj.checkValid())
                {
                    LogEx.e(tag(), "invalid data obj");
                    break;
                }

                LogEx.d(tag(), "resp do: " + JSON.toJSONString(dataObj));

                isOk = true;
            } while (false);

            if (isOk)
            {
                cb.onHttpResp(dataObj);
            }
            else
            {
                cb.onHttpFailed();
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    static class MyHandler extends Handler
    {
        private EasyOkHttp mThis;

        MyHandler(EasyOkHttp mThis)
        {
            AssertEx.logic(mThis != null);
            this.mThis = mThis;
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            Object[] objArr = (Object[])msg.obj;
            // msg.what holds the MethodType ordinal that call set.
            MethodType mt = MethodType.values()[msg.what];
            if (MethodType.THREAD_SWITCH == mt)
            {
                OkReqInfo info = (OkReqInfo)objArr[0];
                mThis.onReqResult(info);
            }
        }

        ////////////////////////////////////////////////////////////////////////////////////////////////

        void call(MethodType mt, Object... objArr)
        {
            Message msg = obtainMessage(mt.ordinal(), objArr);
            sendMessage(msg);
        }

        void reset()
        {
            // Removes only messages posted through call, one what code per MethodType.
            for (MethodType mt : MethodType.values())
            {
                removeMessages(mt.ordinal());
            }
        }

        enum MethodType
        {
            THREAD_SWITCH,    //arg0: OkReqInfo
        }
    }

    private okhttp3.Callback mOkCallback = new okhttp3.Callback()
    {
        @Override
        public void onFailure(Call call, IOException e)
        {
            // Passing a null response leaves info.buf null, so onReqResult reports a failure.
            LogEx.w(tag(), "request: " + call.request() + ", exception: " + e.toString());
            handleResponse(call, null);
        }

        @Override
        public void onResponse(Call call, Response response)
        {
            LogEx.d(tag(), "request: " + call);
            handleResponse(call, response);
        }

        private void handleResponse(Call call, @Nullable Response response)
        {
            do
            {
                OkReqInfo info = getReqInfoByCall(call);
                // Null means cancelIf already removed the entry, so nothing is posted and the
                // callback hears nothing.
                if (info == null)
                {
                    //note：表明是被取消了。
                    LogEx.e(tag(), "didn't found req info, may be canceled");
                    break;
                }

                do
                {
                    if (response == null)
                    {
                        break;
                    }

                    // Code and message are stored even for non-success responses, so onHttpFailed
                    // can read code() and msg(). On a network failure they stay 0 and null.
                    info.mCb.mMsg = response.message();
                    info.mCb.mCode = response.code();
                    if (!response.isSuccessful())
                    {
                        LogEx.e(tag(), "invalid response code: " + response.code());
                        response.close();
                        break;
                    }

                    ResponseBody body = response.body();
                    if (body == null)
                    {
                        LogEx.e(tag(), "null body");
                        break;
                    }

                    //do not read the data as string.
                    byte[] buf = null;
                    try
                    {
                        // If reading fails, the request is reported as failed.
                        buf = body.bytes();
                    }
                    catch (IOException e)
                    {
                        LogEx.e(tag(), "read with io exception: " + e.toString());
                        break;
                    }
                    if (buf == null)
                    {
                        buf = new byte[0];
                    }

                    // a negative content length means unknown, so any length is accepted
                    long len = body.contentLength();
                    LogEx.d(tag(), "content len: " + len);

                    // For example, a Content-Length of 10 with 10 bytes read is valid, but 8 bytes
                    // read is a failure; a length of -1 accepts any number of bytes.
                    boolean isValid = (len < 0) ? (buf.length >= 0) : (buf.length == len);
                    if (!isValid)
                    {
                        LogEx.e(tag(), "invalid buf length: " + buf.length);
                        break;
                    }

                    // Reached only when every check passed; each earlier break leaves buf null.
                    info.buf = buf;
                } while (false);

                //do not assert the info is existed on the list. may be canceled

                {
                    // Posted even when buf is null, so failures are reported on the handler's
                    // thread too. The entry may be cancelled before it is handled, which
                    // onReqResult checks.
                    mHandler.call(MyHandler.MethodType.THREAD_SWITCH, info);
                }
            } while (false);
        }

        @Nullable
        private OkReqInfo getReqInfoByCall(Call call)
        {
            OkReqInfo req = null;

            synchronized(mLocker)
            {
                for (Iterator<OkReqInfo> it = mReqs.iterator(); it.hasNext();)
                {
                    OkReqInfo iter = it.next();
                    if (iter.mCall == call)
                    {
                        // A listed entry is never flagged as cancelled, because cancelIf removes
                        // and flags entries together under the same lock.
                        AssertEx.logic(!iter.isCanceled());
                        req = iter;
                        break;
                    }
                }
            }

            return req;
        }
    };

    ////////////////////////////////////////////////////////////////////////////////////////////////

    class OkReqInfo
    {
        Call mCall;
        byte[] buf;
        OkHttpDef.EasyOkHttpCb mCb;
        int mSeq;

        /**
         * Set on the main thread and read on both the main and OkHttp threads, so every access is
         * under mLocker.
         */
        private boolean _mIsCanceled;

        boolean isCanceled()
        {
            synchronized(mLocker)
            {
                return _mIsCanceled;
            }
        }

        void setIsCanceled()
        {
            synchronized(mLocker)
            {
                _mIsCanceled = true;
            }
        }
    }
}
