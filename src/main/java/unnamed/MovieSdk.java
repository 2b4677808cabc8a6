/*
 * Process-wide singleton holding the host app's configuration and provider callbacks.
 * create(Application) must run before getInstance, and init must run before the getters that call
 * checkInit, which throw "not init" until then. Channel, product version, environment mode, HTTPS
 * and MovieConfig are read through a lazily built DebugServiceWrapper. It forwards to an
 * AbstractDebugService found by ServiceLocator, and MovieSdk falls back to the init values when
 * none is registered or it returns null or empty. Providers supply the app key, session id, URLs,
 * user info and images; their getters return null when a provider is absent.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.MtopRequest;

public class MovieSdk {
	public static String TAG_PREFIX = "APPINF.";
	private static String TAG = TAG_PREFIX + MovieSdk.class.getSimpleName();

	private boolean debug;

	private String channel;
	private String appTag;
	private String productVersion;
	private boolean useHttps;
	private boolean enableWebDebug;
	/**
	 * Defaults to true and changes only through setH5PluginEnabled; the wrapper's isH5PluginEnable
	 * does not read it.
	 */
	private boolean h5PluginEnabled = true;

	/**
	 * Set only as the last step of init, so an init that throws leaves isReady false and every
	 * checkInit call throwing.
	 */
	private boolean initialized;

	private boolean logEnabled = false;
	private EnvModeEnum envMode;
	private MovieConfig movieConfig;
	private ExtraConfig extraConfig;
	private AppKeyProvider appKeyProvider;
	private SessionProvider sessionProvider;
	private UrlProvider urlProvider;
	private SwitchProvider switchProvider;
	private UserInfoProvider userInfoProvider;
	private ImageLoader imageLoader;

	private Application application;
	private static MovieSdk instance;
	private DebugServiceWrapper debugService;

	public static synchronized MovieSdk getInstance() {
		if (instance == null) {
			throw new RuntimeException("not init");
		}

		return instance;
	}

	@NonNull
	public static synchronized MovieSdk create(@NonNull Application application) {
		if (instance == null) {
			instance = new MovieSdk(application);
		}

		return instance;
	}

	private MovieSdk(@NonNull Application application) {
		this.application = application;
	}

	private void checkInit() {
		if (!initialized) {
			throw new RuntimeException("not init");
		}
	}

	/**
	 * Built on first use and then kept, so the ServiceLocator lookup happens only once. If no
	 * debug service was registered by then, every later call uses the fallbacks. Unlike create and
	 * getInstance, this is not synchronized.
	 */
	private void ensureDebugService() {
		if (debugService == null) {
			debugService = new DebugServiceWrapper();
		}
	}

	/**
	 * Forwards each DebugService call to the located service when one exists; otherwise it logs
	 * and returns a default. As an inner class, its isUseHttps and getMovieConfig fallbacks read
	 * the enclosing SDK's init values. The other methods return null or false, except
	 * isPictureSwitchOn and isH5PluginEnable, which return true.
	 */
	public class DebugServiceWrapper implements DebugService {
		private AbstractDebugService service;

		public DebugServiceWrapper() {
			// The cast throws ClassCastException if the registered object is not an
			// AbstractDebugService; a null lookup leaves service null.
			service = (AbstractDebugService) ServiceLocator.getService(AbstractDebugService.class.getName());
			LogUtils.logDebug(TAG, "MovieDebugService = " + service);
		}

		@Override
		public EnvModeEnum getEnvMode() {
			if (service == null) {
				LogUtils.logDebug(TAG, "getEnvMode service = null");
			} else {
				return service.getEnvMode();
			}
			return null;
		}

		@Override
		public boolean isUseHttps() {
			if (service == null) {
				LogUtils.logDebug(TAG, "isUseHttps service = null");
			} else {
				// When a service is present, its answer wins outright; the init value is used only
				// when none is registered.
				return service.isUseHttps();
			}
			return useHttps;
		}

		@Override
		public boolean isWebContentsDebuggingEnabled() {
			if (service == null) {
				LogUtils.logDebug(TAG, "isWebContentsDebuggingEnabled service = null");
			} else {
				return service.isWebContentsDebuggingEnabled();
			}
			return false;
		}

		@Override
		public void setApiVersion(@NonNull Object apiVersion) {
			if (service == null) {
				LogUtils.logDebug(TAG, "setApiVersion service = null");
			} else {
				service.setApiVersion(apiVersion);
			}
		}

		@Override
		public void saveOrUpdateMtopMockItem(@NonNull MtopRequest request, @NonNull Object mockItem) {
			if (service == null) {
				LogUtils.logDebug(TAG, "saveOrUpdateMtopMockItem service = null");
			} else {
				service.saveOrUpdateMtopMockItem(request, mockItem);
			}
		}

		@Override
		public boolean queryMtopMockByKey(@NonNull MtopRequest request, @NonNull Object mockItem) {
			if (service == null) {
				LogUtils.logDebug(TAG, "queryMtopMockByKey service = null");
			} else {
				return service.queryMtopMockByKey(request, mockItem);
			}
			return false;
		}

		@Override
		@Nullable
		public String getPicQuality() {
			if (service == null) {
				LogUtils.logDebug(TAG, "getPicQuality service = null");
			} else {
				return service.getPicQuality();
			}
			return null;
		}

		@Override
		@Nullable
		public String getPicAcutance() {
			if (service == null) {
				LogUtils.logDebug(TAG, "getPicAcutance service = null");
			} else {
				return service.getPicAcutance();
			}
			return null;
		}

		@Override
		public boolean isPictureSwitchOn() {
			if (service == null) {
				LogUtils.logDebug(TAG, "isPictureSwitchOn service = null");
			} else {
				return service.isPictureSwitchOn();
			}
			return true;
		}

		@Override
		public String getProductVersion() {
			if (service == null) {
				LogUtils.logDebug(TAG, "getProductVersion service = null");
			} else {
				return service.getProductVersion();
			}
			return null;
		}

		@Override
		public String getChannel() {
			if (service == null) {
				LogUtils.logDebug(TAG, "getChannel service = null");
			} else {
				return service.getChannel();
			}
			return null;
		}

		@Override
		public boolean prepare(@NonNull Context context) {
			if (service == null) {
				LogUtils.logDebug(TAG, "doSomething service = null");
			} else {
				return service.prepare(context);
			}
			return false;
		}

		@NonNull
		@Override
		public MovieConfig getMovieConfig() {
			if (service == null) {
				LogUtils.logDebug(TAG, "getMovieConfig service = null, " + movieConfig);
			} else {
				return service.getMovieConfig();
			}

			return movieConfig;
		}

		@Override
		public boolean isH5PluginEnable() {
			if (service == null) {
				LogUtils.logDebug(TAG, "isH5PluginEnable service = null");
			} else {
				return service.isH5PluginEnable();
			}
			return true;
		}
	}

	public void setSessionProvider(SessionProvider sessionProvider) {
		this.sessionProvider = sessionProvider;
	}

	public void setUrlProvider(UrlProvider urlProvider) {
		this.urlProvider = urlProvider;
	}

	public void setImageLoader(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

	/**
	 * Rejects a null AppKeyProvider before storing anything. The session, switch and user info
	 * providers are overwritten even with null, so a SessionProvider set earlier through
	 * setSessionProvider is replaced. The URL provider and image loader are left untouched.
	 */
	public void init(boolean debug,
					 @NonNull EnvModeEnum envMode,
					 @NonNull String channel,
					 @NonNull String appTag,
					 @NonNull String productVersion,
					 boolean useHttps,
					 boolean enableWebDebug,
					 @NonNull MovieConfig movieConfig,
					 AppKeyProvider appKeyProvider,
					 ExtraConfig extraConfig,
					 SessionProvider sessionProvider,
					 SwitchProvider switchProvider,
					 UserInfoProvider userInfoProvider) {
		LogUtils.logInfo(TAG, "init");

		if (appKeyProvider == null) {
			throw new RuntimeException("AppKeyProvider can not be null.");
		}
		this.debug = debug;
		this.envMode = envMode;
		this.channel = channel;
		this.appTag = appTag;
		this.productVersion = productVersion;
		this.movieConfig = movieConfig;
		this.appKeyProvider = appKeyProvider;
		this.extraConfig = extraConfig;
		this.useHttps = useHttps;
		this.enableWebDebug = enableWebDebug;
		this.sessionProvider = sessionProvider;
		this.switchProvider = switchProvider;
		this.userInfoProvider = userInfoProvider;
		this.initialized = true;
	}

	@NonNull
	public Application getApplication() {
		checkInit();
		return application;
	}

	/**
	 * Goes through getApplication, so it also throws before init.
	 */
	public Context getContext() {
		return getApplication();
	}

	/**
	 * The one MovieSdk, for callers that reach the host's context through it.
	 */
	public static MovieSdk getSyncHost() {
		return getInstance();
	}

	public boolean isReady() {
		return initialized;
	}

	public boolean isDebuggable() {
		return isDebug();
	}

	public String getAppTag() {
		return appTag;
	}

	public String getChannelId() {
		return getChannel();
	}

	public String getAppVersion() {
		return getProductVersion();
	}

	public String getVersion() {
		return getProductVersion();
	}

	public String getProductVersion2() {
		return getProductVersion();
	}

	/**
	 * Returns the init flag directly, without checkInit or the debug service, unlike the wrapper's
	 * method of the same name.
	 */
	public boolean isWebContentsDebuggingEnabled() {
		return enableWebDebug;
	}

	public boolean isDebug() {
		checkInit();
		LogUtils.logDebug(TAG, "isDebug:" + debug);
		return debug;
	}

	@NonNull
	public String getChannel() {
		checkInit();
		ensureDebugService();
		String channel = debugService.getChannel();
		// TextUtils.isEmpty treats null and empty alike, so either value from the debug service
		// falls back to the init channel.
		return TextUtils.isEmpty(channel) ? this.channel : channel;
	}

	@NonNull
	public String getTtid() {
		checkInit();
		// Uses the channel field rather than getChannel, so a debug-service channel override is
		// left out, while the version part can be overridden. With channel 600, appTag abc and
		// version 8.0, the result is 600abc8.0.
		String ttid = channel + appTag + getProductVersion();
		LogUtils.logDebug(TAG, "getTtid:" + ttid);
		return ttid;
	}

	@NonNull
	public String getAppKey() {
		checkInit();
		String appKey = "";
		if (appKeyProvider != null) {
			// Keys the lookup on getEnvMode, so a debug-service environment override also selects
			// the app key.
			appKey = appKeyProvider.getAppKey(getEnvMode());
		}
		LogUtils.logDebug(TAG, "getAppKey:" + appKey);
		return appKey;
	}

	@NonNull
	public MovieConfig getMovieConfig() {
		checkInit();
		ensureDebugService();
		return debugService.getMovieConfig();
	}

	public boolean isUseHttps() {
		checkInit();
		ensureDebugService();
		return debugService.isUseHttps();
	}

	public boolean isHttpsEnabled() {
		checkInit();
		ensureDebugService();
		return debugService.isUseHttps();
	}

	@NonNull
	public EnvModeEnum getEnvMode() {
		checkInit();
		ensureDebugService();
		EnvModeEnum mode = debugService.getEnvMode();
		// With no service, or a service that returns null, the mode passed to init is returned.
		return mode == null ? envMode : mode;
	}

	@NonNull
	public DebugServiceWrapper getDebugService() {
		checkInit();
		ensureDebugService();
		return debugService;
	}

	@NonNull
	public String getProductVersion() {
		checkInit();
		ensureDebugService();
		String productVersion = debugService.getProductVersion();
		return TextUtils.isEmpty(productVersion) ? this.productVersion : productVersion;
	}

	@Nullable
	public String getSessionId() {
		// This and the provider getters below skip checkInit, so they work before init and return
		// null while no provider is set.
		return sessionProvider != null ? sessionProvider.getSessionId() : null;
	}

	@Nullable
	public String getUrl(String url) {
		return (urlProvider != null ? urlProvider.getUrl(url) : null);
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	@Nullable
	public UserInfo getUserInfo() {
		return (userInfoProvider != null ? userInfoProvider.getUserInfo() : null);
	}

	public void setH5PluginEnabled(boolean h5PluginEnabled) {
		this.h5PluginEnabled = h5PluginEnabled;
	}

	public boolean isH5PluginEnabled() {
		return h5PluginEnabled;
	}

	public void setLogEnabled(boolean logEnabled) {
		this.logEnabled = logEnabled;
	}

	public SwitchProvider getSwitchProvider() {
		return switchProvider;
	}

	public interface AppKeyProvider {
		String getAppKey(EnvModeEnum envMode);
	}

	public interface SessionProvider {
		String getSessionId();
	}

	public interface UrlProvider {
		String getUrl(String key);
	}

	public interface SwitchProvider {
		boolean isEnabled();
	}

	public interface UserInfoProvider {
		UserInfo getUserInfo();
	}

	public interface ImageLoader {
		interface BitmapCallback {
			void onResult(@Nullable Bitmap bitmap);
		}

		void download(View view, String url);

		void download(@NonNull Context context, String url, int width, int height, @NonNull BitmapCallback callback);
	}

	public interface ExtraConfig {

	}
}
