/*
 * Reads a whole InputStream into a UTF-8 String. readString copies the stream through copyStream
 * into an in-memory buffer, decodes it, and closes the streams through closeQuietly. Each method
 * can be handed over to the surgeon hook by its own id.
 */
package unnamed;

import android.util.LruCache;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.text.Charsets;

import org.jetbrains.annotations.Nullable;

public final class StreamUtils {
    private static transient ISurgeon $surgeonFlag;

    static {
        new LruCache<>(32);
    }

    /**
     * Copies in 1 KB chunks and stops when read returns -1 at end of stream. It flushes and
     * returns true; read or write exceptions propagate to the caller.
     */
    private static boolean copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            Object[] objArr = {inputStream, outputStream};
            return ((Boolean) iSurgeon.surgeon$dispatch("5", objArr)).booleanValue();
        }
        byte[] buffer = new byte[1024];
        while (true) {
            int position = inputStream.read(buffer);
            if (position > 0) {
                outputStream.write(buffer, 0, position);
            } else {
                outputStream.flush();
                return true;
            }
        }
    }

    /**
     * Null input returns null. Bytes {0x68, 0x69} decode to "hi". If the copy fails, the stack
     * trace is printed and null is returned. The input stream is closed only on success, so after
     * a failure the caller still owns an open stream.
     */
    @Nullable
    public static String readString(@Nullable InputStream inputStream) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            Object[] objArr = {inputStream};
            return (String) iSurgeon.surgeon$dispatch("3", objArr);
        } else if (inputStream == null) {
            return null;
        } else {
            byte[] bytes = null;
            ISurgeon iSurgeon2 = $surgeonFlag;
            // Hook id "4" can supply the bytes directly, skipping the copy; the decode and close
            // below still apply.
            if (InstrumentAPI.support(iSurgeon2, "4")) {
                Object[] objArr2 = {inputStream};
                bytes = (byte[]) iSurgeon2.surgeon$dispatch("4", objArr2);
            } else {
                ByteArrayOutputStream output = null;
                try {
                    output = new ByteArrayOutputStream();
                    if (copyStream(inputStream, output)) {
                        bytes = output.toByteArray();
                    }
                    closeQuietly(output);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    closeQuietly(output);
                } catch (Throwable th) {
                    closeQuietly(output);
                    throw th;
                }
            }
            String str = null;
            if (bytes != null) {
                str = new String(bytes, Charsets.UTF_8);
                closeQuietly(inputStream);
            }
            return str;
        }
    }

    /**
     * Returns true only if close completed. A null argument gives false. A failing close is logged
     * under the "StackTrace" tag and is not rethrown.
     */
    public static boolean closeQuietly(@Nullable Closeable closeable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            Object[] objArr = {closeable};
            return ((Boolean) iSurgeon.surgeon$dispatch("6", objArr)).booleanValue();
        }
        try {
            if (closeable == null) {
                return false;
            }
            closeable.close();
            return true;
        } catch (Exception ex) {
            DebugLogger debugLogger = DebugLogger.INSTANCE;
            debugLogger.checkTag("StackTrace", ex.toString());
            return false;
        }
    }
}
