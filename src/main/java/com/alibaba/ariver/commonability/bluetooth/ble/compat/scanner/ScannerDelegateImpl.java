/*
 * Wraps each caller's LeScanCallback in a logging callback and starts or stops the adapter's LE
 * scan with that wrapper, filtered by the service UUIDs set earlier. A map from the caller's
 * callback to its wrapper is the only state shared by startScan, stopScan and destroy. Because the
 * adapter only stops a scan when given the same callback object it started with, stopScan and
 * destroy look up the wrapper in that map instead of using the caller's callback. setFilters must
 * be called before startScan for the filter to apply.
 */
package com.alibaba.ariver.commonability.bluetooth.ble.compat.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.util.ArrayMap;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.Map;
import java.util.UUID;

/**
 * Bluetooth SDK版本为API 18以上时使用。
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class ScannerDelegateImpl extends ScannerCompatDelegate {

    private static final String TAG = "CommonAbility#ScannerDelegateImpl";
    private BluetoothAdapter mBluetoothAdapter;
    private UUID[] mServiceUuids;

    /**
     * Keyed by the caller's callback, valued by the wrapper actually registered with the adapter;
     * an entry lives from a startScan until the matching stopScan or destroy.
     */
    private Map<BluetoothAdapter.LeScanCallback, BluetoothAdapter.LeScanCallback> mLeScanClients = new ArrayMap<>();

    ScannerDelegateImpl(BluetoothAdapter adapter) {
        this.mBluetoothAdapter = adapter;
    }

    @Override
    public int checkConditions(Context context) {
        // Returns the constant 3 for every context; the context argument is not read.
        return 3;
    }

    @Override
    public void setFilters(UUID[] uuids) {
        // Stored as-is and read only by startScan, so a scan already running keeps the filter it
        // started with.
        mServiceUuids = uuids;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    @Override
    public boolean startScan(final BluetoothAdapter.LeScanCallback leScanCallback) {
        boolean result = false;
        if (getBluetoothAdapter() != null && leScanCallback != null) {
            BluetoothAdapter.LeScanCallback mBleScanCallback = createCallbackWrapper(leScanCallback);
            
	    // Starting again with the same callback first stops the old wrapper; without this, put
	    // would overwrite it in the map and that scan could never be stopped.
	    if (mLeScanClients.containsKey(leScanCallback)) {
                stopScan(leScanCallback);
            }
            
            mLeScanClients.put(leScanCallback, mBleScanCallback);
            // The map entry is kept even when the adapter returns false.
            result = getBluetoothAdapter().startLeScan(mServiceUuids, mBleScanCallback);
        }
	    
        return result;
    }

    private BluetoothAdapter.LeScanCallback createCallbackWrapper(final BluetoothAdapter.LeScanCallback leScanCallback) {
        return new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
                // Results without a device are dropped and never reach the caller.
                if (bluetoothDevice != null && leScanCallback != null) {
                    RVLogger.d(TAG, "onLeScan#device:" + bluetoothDevice.getAddress()
                            + ",rssi:" + i
                            + ",scanRecord" + bytes);
                    leScanCallback.onLeScan(bluetoothDevice, i, bytes);
                }
            }
        };
    }

    @Override
    public void stopScan(BluetoothAdapter.LeScanCallback leScanCallback) {
        if (getBluetoothAdapter() != null && leScanCallback != null
                && mLeScanClients.containsKey(leScanCallback)) {
            BluetoothAdapter.LeScanCallback mBleScanCallback = mLeScanClients.get(leScanCallback);

            // The entry is removed only after the adapter's stopLeScan has been called with the
            // stored wrapper.
            if (mBleScanCallback != null) {
                getBluetoothAdapter().stopLeScan(mBleScanCallback);
                mLeScanClients.remove(leScanCallback);
            }
        }

    }

    @Override
    public void destroy() {
        if (!mLeScanClients.isEmpty()) {
            for (BluetoothAdapter.LeScanCallback bleScanCallback : mLeScanClients.values()) {
                getBluetoothAdapter().stopLeScan(bleScanCallback);
            }
            // Replaces the map rather than clearing it, so every wrapper is forgotten after each
            // one has been passed to stopLeScan.
            mLeScanClients = new ArrayMap<>();
        }
    }

}
