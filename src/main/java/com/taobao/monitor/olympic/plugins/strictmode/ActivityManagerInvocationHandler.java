package com.taobao.monitor.olympic.plugins.strictmode;

import com.taobao.monitor.olympic.plugins.strictmode.tranfer.TransferProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ViolationInfo;

/**
 * Stands between the app and the system's IActivityManager: a StrictMode violation the process
 * hands to the system (handleApplicationStrictModeViolation) is also given to ViolationSubject;
 * every call then goes on to the original object unchanged.
 */
public class ActivityManagerInvocationHandler implements InvocationHandler {

    private final Object original;
    private final TransferProxy transfer = new TransferProxy();

    public ActivityManagerInvocationHandler(Object original) {
        this.original = original;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if ("handleApplicationStrictModeViolation".equals(method.getName()) && args != null && args.length >= 3) {
            try {
                ViolationInfo info = transfer.transfer(args[2]);
                ViolationSubject.getInstance().notifyViolation(info);
            } catch (Throwable ignored) {
                // a record that cannot be read is not reported
            }
        }
        try {
            return method.invoke(original, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }
}
