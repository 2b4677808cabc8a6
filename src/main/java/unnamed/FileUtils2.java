/*
 * Reads a whole file into a byte array sized from File.length, trimming the array if fewer bytes
 * arrive. Any failure is passed to LogUtils.rethrowRuntimeError.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.braletro.support.utility.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

public class FileUtils2 {
    @NonNull
    public static byte[] readBytes(File f) {
        try {
            byte[] data = new byte[(int) f.length()];
            try (FileInputStream fis = new FileInputStream(f)) {
                // can't deal with file size greater than 2GB
                int off = 0, n;
                while (off < data.length && (n = fis.read(data, off, data.length - off)) > 0) off += n;
                // The loop stops when the array is full or read returns 0 or -1. For example, with
                // length 10 and EOF after 6 bytes, off is 6 and a 6-byte copy is returned. A
                // zero-length file yields an empty array. The stream is closed before returning.
                return off == data.length ? data : Arrays.copyOf(data, off);
            }
        } catch (Throwable t) {
            LogUtils.rethrowRuntimeError(t, "error while reading file");
            return null;
        }
    }
}
