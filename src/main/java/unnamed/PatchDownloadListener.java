/*
 * Callback handed a downloaded stream, a string map, a status and extra data.
 */
package unnamed;

import java.io.InputStream;
import java.util.Map;

public interface PatchDownloadListener {
    void onDownloaded(String key, InputStream inputStream, Map<String, String> map, int status, Object extra);
}
