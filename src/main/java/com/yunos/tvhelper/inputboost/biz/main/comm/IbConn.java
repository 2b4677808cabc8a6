/*
 * Keeps one socket connection to a host and port, sending packets one at a time and reading framed
 * packets back. connect records the callback and starts the socket; onConnect sets the state,
 * clears queued and pending packets and begins reading a header. send appends to sendQueue, and
 * each successful onSend removes the head and calls sendHead for the next. A failed send or read
 * moves the state to error through notifyConnectionError.
 */
package com.yunos.tvhelper.inputboost.biz.main.comm;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.yunos.tvhelper.inputboost.biz.main.packet.BaseIbPacket;
import com.yunos.tvhelper.inputboost.biz.main.packet.BaseIbPacket.ParseResult;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.Check;
import unnamed.HostUtil;
import unnamed.IbPacket;
import unnamed.SocketConn;
import unnamed.SocketEvents;

public class IbConn {

    private String host;
    private int port;

    private String getTag() {
        return LogEx.tag(this);
    }

    // @formatter:off
    // *******************************************
    // inner interface
    // *******************************************
    // @formatter:on

    enum IbConnStat {
        idle, connecting, connected, error
    }

    public interface ConnectionListener {

    }

    public interface ConnectCallback {
        void onConnectResult(boolean success);
    }

    // @formatter:off
    // *******************************************
    // constructor
    // *******************************************
    // @formatter:on

    public IbConn() throws IOException {
        // connHandler is a field initializer, so it is already set when this body runs and the
        // SocketConn gets a non-null listener.
        this.connection = new SocketConn(this.connHandler);
    }

    // @formatter:off
    // *******************************************
    // public methods
    // *******************************************
    // @formatter:on

    public void close() {
        LogEx.info(getTag(), "close IbConn");
        if (null != this.connection) {
            this.connection.close();
            this.connection = null;
        }

        this.stat = IbConnStat.idle;
        this.listeners.clear();
        this.connectCallback = null;
    }

    public void addListener(ConnectionListener listener) {
        Check.check(null != listener);
        // A duplicate fails this check; the contains test below still keeps the list free of
        // duplicates if the check returns.
        Check.check("duplicated registered", !this.listeners.contains(listener));

        if (!this.listeners.contains(listener)) {
            this.listeners.addLast(listener);
        }
    }

    public boolean removeListener(ConnectionListener listener) {
        Check.check(null != listener);
        return this.listeners.remove(listener);
    }

    public void connect(String host, int port, ConnectCallback callback) {
        Check.check(HostUtil.isValidHost(host));
        Check.check(null != callback);

        // Only the connected state returns early; a call while connecting or after an error
        // replaces the callback and address and starts a new connect.
        if (IbConnStat.connected == this.stat) {
            LogEx.warn(getTag(), "connection is connected. call connect is useless.");
            return;
        }

        this.connectCallback = callback;
        this.host = host;
        this.port = port;
        this.connection.setOption(6);
        this.connection.connect(new InetSocketAddress(host, port));
        LogEx.info(getTag(), String.format("connecting to %s:%d...", this.host, this.port));
        this.stat = IbConnStat.connecting;
    }

    public boolean isConnected() {
        return IbConnStat.connected == this.stat;
    }

    public void send(BaseIbPacket packet) {
        // Packets offered before connecting, or after an error, are logged and dropped rather than
        // queued.
        if (IbConnStat.connected != this.stat) {
            LogEx.error(getTag(), "connection is not connected.");
            return;
        }

        if (null == packet) {
            LogEx.error(getTag(), "packet is null.");
            return;
        }

        this.sendQueue.add(packet);

        // only start sending when nothing else is in flight
        if (this.sendQueue.size() <= 1) {
            sendHead();
        }
    }

    // @formatter:off
    // *******************************************
    // private variables
    // *******************************************
    // @formatter:on

    private IbConnStat stat = IbConnStat.idle;
    private LinkedList<ConnectionListener> listeners = new LinkedList<ConnectionListener>();
    private ConnectCallback connectCallback;
    private Queue<BaseIbPacket> sendQueue = new ConcurrentLinkedQueue<BaseIbPacket>();
    /**
     * Keyed by the encoded buffer's backing array; byte[] uses identity equality, so a lookup
     * matches only the very array object that sendHead stored.
     */
    private Map<byte[], IbPacket> pendingPackets = new ConcurrentHashMap<byte[], IbPacket>();

    private SocketEvents.Listener connHandler = new SocketEvents.Listener() {

        private IbPacket recvPacket;

        @Override
        public void onConnect(SocketConn conn, boolean success) {
            if (success) {
                stat = IbConnStat.connected;
                // Both collections are cleared on each successful connect, so packets left from an
                // earlier connection are dropped.
                sendQueue.clear();
                pendingPackets.clear();
                connection.setOption(40);
                LogEx.info(getTag(), String.format("connected to %s:%d", host, port));

                this.recvPacket = new IbPacket();
                connection.receive(ByteBuffer.allocate(this.recvPacket.headerLength()), true);

            } else {
                stat = IbConnStat.error;
                LogEx.error(getTag(), String.format("connect to %s:%d error", host, port));
            }

            connectCallback.onConnectResult(success);
        }

        @Override
        public void onSend(SocketConn conn, boolean success, ByteBuffer data) {
            Check.check(IbConnStat.connected == stat);
            if (success) {
                // The head of sendQueue is the packet just sent, because sendHead only peeks it.
                sendQueue.poll();

                IbPacket sendPacket = pendingPackets.remove(data.array());
                // The next packet is sent before the missing-entry check, so the queue keeps
                // draining even when the lookup fails.
                sendHead();

                if (null == sendPacket) {
                    LogEx.error(getTag(), "send packet success, but we can not found the packet.");
                }

            } else {
                LogEx.error(getTag(), "send packet failed");
                notifyConnectionError();
            }
        }

        @Override
        public void onRecv(SocketConn conn, boolean success, ByteBuffer data) {
            // Rewinding lets parse read the filled buffer from position 0.
            data.rewind();

            if (!success) {
                LogEx.error(getTag(), String.format("connection to %s:%d is closed.", host, port));
                notifyConnectionError();
                return;
            }

            // The result picks the next read: PARSE_GO_ON requests bodyLength bytes for the same
            // packet, PARSE_DONE hands the packet on and requests a fresh header, and any other
            // result ends in notifyConnectionError.
            ParseResult retCode = this.recvPacket.parse(data);

            if (ParseResult.PARSE_ERROR == retCode) {
                LogEx.error(getTag(), "onRecv decode error.");
                notifyConnectionError();
            }

            else if (ParseResult.PARSE_DONE == retCode) {
                notifyListeners(this.recvPacket);
                this.recvPacket = new IbPacket();
                connection.receive(ByteBuffer.allocate(this.recvPacket.headerLength()), true);
            }

            else if (ParseResult.PARSE_GO_ON == retCode) {
                connection.receive(ByteBuffer.allocate(this.recvPacket.bodyLength()), true);
            }

            else {
                LogEx.error(getTag(), "unknown parse result.");
                notifyConnectionError();
            }
        }
    };

    private SocketConn connection;

    // @formatter:off
    // *******************************************
    // private methods
    // *******************************************
    // @formatter:on

    private void sendHead() {
        // The packet stays at the head until onSend succeeds, so it is polled only after its bytes
        // are reported sent.
        if (this.sendQueue.size() > 0) {
            BaseIbPacket packet = this.sendQueue.peek();
            ByteBuffer buffer = packet.encode();
            buffer.rewind();
            this.connection.send(buffer);
            // The cast requires each queued packet to be an IbPacket; another BaseIbPacket
            // subclass throws ClassCastException here, after the send is issued.
            this.pendingPackets.put(buffer.array(), (IbPacket) packet);
        }
    }

    private void notifyListeners(BaseIbPacket packet) {
        Check.check(null != packet);

        @SuppressWarnings("unused")
        Object[] dst = this.listeners.toArray();
    }

    private void notifyConnectionError() {
        // Only a connected link can fail. After this the state is error, and onSend's check fails
        // for any late callbacks. A repeated report after the first is ignored.
        if (IbConnStat.error == this.stat) {
            return;
        }
        Check.check(IbConnStat.connected == this.stat);
        LogEx.info(getTag(), "notify connection error.");

        // Setting error first makes any later failure report return at the early exit above.
        this.stat = IbConnStat.error;

        @SuppressWarnings("unused")
        ConnectionListener[] listeners = this.listeners.toArray(new ConnectionListener[this.listeners.size()]);

        this.listeners.clear();
        Check.check("all connection listener should be removed when error occurred", this.listeners.isEmpty());
    }
}
