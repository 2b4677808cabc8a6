/*
 * Preloads banner images and videos into an app cache directory and finds cached videos by key.
 * preloadBanners hands off a task that first deletes expired videos, then loads each banner's
 * image and passes its video to downloadVideo. A cached video's name is a name derived from the
 * resource key, an underscore and its expiry time. clearExpiredCache reads the expiry from that
 * name, and findCachedVideo matches the first 32 characters. Each successful video placement posts
 * a TextHolder2 carrying the URL on the default EventBus.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.utils.FileUtil;
import com.taobao.movie.android.utils.ImageHelper;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.time.TimeSyncer;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.EventBus2;
import unnamed.HashUtils;
import unnamed.Logger4;
import unnamed.StringConcatUtils;
import unnamed.TextHolder2;
import unnamed.VideoFormatUtils;

public class PreloadAdervertiseUtil {
    /**
     * Instrumentation hook shared by every static method here; when InstrumentAPI.support reports
     * a method's id, that method returns the hook's result and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Makes sure the video exists as <video dir>/<name>_<endTime>, returning true if it is already
     * there, was renamed into place, or was downloaded; any exception is logged and gives false.
     * Example: key k with endTime 5000 maps to <hash of k>_5000, and a file <hash of k>_4000 found
     * by getCachedVideoPath is renamed to that path instead of being fetched again.
     */
    static boolean downloadVideo(String url, long endTime, String resourceKey) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{url, new Long(endTime), resourceKey})).booleanValue();
        } else if (TextUtils.isEmpty(url) || endTime < TimeSyncer.currentTimeMillis()) {
            return false;
        } else {
            try {
                String videoCacheDir = getVideoCacheDir();
                if (TextUtils.isEmpty(videoCacheDir)) {
                    return false;
                }
                String videoPath = videoCacheDir + "/" + getVideoFileName(resourceKey) + "_" + endTime;
                File file = new File(videoPath);
                // Existence alone counts as done, which depends on downloads reaching this name
                // only through the rename after the tmp file is fully written.
                if (file.exists()) {
                    return true;
                }
                String cachedVideoPath = getCachedVideoPath(resourceKey);
                if (cachedVideoPath == null) {
                    // The class lock serializes downloads, which all write the same <cache
                    // dir>/tmp file.
                    synchronized (PreloadAdervertiseUtil.class) {
                        ISurgeon syncSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(syncSurgeon, "6")) {
                            return ((Boolean) syncSurgeon.surgeon$dispatch("6", new Object[]{url, videoCacheDir, file})).booleanValue();
                        }
                        return downloadWithRedirects(url, videoCacheDir, file, 0);
                    }
                } else if (new File(cachedVideoPath).renameTo(file)) {
                    EventBus.getDefault().post(new TextHolder2(url));
                    return true;
                } else {
                    Logger4.logError("PreloadAdervertiseUtil", "downloadVideo renameTo failed");
                    return false;
                }
            } catch (Exception e) {
                Logger4.logException("PreloadAdervertiseUtil", e);
                return false;
            }
        }
    }

    /**
     * Returns the absolute path of the first file under the video directory whose name starts with
     * the derived name for resourceKey, whatever expiry it carries. Returns null for an empty key,
     * no cache directory, or no match.
     */
    @Nullable
    public static String getCachedVideoPath(String resourceKey) {
        String cacheDir;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{resourceKey});
        } else if (TextUtils.isEmpty(resourceKey) || (cacheDir = getVideoCacheDir()) == null) {
            return null;
        } else {
            return findCachedVideo(getVideoFileName(resourceKey), new File(cacheDir));
        }
    }

    private static String getVideoFileName(String key) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{key});
        }
        return HashUtils.hash(key);
    }

    /**
     * Uses the external cache when storage reports mounted and the internal cache otherwise, then
     * appends /video. Returns null if that base directory is null or missing; the video
     * subdirectory itself is not checked here.
     */
    private static String getVideoCacheDir() {
        ISurgeon iSurgeon = $surgeonFlag;
        String videoDir = null;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[0]);
        }
        File externalCacheDir = Environment.getExternalStorageState().equals("mounted") ? MovieAppInfo.getInstance().getApplication().getExternalCacheDir() : MovieAppInfo.getInstance().getApplication().getCacheDir();
        if (externalCacheDir != null && externalCacheDir.exists()) {
            videoDir = externalCacheDir.getAbsolutePath() + "/video";
        }
        return videoDir;
    }

    /**
     * Returns false for a null or empty list; otherwise returns true once the task is handed to
     * EventBus2, which says nothing about whether any load succeeds.
     */
    public static boolean preloadBanners(List<BannerMo> bannerMos) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{bannerMos})).booleanValue();
        } else if (CollectionUtils6.isEmpty(bannerMos)) {
            return false;
        } else {
            EventBus2.getInstance().execute(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // Expired files are deleted before the loop, so downloadVideo's prefix lookup
                    // cannot rename one of them into a fresh name.
                    PreloadAdervertiseUtil.clearExpiredCache();
                    for (BannerMo bannerMo : bannerMos) {
                        if (bannerMo != null) {
                            if (!TextUtils.isEmpty(bannerMo.smallPicUrl2) && VideoFormatUtils.isImagePreloadEnabled()) {
                                ImageHelper.loadBitmap(MovieAppInfo.getInstance().getApplication(), bannerMo.smallPicUrl2, null);
                            }
                            if (!TextUtils.isEmpty(bannerMo.videoUrl) && VideoFormatUtils.isVideoPreloadEnabled()) {
                                // A banner without a resource key is keyed by its video URL, and
                                // that key is written back onto the banner.
                                if (TextUtils.isEmpty(bannerMo.resourceKey)) {
                                    bannerMo.resourceKey = bannerMo.videoUrl;
                                }
                                PreloadAdervertiseUtil.downloadVideo(bannerMo.videoUrl, bannerMo.endTime, bannerMo.resourceKey);
                            }
                        }
                    }
                }
            });
            return true;
        }
    }

    /**
     * Follows 301 and 302 responses through the Location header. Calls with counts 0, 1 and 2 open
     * connections, so a third redirect reaches 3 and returns false. Any other response is saved to
     * <cache dir>/tmp and then renamed, so the target name appears only after the stream has been
     * fully saved. IO errors propagate to the caller.
     */
    private static boolean downloadWithRedirects(String url, String cacheDir, File file, int redirectCount) throws IOException {
        HttpURLConnection httpURLConnection;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{url, cacheDir, file, new Integer(redirectCount)})).booleanValue();
        } else if (redirectCount >= 3 || url == null || cacheDir == null || file == null) {
            return false;
        } else {
            URLConnection connection = new URL(url).openConnection();
            if ((connection instanceof HttpURLConnection) && (((httpURLConnection = (HttpURLConnection) connection).getResponseCode() == 302 || httpURLConnection.getResponseCode() == 301))) {
                return downloadWithRedirects(httpURLConnection.getHeaderField("Location"), cacheDir, file, redirectCount + 1);
            }
            InputStream inputStream = connection.getInputStream();
            File tmpFile = new File(StringConcatUtils.concat(cacheDir, "/tmp"));
            if (FileUtil.saveStreamToFile(tmpFile, inputStream)) {
                if (tmpFile.renameTo(file)) {
                    EventBus.getDefault().post(new TextHolder2(url));
                    return true;
                }
                Logger4.logError("PreloadAdervertiseUtil", "queryWithRedirectionTimes renameTo failed");
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Deletes every file in the video directory whose expiry, parsed from the name after its first
     * 33 characters, is earlier than the synced time. Example: <32 chars>_5000 parses as 5000 and
     * is deleted once now exceeds 5000.
     */
    public static void clearExpiredCache() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[0]);
            return;
        }
        String videoCacheDir = getVideoCacheDir();
        if (videoCacheDir != null) {
            long now = TimeSyncer.currentTimeMillis();
            File file = new File(videoCacheDir);
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                if (!CollectionUtils6.isArrayEmpty(files)) {
                    for (File cachedFile : files) {
                        // Names that don't fit the pattern, such as the three-character tmp file,
                        // throw on substring or parse; the error is logged and the file is kept.
                        try {
                            // file names end with "_" + expiry time after the 32-char hash
                            if (Long.valueOf(Long.parseLong(cachedFile.getName().substring(33))).longValue() < now) {
                                FileUtil.deleteFile(cachedFile.getAbsolutePath());
                            }
                        } catch (Exception e) {
                            Logger4.logException("PreloadAdervertiseUtil", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches depth-first. A regular file matches when its name is longer than 32 characters and
     * its first 32 equal fileName. A directory returns the first match among its children in
     * listFiles order. Missing input, other file kinds and empty directories give null.
     */
    public static String findCachedVideo(String fileName, File file) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (String) iSurgeon.surgeon$dispatch("9", new Object[]{fileName, file});
        } else if (TextUtils.isEmpty(fileName) || file == null || !file.exists()) {
            return null;
        } else {
            if (file.isFile()) {
                String name = file.getName();
                if (TextUtils.isEmpty(name) || name.length() <= 32 || !TextUtils.equals(name.substring(0, 32), fileName)) {
                    return null;
                }
                return file.getAbsolutePath();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (!CollectionUtils6.isArrayEmpty(files)) {
                    for (File child : files) {
                        String result = findCachedVideo(fileName, child);
                        if (result != null) {
                            return result;
                        }
                    }
                }
                return null;
            } else {
                return null;
            }
        }
    }
}
