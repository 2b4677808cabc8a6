/*
 * Static helpers for byte-level file I/O, draining streams, closing quietly and saving bitmaps as
 * JPEG, which mostly report failure through a return value instead of throwing. readBytes opens
 * the file, hands the stream to readStream, then closes it. Each method first offers its call to
 * the static ISurgeon hook under its own key.
 */
package com.alibaba.pictures.richtext.tool;

import android.graphics.Bitmap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    private static transient ISurgeon $surgeonFlag;

    public static boolean writeBytes(byte[] bytes, File file) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{bytes, file})).booleanValue();
        }
        if (bytes == null) {
            return false;
        }
        // An existing file is deleted before a new stream recreates it; file must not be null,
        // since exists() is called on it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
        } catch (Throwable ignored) {
            closeQuietly(fileOutputStream);
            return false;
        }
        closeQuietly(fileOutputStream);
        return true;
    }

    public static byte[] readBytes(File file) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (byte[]) iSurgeon.surgeon$dispatch("5", new Object[]{file});
        }
        // Returns null both for a missing file and, through readStream or a failed open, for a
        // read error.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        byte[] bytes = null;
        try {
            fileInputStream = new FileInputStream(file);
            bytes = readStream(fileInputStream);
        } catch (Throwable ignored) {
        }
        closeQuietly(fileInputStream);
        return bytes;
    }

    /**
     * The caller's stream is left open; only the in-memory buffer is closed here.
     */
    public static byte[] readStream(InputStream inputStream) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (byte[]) iSurgeon.surgeon$dispatch("2", new Object[]{inputStream});
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = null;
        try {
            // The copy step has its own patch hook that may replace the read loop.
            ISurgeon copySurgeon = $surgeonFlag;
            if (InstrumentAPI.support(copySurgeon, "17")) {
                ((Boolean) copySurgeon.surgeon$dispatch("17", new Object[]{inputStream, byteArrayOutputStream})).booleanValue();
            } else {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; with a 1024-byte buffer, a 2500-byte
                    // stream copies 1024, 1024 and then 452 bytes before stopping.
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byteArrayOutputStream.flush();
            }
            // Bytes are taken from the buffer on the hook path as well, and that path's Boolean
            // result is discarded.
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Throwable ignored) {
        }
        closeQuietly(byteArrayOutputStream);
        return bytes;
    }

    public static boolean closeQuietly(Closeable closeable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{closeable})).booleanValue();
        }
        // Returns true only when close completes; a null argument or an exception from close both
        // give false.
        if (closeable == null) {
            return false;
        }
        try {
            closeable.close();
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{bitmap, path});
            return;
        }
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path));
            // Quality is 100, and JPEG keeps no alpha channel, so transparent pixels are not
            // preserved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
