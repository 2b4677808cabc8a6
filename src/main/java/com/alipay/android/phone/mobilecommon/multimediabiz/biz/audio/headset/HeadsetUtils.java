/*
 * Reports whether a headset is present by combining several independent checks: a connected
 * Bluetooth headset profile, the wired-headset state from the audio manager, a flag kept by a USB
 * broadcast receiver, and on API 23+ a scan of the audio devices. hasHeadset is the single public
 * query and ORs all four. When the loaded SilkConf switch allows it, registerTypeCHeadsetReceiver
 * must be called first. Only after that do USB attach and detach broadcasts update the shared
 * plug-in flag that hasHeadset reads.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.audio.headset;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.audio.cloud.SilkConf;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.audio.common.Utils;
import com.alipay.xmedia.common.basicmodule.configloader.loader.ConfigLoader;
import com.alipay.xmedia.common.biz.log.Logger;

import java.util.HashMap;

/** 
 * 判断当前是否接入耳机，包括蓝牙耳机、有线耳机
 */
public class HeadsetUtils {

    private static final String        TAG            = "HeadsetUtils";
    static {
        // Registers SilkConf with the config loader when the class loads, so listenerTypeCSwitch
        // can read it. Any error is swallowed so that loading this class never fails here.
        try {
            ConfigLoader.getIns().registerConfig(SilkConf.class);
        } catch (Throwable t) {
        }
    }

    /**
     * Process-wide state written only by the receiver below. It stays false until a USB attach
     * broadcast finds a device with an audio interface.
     */
    private static boolean             hasPluginHeadset  = false;

    /**
     * One shared instance, so the unregister calls in registerTypeCHeadsetReceiver and in
     * onReceive remove the same object that was registered.
     */
    private static TypeCHeadsetReceiver mReceiver      = new TypeCHeadsetReceiver();

    //判断是否接入蓝牙耳机
    private static boolean hasBluetoothHeadset() {
        // getDefaultAdapter returns null on devices without Bluetooth, which counts as no
        // Bluetooth headset.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null
            && BluetoothProfile.STATE_CONNECTED == adapter
                .getProfileConnectionState(BluetoothProfile.HEADSET)) {
            return true;
        }
        return false;
    }

    //判断是否有插有线耳机
    private static boolean hasWiredHeadset() {
        boolean result = false;
        AudioManager audioManager = (AudioManager) Utils.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        result = audioManager.isWiredHeadsetOn();
        return result;
    }

    public static boolean hasHeadset() {
        // The checks short-circuit from left to right, so the device scan in aboveSDK23 only runs
        // when the three cheaper checks are all false.
        boolean result = hasBluetoothHeadset() || hasWiredHeadset() || hasPluginHeadset || aboveSDK23();
        Logger.D(TAG, "hasHeadSet=>" + result);
        return result;
    }

    /**
     * 注册TypeC耳机变化的广播
     */
    public static void registerTypeCHeadsetReceiver() {
        if (listenerTypeCSwitch()) {
            try {
                // Unregistering first keeps repeated calls from registering the receiver twice.
                // The exception thrown when it was not registered is ignored.
                Utils.getApplicationContext().unregisterReceiver(mReceiver);
            } catch (Exception e){}
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            Utils.getApplicationContext().registerReceiver(mReceiver, filter);
        }
    }

    private static boolean aboveSDK23() {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        AudioManager audioManager = (AudioManager) Utils.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        try {
            // GET_DEVICES_ALL lists input and output devices together. The first Bluetooth SCO,
            // A2DP, wired headset or wired headphones entry returns true, and any exception falls
            // through to false.
            AudioDeviceInfo[] outputs = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            if(outputs != null && outputs.length>0){
                for (AudioDeviceInfo audioDeviceInfo : outputs) {
                    int type = audioDeviceInfo.getType();
                    if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                            type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                            type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                            type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                        return true;
                    }
                }
            }
        } catch (Exception e){
        }
        return false;
    }

    /**
     * 是否需要监听TypeC耳机
     */
    private static boolean listenerTypeCSwitch() {
        return SilkConf.listenerTypeCSwitch();
    }

    /**
     * 监听是否插入TypeC耳机
     */
    public static class TypeCHeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // The switch is read again on every broadcast. When it has been turned off, the
            // receiver unregisters itself but leaves hasPluginHeadset at its last value.
            if (!listenerTypeCSwitch()) {
                try {
                    Utils.getApplicationContext().unregisterReceiver(mReceiver);
                } catch (Exception e){}
                return;
            }

            String action = intent.getAction();
            boolean usbDevice = action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            // Any action other than USB attach or detach, headset plug included, leaves the flag
            // unchanged.
            if(usbDevice){
                try{
                    UsbManager usbManager = (UsbManager) Utils.getApplicationContext().getSystemService(Context.USB_SERVICE);
                    if (usbManager != null) {
                        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                        if (deviceList != null && !deviceList.isEmpty()) {
                            boolean found = false;
                            // With a keyboard and a USB-C headset attached, the keyboard adds
                            // nothing and the headset's audio-class interface sets found. The
                            // inner break only ends that device's interface loop, and found stays
                            // true.
                            for (UsbDevice device : deviceList.values()) {
                               for (int i=0; i < device.getInterfaceCount(); i++){
                                   UsbInterface intf = device.getInterface(i);
                                   if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {
                                       found = true;
                                       break;
                                   }
                               }
                            }
                            // A null or empty device list skips this assignment and keeps the
                            // previous value.
                            hasPluginHeadset = found;
                        }
                    }
                }catch (Throwable e) {
                    Logger.E(TAG, e, "");
                }
            } else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                // Only the detached device is inspected, not the devices still attached. Any
                // audio-class interface on it clears the flag.
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device != null) {
                    for (int i=0; i < device.getInterfaceCount(); i++){
                        UsbInterface intf = device.getInterface(i);
                        if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO ) {
                            hasPluginHeadset = false;
                            break;
                        }
                    }
                }
            }
        }
    }
}
