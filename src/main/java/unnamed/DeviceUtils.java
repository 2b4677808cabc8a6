/*
 * Static device helpers: getDeviceInfo fills a fresh map of build and emulator signals under keys
 * AE1 to AE15 plus AE21, and getOneApdidData returns a second map from the apdid bridge. The rest
 * are independent helpers for pixel sizes, CPU counts, widget roots, trace properties and file
 * writes. Both map builders are static synchronized, so they share the class lock and never run at
 * once.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.analytics.utils.Logger;
import com.alipay.apmobilesecuritysdk.apdid.OneApdidBridge;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.monitor.procedure.IProcedure;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

public class DeviceUtils {


    /**
     * The emulator and qemu probes catch their own exceptions, but anything thrown by
     * DeviceStatus.check or DeviceExtraInfo.read reaches the caller.
     */
    public static synchronized Map<String, String> getDeviceInfo() throws Throwable {

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("AE1", "android");
        hashMap.put("AE2", DeviceStatus.check() ? "1" : "0");

        StringBuilder sb = new StringBuilder();
        boolean isEmulator = false;
        try {
            // Any one of the three build markers sets AE3 to "1"; an exception while reading them
            // leaves it "0".
            if (Build.HARDWARE.contains("goldfish") || com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getPRODUCT().contains("sdk") || Build.FINGERPRINT.contains("generic")) {
                isEmulator = true;
            }
        } catch (Exception ignored) {
        }
        sb.append(isEmulator ? "1" : "0");
        hashMap.put("AE3", sb.toString());

        hashMap.put("AE4", Build.BOARD);
        hashMap.put("AE5", com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getBRAND());
        hashMap.put("AE6", Build.DEVICE);
        hashMap.put("AE7", Build.DISPLAY);
        hashMap.put("AE8", Build.VERSION.INCREMENTAL);
        hashMap.put("AE9", com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMANUFACTURER());
        hashMap.put("AE10", com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMODEL());
        hashMap.put("AE11", com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getPRODUCT());
        hashMap.put("AE12", com.alibaba.wireless.security.aopsdk.replace.android.os.Build.VERSION.getRELEASE());
        hashMap.put("AE13", Build.VERSION.SDK);
        hashMap.put("AE14", Build.TAGS);

        String kernelQemu = "0";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // SystemProperties is reached by reflection with the current "0" as default, so a
            // missing property and a failed lookup both give "0".
            kernelQemu = (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(null, new Object[]{"ro.kernel.qemu", kernelQemu});
        } catch (Exception ignored) {
        }
        hashMap.put("AE15", kernelQemu);
        hashMap.put("AE21", DeviceExtraInfo.read());
        return hashMap;
    }

    public static void addPropertyIfValid(IProcedure feedPerHalfFrameProcedure, String key, Object value) {
        // Adds only when procedure, key and value exist and value.toString() is non-empty; an
        // Integer 0 passes (its text is "0"), an empty string does not.
        if (feedPerHalfFrameProcedure != null && !TextUtils.isEmpty(key) && value != null && !TextUtils.isEmpty(value.toString())) {
            feedPerHalfFrameProcedure.addProperty(key, value);
        }
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        // A null context gives 0; otherwise the cast truncates, so 10 dp at density 2.75 gives 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }


    public static int getCpuCountByLoad(double load) {
        // Scales the core count by 1/(1 − load): 8 cores at load 0.5 give 16; load 1.0 gives
        // Infinity, which the int cast turns into Integer.MAX_VALUE.
        return (int) (((double) Runtime.getRuntime().availableProcessors()) / (1.0d - load));
    }



    public static DXWidgetNode getRootWidget(DXWidgetNode node) {
        // Follows parent links until a node has none; node must not be null.
        return node.getParentWidget() == null ? node : getRootWidget(node.getParentWidget());
    }


    public static boolean writeFile(String path, String content) {
        BufferedWriter bufferedWriter = null;
        FileWriter fileWriter = null;
        try {
            // FileWriter without append replaces any existing content.
            fileWriter = new FileWriter(new File(path));
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(content);
            bufferedWriter.flush();
            // true means write and flush both succeeded; an exception while closing is only logged
            // and does not change the result.
            return true;
        } catch (Exception e) {
            Logger.h("", e);
            return false;
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (Exception e) {
                    Logger.h("", e);
                }
            }
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Exception e) {
                    Logger.h("", e);
                }
            }
        }
    }
    
    public synchronized static Map<String, String> getOneApdidData(Context context) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        try {
            // AE16 is put first, so it is present even when the bridge call throws and AO1 is
            // absent.
            hashMap.put("AE16", "");
            String oneData = OneApdidBridge.getOneData(context);
            // An empty result, as StringUtil2.isEmpty judges it, is stored as "{}".
            if (StringUtil2.isEmpty(oneData)){
                oneData = "{}";
            }
            hashMap.put("AO1", oneData);
        } catch (Throwable ignored) {
        }
        return hashMap;
    }
}
