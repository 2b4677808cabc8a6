/*
 * Stores the main looper in Looper's private sThreadLocal for the calling thread, so that
 * Looper.myLooper() there returns the main looper. The field is reached by reflection, and any
 * failure is logged and changes nothing.
 */
package com.taobao.movie.android.sdk.infrastructure.asyncview.utils;

import android.os.Looper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;

import java.lang.reflect.Field;

public final class AsyncViewUtil {

    private static transient ISurgeon $surgeonFlag;

    /**
     * The effect applies only to the thread that calls this, because a ThreadLocal holds a
     * separate value per thread.
     */
    public static final void fixMainLooperThreadLocal() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[0]);
            return;
        }
        try {
            Field field = Looper.class.getDeclaredField("sThreadLocal");
            field.setAccessible(true);
            Object obj = field.get(Looper.getMainLooper());
            ThreadLocal<Looper> mainLooperThreadLocal = null;
            // If the field holds something other than a ThreadLocal, the method does nothing.
            if (obj instanceof ThreadLocal) {
                mainLooperThreadLocal = (ThreadLocal<Looper>)obj;
            }
            if (mainLooperThreadLocal != null) {
                // Makes Looper.myLooper() on the calling thread return the main looper.
                mainLooperThreadLocal.set(Looper.getMainLooper());
            }
        } catch (Throwable t) {
            LogUtil.e("AsyncViewUtil", t.toString());
        }
    }
}
