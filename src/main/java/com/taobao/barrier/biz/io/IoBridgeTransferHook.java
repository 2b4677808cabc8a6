/*
 * Before the hooked call runs, and only while the IoBridgeHook is enabled and has a listener,
 * reports the first argument as a FileDescriptor and the fourth argument as a byte count through
 * onTransfer.
 */
package com.taobao.barrier.biz.io;

import com.taobao.android.dexposed.XC_MethodHook;

import java.io.FileDescriptor;

import unnamed.IoBridgeHook;

public class IoBridgeTransferHook extends XC_MethodHook {
    final IoBridgeHook hook;

    IoBridgeTransferHook(IoBridgeHook hook) {
        this.hook = hook;
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param)
            throws Throwable {
        if (IoBridgeHook.isEnabled(hook)) {
            if (IoBridgeHook.getListener(hook) != null) {
                int retBytesCount = 0;
                // The count comes from an argument rather than the result, because the call has
                // not run yet; the hooked method needs at least four arguments, and a non-Integer
                // fourth one gives 0.
                Object data = param.args[3];
                if (data != null && data instanceof Integer) {
                    retBytesCount = (Integer) data;
                }
                IoBridgeHook.getListener(hook).onTransfer((FileDescriptor) param.args[0], retBytesCount);
            }
        }
    }

}
