/*
 * Keeps one shared video player for the whole process and moves its video view into whichever
 * FrameLayout last bound a non-empty tag. bindPlayer calls obtainPlayer, which reuses the held
 * player or rebuilds it when the static playerType no longer matches its class, or when it belongs
 * to another context. createPlayer picks the Youku player only for an Activity, only when the
 * native library is loaded and only when the system player isn't forced, and it records the choice
 * in playerType. getPlayerByTag returns the player only to the tag that bound last. The registered
 * lifecycle callback drops the player and tag when the activity that owns the player is destroyed.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.movie.android.app.home.init.YoukuPlayerSoInstall;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.YoukuMediaPlayer;

public class VideoRecyclerManager {

    // 1: 优酷播放器, 2: 系统播放器
    public static int playerType = 2;

    /**
     * The single held player; null before the first bind and again after its owning activity is
     * destroyed.
     */
    private INewMVMediaPlayer player;

    /**
     * Tag of the last bind with a non-empty tag; getPlayerByTag compares against it.
     */
    private String currentTag;

    private VideoRecyclerManager() {
    }

    public static VideoRecyclerManager getInstance() {
        return VideoRecyclerManager.SingletonHolder.getInstance();
    }

    /**
     * A null or empty tag leaves both player and tag unchanged. The video view is inserted at
     * index 0, so it is drawn beneath the root's other children. If the view already has another
     * parent it is detached first, since an Android view can have only one parent.
     */
    public void bindPlayer(FrameLayout root, String tag) {
        if (!TextUtils.isEmpty(tag)) {
            Context context = root.getContext();
            this.player = obtainPlayer(context);
            if (this.player == null) {
                return;
            }

            if (this.player.getVideoView() != null) {
                if (this.player.getVideoView().getParent() == null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    root.addView(this.player.getVideoView(), 0, params);
                } else {
                    // When the view already sits in root it stays where it is; otherwise it is
                    // moved here, and unlike the first case no gravity is set on its params.
                    if (this.player.getVideoView().getParent() != root) {
                        ((ViewGroup) (player.getVideoView().getParent())).removeView(player.getVideoView());
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        root.addView(this.player.getVideoView(), 0, params);
                    }
                }
            }
            // The tag is recorded even when the video view is null, so getPlayerByTag still hands
            // back the player.
            this.currentTag = tag;
        }
    }

    /**
     * The type check runs before the context check, so a player just rebuilt for this context
     * passes the second check untouched. Example: with playerType 2 and a YoukuMediaPlayer held,
     * the old player is released and createPlayer builds a new one. Before the player is reused, a
     * TppVideoView currently hosting its view is stopped.
     */
    private INewMVMediaPlayer obtainPlayer(Context context) {
        if (this.player == null) {
            this.player = createPlayer(context);
        } else {
            //已有播放器类型与当前类型不一致时重新创建
            if (playerType == 2 && this.player instanceof YoukuMediaPlayer
                    || playerType == 1 && this.player instanceof TppSystemPlayer) {
                releasePlayer();
                this.player = createPlayer(context);
            }
            this.player.getVideoView();
            if (this.player.getVideoView() != null && this.player.getVideoView().getParent() instanceof TppVideoView) {
                ((TppVideoView) this.player.getVideoView().getParent()).stop(true);
            }
            //所属页面变化时重新创建
            if (context != this.player.getContext()) {
                // The old page's player is released and its view is taken out of any TppVideoView
                // parent before a new player is built for this context.
                this.player.release(true);
                this.player.getVideoView();
                if (this.player.getVideoView() != null && this.player.getVideoView().getParent() != null
                        && this.player.getVideoView().getParent() instanceof TppVideoView) {
                    ((ViewGroup) this.player.getVideoView().getParent()).removeView(this.player.getVideoView());
                }
                this.player = createPlayer(context);
            }
        }
        return this.player;
    }

    /**
     * Frees the player, detaches its view from a TppVideoView parent and leaves player null for
     * createPlayer to refill.
     */
    private void releasePlayer() {
        if (this.player != null) {
            this.player.release(true);
            this.player.getVideoView();
            if (this.player.getVideoView() != null && this.player.getVideoView().getParent() instanceof TppVideoView) {
                ((ViewGroup) this.player.getVideoView().getParent()).removeView(this.player.getVideoView());
            }
            this.player = null;
        }
    }

    /**
     * All three conditions are needed for Youku, and the Activity check also allows the cast its
     * constructor needs. Example: an Application context with the library loaded still gets
     * TppSystemPlayer and sets playerType to 2.
     */
    public INewMVMediaPlayer createPlayer(Context context) {
        INewMVMediaPlayer mvMediaPlayer;
        //非Activity环境直接使用系统播放器
        if (YoukuPlayerSoInstall.isSoLoaded() && !isForceSystemPlayer() && context instanceof Activity) {
            LogUtil.logInfo("VideoRecyclerManager", "createAdapterByType: youku");
            mvMediaPlayer = new YoukuMediaPlayer((Activity) context);
            playerType = 1;
        } else {
            LogUtil.logInfo("VideoRecyclerManager", "createAdapterByType: system");
            mvMediaPlayer = new TppSystemPlayer(context);
            playerType = 2;
        }
        // Loading is started whenever the system player isn't forced, including right after the
        // system player was chosen because the library was not yet loaded.
        if (!isForceSystemPlayer()) {
            YoukuPlayerSoInstall.instance.loadSo(context);
        }
        return mvMediaPlayer;
    }

    public String getCurrentTag() {
        return currentTag;
    }

    /**
     * Only the tag of the most recent bind gets the player; any other tag, and a null or empty
     * one, gets null.
     */
    public INewMVMediaPlayer getPlayerByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }

        return tag.equals(currentTag) ? player : null;
    }

    /**
     * Each call adds one more callback. Cleanup happens only on destruction, and only when the
     * destroyed activity is the player's context: the player is released, its view is detached
     * from a TppVideoView parent, and both player and tag are cleared, so the next bind creates a
     * fresh player.
     */
    public void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                YoukuPlayerSoInstall.isSoLoaded();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (player != null && activity == player.getContext()) {
                    player.release(true);
                    if (player.getVideoView().getParent() instanceof TppVideoView) {
                        ((ViewGroup) player.getVideoView().getParent()).removeView(player.getVideoView());
                    }
                    player = null;
                    currentTag = null;
                }
            }
        });
    }

    /**
     * The debug setting wins over remote config: 1 forces Youku (false) and 2 forces system
     * (true). 0 or any other value falls through to the config center key videoForceSysEnabled,
     * which must be exactly "true" to force the system player and defaults to "false". The
     * readable label is used only for logging.
     */
    public boolean isForceSystemPlayer() {

        int videoPlayType = MovieAppInfo.getInstance().getDebugService().videoPlayerType();
        String videoPlayType_str = videoPlayType == 0 ? "default" : videoPlayType == 1 ? "youku" : videoPlayType == 2 ? "system" : "unknown";
        LogUtil.logDebug("VideoRecyclerManager", "isForceSys->playerType=" + videoPlayType_str);
        //强制优酷播放器
        if (videoPlayType == 1) {
            return false;
        }
        //强制系统播放器
        if (videoPlayType == 2) {
            return true;
        }

        String videoForceSysEnabled = ConfigUtil.getConfigCenterString("videoForceSysEnabled", "false");
        LogUtil.logDebug("VideoRecyclerManager", "isForceSys->forceSys=" + videoForceSysEnabled);
        return "true".equals(videoForceSysEnabled);
    }

    private static class SingletonHolder {

        /**
         * Built when SingletonHolder is first used; class initialisation runs once, even under
         * concurrent first calls.
         */
        private static VideoRecyclerManager instance = new VideoRecyclerManager();

        static VideoRecyclerManager getInstance() {
            return instance;
        }
    }
}
