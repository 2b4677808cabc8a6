/*
 * Single-method callback that receives one result value of type T.
 */
package com.ali.user.mobile.common.api;

/**
 * 结果回调
 */
public interface CustomCallback<T> {
    void result(T t);
}
