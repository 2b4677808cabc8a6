/*
 * Adds classic Bluetooth to a BLE bridge extension. Discovery and device-listing calls take the
 * classic path only when the per-app switch allows it and the caller sets includeClassic;
 * otherwise the parent handles them. Each classic call runs as a Workflow: two units built from
 * the BLE service come first, then a final unit calls the shared BluetoothService and answers
 * through the bridge callback. Socket events and found devices have no pending call to answer, so
 * a callback registered in onInitialized pushes them to the active page's render as named events.
 * openBluetoothAdapter starts the classic service, and closeBluetoothAdapter or onFinalized stops
 * it; a flag ensures it is stopped once per start.
 */
package com.alibaba.ariver.commonability.bluetooth.jsapi;

import android.bluetooth.BluetoothAdapter;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alibaba.ariver.commonability.bluetooth.ble.utils.BluetoothHelper;
import com.alibaba.ariver.commonability.bluetooth.bt.BluetoothDeviceMirror;
import com.alibaba.ariver.commonability.bluetooth.bt.BluetoothService;
import com.alibaba.ariver.commonability.bluetooth.bt.BluetoothServiceImpl;
import com.alibaba.ariver.commonability.bluetooth.bt.Response;
import com.alibaba.ariver.commonability.bluetooth.bt.SocketParam;
import com.alibaba.ariver.commonability.bluetooth.bt.api.BluetoothSocketCallback;
import com.alibaba.ariver.commonability.bluetooth.bt.api.OnBondStateListener;
import com.alibaba.ariver.commonability.bluetooth.bt.api.OnSendMessageListener;
import com.alibaba.ariver.commonability.bluetooth.workflow.BLEServiceUnit;
import com.alibaba.ariver.commonability.bluetooth.workflow.BLEStateUnit;
import com.alibaba.ariver.commonability.bluetooth.workflow.SimpleWorkflowUnit;
import com.alibaba.ariver.commonability.bluetooth.workflow.Workflow;
import com.alibaba.ariver.commonability.core.util.Monitor;
import com.alibaba.ariver.commonability.core.util.SwitchConfig;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Collection;
import java.util.List;

/**
 * Bluetooth extension, which provides support for classic bluetooth.
 */
@Keep
public class BluetoothExtension extends BLEBridgeExtension {
    public static final String TAG = "CommonAbility#BluetoothExtension";

    /**
     * Created in onInitialized, and every classic bridge method dereferences it, so onInitialized
     * must run before any of those methods.
     */
    BluetoothService mBluetoothService;

    /**
     * Set only when openBluetoothAdapter starts the classic service. Closing the adapter or
     * finalizing checks it, so onDestroy runs once per onCreate.
     */
    private boolean mClassicServiceCreated;

    @Override
    public void onInitialized() {
        // The parent is initialized first, so its BLE setup is in place before the classic service
        // is built.
        super.onInitialized();

        RVProxy.get(RVEnvironmentService.class);

        // A new service is built on each initialization. The socket callback is attached before
        // any socket can exist, so no early event goes unhandled.
        mBluetoothService = new BluetoothServiceImpl();
        mBluetoothService.setBluetoothCallback(new BluetoothSocketCallback() {
            @Override
            public void onError(String socketId, Response.Message error) {
                // The error event payload is {reason: code, message, socketId}, wrapped under
                // "data" like every event sent from this callback.
                JSONObject data = new JSONObject();
                data.put(Key.REASON, error.code);
                data.put(Key.MESSAGE, error.message);
                data.put(Key.SOCKET_ID, socketId);

                JSONObject param = new JSONObject();
                param.put("data", data);
                // With no app or no active page, the event and its monitor record are both
                // dropped, since there is no render to send to.
                if (getApp() != null && getApp().getActivePage() != null) {
                    // The monitor record uses the event's scene name and carries the same data
                    // object that is sent to the render.
                    Monitor.create("1010451")
                        .put("response_param", data)
                        .put("scene", "onError")
                        .appId(getApp().getAppId()).commit();
                    EngineUtils.sendToRender(getApp().getActivePage().getRender(),
                        Key.SOCKET_ERROR, param, null);
                }
            }

            @Override
            public void onSocketStateChanged(String socketId, boolean isOpen, Response.Message reason) {
                JSONObject data = new JSONObject();
                data.put(Key.SOCKET_ID, socketId);
                // Only a close that carries a reason adds reason and status. An open event, or a
                // close without a reason, sends just the socketId.
                if (!isOpen && reason != null) {
                    data.put(Key.REASON, reason.message);
                    data.put(Key.STATUS, reason.code);
                }

                JSONObject param = new JSONObject();
                param.put("data", data);
                if (getApp() != null && getApp().getActivePage() != null) {
                    // One callback serves both directions: isOpen true sends "BluetoothSocketOpen"
                    // and false sends "BluetoothSocketClose", and the same name is the monitor
                    // scene.
                    String name = isOpen? Key.SOCKET_OPEN : Key.SOCKET_CLOSE;
                    Monitor.create("1010451")
                        .put("response_param", data)
                        .put("scene", name)
                        .appId(getApp().getAppId()).commit();
                    EngineUtils.sendToRender(getApp().getActivePage().getRender(), name, param, null);
                }
            }

            @Override
            public void onListening(String socketId) {
                JSONObject data = new JSONObject();
                data.put(Key.SOCKET_ID, socketId);

                JSONObject param = new JSONObject();
                param.put("data", data);
                if (getApp() != null && getApp().getActivePage() != null) {
                    Monitor.create("1010451")
                        .put("response_param", data)
                        .put("scene", "onListening")
                        .appId(getApp().getAppId()).commit();
                    EngineUtils.sendToRender(getApp().getActivePage().getRender(),
                        Key.SOCKET_LISTENING, param, null);
                }
            }

            @Override
            public void onMessage(String socketId, byte[] data) {
                JSONObject value = new JSONObject();
                value.put(Key.SOCKET_ID, socketId);
                // Raw bytes cannot go into JSON as they are, so BluetoothHelper turns the payload
                // into a hex string before it is sent.
                value.put(Key.DATA, BluetoothHelper.bytesToHexString(data));

                JSONObject param = new JSONObject();
                param.put("data", value);
                if (getApp() != null && getApp().getActivePage() != null) {
                    // Unlike the other events, the monitor record here holds only the socketId and
                    // not the message payload.
                    Monitor.create("1010451")
                        .put("response_param", socketId)
                        .put("scene", "onMessage")
                        .appId(getApp().getAppId()).commit();
                    EngineUtils.sendToRender(getApp().getActivePage().getRender(),
                        Key.SOCKET_MESSAGE, param, null);
                }
            }

            @Override
            public void onDeviceFound(Collection<BluetoothDeviceMirror> devices) {
                JSONObject foundDevice = new JSONObject();
                // JSON.toJSON serializes the whole collection of device mirrors into the "devices"
                // field in one go.
                foundDevice.put("devices", JSON.toJSON(devices));

                JSONObject param = new JSONObject();
                param.put("data", foundDevice);
                if (getApp() != null && getApp().getActivePage() != null) {
                    Monitor.create("1010451")
                        .put("scene", "onDeviceFound")
                        .appId(getApp().getAppId()).commit();
                    // The event name is a literal here rather than a Key constant, so renaming it
                    // means changing this line directly.
                    EngineUtils.sendToRender(getApp().getActivePage().getRender(),
                            "bluetoothDeviceFound", param, null);
                }
            }
        });
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    @Override
    public void startBluetoothDevicesDiscovery(@BindingCallback final BridgeCallback callback,
                                               @BindingParam("includeClassic") boolean isClassic,
                                               @BindingParam("services") String services,
                                               @BindingParam("allowDuplicatesKey") final boolean allowDuplicates,
                                               @BindingParam("interval") final int interval,
                                               @BindingApiContext ApiContext apiContext) {
        // Both conditions are required. If the switch is off, a request with includeClassic=true
        // still goes to the parent's BLE discovery, and the classic flag is passed along
        // unchanged.
        if (enableBT() && isClassic) {
            // Units are added as service unit, state unit, then the classic action. Nothing runs
            // until onTrigger.
            Workflow.create(callback)
                    .addUnit(BLEServiceUnit.create(getBleService()))
                    .addUnit(BLEStateUnit.create(getBleService()))
                    .addUnit(new SimpleWorkflowUnit() {
                        @Override
                        public void onProcess(JSONObject args, BridgeCallback callback) {
                            // Only allowDuplicates and interval reach the classic service. The
                            // services filter is used only on the parent path.
                            Response result = mBluetoothService.startBluetoothDevicesDiscovery(allowDuplicates, interval);
                            callback.sendJSONResponse(result.toJSONObject());
                        }
                    })
                    .onTrigger();
        } else {
            // The parent receives every original argument, including apiContext, which the classic
            // path does not use.
            super.startBluetoothDevicesDiscovery(callback, isClassic, services, allowDuplicates, interval, apiContext);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    @Override
    public void stopBluetoothDevicesDiscovery(@BindingParam("includeClassic") boolean isClassic,
                                              @BindingCallback final BridgeCallback callback) {
        if (enableBT() && isClassic) {
            Workflow.create(callback)
                    .addUnit(BLEServiceUnit.create(getBleService()))
                    .addUnit(BLEStateUnit.create(getBleService()))
                    .addUnit(new SimpleWorkflowUnit() {
                        @Override
                        public void onProcess(JSONObject args, BridgeCallback callback) {
                            // The service's Response is turned into JSON and sent back as the
                            // bridge result.
                            Response result = mBluetoothService.stopBluetoothDevicesDiscovery();
                            callback.sendJSONResponse(result.toJSONObject());
                        }
                    })
                    .onTrigger();
        } else {
            super.stopBluetoothDevicesDiscovery(isClassic, callback);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    @Override
    public void getBluetoothDevices(@BindingParam("includeClassic") boolean isClassic,
                                    @BindingCallback final BridgeCallback callback) {
        if (enableBT() && isClassic) {
            Workflow.create(callback)
                    .addUnit(BLEServiceUnit.create(getBleService()))
                    .addUnit(BLEStateUnit.create(getBleService()))
                    .addUnit(new SimpleWorkflowUnit() {
                        @Override
                        public void onProcess(JSONObject args, BridgeCallback callback) {
                            // The device list is added to the workflow's args object. If the
                            // service returns null, args is sent without a "devices" key rather
                            // than with an empty list.
                            Collection<BluetoothDeviceMirror> devices = mBluetoothService.getBluetoothDevices();
                            if (devices != null) {
                                args.put("devices", JSON.toJSON(devices));
                            }
                            callback.sendJSONResponse(args);
                        }
                    })
                    .onTrigger();
        } else {
            super.getBluetoothDevices(isClassic, callback);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void createBluetoothSocket(@BindingApiContext ApiContext apiContext,
                                      @BindingRequest final JSONObject request,
                                      @BindingCallback final BridgeCallback callback,
                                      @BindingParam(value = {Key.TYPE}, stringDefault = "rfcomm") final String type,
                                      @BindingParam(Key.SOCKET_ID) final String socketId,
                                      @BindingParam(Key.DEVICE_ID) final String deviceId,
                                      @BindingParam(value = {Key.PORT, Key.CHANNEL}, intDefault = -1) final int port,
                                      @BindingParam(Key.AUTH) final boolean auth,
                                      @BindingParam(Key.ENCRYPT) final boolean encrypt,
                                      @BindingParam(Key.UUID) final String uuid) {
        if (enableBT()) {
            // The request is rejected before any workflow starts if type is empty (it defaults to
            // "rfcomm" when absent) or deviceId is not a valid address for
            // BluetoothAdapter.checkBluetoothAddress. That check needs uppercase colon-separated
            // hex, so "00:11:22:33:AA:BB" passes and "00:11:22:33:aa:bb" fails.
            if (TextUtils.isEmpty(type) || !BluetoothAdapter.checkBluetoothAddress(deviceId)) {
                callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
                return;
            }
            // The socket options are fixed once, before the workflow, and the final unit reuses
            // them. port is bound from either "port" or "channel" and is -1 when neither is given.
            final SocketParam param = SocketParam.Builder.create().setType(type).setAuth(auth)
                    .setPortOrChannel(port).setUUID(uuid).setEncrypt(encrypt).build();
            // Socket calls, unlike discovery, pass the app id, the raw request and the API name to
            // analyse before the units are added.
            Workflow.create(callback)
                    .analyse(apiContext.getAppId(), request, "createBluetoothSocket")
                    .addUnit(BLEServiceUnit.create(getBleService()))
                    .addUnit(BLEStateUnit.create(getBleService()))
                    .addUnit(new SimpleWorkflowUnit() {
                        @Override
                        public void onProcess(JSONObject args, BridgeCallback callback) {
                            // socketId is not validated on this path. Whatever the caller sent,
                            // including null, is passed to the service together with the checked
                            // deviceId.
                            Response result = mBluetoothService.createBluetoothSocket(deviceId, socketId, param);
                            callback.sendJSONResponse(result.toJSONObject());
                        }
                    })
                    .onTrigger();
        } else {
            // There is no parent fallback for sockets. When classic Bluetooth is switched off, the
            // call is answered with INVALID_PARAM.
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void writeBluetoothSocketValue(@BindingApiContext ApiContext apiContext,
                                          @BindingRequest final JSONObject request,
                                          @BindingCallback final BridgeCallback callback,
                                          @BindingParam(Key.DATA) final byte[] value,
                                          @BindingParam(Key.SOCKET_ID) final String socketId) {
        // Writes do not consult enableBT. They reject only null or empty data and an empty
        // socketId, and they run on the IO executor.
        if (value == null || value.length == 0 || TextUtils.isEmpty(socketId)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        Workflow.create(callback)
                .analyse(apiContext.getAppId(), request, "writeBluetoothSocketValue")
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    @Override
                    public void onProcess(JSONObject args, BridgeCallback callback) {
                        // The write is asynchronous. The bridge callback is answered only when the
                        // listener fires, and the reply is built from the Response alone, with
                        // isSuccess unused.
                        mBluetoothService.write(socketId, value, new OnSendMessageListener() {
                            @Override
                            public void onSendMessage(String socketId, boolean isSuccess, Response reason) {
                                callback.sendJSONResponse(reason.toJSONObject());
                            }
                        });
                    }
                })
                .onTrigger();
    }

    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void closeBluetoothSocket(@BindingApiContext ApiContext apiContext,
                                     @BindingRequest final JSONObject request,
                                     @BindingCallback final BridgeCallback callback,
                                     @BindingParam(Key.SOCKET_ID) final String socketId) {
        // Closing requires a non-empty socketId and, like writing, is not gated by enableBT.
        if (TextUtils.isEmpty(socketId)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }
        Workflow.create(callback)
                .analyse(apiContext.getAppId(), request, "closeBluetoothSocket")
                .addUnit(BLEServiceUnit.create(getBleService()))
                .addUnit(BLEStateUnit.create(getBleService()))
                .addUnit(new SimpleWorkflowUnit() {
                    @Override
                    public void onProcess(JSONObject args, BridgeCallback callback) {
                        // The service's close result is returned directly, whether or not the
                        // socket existed.
                        Response result = mBluetoothService.closeBluetoothSocket(socketId);
                        callback.sendJSONResponse(result.toJSONObject());
                    }
                })
                .onTrigger();
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void connectBluetoothSocket(@BindingApiContext ApiContext apiContext,
                                       @BindingRequest final JSONObject request,
                                       @BindingCallback final BridgeCallback callback,
                                       @BindingParam(Key.SOCKET_ID) final String socketId) {
        // Connecting, unlike closing or writing, is gated by the switch, so a disabled app gets
        // INVALID_PARAM even with a valid socketId.
        if (enableBT()) {
            if (TextUtils.isEmpty(socketId)) {
                callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
                return;
            }
            Workflow.create(callback)
                    .analyse(apiContext.getAppId(), request, "connectBluetoothSocket")
                    .addUnit(BLEServiceUnit.create(getBleService()))
                    .addUnit(BLEStateUnit.create(getBleService()))
                    .addUnit(new SimpleWorkflowUnit() {
                        @Override
                        public void onProcess(JSONObject args, BridgeCallback callback) {
                            // connect takes only the socketId, so the socket must already exist
                            // from createBluetoothSocket; all connection details come from there.
                            Response result = mBluetoothService.connect(socketId);
                            callback.sendJSONResponse(result.toJSONObject());
                        }
                    })
                    .onTrigger();
        } else {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
        }
    }

    /**
     * Decides whether classic Bluetooth is active for the current app. The default is true only
     * when the app id equals the literal below and false otherwise; the "ta_bluetooth_support"
     * switch for that app id then overrides either default. Example: an app with another id and no
     * switch entry gets false, and the same app with the switch set to true gets true. Without an
     * app the result is always false.
     */
    private boolean enableBT() {
        boolean enable = false;
        if (getApp() != null) {
            if (TextUtils.equals(getApp().getAppId(), "YOUR_APP_ID")) {
                enable = true;
            }
            // The computed default is only a fallback. A configured switch value wins even for the
            // app matched above.
            enable = SwitchConfig.getBoolean(getApp().getAppId(), "ta_bluetooth_support", enable);
        }

        return enable;
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    @Override
    public void getConnectedBluetoothDevices(@BindingParam("includeClassic") boolean isClassic,
                                             @BindingCallback final BridgeCallback callback) {
        // Same gating as discovery: only an enabled app that asks for classic devices reaches the
        // classic service.
        if (enableBT() && isClassic) {
            Workflow.create(callback)
                    .addUnit(BLEServiceUnit.create(getBleService()))
                    .addUnit(BLEStateUnit.create(getBleService()))
                    .addUnit(new SimpleWorkflowUnit() {
                        @Override
                        public void onProcess(JSONObject args, BridgeCallback callback) {
                            // Only connected devices are listed. A null list leaves "devices" out
                            // of the reply, as in getBluetoothDevices.
                            List<BluetoothDeviceMirror> devices = mBluetoothService.getConnectedDevices();
                            if (devices != null) {
                                args.put("devices", JSON.toJSON(devices));
                            }
                            callback.sendJSONResponse(args);
                        }
                    })
                    .onTrigger();
        } else {
            super.getConnectedBluetoothDevices(isClassic, callback);
        }
    }

    @ActionFilter
    @ThreadType(ExecutorType.IO)
    public void makeBluetoothPair(@BindingApiContext ApiContext apiContext,
                                  @BindingRequest final JSONObject request,
                                  @BindingParam(Key.DEVICE_ID) final String deviceId,
                                  @BindingParam(Key.PIN) final byte[] pin,
                                  @BindingParam(value = {Key.TIMEOUT}, intDefault = 20) final int seconds,
                                  @BindingCallback final BridgeCallback callback) {
        // Pairing is refused up front when the switch is off or deviceId fails the address check;
        // in both cases the reply is the same INVALID_PARAM.
        if (!enableBT() || !BluetoothAdapter.checkBluetoothAddress(deviceId)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
        } else {
            Workflow.create(callback)
                    .analyse(apiContext.getAppId(), request, "makeBluetoothPair")
                    .addUnit(BLEServiceUnit.create(getBleService()))
                    .addUnit(BLEStateUnit.create(getBleService()))
                    .addUnit(new SimpleWorkflowUnit() {
                        @Override
                        public void onProcess(JSONObject args, BridgeCallback callback) {
                            // The timeout is given in seconds and converted to milliseconds: the
                            // default 20 becomes 20000. pin is passed as received and may be null.
                            mBluetoothService.makeBluetoothPair(deviceId, pin, seconds * 1000, new OnBondStateListener() {
                                @Override
                                public void onBondStateChanged(String id, Response result) {
                                    // The bridge callback is answered from the bond listener, so
                                    // the reply waits until the service reports a bond state
                                    // result.
                                    callback.sendJSONResponse(result.toJSONObject());
                                }
                            });
                        }
                    })
                    .onTrigger();
        }
    }

    @Override
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse openBluetoothAdapter(@BindingParam("autoClose") boolean autoClose,
                                               @BindingApiContext ApiContext apiContext) {
        // The classic service is started with the application context before the parent opens the
        // adapter, and the flag records that it must later be stopped.
        if (enableBT()) {
            mBluetoothService.onCreate(apiContext.getAppContext());
            mClassicServiceCreated = true;
        }
        // The parent's response is always returned, whether or not the classic service was
        // started.
        return super.openBluetoothAdapter(autoClose, apiContext);
    }

    @Override
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse closeBluetoothAdapter() {
        if (mClassicServiceCreated) {
            // The classic service is stopped before the parent closes the adapter. This happens
            // only if it was started when the adapter was opened.
            mBluetoothService.onDestroy();
            // Clearing the flag stops onFinalized from calling onDestroy a second time after the
            // adapter was already closed.
            mClassicServiceCreated = false;
        }
        // The parent closes the adapter whether or not a classic service was running.
        return super.closeBluetoothAdapter();
    }

    @Override
    protected boolean isDiscovering() {
        // When the switch is on, discovery state comes only from the classic service, even if the
        // parent is scanning for BLE devices.
        return enableBT() ? mBluetoothService.isDiscovery() : super.isDiscovering();
    }

    @Override
    public void onFinalized() {
        // The parent is finalized first. The classic service is then torn down only if it was
        // started and not yet stopped.
        super.onFinalized();
        if (mClassicServiceCreated) {
            mBluetoothService.onDestroy();
            mClassicServiceCreated = false;
        }
    }

    /**
     * Bridge parameter names and render event names shared by the methods above. The constants are
     * package-private even though the class is public.
     */
    public static class Key {
        static final String TYPE = "type";
        static final String SOCKET_ID = "socketId";
        static final String DEVICE_ID = "deviceId";
        static final String PORT = "port";
        /**
         * Bound together with PORT to the same port argument, so a caller may send either name.
         */
        static final String CHANNEL = "channel";
        static final String AUTH = "auth";
        static final String ENCRYPT = "encrypt";
        static final String UUID = "uuid";
        static final String DATA = "data";
        static final String MESSAGE = "message";
        static final String REASON = "reason";
        static final String STATUS = "status";
        static final String PIN = "pin";
        static final String TIMEOUT = "timeout";

        /**
         * Event names sent to the render by the socket callback. "bluetoothDeviceFound" is the one
         * event that is not listed here.
         */
        static final String SOCKET_ERROR = "BluetoothSocketError";
        static final String SOCKET_MESSAGE = "BluetoothSocketMessage";
        static final String SOCKET_OPEN = "BluetoothSocketOpen";
        static final String SOCKET_CLOSE = "BluetoothSocketClose";
        static final String SOCKET_LISTENING = "BluetoothSocketListening";
    }

}
