package com.galvemex.android.h5container.api;

/**
 * Lets the app forbid the page's location calls: when isCanInvokeGetLocation answers false,
 * TMLocation answers "no permission" at once.
 */
public interface InvokeInterceptor {
    boolean isCanInvokeGetLocation();
}
