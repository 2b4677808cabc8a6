/*
 * Keeps one shared video player, attaches its view to the container a caller passes, and records
 * that caller's tag so later lookups can find the player. attachPlayer reuses the cached player or
 * builds one through createPlayer. createPlayer picks a Youku or a system player from isForceSys,
 * the library load state and the context, and attachPlayer rebuilds the player when the chosen
 * type or the context changes. A callback added by registerLifecycle releases the player when its
 * activity is destroyed. Each public method first asks the ISurgeon hook whether it handles that
 * method's id, and if so returns the hook's result instead of running its own body.
 */
package unnamed;

import com.taobao.movie.android.app.home.init.YoukuPlayerSoInstall;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.TppVideoView;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.appinfo.MovieAppInfo;

public class VideoRecyclerManager {

    /**
     * Checked at the start of each method; whenever it does not support a method's id, that method
     * runs its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Shared by all callers and rewritten by createPlayer on each creation; attachPlayer compares
     * it with the cached player's class to detect a type switch. Before any player exists, the
     * system type is assumed.
     */
    public static int playerType = 2;    // 1 优酷  2 系统

    /**
     * The single cached player; it is null before the first attach and after its activity is
     * destroyed.
     */
    private INewMVMediaPlayer player;
    /**
     * Tag from the last attach that obtained a player; it is cleared together with player when
     * that activity is destroyed.
     */
    private String playerTag;

    private VideoRecyclerManager() {
    }

    /**
     * Every caller gets the same instance; the JVM initializes the holder class once, on first
     * use, even across threads.
     */
    public static VideoRecyclerManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoRecyclerManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return InstanceHolder.getInstance();
    }

    public void attachPlayer(FrameLayout container, String tag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, container, tag});
            return;
        }
        // A null or empty tag leaves the player and the stored tag unchanged, and no view is
        // attached.
        if(TextUtils.isEmpty(tag)){
            return;
        }
        // container must not be null; its context decides whether the cached player can be reused.
        Context context = container.getContext();
        INewMVMediaPlayer current;
        // A separate hook id covers obtaining the player; when the hook handles it, its result
        // replaces all of the reuse-or-rebuild logic below.
        ISurgeon obtainSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(obtainSurgeon, "8")) {
            current = (INewMVMediaPlayer) obtainSurgeon.surgeon$dispatch("8", new Object[]{this, context});
        } else {
            if (player == null) {
                player = createPlayer(context);
            } else {
                // the cached player no longer matches the selected player type
                if (playerType == 2 && player instanceof YoukuMediaPlayer || playerType == 1 && player instanceof TppSystemPlayer) {
                    // Example: a Youku player cached after playerType was set to 2 is released,
                    // detached from any TppVideoView parent, and then replaced.
                    ISurgeon releaseSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(releaseSurgeon, "7")) {
                        releaseSurgeon.surgeon$dispatch("7", new Object[]{this});
                    } else if (player != null) {
                        player.release(true);
                        player.getVideoView();
                        if (player.getVideoView() != null && player.getVideoView().getParent() instanceof TppVideoView) {
                            ((ViewGroup) player.getVideoView().getParent()).removeView(player.getVideoView());
                        }
                        player = null;
                    }
                    // The player is rebuilt whether the local release or the hooked release ran.
                    player = createPlayer(context);
                }
                player.getVideoView();
                // Before the player is reused, any TppVideoView still hosting its view is told to
                // stop, so playback for the previous holder ends before the view moves.
                if (player.getVideoView() != null && player.getVideoView().getParent() instanceof TppVideoView) {
                    ((TppVideoView) player.getVideoView().getParent()).stop(true);
                }
                // the player was created for another context, rebuild it
                if (context != player.getContext()) {
                    // The context check uses identity: the old player is released and its view
                    // detached before a new one is built for the container's context.
                    player.release(true);
                    player.getVideoView();
                    if (player.getVideoView() != null && player.getVideoView().getParent() != null
                            && player.getVideoView().getParent() instanceof TppVideoView) {
                        ((ViewGroup) player.getVideoView().getParent()).removeView(player.getVideoView());
                    }
                    player = createPlayer(context);
                }
            }
            current = player;
        }
        // Stores whichever player was obtained, including one the hook returned; a null result
        // leaves player null and returns without changing playerTag.
        player = current;
        if (current == null) {
            return;
        }
        // Index 0 places the video view beneath the container's other children. A view already in
        // this container stays put; a view in another container is detached first, because Android
        // throws IllegalStateException when adding a view that still has a parent.
        if (current.getVideoView() != null) {
            if (player.getVideoView().getParent() != null) {
                if (player.getVideoView().getParent() != container) {
                    ((ViewGroup) (player.getVideoView().getParent())).removeView(player.getVideoView());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    container.addView(player.getVideoView(), 0, layoutParams);
                }
            } else {
                // Only a view with no parent gets centered gravity; a view moved from another
                // container gets plain MATCH_PARENT parameters.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(player.getVideoView(), 0, layoutParams);
            }
        }
        // Set last, so the tag only names a container once a non-null player has been attached to
        // it.
        playerTag = tag;
    }

    public INewMVMediaPlayer createPlayer(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (INewMVMediaPlayer) surgeon.surgeon$dispatch("6", new Object[]{this, context});
        }
        INewMVMediaPlayer result;
        // Youku is chosen only when all three conditions hold: its native library is already
        // loaded, system playback is not forced, and the context is an Activity, which the Youku
        // player is built from. For example, an Application context always yields the system
        // player.
        if (YoukuPlayerSoInstall.isSoLoaded() && !isForceSys() && context instanceof Activity) {
            Logger4.info("VideoRecyclerManager", "createAdapterByType: youku");
            result = new YoukuMediaPlayer((Activity) context);
            // Records the type just created, so the mismatch check in attachPlayer compares
            // against it.
            playerType = 1;
        } else {
            Logger4.info("VideoRecyclerManager", "createAdapterByType: system");
            result = new TppSystemPlayer(context);
            playerType = 2;
        }
        // Runs after the choice, so this call's player reflects the load state from before the
        // request; isForceSys runs again here and re-reads the debug setting and the config.
        if (!isForceSys()) {
            YoukuPlayerSoInstall.instance.loadSo(context);
        }
        return result;
    }


    public String getPlayerTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return playerTag;
    }


    public INewMVMediaPlayer findPlayerByTag(String tag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (INewMVMediaPlayer) surgeon.surgeon$dispatch("9", new Object[]{this, tag});
        }
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // Only the tag from the most recent attach matches: after attaching with "a" and then "b",
        // looking up "a" returns null even though the same player is in use.
        if (tag.equals(playerTag)) {
            return player;
        }

        return null;
    }


    public void registerLifecycle(Application application) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, application});
            return;
        }
        // Each call registers a new callback object with the application.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Separate hook field for the anonymous callback; its ids 1 to 7 are independent of
            // the manager's own ids.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, activity, savedInstanceState});
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, activity});
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, activity});
                    return;
                }
                YoukuPlayerSoInstall.isSoLoaded();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, activity});
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon.surgeon$dispatch("5", new Object[]{this, activity});
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "6")) {
                    surgeon.surgeon$dispatch("6", new Object[]{this, activity, outState});
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "7")) {
                    surgeon.surgeon$dispatch("7", new Object[]{this, activity});
                    return;
                }
                // Cleanup runs only when the destroyed activity owns the player; destroying any
                // other activity leaves the player and tag in place.
                if (player != null && activity == player.getContext()) {
                    player.release(true);
                    if (player.getVideoView().getParent() instanceof TppVideoView) {
                        ((ViewGroup) player.getVideoView().getParent()).removeView(player.getVideoView());
                    }
                    // Clearing both lets the next attachPlayer build a fresh player, and makes
                    // findPlayerByTag return null until then.
                    player = null;
                    playerTag = null;
                }
            }
        });
    }

    public boolean isForceSys() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // The debug setting overrides the remote config: 1 gives false, 2 gives true, and 0 or any
        // other value falls through to the config flag.
        int videoPlayerType = MovieAppInfo.getInstance().getDebugService().videoPlayerType();
        Logger4.debug("VideoRecyclerManager", "isForceSys->playerType=" + (videoPlayerType == 0 ? "default" : videoPlayerType == 1 ? "youku" : videoPlayerType == 2 ? "system" : "unknown"));
        if (videoPlayerType == 1) {
            return false;
        }
        if (videoPlayerType == 2) {
            return true;
        }
        // Only the exact string "true" forces system playback; a missing key reads as "false", and
        // values such as "TRUE" also give false.
        String force = ConfigUtil.getConfigCenterString("videoForceSysEnabled", "false");
        Logger4.debug("VideoRecyclerManager", "isForceSys->forceSys=" + force);
        return "true".equals(force);
    }

    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched, which happens on the first local
         * getInstance call.
         */
        private static VideoRecyclerManager instance = new VideoRecyclerManager();

        static VideoRecyclerManager getInstance() {
            return instance;
        }
    }
}
