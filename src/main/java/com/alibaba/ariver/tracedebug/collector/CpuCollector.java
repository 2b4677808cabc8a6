/*
 * Computes this process's CPU usage as a whole-number percentage by sampling Linux /proc tick
 * counters on two calls and comparing the changes. getCpuUsage reads system-wide counters from
 * /proc/stat into systemCpu and per-process counters from /proc/<pid>/stat into processCpu, then
 * copies both into the prev snapshots so the next call can subtract against them. The first call
 * only records this baseline and returns null. Later calls return the share of elapsed system
 * ticks spent by the process and its waited-for children. isEnableCpu separately caches whether
 * /proc/stat is readable and the SDK is below O, and readSystemCpu skips reading on O and above.
 */
package com.alibaba.ariver.tracedebug.collector;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CPU collector.
 *
 */
public class CpuCollector{
    public static final String TAG = "AriverTraceDebug:" + CpuCollector.class.getSimpleName();
    /**
     * Null until the first isEnableCpu call, after which it caches that call's answer so the file
     * check is not repeated.
     */
    private AtomicBoolean cpuEnabled;

    /**
     * The prev snapshots hold the counters from the previous getCpuUsage call, while systemCpu and
     * processCpu are overwritten by each read; the percentage comes from the difference between
     * the two pairs.
     */
    private CpuSnapshot prevSystemCpu = new CpuSnapshot();
    private CpuSnapshot prevProcessCpu = new CpuSnapshot();
    private CpuSnapshot systemCpu = new CpuSnapshot();
    private CpuSnapshot processCpu = new CpuSnapshot();

    /**
     * While true, the next getCpuUsage call only records a baseline and returns null; setting it
     * back to true makes the following call re-prime instead of reporting.
     */
    public boolean mIsFirst = true;

    /**
     * True only when /proc/stat exists, is readable and the SDK is below O. If the check throws
     * after cpuEnabled was created, cpuEnabled keeps its default false, so later calls also return
     * false from the cache.
     */
    public boolean isEnableCpu(){
        try {
            if(cpuEnabled != null){
                return cpuEnabled.get();
            }
            cpuEnabled = new AtomicBoolean();
            File statusFile = new File("/proc/stat");
            if (statusFile.exists() && statusFile.canRead() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                cpuEnabled.set(true);
            } else {
                cpuEnabled.set(false);
                return false;
            }
        } catch (Throwable t) {
            RVLogger.e(TAG, t);
            return false;
        }
        return true;
    }

    /**
     * Get cpu usage.
     * @return null on the first call or if calc failed
     */
    public synchronized String getCpuUsage() {
        Long cpuUsagePercent = null;
        try {
            int processId = android.os.Process.myPid();
            // On the first call there is no earlier sample to subtract from, so the readings only
            // become the baseline and cpuUsagePercent stays null.
            if(mIsFirst){
                long now = System.currentTimeMillis();

                readSystemCpu(now);
                readProcessCpu(processId, now);

                prevProcessCpu.userTime = processCpu.userTime;
                prevProcessCpu.systemTime = processCpu.systemTime;
                prevProcessCpu.niceTime = processCpu.niceTime;
                prevProcessCpu.idleTime = processCpu.idleTime;
                prevProcessCpu.iowaitTime = processCpu.iowaitTime;
                prevProcessCpu.irqTime = processCpu.irqTime;
                prevProcessCpu.softirqTime = processCpu.softirqTime;
                prevProcessCpu.stealstolenTime = processCpu.stealstolenTime;
                prevProcessCpu.guestTime = processCpu.guestTime;
                prevProcessCpu.guestNiceTime = processCpu.guestNiceTime;
                prevProcessCpu.childrenUserTime = processCpu.childrenUserTime;
                prevProcessCpu.childrenSystemTime = processCpu.childrenSystemTime;
                prevProcessCpu.deviceUptimeMillis = processCpu.deviceUptimeMillis;

                prevSystemCpu.userTime = systemCpu.userTime;
                prevSystemCpu.systemTime = systemCpu.systemTime;
                prevSystemCpu.niceTime = systemCpu.niceTime;
                prevSystemCpu.idleTime = systemCpu.idleTime;
                prevSystemCpu.iowaitTime = systemCpu.iowaitTime;
                prevSystemCpu.irqTime = systemCpu.irqTime;
                prevSystemCpu.softirqTime = systemCpu.softirqTime;
                prevSystemCpu.stealstolenTime = systemCpu.stealstolenTime;
                prevSystemCpu.guestTime = systemCpu.guestTime;
                prevSystemCpu.guestNiceTime = systemCpu.guestNiceTime;
                prevSystemCpu.childrenUserTime = systemCpu.childrenUserTime;
                prevSystemCpu.childrenSystemTime = systemCpu.childrenSystemTime;
                prevSystemCpu.deviceUptimeMillis = systemCpu.deviceUptimeMillis;
                mIsFirst = false;
            } else {
                long now = System.currentTimeMillis();
                readSystemCpu(now);
                readProcessCpu(processId, now);
                // Sums the change in every system counter, idle included, giving the total ticks
                // that passed across all CPUs. Example: if these rose by 400 ticks and the
                // process's user, system and children counters rose by 20, the result is 100 * 20
                // / 400 = 5, returned as "5".
                long deltaSystemTime = (systemCpu.userTime - prevSystemCpu.userTime) +  (systemCpu.niceTime - prevSystemCpu.niceTime)
                        + (systemCpu.systemTime - prevSystemCpu.systemTime) + (systemCpu.idleTime - prevSystemCpu.idleTime)
                        + (systemCpu.iowaitTime - prevSystemCpu.iowaitTime) + (systemCpu.irqTime - prevSystemCpu.irqTime)
                        + (systemCpu.softirqTime - prevSystemCpu.softirqTime) + (systemCpu.stealstolenTime - prevSystemCpu.stealstolenTime)
                        + (systemCpu.guestTime - prevSystemCpu.guestTime) + (systemCpu.guestNiceTime - prevSystemCpu.guestNiceTime);
                // Must run before the prev fields are overwritten below, or both snapshots would
                // be equal and the result would be 0.
                cpuUsagePercent = computeUsagePercent(prevProcessCpu, processCpu, deltaSystemTime);
                // Rolls the current readings into prev so the next call measures only the interval
                // since this one.
                prevProcessCpu.userTime = processCpu.userTime;
                prevProcessCpu.systemTime = processCpu.systemTime;
                prevProcessCpu.niceTime = processCpu.niceTime;
                prevProcessCpu.idleTime = processCpu.idleTime;
                prevProcessCpu.iowaitTime = processCpu.iowaitTime;
                prevProcessCpu.irqTime = processCpu.irqTime;
                prevProcessCpu.softirqTime = processCpu.softirqTime;
                prevProcessCpu.stealstolenTime = processCpu.stealstolenTime;
                prevProcessCpu.guestTime = processCpu.guestTime;
                prevProcessCpu.guestNiceTime = processCpu.guestNiceTime;
                prevProcessCpu.childrenUserTime = processCpu.childrenUserTime;
                prevProcessCpu.childrenSystemTime = processCpu.childrenSystemTime;
                prevProcessCpu.deviceUptimeMillis = processCpu.deviceUptimeMillis;

                prevSystemCpu.userTime = systemCpu.userTime;
                prevSystemCpu.systemTime = systemCpu.systemTime;
                prevSystemCpu.niceTime = systemCpu.niceTime;
                prevSystemCpu.idleTime = systemCpu.idleTime;
                prevSystemCpu.iowaitTime = systemCpu.iowaitTime;
                prevSystemCpu.irqTime = systemCpu.irqTime;
                prevSystemCpu.softirqTime = systemCpu.softirqTime;
                prevSystemCpu.stealstolenTime = systemCpu.stealstolenTime;
                prevSystemCpu.guestTime = systemCpu.guestTime;
                prevSystemCpu.guestNiceTime = systemCpu.guestNiceTime;
                prevSystemCpu.childrenUserTime = systemCpu.childrenUserTime;
                prevSystemCpu.childrenSystemTime = systemCpu.childrenSystemTime;
                prevSystemCpu.deviceUptimeMillis = systemCpu.deviceUptimeMillis;
            }
        } catch (Throwable e) {
            RVLogger.e(TAG, e);
        }
        // Null on the first call, or when an exception was thrown before cpuUsagePercent was
        // assigned.
        return cpuUsagePercent == null ? null : String.valueOf(cpuUsagePercent);
    }

    /**
     * Returns the whole file with each line followed by a newline. Returns null for an empty path
     * or when opening or reading fails, and always closes the file in finally.
     */
    private static  String readFile(String filepath) {
        String content = null;
        if (!TextUtils.isEmpty(filepath)){
            RandomAccessFile file = null;
            try {
                file = new RandomAccessFile(filepath, "r");
                StringBuilder buf = new StringBuilder();
                buf.setLength(0);
                String line;
                while ((line = file.readLine()) != null) {
                    buf.append(line).append("\n");
                }
                content = buf.toString();

            } catch (Throwable e) {
                RVLogger.e(TAG, "file2String, can't read file, path: " + filepath, e);

            } finally {
                if (file != null){
                    try {
                        file.close();
                    } catch (IOException ioe){
                        RVLogger.e(TAG, ioe);
                    }
                }
            }
        }
        return content;
    }

    /**
     * Counters are in the clock ticks that /proc reports. The process snapshot fills only the
     * user, system and children fields, and the system snapshot fills the first nine fields.
     * deviceUptimeMillis receives the System.currentTimeMillis value of each read and takes no
     * part in the calculation.
     */
    private static class CpuSnapshot {
        public long userTime = 0;
        public long systemTime = 0;
        public long niceTime = 0;
        public long idleTime = 0;
        public long iowaitTime = 0;
        public long irqTime = 0;
        public long softirqTime = 0;
        public long stealstolenTime = 0;
        public long guestTime = 0;
        public long guestNiceTime = 0;
        public long childrenUserTime = 0;
        public long childrenSystemTime = 0;
        public long deviceUptimeMillis = 0;
    }

    /**
     * Integer division truncates, so 7 / 400 ticks gives 1 rather than 1.75. Returns 0 when system
     * time did not advance. On SDK O and above readSystemCpu never updates systemCpu, so every
     * call after the first yields "0".
     */
    private static long computeUsagePercent(CpuSnapshot start, CpuSnapshot end, long deltaSystemTime) {
        long deltaAppTime = (end.userTime - start.userTime) +
                (end.systemTime - start.systemTime) +
                (end.childrenUserTime - start.childrenUserTime) +
                (end.childrenSystemTime - start.childrenSystemTime);
        if (deltaSystemTime <= 0 || deltaAppTime < 0){
            return 0;
        }
        return (100 * deltaAppTime)/deltaSystemTime;
    }

    /**
     * Indices 13 to 16 are the utime, stime, cutime and cstime fields of /proc/<pid>/stat, which
     * is why at least 17 values are required. On a short or empty read processCpu keeps its
     * previous values. On a parse failure, fields parsed before the bad one keep their new values.
     */
    private void readProcessCpu(int processId, long now) {
        String content = readFile("/proc/" + processId + "/stat");
        if (!TextUtils.isEmpty(content)) {
            String[] values = splitProcessStat(content);
            if (values == null || values.length < 17) {
                RVLogger.e(TAG, "cpu data length exception");
                return;
            }
            try {
                processCpu.userTime = Long.parseLong(values[13]); // UTIME
                processCpu.systemTime = Long.parseLong(values[14]); // STIME
                processCpu.childrenUserTime = Long.parseLong(values[15]); // CUTIME
                processCpu.childrenSystemTime = Long.parseLong(values[16]); // CSTIME
                processCpu.deviceUptimeMillis = now;
            } catch (NumberFormatException e) {
                RVLogger.e(TAG, "cpu data format exception");
            }

        } else {
            RVLogger.e(TAG, "readCpuStatus, empty alipay cpu usage mStatus");
        }
    }

    /**
     * Reads the aggregate cpu line, where index 0 is the label and indices 1 to 9 are user, nice,
     * system, idle, iowait, irq, softirq, steal and guest ticks, so at least 10 tokens are needed.
     * On any early return systemCpu keeps its previous values.
     */
    private void readSystemCpu(long now) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }

        String content = readFile("/proc/stat");
        if (!TextUtils.isEmpty(content)) {
            String[] values = findSystemCpuLine(content);
            if (values == null){
                RVLogger.e(TAG, "readCpuStatus, can't find system cpu usage mStatus");
                return;
            }
            if (values.length < 10) {
                RVLogger.e(TAG, "cpu data length exception");
                return;
            }
            try {
                systemCpu.userTime = Long.parseLong(values[1]);
                systemCpu.niceTime = Long.parseLong(values[2]);
                systemCpu.systemTime = Long.parseLong(values[3]);
                systemCpu.idleTime = Long.parseLong(values[4]);
                systemCpu.iowaitTime = Long.parseLong(values[5]);
                systemCpu.irqTime = Long.parseLong(values[6]);
                systemCpu.softirqTime = Long.parseLong(values[7]);
                systemCpu.stealstolenTime = Long.parseLong(values[8]);
                systemCpu.guestTime = Long.parseLong(values[9]);
                systemCpu.deviceUptimeMillis = now;
            } catch (NumberFormatException e) {
                RVLogger.e(TAG, "cpu data format exception");
            }
        } else {
            RVLogger.e(TAG, "readCpuStatus, empty system cpu usage mStatus");
        }
    }

    /**
     * Takes the last ')' and the first '(' so a name containing spaces or parentheses stays whole.
     * The name is swapped for "X" before splitting, which keeps later fields at fixed indices, and
     * the real name is then put back at index 1. Example: "123 (my app) S 1" becomes "123 X S 1",
     * giving values[0]="123", values[1]="my app", values[2]="S". Content with no '(' throws from
     * substring, and getCpuUsage catches and logs it.
     */
    private static String[] splitProcessStat(String content) {
        // the process name is wrapped in parentheses and may contain spaces
        String[] values = null;
        int end = content.lastIndexOf(')');
        int start = content.indexOf('(');
        String pidContent = content.substring(0, start);
        String statsContent = content.substring(start + 1, end);
        String statsSuffix = content.substring(end+1);
        String newContent = pidContent + "X" +statsSuffix;
        values = newContent.split("\\s");
        if(values.length > 1){
            values[1] = statsContent; // process name
        } else {
            values = null;
        }
        return values;
    }

    /**
     * Matches "cpu " with a trailing space so per-core lines such as "cpu0" are skipped. Splits on
     * runs of whitespace so padding after the label yields no empty tokens. Returns null when no
     * such line exists.
     */
    private static String[] findSystemCpuLine(String content) {
        String[] values = null;
        String[] lines = content.split("\\n");
        for(String line : lines){
            if(line.startsWith("cpu ")){
                values = line.split("\\s+");
                break;
            }
        }
        return values;
    }
}
