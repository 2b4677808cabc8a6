/*
 * A sample screen that builds one video player and drives it with buttons. onCreate takes an
 * optional video id and session id from the launching intent and finds three containers.
 * initPlayer then initialises the SDK, configures a PlayerContext and loads its plugins from a raw
 * resource. It registers the context with the base class and this activity on the event bus.
 * bindListeners places the player view in the first small container and wires the buttons, and
 * screen-mode events move that same view between the small and full-screen containers.
 */
package com.youku.player.sample;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pnf.dex2jar0;
import com.pnf.dex2jar4;
import com.tabao.movie.youku.R;
import com.youku.kubus.Event;
import com.youku.kubus.Subscribe;
import com.youku.kubus.ThreadMode;
import com.youku.oneplayer.ModeManager;
import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.api.PluginCreator;
import com.youku.openplayerbase.plugin.OpenPlayerBaseDefaultCreator;
import com.youku.playerservice.DeviceProfile;
import com.youku.playerservice.Player;

import java.util.HashMap;
import java.util.Map;

import unnamed.DeviceInfoUtil;
import unnamed.PlayerCallback;
import unnamed.PlayerSdk;
import unnamed.ValueProvider;
import unnamed.VideoRequest;

public class SampleTestActivity extends SampleBaseActivity {
    public static String simpleName = SampleTestActivity.class.getSimpleName();

    FrameLayout smallScreenContainer;
    FrameLayout smallScreenContainer2;
    FrameLayout fullScreenContainer;
    View playerView;

    private PlayerContext playerContext;
    Player player;
    Activity activity;

    /**
     * Used when the intent carries no "vid" extra.
     */
    String videoId = "XMTQ0NDY5ODA3Ng==";
    /**
     * Null unless the intent carries "vid"; playVideo passes it on as it is.
     */
    String sessionId;

    private Button startButton;
    private Button pauseButton;
    private Button playButton;
    private Button replayButton;
    private Button dlnaButton;
    private Button moveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar0.update(dex2jar0.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);

        Intent intent = getIntent();
        // The session id is read only together with "vid", so a session id sent on its own is
        // ignored.
        if (intent.hasExtra("vid")) {
            videoId = intent.getStringExtra("vid");
            sessionId = intent.getStringExtra("sessionid");
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        activity = this;
        smallScreenContainer = findViewById(R.id.small_screen_player_view_container);
        smallScreenContainer2 = findViewById(R.id.small_screen_player_view_container2);
        fullScreenContainer = findViewById(R.id.full_screen_player_view_container);

        // Order matters: bindListeners reads playerContext and player, which initPlayer creates.
        initPlayer();
        bindListeners();
    }

    /**
     * Joins a fixed prefix, a version name, the word Android, Build.VERSION.RELEASE and
     * Build.MODEL with semicolons. The same string goes to PlayerSdk.init and to the
     * DeviceProfile.
     */
    public static String buildUserAgent(Context context) {
        StringBuilder userAgent = new StringBuilder("Youku;")
            .append("7.2.5")//添加verionName
            .append(";")
            .append("Android")
            .append(";")
            .append(Build.VERSION.RELEASE)
            .append(";")
            .append(Build.MODEL);

        return userAgent.toString();
    }

    public void initPlayer() {
        dex2jar0.update(dex2jar0.isEnabled() ? 1 : 0);
        // The SDK is initialised with the application context before the PlayerContext is created
        // and configured.
        PlayerSdk.init(getApplicationContext(), "", "", buildUserAgent(this));
        playerContext = new PlayerContext(this);
        //-----------------------配置PlayerSDK参数区域start-------------------------
        DeviceProfile playerConfig = new DeviceProfile()
                .setPid(10001)
                .setAppKey("YOUR_APP_KEY")
                .setCcode("01010111")
                .setVersionName("7.2.5")
                .setUserAgent(buildUserAgent(this))
                .setMacAddress((String) DeviceInfoUtil.getDeviceInfo(getApplicationContext()).get("_mac"))
                .setPlatformId("")
                .setVideoQuality(2)
                .setValueProvider(new ValueProvider() {
                    @Override
                    public Object getValue(String key) {
                        // Every lookup goes through lookupValue, so all values handed to the
                        // player are Strings.
                        return lookupValue(key);
                    }

                    public String lookupValue(String key) {
                        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
                        // isLogin and isVip give "false"; cookie, stoken and any unknown key give
                        // an empty string. A null key throws NullPointerException from the String
                        // switch.
                        switch (key) {
                            case "cookie":
                                return "";
                            case "stoken":
                                return "";
                            case "isLogin":
                                return "false";
                            case "isVip":
                                return "false";
                        }
                        return "";
                    }
                });

        // The profile is attached before the plugins are loaded below.
        playerContext.setPlayerConfig(playerConfig);
        //-----------------------配置PlayerSDK參數区域end-------------------------

        String tag;
        tag = "mPlayerContext " + playerContext;
        // Registering lets onScreenModeChange receive screen-mode events;
        // SampleBaseActivity.onDestroy undoes this.
        playerContext.getEventBus().register(this);

        HashMap<String, PluginCreator> pluginCreators = new HashMap<String, PluginCreator>();
        // The map is empty, so no per-name creators are supplied; the default creator is set next.
        playerContext.setPluginCreators(pluginCreators);

        playerContext.setDefaultCreator(new OpenPlayerBaseDefaultCreator());

        Uri uri = Uri.parse(
                "android.resource://" + getPackageName() + "/raw/demo_player_plugins_simple");

        playerContext.setPluginConfigUri(uri);

        // Runs after the creators, default creator and config URI are set, and the player is
        // fetched only after loading.
        playerContext.loadPlugins();
        player = playerContext.getPlayer();

        player.addCallback(new PlayerCallback(playerContext, null));

        // From here on SampleBaseActivity forwards lifecycle and back-key callbacks to this
        // context.
        addPlayerContext(playerContext);

        // Posts a cut-mode change whose data is the map {"value": 1}, sent sticky once the plugins
        // and the player callback are in place.
        Event event = new Event("kubus://player/notification/notify_change_video_cut_mode");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("value", 1);
        event.data = params;
        playerContext.getEventBus().postSticky(event);
    }

    void bindListeners() {
        dex2jar0.update(dex2jar0.isEnabled() ? 1 : 0);
        // The same view object is later moved by moveButton and updateScreenMode; it starts in the
        // first small container with default layout params.
        playerView = playerContext.getPlayerContainerView();
        attachView(playerView, smallScreenContainer, null);

        playButton = findViewById(R.id.play_button2);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                playVideo();
            }
        });

        startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                player.start();
            }
        });

        pauseButton = findViewById(R.id.pause_button);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                player.pause();
            }
        });

        replayButton = findViewById(R.id.replay_button);
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Stops before replaying.
                player.stop();
                player.replay();
            }
        });

        dlnaButton = findViewById(R.id.dlna_button);
        dlnaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
                playerContext.getEventBus().post(new Event("kubus://dlna/notification/request_dlna_show_small"));
            }
        });

        moveButton = findViewById(R.id.move);
        moveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
                // Acts only in small-screen mode. It moves the player view to whichever small
                // container is empty, clearing the other first because a view with a parent cannot
                // be added elsewhere.
                if (ModeManager.isSmallScreen(playerContext)) {
                    if (smallScreenContainer.getChildCount() > 0) {
                        smallScreenContainer.removeAllViews();
                        smallScreenContainer2.addView(playerView);
                    } else {
                        smallScreenContainer2.removeAllViews();
                        smallScreenContainer.addView(playerView);
                    }
                }
            }
        });
    }

    void playVideo() {
        dex2jar0.update(dex2jar0.isEnabled() ? 1 : 0);
        // Always starts at position 0, with sessionId possibly null.
        VideoRequest videoRequest = new VideoRequest(videoId).setSessionId(sessionId).setStartPosition(0);
        player.play(videoRequest);
    }

    @Subscribe(eventType = "kubus://player/notification/on_screen_mode_changed", priority = 1,
            threadMode = ThreadMode.POSTING)
    public void onScreenModeChange(Event event) {
        // data must be an Integer or the cast throws ClassCastException. 0 selects the small
        // screen, 1 and 2 select full screen, and any other value is ignored.
        int state = (int) event.data;
        switch (state) {
            case 0:
                updateScreenMode(false);
                break;
            case 1:
            case 2:
                updateScreenMode(true);
                break;
        }
    }

    /**
     * A view can have only one parent, so it is detached first. With null params, addView uses the
     * parent's defaults.
     */
    void attachView(View view, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        // Player view may have parent already.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        if (layoutParams == null) {
            parent.addView(view);
        } else {
            parent.addView(view, layoutParams);
        }
    }

    private void updateScreenMode(boolean isFullscreen) {
        dex2jar0.update(dex2jar0.isEnabled() ? 1 : 0);
        // Hides the container being left, moves the view in with MATCH_PARENT params, then shows
        // the target container.
        if (isFullscreen) {
            smallScreenContainer.setVisibility(View.GONE);
            attachView(playerView, fullScreenContainer,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            fullScreenContainer.setVisibility(View.VISIBLE);
        } else {
            fullScreenContainer.setVisibility(View.GONE);
            attachView(playerView, smallScreenContainer,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            smallScreenContainer.setVisibility(View.VISIBLE);
        }
    }
}
