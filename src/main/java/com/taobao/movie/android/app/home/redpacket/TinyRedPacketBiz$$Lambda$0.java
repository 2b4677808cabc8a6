/*
 * Runnable that holds a TinyRedPacketBiz and calls its refreshRedPacket on whichever thread runs
 * it.
 */
package com.taobao.movie.android.app.home.redpacket;

/**
 * Lambda wrapper for TinyRedPacketBiz
 */
public final class TinyRedPacketBiz$$Lambda$0 implements Runnable {
    private final TinyRedPacketBiz biz;

    public TinyRedPacketBiz$$Lambda$0(TinyRedPacketBiz biz) {
        this.biz = biz;
    }

    @Override
    public void run() {
        biz.refreshRedPacket();
    }
}
