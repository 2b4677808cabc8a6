/*
 * Method hook callback that forwards each hooked call, before and after it runs, to the tracer in
 * TraceDetail.methodTracer, passing the receiver, the method name and the arguments.
 */
package com.taobao.apm.monitor;

import com.pnf.dex2jar0;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.onlinemonitor.TraceDetail;

final class TaobaoApm$1 extends XC_MethodHook {
    TaobaoApm$1() {
    }

    @Override
    protected void beforeHookedMethod(XC_MethodHook.MethodHookParam param) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        // The tracer is checked on every call, so it can be set or cleared at any time and hooks
        // do nothing while it is null.
        if(TraceDetail.methodTracer != null) {
            String methodName = param.method.getName();
            TraceDetail.methodTracer.beforeMethod(param.thisObject, methodName, param.args);
        }

    }

    @Override
    protected void afterHookedMethod(XC_MethodHook.MethodHookParam param) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        if(TraceDetail.methodTracer != null) {
            String methodName = param.method.getName();
            TraceDetail.methodTracer.afterMethod(param.thisObject, methodName, param.args);
        }

    }
}
