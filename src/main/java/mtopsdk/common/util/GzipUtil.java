/*
 * Compresses a byte array in memory into gzip format. It logs any exception and returns null.
 */
package mtopsdk.common.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    private static final String TAG = "mtopsdk.GzipUtil";

    /** The data gzip-compressed; null for null data or on failure. */
    public static byte[] gzip(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(data);
            // close finishes the deflater and writes the gzip trailer, so it must come before
            // toByteArray or the bytes would be incomplete.
            gzip.close();
            return out.toByteArray();
        } catch (Exception e) {
            TBSdkLog.e(TAG, "[gzip] compress error", e);
            return null;
        }
    }
}
