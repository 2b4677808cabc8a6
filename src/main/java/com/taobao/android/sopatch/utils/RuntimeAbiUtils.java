/*
 * Picks the CPU ABI once, at class load. It uses the first supported 64-bit ABI when the arch type
 * is 8 and that list is non-empty, and otherwise the first 32-bit ABI. If that list is also empty,
 * it falls back to the Build CPU_ABI value.
 */
package com.taobao.android.sopatch.utils;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.taobao.android.sopatch.common.Global;
import com.taobao.update.utils.CpuArchUtils;

import java.util.Objects;

public class RuntimeAbiUtils {

    private static String cpuAbi;

    static {
        cpuAbi = Build.getCPU_ABI();
        // Class initialization throws if the global instance is not available.
        Objects.requireNonNull(Global.instance());
        String[] supportedAbis;
        if (CpuArchUtils.getArchType(null) == 8
                && (supportedAbis = android.os.Build.SUPPORTED_64_BIT_ABIS).length > 0) {
            cpuAbi = supportedAbis[0];
        } else {
            String[] supportedAbis32 = android.os.Build.SUPPORTED_32_BIT_ABIS;
            if (supportedAbis32.length > 0) {
                cpuAbi = supportedAbis32[0];
            }
        }
    }

    public static String getCpuAbi() {
        return cpuAbi;
    }
}
