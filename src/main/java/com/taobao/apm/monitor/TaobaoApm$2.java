/*
 * Adapts the TraceDetail hooking interface to XposedBridge by attaching one shared method hook
 * callback to a named method or to all constructors of a class; failures are printed and
 * swallowed.
 */
package com.taobao.apm.monitor;

import com.pnf.dex2jar0;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.onlinemonitor.TraceDetail;

final class TaobaoApm$2 implements TraceDetail.OnlineHookMethod {
    final XC_MethodHook hook;

    TaobaoApm$2(XC_MethodHook xc_methodhook) {
        this.hook = xc_methodhook;
    }

    @Override
    public void hookMethod(Class cl, String name, Object... args) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);

        try {
            // A null argument list is treated as empty, so a method without parameters is hooked
            // with an array holding only the callback.
            int length = args == null?0:args.length;
            // the hook callback goes last, after the parameter types
            Object[] newArgs = new Object[length + 1];

            // Copies the parameter types unchanged, e.g. {String.class, int.class} becomes
            // {String.class, int.class, hook}.
            for(int i = 0; i < newArgs.length - 1; ++i) {
                newArgs[i] = args[i];
            }

            newArgs[newArgs.length - 1] = this.hook;
            XposedBridge.findAndHookMethod(cl, name, newArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hookConstructors(Class cl) {
        try {
            XposedBridge.hookAllConstructors(cl, this.hook);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
