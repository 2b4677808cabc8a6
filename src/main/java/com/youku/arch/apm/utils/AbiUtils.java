/*
 * Reports whether this process runs 64-bit code as a DeviceEvaluator.AbiType, asking
 * Process.is64Bit on API 23 and up.
 */
package com.youku.arch.apm.utils;

import android.os.Build;
import android.os.Process;

import com.youku.arch.apm.core.evaluator.DeviceEvaluator;

public class AbiUtils {

    /**
     * Whether this process runs 64-bit code.
     */
    public static DeviceEvaluator.AbiType getAbiType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit() ? DeviceEvaluator.AbiType.ABI_64 : DeviceEvaluator.AbiType.ABI_32;
        }
        // Before API 23 the platform has no is64Bit query, so the answer there is always ABI_32,
        // even for a 64-bit process.
        return DeviceEvaluator.AbiType.ABI_32;
    }
}
