/*
 * Static helpers shared by the downloader. Ids come from one process-wide counter, and background
 * work goes to the configured executor or a lazily made cached pool. Monitor points are sent under
 * the module name download-sdk, only when Configuration.monitor is set.
 */
package com.taobao.downloader.util;

import android.text.TextUtils;

import com.taobao.downloader.Configuration;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Task ids, background threads, md5 checks and the monitor points of the downloader.
 */
public class Utils {
    private static final String MODULE = "download-sdk";
    private static final AtomicInteger taskId = new AtomicInteger(0);
    private static ExecutorService executor;

    /** Ids start at 1; 0 means "not added". */
    public static int nextTaskId() {
        // The counter starts at 0 and is incremented before use, so the first id is 1. Ids stay
        // unique across threads until the int wraps.
        return taskId.incrementAndGet();
    }

    /** Runs on Configuration.threadExecutor when set, else on the downloader's own threads. */
    public static void execute(Runnable runnable) {
        if (Configuration.threadExecutor != null) {
            Configuration.threadExecutor.execute(runnable);
            return;
        }
        // The lock makes concurrent first calls create only one pool, which then adds threads as
        // tasks arrive.
        synchronized (Utils.class) {
            if (executor == null) {
                executor = Executors.newCachedThreadPool();
            }
        }
        executor.execute(runnable);
    }

    public static void log(String url, String msg) {
        // Writes the url and the message, separated by a space, under the tag Downloader.
        Log.d("Downloader", "{} {}", url, msg);
    }

    /** True when no md5 is given or the file's md5 equals it (case ignored). */
    public static boolean checkMd5(String md5, String path) {
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff keeps negative bytes positive, so each byte gives exactly two
                // lowercase hex digits (-1 gives ff) and the digest gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return md5.equalsIgnoreCase(hex.toString());
        } catch (Exception e) {
            // A missing or unreadable file counts as a mismatch.
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void commitSuccess(String point, String arg) {
        if (Configuration.monitor != null) {
            Configuration.monitor.monitorSuccess(MODULE, point, arg);
        }
    }

    public static void commitFail(String point, String arg, String errorCode, String msg) {
        if (Configuration.monitor != null) {
            Configuration.monitor.monitorFail(MODULE, point, arg, errorCode, msg);
        }
    }
}
