/*
 * Reads device facts from Linux proc/sysfs files and display metrics, and caches each in a static
 * field after the first successful read. Total memory and maximum frequency use 0 to mean "not
 * read yet", so a failed read returns 0 and is tried again on the next call. The CPU count uses -1
 * for the same purpose, and the screen size uses null.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo2 {

    /**
     * -1 marks the count as not computed yet. Once set, it is never computed again.
     */
    private static int cpuCount = -1;
    private static long maxCpuFreq;
    private static int[] screenSize;
    private static long totalMemory;

    public static long getTotalMemory(Context context) {

        if (totalMemory != 0l) {
            return totalMemory;
        }
        BufferedReader reader = null;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            reader = new BufferedReader(fr, 2048);
            String memLine = reader.readLine();
            // The first meminfo line has the form "MemTotal:   3882312 kB". Split on runs of
            // whitespace, index 1 is the kB number, and 3882312 * 1024 gives 3975487488 bytes.
            String[] content = memLine.split("\\s+");
            totalMemory = Long.valueOf(content[1]) * 1024;
        } catch (Exception e) {

        }finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return totalMemory;
    }

    public static long getMaxCpuFreq() {
        if (maxCpuFreq != 0l) {
            return maxCpuFreq;
        }
        BufferedReader reader = null;
        try {
            // Only cpu0's limit is read. The cpufreq file gives the value in kHz.
            FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
            reader = new BufferedReader(fr, 2048);
            String line = reader.readLine();;
            // A non-numeric line throws NumberFormatException, which is caught, so maxCpuFreq
            // stays 0.
            maxCpuFreq = Long.valueOf(line);
        } catch (Exception e) {

        }finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return maxCpuFreq;
    }

    public static int getCpuCount() {
        if (cpuCount != -1) {
            return cpuCount;
        }
        cpuCount = countCpuCores();
        // A count of 0 from countCpuCores, whether from an unreadable directory or no matches,
        // falls back to the JVM's processor count, so the cached value is always positive.
        cpuCount = cpuCount > 0 ? cpuCount : Runtime.getRuntime().availableProcessors();
        return cpuCount;
    }

    private static int countCpuCores() {
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuDirFilter());
            // listFiles returns null when the directory can't be listed; the resulting
            // NullPointerException is caught below and turned into 0.
            return files.length;
        }catch (Exception e) {
            return 0;
        }

    }

    public static int[] getScreenSize(Context context) {
        // The metrics of the first context are kept for good, and the cached array itself is
        // returned to every caller.
        if (screenSize != null) {
            return screenSize;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenSize = new int[2];
        screenSize[0] = displayMetrics.widthPixels;
        screenSize[1] = displayMetrics.heightPixels;
        return screenSize;
    }
}
