package com.alipay.android.phone.fulllinktracker.api.util;

/**
 * Hands out an instance that is obtained only when first needed (the main-thread Handler, for one).
 *
 * @param <T> type of the instance
 */
public interface Lazy<T> {

    T get();
}
