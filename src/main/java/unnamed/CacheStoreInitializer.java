/*
 * Lazily initialises the shared MultiNBCache store from the static appContext and cachePath, which
 * must be set before the first off-main-thread checkInit. checkInit answers at once when the store
 * is already initialised or when called on the main thread; otherwise it takes a lock so that one
 * thread at a time runs the initialisation.
 */
package unnamed;

import android.content.Context;

import com.taobao.nbcache.MultiNBCache;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import mtopsdk.common.util.MtopUtils;
import mtopsdk.common.util.TBSdkLog;

import pnf.this_.object.does.not.Exist;

public class CacheStoreInitializer {
    public static Context appContext = null;
    /**
     * volatile so that the unlocked first check in checkInit sees a value written by another
     * thread.
     */
    public static volatile boolean initialized = false;
    private static Lock initLock = new ReentrantLock();
    public static String cachePath = "";

    private static void initCacheStore(Context context, String path) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean initResult = false;
        try {
            if (!MultiNBCache.isInited()) {
                initResult = MultiNBCache.init(path, context);
            } else {
                initResult = true;
            }
            // The flag becomes true whatever initResult is, so a false result is only logged; only
            // a thrown error leaves it false for a later attempt.
            initialized = true;
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                TBSdkLog.d("mtopsdk.CacheStoreInitializer", "[init]CacheStore init. initResult=" + initResult);
            }
        } catch (Throwable e) {
            TBSdkLog.e("mtopsdk.CacheStoreInitializer", "[init] init CacheStore error.---" + e.toString());
        }
    }

    public static boolean checkInit() {
        Exist.b(Exist.a() ? 1 : 0);
        // The main thread never waits on the lock; it only reports the current state, which may be
        // false.
        if (initialized || MtopUtils.isMainThread()) {
            return initialized;
        }
        try {
            // Waits at most two seconds; if the lock is not obtained, the current flag is returned
            // without initialising.
            if (initLock.tryLock(2, TimeUnit.SECONDS)) {
                try {
                    // Checked again under the lock because another thread may have finished
                    // initialisation while this one waited.
                    if (!initialized) {
                        initCacheStore(appContext, cachePath);
                    }
                } catch (Throwable e) {
                    TBSdkLog.e("mtopsdk.CacheStoreInitializer", "[checkInit]  checkInit error.---" + e.toString());
                } finally {
                    initLock.unlock();
                }
            }
        } catch (InterruptedException e) {
            TBSdkLog.w("mtopsdk.CacheStoreInitializer", "[checkInit] try lock InterruptedException.", e);
        }
        return initialized;
    }
}
