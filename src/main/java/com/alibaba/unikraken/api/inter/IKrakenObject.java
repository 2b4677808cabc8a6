package com.alibaba.unikraken.api.inter;

/**
 * Marker interface for kraken objects.
 */
public interface IKrakenObject {
}
