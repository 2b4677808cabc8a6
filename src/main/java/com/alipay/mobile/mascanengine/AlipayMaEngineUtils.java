/*
 * Static checks for the scan engine: one reads a remote config flag, the other uses the system
 * memory report to decide whether large-image scans can run.
 */
package com.alipay.mobile.mascanengine;

import android.app.ActivityManager;
import android.app.Service;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

class AlipayMaEngineUtils {

    /**
     * 是否需要优化读取 Bitmap 的接口
     */
    public static boolean isNeedBitmapInterfaceOpt() {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        // Returns false if the config service is absent; only "yes", in any letter case, enables
        // it.
        return null != configService && "yes".equalsIgnoreCase(configService.getConfig("bitmap_scan_opt"));
    }

    /**
     * 是否大图扫描内存充足
     */
    public static boolean isBigPixelsScanMemoryRich() {
        boolean result = false;

        try {
            ActivityManager activityManager = (ActivityManager)
                    LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService(Service.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            long availMemory = memoryInfo.availMem;
            // After scaling, values of 1,000,000 bytes or more are in millions (megabytes). For
            // example, 2,500,000,000 becomes 2500 and 800,000,000 becomes 800.
            availMemory = scaleDownBytes(availMemory);

            // Starts from the system low-memory flag; the checks below can only turn it to false.
            result = !memoryInfo.lowMemory;

            if (availMemory < 0) {
                result = false;
            }
            // Requires more than 1000 after scaling: 1,001,000,000 bytes gives 1001 and passes,
            // while 1,000,500,000 gives 1000 and fails.
            if (availMemory <= 1000) {
                result = false;
            }
        } catch (Exception e) {

        }
        // Any exception thrown above leaves the result false.
        return result;
    }

    /**
     * 单位缩小 1000 的n次方倍
     */
    private static long scaleDownBytes(long val) {
        long result = val;
        // Both branches divide by 1,000,000, dropping the remainder; values below 1,000,000 come
        // back unchanged.
        if (val >= 1000000000) {
            result /= 1000000;
        } else if (val >= 1000000) {
            result /= 1000000;
        }
        return result;
    }

}
