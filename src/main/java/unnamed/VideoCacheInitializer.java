/*
 * Sets up video playback and caching for the application. The player factory is registered first.
 * A try block then initializes networking, creates the preload config, records the application,
 * starts the preload manager with that config and connects the tracking callback. An exception in
 * that block is reported under a failure code with its message and the EMUI version, and the
 * recycler manager's lifecycle registration still runs.
 */
package unnamed;

import android.app.Application;

import com.alibaba.pictures.videobase.provider.VideoPlayerProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.danikula.videocache.errordata.VideoInitErrorData;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.android.videocache.manager.VideoUTFacade;
import com.taobao.movie.android.videocache.utils.VideoCacheApplicationUtils;

public class VideoCacheInitializer {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until init reaches its assignment, and stays null if NetWorkHelper.init throws first.
     */
    public static OrangeVideoCacheConfig preloadConfig;

    public static OrangeVideoCacheConfig getPreloadConfig() {
        return preloadConfig;
    }
    
    /** The same as init. */
    public static void init3(Application application) {
        init(application);
    }

    public static void init(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{application});
            return;
        }
        // The factory is set outside the try, so an exception here escapes init and skips the
        // lifecycle registration.
        VideoPlayerProvider.getInstance().setFactory(PlayerEventListener.factory);

        try {
            NetWorkHelper.init();
            preloadConfig = new OrangeVideoCacheConfig();
            VideoCacheApplicationUtils.setApplicationOnce(application);
            VideoPreloadManager.getInstance().init(preloadConfig);
            // If any earlier step throws, the steps after it in this block are skipped, so the
            // preload manager or tracking may be left uninitialized.
            VideoUTFacade.getInstance().init(VideoUtTracker::track);
        } catch (Exception e) {
            e.printStackTrace();
            final VideoInitErrorData videoInitErrorData = new VideoInitErrorData();
            videoInitErrorData.emuiVersion = EmuiUtils.getEmuiVersion();
            videoInitErrorData.errorMsg = e.getMessage();
            FailureMonitor.commitFailureWithData("1200011", videoInitErrorData);
        }
        VideoRecyclerManager.getInstance().registerLifecycle(application);
    }
}
