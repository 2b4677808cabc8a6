/*
 * A Kraken object that can be torn down through a single destroy call.
 */
package com.alibaba.unikraken.api.inter;

public interface Destroyable extends IKrakenObject {

    void destroy();
}
