/*
 * Static helpers about installed packages: formatting the SHA-1 of this app's first signing
 * certificate, checking whether a named package is installed, and starting another app's launcher
 * activity. The fixed-name checks all go through isPackageInstalled, which asks the application's
 * PackageManager and treats any exception as not installed. Failures are printed and turned into
 * null, false or no action rather than thrown.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class ApplicationUtil {
    private static transient IpChange $ipChange;

    public static String getSignatureSha1(Context context) {
        if (AndroidInstantRuntime.support($ipChange, "-539213070")) {
            return (String) $ipChange.ipc$dispatch("-539213070", new Object[]{context});
        }
        try {
            // The flag value 64 is passed to the lookup, and only the first signature is hashed.
            byte[] byArray = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
            byte[] byArray2 = MessageDigest.getInstance("SHA1").digest(byArray);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < byArray2.length; ++i) {
                // The & 0xFF turns a negative byte into 0..255, so byte -1 prints as FF rather
                // than FFFFFFFF.
                String string = Integer.toHexString(byArray2[i] & 0xFF).toUpperCase(Locale.US);
                // Single-digit values are zero-padded, so 0x0A gives "0A" and every byte takes
                // exactly two characters.
                if (string.length() == 1) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(string);
                // The separator is skipped after the last byte, so bytes 0A and FF give "0A:FF".
                if (i >= byArray2.length - 1) continue;
                stringBuilder.append(":");
            }
            return stringBuilder.toString();
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
        }
        // Reached only when the package lookup or the digest algorithm fails.
        return null;
    }

    public static boolean isAlipayInstalled() {
        if (AndroidInstantRuntime.support($ipChange, "825668465")) {
            return (Boolean) $ipChange.ipc$dispatch("825668465", new Object[0]);
        }
        return isPackageInstalled("com.eg.android.AlipayGphone");
    }

    public static boolean isAutoNaviInstalled() {
        if (AndroidInstantRuntime.support($ipChange, "750511874")) {
            return (Boolean) $ipChange.ipc$dispatch("750511874", new Object[0]);
        }
        return isPackageInstalled("com.autonavi.minimap");
    }

    public static synchronized boolean isPackageInstalled(String string) {
        if (AndroidInstantRuntime.support($ipChange, "-906777086")) {
            return (Boolean) $ipChange.ipc$dispatch("-906777086", new Object[]{string});
        }
        PackageInfo packageInfo = null;
        try {
            // Uses the application from GlobalAppUtil rather than a caller's context; because the
            // method is synchronized on the class, concurrent checks run one at a time.
            packageInfo = GlobalAppUtil.getApplication().getPackageManager().getPackageInfo(string, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // When the package is missing, the lookup throws, packageInfo stays null and the result is
        // false.
        return packageInfo != null;
    }

    public static boolean isDamaiInstalled() {
        if (AndroidInstantRuntime.support($ipChange, "515932944")) {
            return (Boolean) $ipChange.ipc$dispatch("515932944", new Object[0]);
        }
        return isPackageInstalled("cn.ixtanix");
    }

    public static void launchApp(Context context, String packageName) {
        if (AndroidInstantRuntime.support($ipChange, "-610724649")) {
            $ipChange.ipc$dispatch("-610724649", new Object[]{context, packageName});
            return;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            // An uninstalled package, or one without a launcher activity, gives a null intent, and
            // then nothing is started.
            if (intent != null) {
                context.startActivity(intent);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
