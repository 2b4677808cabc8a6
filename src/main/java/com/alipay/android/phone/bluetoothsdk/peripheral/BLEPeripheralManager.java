/*
 * Runs the phone as a Bluetooth LE peripheral. It opens one GATT server, keeps peripheral services
 * keyed by a string id, and answers remote reads, writes and descriptor writes, passing each event
 * on to a callback supplied by the caller. openBLEPeripheral sets the init flag that
 * checkCondition needs, so the service create, get and remove calls return an error result until
 * it runs and again after closeBLEPeripheral. setBluetoothServerCallback opens the server that
 * addService and notifyCharacteristic use. The server callback fills the connected-device map and
 * the per-characteristic subscriber lists, and closeBLEPeripheral clears them.
 */
package com.alipay.android.phone.bluetoothsdk.peripheral;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.ArrayMap;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.android.phone.bluetoothsdk.BluetoothState;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells lint the class needs API level 21; it adds no runtime version checks of its own.
 */
@TargetApi(21)
public class BLEPeripheralManager {
    private static final String TAG = "Ble#BLEPeripheralManager";
    /**
     * Set true by openBLEPeripheral and false by closeBLEPeripheral; checkCondition returns
     * PERIPHERAL_NOT_INIT while it is false.
     */
    private boolean hasInit = false;
    /**
     * Devices that enabled notifications, one entry per address; disabling on any characteristic
     * removes the address, even if the device still subscribes to another characteristic.
     */
    private Map<String, BluetoothDevice> mNotifiedDevice;
    /**
     * Keyed by the lowercased service id, so "ABCD" and "abcd" name the same entry; the server
     * callback also reads it by the lowercased service UUID.
     */
    ArrayMap<String, BLEPeripheralService> mIdServiceMap;
    /**
     * Keys come from generateNotifyId (serviceUuid_characteristicUuid); each value is a plain
     * ArrayList of the devices subscribed to that characteristic.
     */
    private Map<String, List<BluetoothDevice>> mCharacteristicIdDevicesMap;
    private BluetoothManager mBluetoothManager;

    private Context mContext;
    private BroadcastReceiver mBLEStateReceiver;
    /**
     * Null until setBluetoothServerCallback opens it.
     */
    BluetoothGattServer mBluetoothGattServer;
    //connected device
    Map<String, BluetoothDevice> mConnectedDevice;

    public BLEPeripheralManager(Context context){
        mContext = context;

        // Used later both to open the GATT server and, on close, to ask the system which
        // GATT_SERVER connections are still up.
        mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        mIdServiceMap = new ArrayMap<>();
        // These maps are concurrent because GATT server callbacks can arrive on a thread other
        // than the one calling this API. mIdServiceMap is a plain ArrayMap, locked on itself where
        // it changes and where the callback reads it.
        mConnectedDevice = new ConcurrentHashMap<>();
        mNotifiedDevice = new ConcurrentHashMap<>();
        mCharacteristicIdDevicesMap = new ConcurrentHashMap<>();
    }

    /**
     * Only the first listener takes effect: registerReceiver does nothing once a receiver exists,
     * and that receiver keeps the listener it captured.
     */
    public void setBLEStateListener(BLEStateListener listener) {
        registerReceiver(mContext, listener);
    }

    private void registerReceiver(Context con, BLEStateListener listener) {
        if (mBLEStateReceiver == null) {
            // The anonymous receiver captures the listener passed on this first call.
            mBLEStateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();

                    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        // A missing EXTRA_STATE defaults to STATE_OFF, so such an intent reaches
                        // onStateOff.
                        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);

                        // Only STATE_ON and STATE_OFF reach the listener; the TURNING_ON and
                        // TURNING_OFF broadcasts are dropped.
                        if (state == BluetoothAdapter.STATE_ON) {
                            if (listener != null) {
                                listener.onStateOn();
                            }
                        } else if (state == BluetoothAdapter.STATE_OFF ) {
                            if (listener != null) {
                                listener.onStateOff();
                            }
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            // Registered on the context passed in, which here is the one given to the constructor.
            con.registerReceiver(mBLEStateReceiver, intentFilter);
        }
    }

    public BLEResult openBLEPeripheral(){
        RVLogger.d(TAG, "openBLEPeripheral");
        // The flag is set before the check, so the result here depends only on Bluetooth being on
        // and advertising being supported.
        hasInit = true;
        BLEResult result = checkCondition();
        if(result.isSuccess()){
            return BLEResult.Success.create(null);
        }else {
            return result;
        }
    }

    /**
     * Renames the default adapter directly, with no checkCondition.
     */
    public void setDeviceName(String deviceName){
        BluetoothAdapter.getDefaultAdapter().setName(deviceName);
    }

    //Check that Bluetooth is on, advertising is supported and the peripheral is open
    private BLEResult checkCondition(){
        // Checks run in a fixed order: with Bluetooth off, PERIPHERAL_NOT_TURNED_ON is returned
        // even if the peripheral was never opened.
        if(BluetoothHelper.getBluetoothState() != BluetoothState.ON){
            return BLEResult.Error.create(Error.PERIPHERAL_NOT_TURNED_ON.getErrorCode(),
                    Error.PERIPHERAL_NOT_TURNED_ON.getErrorMessage());
        }else if(!BluetoothHelper.supportAdvertise()){
            return BLEResult.Error.create(Error.PERIPHERAL_NOT_SUPPORT.getErrorCode(),
                    Error.PERIPHERAL_NOT_SUPPORT.getErrorMessage());
        }else if(!hasInit){
            return BLEResult.Error.create(Error.PERIPHERAL_NOT_INIT.getErrorCode(),
                    Error.PERIPHERAL_NOT_INIT.getErrorMessage());
        }
        return BLEResult.Success.create(null);
    }

    public BLEResult closeBLEPeripheral() {
        RVLogger.d(TAG, "closeBLEPeripheral");
        // Local state is cleared first, so the service and connection lookups hold nothing once
        // close begins.
        mConnectedDevice.clear();
        synchronized (mIdServiceMap) {
            mIdServiceMap.clear();
        }
        mCharacteristicIdDevicesMap.clear();
        if(mBluetoothGattServer != null){
            // Services are cleared before the server is closed. The connected-device list is read
            // from the manager before closing, so connections still held are cancelled.
            mBluetoothGattServer.clearServices();
            mConnectedDevice.clear();
            // This list comes from the system, not from mConnectedDevice, which is already empty
            // at this point.
            List<BluetoothDevice> devices = mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT_SERVER);
            if(null != devices && !devices.isEmpty()){
                for(BluetoothDevice device : devices){
                    mBluetoothGattServer.cancelConnection(device);
                }
            }
            mBluetoothGattServer.close();
        }
        // After this, create, get and remove calls fail with PERIPHERAL_NOT_INIT until
        // openBLEPeripheral runs again.
        hasInit = false;
        return BLEResult.Success.create(null);
    }

    /**
     * Returns the existing service for a repeated id. For example, creating "180D" and then "180d"
     * returns the same object as Success both times.
     */
    public BLEResult createPeripheralService(String serviceId) {
        BLEResult result = checkCondition();
        if(result.isSuccess()){
            BLEPeripheralService peripheralService = mIdServiceMap.get(serviceId.toLowerCase());
            if (peripheralService == null) {
                //GATT Server
                peripheralService = new BLEPeripheralServiceImpl();
                // onCreate gets the id as passed in, while the map stores it lowercased.
                peripheralService.onCreate(mContext, serviceId);
                synchronized (mIdServiceMap) {
                    mIdServiceMap.put(serviceId.toLowerCase(), peripheralService);
                }
                RVLogger.d(TAG, "createPeripheralService：" + serviceId);
                result = BLEResult.Success.create(peripheralService);
            }else {
                RVLogger.d(TAG, "createPeripheralService：has the same serviceId"+serviceId);
                result = BLEResult.Success.create(peripheralService);
            }
        }
        return result;
    }

    /**
     * Has no checkCondition and needs an open server. It skips a GATT service whose UUID is
     * already on the server. Success means only that the request reached the server; the outcome
     * arrives later in onServiceAdded.
     */
    public BLEResult addService(BLEPeripheralService service) {
        if(service != null && service.getGattService() !=null){
            UUID uuid = service.getGattService().getUuid();
            if(mBluetoothGattServer.getService(uuid) != null){
                RVLogger.d(TAG, "addService：has the same uuid"+uuid);
                return BLEResult.Success.create(null);
            }
            RVLogger.d(TAG, "addService：" + uuid);
            mBluetoothGattServer.addService(service.getGattService());
            return BLEResult.Success.create(null);
        }else {
            // Covers a null service and a service with no built GATT service.
            return BLEResult.Error.create(Error.PERIPHERAL_FAILED_TO_ADD_SERVICE.getErrorCode(),
                    Error.PERIPHERAL_FAILED_TO_ADD_SERVICE.getErrorMessage());
        }
    }

    public BLEResult removePeripheralService(String serviceId){
        BLEResult result = checkCondition();
        if(result.isSuccess()){
            BLEPeripheralService service;
            synchronized (mIdServiceMap) {
                // Removing under the lock keeps the server callback from reading a map in
                // mid-change.
                service = mIdServiceMap.remove(serviceId.toLowerCase());
            }
            if (service == null) {
                return BLEResult.Error.create(Error.PERIPHERAL_SERVICE_NOT_EXIST.getErrorCode(),
                        Error.PERIPHERAL_SERVICE_NOT_EXIST.getErrorMessage());
            } else {
                RVLogger.d(TAG+"#removePeripheralService", "service:"+serviceId.toLowerCase());
                // The removed service is destroyed before it is returned, so the caller gets an
                // object that is already torn down.
                service.onDestroy();
                return BLEResult.Success.create(service);
            }
        }
        return result;
    }

    public BLEResult<BLEPeripheralService> getPeripheralService(String serviceId){
        BLEResult result = checkCondition();
        if(result.isSuccess()){
            BLEPeripheralService peripheralService = mIdServiceMap.get(serviceId.toLowerCase());
            if (peripheralService == null) {
                return BLEResult.Error.create(Error.PERIPHERAL_SERVICE_NOT_EXIST.getErrorCode(),
                        Error.PERIPHERAL_SERVICE_NOT_EXIST.getErrorMessage());
            }
            return BLEResult.Success.create(peripheralService);
        }
        return result;
    }

    public BLEResult getPeripheralServices(){
        BLEResult result = checkCondition();
        if(result.isSuccess()){
            // ArrayMap.values() is a live view, so services added or removed later show through
            // the returned collection.
            return BLEResult.Success.create(mIdServiceMap.values());
        }
        return result;
    }

    /**
     * Returns null before setBluetoothServerCallback runs.
     */
    public BluetoothGattServer getBluetoothGattServer(){
        return mBluetoothGattServer;
    }

    /**
     * Sends to every connected device, subscribed or not. The false argument asks for a
     * notification rather than an indication, so no confirmation is awaited.
     */
    public void notifyCharacteristic(BluetoothGattCharacteristic characteristic){
        Collection<BluetoothDevice> devices = mConnectedDevice.values();
        if(devices.isEmpty()){
            RVLogger.d(TAG+"#notifyCharacteristic", "devices is empty:" + characteristic.getUuid());
        }else {
            for(BluetoothDevice device : devices){
                mBluetoothGattServer.notifyCharacteristicChanged(device, characteristic, false);
                RVLogger.d(TAG+"#notifyCharacteristic", "device："+device.getAddress());
            }
        }
    }

    private String generateNotifyId(BluetoothGattCharacteristic characteristic){
        // For service UUID S and characteristic UUID C the id is "S_C", so the same characteristic
        // UUID under two services gets two separate lists.
        return characteristic.getService().getUuid().toString() + "_" +characteristic.getUuid().toString();
    }

    /**
     * Any earlier server is closed first, so only one server is open at a time. The wrapper
     * callback updates this manager's state, forwards the event to the caller's callback, and then
     * answers the remote device.
     */
    public void setBluetoothServerCallback(Activity activity,final BLEGattServerCallback callback){
        if (mBluetoothGattServer != null) {
            mBluetoothGattServer.close();
        }
        mBluetoothGattServer = mBluetoothManager.openGattServer(activity, new BLEGattServerCallback() {
            @Override
            public void onCharacteristicNotifyRequest(BluetoothDevice device, final int value, int requestId, boolean responseNeeded, BluetoothGattCharacteristic characteristic, int offset, byte[] notifyData) {
                // Other values change no subscription, but they are still forwarded and answered.
                if(value == DISABLE_NOTIFICATION_VALUE){
                    unbindCharacteristicDevice(device, characteristic);
                }
                else  if(value == ENABLE_NOTIFICATION_VALUE){
                    bindCharacteristicDevice(device, characteristic);
                }
                if(callback != null){
                    callback.onCharacteristicNotifyRequest(device, value, requestId, responseNeeded, characteristic, offset, notifyData);
                }

                if (mBluetoothGattServer != null) {
                    // Answers GATT_SUCCESS and echoes notifyData, whether or not responseNeeded is
                    // set.
                    mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, notifyData);
                }
            }

            @Override
            public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
                RVLogger.d(TAG, "onConnectionStateChange: " + device.getAddress() + ",newState：" + newState);
                // Keyed by address, so a reconnect replaces the old entry instead of adding a
                // second one.
                if(newState == BluetoothGatt.STATE_CONNECTED){
                    mConnectedDevice.put(device.getAddress(), device);
                }else if(newState == BluetoothGatt.STATE_DISCONNECTED){
                    mConnectedDevice.remove(device.getAddress());
                }
                if(callback != null){
                    callback.onConnectionStateChange(device, status, newState);
                }
            }

            @Override
            public void onServiceAdded(int status, BluetoothGattService service) {
                RVLogger.d(TAG, "onServiceAdded: " + service.getUuid());
                if(callback != null){
                    callback.onServiceAdded(status, service);
                }
            }

            @Override
            public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
                RVLogger.d(TAG, "onCharacteristicReadRequest: " + characteristic.getUuid());
                //unless characteristic is readable, response is not needed
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                    if(callback != null){
                        // The callback runs before the response, so it can set the characteristic
                        // value that the response sends.
                        callback.onCharacteristicReadRequest(device, requestId, offset, characteristic);
                    }
                    if (mBluetoothGattServer != null) {
                        // The whole current value is sent along with the request's offset.
                        mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, characteristic.getValue());
                    }
                }
            }

            @Override
            public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
                RVLogger.d(TAG, "onCharacteristicWriteRequest: " + characteristic.getUuid());
                // Either write property is enough; a characteristic with neither is only logged,
                // and no response is sent.
                if((characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0){
                    if(callback != null){
                        callback.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
                    }
                    // UUID.toString() gives lowercase text, and lowercasing it again matches the
                    // keys that createPeripheralService stores.
                    String serviceId = characteristic.getService().getUuid().toString();
                    BLEPeripheralService service;
                    synchronized (mIdServiceMap) {
                        service = mIdServiceMap.get(serviceId.toLowerCase());
                    }
                    // If no service matches, the value is not stored, nothing is notified and no
                    // response goes back.
                    if (service != null) {
                        // The service stores the written bytes as a hex string, not as raw bytes.
                        String valueStr = BluetoothHelper.bytesToHexString(value);
                        service.updateCharacteristic(characteristic.getUuid().toString(), valueStr);
                        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            // Echoes the new value back, but only to the device that wrote it and
                            // only if the characteristic has NOTIFY.
                            mBluetoothGattServer.notifyCharacteristicChanged(device, characteristic, false);
                        }
                        // Unlike the notify path, a response is sent only when the client asked
                        // for one.
                        if (mBluetoothGattServer != null && responseNeeded) {
                            mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
                        }
                    }
                }else {
                    RVLogger.d(TAG, "onCharacteristicWriteRequest: characteristic is not support write.");
                }
            }

            @Override
            public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
                H5Log.d(TAG, "onDescriptorReadRequest: " + descriptor.getCharacteristic().getUuid());
                if(callback != null){
                    callback.onDescriptorReadRequest(device, requestId, offset, descriptor);
                }
                if (mBluetoothGattServer != null) {
                    // The callback runs first, so it can fill the descriptor value that is
                    // returned.
                    mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, descriptor.getValue());
                }
            }

            @Override
            public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
                H5Log.d(TAG, "onDescriptorWriteRequest: " + descriptor.getCharacteristic().getUuid());
                // writes to the default descriptor switch notifications on or off
                if (descriptor.getUuid().equals(BLEPeripheralServiceImpl.sDefaultDescriptorId) && Arrays.equals(value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    // These writes go through the notify handler, which binds or unbinds and sends
                    // the response. The caller's callback then gets onCharacteristicNotifyRequest
                    // with the written bytes as notifyData, and not onDescriptorWriteRequest.
                    this.onCharacteristicNotifyRequest(device, ENABLE_NOTIFICATION_VALUE,
                            requestId, responseNeeded, descriptor.getCharacteristic(), offset, value);
                } else if (descriptor.getUuid().equals(BLEPeripheralServiceImpl.sDefaultDescriptorId) && Arrays.equals(value, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                    this.onCharacteristicNotifyRequest(device, DISABLE_NOTIFICATION_VALUE,
                            requestId, responseNeeded, descriptor.getCharacteristic(), offset, value);
                } else {
                    // Any other descriptor write, or a default-descriptor write with other bytes,
                    // is forwarded and answered with success, echoing the value even when no
                    // response was asked for.
                    if(callback != null){
                        callback.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);
                    }
                    if (mBluetoothGattServer != null) {
                        mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
                    }
                }
            }

            @Override
            public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
                H5Log.d(TAG, "onExecuteWrite: " + device.getName());
                if(callback != null){
                    // Only forwarded: no response is sent here, so the caller's callback must
                    // answer prepared writes.
                    callback.onExecuteWrite(device, requestId, execute);
                }
            }

            @Override
            public void onNotificationSent(BluetoothDevice device, int status) {
                H5Log.d(TAG, "onNotificationSent: " + device.getName());
                if(callback != null){
                    callback.onNotificationSent(device, status);
                }
            }

            @Override
            @SuppressLint("NewApi")
            public void onMtuChanged(BluetoothDevice device, int mtu) {
                H5Log.d(TAG, "onMtuChanged: " + device.getName());
                if(callback != null){
                    // Only forwarded; nothing in this class stores the MTU.
                    callback.onMtuChanged(device, mtu);
                }
            }
        });
        // Logs the server along with whether the adapter supports multiple advertisements.
        RVLogger.d(TAG, "BluetoothGattServer:" + mBluetoothGattServer + "enable："+ BluetoothAdapter.getDefaultAdapter().isMultipleAdvertisementSupported());
    }

    /**
     * Creates the subscriber list on first use. The contains check keeps one entry per device,
     * because BluetoothDevice equality is by address.
     */
    final void bindCharacteristicDevice(BluetoothDevice device, BluetoothGattCharacteristic characteristic){
        String id = generateNotifyId(characteristic);
        List<BluetoothDevice> targetDevices = mCharacteristicIdDevicesMap.get(id);
        mNotifiedDevice.put(device.getAddress(),device);
        if(targetDevices == null){
            targetDevices = new ArrayList<>();
            mCharacteristicIdDevicesMap.put(id,targetDevices);
        }
        if(!targetDevices.contains(device)){
            targetDevices.add(device);
        }
    }

    /**
     * The list stays in the map even when it becomes empty; a later bind reuses it.
     */
    final void unbindCharacteristicDevice(BluetoothDevice device, BluetoothGattCharacteristic characteristic){
        String id = generateNotifyId(characteristic);
        List<BluetoothDevice> targetDevices = mCharacteristicIdDevicesMap.get(id);
        mNotifiedDevice.remove(device.getAddress());
        if(targetDevices != null ){
            targetDevices.remove(device);
        }
    }
}
