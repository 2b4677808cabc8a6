/*
 * Static slots for the download context, file cache manager, task manager and factory, which other
 * code fills and reads; initialized starts false.
 */
package unnamed;

import android.content.Context;

import com.taobao.downloader.adpater.DownloadFactory;
import com.taobao.downloader.adpater.FileCacheManager;
import com.taobao.downloader.adpater.TaskManager;

public class DownloadComponents {
    public static Context context;
    public static FileCacheManager fileCacheManager;
    public static TaskManager taskManager;
    public static DownloadFactory downloadFactory;
    public static boolean initialized = false;
}
