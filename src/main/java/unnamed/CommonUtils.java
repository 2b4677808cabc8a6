/*
 * Static helpers for moving times between the wall clock and the SystemClock uptime base, for
 * fastjson parsing that returns null on failure, and for in-memory gzip compression and
 * decompression of byte arrays.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CommonUtils {

    public static long elapsedMillis(long elapsedRealtimeNanos, long currentTimeNanos) {
        // TimeUnit.MILLISECONDS.toMillis returns its argument unchanged, so the result is just the
        // later value minus the earlier one, in whatever unit both share.
        return TimeUnit.MILLISECONDS.toMillis(currentTimeNanos - elapsedRealtimeNanos);
    }

    public static long getRemainingDelay(long deliveryTime) {
        if (deliveryTime > 0L) {
            // Subtracting the wall-clock-minus-uptime offset maps a wall-clock time onto the
            // uptime base, the reverse of toSystemTime; zero and negative values pass through.
            // Example: wall clock 1,000,000 and uptime 5,000 give an offset of 995,000, so
            // 1,001,000 becomes 6,000.
            deliveryTime -= System.currentTimeMillis() - SystemClock.uptimeMillis();
        }
        return deliveryTime;
    }

    public static long elapsedSince(long elapsedRealtimeNanos) {
        // The later value is System.currentTimeMillis(), so the argument has to be on the same
        // wall-clock base for the difference to mean anything.
        return elapsedMillis(elapsedRealtimeNanos, System.currentTimeMillis());
    }

    public static <T> T fromJson(String jsonString, Class<T> clz) {
        T obj = null;
        // Any parse exception is logged under the JsonUtil label and null is returned instead of
        // being thrown.
        try {
            obj = JSON.parseObject(jsonString, clz);
        } catch (Exception e) {
            ErrorLogger6.logException("JsonUtil", "json can not convert to "
                    + clz.getName(), e);
        }
        return obj;
    }

    public static <T> T fromJsonType(String jsonString, Type type) {
        T obj = null;
        try {
            obj = JSON.parseObject(jsonString, type);
        } catch (Exception e) {
            ErrorLogger6.logException("JsonUtil", "json can not convert to "
                    + type.getClass().getName(), e);
        }
        return obj;
    }

    public static void logMessage(String suggesstionKit, String appIsForeGround) {
        LogUtils3.logError(suggesstionKit, ": ", appIsForeGround, "SuggestionsKit");
    }

    public static long toSystemTime(long deliveryTime) {
        if (deliveryTime > 0L) {
            // Adds the same offset, so with the numbers above, 6,000 on the uptime base becomes
            // 1,001,000.
            deliveryTime += System.currentTimeMillis() - SystemClock.uptimeMillis();
        }
        return deliveryTime;
    }

    /**
     * Gzip压缩 byte[]
     */
    public static byte[] gzipCompress(byte[] b) {
        // Null and empty input are returned as given, without compression.
        if (b == null || b.length == 0) {
            return b;
        }
        GZIPOutputStream gzipOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream, b.length);
            gzipOutputStream.write(b);
            // finish() writes the remaining deflate data and the gzip trailer, so the byte array
            // read next holds a complete stream.
            gzipOutputStream.finish();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 解压Gzip的 byte[]
     */
    public static byte[] gzipDecompress(byte[] b) {
        ByteArrayInputStream is = null;
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream outputstream = null;
        byte[] data = null;
        try {
            is = new ByteArrayInputStream(b);
            gzipInputStream = new GZIPInputStream(is);
            byte[] buf = new byte[1024];
            int num = -1;
            outputstream = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until end of stream, appending each chunk to the output.
            while ((num = gzipInputStream.read(buf, 0, buf.length)) != -1) {
                outputstream.write(buf, 0, num);
            }
            outputstream.flush();
            // data is set only after the whole stream decodes. Null input, corrupt gzip data or a
            // read error all leave it null, because the catch swallows every exception.
            data = outputstream.toByteArray();
        } catch (Exception e) {
        } finally {
            if (outputstream != null) {
                try {
                    outputstream.close();
                } catch (Exception e) {

                }
            }
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return data;
    }
}
