package com.taobao.wireless.trade.mbuy.sdk.engine;

/** Undoes one local change when the server refuses it. */
public interface RollbackProtocol {
    void rollback();
}
