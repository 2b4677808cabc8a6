/*
 * Holds the shared state of one player instance: the host activity, an event bus built at
 * construction, a layer manager, a plugin manager, an event poster and a service provider. Callers
 * first set the config URIs, creators and player objects, then call loadPlugins once. The sync
 * path builds layers, the plugin manager and the poster, then reads the plugin config and creates
 * plugins on the calling thread; the async path does the same work on the event bus executor. Once
 * the framework is up, the context subscribes itself to the bus to time plugin creation and to
 * release layers when the player is destroyed.
 */
package com.youku.oneplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.layermanager.ILMLayerManager;
import com.youku.kubus.Event;
import com.youku.kubus.EventBus;
import com.youku.kubus.EventBusBuilder;
import com.youku.kubus.NoProguard;
import com.youku.kubus.Subscribe;
import com.youku.kubus.ThreadMode;
import com.youku.oneplayer.api.IPlayerService;
import com.youku.oneplayer.api.Plugin;
import com.youku.oneplayer.api.PluginCreator;
import com.youku.oneplayer.api.PlayerServiceProvider;
import com.youku.playerservice.DeviceProfile;
import com.youku.playerservice.Player;
import com.youku.playerservice.PlayerTrack;
import com.youku.playerservice.PlayerView;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import unnamed.LayerManagerBuilder;
import unnamed.PluginConfig;

/**
 * Its Subscribe methods receive events only after initPluginManagerAndPoster registers the
 * instance on its own bus.
 */
@NoProguard
public class PlayerContext {

    private static final String TAG = "PlayerContext";
    /**
     * Set only after plugins are created, so it blocks a second load and setPluginCreators, while
     * a failed load leaves it false.
     */
    boolean mPluginInstalled = false;
    Context mContext;
    /**
     * Uptime in millis at the start of a load, the baseline for the cost strings built in
     * initPluginsFromConfig.
     */
    long loadTime = 0;
    /**
     * Read once into the event bus builder at construction, so later changes affect only the
     * timing strings, not bus logging.
     */
    boolean mLoggable = true;
    Uri mPluginConfigUri;
    Uri mLayerConfigUri;
    /**
     * Volatile because the async loader assigns it on an executor thread while other threads may
     * read it through the getters.
     */
    volatile ILMLayerManager<ViewGroup> mLayerManager;
    PluginManager mPluginManager;
    private EventPoster mEventPoster;
    private Bundle mExtras = new Bundle();
    private EventBus mEventBus;
    /**
     * Created eagerly but replaceable, or nullable, through the setter; initDefaultManager
     * recreates it when null.
     */
    private ActivityCallbackManager mActivityDelegate = new ActivityCallbackManager();
    private Activity mActivity;
    private PlayerTrack mPlayerTrack;
    private DeviceProfile mPlayerConfig;
    private PlayerView mPlayerView;
    private View mVideoView;
    private Player mPlayer;
    /**
     * Custom creators keyed by name, copied into the plugin factory when the plugin manager is
     * built, so they must be set before loading.
     */
    private Map<String, PluginCreator> mCreators;
    private PlayerServiceProvider mServiceProvider;
    private PluginCreator mDefaultCreator;
    /**
     * Handed to the EventPoster; only the four-argument constructor sets it, otherwise it stays
     * false.
     */
    private boolean mEnableAsyncPost;

    private PlayerContext() {
    }

    public PlayerContext(Activity activity) {
        this(activity, null);
    }

    public PlayerContext(Activity activity, DeviceProfile config) {
        this(activity, config, true);
    }

    /**
     * The activity must be non-null since its application context is read at once; the bus is
     * built here so subscribers can register before plugins load.
     */
    public PlayerContext(Activity activity, DeviceProfile config, boolean loggable) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        mPlayerConfig = config;
        mLoggable = loggable;
        initEventBus();
    }

    public PlayerContext(Activity activity, DeviceProfile config, boolean loggable,
                         boolean enableAsyncPost) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        mPlayerConfig = config;
        mLoggable = loggable;
        mEnableAsyncPost = enableAsyncPost;
        initEventBus();
    }

    /**
     * Every diagnostic switch of the bus follows the single mLoggable flag.
     */
    private void initEventBus() {
        mEventBus = new EventBusBuilder()
                .loggable(mLoggable)
                .logNoSubscriberMessages(mLoggable)
                .sendNoSubscriberEvent(mLoggable)
                .sendSubscriberExceptionEvent(mLoggable)
                .build();
    }

    /**
     * Order matters: defaults are validated first, layers are built next, and the plugin manager
     * and poster come last.
     */
    private void initFramework() {
        initDefaultManager();
        initLayers();
        initPluginManagerAndPoster();
    }

    /**
     * Fills in a missing callback manager and service provider, then checkState throws
     * IllegalStateException if the activity or the callback manager is still null.
     */
    private void initDefaultManager() {
        if (mActivityDelegate == null) {
            mActivityDelegate = new ActivityCallbackManager();
        }

        if (mServiceProvider == null) {
            mServiceProvider = new DefaultPlayerServiceProvider();
        }
        checkState();
    }

    public void loadPlugins(boolean async) {
        if (async) {
            loadPluginsAsync();
        } else {
            loadPluginsSync();
        }
    }

    /**
     * Everything runs on the caller thread; any exception from the steps leaves mPluginInstalled
     * false.
     */
    private void loadPluginsSync() {
        if (mPluginInstalled) {
            throw new IllegalStateException("plugins has been inited, don't reload again");
        }
        loadTime = SystemClock.uptimeMillis();
        initFramework();
        initPluginsFromConfig();
        mPluginInstalled = true;
    }

    public void loadPlugins() {
        loadPlugins(false);
    }

    /**
     * Defaults are checked on the caller thread so a null activity fails at once; the layer build
     * and plugin setup then run as two tasks on the bus executor.
     */
    private void loadPluginsAsync() {
        if (mPluginInstalled) {
            throw new IllegalStateException("plugins has been inited, don't reload again");
        }
        loadTime = SystemClock.uptimeMillis();
        initDefaultManager();
        // The second task waits on this future only for completion or failure; its result value is
        // not read.
        final Future future = mEventBus.getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mLayerManager = new LayerManagerBuilder(mContext).build(mLayerConfigUri);
            }
        }, mLayerManager);

        // Runs on the executor after the layer task, so the plugin manager never starts before
        // layers exist.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // A failure inside the layer build surfaces here as ExecutionException and
                    // ends the task without creating plugins.
                    future.get();
                    initPluginManagerAndPoster();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that the interrupted get cleared.
                    Thread.currentThread().interrupt();
                    return;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    return;
                }

                // Reached only when the layer build and plugin manager setup have finished, so
                // mPluginInstalled stays false after a failure and loading may be retried.
                initPluginsFromConfig();
                mPluginInstalled = true;
            }
        };
        mEventBus.getExecutorService().execute(r);
    }

    /**
     * The isRegistered check makes repeated registration a no-op.
     */
    public void registerSubscriber(Object subscriber) {
        if (mEventBus != null && !mEventBus.isRegistered(subscriber)) {
            mEventBus.register(subscriber);
        }
    }

    public void unregisterSubscriber(Object subscriber) {
        if (mEventBus != null && mEventBus.isRegistered(subscriber)) {
            mEventBus.unregister(subscriber);
        }
    }

    public ILMLayerManager getLayerManager() {
        return mLayerManager;
    }

    public PlayerTrack getPlayerTrack() {
        return mPlayerTrack;
    }

    public void setPlayerTrack(PlayerTrack playerTrack) {
        mPlayerTrack = playerTrack;
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    public void setPlayerView(PlayerView playerView) {
        mPlayerView = playerView;
    }

    public DeviceProfile getPlayerConfig() {
        return mPlayerConfig;
    }

    public void setPlayerConfig(DeviceProfile playerConfig) {
        mPlayerConfig = playerConfig;
    }

    /**
     * Null until a layer manager has been built by loading.
     */
    public ViewGroup getPlayerContainerView() {
        return mLayerManager != null ? mLayerManager.getRootUIContainer() : null;
    }

    public View getVideoView() {
        return mVideoView;
    }

    /**
     * Returns the same view it stores, so callers can chain it.
     */
    public View setVideoView(View videoView) {
        mVideoView = videoView;
        return mVideoView;
    }

    public Player getPlayer() {
        return mPlayer;
    }

    public void setPlayer(Player player) {
        mPlayer = player;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    private void initLayers() {
        //初始化Layer
        mLayerManager = new LayerManagerBuilder(mContext).build(mLayerConfigUri);
    }

    /**
     * Does nothing if the plugin manager has not been built; the plugin config is read before any
     * plugin is created from it.
     */
    private void initPluginsFromConfig() {
        if (mPluginManager != null) {
            //初始化Plugin，读取plugin配置文件
            mPluginManager.loadPluginConfig(mPluginConfigUri);
            String loadConfigCost = "loadPluginConfig cost loadTime " + (SystemClock.uptimeMillis() - loadTime) + " ms in " + Thread.currentThread();
            //创建Plugin
            mPluginManager.createRealPlugin();
            String initPluginsCost = "initPluginsFromConfig cost loadTime " + (SystemClock.uptimeMillis() - loadTime) + " ms in " + Thread.currentThread();
        }
    }

    /**
     * 初始化插件框架
     */
    final void initPluginManagerAndPoster() {
        //初始化插件管理器
        mPluginManager = new PluginManager(PlayerContext.this);
        // The poster is hooked to activity lifecycle callbacks only when a callback manager
        // exists.
        mEventPoster = new EventPoster(mEventBus, mEnableAsyncPost);
        if (mActivityDelegate != null) {
            mActivityDelegate.addActivityLifeCycleListener(mEventPoster);
        }
        // From here the destroy and plugin-timing handlers below start receiving bus events.
        mEventBus.register(this);
        // Must follow plugin manager creation, since the creators go into that manager's factory.
        installCustomCreator();
    }

    /**
     * A null or empty map registers nothing; each entry is registered under its own key.
     */
    private void installCustomCreator() {
        if (mCreators != null && mCreators.size() > 0) {
            for (Map.Entry<String, PluginCreator> entry : mCreators.entrySet()) {
                mPluginManager.getPluginFactory().registerCreator(entry.getKey(), entry.getValue());
            }
        }
    }

    public ActivityCallbackManager getActivityCallbackManager() {
        return mActivityDelegate;
    }

    public void setActivityCallbackManager(ActivityCallbackManager activityCallbackManager) {
        mActivityDelegate = activityCallbackManager;
    }

    /**
     * Runs on the posting thread at priority 0; it needs a built layer manager and, by
     * unregistering last, stops all further callbacks to this context.
     */
    @Subscribe(eventType = "kubus://player/notification/on_player_destroy", priority = 0, threadMode = ThreadMode.POSTING)
    public void onDestroy(Event event) {
        mLayerManager.removeAllLayers();
        mLayerManager.release();
        mEventBus.removeAllStickyEvents();
        mEventBus.unregister(this);
    }

    /**
     * Uptime when plugin creation began, used for the total creation cost.
     */
    private long beginTime;
    /**
     * Resets the per-run timing state so each batch counts plugins from index 0.
     */
    @Subscribe(eventType = "kubus://player/notification/on_plugins_create_begin", priority = 2, threadMode = ThreadMode.BACKGROUND)
    public void onPluginCreateBegin(Event event) {
        beginTime = SystemClock.uptimeMillis();
        createTime = beginTime;
        count = 0;
    }

    /**
     * Measures the whole batch from the begin event; the string is only built when logging is on.
     */
    @Subscribe(eventType = "kubus://player/notification/on_plugins_create_finish", priority = 2, threadMode = ThreadMode.BACKGROUND)
    public void onPluginCreateFinish(Event event) {
        if (mLoggable) {
            String.format("cost %6d ms for create plugins", SystemClock.uptimeMillis() - beginTime);
        }
    }

    /**
     * Uptime of the last plugin creation or of the batch start, the baseline for the next
     * per-plugin cost.
     */
    private long createTime;
    /**
     * Index of the next created plugin within the current batch.
     */
    private long count;

    /**
     * Expects a map with "plugin" and "config" entries. A null plugin throws, naming the config
     * when present, and so does a plugin with an empty name. Otherwise, for example, begin at 1000
     * and first plugin at 1030 gives 30 ms at index 0, and createTime becomes 1030 for the next
     * plugin.
     */
    @Subscribe(eventType = "kubus://player/notification/on_plugin_created", priority = 1, threadMode = ThreadMode.BACKGROUND)
    public void onPluginCreated(Event event) {
        if (event != null && event.data != null) {
            Map map = (Map) event.data;
            if (map != null) {
                Plugin plugin = (Plugin) map.get("plugin");
                PluginConfig config = (PluginConfig) map.get("config");
                if (plugin == null) {
                    if (config != null) {
                        throw new IllegalStateException("plugin [" + config.getName() + "] create failed, plugin is null");
                    } else {
                        throw new IllegalStateException("plugin create failed, plugin and config is null");
                    }
                } else {
                    if (TextUtils.isEmpty(plugin.getName())) {
                        throw new IllegalStateException("must be some thing wrong, the plugin has no name");
                    }
                    if (mLoggable) {
                        String.format("cost %5d ms for create plugin [%2d:%s] ", SystemClock.uptimeMillis() - createTime, count++, plugin.getName());
                    }
                    createTime = SystemClock.uptimeMillis();
                }
            }
        }
    }

    public EventPoster getEventPoster() {
        return mEventPoster;
    }

    public PluginManager getPluginManager() {
        return mPluginManager;
    }

    public Context getContext() {
        return mContext;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Map<String, PluginCreator> gePluginCreators() {
        return mCreators;
    }

    /**
     * Throws once plugins are installed; call it before loadPlugins finishes.
     */
    public void setPluginCreators(Map<String, PluginCreator> mCreators) {
        if (mPluginInstalled) {
            throw new IllegalStateException("setPluginCreators only can be called before loadPlugins!!!");
        }
        this.mCreators = mCreators;
    }

    /**
     * Throws IllegalStateException for a null activity or callback manager.
     */
    private boolean checkState() {
        checkNull(mActivity, "mActivity should not be null");
        checkNull(mActivityDelegate, "mActivityCallbackManager should not be null");
        return false;
    }

    private void checkNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalStateException(message);
        }
    }

    public Uri getPluginConfigUri() {
        return mPluginConfigUri;
    }

    public void setPluginConfigUri(Uri pluginUri) {
        mPluginConfigUri = pluginUri;
    }

    public Uri getLayerConfigUri() {
        return mLayerConfigUri;
    }

    public void setLayerConfigUri(Uri layerUri) {
        mLayerConfigUri = layerUri;
    }

    /**
     * The provider is created only in initDefaultManager, so service lookup needs loadPlugins to
     * have run first.
     */
    public IPlayerService getServices(String id) {
        return mServiceProvider.getService(id);
    }

    /**
     * Stores through the same provider as getServices and has the same precondition.
     */
    public void setServices(String id, IPlayerService services) {
        mServiceProvider.setService(id, services);
    }

    /**
     * The returned bundle is the context's own instance, so changes made through it are seen by
     * every holder of this context.
     */
    public Bundle getExtras() {
        return mExtras;
    }

    public void setDefaultCreator(PluginCreator defaultCreator) {
        mDefaultCreator = defaultCreator;
    }

    public PluginCreator getDefaultCreator() {
        return mDefaultCreator;
    }
}
