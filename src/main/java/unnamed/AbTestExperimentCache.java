/*
 * Lazily creates one shared cache object and, on first creation only, sets up the download engine
 * with the A/B test controller's context when no download context exists yet. It also copies the
 * controller's initialized flag into DownloadComponents. downloadExperiment wraps a single URL in
 * a one-task group, attaches the store path and fixed download parameters, and hands the group to
 * the download engine. getCacheDir resolves the experiment subpath under the app's files
 * directory.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.ut.abtest.internal.ABTestController;
import com.taobao.downloader.request.DownloadListener;

import java.io.File;
import java.util.ArrayList;

public class AbTestExperimentCache {
    private static AbTestExperimentCache instance;
    private String cachePath;

    private AbTestExperimentCache() {
        String str = File.separator;
        // The path is built from the platform separator and the two folder names, and it starts
        // with a separator because getCacheDir appends it directly to the files directory path.
        this.cachePath = StringBuilderUtils.appendAll(new StringBuilder(), str, "UTABTest", str, "Experiment");
    }

    public static synchronized AbTestExperimentCache getInstance() {
        AbTestExperimentCache abTestExperimentCache;
        synchronized (AbTestExperimentCache.class) {
            // Creation and engine setup both run inside the class lock, so the engine is
            // initialized before any caller receives the instance.
            if (instance == null) {
                instance = new AbTestExperimentCache();
                if (DownloadComponents.context == null) {
                    DownloadEngine.initialize(ABTestController.getInstance().getContext());
                }
                // The flag is copied only when the instance is first created, so later changes in
                // the controller's state are not reflected here.
                DownloadComponents.initialized = ABTestController.getInstance().isInitialized();
            }
            abTestExperimentCache = instance;
        }
        return abTestExperimentCache;
    }

    public int downloadExperiment(String str, String str2, String str3, String str4, DownloadListener downloadListener) {
        // Only the URL (str) and the store path (str3) are required; the task name may be empty.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str3)) {
            ItemGroup itemGroup = new ItemGroup();
            ArrayList<DownloadTask> arrayList = new ArrayList<>();
            itemGroup.items = arrayList;
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.url = str;
            downloadTask.name = str2;
            downloadTask.extra = null;
            arrayList.add(downloadTask);
            Param2 param2 = new Param2();
            param2.fileStorePath = str3;
            param2.retryCount = 0;
            param2.network = 7;
            param2.fileUrl = "UTABTest";
            itemGroup.meta = param2;
            // The engine's submit result is returned as is, while invalid input returns -1 without
            // calling the engine.
            return DownloadEngine.getInstance().submit(itemGroup, downloadListener);
        }
        return -1;
    }

    public File getCacheDir() {
        return new File(ABTestController.getInstance().getContext().getFilesDir() + this.cachePath);
    }
}
