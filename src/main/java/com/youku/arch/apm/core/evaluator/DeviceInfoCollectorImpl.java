/*
 * Gathers hardware and OS facts for device evaluation from the Android runtime, sysfs,
 * /proc/meminfo, ActivityManager, display metrics and the data partition's StatFs. Each method is
 * independent and keeps no state between calls. Most methods that read files or hidden APIs
 * swallow errors and return DeviceEvaluator.Status.UN_KNOW.code (or 0, or null) instead. The
 * screen-size methods differ: they rethrow whatever the display helper throws.
 */
package com.youku.arch.apm.core.evaluator;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.youku.arch.apm.core.APM;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import com.youku.arch.apm.utils.AbiUtils;
import com.youku.arch.apm.utils.YkApmLog;

public class DeviceInfoCollectorImpl implements DeviceInfoCollector {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int cpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    @Override
    public float cpuMaxFreq(int core_count) {
        // The unknown code is returned unchanged when no core's file can be read.
        float maxFreq = DeviceEvaluator.Status.UN_KNOW.code;
        // Any exception ends the loop early, but the largest frequency found so far is still
        // returned.
        try {
            for (int i = 0; i < core_count; i++) {
                // Cores that are offline or lack cpufreq have no such file and are skipped.
                File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
                //try to read max cpu freq
                if (file.exists()) {
                    FileReader fr = new FileReader(file);
                    BufferedReader br = new BufferedReader(fr);
                    String text = br.readLine();
                    fr.close();
                    if (text != null) {
                        // sysfs reports kHz, so dividing by 1,000,000 gives GHz; "2841600" becomes
                        // 2.8416.
                        float currentFreq = Long.parseLong(text) / 1000000f;
                        if (maxFreq < currentFreq) {
                            maxFreq = currentFreq;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return maxFreq;
    }

    @Override
    public int osVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public DeviceEvaluator.AbiType cpuArch() {
        return AbiUtils.getAbiType();
    }

    @Override
    public long[] memoryInfo() {
        //long[2]:[0] total(MB),[1] used(MB)
        long[] result = new long[]{DeviceEvaluator.Status.UN_KNOW.code, DeviceEvaluator.Status.UN_KNOW.code};
        // The four slots line up with the keys array below, so the order of keys must not change.
        long[] outSizes = new long[]{DeviceEvaluator.Status.UN_KNOW.code, DeviceEvaluator.Status.UN_KNOW.code, DeviceEvaluator.Status.UN_KNOW.code,
                DeviceEvaluator.Status.UN_KNOW.code};
        try {
            final Class<?> processClass = Class.forName("android.os.Process");
            // android.os.Process.readProcLines is a hidden API, so it is reached by reflection. If
            // the lookup or call fails, every slot stays unknown.
            final Method readProcLines = processClass.getMethod("readProcLines", String.class, String[].class, long[].class);
            final String meminfoFile = "/proc/meminfo";
            final String[] keys = new String[]{"MemTotal:", "MemFree:", "Buffers:", "Cached:"};
            Object[] args = new Object[]{meminfoFile, keys, outSizes};
            readProcLines.invoke(null, args);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // All four fields must have been filled, or the result stays at the unknown pair.
        if (outSizes[0] != DeviceEvaluator.Status.UN_KNOW.code && outSizes[1] != DeviceEvaluator.Status.UN_KNOW.code
                && outSizes[2] != DeviceEvaluator.Status.UN_KNOW.code && outSizes[3] != DeviceEvaluator.Status.UN_KNOW.code) {
            result[0] = outSizes[0] / 1024;
            // The kB values become MB, and used is total minus free, buffers and cached. For
            // 8,000,000 total, 1,000,000 free, 100,000 buffers and 2,000,000 cached, this gives
            // 7812 total and 4785 used.
            result[1] = (outSizes[0] - (outSizes[1] + outSizes[2] + outSizes[3])) / 1024;
        }
        if (APM.instance.isDebug()) {
            YkApmLog.error("ykApm", "memoryInfo: " + Arrays.toString(result));
        }
        return result;
    }

    @Override
    public long totalMemory() {
        // Each call re-reads /proc/meminfo, and there is no caching.
        return memoryInfo()[0];
    }

    @Override
    public int[] memoryLimit() {
        ActivityManager manager = (ActivityManager) APM.instance.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // These are the per-app heap limits in MB, without and with largeHeap.
        final int memoryClass = manager.getMemoryClass();
        final int largeMemoryClass = manager.getLargeMemoryClass();
        // Null is returned when either value is not positive, so callers must null-check.
        if (memoryClass > 0 && largeMemoryClass > 0) {
            return new int[]{memoryClass, largeMemoryClass};
        }
        return null;
    }

    @Override
    public int screenWidth() {
        try {
            // rethrow passes any throwable through unwrapped, so callers see the original
            // exception type.
            return DisplayMetrics.getwidthPixels(APM.instance.getApplication().getResources().getDisplayMetrics());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int screenHeight() {
        try {
            return DisplayMetrics.getheightPixels(APM.instance.getApplication().getResources().getDisplayMetrics());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public float screenDensity() {
        return APM.instance.getApplication().getResources().getDisplayMetrics().density;
    }

    @Override
    public int useTimeAsMonth() {
        int second = 0;
        try {
            File file = new File("/sdcard/Android/");
            if (file.exists()) {
                long install_time = file.lastModified();
                long cur_time = System.currentTimeMillis();  //获取当前时间
                // The result is whole 30-day periods since /sdcard/Android/ was last modified. A
                // 95-day gap gives 3. It is 0 if the directory is missing or an error occurs.
                second = (int) (Math.abs(cur_time - install_time) / (30L * 24 * 3600 * 1000));
            }
        } catch (Throwable e2) {
        }
        return second;
    }

    @Override
    public int[] storageInfo() {
        //获得data文件目录
        File fileDir = Environment.getDataDirectory();
        //获得Android data文件目录的路径
        String dataDirectory = fileDir.getPath();
        //根据data文件目录的路径获得文件夹
        StatFs sf = new StatFs(dataDirectory);
        //获得文件夹的块大小
        long i = sf.getBlockSizeLong();
        //获得文件夹的块数
        long j = sf.getBlockCountLong();
        //获得文件夹的可用块数
        long k = sf.getAvailableBlocksLong();
        //计算文件夹的总大小
        long totals = i * j;
        //计算文件夹的可用空闲空间
        long storage = i * k;
        //若能获取，则返回以GB为单位的数组，否则返回默认
        if (i > 0 && j > 0 && k > 0) {
            // Integer division truncates to whole GiB. A block size of 4096 with 33,554,432 blocks
            // gives 128.
            return new int[]{(int) (totals / 1024 / 1024 / 1024), (int) (storage / 1024 / 1024 / 1024)};
        } else {
            // Unknown is returned when any count is zero, which includes a completely full
            // partition where no blocks are available.
            final int code = DeviceEvaluator.Status.UN_KNOW.code;
            return new int[]{code, code};
        }
    }

    // passes on checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
