package com.youku.arch.v3.page;

import android.app.Activity;

import com.youku.arch.v3.core.ConfigManager;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.PageContainer;
import com.youku.arch.v3.core.PageContext;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.loader.PageLoader;

import java.util.HashMap;

/**
 * Loads a page's data before its fragment exists: a subclass sets up the page context, container,
 * loader and request builder, and preload starts the load.
 */
public class GenericFragmentPreloadDelegate {

    private final Activity activity;
    private String pageName;
    private ConfigManager configManager;
    private PageContext pageContext;
    private PageContainer<ModelValue> pageContainer;
    private PageLoader pageLoader;
    private RequestBuilder requestBuilder;

    public GenericFragmentPreloadDelegate(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public void setConfigManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public PageContext getPageContext() {
        return pageContext;
    }

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public PageContainer<ModelValue> getPageContainer() {
        return pageContainer;
    }

    public void setPageContainer(PageContainer<ModelValue> pageContainer) {
        this.pageContainer = pageContainer;
    }

    public PageLoader getPageLoader() {
        return pageLoader;
    }

    public void setPageLoader(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    public RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    public void setRequestBuilder(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    /**
     * Starts loading the first page; does nothing until the container and loader are set.
     */
    public void preload() {
        if (pageContainer == null || pageLoader == null) {
            return;
        }
        pageContainer.setRequestBuilder(requestBuilder);
        pageLoader.load(new HashMap<String, Object>());
    }

    /**
     * Drops the preloaded page (container, loader, context and request builder) when no fragment
     * takes it over.
     */
    public void release() {
        pageContainer = null;
        pageLoader = null;
        pageContext = null;
        requestBuilder = null;
    }
}
