/*
 * After the hooked call returns, passes its FileDescriptor result and its first argument, taken as
 * the file path, to the IoBridgeHook's listener, and does nothing when no listener is set.
 */
package com.taobao.barrier.biz.io;

import com.taobao.android.dexposed.XC_MethodHook;

import java.io.FileDescriptor;

import unnamed.IoBridgeHook;

public class IoBridgeOpenHook extends XC_MethodHook {
    final IoBridgeHook hook;

    IoBridgeOpenHook(IoBridgeHook hook) {
        this.hook = hook;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param)
            throws Throwable {
        if (IoBridgeHook.getListener(hook) != null) {
            // The hooked method must return a FileDescriptor and take a String first, or these
            // casts fail.
            FileDescriptor retVal = (FileDescriptor) param.getResult();
            String file = (String) param.args[0];
            IoBridgeHook.getListener(hook).onOpen(retVal, file);
        }
    }
}
