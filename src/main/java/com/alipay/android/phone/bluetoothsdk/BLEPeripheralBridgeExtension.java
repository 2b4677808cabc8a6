/*
 * Exposes a BLE peripheral, meaning a GATT server plus advertising, as bridge APIs for a mini app,
 * and forwards GATT server events to the app's active page as named render events.
 * openBLEPeripheral has to run first. It opens the peripheral manager, registers the callback
 * built by createCallback and records the peripheral type. With type "qingting" it also creates a
 * DragonflyManager on the same GATT server, which the write, MTU, subscribe and connection
 * callbacks then feed. Services are created, updated and advertised by lowercased service id
 * through BLEPeripheralManager. closeBLEPeripheral stops every advertisement and runs on app
 * destroy and on finalization.
 */
package com.alipay.android.phone.bluetoothsdk;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.point.app.AppDestroyPoint;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.bluetoothsdk.com.alipay.iot.tinycommand.base.TypePB;
import com.alipay.android.phone.bluetoothsdk.dragonfly.DragonflyManager;
import com.alipay.android.phone.bluetoothsdk.peripheral.AdvertisingConfig;
import com.alipay.android.phone.bluetoothsdk.peripheral.BLEGattServerCallback;
import com.alipay.android.phone.bluetoothsdk.peripheral.BLEPeripheralManager;
import com.alipay.android.phone.bluetoothsdk.peripheral.BLEPeripheralService;
import com.alipay.android.phone.bluetoothsdk.peripheral.BLEResult;
import com.alipay.android.phone.bluetoothsdk.peripheral.BLEStateListener;
import com.alipay.android.phone.bluetoothsdk.peripheral.CharacteristicInfo;
import com.alipay.android.phone.bluetoothsdk.peripheral.Error;
import com.alipay.mobile.nebula.util.H5Log;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

/**
 * Kept from shrinking so the bridge can find its public API methods by name. Each public method
 * annotated with ActionFilter is one bridge API, and its name is the API name.
 */
@Keep
public class BLEPeripheralBridgeExtension implements AppDestroyPoint, BridgeExtension, NodeAware<App> {

    /**
     * Log tag shared by the bridge methods and the GATT callback logs.
     */
    private static final String TAG = "BLEPeripheralBridgeExtension|Event";

    /**
     * Created in onInitialized and dereferenced without a null check by every bridge API, so
     * onInitialized must run before any call.
     */
    BLEPeripheralManager mBlePeripheralManager;

    /**
     * Created only when openBLEPeripheral gets type "qingting". Its users check that
     * mPeripheralType equals "qingting" first, and that value is assigned in the same task after
     * this field is set.
     */
    DragonflyManager mDragonflyManager;

    /**
     * Set by setNode. It stays null until then, so every event forwarder checks it and the active
     * page before sending to the render.
     */
    App mCurrentApp;

    /**
     * Callback of the default advertisement, the one started without a service id. Android stops
     * an advertisement by its callback, so this reference is the only handle to it. Stopping does
     * not clear it.
     */
    private AdvertiseCallback mAdvertiseCallback;

    /**
     * 在 openBLEPeripheral 中设置
     */
    String mPeripheralType;

    /**
     * Builds the manager from the application context rather than an activity. The activity is
     * only supplied later, in openBLEPeripheral.
     */
    @Override
    public void onInitialized() {
        RVEnvironmentService environmentService = RVProxy.get(RVEnvironmentService.class);
        mBlePeripheralManager = new BLEPeripheralManager(environmentService.getApplicationContext());
    }

    /** 初始化 peripheral */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public void openBLEPeripheral(@BindingApiContext final ApiContext context, @BindingParam(value = "deviceName", stringDefault = "") final String deviceName,
                                  @BindingParam(value = "type") final String type, @BindingCallback final BridgeCallback callback) {
        // When opening fails, the error goes straight back and no callback, device name or type is
        // set, so later calls still see the previous mPeripheralType.
        BLEResult result = mBlePeripheralManager.openBLEPeripheral();

        if (!result.isSuccess()) {
            callback.sendBridgeResponse(BridgeResponse.newError(result.getErrorCode(), result.getErrorMessage()));
        } else {
            RVExecutorService executorService = RVProxy.get(RVExecutorService.class);
            // The response is sent only from inside this posted UI task, after the GATT callback,
            // device name and type are in place. A caller that waits for the reply can therefore
            // rely on that state.
            executorService.getExecutor(ExecutorType.UI).execute(new Runnable() {
                @Override
                public void run() {
                    // Registers the GATT server callback before the GATT server is handed to
                    // DragonflyManager below.
                    mBlePeripheralManager.setBluetoothServerCallback(context.getActivity(), createCallback());
                    String deviceName1 = deviceName;
                    // TextUtils.equals tolerates a null type, so omitting "type" simply takes the
                    // plain path.
                    if (TextUtils.equals(type, "qingting")) {
                        mDragonflyManager = new DragonflyManager();
                        mDragonflyManager.setGattServer(mBlePeripheralManager.getBluetoothGattServer());
                        // The "qingting" type overrides any deviceName passed in. The name is
                        // "TinyCmd_" followed by the first five characters of the MD5 of the
                        // current time in milliseconds, so it differs from one call to the next.
                        deviceName1 = "TinyCmd_" + String.valueOf(BluetoothHelper.md5(String.valueOf(System.currentTimeMillis()))).substring(0, 5);
                    }

                    // An empty name, which is the default, leaves the manager's current device
                    // name unchanged.
                    if (!TextUtils.isEmpty(deviceName1)) {
                        mBlePeripheralManager.setDeviceName(deviceName1);
                    }
                    mPeripheralType = type;
                    JSONObject data = new JSONObject();
                    // Only the success path reaches this point, so isSupportPeripheral is always
                    // true here.
                    data.put("isSupportPeripheral", Boolean.valueOf(true));
                    BridgeResponse bridgeResponse = new BridgeResponse(data);
                    callback.sendBridgeResponse(bridgeResponse);
                }
            });

        }
    }

    /** 监听蓝牙开关状态 */
    private void initBLEStateListener() {
        // Forwards adapter on/off changes as a "bluetoothAdapterStateChange" event whose data
        // holds a single "available" flag. Nothing happens if the manager was never created.
        if (mBlePeripheralManager != null) {
            mBlePeripheralManager.setBLEStateListener(new BLEStateListener() {
                @Override
                public void onBluetoothAdapterStateChange(boolean available) {
                    JSONObject event = new JSONObject();
                    JSONObject data = new JSONObject();
                    data.put("available", available);
                    event.put("data", data);
                    if (mCurrentApp != null && mCurrentApp.getActivePage() != null) {
                        EngineUtils.sendToRender(mCurrentApp.getActivePage().getRender(), "bluetoothAdapterStateChange", event, null);
                    }
                }
            });
        }
    }

    /**
     * Stops the default advertisement and all per-service advertisements before closing. The
     * result of stopBLEAdvertising is ignored, so this always reports success.
     */
    @ActionFilter
    @AutoCallback
    public BridgeResponse closeBLEPeripheral() {
        //终止广播
        stopBLEAdvertising();
        mBlePeripheralManager.closeBLEPeripheral();
        return BridgeResponse.SUCCESS;
    }

    @ActionFilter
    @AutoCallback
    public BridgeResponse removePeripheralService(
            @BindingParam(value = "serviceId", stringDefault = "") String serviceId) {
        // An empty serviceId, which is also the default when the parameter is missing, is rejected
        // before the manager is asked.
        if (TextUtils.isEmpty(serviceId)) {
            return BridgeResponse.INVALID_PARAM;
        } else {

            BLEResult result = mBlePeripheralManager.removePeripheralService(serviceId);
            if (!result.isSuccess()) {
                return BridgeResponse.newError(result.getErrorCode(), result.getErrorMessage());
            } else {
                return BridgeResponse.SUCCESS;
            }
        }
    }

    /** 添加服务和属性 */
    @ActionFilter
    @AutoCallback
    @TargetApi(18)
    public BridgeResponse addPeripheralService(
            @BindingParam(value = "serviceId", stringDefault = "") String serviceId,
            @BindingParam(value = "characteristics", stringDefault = "") String characteristics) {
        // Both parameters are required. characteristics is a JSON array string of
        // CharacteristicInfo objects.
        if (TextUtils.isEmpty(serviceId)) {
            return BridgeResponse.INVALID_PARAM;
        } else if (TextUtils.isEmpty(characteristics)) {
            return BridgeResponse.INVALID_PARAM;
        } else {
            List<CharacteristicInfo> characteristicInfoList = JSON.parseArray(characteristics, CharacteristicInfo.class);
            // An empty array "[]" parses to an empty list and is rejected the same way as a
            // missing value.
            if (characteristicInfoList == null || characteristicInfoList.isEmpty()) {
                return BridgeResponse.INVALID_PARAM;
            } else {
                // Ids are stored lowercased. updateCharacteristic and startBLEAdvertising
                // lowercase theirs too, so "ABCD" added here is found again when looked up as
                // "abcd".
                serviceId = serviceId.toLowerCase();
                // On success the result's data is the new BLEPeripheralService, which is not yet
                // registered with the manager.
                BLEResult peripheralInfo = mBlePeripheralManager.createPeripheralService(serviceId);
                if (!peripheralInfo.isSuccess()) {
                    return BridgeResponse.newError(peripheralInfo.getErrorCode(), peripheralInfo.getErrorMessage());
                } else {
                    BLEPeripheralService service = (BLEPeripheralService) peripheralInfo.getData();
                    BLEResult result = service.addCharacteristics(characteristicInfoList);
                    if (!result.isSuccess()) {
                        return BridgeResponse.newError(result.getErrorCode(), result.getErrorMessage());
                    } else {
                        // The service is handed to the manager only after every characteristic was
                        // added. A failed characteristic returns before this point, so nothing is
                        // added.
                        mBlePeripheralManager.addService(service);
                        return BridgeResponse.SUCCESS;
                    }
                }
            }
        }
    }

    /** 更新指定 characteristic */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    @TargetApi(18)
    public BridgeResponse updateCharacteristic(
            @BindingParam(value = "serviceId", stringDefault = "") String serviceId,
            @BindingParam(value = "characteristicId", stringDefault = "") String characteristicId,
            @BindingParam(value = "value", stringDefault = "") String value) {
        // All three parameters are required. value is a hex string that is converted to bytes
        // below.
        if (TextUtils.isEmpty(serviceId)) {
            return BridgeResponse.INVALID_PARAM;
        } else if (TextUtils.isEmpty(characteristicId)) {
            return BridgeResponse.INVALID_PARAM;
        } else if (TextUtils.isEmpty(value)) {
            return BridgeResponse.INVALID_PARAM;
        } else {
            // Lowercased to match the ids stored by addPeripheralService.
            serviceId = serviceId.toLowerCase();
            characteristicId = characteristicId.toLowerCase();
            BLEResult<BLEPeripheralService> peripheralServiceResult = mBlePeripheralManager.getPeripheralService(serviceId);
            if (!peripheralServiceResult.isSuccess()) {
                return BridgeResponse.newError(peripheralServiceResult.getErrorCode(), peripheralServiceResult.getErrorMessage());
            } else {
                BLEPeripheralService peripheralService = peripheralServiceResult.getData();
                // An unknown characteristic id is reported as PERIPHERAL_CHARACTERISTIC_NOT_EXIST
                // rather than passed on to the service.
                if (!peripheralService.containCharacteristicId(characteristicId)) {
                    return BridgeResponse.newError(Error.PERIPHERAL_CHARACTERISTIC_NOT_EXIST.getErrorCode(), Error.PERIPHERAL_CHARACTERISTIC_NOT_EXIST.getErrorMessage());
                } else {
                    //1. peripheral sdk 维护 characteristic
                    BLEResult characteristicResult = peripheralService.updateCharacteristic(characteristicId, BluetoothHelper.hexStringToBytes(value));
                    // On success the result's data is the updated BluetoothGattCharacteristic,
                    // which is cast below.
                    if (!characteristicResult.isSuccess()) {
                        return BridgeResponse.newError(characteristicResult.getErrorCode(), characteristicResult.getErrorMessage());
                    } else {
                        //2. 发送 notify
                        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) characteristicResult.getData();
                        // A notification goes out only when the characteristic has the NOTIFY
                        // property. Without it the stored value still changes, the skip is logged,
                        // and the call still returns SUCCESS.
                        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            mBlePeripheralManager.notifyCharacteristic(characteristic);
                        } else {
                            RVLogger.d(TAG, "characteristic not support notify");
                        }
                        return BridgeResponse.SUCCESS;
                    }
                }
            }
        }
    }

    /** 更新大数据 */
    @ActionFilter
    @AutoCallback
    @TargetApi(18)
    public BridgeResponse updateCharacteristicBigData(
            @BindingParam(value = "serviceId", stringDefault = "") String serviceId,
            @BindingParam(value = "characteristicId", stringDefault = "") String characteristicId,
            @BindingParam(value = "value", stringDefault = "") String value) {
        // The type is checked before the parameters, so any peripheral not opened as "qingting"
        // gets UNKNOWN_ERROR, even for empty input.
        if (!TextUtils.equals(mPeripheralType, "qingting")) {
            return BridgeResponse.UNKNOWN_ERROR;
        }
        if (TextUtils.isEmpty(serviceId)) {
            return BridgeResponse.INVALID_PARAM;
        } else if (TextUtils.isEmpty(characteristicId)) {
            return BridgeResponse.INVALID_PARAM;
        } else if (TextUtils.isEmpty(value)) {
            return BridgeResponse.INVALID_PARAM;
        } else {
            // Looks up the service and characteristic the same way updateCharacteristic does,
            // although the send below does not use them.
            serviceId = serviceId.toLowerCase();
            characteristicId = characteristicId.toLowerCase();
            BLEResult<BLEPeripheralService> peripheralServiceResult = mBlePeripheralManager.getPeripheralService(serviceId);
            if (!peripheralServiceResult.isSuccess()) {
                return BridgeResponse.newError(peripheralServiceResult.getErrorCode(), peripheralServiceResult.getErrorMessage());
            } else {
                BLEPeripheralService peripheralService = peripheralServiceResult.getData();
                if (!peripheralService.containCharacteristicId(characteristicId)) {
                    return BridgeResponse.newError(Error.PERIPHERAL_CHARACTERISTIC_NOT_EXIST.getErrorCode(), Error.PERIPHERAL_CHARACTERISTIC_NOT_EXIST.getErrorMessage());
                } else {
                    JSONObject valueObject;
                    Integer typeValue;
                    try {
                        // value must be a JSON object with an integer "type" and a "data" string,
                        // for example {"type":1,"data":"..."}. Unparseable text, a non-object, or
                        // a missing or non-integer type all return INVALID_PARAM.
                        valueObject = JSON.parseObject(value);
                        typeValue = valueObject == null ? null : valueObject.getInteger("type");
                    } catch (Exception e) {
                        return BridgeResponse.INVALID_PARAM;
                    }
                    if (typeValue == null) {
                        return BridgeResponse.INVALID_PARAM;
                    }
                    int type = typeValue;
                    // A missing "data" key gives null, which is passed on unchanged.
                    String data = valueObject.getString("data");
                    // parseType gives null for a type number that matches no TypePB constant, and
                    // that null is passed to sendCommand as is.
                    mDragonflyManager.sendCommand(parseType(type), data);
                    if (!peripheralServiceResult.isSuccess()) {
                        return BridgeResponse.newError(peripheralServiceResult.getErrorCode(), peripheralServiceResult.getErrorMessage());
                    } else {
                        return BridgeResponse.SUCCESS;
                    }
                }
            }
        }
    }

    /**
     * Maps a wire number to a TypePB constant by comparing it with each constant's getValue in a
     * fixed order. The first match wins, and an unmatched number gives null.
     */
    private TypePB parseType(int type) {
        if (TypePB.HANDSHAKE.getValue() == type) {
            return TypePB.HANDSHAKE;
        } else if (TypePB.BARCODE.getValue() == type) {
            return TypePB.BARCODE;
        } else if (TypePB.PAY.getValue() == type) {
            return TypePB.PAY;
        } else if (TypePB.FACE.getValue() == type) {
            return TypePB.FACE;
        } else if (TypePB.SETTINGS.getValue() == type) {
            return TypePB.SETTINGS;
        } else if (TypePB.CANCEL.getValue() == type) {
            return TypePB.CANCEL;
        } else if (TypePB.TINY_APP.getValue() == type) {
            return TypePB.TINY_APP;
        }
        return null;
    }

    /**
     * Has no AutoCallback, because the answer arrives asynchronously. The callback is answered by
     * the advertise callback built here, or directly when the service lookup fails.
     */
    @ActionFilter
    @TargetApi(21)
    public void startBLEAdvertising(
            @BindingParam(value = "serviceId", stringDefault = "") String serviceId,
            @BindingParam(value = "includeDeviceName", booleanDefault = true) boolean includeDeviceName,
            @BindingParam("manufacturerData") String manufacturerData,
            @BindingParam("manufacturerId") int manufacturerId,
            @BindingParam(value = "powerLevel", stringDefault = "medium") String powerLevel,
            @BindingParam(value = "connectable", booleanDefault = true) boolean connectable,
            @BindingParam("advertiseServiceId") boolean advertiseServiceId,
            @BindingCallback final BridgeCallback callback) {

        // Maps powerLevel to a TX power. "medium", the default, gives MEDIUM and "high" gives
        // HIGH. Any other string, including "low" or an unknown word, falls back to LOW.
        int powerLevelInt = AdvertiseSettings.ADVERTISE_TX_POWER_LOW;
        if (TextUtils.equals(powerLevel, "medium")) {
            powerLevelInt = AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM;
        } else if (TextUtils.equals(powerLevel, "high")) {
            powerLevelInt = AdvertiseSettings.ADVERTISE_TX_POWER_HIGH;
        }
        // Fixed settings: low-latency mode, no scan response, and a timeout of 0, which Android
        // treats as no time limit.
        AdvertisingConfig advertisingConfig = AdvertisingConfig.options().setConnectable(connectable)
                .setTxPowerLevel(powerLevelInt)
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setScanResponse(false)
                .setTimeout(0)
                .setAdvertiseCallback(new AdvertiseCallback() {
                    // The bridge callback is answered once, when the platform reports the
                    // advertisement has started.
                    @Override
                    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                        callback.sendBridgeResponse(BridgeResponse.SUCCESS);
                    }

                    @Override
                    public void onStartFailure(int errorCode) {
                        // Known platform error codes get a specific message. An unlisted code
                        // leaves errorString null, which is still passed to
                        // PERIPHERAL_FAILED_TO_ADVERTISE's message.
                        String errorString = null;
                        if (errorCode == ADVERTISE_FAILED_DATA_TOO_LARGE) {
                            errorString = "广播开启错误,数据大于31个字节";
                        } else if (errorCode == ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                            errorString = "未能开始广播，没有广播实例";
                        } else if (errorCode == ADVERTISE_FAILED_ALREADY_STARTED) {
                            errorString = "正在连接的，无法再次连接";
                        } else if (errorCode == ADVERTISE_FAILED_INTERNAL_ERROR) {
                            errorString = "由于内部错误操作失败";
                        } else if (errorCode == ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                            errorString = "在这个平台上不支持此功能";
                        }
                        callback.sendBridgeResponse(BridgeResponse.newError(Error.PERIPHERAL_FAILED_TO_ADVERTISE.getErrorCode(), Error.PERIPHERAL_FAILED_TO_ADVERTISE.getErrorMessage(errorString)));
                    }
                });

        // Manufacturer data is added only when both a hex string and a non-zero id are given.
        // Either one alone is ignored.
        if (!TextUtils.isEmpty(manufacturerData) && manufacturerId != 0) {
            advertisingConfig.setManufacturerData(BluetoothHelper.hexStringToBytes(manufacturerData));
            advertisingConfig.setManufacturerId(manufacturerId);
        }
        // Only turns the flag on. With false, the config keeps whatever
        // AdvertisingConfig.options() starts with.
        if (includeDeviceName) {
            advertisingConfig.setIncludeDeviceName(true);
        }

        // With no service id, the default advertiser is used and no service lookup happens.
        if (TextUtils.isEmpty(serviceId)) {
            startBLEAdvertisingInner(advertisingConfig);
        } else {
            // The service UUID goes into the advertisement only on request or for "qingting". It
            // is set before lowercasing, so the caller's casing is what gets advertised.
            if (advertiseServiceId || TextUtils.equals(mPeripheralType, "qingting")) {
                advertisingConfig.setServiceId(serviceId);
            }
            serviceId = serviceId.toLowerCase();
            // A lookup failure answers the callback here. Otherwise the service advertises with
            // advertisingConfig, which carries the AdvertiseCallback built above.
            BLEResult<BLEPeripheralService> peripheralServiceResult = mBlePeripheralManager.getPeripheralService(serviceId);
            if (!peripheralServiceResult.isSuccess()) {
                callback.sendBridgeResponse(BridgeResponse.newError(peripheralServiceResult.getErrorCode(), peripheralServiceResult.getErrorMessage()));
            } else {
                BLEPeripheralService peripheralService = peripheralServiceResult.getData();
                peripheralService.startBLEAdvertising(advertisingConfig);
            }

        }
    }

    /**
     * Does nothing below API 21, and in that case the AdvertiseCallback, and so the bridge
     * callback, is never invoked.
     */
    private void startBLEAdvertisingInner(AdvertisingConfig config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AdvertiseSettings settings = new AdvertiseSettings.Builder()
                    .setAdvertiseMode(config.getAdvertiseMode())
                    .setTxPowerLevel(config.getTxPowerLevel())
                    .setConnectable(config.isConnectable())
                    .setTimeout(config.getTimeout())
                    .build();

            // TX power is always included in the advertisement, whatever the config says.
            AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder()
                    .setIncludeDeviceName(config.getIncludeDeviceName())
                    .setIncludeTxPowerLevel(true);
            // Checks again that manufacturer data and a non-zero id are both present, because the
            // config may not have received them.
            if (config.getManufacturerData() != null && config.getManufacturerId() != 0) {
                dataBuilder.addManufacturerData(config.getManufacturerId(), config.getManufacturerData());
            }

            AdvertiseData data = dataBuilder.build();

            AdvertiseData scanResultData = null;
            // startBLEAdvertising always turns the scan response off, so on that path
            // scanResultData stays null.
            if (config.needScanResponse()) {
                scanResultData = new AdvertiseData.Builder()
                        .setIncludeDeviceName(config.getIncludeDeviceName())
                        .setIncludeTxPowerLevel(true)
                        .build();
            }

            BluetoothLeAdvertiser advertiser = BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser();
            // Stops the previous default advertisement before its callback is overwritten. Once
            // the reference is replaced, that advertisement could no longer be stopped.
            if (mAdvertiseCallback != null) {
                //非空先停止广播
                stopBLEAdvertisingInner();
            }
            mAdvertiseCallback = config.getAdvertiseCallback();
            advertiser.startAdvertising(settings, data, scanResultData, mAdvertiseCallback);
        }
    }

    /**
     * Stops only the default advertisement. It does nothing below API 21, when none was started,
     * or when the adapter gives no advertiser.
     */
    public void stopBLEAdvertisingInner() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mAdvertiseCallback != null) {
                BluetoothLeAdvertiser advertiser = BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser();
                if (advertiser != null) {
                    advertiser.stopAdvertising(mAdvertiseCallback);
                }
            }
        }
    }

    /** 停止所有 service 的广播 */
    @ActionFilter
    @AutoCallback
    @TargetApi(21)
    public BridgeResponse stopBLEAdvertising() {
        //1. 停止默认广播
        stopBLEAdvertisingInner();
        //2. 停止单个 service 的广播
        BLEResult peripheralService = mBlePeripheralManager.getPeripheralServices();
        // The manager's result data is the collection of registered services, which is cast below.
        if (!peripheralService.isSuccess()) {
            return BridgeResponse.newError(peripheralService.getErrorCode(), peripheralService.getErrorMessage());
        } else {
            Collection<BLEPeripheralService> peripheralServices = (Collection<BLEPeripheralService>) peripheralService.getData();
            // Having no services is not an error: the default advertisement has already been
            // stopped, so SUCCESS is returned.
            if (peripheralServices == null || peripheralServices.isEmpty()) {
                return BridgeResponse.SUCCESS;
            } else {
                // Each service stops its own advertisement. The per-service stop result is not
                // checked.
                for (BLEPeripheralService service : peripheralServices) {
                    service.stopBLEAdvertising();
                }
                return BridgeResponse.SUCCESS;
            }
        }
    }

    /**
     * Finalization releases the peripheral the same way app destroy does.
     */
    @Override
    public void onFinalized() {
        closeBLEPeripheral();
    }

    @Override
    public Permission permit() {
        return null;
    }

    /**
     * Builds the GATT server callback registered in openBLEPeripheral. Each handled request
     * becomes a render event whose data carries the device address as deviceId, plus serviceId and
     * characteristicId as UUID strings. For "qingting", the request also updates DragonflyManager.
     * Events are dropped while there is no app or active page.
     */
    @TargetApi(18)
    final BLEGattServerCallback createCallback() {
        return new BLEGattServerCallback() {
            @Override
            public void onCharacteristicNotifyRequest(BluetoothDevice device, int serverRequestId, int notifyState, boolean serviceChanged, BluetoothGattCharacteristic characteristic, int requestId, byte[] value) {
                RVLogger.d(TAG, "onCharacteristicNotifyRequest");
                JSONObject data = new JSONObject();

                data.put("deviceId", device.getAddress());
                data.put("characteristicId", characteristic.getUuid().toString());
                data.put("serviceId", characteristic.getService().getUuid().toString());

                JSONObject event = new JSONObject();
                event.put("data", data);

                if (mCurrentApp != null && mCurrentApp.getActivePage() != null) {
                    // DragonflyManager gets the characteristic on both subscribe and unsubscribe,
                    // but only while an active page exists, because this sits inside the page
                    // check.
                    if (TextUtils.equals(mPeripheralType, "qingting")) {
                        H5Log.d("DragonflyManager", "characteristic id :" + characteristic.getUuid());
                        mDragonflyManager.setCharacteristic(characteristic);
                    }
                    if (notifyState == ENABLE_NOTIFICATION_VALUE) {
                        EngineUtils.sendToRender(mCurrentApp.getActivePage().getRender(), "characteristicDidSubscribe", event, null);
                    } else if (notifyState == DISABLE_NOTIFICATION_VALUE) {
                        EngineUtils.sendToRender(mCurrentApp.getActivePage().getRender(), "characteristicDidUnsubscribe", event, null);
                    }
                }
            }

            @Override
            public void onConnectionStateChange(BluetoothDevice device, int requestId, int newState) {
                RVLogger.d(TAG, "onConnectionStateChange");
                JSONObject data = new JSONObject();
                data.put("deviceId", device.getAddress());

                JSONObject event = new JSONObject();
                event.put("data", data);

                if (mCurrentApp != null && mCurrentApp.getActivePage() != null) {
                    // For "qingting", the cryptor is re-initialised on every state change,
                    // disconnect included, and only while an active page exists.
                    if (TextUtils.equals(mPeripheralType, "qingting")) {
                        mDragonflyManager.initCryptor();
                    }
                    if (newState == BluetoothGatt.STATE_CONNECTED) {
                        EngineUtils.sendToRender(mCurrentApp.getActivePage().getRender(), "deviceConnected", event, null);
                    } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                        EngineUtils.sendToRender(mCurrentApp.getActivePage().getRender(), "deviceDisconnected", event, null);
                    }
                }
            }

            @Override
            public void onServiceAdded(int requestId, BluetoothGattService service) {
                RVLogger.d(TAG, "onServiceAdded");
            }

            @Override
            public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
                RVLogger.d(TAG, "onCharacteristicReadRequest");
                JSONObject data = new JSONObject();
                data.put("deviceId", device.getAddress());
                data.put("serviceId", characteristic.getService().getUuid().toString());
                data.put("characteristicId", characteristic.getUuid().toString());

                JSONObject event = new JSONObject();
                event.put("data", data);
                if (mCurrentApp != null && mCurrentApp.getActivePage() != null) {
                    EngineUtils.sendToRender(mCurrentApp.getActivePage().getRender(), "characteristicRead", event, null);
                }
            }

            @Override
            public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean needResponse, int offset, byte[] value) {
                RVLogger.d(TAG, "onCharacteristicWriteRequest");
                if (TextUtils.equals(mPeripheralType, "qingting")) {
                    JSONObject data = new JSONObject();
                    mDragonflyManager.parseTinyCommand(value);
                    data.put("deviceId", device.getAddress());
                    data.put("characteristicId", characteristic.getUuid().toString());
                    data.put("serviceId", characteristic.getService().getUuid().toString());
                    data.put("data", BluetoothHelper.bytesToHexString(value));

                    JSONObject event = new JSONObject();
                    event.put("data", data);
                    if (mCurrentApp != null && mCurrentApp.getActivePage() != null) {
                        EngineUtils.sendToRender(mCurrentApp.getActivePage().getRender(), "characteristicBigDataWrite", event, null);
                    }
                } else {
                    JSONObject data = new JSONObject();
                    data.put("deviceId", device.getAddress());
                    data.put("characteristicId", characteristic.getUuid().toString());
                    data.put("serviceId", characteristic.getService().getUuid().toString());
                    data.put("data", BluetoothHelper.bytesToHexString(value));

                    JSONObject event = new JSONObject();
                    event.put("data", data);
                    if (mCurrentApp != null && mCurrentApp.getActivePage() != null) {
                        EngineUtils.sendToRender(mCurrentApp.getActivePage().getRender(), "characteristicWrite", event, null);
                    }
                }

            }

            @Override
            public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
                RVLogger.d(TAG, "onDescriptorReadRequest");
            }

            @Override
            public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
                RVLogger.d(TAG, "onDescriptorWriteRequest");

            }

            @Override
            public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
                RVLogger.d(TAG, "onExecuteWrite");

            }

            @Override
            public void onNotificationSent(BluetoothDevice device, int status) {
                RVLogger.d(TAG, "onNotificationSent");

            }

            @Override
            public void onMtuChanged(BluetoothDevice device, int mtu) {
                RVLogger.d(TAG, "onMtuChanged");
                if (TextUtils.equals(mPeripheralType, "qingting")) {
                    mDragonflyManager.setMtuSize(mtu);
                    mDragonflyManager.setBluetoothDevice(device);
                }
            }

            @Override
            public void onPhyRead(BluetoothDevice device, int txPhy, int rxPhy, int status) {
                RVLogger.d(TAG, "onPhyRead");

            }

            @Override
            public void onPhyUpdate(BluetoothDevice device, int txPhy, int rxPhy, int status) {
                RVLogger.d(TAG, "onPhyUpdate");

            }
        };
    }

    /** app 退出,关闭 peripheral */
    @Override
    public void onAppDestroy(App app) {
        closeBLEPeripheral();
    }

    @Override
    public void setNode(WeakReference<App> node) {
        if (node.get() != null) {
            mCurrentApp = node.get();
        }
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }

}
