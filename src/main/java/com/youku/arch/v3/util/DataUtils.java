/*
 * Static helpers that turn a stack trace into text, split a string on a literal separator, write a
 * List to a file with Java serialization and read it back, and test a module type. The file
 * helpers create missing directories and files and close both streams in finally blocks. Errors on
 * close are ignored, while other I/O errors go to the caller.
 */
package com.youku.arch.v3.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class DataUtils {
    private static final String TAG = "OneArch.DataUtils";
    /**
     * A mutable global flag, true by default; nothing in this class reads it.
     */
    public static boolean isChannelPagePreLoad = true;
    /**
     * Built once at class load from the external storage root.
     */
    public static final String URLCacheDataPath = Environment.getExternalStorageDirectory().getPath() + "/youku/cacheData/";

    /**
     * 通过Exception对象获取详细错误信息
     */
    public static String getErrorInfoFromException(Exception e) {
        // Each frame is wrapped in CRLF on both sides, so frames are separated by a blank line;
        // the message and any cause are not included. The builder is borrowed from a pool and
        // returned before the text is handed back. If anything throws, a fixed message is returned
        // instead.
        try {
            StringBuilder sb = SynchronizedPoolHelper.obtainStringBuilder();
            StackTraceElement[] s = e.getStackTrace();
            for (int i = 0; i < s.length; i++) {
                sb.append("\r\n");
                sb.append(s[i].toString());
                sb.append("\r\n");
            }
            String ret = sb.toString();
            SynchronizedPoolHelper.recycleStringBuilder(sb);
            return ret;
        } catch (Exception e2) {
            return "bad getErrorInfoFromException";
        }
    }

    /**
     * Splits on the literal separator with no regex and keeps empty pieces. For example, "a,,b"
     * split on "," gives [a, "", b], and "a," gives [a, ""]. Null or empty input gives an empty
     * list.
     */
    public static List<String> split(String str, String seperator) {
        List<String> result = new ArrayList(11);
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        int start = 0;
        int end = -1;
        while (true) {
            end = str.indexOf("" + seperator, start);
            if (end == -1) {
                result.add(str.substring(start));
                return result;
            }
            result.add(str.substring(start, end));
            // The next search starts just after the whole separator.
            start = end + Math.max(1, ("" + seperator).length());
        }
    }

    private static void close(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                //ignore
            }
        }
    }

    /**
     * 序列化数据
     */
    public static boolean serializeListToFile(File file, List list) throws IOException {
        // Returns false when the parent directory or the file cannot be created. Otherwise it
        // writes the list as one object, replacing the file's old content.
        ObjectOutputStream out = null;
        FileOutputStream os = null;
        try {
            File dir = file.getParentFile();
            if (!dir.exists() && !dir.mkdirs()) {
                LogUtil.e("DataUtils", "serializeListToFile: can not create dir " + dir);
                return false;
            }
            if (!file.exists() && !file.createNewFile()) {
                LogUtil.e("DataUtils", "serializeListToFile: can not create file " + file);
                return false;
            }

            os = new FileOutputStream(file);
            out = new ObjectOutputStream(os);
            out.writeObject(list);
            return true;
        } finally {
            close(out);
            // The object stream is closed before the file stream, so its buffered bytes are
            // flushed into os first.
            close(os);
        }
    }

    /**
     * 反序列化数据
     */
    public static List deserializeListFromFile(File file) throws IOException, ClassNotFoundException {
        // Returns null when the file is missing or the stored object is not a List. IOException
        // and ClassNotFoundException go to the caller.
        ObjectInputStream in = null;
        FileInputStream is = null;
        try {
            if (!file.exists()) {
                LogUtil.e("DataUtils", "deserializeListFromFile: file " + file + " does not exist.");
                return null;
            }

            is = new FileInputStream(file);
            in = new ObjectInputStream(is);
            Object obj = in.readObject();

            return obj instanceof List ? (List) obj : null;
        } finally {
            close(in);
            close(is);
        }
    }

    /**
     * True only for config types 15009 and 15010.
     */
    public static boolean isStaggeredFeedModule(int configType) {
        return configType == 15009
                || configType == 15010;
    }
}
