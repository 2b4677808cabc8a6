package com.taobao.movie.android.sdk.infrastructure.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.taobao.movie.appinfo.util.LogUtil;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipException;

import org.json.JSONObject;

/**
 * ZipUtil 读取安装包的zipComment方法
 *
 */
public class ZipUtil {

    /**
     * Holds one parsed comment per package name, and entries are never removed.
     */
    private static final Map<String, JSONObject> cache = new ConcurrentHashMap<String, JSONObject>();

    /**
     * Never returns null. Any failure caches an empty JSONObject, so the apk is read at most once
     * per package.
     */
    public final static JSONObject getZipCommentJson(Context context) {
        String key = context.getPackageName();
        JSONObject json = cache.get(key);
        if (json == null) {
            synchronized (cache) {
                // Rechecked under the lock so two threads do not both read the apk.
                json = cache.get(key);
                if (json == null) {
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        String appFile = packageInfo.applicationInfo.sourceDir;
                        String comment = readZipComment(appFile);
                        if (!TextUtils.isEmpty(comment)) {
                            json = new JSONObject(comment);
                        }
                    } catch (Exception e) {
                        LogUtil.logException("ZipUtil",e);
                    }
                    if (json == null) {
                        json = new JSONObject();
                    }
                    cache.put(key, json);
                }
            }
        }
        return json;
    }

    /**
     * Returns the UTF-8 comment from the zip's end record. Returns null when the comment is
     * absent, empty or unreadable. Errors are logged, not thrown.
     */
    public static String readZipComment(String filePath) {
        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(filePath, "r");

            // ZIP End of Central Directory (EOCD)
            // Offset Bytes Description
            // 0 4 End of central directory signature = 0x06054b50
            // 4 2 Number of this disk
            // 6 2 Disk where central directory starts
            // 8 2 Number of central directory records on this disk
            // 10 2 Total number of central directory records
            // 12 4 Size of central directory (bytes)
            // 16 4 Offset of start of central directory, relative to start of
            // archive
            // 20 2 Comment length (n)
            // 22 n Comment

            // Scan back, looking for the End Of Central Directory field. If the zip file doesn't
            // contain a comment, it will occur immediately. Otherwise, it can occur up to 64K
            // bytes before.
            long scanOffset = rf.length() - 22;
            // 22 bytes is the size of the end record with no comment, so a shorter file cannot be
            // a zip.
            if (scanOffset < 0) {
                throw new ZipException("File too short to be a zip file: " + rf.length());
            }

            // The comment length is two bytes, so the record can start at most 65535 bytes before
            // this point. A 100,000-byte file is scanned from 99,978 down to 34,442.
            long stopOffset = scanOffset - 65536;
            if (stopOffset < 0) {
                stopOffset = 0;
            }

            while (true) {
                rf.seek(scanOffset);
                // readInt is big-endian. Reversing it lets 101010256 (0x06054b50) match the
                // little-endian signature bytes.
                if (Integer.reverseBytes(rf.readInt()) == 101010256) {
                    break;
                }

                // Steps back one byte at a time because the record need not be aligned.
                scanOffset--;
                if (scanOffset < stopOffset) {
                    throw new ZipException("EOCD not found; not a zip file?");
                }
            }

            // Read the rest of the End Of Central Directory; the signature bytes
            // have already been read.

            // Pull out the information we need.
            byte[] header = new byte[18];
            // These 18 bytes are record offsets 4..21, so the comment length sits at header[16]
            // and header[17].
            rf.readFully(header);
            // Little-endian, so bytes 0x10, 0x00 give 16.
            int commentLen = ((header[17] & 0xff) << 8) | (header[16] & 0xff);

            // A zero length falls through to null, the same as a missing comment.
            if(commentLen > 0) {
                byte[] commentBytes = new byte[commentLen];
                rf.readFully(commentBytes);
                String comment = new String(commentBytes, "UTF-8");

                return comment;
            }
        } catch (Exception e) {
            LogUtil.e("ZipUtil", e.toString());

        } finally {
            // Closes the file on every path, including after a ZipException.
            if (rf != null) {
                try {
                    rf.close();
                } catch (IOException e) {
                    LogUtil.e("ZipUtil", e.toString());
                }
            }
        }
        return null;
    }
}
