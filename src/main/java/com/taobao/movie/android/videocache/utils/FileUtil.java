/*
 * Reports the free bytes on the device's data partition as StatFs available blocks times block
 * size. It defers to $surgeonFlag when InstrumentAPI supports key "1".
 */
package com.taobao.movie.android.videocache.utils;

import android.os.Environment;
import android.os.StatFs;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.File;

public class FileUtil {
    private static transient ISurgeon $surgeonFlag;

    public static long getAvailableInternalMemorySize() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Long) $surgeonFlag.surgeon$dispatch("1", new Object[0])).longValue();
        }
        File dataDirectory = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDirectory.getPath());
        long blockSize = statFs.getBlockSize();
        // Because blockSize is a long, the product is computed in long: 1,000,000 blocks of 4096
        // bytes give 4,096,000,000, which would overflow an int.
        return statFs.getAvailableBlocks() * blockSize;
    }
}
