/*
 * Sets up video playback for the application in a fixed order. It installs the player factory,
 * then initialises NetWorkHelper, VideoPreloadManager with a new VideoCacheOrangeImp, and
 * VideoUTFacade, and last registers activity callbacks on VideoRecyclerManager. An exception in
 * the middle steps is reported to MovieAppMonitor instead of being rethrown, so the factory and
 * the activity callbacks are set up even when those steps fail.
 */
package com.taobao.movie.android.app.home.util;

import android.app.Application;

import com.alibaba.pictures.videobase.provider.VideoPlayerProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.VideoRecyclerManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor;
import com.taobao.movie.android.utils.OSUtils;
import com.taobao.movie.android.video.report.VideoCacheOrangeImp;
import com.danikula.videocache.errordata.VideoInitErrorData;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.android.videocache.manager.VideoUTFacade;
import com.taobao.movie.android.videocache.utils.VideoCacheApplicationUtils;

import unnamed.InflateCallbacks;

public class VideoInitUtils {
    /**
     * Holds the instance passed to VideoPreloadManager; replaced on each initVideo that reaches
     * its construction, and left as it was if NetWorkHelper.init throws first.
     */
    public static VideoCacheOrangeImp videoCacheOrange;
    private static transient ISurgeon $surgeonFlag;

    public static void initVideo(Application application) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{application});
            return;
        }
        // Placed before the try block so the factory is installed even when the later setup
        // throws.
        VideoPlayerProvider.getInstance().setFactory(InflateCallbacks.playerCallbacks);
        try {
            NetWorkHelper.init();
            videoCacheOrange = new VideoCacheOrangeImp();
            VideoCacheApplicationUtils.setApplicationOnce(application);
            VideoPreloadManager.getInstance().init(videoCacheOrange);
            VideoUTFacade.getInstance().init(InflateCallbacks.videoUtCallbacks);
        } catch (Exception e) {
            // Steps after the failing one are skipped; the report under "1200011" carries the EMUI
            // version from OSUtils and the exception message.
            e.printStackTrace();
            VideoInitErrorData videoInitErrorData = new VideoInitErrorData();
            videoInitErrorData.emuiVersion = OSUtils.getEmuiVersion();
            videoInitErrorData.errorMsg = e.getMessage();
            MovieAppMonitor.reportFailureWithData("1200011", videoInitErrorData);
        }
        // Runs whether or not the try block failed.
        VideoRecyclerManager.getInstance().registerActivityCallbacks(application);
    }
}
