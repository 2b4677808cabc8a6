/*
 * Bridges Java callers to a native subtitle renderer loaded from the "opr" library. SetOPRSubtitle
 * checks the parameters and initialises the native side once, handing it a weak reference and
 * creating a main-looper handler. It then passes the parameters to native code. Native code calls
 * back through two static methods: one asks the callback for the playback position, and the other
 * posts messages to the handler. The handler forwards events to the callback or, in SDK render
 * mode, redraws the Java subtitle view. Other control calls reach native code only while
 * mHasInited is true. StopOPRSubtitle and DestroyOPRSubtitle clear that flag, so calls do nothing
 * until SetOPRSubtitle runs again.
 */
package com.youku.android.subtitle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.youku.android.subtitle.view.OPRSubtitleView;
import com.youku.android.subtitle.view.OPRTextSlice;
import com.youku.android.utils.OprLogUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.ErrorLogger3;

@Keep
public class OPRSubtitleModule extends AbsOPRSubtitle {
    private static final String TAG = "OPR_v3_SubtitleModule";

    /**
     * Code reported through OnSubtitleMsg when the URL is missing or a non-SDK render id is
     * malformed; the call then returns -1.
     */
    private static final int OPR_SUBTITLE_INVALID_PARAMS = 2451;

    /**
     * Library name that GetDefaultLib resolves to a full path when the params carry no usable so
     * path.
     */
    private String auroraSoName = "aurora";

    private OPRSubtitleCallback mCallback = null;
    /**
     * Bound to the main looper and created once in InitOPRSubtitleModule. When DestroyOPRSubtitle
     * sets it to null, later native posts are dropped.
     */
    private EventHandler mEventHandler = null;

    // accessed by native methods
    private long mNativeContext = 0;
    /**
     * Ordinal of the render type from the last SetOPRSubtitle. The handler compares it with the
     * RENDER_OPR and RENDER_SDK ordinals to decide whether Java draws the subtitle data.
     */
    private int mRenderType = OPRSubtitleParams.OPR_SUBTITLE_RENDER_TYPE.RENDER_INVALID.ordinal();
    /**
     * Built only in RENDER_SDK mode; in other modes it stays null and GetSubtitleView returns
     * null.
     */
    private OPRSubtitleView mSubtitleView = null;
    // 防止初始化之前调用开放的接口，比如设置背景色的接口
    private boolean mHasInited = false;

    // 当前字幕的url
    private String mCurUrl = null;

    static {
        // Loaded when the class initialises, so every native method below is bound before any
        // instance can call it.
        System.loadLibrary("opr");
    }

    /**
     * Called from native code with the weak reference handed over at init. It returns -1 when the
     * module has been collected or no callback is set; otherwise it returns the callback's
     * position.
     */
    private static int GetCurrentPosition(Object weakRef) {
        OPRSubtitleModule ref = ((WeakReference<OPRSubtitleModule>) weakRef).get();
        if (ref == null) {
            Log.e(TAG, "GetCurrentPosition ref is null");
            return -1;
        }

        OPRSubtitleCallback callback = ref.mCallback;
        if (callback != null) {
            return callback.GetCurrentPosition();
        }

        return -1;
    }

    /**
     * Called from native code, it packs the code and arguments into a Message for the main-looper
     * handler, so callback and view work runs on the main thread. The event is dropped when the
     * module is gone or the handler has been cleared.
     */
    private static void PostOPRSubtitleEventFromNative(Object weakRef, int what, int arg1, int arg2, Object obj) {
        OPRSubtitleModule ref = ((WeakReference<OPRSubtitleModule>) weakRef).get();
        if (ref == null) {
            Log.e(TAG, "PostOPRSubtitleEventFromNative ref is null");
            return;
        }

        EventHandler handler = ref.mEventHandler;
        if (handler != null) {
            Message m = handler.obtainMessage(what, arg1, arg2, obj);
            handler.sendMessage(m);
        }
    }

    /**
     * Asks the app's class loader where the "aurora" library file lives. The result is an empty
     * string when the loader is not a BaseDexClassLoader, and whatever findLibrary returns
     * otherwise.
     */
    private String GetDefaultLib() {

        String realLibPath = "";
        ClassLoader libLoader = this.getClass().getClassLoader();
        if (libLoader instanceof BaseDexClassLoader) {
            realLibPath = ((BaseDexClassLoader) libLoader).findLibrary(auroraSoName);
        }
        ErrorLogger3.logError("GetDefaultLib path: ", realLibPath, TAG);

        return realLibPath;
    }

    /**
     * The handler is created before native init so that messages posted during or after init have
     * a target. The weak reference lets native code reach the module without keeping it alive.
     */
    private void InitOPRSubtitleModule() {
        if (mEventHandler == null) {
            mEventHandler = new EventHandler(this, Looper.getMainLooper());
        }

        NativeInitOPRSubtitle(new WeakReference<OPRSubtitleModule>(this));

        mHasInited = true;
    }

    @Override
    public int SetOPRSubtitleParams(Map<String, String> params) {
        Log.e(TAG, "SetOPRSubtitleParams, unimplemented");
        return 0;
    }

    @Override
    public int SetOPRSubtitle(OPRSubtitleParams params) {
        // A null params object or an empty URL is rejected before any init. In that case the
        // callback detail reads "URL=null" for null params.
        if (params == null || TextUtils.isEmpty(params.mUrl)) {
            OprLogUtils.TLogPrint(TAG, "params is null, invalid params");
            if (mCallback != null) {
                mCallback.OnSubtitleMsg(OPR_SUBTITLE_INVALID_PARAMS, "URL=" + (params != null ? params.mUrl : null));
            }
            return -1;
        }

        // Init runs on the first call and again after StopOPRSubtitle or DestroyOPRSubtitle have
        // cleared the flag.
        if (!mHasInited) {
            InitOPRSubtitleModule();
        }
        // The URL is stored before the render checks, so later event details carry it even if
        // validation below fails.
        mCurUrl = params.mUrl;

        Log.e(TAG, "SetOPRSubtitle url: " + params.mUrl + ", so: " + params.mSoPath + ", renderType: "
                + params.mRenderType + ", renderId: " + params.mVideoRenderId);

        mRenderType = params.mRenderType;

        // SDK mode draws in a Java view, so it needs a Context. Each call builds a new view that
        // replaces the previous one, with its text size taken from mFontSize.
        if (mRenderType == OPRSubtitleParams.OPR_SUBTITLE_RENDER_TYPE.RENDER_SDK.ordinal()) {
            if (params.mContext == null) {
                OprLogUtils.TLogPrint(TAG, "params.mContext is null, illegal params");
                return -1;
            }
            mSubtitleView = new OPRSubtitleView(params.mContext);
            mSubtitleView.setTextSize(params.mFontSize);
        } else {
            // Other modes need a render id of exactly three underscore-separated parts. For
            // example, "a_b_c" and "a__c" split into 3 and pass. "a_b_" splits into 2, because
            // split drops trailing empty strings, and fails.
            boolean hasRenderId = false;
            if (!TextUtils.isEmpty(params.mVideoRenderId)) {
                // renderId必须是以下划线拼装的三个字段
                String[] renderIds = params.mVideoRenderId.split("_");
                if (renderIds != null && renderIds.length == 3) {
                    hasRenderId = true;
                }
            }
            if (!hasRenderId && mCallback != null) {
                mCallback.OnSubtitleMsg(OPR_SUBTITLE_INVALID_PARAMS, "URL=" + params.mUrl);
                return -1;
            }
        }

        // An empty or missing library path is replaced with the resolved "aurora" path, writing
        // into the caller's params object.
        if (TextUtils.isEmpty(params.mSoPath) || !(new File(params.mSoPath).exists())) {
            params.mSoPath = GetDefaultLib();
        }

        return NativeSetOPRSubtitle(params);
    }

    /**
     * Only Java state is cleared. Without the handler, later native posts are dropped. With
     * mNativeContext at 0, messages already queued are discarded. With the flag cleared, the next
     * SetOPRSubtitle runs init again.
     */
    @Override
    public void DestroyOPRSubtitle() {
        mCallback = null;
        mEventHandler = null;
        mNativeContext = 0;
        mSubtitleView = null;
        mHasInited = false;
    }

    @Override
    public int PauseOPRSubtitle() {
        // Before init this returns 0 without reaching native code; the other guarded calls below
        // follow the same pattern.
        if (mHasInited) {
            return NativePauseOPRSubtitle();
        }

        return 0;
    }

    @Override
    public int ResumeOPRSubtitle() {
        if (mHasInited) {
            return NativeResumeOPRSubtitle();
        }

        return 0;
    }

    /**
     * Reorders ARGB into RGBA with the alpha byte inverted. For example, 0x80FF0000 gives red
     * 0xFF, green 0, blue 0 and a last byte of 0xFF - 0x80 = 0x7F, so the result is 0xFF00007F.
     * The colour is not kept, so a call made before init is lost.
     */
    @Override
    public void SetBackgroundColor(int backgroundColor) {
        int alpha = ((backgroundColor >> 24) & 0xFF); // 透明度
        int red = ((backgroundColor >> 16) & 0xFF); // 红色
        int green = ((backgroundColor >> 8) & 0xFF); // 绿色
        int blue = ((backgroundColor >> 0) & 0xFF); // 蓝色
        int rgbaColor = ((red << 24) | (green << 16) | (blue << 8) | (0xFF - alpha));
        Integer.toHexString(backgroundColor);
        Integer.toHexString(rgbaColor);
        if (mHasInited) {
            NativeSetBackgroundColor(rgbaColor);
        }
    }

    @Override
    public void SetEnableSubtitle(boolean enable) {
        if (mHasInited) {
            NativeSetEnableSubtitle(enable);
        }
    }

    @Override
    public void SetPlaySpeed(float speed) {
        if (mHasInited) {
            NativeSetPlaySpeed(speed);
        }
    }

    @Override
    public OPRSubtitleView GetSubtitleView() {
        new StringBuilder("GetSubtitleView: ").append(mSubtitleView);
        // Only non-null in SDK mode. LinkMovementMethod makes clickable spans in the subtitle text
        // respond to touch, and it is set again on every call.
        if (mSubtitleView != null) {
            // 设置支持跳转
            TextView textView = (TextView) mSubtitleView;
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return mSubtitleView;
    }

    @Override
    public void SetFps(int fps) {
        if (mHasInited) {
            NativeSetFps(fps);
        }
    }

    @Override
    public void SetOPREffect(OPRSubtitleEffect effect) {
        if (mHasInited) {
            NativeSetOPREffect(effect);
        }
    }

    @Override
    public void SetOPRSubtitleCallback(OPRSubtitleCallback callback) {
        new StringBuilder().append("SetOPRSubtitleCallback callback: ").append(callback);

        // The handler reads this field for each message, so a new callback applies to messages
        // handled after this call. Set it before SetOPRSubtitle so that parameter errors are
        // reported.
        mCallback = callback;
    }

    /**
     * 设置字幕的显示位置, 以及左右、底边的margin
     */
    @Override
    public void SetSubtitlePosition(OPRSubtitleLayoutAlignment align, int leftMargin, int rightMargin, int vMargin) {
        new StringBuilder().append("SetSubtitlePosition alignment: ").append(align).append(", marginL: ")
                .append(leftMargin).append(", marginR: ").append(rightMargin).append(", marginV: ").append(vMargin);

        if (mHasInited) {
            // Sends the enum's ordinal (0 to 9), not the number written beside the constant.
            NativeSetSubtitlePosition(align.ordinal(), leftMargin, rightMargin, vMargin);
        }
    }

    @Override
    public void SetOPRExclusiveTimeRange(String ADPositions) {
        if (mHasInited) {
            // The string is passed through unparsed; its format is whatever the native side
            // expects.
            NativeSetADPosition(ADPositions);
        }
    }

    @Override
    public void SetOPRMinSetTimeRange(String skipTimeRanges) {
        if (mHasInited) {
            NativeSetSkipTimeRange(skipTimeRanges);
        }
    }

    @Override
    public int SetOPRSubtitleFontSize(int fontSize, int backgroundColor) {
        if (mHasInited) {
            // Both ints are passed through to native code unchanged.
            return NativeSetOPRSubtitleFontSize(fontSize, backgroundColor);
        }

        return 0;
    }

    @Override
    public int StartOPRSubtitle() {
        if (mHasInited) {
            return NativeStartOPRSubtitle();
        }

        return 0;
    }

    @Override
    public int StopOPRSubtitle() {
        if (mHasInited) {
            // The flag is cleared before native stop, so every guarded call becomes a no-op
            // afterwards. The next SetOPRSubtitle then runs a fresh native init.
            mHasInited = false;
            return NativeStopOPRSubtitle();
        }
        return 0;
    }

    @Override
    public int SwitchOPRSubtitle(String url) {
        // The URL is stored even before init, so later event details report it.
        mCurUrl = url;
        if (mHasInited) {
            return NativeSwitchOPRSubtitle(url);
        }
        return 0;
    }

    /**
     * 获取当前使用的渲染方式信息
     */
    @Override
    public String GetRenderInfo() {
        if (mHasInited) {
            return NativeGetRenderInfo();
        }
        return "";
    }

    private native int NativeInitOPRSubtitle(Object weakRef);

    private native int NativePauseOPRSubtitle();

    private native int NativeResumeOPRSubtitle();

    private native void NativeSetEnableSubtitle(boolean enable);

    private native void NativeSetPlaySpeed(float speed);

    private native void NativeSetFps(int fps);

    private native int NativeSetOPREffect(Object effect);

    private native void NativeSetSubtitlePosition(int alignment, int marginL, int marginR, int marginV);

    private native void NativeSetBackgroundColor(int backgroundColor);

    private native int NativeSetOPRSubtitle(Object params);

    private native int NativeSetOPRSubtitleFontSize(int fontSize, int backgroundColor);

    private native int NativeStartOPRSubtitle();

    private native int NativeStopOPRSubtitle();

    private native int NativeSwitchOPRSubtitle(String url);

    private native String NativeGetRenderInfo();

    private native void NativeSetADPosition(String ADPositions);

    private native void NativeSetSkipTimeRange(String skipTimeRanges);

    /**
     * An inner class, so it reads the outer mCallback, mCurUrl, mRenderType and mSubtitleView
     * directly. Only the native-context check goes through mRef.
     */
    private class EventHandler extends Handler {
        OPRSubtitleModule mRef = null;

        public EventHandler(OPRSubtitleModule ref, Looper looper) {
            super(looper);
            mRef = ref;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are discarded until native code sets mNativeContext to a non-zero value,
            // after DestroyOPRSubtitle zeroes it, and while no callback is set.
            if (mRef == null || mRef.mNativeContext == 0 || mCallback == null) {
                new StringBuilder("OPRSubtitle went away with unhandled events, mCallback: ").append(mCallback);
                return;
            }

            switch (msg.what) {
                // arg1 holds the native event code, which is forwarded with the current URL as the
                // detail text.
                case OPRSubtitleUtils.OPR_SUBTITLE_EVENT:
                    String detail = "URL=" + mCurUrl;
                    Log.e(TAG, "[opr_subtitle_info]OPR_SUBTITLE_EVENT: " + msg.arg1 + ", detail: " + detail);
                    OprLogUtils.TLogPrint(TAG, "[opr_subtitle_info]OPR_SUBTITLE_EVENT: " + msg.arg1 + ", detail: " + detail);
                    if (mCallback != null) {
                        mCallback.OnSubtitleMsg(msg.arg1, detail);
                    }
                    break;
                case OPRSubtitleUtils.OPR_SUBTITLE_DATA_CALLBACK:
                    try {
                        // Any Throwable from the cast or from drawing is caught below, so a bad
                        // message cannot escape handleMessage on the main thread.
                        OPRSubtitleData data = (OPRSubtitleData) msg.obj;

                        // In OPR mode, native code renders the subtitle itself, so Java ignores
                        // the data.
                        if (mRenderType == OPRSubtitleParams.OPR_SUBTITLE_RENDER_TYPE.RENDER_OPR.ordinal()) {
                            // do nothing
                        } else if (mRenderType == OPRSubtitleParams.OPR_SUBTITLE_RENDER_TYPE.RENDER_SDK.ordinal()) {
                            if (mSubtitleView != null) {
                                // The view is emptied first so each message replaces the previous
                                // lines. Null data or numLines of 0 leaves an empty view on
                                // display.
                                mSubtitleView.removeAllSlice();
                                if (data != null && data.numLines > 0) {
                                    for (int i = 0; i < data.numLines; i++) {
                                        if (data.lines[i] != null) {
                                            // Lines with no positive font size fall back to 48.
                                            int fontSize = 48;
                                            if (data.lines[i].fontSize > 0) {
                                                fontSize = data.lines[i].fontSize;
                                            }
                                            // A zero colour means none was given, so it falls back
                                            // to white.
                                            int color = 0xFFFFFFFF;
                                            if (data.lines[i].startColor != 0) {
                                                color = data.lines[i].startColor;
                                            }
                                            // Each non-null line becomes one slice carrying its
                                            // own text, size and colour.
                                            mSubtitleView.addSlice(new OPRTextSlice.Builder(data.lines[i].text)
                                                    .textSize(fontSize)
                                                    .textColor(color)
                                                    .build());
                                        }
                                    }
                                }
                                // Shown once, after all slices of this message have been added.
                                mSubtitleView.display();
                            } else {
                                Log.e(TAG, "mSubtitleView is null, should not be here");
                            }
                        } else {
                            Log.e(TAG, "Unsupported render type: " + mRenderType);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
