package com.taobao.wireless.trade.mbuy.sdk.engine;

/** Receives the engine's profiling points. */
public interface ProfileDelegate {
}
