package com.taobao.tao.purchase.inject;

/** Gives the implementation on first use; null when none is registered. */
public interface Lazy<T> {
    T get();
}
