package com.taobao.update.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;

import java.io.File;

/**
 * What the device, the installed package and the running process are built for: the update
 * check reports them and picks patches by them.
 */
public class CpuArchUtils {

    /** The pointer size in bytes of the running process: 8 for a 64-bit process, else 4. */
    public static int getArchType(Context context) {
        return Process.is64Bit() ? 8 : 4;
    }

    /** The device's preferred ABI, e.g. "arm64-v8a"; null when none is reported. */
    public static String getCpuArch() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : null;
    }

    /** The folder the package's native libraries were installed to, e.g. "arm64"; null when unknown. */
    public static String getApkArch(Context context) {
        if (context == null) {
            return null;
        }
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.nativeLibraryDir == null) {
            return null;
        }
        return new File(info.nativeLibraryDir).getName();
    }

    /** The ABI the running process uses: the first 64-bit or 32-bit ABI as the process is; null when none. */
    public static String getRuntimeArch(Context context) {
        String[] abis = Process.is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : null;
    }
}
