/*
 * Gathers device information through one object. Memory, external storage, CPU and GPU figures
 * come from private native methods, each wrapped one-to-one by a public method. Build properties,
 * the real screen size, the secure Android ID and a root check come from Android framework calls.
 * The static initializer calls NativeLibraryLoader.load with "GetSystemInfo" when the class is
 * initialized, which happens before any instance can exist, so no native method can be reached
 * before that call. The class has no instance fields, so every call is independent of earlier
 * ones.
 */
package com.youku.uplayer;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Method;

import unnamed.NativeLibraryLoader;

public class GetSysInfo {

    /**
     * Evaluates to "GetSysInfo", the simple class name.
     */
    public static final String TAG = GetSysInfo.class.getSimpleName();
    
    static {
        // Runs once during class initialization; if it throws, initialization fails and no method
        // of this class can then be called.
        NativeLibraryLoader.load("GetSystemInfo");
    }

    /**
     * Implemented in native code. Each has exactly one public wrapper below that returns its
     * result unchanged, so units and ranges are whatever the native side reports.
     */
    private native long getMemTotalSize();
    private native long getMemFreeSize();
    private native long getExternalStorageTotalSize();
    private native long getExternalStroageFreeSize();
    private native int getCpuCoresNum();
    private native boolean isCpuSurpportNeon();
    private native boolean isCpuSurpportArch64();
    private native int getCoresMaxFreq(int index);
    private native int getCoresMinFreq(int index);
    private native String getCpuArchitecture();
    private native String getCpuName();
    private native String getGpuRenderer();
    private native String getGpuVendor();
    private native String getGpuVersion();
    private native String getPhoneSerialNo();
    private native String getPhoneDevModel();
    private native String getPhoneSdkVersion();
    private native String getPhoneVersionRelease();

    public long getMemoryTotalSize() {
        return getMemTotalSize();
    }

    public long getMemoryFreeSize() {
        return getMemFreeSize();
    }

    public long getExternTotalSize() {
        return getExternalStorageTotalSize();
    }

    public long getExternFreeSize() {
        return getExternalStroageFreeSize();
    }

    public int getCpuCoresNumber() {
        return getCpuCoresNum();
    }

    public boolean isSurpportNeon() {
        return isCpuSurpportNeon();
    }

    public boolean isSurpportArch64() {
        return isCpuSurpportArch64();
    }

    /**
     * The index goes to the native side unchanged; nothing here checks it against
     * getCpuCoresNumber(), so valid values depend on the native implementation.
     */
    public int getCoresMaxFrequence(int index) {
        return getCoresMaxFreq(index);
    }

    public int getCoresMinFrequence(int index) {
        return getCoresMinFreq(index);
    }

    public String getArchitectureName() {
        return getCpuArchitecture();
    }

    public String getGraphicsRenderer() {
        return getGpuRenderer();
    }

    public String getGraphicsVendor() {
        return getGpuVendor();
    }

    public String getGraphicsVersion() {
        return getGpuVersion();
    }

    public String getPhoneSerialNumber() {
        return getPhoneSerialNo();
    }

    public String getPhoneDeviceModel() {
        return getPhoneDevModel();
    }

    public String getPhoneAndroidSdkVersion() {
        return getPhoneSdkVersion();
    }

    public String getPhoneAndroidVersion() {
        return getPhoneVersionRelease();
    }

    /**
     * Returns Build.MODEL, the same value as getModel().
     */
    public String getUA(){
        return Build.MODEL;
    }
    public String getCPUVendor(){
        return getCpuName();
    }

    /** Real screen size as "width*height", or "" on failure. */
    public String getPixel(Context context){
        String result;
        try {
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int w,h;
            // On API 17 and later, getRealSize reports the full panel without subtracting system
            // decoration areas. A 1080 by 1920 panel yields "1080*1920" even when a navigation bar
            // shrinks the usable area.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point dpoint=new Point();
                display.getRealSize(dpoint);
                w=dpoint.x;
                h=dpoint.y;
            }else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                Method method = Display.class.getMethod("getRawHeight");
                Method method2 = Display.class.getMethod("getRawWidth");
                w=(Integer)method2.invoke(display);
                h=(Integer)method.invoke(display);
            }else{
                // Below API 14 only DisplayMetrics is available, so the size comes from
                // widthPixels and heightPixels.
                w=dm.widthPixels;
                h=dm.heightPixels;
            }
            result = w+"*"+h;
        } catch (Exception e) {
            e.printStackTrace();
            result="";
        }
        return result;
    }
    /**
     * Reads the ANDROID_ID secure setting through the context's content resolver on every call;
     * nothing is cached.
     */
    public String getDeViceId(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    /** Board. */
    public String getBoard() {
        return Build.BOARD;
    }

    /** Bootloader. */
    public String getBootLoader() {
        return Build.BOOTLOADER;
    }

    /** Device. */
    public  String getDevice() {
        return Build.DEVICE;
    }

    /** Display. */
    public  String getDisplay() {
        return Build.DISPLAY;
    }

    /** Fingerprint. */
    public  String getFingerprint() {
        return Build.FINGERPRINT;
    }

    /** HardWare. */
    public  String getHardWare() {
        return Build.HARDWARE;
    }

    /** Host. */
    public  String getHost() {
        return Build.HOST;
    }

    /** ID. */
    public  String getID() {
        return Build.ID;
    }

    /** Manufacturer. */
    public  String getanufacturer() {
        return Build.MANUFACTURER;
    }

    /** Model. */
    public  String getModel() {
        return Build.MODEL;
    }

    /** Product. */
    public  String getProduct() {
        return Build.PRODUCT;
    }

    /** Serial. */
    public  String getSerial() {
        return Build.SERIAL;
    }

    /** Type */
    public  String getType() {
        return Build.TYPE;
    }

    /** Always "unknown". */
    public  String getUnknown() {
        return "unknown";
    }

    /** User */
    public  String getUser() {
        return Build.USER;
    }

    /**
     * Build.CPU_ABI and Build.CPU_ABI2 give the primary and secondary ABI names recorded in the
     * build.
     */
    public  String getCpuAbi() {
        return Build.CPU_ABI;
    }

    public  String getCpuAbi2() {
        return Build.CPU_ABI2;
    }

    public  String getRadio() {
        return Build.RADIO;
    }
    
    /**
     * Returns true when an su binary exists at either of the two fixed paths. Any exception thrown
     * while checking, such as a SecurityException from File.exists, is swallowed and the result is
     * false.
     */
    public boolean isDeviceRooted(){
    	try {
            if(new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()){
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


}
