/*
 * After the hooked call returns, reads the fd field of the object it was called on and reports it,
 * with the call's return value as a byte count, to the listener of the FileChannelHook given at
 * construction.
 */
package com.taobao.barrier.biz.io;

import com.taobao.android.dexposed.XC_MethodHook;

import java.io.FileDescriptor;

import unnamed.FileChannelHook;
import unnamed.ReflectUtil2;

public class FileChannelOpenHook extends XC_MethodHook {
    final FileChannelHook hook;

    FileChannelOpenHook(FileChannelHook hook) {
        this.hook = hook;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param)
            throws Throwable {
        Object o = param.thisObject;
        FileDescriptor fd = (FileDescriptor) ReflectUtil2.getFieldValue(o.getClass(),o, "fd", false);
        if (FileChannelHook.getListener(hook) != null) {
            int bytes = 0;
            // An Integer return value is passed on as it is, and null or any other type gives 0.
            Object retVal = param.getResult();
            if (retVal != null && retVal instanceof Integer) {
                bytes = (Integer) retVal;
            }
            FileChannelHook.getListener(hook).onOpen(fd, bytes);
        }
    }

}
