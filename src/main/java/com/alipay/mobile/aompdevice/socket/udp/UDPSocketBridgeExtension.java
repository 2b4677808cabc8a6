/*
 * Exposes UDP sockets to mini-app pages through bridge calls to create a socket, bind it and start
 * listening, send a datagram, and close it. Each socket lives in the UDPSocketManager singleton
 * under a key made of the caller's appId and socketId. Creation runs on the calling thread; bind,
 * send and close validate their input first, then hand the real work to an OrderedExecutor under
 * the key's order key. Apart from create's own errors, failures are pushed to the active page as
 * UDPSocketError events through sendToWeb, which needs mCurrentApp set by setNode. App destruction
 * and extension finalization close sockets left open.
 */
package com.alipay.mobile.aompdevice.socket.udp;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.app.AppDestroyPoint;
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
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;

/**
 * 以下示例展示如何使用 UDPSocket 进行网络通信。
 * UDP 通信协议即用户数据报协议（User Datagram Protocol），提供的是没有建立连接的、不可靠的、非面向连接的通信服务。采用 UDP 通信，消息发送到接收端，不能保证能够到达，是以丢失的消息不会被重传。
 * UDP 通信的基本使用流程一般如下：
 * <ul>
 * <li> 监听 UDP 接收到的数据，通过监听事件 {@link UDPSocketBridgeExtension#EVENT_UDP_SOCKET_MESSAGE } 获取接收到的数据和地址等信息；</li>
 * <li> 创建 UDPSocket 实例对象 {@link #createUDPSocket }；</li>
 * <li> UDP 协议下，客户端无需连接服务端，直接发送。UDPSocket 对象调用 {@link #sendUDPMessage }发送数据；</li>
 * <li> 关闭该 UDPSocket 实例对象。使用完毕后，UDPSocket 对象调用 {@link #closeUDPSocket }关闭连接。</li>
 * </ul>
 */
@Keep
public class UDPSocketBridgeExtension implements AppDestroyPoint, BridgeExtension, NodeAware<App>, TcpSocketEventSink {
    /**
     * Log tag used by every H5Log call in this class.
     */
    private static final String TAG = "UDPSocketBridgeExtension#";

    // 收到消息 (异步给web发送EventSink) UDPSocket.onMessage
    static final String EVENT_UDP_SOCKET_MESSAGE = "UDPSocketMessage";

    /**
     * Pushed after closeUDPSocket has taken a socket out of the manager; the payload carries only
     * socketId.
     */
    private static final String EVENT_UDP_SOCKET_CLOSE = "UDPSocketClose";
    /**
     * Event name for the payloads built by sendErrorEvent, which hold the socketId, error and
     * errorMessage keys.
     */
    private static final String EVENT_UDP_SOCKET_ERROR = "UDPSocketError";
    static final String EVENT_UDP_SOCKET_LISTENING = "UDPSocketListening";

    /**
     * Used both as the bridge parameter name and as the socketId key in outgoing responses and
     * events.
     */
    static final String KEY_SOCKET_ID = "socketId";

    static final String KEY_ERROR_MESSAGE = "errorMessage";
    /**
     * Holds the numeric code in error events: 3 for a bad appId or socketId, 2 for a bad port,
     * address or payload, and 60000 to 60105 for socket-level failures.
     */
    static final String KEY_ERROR_CODE = "error";

    /**
     * Package-private; of this group, the bridge methods here use message, port, address, length
     * and offset as parameter names.
     */
    static final String KEY_MESSAGE = "message";
    static final String KEY_PORT = "port";
    static final String KEY_ADDRESS = "address";
    static final String KEY_ADDRESS_FAMILY = "family";
    static final String KEY_LENGTH = "length";
    static final String KEY_OFFSET = "offset";
    static final String KEY_SIZE = "size";

    //------------------------------------------------------------------------

    private static final String KEY_MULTICAST = "multicast";
    /**
     * These keys are read only by this class: three as createUDPSocket option flags, broadcast and
     * tag in bindUDPSocket, and data as the wrapper key in sendToWeb.
     */
    private static final String KEY_BROADCAST = "broadcast";
    private static final String KEY_BIND_TO_WIFI = "bindToWifi";
    private static final String KEY_DATA = "data";
    private static final String KEY_TAG = "tag";

    /**
     * Null until the first bind, close or send, when enqueueOrdered looks it up once and keeps it.
     */
    private OrderedExecutor mOrderedExecutor;

    final static boolean DEBUG = true;

    /**
     * The app whose active page receives pushed events; set by setNode, and while it is null
     * sendToWeb drops every event.
     */
    App mCurrentApp;

    /**
     * 创建 （本地）UDPSocket 实例。
     *
     * @param APIContext   api上下文
     * @param bridgeCallback 回调信息
     * @param socketId       要创建的socket id
     * @param _multicast     是否创建辅播地址
     * @param _broadcast     是否广播
     * @param _bindToWifi    是否绑定wifi
     */
    @ActionFilter
    public void createUDPSocket(@BindingApiContext ApiContext APIContext,
                                @BindingCallback BridgeCallback bridgeCallback,
                                @BindingParam(value = KEY_SOCKET_ID) String socketId,
                                @BindingParam(value = KEY_MULTICAST) boolean _multicast,
                                @BindingParam(value = KEY_BROADCAST) boolean _broadcast,
                                @BindingParam(value = KEY_BIND_TO_WIFI) boolean _bindToWifi) {
        // Unlike the other calls, create reports every failure, both the validation errors with
        // code 3 and any exception from the manager, as a bridge error response instead of an
        // error event.
        H5Log.d(TAG, "createUDPSocket() called with: socketId = [" + socketId + "], multicast = [" + _multicast + "], broadcast = [" + _broadcast + "], bindToWifi = [" + _bindToWifi + "]");

        String appId = APIContext.getAppId();
        if (TextUtils.isEmpty(appId)) {
            bridgeCallback.sendBridgeResponse(BridgeResponse.newError(3, "Invalid appId: " + appId));
            return;
        }
        if (TextUtils.isEmpty(socketId)) {
            bridgeCallback.sendBridgeResponse(BridgeResponse.newError(3, "Invalid socketId: " + socketId));
            return;
        }
        try {
            // The three flags are only stored in the options here; no datagram socket is opened,
            // so binding happens later in bindUDPSocket or on the first sendUDPMessage.
            UDPSocket.SocketOptions options = new UDPSocket.SocketOptions(_multicast, _broadcast, _bindToWifi);
            UDPSocketManager.SocketKey key = new UDPSocketManager.SocketKey(appId, socketId);
            // The key pairs appId with socketId, so two apps can use the same socketId without
            // sharing a socket.
            UDPSocketManager.getInstance().createSocket(key, options);
            H5Log.d(TAG, "createUDPSocket succeed");
            bridgeCallback.sendBridgeResponse(BridgeResponse.SUCCESS);
        } catch (Throwable e) {
            H5Log.e(TAG, "fail create socket", e);
            // Catching Throwable means any failure inside createSocket reaches the page as
            // UNKNOWN_ERROR rather than propagating to the bridge.
            bridgeCallback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
        }
    }

    /**
     * 服务端监听 UDP 数据。
     *
     * @param APIContext        api上下文
     * @param bridgeCallback      回调信息
     * @param socketId              目标 UDPSocket 对象实例。
     * @param port            本地监听端口。
     * @param broadcast            是否广播。
     * @param tag             可选标签。
     */
    @ActionFilter
    public void bindUDPSocket(@BindingApiContext ApiContext APIContext,
                              @BindingCallback final BridgeCallback bridgeCallback,
                              @BindingParam(value = KEY_SOCKET_ID) final String socketId,
                              @BindingParam(value = KEY_PORT, intDefault = 0) final int port,
                              @BindingParam(value = KEY_BROADCAST) final boolean broadcast,
                              @BindingParam(value = KEY_TAG) @Nullable final String tag) {
        // Validation errors here go out as events and the callback is never answered; only a
        // successful bind replies, with the socketId and the local port.
        H5Log.d(TAG, "bindUDPSocket() called with: apiContext = [" + APIContext + "], socketId = [" + socketId + "], port = [" + port + "], broadcast = [" + broadcast + "], tag = [" + tag + "]");

        String appId = APIContext.getAppId();

        if (TextUtils.isEmpty(appId)) {
            sendErrorEvent(3, "Invalid appId", socketId, null);
            return;
        }
        if (TextUtils.isEmpty(socketId)) {
            sendErrorEvent(3, "Invalid socketId: " + socketId, socketId, null);
            return;
        }
        // Port 0 passes the range check and, for a socket already bound, means keep its current
        // port.
        if (!checkPortRange(port)) {
            sendErrorEvent(2, "Port out of range: " + port, socketId, null);
            return;
        }

        final UDPSocketManager.SocketKey key = new UDPSocketManager.SocketKey(appId, socketId);
        // The lookup, bind and listener start run inside the ordered task, so the socket is
        // fetched when the task runs, not when the call arrives.
        enqueueOrdered("bindUDPSocket", key, new Runnable() {
            @Override
            public void run() {
                H5Log.d(TAG, "bindUDPSocket run");
                UDPSocket socket = UDPSocketManager.getInstance().getSocket(key);
                if (socket == null) {
                    sendErrorEvent(60000, "no matching socket", socketId, null);
                } else {
                    // Locking on the socket keeps the bound-port checks, the bind and the server
                    // swap together as one step against other code that locks the same object.
                    synchronized (socket) {
                        // 已创建的 socket 只能绑定到原端口（或传 0），且不能重复监听
                        if (socket.datagramSocket != null) {
                            // Example: a socket already on local port 5000 accepts port 0 or 5000;
                            // a request for 6000 is refused with 60102.
                            if (port != 0 && port != socket.datagramSocket.getLocalPort()) {
                                sendErrorEvent(60102, "socket already created, can only bound to port " + socket.datagramSocket.getLocalPort() + ", pass 0 as port number", socket.socketId, null);
                                return;
                            }
                            // A bound socket that already has a server is a repeat listen request;
                            // a socket bound by an earlier send has no server yet and falls
                            // through to get one.
                            if (socket.datagramSocket.isBound() && socket.server != null) {
                                sendErrorEvent(60103, "duplicate request, already bound to " + socket.datagramSocket.getLocalPort(), socket.socketId, null);
                                return;
                            }
                        } else {
                            // A bind failure ends the task with event 60100 before any server is
                            // created.
                            try {
                                // 若没有继续bind
                                socket.bind(port);
                            } catch (IOException e) {
                                sendErrorEvent(60100, "fail create socket", socket.socketId, e);
                                return;
                            }
                        }

                        if (socket.server != null) { // 若之前在bind过socket了，这里应该是null
                            H5Log.e(TAG, "unexpected listening server: " + socket);
                            socket.server.stop();
                        }
                        // The extension passes itself as the server's event sink, so incoming data
                        // and errors flow back through sendToWeb and sendErrorEvent.
                        socket.server = new UDPSocketServer(UDPSocketBridgeExtension.this, socket, broadcast, tag);
                    }

                    // Started outside the synchronized block, after the new server has been stored
                    // on the socket.
                    socket.server.start(); //开始监听

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(KEY_SOCKET_ID, socketId);
                    // Reads the port back from the datagram socket, so a bind with port 0 still
                    // reports the concrete local port in use.
                    jsonObject.put(KEY_PORT, socket.datagramSocket.getLocalPort());
                    bridgeCallback.sendJSONResponse(jsonObject);
                }
            }
        });
    }

    /**
     * 关闭 UDPSocket 连接。此接口要跟 {@link #createUDPSocket } 接口配套使用。
     *
     * @param APIContext   api上下文
     * @param bridgeCallback 回调信息
     * @param socketId       目标 UDPSocket 对象实例。
     */
    @ActionFilter
    public void closeUDPSocket(@BindingApiContext ApiContext APIContext,
                               @BindingCallback final BridgeCallback bridgeCallback,
                               @BindingParam(value = KEY_SOCKET_ID) final String socketId) {
        // Bad input is reported as an error event; on success the callback gets SUCCESS and the
        // page also gets a UDPSocketClose event.
        H5Log.d(TAG, "closeUDPSocket() called with: apiContext = [" + APIContext + "], socketId = [" + socketId + "]");

        String appId = APIContext.getAppId();
        if (TextUtils.isEmpty(appId)) {
            sendErrorEvent(3, "Invalid appId", socketId, null);
            return;
        }
        if (TextUtils.isEmpty(socketId)) {
            sendErrorEvent(3, "Invalid socketId: " + socketId, socketId, null);
            return;
        }
        final UDPSocketManager.SocketKey key = new UDPSocketManager.SocketKey(appId, socketId);
        enqueueOrdered("closeUDPSocket", key, new Runnable() {
            @Override
            public void run() {
                H5Log.d(TAG, "closeUDPSocket run");
                // Removing before closing means later calls on this key find no socket and report
                // 60000, even if close itself throws.
                UDPSocket socket = UDPSocketManager.getInstance().removeSocket(key);
                if (socket == null) {
                    sendErrorEvent(60000, "no matching socket", socketId, null);
                } else {
                    try {
                        socket.close();
                        // SUCCESS is sent only when close did not throw; on failure the page gets
                        // a 60101 event instead.
                        bridgeCallback.sendBridgeResponse(BridgeResponse.SUCCESS);
                        H5Log.d(TAG, "socket closed: " + socketId);
                    } catch (Throwable e) {
                        H5Log.e(TAG, "fail close socket: " + socket, e);
                        sendErrorEvent(60101, "close socket fail", socket.socketId, e);
                    }

                    // The close event is pushed whether or not close succeeded, as long as an app
                    // is attached.
                    if (mCurrentApp != null) {
                        JSONObject obj = new JSONObject();
                        obj.put(KEY_SOCKET_ID, socketId);
                        sendToWeb(EVENT_UDP_SOCKET_CLOSE, obj, null);
                    }
                }
            }
        });


    }

    /**
     * 本地socket 向目标 地址和端口 发送 UDP 数据。
     *
     * @param APIContext   api上下文
     * @param bridgeCallback 回调信息
     * @param socketId       目标 UDPSocket 对象实例。
     * @param address        目标地址。
     * @param port           目标端口。
     * @param length         长度。
     * @param offset         偏移量。
     * @param message        发送数据的内容，可以是 String 或 ArrayBuffer 格式。
     */
    @ActionFilter
    public void sendUDPMessage(@BindingApiContext ApiContext APIContext,
                               @BindingCallback final BridgeCallback bridgeCallback,
                               @BindingParam(value = KEY_SOCKET_ID) final String socketId,
                               @BindingParam(value = KEY_ADDRESS) final String address,
                               @BindingParam(value = KEY_PORT) final int port,
                               @BindingParam(value = KEY_LENGTH) final Integer length,
                               @BindingParam(value = KEY_OFFSET) final Integer offset,
                               @BindingParam(value = KEY_MESSAGE) final Object message) {
        // Address and port are checked on the calling thread; the payload is checked inside the
        // ordered task, after the socket lookup.
        H5Log.d(TAG, "sendUDPMessage() called with: socketId = [" + socketId + "], address = [" + address + "], port = [" + port + "], length = [" + length + "], offset = [" + offset + "], message = [" + message + "]");

        String appId = APIContext.getAppId();
        if (TextUtils.isEmpty(appId)) {
            sendErrorEvent(3, "Invalid appId", socketId, null);
            return;
        }
        if (TextUtils.isEmpty(socketId)) {
            sendErrorEvent(3, "Invalid socketId: " + socketId, socketId, null);
            return;
        }
        final InetAddress inetAddress;
        try {
            // A host name may be resolved here, before the range check, so an unknown host is
            // reported as code 2 without queueing anything.
            inetAddress = InetAddress.getByName(address);
        } catch (Throwable e) { // UnknownHostException
            sendErrorEvent(2, "Invalid address: " + address, socketId, e);
            return;
        }
        // Example: 65535 passes, while 65536 or -1 is rejected with code 2.
        if (!checkPortRange(port)) {
            sendErrorEvent(2, "Port out of range: " + port, socketId, null);
            return;
        }

        final UDPSocketManager.SocketKey key = new UDPSocketManager.SocketKey(appId, socketId);
        enqueueOrdered("sendUDPMessage", key, new Runnable() {
            @Override
            public void run() {
                H5Log.d(TAG, "sendUDPMessage run");
                UDPSocket socket = UDPSocketManager.getInstance().getSocket(key);
                if (socket == null) {
                    sendErrorEvent(60000, "no matching socket", socketId, null);
                } else {
                    final byte[] bytes;
                    Integer theOffset = offset;
                    Integer theLength = length;
                    // A String payload ignores the offset and length parameters and always sends
                    // the whole encoded string, using the platform default charset.
                    if (message instanceof String) {
                        theOffset = 0;
                        bytes = ((String) message).getBytes();
                        theLength = bytes.length;
                    } else if (message instanceof byte[]) {
                        bytes = (byte[]) message;
                        // If either offset or length is missing, the whole array is sent; both
                        // must be given for a slice.
                        if (theOffset == null || theLength == null) {
                            theOffset = 0;
                            theLength = bytes.length;
                        } else if (theOffset < 0 || theLength < 0 || theOffset + theLength > bytes.length) {
                            sendErrorEvent(2, "Invalid offset or length: offset=" + theOffset + ", length=" + theLength + ", byte[].length=" + bytes.length, socketId, null);
                            return;
                        }
                    } else {
                        sendErrorEvent(2, "Invalid message type: " + message, socketId, null);
                        return;
                    }
                    // Empty payloads are refused: an empty string, an empty array, or an explicit
                    // length of 0.
                    if (theLength == 0) {
                        sendErrorEvent(2, "No data to send", socketId, null);
                        return;
                    }

                    // A socket never bound is bound here with port 0, so a page can send without
                    // calling bindUDPSocket first.
                    if (socket.datagramSocket == null) {
                        try {
                            socket.bind(0);
                        } catch (IOException e) {
                            sendErrorEvent(60100, "Fail create socket: " + e, socketId, null);
                            return;
                        }
                    }
                    // A socket whose datagram socket is already closed yields event 60104 and
                    // nothing is sent.
                    if (socket.datagramSocket.isClosed()) {
                        sendErrorEvent(60104, "Socket closed", socketId, null);
                    } else {
                        H5Log.d(TAG, "sendUDPMessage, HexString=" + HexUtils.toHexString(bytes, theOffset, theLength));
                        try {
                            // The packet takes the validated offset and length, so only that slice
                            // of the array goes out, to the address resolved before the task was
                            // queued.
                            DatagramPacket packet = new DatagramPacket(bytes, theOffset, theLength, inetAddress, port);
                            socket.datagramSocket.send(packet);
                            // SUCCESS only means send returned without an exception; UDP gives no
                            // delivery guarantee.
                            bridgeCallback.sendBridgeResponse(BridgeResponse.SUCCESS);
                            H5Log.d(TAG, "message sent to " + address + ":" + port + " by socketId=" + socketId);
                        } catch (Throwable e) {
                            H5Log.e(TAG, "fail send packet", e);
                            sendErrorEvent(60105, "fail send packet: " + e, socketId, e);
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes any sockets the destroyed app still has open, logging each as a leak; they are looked
     * up by appId through the manager.
     */
    @Override
    public void onAppDestroy(App app) {
        H5Log.d(TAG, "onAppDestroy: " + app);
        if (app == null) {
            return;
        }

        String appId = app.getAppId();
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        // Only the destroyed app's sockets are touched; sockets of other apps stay open.
        List<UDPSocket> sockets = UDPSocketManager.getInstance().getSocketsByAppId(appId);

        if (!sockets.isEmpty()) {
            H5Log.e(TAG, "appId " + appId + " leaked unclosed udp socket: " + sockets.size());
            for (UDPSocket socket : sockets) {
                H5Log.e(TAG, "leaked socket: " + socket);
                try {
                    // Each close is guarded separately, so one failing socket does not stop the
                    // rest from being closed.
                    socket.close();
                } catch (Throwable e) {
                    H5Log.e(TAG, "fail close socket: " + socket, e);
                }
            }
        }
    }

    /**
     * Nothing to set up; sockets are created on demand by the bridge calls.
     */
    @Override
    public void onInitialized() {
    }

    /**
     * On finalization every socket in the manager is closed, across all appIds, each logged as a
     * leaked socket.
     */
    @Override
    public void onFinalized() {
        H5Log.d(TAG, "onFinalized");
        // Iterates the map returned by getAllSockets and only closes each socket; nothing is
        // removed from the map here.
        Map<UDPSocketManager.SocketKey, UDPSocket> map = UDPSocketManager.getInstance().getAllSockets();
        if (!map.isEmpty()) {
            for (Map.Entry<UDPSocketManager.SocketKey, UDPSocket> entry : map.entrySet()) {
                H5Log.e(TAG, "leaked unclosed socket: " + entry);
                UDPSocket socket = entry.getValue();
                try {
                    socket.close();
                } catch (Throwable e) {
                    H5Log.e(TAG, "fail close socket: " + socket, e);
                }
            }
        }
    }

    /**
     * Returning null declares no permission for these calls.
     */
    @Override
    public Permission permit() {
        return null;
    }

    /**
     * Keeps the app only if both the reference and its target are non-null; a cleared reference
     * leaves any earlier app in place.
     */
    @Override
    public void setNode(WeakReference<App> node) {
        if (null != node) {
            App app = node.get();
            if (null != app) {
                mCurrentApp = app;
            }
        }
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }

    /**
     * Accepts 0 through 65535 inclusive, the full unsigned 16-bit port range, with 0 included.
     */
    private static boolean checkPortRange(int port) {
        return port >= 0 && port <= 65535;
    }

    /**
     * Events go to the render of the app's currently active page; with no app, no data or no
     * active page, the event is only logged and dropped.
     */
    @Override
    public void sendToWeb(@NonNull String event, @Nullable JSONObject data, @Nullable SendToWorkerCallback callback) {
        if (null == mCurrentApp || data == null) {
            H5Log.e(TAG, "fail send to web: " + mCurrentApp);
            return;
        }
        Page page = mCurrentApp.getActivePage();
        if (page != null) {
            JSONObject eventData = new JSONObject();
            // The page receives the payload wrapped under the data key rather than as the
            // top-level object.
            eventData.put(KEY_DATA, data);
            String dstr;
            // Serialization here only feeds the debug log; a failure falls back to a placeholder
            // and does not stop the push.
            try {
                dstr = data.toJSONString();
            } catch (Throwable e) {
                H5Log.w(TAG, "fail to json: " + e);
                dstr = "<fail to json>";
            }
            H5Log.d(TAG, "sendToRender: " + event + ": " + dstr);
            // The callback, which may be null, is passed straight through to the push call.
            EngineUtils.sendPushWorkMessage(page.getRender(), event, eventData, callback);
        } else {
            H5Log.e(TAG, "fail send to web, no active page");
        }
    }


    /**
     * Builds the error payload and pushes it as UDPSocketError; the socketId may be empty or null
     * when the error is about an invalid socketId.
     */
    @Override
    public void sendErrorEvent(int errorCode, String errorMessage, String socketId, @Nullable Throwable cause) {
        H5Log.e(TAG, "ErrorEvent: socketId=" + socketId + ", code=" + errorCode + ", msg=" + errorMessage, cause);

        JSONObject obj = new JSONObject();
        obj.put(KEY_SOCKET_ID, socketId);
        obj.put(KEY_ERROR_CODE, errorCode);
        // Example: code 60105 with message "fail send packet" and a cause yields "fail send
        // packet: " followed by the cause's string form.
        obj.put(KEY_ERROR_MESSAGE, cause != null ? (errorMessage + ": " + cause) : errorMessage);

        sendToWeb(EVENT_UDP_SOCKET_ERROR, obj, null);
    }


    /**
     * Shared by bind, close and send; the tag is used only for logging.
     */
    private void enqueueOrdered(String tag, @NonNull UDPSocketManager.SocketKey key, Runnable run) {
        H5Log.d(TAG, "enqueueOrdered() called with: tag = [" + tag + "], key = [" + key + "]");
        // Tasks are queued by the key's order key rather than by the key object itself.
        String orderKey = key.getOrderKey();
        // The executor is fetched lazily from the framework's TaskScheduleService and then reused
        // for later calls.
        if (mOrderedExecutor == null) {
            mOrderedExecutor = ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                    findServiceByInterface(TaskScheduleService.class.getName())).acquireOrderedExecutor();
        }
        // Only submission happens here; the task runs later, so callers return before the socket
        // work is done.
        mOrderedExecutor.submit(orderKey, run);
    }

}
