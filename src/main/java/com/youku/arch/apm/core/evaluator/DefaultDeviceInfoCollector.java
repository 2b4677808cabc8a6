/*
 * Gathers raw device facts for device-level evaluation: CPU count, maximum frequency and ABI, OS
 * level, RAM totals and limits, screen size and density, data-partition storage, and an estimate
 * of device age. Most values come from the Android framework. RAM, CPU frequency and age are read
 * from /proc, /sys and /sdcard. Some failed readings fall back to
 * DeviceEvaluator.Status.UN_KNOW.code or 0, and memoryLimit can return null. Each method first
 * defers to the hook under its own key.
 */
package com.youku.arch.apm.core.evaluator;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.youku.arch.apm.core.APM;
import com.youku.arch.apm.utils.AbiUtils;
import com.youku.arch.apm.utils.YkApmLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * 默认 降级能力 基础信息收集器
 * see {@link DeviceInfoCollector}
 * see {@link DeviceEvaluator}
 */
public class DefaultDeviceInfoCollector implements DeviceInfoCollector {
    /**
     * Keys are per method and do not follow member order; for example, storageInfo uses "13" and
     * cpuArch uses "11".
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public boolean isReady() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Reports ready at once without checking anything, since every reading below is taken on
        // demand.
        return true;
    }

    @Override
    public int cpuCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Counts the processors currently available to the VM, which can differ from the physical
        // core count.
        return Runtime.getRuntime().availableProcessors();

    }

    @Override
    public int osVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long totalMemory() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Long) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Total RAM in MB, taken from the first slot of memoryInfo, so it is UN_KNOW.code when
        // /proc/meminfo could not be read.
        return memoryInfo()[0];
    }

    @Override
    public long[] memoryInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (long[]) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        final long[] result = new long[2];
        // Both slots stay UN_KNOW.code unless all four meminfo fields are read.
        result[0] = result[1] = DeviceEvaluator.Status.UN_KNOW.code;
        // readProcLines fills sizes in the same order as these labels, using the kB values from
        // /proc/meminfo.
        final String[] sysMemInfo = new String[]{"MemTotal:", "MemFree:", "Buffers:", "Cached:"};
        final long[] sizes = new long[sysMemInfo.length];
        Arrays.fill(sizes, DeviceEvaluator.Status.UN_KNOW.code);
        try {
            // readProcLines is not public API, so it is looked up by reflection; any failure is
            // printed and leaves sizes at UN_KNOW.code.
            Class<?> clazz = Class.forName("android.os.Process");
            Method method = clazz.getMethod("readProcLines", String.class, String[].class, long[].class);
            method.invoke(null, "/proc/meminfo", sysMemInfo, sizes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Converts kB to MB only when every field was found. Example: MemTotal 8000000, MemFree
        // 1000000, Buffers 200000, Cached 2800000 give a total of 7812 MB and a used value of
        // (8000000-4000000)/1024 = 3906 MB.
        if (sizes[0] != DeviceEvaluator.Status.UN_KNOW.code
                && sizes[1] != DeviceEvaluator.Status.UN_KNOW.code
                && sizes[2] != DeviceEvaluator.Status.UN_KNOW.code
                && sizes[3] != DeviceEvaluator.Status.UN_KNOW.code) {
            // 总内存
            result[0] = sizes[0] / 1024L;
            //proc/meminfo获取值 => (MemTotal - MemFree - Buffers - Cached).KB
            result[1] = (sizes[0] - (sizes[1] + sizes[2] + sizes[3])) / 1024L;
        }
        if (APM.instance.isDebug()) {
            YkApmLog.error("ykApm", "memoryInfo: " + Arrays.toString(result));
        }
        return result;
    }

    @Override
    public int[] memoryLimit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (int[]) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        int[] result = null;
        // Needs APM to hold an application; nothing here catches the failure if it does not.
        final ActivityManager activityManager = (ActivityManager)
                APM.instance.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The normal and large-heap per-app heap limits, both in MB.
        int vmMemory = activityManager.getMemoryClass();
        int cacheMemory = activityManager.getLargeMemoryClass();
        // Returns null, not UN_KNOW codes, when either limit is not positive, so callers must
        // check for null.
        if (vmMemory > 0 && cacheMemory > 0) {
            result = new int[]{vmMemory, cacheMemory};
        }
        return result;
    }

    @Override
    public int screenWidth() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // Width and height come from the application's current display metrics, not from a fixed
        // physical size.
        return DisplayMetrics.getwidthPixels(APM.instance.getApplication().
                getResources().getDisplayMetrics());
    }

    @Override
    public int screenHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return DisplayMetrics.getheightPixels(APM.instance.getApplication().
                getResources().getDisplayMetrics());
    }

    @Override
    public float screenDensity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Float) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // Scale factor relative to 160 dpi; for example, 3.0 on a 480 dpi screen.
        return APM.instance.getApplication().getResources().getDisplayMetrics().density;
    }

    @Override
    public float cpuMaxFreq(final int cpuCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Float) surgeon.surgeon$dispatch("10", new Object[]{this, cpuCount});
        }
        // Starts at UN_KNOW.code and rises to any larger core reading, so it stays UN_KNOW.code if
        // no core file yields a value.
        float max = DeviceEvaluator.Status.UN_KNOW.code;
        try {
            // Scans cores 0 to cpuCount-1; an exception on any core ends the scan early but keeps
            // the maximum found so far.
            for (int i = 0; i < cpuCount; i++) {
                // Cores without this file are skipped.
                File fileFree = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
                if (fileFree.exists()) {
                    float tmp;
                    FileReader fr = new FileReader(fileFree);
                    BufferedReader localBufferedReader = new BufferedReader(fr);
                    String line = localBufferedReader.readLine();
                    fr.close();
                    if (line != null) {
                        // The file holds kHz, and dividing by 1,000,000 gives GHz; for example,
                        // 2841600 becomes about 2.84.
                        tmp = Long.parseLong(line) / 1000000.0f;
                        if (max < tmp) max = tmp;
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return max;
    }

    @Override
    public int[] storageInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (int[]) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        // Measures the internal data partition, not external storage.
        String filePath = Environment.getDataDirectory().getPath();
        StatFs f = new StatFs(filePath);
        int[] result;
        long blockSize = f.getBlockSizeLong(); //每个block的字节数,例如4096，文件系统数据存储单位
        long blockCount = f.getBlockCountLong(); //全部的block数量
        long availCount = f.getAvailableBlocksLong(); //可用的block数量
        // Any non-positive count, including a full disk with no available blocks, gives
        // UN_KNOW.code for both values.
        if (blockSize > 0 && blockCount > 0 && availCount > 0) {
            // Bytes are reduced to whole GB before the int cast. Example: 4096-byte blocks ×
            // 30,000,000 blocks = 122,880,000,000 bytes, which becomes 114 GB.
            int total = (int) (blockSize * blockCount / 1024L / 1024L / 1024L);
            int avail = (int) (blockSize * availCount / 1024L / 1024L / 1024L);
            result = new int[]{total, avail};
        } else {
            result = new int[]{DeviceEvaluator.Status.UN_KNOW.code, DeviceEvaluator.Status.UN_KNOW.code};
        }
        return result;
    }

    @Override
    public DeviceEvaluator.AbiType cpuArch() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (DeviceEvaluator.AbiType) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return AbiUtils.getAbiType();
    }

    @Override
    public int useTimeAsMonth() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (Integer) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        int month = 0;
        try {
            // Device age is approximated by the last-modified time of /sdcard/Android/, so it is 0
            // when that folder is absent or the read fails.
            File file = new File("/sdcard/Android/");
            if (file.exists()) {
                long createTime = file.lastModified();
                // abs keeps the age positive if the folder's timestamp lies in the future. At
                // 2592000000 ms (30 days) per month, 100 days gives month 3.
                long cha = Math.abs(System.currentTimeMillis() - createTime);
                // 按 30 天一个月计算
                month = (int) (cha / 2592000000L);
            }
        } catch (Throwable ignore) {
        }
        return month;
    }
}
