/*
 * Starts a detection connection to the configured host and port once its completion callback
 * fires. onCompleted requires the INITED state, moves to DETECTING, and builds an IdcConnection
 * over a TcpSocket from config. If that construction throws IOException, the error is logged and
 * the stored failure runnable is posted to the main thread instead of connecting.
 */
package com.yunos.tvhelper.idc.biz.detect;

import com.renretra.tv.lib.ali_tvidclib.conn.IdcConnection;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.yunos.tvhelper.idc.api.IdcPublic;

import java.io.IOException;
import java.net.InetSocketAddress;

import unnamed.Check;
import unnamed.IdcConfig;
import unnamed.TcpSocket;
import unnamed.Threads;

public class IdcDetector implements IdcPublic.Callback {
    // @formatter:off
    // *******************************************
    // constructor
    // *******************************************
    // @formatter:on

    private Runnable failCallback;

    /**
     * The failure runnable is created once here, so every failed onCompleted posts this same
     * instance.
     */
    public IdcDetector() {
        this.failCallback = new FailCallback(this);
    }

    @Override
    public String toString() {
        return "[stat: " + this.stat + ", dev: " + this.config.toString() + ", listener: " + this.listener + "]";
    }

    private String getTag() {
        return LogEx.tag(this);
    }

    enum Stat {
        IDLE, INITED, DETECTING
    }

    private Stat stat;
    private IdcPublic.Listener listener;
    private IdcConnection.ConnectCallback connListener;
    private IdcConnection connection;
    private IdcConfig config;

    // @formatter:off
    // *******************************************
    // override methods
    // *******************************************
    // @formatter:on

    @Override
    public void onCompleted() {
        Check.check("unexpected stat: " + this.stat, Stat.INITED == this.stat);
        this.stat = Stat.DETECTING;

        // connection must be null on entry; on IOException it is reset to null, so the connect
        // call below is skipped.
        try {
            Check.check(null == this.connection);
            this.connection = new IdcConnection(new TcpSocket(new InetSocketAddress(this.config.host, this.config.port)));

        } catch (IOException e) {
            LogEx.error(getTag(), e.toString());
            Threads.mainHandler().post(this.failCallback);
            this.connection = null;
        }

        if (null != this.connection) {
            this.connection.connect(this.connListener);
        }
    }
}
