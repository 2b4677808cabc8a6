/*
 * Reads the two sync config files as whole strings: syncConfig.json from the app assets through
 * the MovieSdk context, and syncConfigSdcard.json from the external storage root. The public
 * readers log any IOException and return "", which SyncConfigManager treats as no config. Lines
 * are concatenated without separators.
 */
package unnamed;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 同步配置reader
 */
public class SyncConfigReader {
    private final static String logTag = "sync_demo_" + SyncConfigReader.class.getSimpleName();

    public static String readDefaultSyncConfig() {
        // Stays "" when reading fails, so callers only need an emptiness check.
        String configStr = "";
        try {
            configStr = readAssetFile("syncConfig.json");
        } catch (IOException e) {
            SyncLog.error(logTag, "getDefaultSyncConfig:[ IOException=" + e + " ]");
        }
        return configStr;
    }

    public static String readSdcardSyncConfig() {
        String configStr = "";
        try {
            configStr = readSdcardFile("syncConfigSdcard.json");
        } catch (IOException e) {
            SyncLog.error(logTag, "getSdcardSyncConfig: [ 读sd卡中的配置文件失败 ][ IOException=" + e + " ]");
        }
        return configStr;
    }

    /**
     * Line breaks are dropped, so "{\n\"k\":1\n}" comes back as {"k":1}; this still parses as JSON
     * unless a string value spans lines.
     */
    private static String readAssetFile(String url) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            InputStream inputStream = MovieSdk.getInstance().getContext().getAssets().open(url);
            // No charset is given, so the platform default charset decodes the file.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            String lineData = reader.readLine();
            while (lineData != null) {
                sb.append(lineData);
                lineData = reader.readLine();
            }
        } catch (IOException e) {
            throw e;
        } finally {
            if (reader != null) {
                // Closing the BufferedReader also closes the InputStreamReader and stream it
                // wraps.
                reader.close();
            }
        }
        return sb.toString();
    }

    private static String readSdcardFile(String url) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            // The file is looked for directly in the external storage root. A missing file raises
            // FileNotFoundException, which readSdcardSyncConfig catches and logs.
            File file = Environment.getExternalStorageDirectory();
            File localfile = new File(file, url);
            InputStream inputStream = new FileInputStream(localfile);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            String lineData = reader.readLine();
            while (lineData != null) {
                sb.append(lineData);
                lineData = reader.readLine();
            }
        } catch (IOException e) {
            throw e;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return sb.toString();
    }
}
