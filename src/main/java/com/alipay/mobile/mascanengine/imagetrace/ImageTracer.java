/*
 * Appends scanner camera frames as JPEG records to a trace file on external storage when a remote
 * config switch enables it. The constructor reads the switch and size limit, prepares the
 * encryption helper and picks the file. trace skips repeated keys, compresses raw YUV frames and
 * passes the JPEG to appendTraceData. appendTraceData timestamps, encodes, gzips and encrypts each
 * frame, then writes it through CyclerStreamFile within maxTraceFileSize.
 */
package com.alipay.mobile.mascanengine.imagetrace;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.mascanengine.BehaviorWrapper;
import com.alipay.mobile.mascanengine.MaUtils;
import com.alipay.mobile.mascanengine.imagetrace.sec.Base64;
import com.alipay.mobile.mascanengine.imagetrace.sec.HybridEncryption;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.GZIPOutputStream;

public class ImageTracer {
    public static final String KEY_TRACE_IMAGE_SWITCH = "KEY_TRACE_IMAGE_SWITCH";
    public static final String KEY_TRACE_IMAGE_SIZE = "KEY_TRACE_IMAGE_SIZE";
    long maxTraceFileSize = 5242876L;    // 约5M，可由 KEY_TRACE_IMAGE_SIZE 覆盖
    /**
     * Set only in clean or enabled mode; appendTraceData runs only when tracing is enabled, so it
     * is set there.
     */
    private File traceFile;
    /**
     * "TRUE" enables tracing and "CLEAN" only deletes the old file; any other value, null
     * included, does neither.
     */
    boolean traceEnabled;
    boolean cleanMode;

    public ImageTracer() {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String preEnableTrace = configService.getConfig(KEY_TRACE_IMAGE_SWITCH);
        traceEnabled = "TRUE".equalsIgnoreCase(preEnableTrace);
        cleanMode = "CLEAN".equalsIgnoreCase(preEnableTrace);
        Context context = LauncherApplicationAgent.getInstance().getBaseContext();
        if (cleanMode) {
            File dir = getTraceDir(context);
            traceFile = new File(dir, "10000007.2nd");
            deleteTraceFile();
        }
        lastTraceTime = 0;
        if (traceEnabled) {
            String preSetFileSize = configService.getConfig(KEY_TRACE_IMAGE_SIZE);
            try {
                if (!TextUtils.isEmpty(preSetFileSize)) {
                    // A blank or unparsable value keeps the default; the limit is later cast to
                    // int.
                    maxTraceFileSize = Long.parseLong(preSetFileSize);
                }
            } catch (Exception e) {
                Log.e("scan_ImageTrace", "KEY_TRACE_IMAGE_SIZE parse failed, fall back to default", e);
            }

            // Must run before appendTraceData, which fetches the helper through
            // HybridEncryption.getInstance.
            HybridEncryption.createInstance(context);
            File dir = getTraceDir(context);
            traceFile = new File(dir, "10000007.2nd");
            BehaviorWrapper.record("scantracefile", "scantracefile", traceFile.getAbsolutePath());
            String log = "cyc file " + traceFile.getPath();
        }
    }

    private File getTraceDir(Context context) {
        File ret;
        // Above API 29 the app-specific external files directory is used; older releases use
        // alipay/<package name> under the external storage root.
        if (Build.VERSION.SDK_INT > 29) {
            ret = context.getExternalFilesDir(null);
        } else {
            File dir = new File(Environment.getExternalStorageDirectory(), "alipay");
            ret = new File(dir, context.getPackageName());
        }
        return ret;
    }

    private long lastTraceTime;
    private String lastTraceKey;

    public void trace(byte[] yuv_data, boolean needRotate, int dataFormat, int width, int height, Rect viewFinderRect, String key, byte[] jpeg_data) {
        if (traceEnabled) {
            if (isRecentDuplicate(key)) {
                return;
            }
            // A caller-supplied JPEG is stored as is; only raw frames are compressed here.
            if (jpeg_data == null) {
                try {
                    YuvImage yuvImage;
                    if (needRotate) {
                        byte[] nvbuffer = MaUtils.convertYBufferToNV21(yuv_data, width, height);
                        yuvImage = new YuvImage(nvbuffer, dataFormat, width, height, null);
                    } else {
                        yuvImage = new YuvImage(yuv_data, dataFormat, width, height, null);
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Rect rect = new Rect(0, 0, width, height);
                    // The whole frame is encoded at quality 15, and if that exceeds 51,200 bytes
                    // it is re-encoded at 10 and kept whatever its size.
                    boolean ret = yuvImage.compressToJpeg(rect, 15, byteArrayOutputStream);
                    if (ret) {
                        if (byteArrayOutputStream.size() > 50 * 1024) {
                            byteArrayOutputStream.reset();
                            ret = yuvImage.compressToJpeg(rect, 10, byteArrayOutputStream);
                        }
                    }
                    if (ret) {
                        jpeg_data = byteArrayOutputStream.toByteArray();
                    }
                } catch (Throwable t) {
                    Log.e("scan_ImageTrace", "", t);
                }
            }
            if (jpeg_data != null) {
                appendTraceData(jpeg_data, maxTraceFileSize);
            }
        }
    }

    private boolean isRecentDuplicate(String key) {
        // Two null keys count as equal, and time and key update even on a skipped call: key A
        // traced at 0 ms is skipped at 1500 ms and again at 3000 ms, because the gap is measured
        // from 1500.
        boolean ret = TextUtils.equals(lastTraceKey, key) && System.currentTimeMillis() - lastTraceTime < 2000;
        lastTraceTime = System.currentTimeMillis();
        lastTraceKey = key;
        return ret;
    }

    private void deleteTraceFile() {
        if (traceFile.exists()) {
            traceFile.delete();
        }
    }

    private void appendTraceData(byte[] byteArray, long maxFileSize) {
        String log = "append data size " + byteArray.length;
        DataOutputStream stream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Payload is an 8-byte big-endian millisecond timestamp followed by the JPEG bytes.
            byte[] longBytes = ByteBuffer.allocate(Long.SIZE / 8).putLong(System.currentTimeMillis()).array();
            byteArrayOutputStream.write(longBytes);
            byteArrayOutputStream.write(byteArray);
            byteArray = byteArrayOutputStream.toByteArray();
            // Base64, then gzip, then encryption; a reader must undo them in reverse order.
            byte[] base64Bytes = Base64.encode(byteArray).getBytes();
            String log2 = "init data " + byte2String(base64Bytes);

            byte[] zipData = null;
            ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream1);
            gzipOutputStream.write(base64Bytes);
            gzipOutputStream.close();
            zipData = byteArrayOutputStream1.toByteArray();
            log2 = "zipped data " + byte2String(zipData);
            byte[] encryptedData = HybridEncryption.getInstance().encrypt(byteArrayOutputStream1.toByteArray(), 0, byteArrayOutputStream1.size());

            byte[] seed = HybridEncryption.getInstance().getSecureSeed();
            String log3 = "encrypted data " + byte2String(encryptedData);
            String log4 = String.format("build data %d %d", encryptedData.length, seed.length);
            byte[] fileData;
            String log5 = "sec seed " + byte2String(seed);
            String log6 = "data " + byte2String(encryptedData);
            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
            stream = new DataOutputStream(byteArrayOutputStream2);
            // Record: 4-byte encrypted length, 2-byte seed length, seed, encrypted bytes; a
            // 16-byte seed and 1000 encrypted bytes make 1022 bytes.
            stream.writeInt(encryptedData.length);
            stream.writeShort(seed.length);
            stream.write(seed);
            stream.write(encryptedData);
            stream.flush();
            fileData = byteArrayOutputStream2.toByteArray();
            String log7 = "final file bytes " + byte2String(fileData);

            // A new CyclerStreamFile is opened per record and closed even if pushData throws.
            CyclerStreamFile cycFile = new CyclerStreamFile(traceFile.getPath(), (int) maxFileSize);
            try {
                cycFile.pushData(byteArrayOutputStream2.toByteArray());
            } finally {
                cycFile.close();
            }
        } catch (IOException e) {

        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e2) {
                    Log.e("scan_ImageTrace", "", e2);
                }
            }
        }
    }

    /**
     * Builds a log fingerprint: the length, the step, and two hex digits for every step-th byte. A
     * 250-byte array uses step 2, giving 125 samples; under 200 bytes every byte is shown; null
     * gives "null".
     */
    public static String byte2String(byte[] data) {
        String result = "null";
        if (data != null) {
            int step = data.length / 100;
            if (step <= 0) {
                step = 1;
            }
            String c = "";
            for (int i = 0; i < data.length; i += step) {
                int hash = data[i] & 0xff;
                c += String.format("%1x%1x", hash >> 4, hash & 0x0f);
            }
            result = String.format("len %d, d %d sig %s", data.length, step, c);
        }
        return result;
    }
}
