package com.alibaba.unikraken.api.inter;

/**
 * Result sink for native calls; the caller picks invoke or invokeAndKeepAlive for each result.
 */
public interface JSCallback extends IKrakenObject {

    /**
     * invoke the function once and release it.
     */
    void invoke(Object result);

    /**
     * invoke the function once and retain it for later use.
     */
    void invokeAndKeepAlive(Object result);
}
