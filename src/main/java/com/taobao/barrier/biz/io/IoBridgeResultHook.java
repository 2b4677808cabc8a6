/*
 * After the hooked call returns, and only while the IoBridgeHook reports itself enabled, passes
 * the call's first argument as a FileDescriptor and its result as a byte count to that hook's
 * listener.
 */
package com.taobao.barrier.biz.io;

import com.taobao.android.dexposed.XC_MethodHook;

import java.io.FileDescriptor;

import unnamed.IoBridgeHook;

public class IoBridgeResultHook extends XC_MethodHook {
    final IoBridgeHook hook;

    IoBridgeResultHook(IoBridgeHook hook) {
        this.hook = hook;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param)
            throws Throwable {
        if (IoBridgeHook.isEnabled(hook)) {
            Object retVal = param.getResult();
            int retBytesCount = 0;
            // Null or non-Integer results count as 0 bytes; a result of -1 is passed through as
            // -1.
            if (retVal != null && retVal instanceof Integer) {
                retBytesCount = (Integer) retVal;
            }
            if (IoBridgeHook.getListener(hook) != null) {
                IoBridgeHook.getListener(hook).onResult((FileDescriptor) param.args[0], retBytesCount);
            }
        }
    }
}
