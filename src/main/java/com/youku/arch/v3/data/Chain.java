package com.youku.arch.v3.data;

public interface Chain<T> {

    T getParam();

    /**
     * Hands the param on to the next loader; does nothing after the last one.
     */
    void proceed();
}
