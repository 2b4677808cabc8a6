/*
 * Adapts the newer BluetoothLeScanner API to the same LeScanCallback interface, turning each
 * ScanResult into an onLeScan call with device, RSSI and raw scan record bytes. Service UUIDs are
 * converted once into ScanFilter objects, and settings default to low-latency mode on first use.
 * The caller's callback maps to a ScanCallback wrapper in this class's own map, reached only
 * through getLeScanClients, and startScan, stopScan and destroy all go through that map. A
 * registration failure from the scanner stops every active scan, not just the one that failed.
 */
package com.alibaba.ariver.commonability.bluetooth.ble.compat.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;
import android.support.annotation.RequiresApi;
import android.support.v4.util.ArrayMap;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Bluetooth SDK版本为API 21以上时使用。
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScannerDelegateImplV21 extends ScannerDelegateImpl {

    private static final String TAG = "CommonAbility#ScannerDelegateImplV21";
    private List<ScanFilter> mFilters;
    private ScanSettings mSettings;
    /**
     * A separate map from the parent's field of the same name, holding ScanCallback wrappers; the
     * parent's methods never see these entries.
     */
    private Map<BluetoothAdapter.LeScanCallback, ScanCallback> mLeScanClients = new ArrayMap<>();


    ScannerDelegateImplV21(BluetoothAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setFilters(UUID[] serviceUuids) {
        // Each UUID becomes its own ScanFilter; a null array yields an empty list rather than
        // null.
        List<ScanFilter> filter = new ArrayList<>();
        // A null or empty array yields an empty filter list.
        if (serviceUuids != null) {
            for (UUID uuid : serviceUuids) {
                filter.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        // Resolves to the List overload, which just stores the list.
        setFilters(filter);
    }

    public void setFilters(List<ScanFilter> filters) {
        this.mFilters = filters;

    }

    public List<ScanFilter> getFilters() {
        return mFilters;
    }

    public void setScanSettings(ScanSettings settings) {
        this.mSettings = settings;
    }

    protected ScanSettings getScanSettings() {
        // Built lazily once and then reused until setScanSettings replaces it.
        if (mSettings == null) {
            mSettings = createDefaultScanSettings();
        }
        return mSettings;
    }

    protected Map<BluetoothAdapter.LeScanCallback, ScanCallback> getLeScanClients() {
        return mLeScanClients;
    }

    @Override
    public boolean startScan(BluetoothAdapter.LeScanCallback leScanCallback) {
        boolean result = false;
        if (getBluetoothAdapter() != null && leScanCallback != null) {
            BluetoothLeScanner leScanner = getBluetoothAdapter().getBluetoothLeScanner();
            // With no scanner available the method returns false without touching the map.
            if (leScanner != null) {
                Map<BluetoothAdapter.LeScanCallback, ScanCallback> leScanClients = getLeScanClients();
                if (leScanClients.containsKey(leScanCallback)) {
                    // Stopping the earlier wrapper first keeps one scanner registration per caller
                    // callback; otherwise the old one is lost from the map but still scanning.
                    stopScan(leScanCallback);
                }

                ScanCallback scanCallback = createCallbackWrapper(leScanCallback);
                leScanClients.put(leScanCallback, scanCallback);
                leScanner.startScan(getFilters(), getScanSettings(), scanCallback);
                // True only means startScan was called; failures are delivered later through
                // onScanFailed.
                result = true;
            }
        }

        return result;
    }

    protected ScanSettings createDefaultScanSettings() {
        return new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
    }

    private ScanCallback createCallbackWrapper(final BluetoothAdapter.LeScanCallback leScanCallback) {

        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Results with no device are dropped; a missing scan record is passed on as null
                // bytes.
                if (leScanCallback != null && result.getDevice() != null) {
                    byte[] bytes = result.getScanRecord() != null ?
                            result.getScanRecord().getBytes() : null;
                    RVLogger.d(TAG, "onScanResult#device:" + result.getDevice()
                            + ",rssi:" + result.getRssi()
                            + ",scanRecord" + result.getScanRecord());

                    leScanCallback.onLeScan(result.getDevice(), result.getRssi(), bytes);
                }

            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                // ignore batch scan reults
            }

            @Override
            public void onScanFailed(int errorCode) {
                RVLogger.d(TAG, "onScanFailed#errorCode:" + errorCode);
                // Only a registration failure calls destroy, which stops every scan in the map;
                // all other error codes are only logged.
                switch (errorCode) {
                    case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                        destroy();
                        break;
                }
            }
        };
    }

    @Override
    public void stopScan(BluetoothAdapter.LeScanCallback leScanCallback) {
        Map<BluetoothAdapter.LeScanCallback, ScanCallback> leScanClients = getLeScanClients();
        if (getBluetoothAdapter() != null && leScanCallback != null
                && leScanClients.containsKey(leScanCallback)) {
            BluetoothLeScanner leScanner = getBluetoothAdapter().getBluetoothLeScanner();
            // If the scanner is unavailable here the entry stays in the map, so a later stopScan
            // or destroy can still reach it.
            if (leScanner != null) {
                ScanCallback scanCallback = leScanClients.get(leScanCallback);
                if (scanCallback != null) {
                    leScanner.stopScan(scanCallback);
                    getLeScanClients().remove(leScanCallback);
                }
            }
        }
    }

    @Override
    public void destroy() {
        Map<BluetoothAdapter.LeScanCallback, ScanCallback> leScanClients = getLeScanClients();
        if (!leScanClients.isEmpty() && getBluetoothAdapter() != null) {
            BluetoothLeScanner leScanner =
                    getBluetoothAdapter().getBluetoothLeScanner();
            if (leScanner != null) {
                for (ScanCallback scanCallback :
                        leScanClients.values()) {
                    leScanner.stopScan(scanCallback);
                }
                // Cleared only when a scanner was available to stop the wrappers; otherwise the
                // entries remain.
                leScanClients.clear();
            }
        }
    }
}
