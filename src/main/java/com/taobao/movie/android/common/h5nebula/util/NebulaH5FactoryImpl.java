/*
 * Builds Nebula H5 pages for a host context and can attach their views to a container. It tracks
 * the pages in a static map keyed by the context's hash code, so that activity lifecycle callbacks
 * can resume, pause and release them. Each page gets an H5PageModel that holds its params, page
 * and render listener, and an InnterListener that installs plugins when the session is created and
 * removes them when the page is destroyed. When full features are enabled, a NativeLoadingPlugin
 * turns page-finished, error and title events into H5RenderListener calls. When a destroyed page's
 * model is flagged for reload, a new page is built from the saved params.
 */
package com.taobao.movie.android.common.h5nebula.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Context;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.taobao.movie.android.common.h5nebula.global.NebulaUtils;
import com.taobao.movie.android.common.h5nebula.plugin.movie.EditPhonePlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.H5LongClickOptionPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.H5MovieActionSheetPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.ImageViewerPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieDefaultAddressPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieDownloadPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieExtPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieH5DispatchPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieH5LoginPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieH5OrderPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieMtopPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieNotificationPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MoviePayPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieSetApDataPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieSharePlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieShareToChannelPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieSnapshotPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.VideoPlayPlugin;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NebulaH5FactoryImpl implements NebulaH5Factory {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static NebulaH5FactoryImpl instance;
    private static final String TAG = NebulaH5FactoryImpl.class.getSimpleName();
    /**
     * Maps String.valueOf(context.hashCode()) to the models of the pages created for that context;
     * registerModel and contextKey must build keys the same way, or lookups miss.
     */
    private static Map<String, List<H5PageModel>> modelsByContext = new HashMap<String, List<H5PageModel>>();

    public static NebulaH5Factory getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new NebulaH5FactoryImpl();
        return instance;
    }

    private NebulaH5FactoryImpl() {
    }

    @Override
    public void createPage(Context context, Bundle params, H5RenderListener listener) {
        createPage(context, null, params, listener);
    }

    @Override
    public void createPage(Context context, ViewGroup container, Bundle params, final H5RenderListener listener) {
        renderPage(context, container, params, listener);
    }

    private void renderPage(final Context context, final ViewGroup container, final Bundle params, final H5RenderListener listener) {
        createPage2(context, container, params,listener, false);
    }

    /**
     * A null context or null params makes this a silent no-op, and the listener is never called.
     */
    private void createPage2(Context context, ViewGroup container, Bundle params, final H5RenderListener listener, boolean isReload) {
        if (context == null || params == null) {
            return;
        }
        final H5PageModel model = new H5PageModel();
        model.setListener(listener);
        model.setReload(isReload);
        H5Environment.setContext(context);
        NebulaUtils.init(false);
        // The params are copied, so the flags added below never change the caller's bundle.
        params = new Bundle(params);
        params.putBoolean("transparent", false);
        params.putBoolean("showProgress",true);
        params.putBoolean("showLoading", false);
        // The session id is made unique per call by the clock; a call at time 1700 gives
        // "session_fragment_1700".
        params.putString("sessionId", "session_fragment_" + System.currentTimeMillis());
        Nebula.parseMagicOptions(params, TAG);

        H5Context h5Context = new H5Context(context);
        H5Bundle bundle = new H5Bundle();
        // setBundle reads "u" from the copied params, so the model's url is whatever the caller
        // put there.
        model.setBundle(params);
        bundle.setParams(params);
        bundle.addListener(new InnterListener(listener,model));
        H5Page h5Page = Nebula.getService().createPage(h5Context, bundle);
        model.setPage(h5Page);
        View contentView = h5Page.getContentView();
        // Without a container the view is left unattached, and the caller must get it later
        // through detachContentView.
        if (container != null) {
            container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        H5PageData.walletServiceStart = System.currentTimeMillis();
        // The model is registered only after the page exists, so that lifecycle callbacks never
        // see a model without a page.
        registerModel(context, model);
    }

    // Pages are grouped by context; an older page with the same url is released and replaced.
    private void registerModel(Context context, H5PageModel model) {
        if (context == null) {
            return;
        }
        String key = String.valueOf(context.hashCode());
        List<H5PageModel> models = modelsByContext.get(key);
        if (models == null) {
            models = new ArrayList<H5PageModel>();
            modelsByContext.put(key, models);
        } else {
            // Iterates backwards so that removing an entry does not shift items that have not been
            // visited yet.
            for (int i = models.size() - 1; i >= 0; i--) {
                H5PageModel pageModel = models.get(i);
                // TextUtils.equals treats two null urls as equal, so a page without "u" replaces
                // an earlier page that also lacks it.
                if (pageModel != null && TextUtils.equals(pageModel.getUrl(), model.getUrl())) {
                    releaseModel(pageModel);
                    models.remove(pageModel);
                }
            }
        }
        // Guards against the same model instance being added twice to its context's list.
        if (!models.contains(model)) {
            models.add(model);
        }
        modelsByContext.put(key, models);

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * The WebView onResume call is wrapped in a try block, so a failure is only logged and the
     * "h5PageResume" event is still sent to the page.
     */
    private void resumePage(H5Page h5Page) {
        if (h5Page != null) {
            if (Build.VERSION.SDK_INT >= 11 && h5Page.getWebView() != null) {
                try {
                    h5Page.getWebView().onResume();
                } catch (Throwable e) {
                    H5Log.e(TAG, "webview onResume exception.", e);
                }
            }
            h5Page.sendEvent("h5PageResume", null);
        }
    }

    /**
     * Mirrors resumePage: it pauses the WebView and then sends "h5PagePause".
     */
    private void pausePage(H5Page h5Page) {
        if (h5Page != null) {
            if (Build.VERSION.SDK_INT >= 11 && h5Page.getWebView() != null) {
                try {
                    h5Page.getWebView().onPause();
                } catch (Throwable e) {
                    H5Log.e(TAG, "webview onPause exception.", e);
                }
            }
            h5Page.sendEvent("h5PagePause", null);
        }
    }

    /**
     * exitPage is called before the references are cleared; setBundle(null) also nulls the url, so
     * a released model no longer matches any url in registerModel.
     */
    private void releaseModel(H5PageModel model) {
        if (model != null) {
            if (model.getPage() != null) {
                model.getPage().exitPage();
            }
            model.setPage(null);
            model.setBundle(null);
        }
    }

    /**
     * A model is rebuilt only when it is flagged for reload and its params and page context are
     * still available; in every case the old model is then removed from its list, and the
     * context's entry is dropped once that list is empty.
     */
    private void recreatePage(H5Page page, H5RenderListener listener) {
        H5PageExtraModel extraModel = findModelByPage(page);
        if (extraModel != null) {
            String context = extraModel.contextKey;
            List<H5PageModel> models = extraModel.models;
            H5PageModel model = extraModel.model;
            if (model != null && model.isReload() && model.getBundle() != null && page != null && page.getContext() != null) {
                fillUrl(model);
                // The new page has no container and is registered under the key of the page's
                // context, so it joins the same list when that context is the same activity.
                createPage2(page.getContext().getContext(), null, model.getBundle(), listener, model.isReload());
            }
            if (models != null) {
                models.remove(model);
            }
            if (models != null && models.isEmpty()) {
                modelsByContext.remove(context);
            }
        }
    }

    /**
     * Callers must make sure the bundle is non-null; if the bundle has lost its "u" entry, it is
     * restored from the url cached when the bundle was set.
     */
    private void fillUrl(H5PageModel model) {
        if (model != null && TextUtils.isEmpty(model.getBundle().getString("u"))) {
            model.getBundle().putString("u", model.getUrl());
        }
    }

    @Nullable
    private H5PageExtraModel findModelByPage(H5Page page) {
        // Scans every context's list and compares pages by identity; the first match is returned
        // with its key and list so that the caller can remove the model in place.
        Set<String> keys = modelsByContext.keySet();
        for (String key : keys) {
            List<H5PageModel> models = modelsByContext.get(key);
            if (models == null) {
                continue;
            }
            for (H5PageModel model : models) {
                if (model != null && model.getPage() == page) {
                    return new H5PageExtraModel(key, models, model);
                }
            }
        }
        return null;
    }

    /**
     * Uses the same key formula as registerModel, so that lifecycle callbacks find the pages
     * registered for an activity.
     */
    private String contextKey(Context context) {
        return context == null ? null : String.valueOf(context.hashCode());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        List<H5PageModel> models = modelsByContext.get(contextKey(activity));
        if (models != null) {
            for (H5PageModel model : models) {
                if (model != null) {
                resumePage(model.getPage());
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * Pages are paused when the activity stops rather than when it pauses, since onActivityPaused
     * is left empty.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        List<H5PageModel> models = modelsByContext.get(contextKey(activity));
        if (models != null) {
            for (H5PageModel model : models) {
                if (model != null) {
                pausePage(model.getPage());
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * Releases every page of the activity and drops its entry, so that no page outlives the
     * activity in the map.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            String context = String.valueOf(activity.hashCode());
            List<H5PageModel> models = modelsByContext.get(context);
            if (models != null) {
                for (H5PageModel model : models) {
                    if (model != null) {
                    releaseModel(model);
                    }
                }
                modelsByContext.remove(context);
            }
        }
    }

    /**
     * One instance per page: it keeps the plugins it installs so that it can unregister exactly
     * those plugins later.
     */
    class InnterListener implements H5Listener {
        private List<H5Plugin> plugins = new ArrayList<H5Plugin>();
        private H5Session session;
        private H5RenderListener listener;
        private H5PageModel pageModel;

        InnterListener(H5RenderListener listener, H5PageModel model) {
            this.listener = listener;
            this.pageModel = model;
        }

        @Override
        public void onSessionCreated(H5Session session) {
            this.session = session;
            // Plugins are built only while the list is empty, so a repeated session callback
            // registers the same instances again instead of new copies.
            if (plugins.isEmpty()) {
                // With full features off, only the Mtop plugin is installed.
                if (MovieAppInfo.getInstance().getAppConfig().isFullFeatureEnabled()) {
                    plugins.add(new MovieH5DispatchPlugin());
                    plugins.add(new MovieH5LoginPlugin());
                    plugins.add(new MovieH5OrderPlugin());
                    plugins.add(new MoviePayPlugin());
                    plugins.add(new MovieSharePlugin());
                    plugins.add(new MovieShareToChannelPlugin());
                    plugins.add(new MovieExtPlugin());
                    plugins.add(new MovieDownloadPlugin());
                    plugins.add(new MovieNotificationPlugin());
                    plugins.add(new ImageViewerPlugin());
                    plugins.add(new VideoPlayPlugin());
                    plugins.add(new NativeLoadingPlugin(listener, pageModel));
                    plugins.add(new MovieDefaultAddressPlugin());
                    plugins.add(new H5LongClickOptionPlugin());
                    plugins.add(new H5MovieActionSheetPlugin());
                    plugins.add(new MovieSetApDataPlugin());
                    plugins.add(new EditPhonePlugin());
                    plugins.add(new MovieSnapshotPlugin());
                }
                plugins.add(new MovieMtopPlugin());
            }
            if (session != null && session.getPluginManager() != null) {
                session.getPluginManager().register(plugins);
            }
        }

        @Override
        public void onSessionDestroyed(H5Session session) {
            if (session != null && session.getPluginManager() != null) {
                session.getPluginManager().unregister(plugins);
            }
            // The list is cleared so that the next session creates fresh plugin instances.
            plugins.clear();
        }

        @Override
        public void onPageCreated(H5Page h5Page) {

        }

        @Override
        public void onPageDestroyed(final H5Page h5Page) {
            // Reacts only to its own page, because the listener may receive events for other pages
            // in the session.
            if (pageModel != null && h5Page == pageModel.getPage()) {
                if (session != null) {
                    // The listener removes itself and its plugins before notifying, so that no
                    // further session events reach this page's plugins.
                    session.removeListener(this);
                    if (session.getPluginManager() != null) {
                        session.getPluginManager().unregister(plugins);
                        plugins.clear();
                    }
                }
                H5PageExtraModel extraModel = findModelByPage(h5Page);
                if (extraModel != null && extraModel.model != null && extraModel.model.getListener() != null) {
                    extraModel.model.getListener().onPageDestroyed(extraModel.model);
                }
                // This runs after the host listener has been told of the destruction; it passes a
                // null listener, so a rebuilt page reports to no listener.
                recreatePage(h5Page, null);
            }
        }
    }

    /**
     * Maps the lifecycle events of one page onto its H5RenderListener.
     */
    class NativeLoadingPlugin extends H5SimplePlugin {
        private H5PageModel pageModel;
        private H5RenderListener listener;

        NativeLoadingPlugin(H5RenderListener listener, H5PageModel pageModel) {
            this.listener = listener;
            this.pageModel = pageModel;
        }

        @Override
        public void onPrepare(H5EventFilter h5EventFilter) {
            // Only these four actions reach interceptEvent.
            h5EventFilter.addAction("hideLoading");
            h5EventFilter.addAction("h5PageFinished");
            h5EventFilter.addAction("h5PageError");
            h5EventFilter.addAction("h5PageReceivedTitle");
        }

        @Override
        public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
            // Events whose target is another page are ignored.
            if (pageModel != null && pageModel.getPage() == h5Event.getTarget()) {
                String action = h5Event.getAction();
                if ("hideLoading".equals(action)) {
                } else if ("h5PageError".equals(action)) {
                    if (listener != null) {
                        listener.onRenderError("onRenderFail");
                    }
                    // The error is reported first; the page is then exited and the model's page
                    // and bundle are cleared.
                    releaseModel(pageModel);
                } else if ("h5PageFinished".equals(action)) {
                    // The pageFinished flag ensures that a repeated finish event, for example from
                    // a redirect or reload in the same page, does not call onRenderSuccess again.
                    if (listener != null && pageModel!= null && !pageModel.pageFinished) {
                        pageModel.pageFinished = true;
                        listener.onRenderSuccess(pageModel);
                    }
                } else if ("h5PageReceivedTitle".equals(action) && h5Event.getParam() != null && h5Event.getParam().get("title") != null && h5Event.getParam().get("title") instanceof String) {
                    String title = (String) h5Event.getParam().get("title");
                    if (listener != null) {
                        listener.onReceivedTitle(title);
                    }
                }
            }
            // Returns false for every event, so this plugin never claims an event as intercepted.
            return false;
        }
    }
}
