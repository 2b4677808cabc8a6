/*
 * Holds the pluggable handlers and factories, filled through the nested Builder and read through
 * getters. Most getters return whatever was set, possibly null; six fall back to lazily created
 * defaults. The defaults for the bridge API handler, assets handler, pull-refresh factory and
 * built-in library interceptor live in static fields, so every adapter in the process shares them.
 * Setting a custom bridge or assets handler clears the matching shared default. The defaults for
 * the data source provider factory and DevToolsHandler belong to each instance.
 */
package com.taobao.pha.core;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.pha.core.devtools.DevToolsHandler;
import com.taobao.pha.core.devtools.IDevToolsLoggerHandler;
import com.taobao.pha.core.export.IProgressBarFactory;
import com.taobao.pha.core.jsbridge.IBridgeAPIHandler;
import com.taobao.pha.core.jsbridge.handlers.DefaultAPIHandler;
import com.taobao.pha.core.model.PageModel;
import com.taobao.pha.core.monitor.IMonitorHandler;
import com.taobao.pha.core.network.INetworkHandler;
import com.taobao.pha.core.phacontainer.IDataPrefetchFactory;
import com.taobao.pha.core.phacontainer.pullrefresh.DefaultPullRefreshLayout;
import com.taobao.pha.core.phacontainer.pullrefresh.IPullRefreshLayout;
import com.taobao.pha.core.storage.IStorageHandler;
import com.taobao.pha.core.tabcontainer.IDowngradeHandler;
import com.taobao.pha.core.ui.view.IPageViewFactory;
import com.taobao.pha.core.ui.view.IPreRenderWebViewHandler;
import com.taobao.pha.core.ui.view.IWebViewFactory;
import com.taobao.pha.core.utils.DataSourceProvider;
import com.taobao.pha.core.utils.IDataSourceProviderFactory;

import java.util.Map;

/**
 * 集中设置所有外部依赖动作
 */
public class PHAAdapter {

    /**
     * Builder wraps a single adapter created up front; each setter writes straight into it and
     * returns this for chaining.
     */
    public static class Builder {
        private final PHAAdapter adapter = new PHAAdapter();

        /**
         * Returns that same instance, not a copy, so setters called after build still change the
         * adapter already handed out, and a second build returns the identical object.
         */
        public PHAAdapter build() {
            return adapter;
        }

        public Builder setAssetsHandler(AssetsHandler assetsHandler) {
            // Nulling the static default affects every adapter: one that later falls back in
            // getAssetsHandler gets a freshly created AssetsHandler.
            adapter.assetsHandler = assetsHandler;
            // drop the shared default instance
            defaultAssetsHandler = null;
            return this;
        }

        public Builder setBroadcastHandler(IBroadcastHandler broadcastHandler) {
            adapter.broadcastHandler = broadcastHandler;
            return this;
        }

        public Builder setDataPrefetchFactory(IDataPrefetchFactory dataPrefetchFactory) {
            adapter.dataPrefetchFactory = dataPrefetchFactory;
            return this;
        }

        public Builder setDataSourceProviderFactory(IDataSourceProviderFactory dataSourceProviderFactory) {
            adapter.dataSourceProviderFactory = dataSourceProviderFactory;
            return this;
        }

        public Builder setDevToolsLoggerHandler(IDevToolsLoggerHandler devToolsLoggerHandler) {
            adapter.devToolsLoggerHandler = devToolsLoggerHandler;
            return this;
        }

        public Builder setDowngradeHandler(IDowngradeHandler downgradeHandler) {
            adapter.downgradeHandler = downgradeHandler;
            return this;
        }

        public Builder setBridgeAPIHandler(IBridgeAPIHandler bridgeAPIHandler) {
            // Clearing the static default means any adapter without its own handler builds a new
            // DefaultAPIHandler on its next getBridgeAPIHandler call.
            adapter.bridgeAPIHandler = bridgeAPIHandler;
            // drop the shared default instance
            defaultBridgeAPIHandler = null;
            return this;
        }

        public Builder setLogHandler(ILogHandler logHandler) {
            adapter.logHandler = logHandler;
            return this;
        }

        public Builder setMonitorHandler(IMonitorHandler monitorHandler) {
            adapter.monitorHandler = monitorHandler;
            return this;
        }

        public Builder setNetworkHandler(INetworkHandler networkHandler) {
            adapter.networkHandler = networkHandler;
            return this;
        }

        public Builder setCustomHeaders(Map<String, String> headers) {
            // The map is stored as given, so the caller's later changes show through
            // getCustomHeaders.
            adapter.customHeaders = headers;
            return this;
        }

        public Builder setPageViewFactory(IPageViewFactory pageViewFactory) {
            adapter.pageViewFactory = pageViewFactory;
            return this;
        }

        public Builder setPreRenderWebViewHandler(IPreRenderWebViewHandler preRenderWebViewHandler) {
            adapter.preRenderWebViewHandler = preRenderWebViewHandler;
            return this;
        }

        public Builder setProgressBarFactory(IProgressBarFactory progressBarFactory) {
            adapter.progressBarFactory = progressBarFactory;
            return this;
        }

        public Builder setStorageHandler(IStorageHandler storageHandler) {
            adapter.storageHandler = storageHandler;
            return this;
        }

        public Builder setUserTrack(IUserTrack userTrack) {
            adapter.userTrack = userTrack;
            return this;
        }

        public Builder setWebViewFactory(IWebViewFactory webViewFactory) {
            adapter.webViewFactory = webViewFactory;
            return this;
        }
    }

    private IBridgeAPIHandler bridgeAPIHandler;

    private IBroadcastHandler broadcastHandler;

    private IDataPrefetchFactory dataPrefetchFactory;

    /**
     * volatile, so a factory written lazily in getDataSourceProviderFactory is visible to threads
     * that read it without the lock.
     */
    private volatile IDataSourceProviderFactory dataSourceProviderFactory;

    private IDevToolsLoggerHandler devToolsLoggerHandler;

    private volatile IProgressBarFactory progressBarFactory;

    /**
     * Private static with no setter in this class, so it holds only the default made in
     * getPullRefreshLayoutFactory, shared by all adapters.
     */
    private static IPullRefreshLayout.IPullRefreshLayoutFactory pullRefreshLayoutFactory;

    private DevToolsHandler devToolsHandler;

    private IDowngradeHandler downgradeHandler;

    private ILogHandler logHandler;

    private IMonitorHandler monitorHandler;

    private INetworkHandler networkHandler;

    private IPageViewFactory pageViewFactory;

    private IPreRenderWebViewHandler preRenderWebViewHandler;

    private IStorageHandler storageHandler;

    private IUserTrack userTrack;

    private IWebViewFactory webViewFactory;

    private AssetsHandler assetsHandler;

    /**
     * Static fallback shared across adapters, created on demand by getAssetsHandler and reset to
     * null by Builder.setAssetsHandler.
     */
    private static AssetsHandler defaultAssetsHandler;

    private Map<String, String> customHeaders;

    /**
     * Private static, assigned only in getBuiltInLibraryInterceptor, so every adapter gets the
     * same DefaultBuiltInLibraryInterceptor.
     */
    private static IBuiltInLibraryInterceptor builtInLibraryInterceptor;

    /**
     * Default singleton BridgeHandler instance
     */
    private static volatile IBridgeAPIHandler defaultBridgeAPIHandler;


    public IDowngradeHandler getDowngradeHandler() {
        return downgradeHandler;
    }

    public Map<String, String> getCustomHeaders() {
        return customHeaders;
    }

    @NonNull
    public IBridgeAPIHandler getBridgeAPIHandler() {
        // Falls back only when no handler was set. The null check, the lock on
        // DefaultAPIHandler.class and the second check inside it make concurrent callers share one
        // DefaultAPIHandler, and volatile makes the finished object visible to them.
        if (null == bridgeAPIHandler) {
            synchronized (DefaultAPIHandler.class) {
                if (null == defaultBridgeAPIHandler) {
                    defaultBridgeAPIHandler = new DefaultAPIHandler();
                }
            }
            return defaultBridgeAPIHandler;
        }
        return bridgeAPIHandler;
    }

    public ILogHandler getLogHandler() {
        return logHandler;
    }

    public IMonitorHandler getMonitorHandler() {
        return monitorHandler;
    }

    public INetworkHandler getNetworkHandler() {
        return networkHandler;
    }

    public IPageViewFactory getPageViewFactory() {
        return pageViewFactory;
    }

    public IPreRenderWebViewHandler getPreRenderWebViewHandler() {
        return preRenderWebViewHandler;
    }

    public IProgressBarFactory getProgressBarFactory() {
        return progressBarFactory;
    }

    @NonNull
    public IPullRefreshLayout.IPullRefreshLayoutFactory getPullRefreshLayoutFactory() {
        // Created on the first call, with no lock; the factory builds a DefaultPullRefreshLayout
        // from the context alone and ignores the PageModel.
        if (null == pullRefreshLayoutFactory) {
            pullRefreshLayoutFactory = new IPullRefreshLayout.IPullRefreshLayoutFactory() {
                @Override
                public IPullRefreshLayout createPullRefreshLayout(Context context, PageModel pageModel) {
                    return new DefaultPullRefreshLayout(context);
                }
            };
        }

        return pullRefreshLayoutFactory;
    }

    public IStorageHandler getStorageHandler() {
        return storageHandler;
    }

    public IUserTrack getUserTrack() {
        return userTrack;
    }

    public IWebViewFactory getWebViewFactory() {
        return webViewFactory;
    }

    public AssetsHandler getAssetsHandler() {
        // A handler set through the Builder wins; otherwise the shared static default is created
        // once and returned, with no locking around it.
        if (assetsHandler == null) {
            if (defaultAssetsHandler == null) {
                defaultAssetsHandler = new AssetsHandler();
            }
            return defaultAssetsHandler;
        }
        return assetsHandler;
    }

    /**
     * Get broadcast handler
     *
     * @return IBroadcastHandler
     */
    public IBroadcastHandler getBroadcastHandler() {
        return broadcastHandler;
    }

    /**
     * Get BuiltInLibraryInterceptor
     *
     * @return IBuiltInLibraryInterceptor
     */
    public IBuiltInLibraryInterceptor getBuiltInLibraryInterceptor() {
        // The first call creates the shared DefaultBuiltInLibraryInterceptor, and later calls on
        // any adapter return that same object.
        if (null == builtInLibraryInterceptor) {
            builtInLibraryInterceptor = new DefaultBuiltInLibraryInterceptor();
        }
        return builtInLibraryInterceptor;
    }

    public IDataPrefetchFactory getDataPrefetchFactory() {
        return dataPrefetchFactory;
    }
    @NonNull
    public IDataSourceProviderFactory getDataSourceProviderFactory() {
        // The default is made on the first call while this adapter's lock is held; it builds a
        // DataSourceProvider from pageUri and launchOptions only, and does not pass features on.
        if (null == dataSourceProviderFactory) {
            synchronized (this) {
                dataSourceProviderFactory = new IDataSourceProviderFactory() {
                    @NonNull
                    @Override
                    public DataSourceProvider instantiate(@NonNull Uri pageUri, @NonNull JSONObject launchOptions, @Nullable JSONArray features) {
                        return new DataSourceProvider(pageUri, launchOptions);
                    }
                };
            }
        }
        return dataSourceProviderFactory;
    }

    public DevToolsHandler getDevToolsHandler() {
        // Per-instance DevToolsHandler created on first use; unlike devToolsLoggerHandler it has
        // no Builder setter.
        if (null == devToolsHandler) {
            devToolsHandler = new DevToolsHandler();
        }
        return devToolsHandler;
    }

    public IDevToolsLoggerHandler getDevToolsLoggerHandler() {
        return devToolsLoggerHandler;
    }
}
