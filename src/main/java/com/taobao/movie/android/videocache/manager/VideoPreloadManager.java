/*
 * Downloads the start of upcoming videos in the background so that playback can start from cache.
 * preDownload takes a list of urls and drops it entirely unless init has supplied a listener whose
 * switches allow preloading. It also drops the whole list on a mobile network unless preloading
 * over 4G is allowed. From the list it removes invalid urls and urls already preloaded, keeps at
 * most five, and cancels running tasks whose urls are no longer listed. It then starts one
 * VideoPreloadAsyncTask per url that still needs data. Each task asks VideoCacheManager to fetch
 * up to getPreloadSize() of data. Whether the task finishes or is cancelled, finishOneTask removes
 * it from mTaskMap, records the url as preloaded, and tells VideoCacheManager.
 */
package com.taobao.movie.android.videocache.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.videocache.asyncTask.BaseVideoAsyncTask;
import com.taobao.movie.android.videocache.asyncTask.VideoUniqueId;
import com.taobao.movie.android.videocache.utils.DataUtils;
import com.taobao.movie.android.videocache.utils.URLCheckUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Logger3;
import unnamed.StringBuilderUtil2;

public class VideoPreloadManager implements VideoCacheNetWorkHelper.OnNetChangeListener {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "TPP_VideoCache_VideoPreloadManager";
    /**
     * Fallback preload size, used when there is no listener or the listener reports a size of 0 or
     * less.
     */
    public static int DEFAULT_PRELOAD_SIZE = 419430;
    private static final int MAX_PRELOAD_NUMBER = 5;
    public static final int PRELOAD_TYPE_M3U8 = 1;
    public static final int PRELOAD_TYPE_MP4 = 0;
    private IOrangeVideoCacheListener orangeVideoCacheListener;
    /**
     * Holds urls whose preload task completed or was cancelled. preDownload filters these out, and
     * cancelAllPreloadingTask does not clear this list.
     */
    private List<String> mHasPreloadingList = new ArrayList();
    /**
     * After preDownload this is the caller's own list object (or a subList view of it), filtered
     * in place.
     */
    private List<String> mPreloadList = new ArrayList();
    /**
     * Running tasks keyed by url. Because it is a ConcurrentHashMap, preDownload can remove
     * entries while iterating its entrySet without a ConcurrentModificationException.
     */
    private Map<String, VideoPreloadAsyncTask> mTaskMap = new ConcurrentHashMap();
    /**
     * Bound to the main looper, so the work posted by cancelAllPreloadingTask runs on the main
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Preloads one url. For type 0 (mp4) it downloads from the current temp file size; for type 1
     * (m3u8) it loads by size only. cancelFlag is read only when doInBackground starts.
     */
    public class VideoPreloadAsyncTask extends BaseVideoAsyncTask<Void, String, String> {
        private static transient ISurgeon $surgeonFlag;
        private volatile boolean cancelFlag = false;
        private int preloadType = PRELOAD_TYPE_MP4;
        private String preloadUrl;
        private int size;

        /**
         * The url is also used as the task key, the same string that cancelPreloadingUrl and
         * preDownload pass to removeAllTask.
         */
        public VideoPreloadAsyncTask(@NonNull int preloadType, String url, int size) {
            this.preloadType = preloadType;
            this.preloadUrl = url;
            this.size = size;
            setKey(url);
        }

        /**
         * The order matters here. First the preload switch for this url is turned off in
         * VideoCacheManager. Then the flag is set and finishOneTask records the url as done and
         * drops it from mTaskMap. Only after that is the task interrupted with cancel(true).
         * Because of this, a url cancelled this way is never preloaded again by preDownload.
         */
        @Override
        public void cancel() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this});
                return;
            }
            VideoCacheManager.getInstance().setPreloadSwitch(false, this.preloadUrl, this.preloadType);
            this.cancelFlag = true;
            VideoPreloadManager.this.finishOneTask(this.preloadUrl, this.preloadType);
            boolean cancelResult = cancel(true);
            String str = VideoPreloadManager.TAG;
            Logger3.log(str, StringBuilderUtil2.newBuilder("cancelResult = ").append(cancelResult).append("   url=").append(this.preloadUrl).toString());
        }

        /**
         * This only sets the flag. It prevents the download only if doInBackground has not yet
         * passed its opening check.
         */
        public synchronized void cancelDownLoad() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
                return;
            }
            this.cancelFlag = true;
        }

        @Override
        protected void onCancelled() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this});
                return;
            }
            this.cancelFlag = true;
        }

        @Override
        protected String doInBackground(Void... params) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this, params});
            }
            // A task cancelled before it starts returns immediately without downloading anything.
            if (this.cancelFlag) {
                return this.preloadUrl;
            }
            // Files that are already fully cached are skipped. The temp size is narrowed to int
            // before it is passed on as the download start.
            if (!VideoCacheManager.getInstance().isFileFullCached(this.preloadUrl)) {
                int fileSize = (int) VideoCacheManager.getInstance().getTempFileSize(this.preloadUrl);
                int i = this.preloadType;
                if (i == 0) {
                    // A negative temp file size means no mp4 download is started.
                    if (fileSize >= 0) {
                        VideoCacheManager.getInstance().processPreDownLoad(this.preloadUrl, fileSize, this.size, true);
                    }
                } else if (i == 1) {
                    VideoCacheManager.getInstance().processM3u8PreLoad(this.preloadUrl, this.size, true);
                }
            }
            return this.preloadUrl;
        }

        @Override
        protected void onPostExecute(String result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, result});
                return;
            }
            // When the task completes normally, finishOneTask marks the url as preloaded and
            // removes it from mTaskMap.
            VideoPreloadManager.this.finishOneTask(this.preloadUrl, this.preloadType);
        }
    }

    private VideoPreloadManager() {
    }

    private static class PreloadManagerHolder {
        private static final VideoPreloadManager instance = new VideoPreloadManager();

        static VideoPreloadManager get() {
            return instance;
        }
    }

    /**
     * The holder class is initialized by the JVM the first time get() is called, which creates
     * exactly one manager.
     */
    public static final VideoPreloadManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (VideoPreloadManager) surgeon.surgeon$dispatch("2", new Object[0]);
        }
        return PreloadManagerHolder.get();
    }

    public void init(IOrangeVideoCacheListener orangeVideoCacheListener2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, orangeVideoCacheListener2});
            return;
        }
        this.orangeVideoCacheListener = orangeVideoCacheListener2;
    }

    /**
     * The listener's value is used only when it is positive. For example, if the listener returns
     * 0 the result is DEFAULT_PRELOAD_SIZE; if it returns 800000 the result is 800000.
     */
    public int getPreloadSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Integer) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        IOrangeVideoCacheListener iOrangeVideoCacheListener = this.orangeVideoCacheListener;
        if (iOrangeVideoCacheListener == null) {
            return DEFAULT_PRELOAD_SIZE;
        }
        if (iOrangeVideoCacheListener.getPreloadSize() <= 0) {
            return DEFAULT_PRELOAD_SIZE;
        }
        return this.orangeVideoCacheListener.getPreloadSize();
    }

    /**
     * All three conditions must hold, so until init supplies a listener this is false and
     * preDownload does nothing.
     */
    public boolean isShouldUsePreload() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        IOrangeVideoCacheListener iOrangeVideoCacheListener = this.orangeVideoCacheListener;
        return iOrangeVideoCacheListener != null && iOrangeVideoCacheListener.isShouldUseVideoPreload() && VideoCacheManager.getInstance().isShouldUseCahe();
    }

    /**
     * With no listener this defaults to true. preDownload only reaches this check after
     * isShouldUsePreload has passed, and that check already needs a listener.
     */
    public boolean isShouldUsePreload4G() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        IOrangeVideoCacheListener iOrangeVideoCacheListener = this.orangeVideoCacheListener;
        if (iOrangeVideoCacheListener != null) {
            return iOrangeVideoCacheListener.isShouldUseVideoPreloadIn4G();
        }
        return true;
    }

    public void preDownload(List<String> preloadList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, preloadList});
            return;
        }
        if (!DataUtils.isNullOrEmpty(preloadList) && isShouldUsePreload()) {
            if (VideoCacheNetWorkHelper.isConnectedMobile() && !isShouldUsePreload4G()) {
                return;
            }
            // The caller's list must support Iterator.remove, because the filtering below edits it
            // in place.
            this.mPreloadList = preloadList;
            Iterator<String> iterator = preloadList.iterator();
            while (iterator.hasNext()) {
                String url = iterator.next();
                // keep only valid urls that have not been preloaded yet
                if (!this.mHasPreloadingList.contains(url) && URLCheckUtils.isUrlValid(url, this.orangeVideoCacheListener)) {
                    continue;
                }
                iterator.remove();
            }
            // Only the first five surviving urls are kept. For example, 8 urls become the first 5,
            // and the other 3 get no task in this call.
            if (DataUtils.getListSize(this.mPreloadList) > 5) {
                this.mPreloadList = this.mPreloadList.subList(0, 5);
            }
            // Tasks for urls that dropped out of the new list are removed through
            // BaseVideoAsyncTask.removeAllTask and taken out of the map.
            for (Map.Entry<String, VideoPreloadAsyncTask> entry : this.mTaskMap.entrySet()) {
                if (!this.mPreloadList.contains(entry.getKey())) {
                    VideoPreloadAsyncTask task = this.mTaskMap.get(entry.getKey());
                    BaseVideoAsyncTask.removeAllTask(new VideoUniqueId(), entry.getKey());
                    this.mTaskMap.remove(entry.getKey());
                }
            }
            for (String url2 : this.mPreloadList) {
                // A url is skipped if VideoCacheManager already has a client for it.
                if (!VideoCacheManager.getInstance().isHasClientByUrl(url2)) {
                    if (URLCheckUtils.isMp4Type(url2)) {
                        // An mp4 gets a task only while its temp file is below the preload size.
                        // For example, with a size of 419430, a temp file of 100000 starts a task,
                        // but one of 500000 does not.
                        if (!VideoCacheManager.getInstance().isFileFullCached(url2) && VideoCacheManager.getInstance().getTempFileSize(url2) < ((long) getPreloadSize())) {
                            createNewMp4PreloadTask(url2);
                        }
                    } else if (URLCheckUtils.isM3u8Type(url2) && !VideoCacheManager.getInstance().isM3u8CacheExist(url2)) {
                        createNewM3u8PreloadTask(url2);
                    }
                }
            }
        }
    }

    /**
     * Does nothing for empty urls or urls that have no running task. Unlike
     * VideoPreloadAsyncTask.cancel, it does not add the url to mHasPreloadingList itself.
     */
    public void cancelPreloadingUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, url});
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            if (this.mTaskMap.containsKey(url)) {
                VideoPreloadAsyncTask task = this.mTaskMap.get(url);
                BaseVideoAsyncTask.removeAllTask(new VideoUniqueId(), url);
                this.mTaskMap.remove(url);
            }
        }
    }

    /**
     * The clearing runs later, on the main thread, so tasks and lists can still change between
     * this call and the posted run.
     */
    public void cancelAllPreloadingTask() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        this.mHandler.post(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                BaseVideoAsyncTask.removeAllTask(new VideoUniqueId());
                VideoPreloadManager.this.mPreloadList.clear();
                VideoPreloadManager.this.mTaskMap.clear();
            }
        });
    }

    /**
     * This is reached from both cancel and onPostExecute, so it can run more than once for the
     * same url. The map removal and the list check make repeats harmless, but VideoCacheManager is
     * notified on every call.
     */
    private void finishOneTask(String url, int preloadType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, url, preloadType});
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            if (this.mTaskMap.containsKey(url)) {
                this.mTaskMap.remove(url);
            }
            if (!this.mHasPreloadingList.contains(url)) {
                this.mHasPreloadingList.add(url);
            }
            VideoCacheManager.getInstance().finishOnePreloadTask(url, preloadType);
        }
    }

    private void createNewMp4PreloadTask(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, url});
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            VideoPreloadAsyncTask asyncTask = new VideoPreloadAsyncTask(0, url, getPreloadSize());
            // The task is put in the map before execute, so finishOneTask and the cancel paths can
            // find it from the moment it starts.
            this.mTaskMap.put(url, asyncTask);
            asyncTask.execute(new Void[0]);
        }
    }

    private void createNewM3u8PreloadTask(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, url});
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Same as the mp4 path, but with type 1, so doInBackground calls processM3u8PreLoad.
            VideoPreloadAsyncTask asyncTask = new VideoPreloadAsyncTask(1, url, getPreloadSize());
            this.mTaskMap.put(url, asyncTask);
            asyncTask.execute(new Void[0]);
        }
    }

    @Override
    public void onNetChange(boolean isWifi, boolean isWifiOld) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, isWifi, isWifiOld});
        }
    }
}
