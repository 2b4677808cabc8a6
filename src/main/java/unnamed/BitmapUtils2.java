/*
 * Helpers that turn a bitmap into JPEG bytes in memory, or write it to a given file and return
 * that file's `Uri`. Failures are printed rather than thrown, and callers get null instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.Nullable;

/**
 * 一些简单的 bitmap 操作
 */
public final class BitmapUtils2 {
    /**
     * 将 bitmap 转换成 jpeg 格式的 bytes
     *
     * @param bitmap
     * @return
     */
    @Nullable
    public static final byte[] bitmapToJpegBytes(@Nullable Bitmap bitmap, boolean keepBitmap) {
        // A null bitmap yields null rather than an empty array.
        if (null == bitmap) {
            return null;
        }
        byte[] photoByte;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // Compresses at quality 80, so the bytes are lossy and smaller than the quality-100
            // file output below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            photoByte = baos.toByteArray();
        } finally {

            // Closing runs even if compression throws. A close error is only printed and never
            // replaces the result.
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return photoByte;
    }

    @Nullable
    public static final Uri saveBitmapToFile(@Nullable File file, @Nullable Bitmap bitmap) {
        // An existing file is deleted and recreated, so the output always starts from an empty
        // file.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be created, the method gives up and returns null.
            return null;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException ex) {
            // If the stream cannot be opened, `out` stays null and the method returns null below.
            ex.printStackTrace();
        }
        if (out != null) {
            if (TextUtils.isEmpty("")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                if (TextUtils.equals("", "png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            // Flush or close errors are only printed. The `Uri` is still returned even if the
            // write was incomplete.
            try {
                out.flush();
                out.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return Uri.fromFile(file);
        } else {
            return null;
        }
    }
}
