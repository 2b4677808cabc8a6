/*
 * Exposes TCP client sockets to a mini-app through bridge calls. Create only registers a pending
 * socket entry under a key built from the app id and the caller's socket id. Connect, send and
 * close validate on the calling thread, then run on an ordered executor so the work for one key
 * runs in submission order. Outcomes travel two ways: the bridge callback gets success, and
 * connect, close and every error are pushed as events to the app's active page through sendToWeb.
 * On finalization, entries still registered are logged and closed.
 */
package com.alipay.mobile.aompdevice.socket.tcp;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.bridge.SendToWorkerCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.aompdevice.socket.HexUtils;
import com.alipay.mobile.aompdevice.socket.TcpSocketEventSink;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.nebula.util.H5Log;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Serves both as the bridge extension bound to one App node and as the TcpSocketEventSink passed
 * to each PendingSocket, so socket-side code pushes events through the same sendToWeb and
 * sendErrorEvent path as the bridge methods.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
@Keep
public class TCPSocketBridgeExtension implements BridgeExtension, NodeAware<App>, TcpSocketEventSink {
    private static final String TAG = "TCPSocketBridgeExtension#";

    // While true, every guarded log runs, including a hex dump of each outgoing payload in
    // sendTCPMessage.
    @SuppressWarnings("PointlessBooleanExpression")
    static final boolean DEBUG = true;

    private static final String KEY_TIMEOUT = "timeout";

    /** options of socket, socket 连接选项 */
    private static final String KEY_BIND_TO_WIFI = "bindToWifi";

    /** unique id for socket， socket id, 唯一标识 */
    static final String KEY_SOCKET_ID = "socketId";

    // Also used by other classes in this package, which is why these keys are package-private
    // rather than private.
    static final String KEY_ADDRESS = "address";

    static final String KEY_PORT = "port";
    static final String KEY_OFFSET = "offset";

    static final String KEY_LENGTH = "length";

    static final String KEY_SIZE = "size";

    private static final String KEY_DATA = "data";

    static final String KEY_MESSAGE = "message";

    // Error events carry socketId, this numeric code and errorMessage, so the page can match a
    // failure to its socket.
    private static final String KEY_ERROR_CODE = "error";

    private static final String KEY_ERROR_MESSAGE = "errorMessage";

    // Pushed after a successful connect with socketId and the local port; the close event carries
    // only socketId.
    private static final String EVENT_TCP_SOCKET_CONNECT = "TCPSocketConnect";

    static final String EVENT_TCP_SOCKET_MESSAGE = "TCPSocketMessage";

    private static final String EVENT_TCP_SOCKET_CLOSE = "TCPSocketClose";

    private static final String EVENT_TCP_SOCKET_ERROR = "TCPSocketError";

    static final String KEY_ADDRESS_FAMILY = "family";

    // No OS socket is made here; createSocket runs lazily on the first connect. Unlike the other
    // bridge methods, failures here go back through the callback (code 5 for a missing app id, 3
    // for an empty socket id) rather than as error events.
    @ActionFilter
    public void createTCPSocket(@BindingApiContext ApiContext apiContext,
                                @BindingCallback BridgeCallback callback,
                                @BindingParam(KEY_SOCKET_ID) String socketId,
                                @BindingParam(KEY_BIND_TO_WIFI) boolean bindToWifi) {
        if (DEBUG) {
            H5Log.d(TAG, "createTCPSocket() called with: socketId = [" + socketId + "], bindToWifi = [" + bindToWifi + "]");
        }

        String appId = apiContext.getAppId();
        if (TextUtils.isEmpty(appId)) {
            callback.sendBridgeResponse(BridgeResponse.newError(5, "invalid appId"));
            return;
        }

        if (TextUtils.isEmpty(socketId)) {
            callback.sendBridgeResponse(BridgeResponse.newError(3, "Invalid socketId: " + socketId));
            return;
        }

        try {
            // create pending socket immediately
            final SocketRegistry.SocketKey socketKey = new SocketRegistry.SocketKey(appId, socketId);
            PendingSocket.SocketOptions options = new PendingSocket.SocketOptions(bindToWifi);
            PendingSocket pendingSocket = new PendingSocket(socketKey.socketId, options, this);
            // A later connect, send or close with the same app id and socket id looks up this
            // entry; nothing is connected yet.
            SocketRegistry.getInstance().register(socketKey, pendingSocket);
            if (DEBUG) {
                H5Log.d(TAG, "added pending socket: " + socketKey);
            }

            callback.sendBridgeResponse(BridgeResponse.SUCCESS);
        } catch (Throwable throwable) {
            H5Log.e(TAG, "fail create socket", throwable);
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
        }
    }

    // Validation failures are pushed as error events and the callback is never invoked. With the
    // defaults, an empty address fails, port 0 passes the range check, and timeout is 20000 ms; a
    // timeout of 0 makes Socket.connect wait without limit.
    @ActionFilter
    public void connectTCPSocket(@BindingApiContext ApiContext apiContext,
                                 @BindingCallback BridgeCallback callback,
                                 @BindingParam(KEY_SOCKET_ID) String socketId,
                                 @BindingParam(value = KEY_ADDRESS, stringDefault = "") String address,
                                 @BindingParam(value = KEY_PORT, intDefault = 0) int port,
                                 @BindingParam(value = KEY_TIMEOUT, intDefault = 20000) int timeout) {
        if (DEBUG) {
            H5Log.d(TAG, "connectTCPSocket() called with: socketId = [" + socketId + "], address = [" + address + "]"
                    + ", port = [" + port + "], timeout = [" + timeout + "]");
        }

        String appId = apiContext.getAppId();
        if (TextUtils.isEmpty(appId)) {
            sendErrorEvent(3, "Invalid appId: " + appId, socketId, null);
            return;
        }
        if (TextUtils.isEmpty(socketId)) {
            sendErrorEvent(3, "Invalid socketId: " + socketId, socketId, null);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            sendErrorEvent(2, "Invalid address: " + address, socketId, null);
            return;
        }

        // Accepts 0 through 65535 inclusive, so 65535 passes and 65536 or -1 is rejected with code
        // 2.
        if (!checkPortRange(port)) {
            sendErrorEvent(2, "Port out of range: " + port, socketId, null);
            return;
        }

        if (timeout < 0) {
            sendErrorEvent(2, "timeout must be >= 0", socketId, null);
            return;
        }

        final SocketRegistry.SocketKey key = new SocketRegistry.SocketKey(appId, socketId);
        // Queued on the ordered executor so this connect cannot interleave with a send or close
        // submitted for the same key.
        enqueueOrdered("connectTCPSocket", key, new Runnable() {
            @Override
            public void run() {
                if (DEBUG) {
                    H5Log.d(TAG, "connectTCPSocket run");
                }
                // The entry is looked up when the task runs, not when it is queued, so a close
                // queued earlier for this key leads to error 60000 here.
                PendingSocket pendingSocket = SocketRegistry.getInstance().get(key);
                if (pendingSocket == null) {
                    // 没有匹配的 socket
                    sendErrorEvent(60000, "no matching socket", socketId, null);
                    return;
                }
                Socket socket = pendingSocket.socket;
                // The socket is created on the first connect attempt and kept on the PendingSocket
                // for later calls.
                if (socket == null) {
                    // 第一次 socket 尚未创建，需要创建一次
                    pendingSocket.createSocket();
                    socket = pendingSocket.socket;
                }

                // A java.net.Socket cannot be reopened after close, so a closed socket is reported
                // as 60104 and the callback is skipped.
                if (socket.isClosed()) {
                    // socket 已关闭
                    sendErrorEvent(60104, "socket closed", socketId, null);
                    return;
                }

                // An already connected socket only logs; it still falls through to a success
                // response but emits no connect event.
                if (socket.isConnected()) {
                    H5Log.e(TAG, "already connected");
                } else {
                    // Locks the PendingSocket and checks again, so connect runs only once even if
                    // other code holding the same lock connects it in between.
                    synchronized (pendingSocket) {
                        if (!socket.isConnected()) {
                            try {
                                socket.connect(new InetSocketAddress(address, port), timeout);
                                H5Log.d(TAG, "connected to " + address + ":" + port + ", localPort=" + socket.getLocalPort());

                                // The pending socket is notified before the page sees the connect
                                // event.
                                pendingSocket.onConnected();

                                JSONObject eventData = new JSONObject();
                                eventData.put(KEY_SOCKET_ID, socketId);
                                eventData.put(KEY_PORT, socket.getLocalPort());
                                sendToWeb(EVENT_TCP_SOCKET_CONNECT, eventData, null);
                            } catch (Exception e) {
                                sendErrorEvent(60200, "fail connect to " + address + ":" + port,
                                        socketId, e);
                                try {
                                    pendingSocket.close();
                                } catch (Throwable throwable) {
                                    H5Log.e(TAG, "fail close socket on " + e, throwable);
                                }
                                return;
                            }
                        }
                    }
                }

                // Reached only when the socket was already connected or the connect above
                // succeeded.
                callback.sendBridgeResponse(BridgeResponse.SUCCESS);
            }
        });
    }

    // The entry is removed from the registry before any check, so after this task runs, later
    // calls on the same id get 60000 whether or not the close itself worked.
    @ActionFilter
    public void closeTCPSocket(@BindingApiContext ApiContext apiContext,
                               @BindingCallback BridgeCallback callback,
                               @BindingParam(KEY_SOCKET_ID) String socketId) {
        String appId = apiContext.getAppId();
        if (TextUtils.isEmpty(appId)) {
            sendErrorEvent(3, "Invalid appId: " + appId, socketId, null);
            return;
        }
        if (TextUtils.isEmpty(socketId)) {
            sendErrorEvent(3, "Invalid socketId: " + socketId, socketId, null);
            return;
        }

        // invoke close in the ordered thread
        final SocketRegistry.SocketKey key = new SocketRegistry.SocketKey(appId, socketId);
        enqueueOrdered("closeTCPSocket", key, new Runnable() {
            @Override
            public void run() {
                if (DEBUG) {
                    H5Log.d(TAG, "closeTCPSocket run");
                }
                PendingSocket pendingSocket = SocketRegistry.getInstance().remove(key);
                if (pendingSocket == null) {
                    // 没有匹配的 socket
                    sendErrorEvent(60000, "no matching socket", socketId, null);
                    return;
                }
                Socket socket = pendingSocket.socket;
                // A socket that was created but never connected has no OS socket; this reports
                // code 3 without answering the callback.
                if (socket == null) {
                    // socket 尚未创建
                    sendErrorEvent(3, "socket not created", socketId, null);
                    return;
                } else if (socket.isClosed()) {
                    // socket 已关闭
                    H5Log.d(TAG, "already closed");
                    callback.sendBridgeResponse(BridgeResponse.SUCCESS);
                    return;
                } else {
                    try {
                        // The close event is pushed only after socket.close returns; an
                        // IOException becomes error 60101 and the callback is not answered.
                        socket.close();

                        JSONObject eventData = new JSONObject();
                        eventData.put(KEY_SOCKET_ID, socketId);
                        sendToWeb(EVENT_TCP_SOCKET_CLOSE, eventData, null);
                    } catch (IOException e) {
                        sendErrorEvent(60101, "fail close socket", socketId, e);
                        return;
                    }
                }

                callback.sendBridgeResponse(BridgeResponse.SUCCESS);
            }
        });
    }

    // The message must be a String or a byte[]; offset and length apply only to byte arrays and
    // only when both are given.
    @ActionFilter
    public void sendTCPMessage(@BindingApiContext ApiContext apiContext,
                               @BindingCallback BridgeCallback callback,
                               @BindingParam(KEY_SOCKET_ID) String socketId,
                               @BindingParam(KEY_LENGTH) Integer length,
                               @BindingParam(KEY_OFFSET) Integer offset,
                               @BindingParam(KEY_MESSAGE) Object message) {
        String appId = apiContext.getAppId();
        if (TextUtils.isEmpty(appId)) {
            sendErrorEvent(3, "Invalid appId: " + appId, socketId, null);
            return;
        }
        if (TextUtils.isEmpty(socketId)) {
            sendErrorEvent(3, "Invalid socketId: " + socketId, socketId, null);
            return;
        }

        final SocketRegistry.SocketKey key = new SocketRegistry.SocketKey(appId, socketId);

        enqueueOrdered("sendTCPMessage", key, new Runnable() {
            @Override
            public void run() {
                if (DEBUG) {
                    H5Log.d(TAG, "sendTCPMessage run");
                }
                // As with connect, the lookup happens when the task runs, so a close queued
                // earlier makes this report 60000.
                PendingSocket pendingSocket = SocketRegistry.getInstance().get(key);
                if (pendingSocket == null) {
                    // 没有匹配的 socket
                    sendErrorEvent(60000, "no matching socket", socketId, null);
                    return;
                }

                Socket socket = pendingSocket.socket;

                if (socket != null && socket.isConnected()) {
                    // send data
                    Object data;
                    Integer _offset, _length;
                    if (message instanceof String) {
                        // getBytes() uses the platform default charset, which is UTF-8 on Android,
                        // so the whole encoded string is sent from offset 0.
                        data = ((String) message).getBytes();
                        _offset = 0;
                        _length = ((byte[]) data).length;
                    } else if (message instanceof byte[]) {
                        data = (byte[]) message;
                        if (offset == null || length == null) {
                            _offset = 0;
                            _length = ((byte[]) data).length;
                        } else {
                            _offset = offset;
                            _length = length;
                            // For a 10-byte array, offset 4 with length 6 ends exactly at 10 and
                            // is accepted; length 7 would end at 11 and is rejected with code 2.
                            if (_offset < 0 || _length < 0 || _offset + _length > ((byte[]) data).length) {
                                sendErrorEvent(2, "Invalid offset or length: " +
                                        "offset=" + offset + ", length=" + length + ", byte[].length=" + ((byte[]) message).length,
                                        socketId, null);
                                return;
                            }
                        }
                    } else {
                        sendErrorEvent(2, "Invalid message type: " + message, socketId, null);
                        return;
                    }

                    // An empty string or a zero-length slice is rejected as code 2 rather than
                    // writing nothing.
                    if (_length == 0) {
                        sendErrorEvent(2, "No data to send", socketId, null);
                        return;
                    }

                    if (DEBUG) {
                        H5Log.d(TAG, "sendTCPMessage, HexString=" + HexUtils.toHexString((byte[]) data, _offset, _length));
                    }

                    // The write and flush block this executor thread until the bytes reach the
                    // stream, which delays later tasks for this key; any failure is pushed as
                    // 60105.
                    try {
                        OutputStream os = socket.getOutputStream();
                        os.write((byte[]) data, _offset, _length);
                        os.flush();
                        if (DEBUG) {
                            H5Log.d(TAG, "send succeed");
                        }
                    } catch (Throwable t) {
                        sendErrorEvent(60105, "send failed",
                                socketId, t);
                        return;
                    }
                } else {
                    // 套接字未连接
                    sendErrorEvent(60201, "not connected", socketId, null);
                    return;
                }

                callback.sendBridgeResponse(BridgeResponse.SUCCESS);
            }
        });
    }

    @Override
    public void onInitialized() {
    }

    // Every entry still in the registry is treated as leaked: it is logged and closed, and a
    // failure on one entry is only logged so the loop goes on to the rest.
    @Override
    public void onFinalized() {
        if (DEBUG) {
            H5Log.d(TAG, "onFinalized");
        }

        Map<SocketRegistry.SocketKey, PendingSocket> all = SocketRegistry.getInstance().getAll();
        if (!all.isEmpty()) {
            Set<Map.Entry<SocketRegistry.SocketKey, PendingSocket>> entries = all.entrySet();
            for (Iterator<Map.Entry<SocketRegistry.SocketKey, PendingSocket>> iterator = entries.iterator(); iterator.hasNext(); ) {
                Map.Entry<SocketRegistry.SocketKey, PendingSocket> entry = iterator.next();
                H5Log.e(TAG, "leaked unclosed socket: " + entry);
                PendingSocket pendingSocket = entry.getValue();
                try {
                    pendingSocket.close();
                } catch (Throwable throwable) {
                    H5Log.e(TAG, "fail close socket: " + pendingSocket, throwable);
                }
            }
        }
    }

    @Override
    public Permission permit() {
        return null;
    }

    // The only route to the page; set by setNode and never cleared, and while it is null sendToWeb
    // drops every event.
    private App mCurrentApp;

    @Override
    public void setNode(WeakReference<App> appWeakReference) {
        if (appWeakReference != null) {
            App app = appWeakReference.get();
            if (app != null) {
                mCurrentApp = app;
            }
        }
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }

    // 测试端口范围是否合理
    private static boolean checkPortRange(int port) {
        return !(port < 0 || port > 65535);
    }

    @Override
    public void sendToWeb(@NonNull String event, @Nullable JSONObject data, @Nullable SendToWorkerCallback callback) {
        App currentApp = mCurrentApp;
        if (currentApp == null || data == null) {
            H5Log.e(TAG, "fail send to web: " + currentApp);
            return;
        }
        Page topPage = currentApp.getActivePage();
        if (topPage == null) {
            H5Log.e(TAG, "fail send to web, no active page");
            return;
        }

        // wrap data as { data: {...} }
        JSONObject param = new JSONObject();
        param.put(KEY_DATA, data);

        if (DEBUG) {
            String log;
            try {
                log = data.toJSONString();
            } catch (Throwable t) {
                log = "<fail to json>";
                H5Log.w(TAG, "fail to json: " + t);
            }
            H5Log.d(TAG, "sendToRender: " + event + ": " + log);
        }

        // Pushes through the active page's render to its worker; the optional callback is passed
        // through unchanged and may be null.
        EngineUtils.sendPushWorkMessage(topPage.getRender(), event, param, callback);
    }

    @Override
    public void sendErrorEvent(int errorNo, String errorMessage, String socketId, @Nullable Throwable throwable) {
        if (DEBUG) {
            H5Log.e(TAG, "ErrorEvent: socketId=" + socketId + ", code=" + errorNo + ", msg=" + errorMessage, throwable);
        }

        JSONObject eventData = new JSONObject();
        eventData.put(KEY_SOCKET_ID, socketId);
        eventData.put(KEY_ERROR_CODE, errorNo);
        eventData.put(KEY_ERROR_MESSAGE, throwable == null ? errorMessage : errorMessage + ": " + throwable);
        sendToWeb(EVENT_TCP_SOCKET_ERROR, eventData, null);
    }

    /**
     * 保证各个 tcp socket 内部 有序，但socket 间并行
     * @param callerTag tag for log
     */
    private void enqueueOrdered(String callerTag, @NonNull SocketRegistry.SocketKey socketKey, Runnable runnable) {
        if (DEBUG) {
            H5Log.d(TAG, "enqueueOrdered() called"
                    + " with: tag = [" + callerTag + "], key = [" + socketKey + "]");
        }
        String orderKey = socketKey.getOrderKey();
        // The executor is fetched from the TaskScheduleService on first use and kept in the field
        // for all later calls.
        if (mOrderedExecutor == null) {
            TaskScheduleService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                    findServiceByInterface(TaskScheduleService.class.getName());

            mOrderedExecutor = service.acquireOrderedExecutor();
        }

        mOrderedExecutor.submit(orderKey, runnable);
    }

    // Null until the first enqueueOrdered call.
    private OrderedExecutor mOrderedExecutor;
}
