package com.alipay.android.phone.mobilesdk.apm.memory.guard;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Handler of the proxy that stands in for the system CloseGuard reporter: a report(message,
 * allocationSite) call goes to the listener and then, as every other call, to the original
 * reporter.
 */
final class CloseGuardReporter implements InvocationHandler {

    private final Object originalReporter;
    private final ClosableLeakListener listener;

    CloseGuardReporter(Object originalReporter, ClosableLeakListener listener) {
        this.originalReporter = originalReporter;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if ("report".equals(method.getName()) && args != null && args.length == 2
                && (args[0] == null || args[0] instanceof String)
                && (args[1] == null || args[1] instanceof Throwable)) {
            if (listener != null) {
                listener.onClosableLeaked((String) args[0], (Throwable) args[1]);
            }
        }
        if (originalReporter != null) {
            return method.invoke(originalReporter, args);
        }
        return null;
    }
}
