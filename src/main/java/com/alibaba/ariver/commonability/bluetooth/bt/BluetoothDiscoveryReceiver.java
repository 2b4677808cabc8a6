/*
 * Collects classic Bluetooth discovery broadcasts, keeps the found devices keyed by device id, and
 * reports them to a listener either at once or on a fixed timer. registerReceiver resets any
 * earlier session, sets up the ScannerHandler (interval, duplicate mode, listener), registers for
 * the found, started and finished broadcasts and schedules the first timed report. Each found
 * broadcast becomes a mirror with its RSSI, is stored in the handler and then flushed. When a
 * discovery cycle finishes the adapter is restarted, so scanning goes on until unregisterReceiver
 * or onDestroy. onCreate must run first because it supplies the context, adapter and handler that
 * the other methods use.
 */
package com.alibaba.ariver.commonability.bluetooth.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.ariver.commonability.bluetooth.bt.api.LifeCycle;
import com.alibaba.ariver.commonability.bluetooth.bt.api.OnDeviceFoundListener;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 *
 * 通过扫描蓝牙设备
 */
public class BluetoothDiscoveryReceiver extends BroadcastReceiver implements LifeCycle {

    private static final String TAG = "CommonAbility#BluetoothDiscoveryReceiver";
    /**
     * True while this receiver is registered with mContext, so unregisterReceiverInner calls
     * Context.unregisterReceiver only once per registration; that call throws for a receiver that
     * is not registered.
     */
    private volatile boolean mRegistered;
    private BluetoothAdapter mBluetoothAdapter;
    private OnDeviceFoundListener mListener;
    private ScannerHandler mScannerHandler;
    private Context mContext;

    @Override
    public void onCreate(@NonNull Context context) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mContext = context;
        // The handler runs on the main looper, and a receiver registered without a Handler also
        // gets onReceive on the main thread, so broadcasts and timed flushes are handled on the
        // same thread.
        mScannerHandler = new ScannerHandler(Looper.getMainLooper());
    }

    /**
     * The listener is only copied into the handler by the next registerReceiver call, so set it
     * before registering.
     */
    public void setOnDeviceFoundListener(@NonNull OnDeviceFoundListener listener) {
        mListener = listener;
    }

    /**
     * interval is in milliseconds: 0 reports on every found device, a non-zero value reports only
     * on timer ticks. Does nothing once onDestroy has nulled the context, or before onCreate.
     */
    public void registerReceiver(boolean allowDuplicatesKey, int interval) {
        if (mContext != null) {
            // Drops any earlier registration, pending flush and stored devices first, so a
            // restarted scan begins with an empty map and the context never holds this receiver
            // twice.
            unregisterReceiver();
            mScannerHandler.setInterval(interval);
            mScannerHandler.setAllowDuplicatesKey(allowDuplicatesKey);
            mScannerHandler.setOnDeviceFoundListener(mListener);
            registerReceiverInner();
            // Starts the self-repeating tick: with interval 1000, handleMessage reports and
            // reschedules about once a second until cancelFlush.
            mScannerHandler.prepareNextFlush();
        }
    }

    private void registerReceiverInner() {
        RVLogger.d(TAG, "registerReceiverInner");
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mContext.registerReceiver(this, filter);
        // Set after registering so unregisterReceiverInner knows there is a registration to
        // remove.
        mRegistered = true;
    }

    /**
     * Returns the handler map's values view rather than a copy, so it changes as devices are added
     * and is emptied by unregisterReceiver.
     */
    public Collection<BluetoothDeviceMirror> getDeviceMirrors() {
        return mScannerHandler.getScanDevices();
    }

    public void unregisterReceiver() {
        RVLogger.d(TAG, "unregisterReceiver");
        unregisterReceiverInner();
        // The pending tick is removed before the data is cleared, so no timed report fires after a
        // stop.
        mScannerHandler.cancelFlush();
        mScannerHandler.clear();
    }

    private void unregisterReceiverInner() {
        if (mRegistered) {
            mContext.unregisterReceiver(this);
            mRegistered = false;
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        // With the context gone, later registerReceiver calls do nothing.
        mContext = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Guard needed because a switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case BluetoothDevice.ACTION_FOUND:
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (null != device) {
                    BluetoothDeviceMirror mirror = BluetoothDeviceMirror.createMirror(device);
                    // EXTRA_RSSI is a short; when the intent carries no extras bundle the RSSI is
                    // recorded as 0.
                    mirror.RSSI = intent.getExtras() != null ? (int) intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI) : 0;
                    mScannerHandler.addBluetoothDeviceMirror(mirror);
                    // With a non-zero interval this call reports nothing; the device waits in the
                    // handler for the next tick.
                    mScannerHandler.flush(false);
                }
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                RVLogger.d(TAG, "start discovery");
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                // 扫描结束后重新开始扫描并重新注册广播
                RVLogger.d(TAG, "finish discovery");
                // The adapter is restarted at the end of each cycle, so discovery continues
                // without a new start call from the API.
                mBluetoothAdapter.cancelDiscovery();
                mBluetoothAdapter.startDiscovery();
                // Only the inner methods run here, so mRegistered ends up true again and the
                // stored devices and the timer are kept across the restart.
                unregisterReceiverInner();
                registerReceiverInner();
                break;
            default:
                break;
        }
    }

    /**
     * Buffers found devices and decides when and what to report. mDeviceMap keeps the latest
     * mirror per deviceId; mIncreasedDeviceMirror queues devices first seen since the last report
     * and is filled only when duplicates are not allowed.
     */
    private static class ScannerHandler extends Handler {

        private static final int FLUSH_DATA = 1;
        private int mInterval;
        private boolean mAllowDuplicatesKey;
        /**
         * Later sightings overwrite earlier ones, so each entry carries the most recent RSSI.
         */
        private Map<String, BluetoothDeviceMirror> mDeviceMap = new ArrayMap<>();
        /**
         * Emptied by each flush that reaches the listener while duplicates are not allowed; it
         * keeps growing while no listener is set.
         */
        private List<BluetoothDeviceMirror> mIncreasedDeviceMirror = new ArrayList<>();
        private OnDeviceFoundListener mListener;

        ScannerHandler(Looper looper) {
            super(looper);
        }

        /**
         * 设置刷新频率
         * @param interval 刷新频率，单位毫秒。
         */
        public void setInterval(int interval) {
            mInterval = interval;
        }

        /**
         * 是否允许上报的数据重复
         * @param allowDuplicatesKey
         */
        public void setAllowDuplicatesKey(boolean allowDuplicatesKey) {
            mAllowDuplicatesKey = allowDuplicatesKey;
        }

        void addBluetoothDeviceMirror(BluetoothDeviceMirror mirror) {
            if (null == mirror) {
                return;
            }
            // 不允许重复时只记录新发现的设备
            if (!mAllowDuplicatesKey && !mDeviceMap.containsKey(mirror.deviceId)) {
                mIncreasedDeviceMirror.add(mirror);
            }
            mDeviceMap.put(mirror.deviceId, mirror);
        }

        void setOnDeviceFoundListener(OnDeviceFoundListener listener) {
            mListener = listener;
        }

        /**
         * @param isSetup 是否由定时刷新触发
         *                mInterval 为 0 或 isSetup 为 true 时才上报，
         *                mAllowDuplicatesKey 为 true 时上报全部设备，否则只上报新增的设备
         */
        void flush(boolean isSetup) {

            // With interval 0, every found broadcast reports; with interval 500, found broadcasts
            // skip this block and only the handler tick (isSetup true) reports.
            if ((mInterval == 0 || isSetup) && null != mListener) {
                if (mIncreasedDeviceMirror.isEmpty() && mDeviceMap.isEmpty()) {
                    return;
                }
                List<BluetoothDeviceMirror> deviceList = new ArrayList<>();
                if (mAllowDuplicatesKey) {
                    // Duplicate mode sends a snapshot of every known device, so a device is
                    // repeated in each report.
                    deviceList.addAll(mDeviceMap.values());
                } else {
                    // The queue is copied before being cleared, so the listener gets a list that
                    // later additions do not change.
                    deviceList.addAll(mIncreasedDeviceMirror);
                    mIncreasedDeviceMirror.clear();
                }
                // Without duplicates and with no new device since the last report the list is
                // empty and the listener is not called.
                if (!deviceList.isEmpty()) {
                    RVLogger.d(TAG, "flush data:" + deviceList.size());
                    mListener.onDeviceFound(deviceList);
                }
            }
        }

        private void prepareNextFlush() {
            // Interval 0 schedules no timer; reports then come only from onReceive.
            if (mInterval != 0) {
                sendEmptyMessageDelayed(FLUSH_DATA, mInterval);
            }
        }

        private void cancelFlush() {
            removeMessages(FLUSH_DATA);
        }

        public void clear() {
            if (!mDeviceMap.isEmpty()) {
                mDeviceMap.clear();
            }
            if (!mIncreasedDeviceMirror.isEmpty()) {
                mIncreasedDeviceMirror.clear();
            }

        }

        public Collection<BluetoothDeviceMirror> getScanDevices() {
            return mDeviceMap.values();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FLUSH_DATA) {
                // Each tick reports and then schedules the next one, so the chain stops only when
                // cancelFlush removes the pending message.
                flush(true);
                prepareNextFlush();
            }
        }
    }
}
