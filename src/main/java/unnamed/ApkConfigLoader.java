/*
 * Reads a JSON configuration stored as the zip comment of the app's own APK and caches it per
 * package name. getPackageJson gets the APK path from PackageManager, hands it to readZipComment
 * and parses the text. The result is cached, or an empty JSONObject if anything fails, so each
 * package's APK is read at most once per process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipException;

import org.json.JSONObject;

/**
 * Config data in zip
 */
public class ApkConfigLoader {
    private static final Map<String, JSONObject> packageConfigCache = new ConcurrentHashMap<>();

    public static final JSONObject getPackageJson(Context context) {
        final String packageName = context.getPackageName();
        JSONObject configJson = packageConfigCache.get(packageName);
        if (configJson == null) {
            // Rechecking under the lock keeps two threads that both missed the cache from reading
            // the APK twice.
            synchronized (packageConfigCache) {
                configJson = packageConfigCache.get(packageName);
                if (configJson == null) {
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                                context.getPackageName(), PackageManager.GET_META_DATA);
                        String sourceDir = packageInfo.applicationInfo.sourceDir;
                        String jsonData = readZipComment(sourceDir);
                        if (!TextUtils.isEmpty(jsonData)) {
                            configJson = new JSONObject(jsonData);
                        }
                    } catch (Exception e) {
                        LogUtils.logException("ZipUtil", e);
                    }
                    // A missing or invalid comment, or any exception, ends here. Failures are
                    // therefore cached as an empty object and not retried.
                    if (configJson == null) {
                        configJson = new JSONObject();
                    }
                    packageConfigCache.put(packageName, configJson);
                }
            }
        }
        return configJson;
    }

    /**
     * Reads the comment of the zip file's end of central directory record.
     * 
     * @param sourceDir path of the zip file
     * @return the comment, or null if there is none or it can't be read
     */
    public static String readZipComment(String sourceDir) {
    	RandomAccessFile raf = null;
        try {
        	raf = new RandomAccessFile(sourceDir,"r");
            // 22 bytes is the size of an end of central directory record with no comment.
            long index = raf.length() - 22;
            if (index < 0) {
                throw new ZipException("File too short to be a zip file: " + raf.length());
            }
            // The comment length is 16 bits, so the record starts within 65535 bytes before index.
            // A 100-byte file gives index 78 and stop 0.
            long stop = index - 65536;
			if (stop < 0) {
				stop = 0;
			}
			do {
                raf.seek(index);
                // readInt is big-endian and zip fields are little-endian, hence the reversal.
                if (Integer.reverseBytes(raf.readInt()) == 101010256) { // end of central directory signature 0x06054b50
                    byte[] buffer = new byte[18];
                    raf.readFully(buffer);

                    // buffer[16] and buffer[17] are record bytes 20 and 21, the little-endian
                    // comment length; bytes 0x2A 0x01 give 42 + 256 = 298.
                    int commentLength = ((int) buffer[16] & 0xff)
                            | (((int) buffer[17] & 0xFF) << 8);
                    
                    if(commentLength > 0) {
                    	buffer = new byte[commentLength];
    					raf.readFully(buffer);
    					return new String(buffer,"UTF-8");
                    } else {
                    	return null;
                    }
                }
                index--;
            } while (index >= stop);
            throw new ZipException("EOCD not found; not a zip file?");
        } catch (final Exception e) {
        	LogUtils.logErrorAndRecord("ZipUtil",e.toString());
        } finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					LogUtils.logErrorAndRecord("ZipUtil",e.toString());
				}
			}
		}
        return null;
    }
    
}
