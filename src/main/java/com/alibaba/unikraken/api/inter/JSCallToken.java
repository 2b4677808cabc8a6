/*
 * A Kraken object identified by a string token id.
 */
package com.alibaba.unikraken.api.inter;

public interface JSCallToken extends IKrakenObject {

    String getTokenId();
}
