/*
 * Java side of a native network cache and URL preloader. The first construction loads the native
 * libraries. The constructor then passes the local and preload cache directories and their size
 * limits to native init, and registers a weak reference to itself so that native code can post
 * events back. Those events enter through postEventFromNative and go to a handler on the main
 * looper, which calls the listener registered by preloadUrl. getInstance keeps one shared instance
 * until release clears it and frees the native preload state.
 */
package com.alipay.uplayer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.util.ExternalStorageUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.player.util.LocalPathProxy;
import com.alipay.player.util.Logger;
import com.alipay.player.util.OrangeConfigProxy;
import com.alipay.player.util.SysLoadLibsUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class NetCacheSource
{

    public NetCacheSource()
    {
        mNativeContext = 0;
        mNativeContextArm64 = 0L;
        // The static flag loads the libraries once per process, even after release and a new
        // instance; it is set before loading, so a failed load is not retried.
        if(!isloaded)
        {
            isloaded = true;
            SysLoadLibsUtil.loadLibrary("openssl");
            SysLoadLibsUtil.loadLibrary("antplayer-2.0");
            SysLoadLibsUtil.loadLibrary("antplayerinf-2.0");
        }
        // Without a main looper no handler is created, and native events are then only logged.
        Looper looper = Looper.getMainLooper();
        if(looper != null)
            eventHandler = new PreloadHandler(looper);
        Logger.d("NetCacheSource", "NetCacheSource construct");
        // Each argument is computed on the spot, and the path getters also create their
        // directories.
        native_preload_init(getLocalCachePath(), getLocalCacheSize(), getPreloadCachePath(), getPreloadCacheSize());
        // Native setup receives a weak reference, so the native side holds no strong link to this
        // object; postEventFromNative resolves it back.
        wk = new WeakReference<NetCacheSource>(this);
        native_preload_setup(wk);
    }

    /**
     * Synchronized, so concurrent first calls build a single instance; after release, a later call
     * builds a fresh one, which repeats native init and setup.
     */
    public static synchronized NetCacheSource getInstance()
    {
        if(netcachesource == null)
            netcachesource = new NetCacheSource();
        return netcachesource;
    }

    public static void postEventFromNative(Object obj, int i, int j, int k, Object obj1)
    {
        // obj is the WeakReference given to native_preload_setup; get() returns null once the
        // instance has been collected.
        NetCacheSource netcachesource1 = (NetCacheSource)((WeakReference)obj).get();
        Logger.d("NetCacheSource", (new StringBuilder("postEventFromNative, mp=")).append(netcachesource1).append(", what=").append(i).append(", arg1=").append(j).append(", arg2=").append(k).append(", obj=").append(obj1).toString());
        // An event is dropped when the instance is gone or both native context fields are zero;
        // the Java code here only ever sets them to zero.
        if(netcachesource1 == null || netcachesource1.mNativeContext == 0 && netcachesource1.mNativeContextArm64 == 0L)
        {
            Logger.d("NetCacheSource", "postEventFromNative  mp == null|| mp.mNativeContext == 0");
        } else
        {
            if(netcachesource1.eventHandler != null)
            {
                // what, arg1, arg2 and obj pass through unchanged, and the handler then runs on
                // the main thread.
                Message message = netcachesource1.eventHandler.obtainMessage(i, j, k, obj1);
                netcachesource1.eventHandler.sendMessage(message);
                return;
            }
            Logger.d("NetCacheSource", "postEventFromNative  mp.eventHandler == null");
        }
    }

    public void preloadUrl(String s, OnPreLoadDoneListener onpreloaddonelistener)
    {
        Logger.d("NetCacheSource", (new StringBuilder("preloadUrl, url=")).append(s).toString());
        // A null or empty URL is ignored, leaving the stored URL and listener as they were.
        if(!TextUtils.isEmpty(s))
        {
            // Only the latest URL is kept, and the handler reports that URL for any later success
            // or failure message.
            mPreloadUrl = s;
            int i = preloadNetCacheSource(s);
            Logger.d("NetCacheSource", (new StringBuilder("preloadUrl, call preloadNetCacheSource return=")).append(i).toString());
            // With a null listener, the previously registered weak listener stays in place.
            if(onpreloaddonelistener != null)
            {
                mPreloadListener = new WeakReference<OnPreLoadDoneListener>(onpreloaddonelistener);
                // A negative return fails at once on the calling thread; otherwise success or
                // failure arrives later as message 3001 or 3002.
                if(i < 0)
                    onpreloaddonelistener.onPreloadFail(mPreloadUrl);
            }
        }
    }

    public void release()
    {
        Logger.d("NetCacheSource", "netcache release");
        // Clearing the singleton means the next getInstance builds a new object instead of
        // returning this released one.
        netcachesource = null;
        preloadNetCacheSourceRelease();
    }

    public static String getLocalCachePath()
    {
        String s = getCacheRootDir();
        // With no root the path is empty, and getPreloadCachePath then yields the relative path
        // preload/.
        if(TextUtils.isEmpty(s))
            s = "";
        else
        {
            try
            {
                Logger.d("NetCacheSource", (new StringBuilder("getLocalCachePath, path=")).append(s).toString());
                // Example: root /sdcard gives /sdcard/alipay/mediaop/cache/; the trailing slash
                // lets getPreloadCachePath append its folder directly.
                s = (new StringBuilder()).append(s).append("/alipay/mediaop/cache/").toString();
                File file = new File(s);
                boolean flag = file.exists();
                if(!flag)
                    file.mkdirs();
            }
            catch(Exception exception)
            {
                Logger.d("NetCacheSource", "initPlayer().Exception");
                exception.printStackTrace();
            }
            Logger.d("NetCacheSource", (new StringBuilder("getLocalCachePath, path=")).append(s).toString());
        }
        return s;
    }

    private static String getCacheRootDir()
    {
        String s = LocalPathProxy.getInstance().getLocalStoragePath();
        // The fallback is the external storage root, stored back into LocalPathProxy so that later
        // calls take the first branch.
        if(TextUtils.isEmpty(s))
        {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            if(application != null)
            {
                File file = ExternalStorageUtil.getESRootDir(application);
                if(file != null && file.isDirectory())
                {
                    s = file.getAbsolutePath();
                    Logger.d("NetCacheSource", (new StringBuilder("getCacheRootDir rootDir=")).append(s).toString());
                    LocalPathProxy.getInstance().setLocalStoragePath(s);
                }
            }
        }
        return s;
    }

    public static String getPreloadCachePath()
    {
        String s = (new StringBuilder()).append(getLocalCachePath()).append("preload/").toString();
        try
        {
            File file = new File(s);
            boolean flag = file.exists();
            if(!flag)
                file.mkdirs();
        }
        catch(Exception exception)
        {
            Logger.d("NetCacheSource", exception);
        }
        return s;
    }

    public static long getLocalCacheSize()
    {
        // Both sizes use the same 2% fraction but separate config keys, so each can be capped on
        // its own.
        return internalGetCacheSize(0.02F, "netcache_disksize", "");
    }

    public static long getPreloadCacheSize()
    {
        return internalGetCacheSize(0.02F, "netcache_preload_disksize", "");
    }

    // Cache size in MB: a fraction of local storage (at least 128), capped by the remote config value.
    private static long internalGetCacheSize(float f, String s, String s1)
    {
        // Example: a storage size of 10737418240 gives 10737418240 × 0.02 / 1024 / 1024 = 204.8,
        // truncated to 204.
        long l = (long)(LocalPathProxy.getInstance().getLocalStorageSize() * f / 1024.0F / 1024.0F);
        long l1;
        // A result of 0 or less, as when the scaled value is under 1, falls back to 128.
        if(l <= 0L)
            l1 = 128L;
        else
            l1 = l;
        if(!TextUtils.isEmpty(s))
        {
            // Config can only lower the size: a value of 100 turns 204 into 100, 500 leaves 204,
            // and 50 goes even below the 128 fallback; an empty value keeps the storage-based
            // size.
            String s2 = OrangeConfigProxy.getInstance().getConfig("player_new_core", s, s1);
            if(!TextUtils.isEmpty(s2))
                try
                {
                    long l2 = Long.parseLong(s2);
                    if(l2 < l1)
                        l1 = l2;
                }
                catch(Throwable throwable)
                {
                    // A value that is not a number is logged, and the storage-based size is kept.
                    Logger.e("NetCacheSource", throwable);
                }
        }
        Logger.d("NetCacheSource", (new StringBuilder("internalGetCacheSize, key=")).append(s).append(", diskCacheSize=").append(l1).toString());
        return l1;
    }

    public static native int addPreloadTask(String s, long l);

    public static native void cleanCache();

    public static native void native_preload_init(String s, long l, String s1, long l1);

    public native void native_preload_setup(Object obj);

    public native int preloadNetCacheSource(String s);

    public native void preloadNetCacheSourceRelease();

    /**
     * These are the codes the handler expects from native events; any other code is logged as
     * unknown.
     */
    private static final int MSG_PRELOAD_FAIL = 3002;
    private static final int MSG_PRELOAD_SUCCESS = 3001;
    private static final String TAG = "NetCacheSource";
    public static boolean isloaded = false;
    /**
     * Written under getInstance's lock and cleared by release; volatile makes the cleared value
     * visible across threads.
     */
    private static volatile NetCacheSource netcachesource = null;
    private Handler eventHandler;
    /**
     * Together with mNativeContext, read only by postEventFromNative to decide whether an event is
     * delivered.
     */
    private long mNativeContextArm64;
    /**
     * Held weakly, so the cache does not keep a caller alive; a collected listener simply gets no
     * callback.
     */
    private WeakReference<OnPreLoadDoneListener> mPreloadListener;
    private String mPreloadUrl;
    private int mNativeContext;
    /**
     * Keeps the WeakReference handed to native setup reachable for as long as this object is.
     */
    WeakReference<NetCacheSource> wk;

    private final class PreloadHandler extends Handler
    {

        public PreloadHandler(Looper looper)
        {
            super(looper);
        }

        public final void handleMessage(Message message)
        {
            super.handleMessage(message);
            // Runs on the main thread and reads the listener and URL at handling time, so it
            // reports whatever preloadUrl stored last.
            switch(message.what)
            {
            case MSG_PRELOAD_SUCCESS:
                Logger.d("NetCacheSource", (new StringBuilder("handleMessage, MSG_PRELOAD_SUCCESS, arg1=")).append(message.arg1).append(", arg2=").append(message.arg2).toString());
                if(mPreloadListener != null && mPreloadListener.get() != null)
                    ((OnPreLoadDoneListener)mPreloadListener.get()).onPreloadSuccess(mPreloadUrl);
                break;

            case MSG_PRELOAD_FAIL:
                Logger.d("NetCacheSource", (new StringBuilder("handleMessage, MSG_PRELOAD_FAIL, arg1=")).append(message.arg1).append(", arg2=").append(message.arg2).toString());
                if(mPreloadListener != null && mPreloadListener.get() != null)
                    ((OnPreLoadDoneListener)mPreloadListener.get()).onPreloadFail(mPreloadUrl);
                break;

            default:
                Logger.e("NetCacheSource", (new StringBuilder("Unknown message type ")).append(message.what).toString());
                break;
            }
        }
    }

}
