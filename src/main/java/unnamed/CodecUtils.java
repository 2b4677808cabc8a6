/*
 * Converts between Strings and UTF-8 bytes and inflates gzip data held fully in memory. Every
 * failure is caught as a Throwable and passed to LogUtils.rethrowRuntimeError with a short
 * message, so callers see no checked exception. The trailing return null in each method runs only
 * if that helper returns normally.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.braletro.support.annotations.AnyThread;
import com.braletro.support.utility.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class CodecUtils {

    @NonNull
    @AnyThread
    public static String decodeUtf8(@NonNull byte[] bytes) {
        try {
            return new String(bytes, "utf-8");
        } catch (Throwable e) {
            LogUtils.rethrowRuntimeError(e, "decode utf-8 error");
        }
        return null;
    }

    @NonNull
    @AnyThread
    public static byte[] encodeUtf8(@NonNull String string) {
        try {
            return string.getBytes("utf-8");
        } catch (Throwable e) {
            LogUtils.rethrowRuntimeError(e, "encode utf-8 error");
        }
        return null;
    }

    @NonNull
    @WorkerThread
    public static byte[] gunzip(@NonNull byte[] bytes) {
        ScopeGuard.ensureWorkerThread();
        GZIPInputStream gzipInputStream = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            gzipInputStream = new GZIPInputStream(bais);
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int len = 0;
            // Reads up to 4096 decompressed bytes per pass until read returns -1 at end of stream.
            // A truncated or non-gzip input throws here or in the GZIPInputStream constructor and
            // lands in the catch.
            while ((len = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, len);
            }
            bytes = out.toByteArray();
            out.flush();
            out.close();
            gzipInputStream.close();
            bais.close();
            return bytes;
        } catch (Throwable e) {
            LogUtils.rethrowRuntimeError(e, "ungzip error");
        } finally {
            // Closes the stream when reading fails partway; after a successful return it closes a
            // second time, which GZIPInputStream ignores.
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }
}
