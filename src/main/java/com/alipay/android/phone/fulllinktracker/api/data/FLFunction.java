package com.alipay.android.phone.fulllinktracker.api.data;

/**
 * Turns a value into another one, for one the data of a diagnosis into the text that is logged.
 */
public interface FLFunction<T, R> {

    R apply(T t);
}
