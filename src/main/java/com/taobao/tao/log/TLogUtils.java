package com.taobao.tao.log;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.preference.PreferenceManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * File helpers of TLog. A log file is named "<base>_<n>.tlog" in the log folder, where the base is
 * the process name and the day, and n counts the files of one base.
 */
public class TLogUtils {
    private static final String SUFFIX = ".tlog";
    private static final long MAX_FILE_SIZE = 5L * 1024 * 1024;

    public static String getProcessName(Context context) {
        if (context == null) {
            return "";
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return context.getPackageName();
    }

    /** The key suffix of the per-process settings: the process name. */
    public static String getKeySuffix(Context context) {
        return getProcessName(context);
    }

    public static long getMaxFileSize(Context context) {
        return MAX_FILE_SIZE;
    }

    /** The day tag of file names, e.g. "20240131". */
    public static String getFileNameTag() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** The path of a new log file of this process for today. */
    public static String getLogFileName(Context context, String baseName) {
        if (baseName == null) {
            baseName = getProcessName(context).replace(':', '_') + "_" + getFileNameTag();
        }
        return createLogFilePath(context, baseName);
    }

    /** The first free path "<base>_<n>.tlog" in the log folder; null without a log folder. */
    public static String createLogFilePath(Context context, String baseName) {
        String dirPath = TLogInitializer.getLogDir();
        if (dirPath == null || baseName == null) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        int index = 0;
        File file = new File(dir, baseName + "_" + index + SUFFIX);
        while (file.exists()) {
            index++;
            file = new File(dir, baseName + "_" + index + SUFFIX);
        }
        return file.getAbsolutePath();
    }

    /** The base of a file name: without the ".tlog" suffix and the "_<n>" count. */
    public static String parseBaseName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = fileName.endsWith(SUFFIX) ? fileName.substring(0, fileName.length() - SUFFIX.length()) : fileName;
        int index = name.lastIndexOf('_');
        if (index > 0 && index < name.length() - 1 && name.substring(index + 1).matches("\\d+")) {
            name = name.substring(0, index);
        }
        return name;
    }

    /** Remembers a base name among the log files written. */
    public static void recordFileName(String baseName) {
        Context context = TLogInitializer.getContext();
        if (context == null || baseName == null) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> names = new HashSet<String>(sp.getStringSet("tlog_file_names", new HashSet<String>()));
        if (names.add(baseName)) {
            sp.edit().putStringSet("tlog_file_names", names).apply();
        }
    }

    /** The next local midnight, when a new file begins. */
    public static long getNextRotateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /** The header of a log file: the magic bytes, version 4, then the bytes 1 and 2. */
    public static byte[] getFileHeader() {
        byte[] magic = TLogConstant.FILE_MAGIC;
        byte[] header = new byte[magic.length + 3];
        System.arraycopy(magic, 0, header, 0, magic.length);
        header[magic.length] = 4;
        header[magic.length + 1] = 1;
        header[magic.length + 2] = 2;
        return header;
    }

    /** Keeps the newest files whose names start with prefix and deletes the others. */
    public static void deleteOldFiles(String dirPath, String prefix, int keep) {
        if (dirPath == null) {
            return;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        File[] matched = new File[files.length];
        int count = 0;
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith(prefix)) {
                matched[count++] = file;
            }
        }
        matched = Arrays.copyOf(matched, count);
        Arrays.sort(matched, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (int i = keep; i < matched.length; i++) {
            matched[i].delete();
        }
    }

    /** The length of a frame as four bytes, highest first. */
    public static byte[] lengthToBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n >> 24 & 0xFF);
        b[1] = (byte) (n >> 16 & 0xFF);
        b[2] = (byte) (n >> 8 & 0xFF);
        b[3] = (byte) (n & 0xFF);
        return b;
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /**
     * Encryption of a real-time log batch for the log server. There is no log server in this build,
     * so nothing is encrypted: null, and RealTimeUploaderManager then sends nothing.
     */
    public static byte[] encrypt(byte[] data) {
        return null;
    }

    /** Deletes the files in a folder. */
    public static void cleanDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
