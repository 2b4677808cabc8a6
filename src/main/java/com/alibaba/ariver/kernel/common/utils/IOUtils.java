package com.alibaba.ariver.kernel.common.utils;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * UTF-8 file, stream and asset reads and writes; a failure is logged and gives null (or false).
 */
public final class IOUtils {

    private static final String TAG = "AriverKernel:IOUtils";

    private IOUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    /** All bytes of the stream (which stays open), or null when reading fails. */
    public static byte[] toByteArray(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            RVLogger.e(TAG, "toByteArray", e);
            return null;
        }
    }

    /** The stream's text (the stream is closed), or null. */
    public static String read(InputStream in) {
        try {
            byte[] bytes = toByteArray(in);
            return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
        } finally {
            closeQuietly(in);
        }
    }

    /** The file's text, or null when it is missing or unreadable. */
    public static String read(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            return read(new FileInputStream(path));
        } catch (IOException e) {
            RVLogger.e(TAG, "read " + path, e);
            return null;
        }
    }

    /** The asset's text, or null. */
    public static String readAsset(Resources resources, String name) {
        if (resources == null || name == null) {
            return null;
        }
        try {
            return read(resources.getAssets().open(name));
        } catch (IOException e) {
            RVLogger.e(TAG, "readAsset " + name, e);
            return null;
        }
    }

    /** Writes (or appends) the text to the file, making its folder; false when that fails. */
    public static boolean write(String path, String content, boolean append) {
        if (path == null || content == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8);
            writer.write(content);
            writer.flush();
            return true;
        } catch (IOException e) {
            RVLogger.e(TAG, "write " + path, e);
            return false;
        } finally {
            closeQuietly(writer);
        }
    }
}
