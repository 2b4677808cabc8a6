/*
 * Feeds Bluetooth Low Energy activity to the MonitorHelper logging utility and supplies the BLE
 * connect timeout. A single trace monitor, created with each proxy instance and handed out by
 * getBLETraceMonitor, forwards scan, connect, disconnect, discovery, read, write and notify events
 * to MonitorHelper. Most callbacks drop the device and error details they receive and log only a
 * time value or an event marker, and several record nothing at all. The timeout is read from the
 * framework config service on every call.
 */
package com.alipay.mobile.nebulax.integration.mpaas.proxy.impl;

import android.text.TextUtils;

import com.alibaba.ariver.commonability.bluetooth.ble.model.BleDevice;
import com.alibaba.ariver.commonability.bluetooth.proxy.IBLETraceMonitor;
import com.alibaba.ariver.commonability.bluetooth.proxy.RVBluetoothProxy;
import com.alipay.android.phone.bluetoothsdk.MonitorHelper;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

public class NebulaBluetoothProxy implements RVBluetoothProxy {

    @Override
    public IBLETraceMonitor getBLETraceMonitor() {
        // Returns the same monitor object each time for this instance; the field is assigned
        // during construction, so it is set here even though it is declared below.
        return traceMonitor;
    }

    /**
     * State changes, found devices, errors, disconnect-all, raw read and send data, and timeouts
     * have empty bodies and record nothing.
     */
    private IBLETraceMonitor traceMonitor = new IBLETraceMonitor() {
        @Override
        public final void onStateChanged(boolean candUse, boolean adpEnable) {
        }

        @Override
        public final void onDeviceFound(List<BleDevice> bleDevices) {
        }

        @Override
        public final void onFirstScanTime(long l) {
            MonitorHelper.logFirstScanTime(l);
        }

        @Override
        public final void onError(String error) {
        }

        // Only the connection time is logged; the device id and error code are dropped.
        @Override
        public final void onConnectedSuccessful(String pDeviceId, long pTime, int pErrorCode) {
            MonitorHelper.logConnectBLETime(pTime);
        }

        @Override
        public final void onConnect(String pDeviceId, int pErrorCode) {
            MonitorHelper.logConnectBLE(pDeviceId);
        }

        // Records two metrics: the error code together with the device id, then how long the link
        // was kept.
        @Override
        public final void onDisconnectBLE(String pDeviceId, long pKeepConnect, int pErrorCode) {
            MonitorHelper.logOnDisconnectBLE(pErrorCode, pDeviceId);
            MonitorHelper.logKeepConnectTime(pKeepConnect);
        }

        @Override
        public final void onServicesDiscovered(long pTime, int pErrorCode) {
            MonitorHelper.logDiscoverServiceTime(pTime);
        }

        @Override
        public final void onCharacteristicRead(String pDeviceId, int pErrorCode) {
            MonitorHelper.logReadDataBLE();
        }

        @Override
        public final void onCharacteristicWrite(int pErrorCode) {
            MonitorHelper.logWriteDataBLE();
        }

        // Shares logWriteBLETime with onWriteValue, so both write-completion paths feed the same
        // metric.
        @Override
        public final void onCharacteristicWriteCompleted(long pTime) {
            MonitorHelper.logWriteBLETime(pTime);
        }

        @Override
        public final void onCloseBluetoothAdapter(long pKeepTime) {
            MonitorHelper.logBleKeepTime(pKeepTime);
        }

        // Scan parameters (services, duplicates, interval) are not recorded, only the start event.
        @Override
        public final void onStartBleScan(String[] services, boolean allowDuplicates, int interval) {
            MonitorHelper.logStartBLEScan();
        }

        @Override
        public final void onStopBleScan() {
            MonitorHelper.logStopBLEScan();
        }

        @Override
        public void onGetBluetoothDevices(String devices) {
            MonitorHelper.logGetBLEDevices(devices);
        }

        @Override
        public void onDisconnect(String deviceId) {
            MonitorHelper.logDisconnectBLE(deviceId);
        }

        @Override
        public void onDisconnectAllDevices() {
        }

        @Override
        public void onGetBluetoothServices(String deviceId) {
            MonitorHelper.logGetBLEServices();
        }

        @Override
        public void onGetBluetoothCharacteristics(String deviceId, String serviceId) {
            MonitorHelper.logGetBLECharacter();
        }

        @Override
        public void onReadData(String pBleDeviceId, String pBleServiceId, String pBleCharaId) {
        }

        @Override
        public void onSendData(String pBleDeviceId, String pBleServiceId, String pBleCharaId, String pData) {
        }

        @Override
        public void onWriteValue(long pTime) {
            MonitorHelper.logWriteBLETime(pTime);
        }

        @Override
        public void onNotifyCharacteristicValue(String deviceId, String serviceId, String characteristicId, String descriptorId, boolean state) {
            MonitorHelper.logNotifyBLE();
        }

        @Override
        public void onOpenBluetoothAdapter() {
            MonitorHelper.logOpenBLEAdapter();
        }

        @Override
        public void onTimeout(String error) {

        }
    };

    @Override
    public int getBLEConnectMaxTimeout() {
        // 20000 is the fallback when BLE_CONNECT_MAXTIMEOUT is absent or empty; otherwise the
        // config text is parsed as a decimal int, e.g. "15000" gives 15000.
        int repeatTimes = 20000;
        // The service is looked up on each call, so a changed config value is picked up on the
        // next connect.
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String repeatTimesStr = configService.getConfig("BLE_CONNECT_MAXTIMEOUT");
        if (!TextUtils.isEmpty(repeatTimesStr)) {
            repeatTimes = Integer.valueOf(repeatTimesStr);
        }
        return repeatTimes;
    }
}
