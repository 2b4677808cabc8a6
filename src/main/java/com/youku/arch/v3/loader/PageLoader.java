package com.youku.arch.v3.loader;

import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v3.IModule;
import com.youku.arch.v3.core.Config;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.ModuleValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.core.PageContainer;
import com.youku.arch.v3.data.Repository;
import com.youku.arch.v3.io.Callback;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;
import com.youku.arch.v3.page.state.State;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the pages of a page container: page 1 (a load or a refresh) replaces the modules, later
 * pages add theirs. The page state and the loading views follow how each load goes.
 */
public class PageLoader {

    public static final int LOADING_IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADING_FAILED = 2;
    public static final int LOADING_NO_MORE = 3;

    protected final PageContainer<ModelValue> host;
    protected final LoadingViewManager loadingViewManager = new LoadingViewManager();
    protected int loadingPage = 1;
    protected int loadingState = LOADING_IDLE;
    protected boolean showLoading = true;
    protected int finishedPage = 1;
    private volatile int loadGeneration;

    public PageLoader(PageContainer<ModelValue> host) {
        this.host = host;
    }

    public PageContainer<ModelValue> getHost() {
        return host;
    }

    public LoadingViewManager getLoadingViewManager() {
        return loadingViewManager;
    }

    public int getLoadingPage() {
        return loadingPage;
    }

    public void setLoadingPage(int loadingPage) {
        this.loadingPage = loadingPage;
    }

    public boolean isLoading() {
        return loadingState == LOADING;
    }

    /**
     * Whether a first-page load shows the page's loading state.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean hasNextPage() {
        return loadingState != LOADING_NO_MORE && host.hasNext();
    }

    /**
     * The number of items on the page now.
     */
    public int getRealItemCount() {
        int count = 0;
        for (IModule<ModuleValue> module : host.getModules()) {
            for (com.youku.arch.v3.IComponent<?> component : module.getComponents()) {
                count += component.getChildCount();
            }
        }
        return count;
    }

    public void load(Map<String, Object> config) {
        if (isLoading()) {
            return;
        }
        final int page = loadingPage;
        final int generation = loadGeneration;
        if (config != null && !config.containsKey("index")) {
            config = new HashMap<>(config);
            config.put("index", page);
        }
        IRequest request = host.createRequest(config);
        if (request == null) {
            return;
        }
        loadingState = LOADING;
        if (page <= 1 && showLoading) {
            setPageState(State.LOADING);
            loadingViewManager.onLoading();
        } else if (page > 1) {
            loadingViewManager.onNextPageLoading();
        }
        Repository.getInstance().request(request, new Callback() {
            @Override
            public void onResponse(IResponse response) {
                if (generation != loadGeneration) {
                    return;
                }
                // A success keeps the page loading until it is shown (a load asked for meanwhile is
                // dropped); a failure ends the request: its handler may start the next one (a fallback source).
                if (response != null && response.isSuccess()) {
                    handleLoadSuccess(response, page);
                } else {
                    loadingState = LOADING_IDLE;
                    handleLoadFailure(response);
                }
            }
        });
    }

    /**
     * Loads page 1 again.
     */
    public void reload() {
        loadGeneration++;
        loadingPage = 1;
        loadingState = LOADING_IDLE;
        load(new HashMap<String, Object>());
    }

    public void refreshLoad() {
        reload();
    }

    public void loadNext() {
        if (hasNextPage()) {
            load(new HashMap<String, Object>());
        }
    }

    public Node parseNode(JSONObject response) {
        JSONObject data = response.containsKey("data") ? response.getJSONObject("data") : response;
        return NodeParser.parse(null, data);
    }

    public void handleLoadSuccess(final IResponse response, final int index) {
        final Node node = response.getJsonObject() == null ? null : parseNode(response.getJsonObject());
        if (node == null) {
            loadingState = LOADING_IDLE;
            handleLoadFailure(response);
            return;
        }
        host.getPageContext().runOnUIThreadLocked(new Runnable() {
            @Override
            public void run() {
                tryCreateModules(node, index);
                loadingState = node.isMore() ? LOADING_IDLE : LOADING_NO_MORE;
                host.updateContentAdapter();
                handleLoadFinish(response, true, index);
            }
        });
    }

    /**
     * Page 1 fills the page from the root node; a later page adds its modules after the others.
     */
    protected void tryCreateModules(Node node, int index) {
        if (index <= 1) {
            host.initProperties(node);
        } else if (node.getChildren() != null) {
            for (Node child : node.getChildren()) {
                IModule<ModuleValue> module = host.createModule(new Config<>(host.getPageContext(), child.getType(), child));
                if (module != null) {
                    module.initProperties(child);
                    host.addModule(host.getChildCount(), module);
                }
            }
        }
    }

    public void handleLoadFailure(final IResponse response) {
        loadingState = LOADING_FAILED;
        final int index = loadingPage;
        host.getPageContext().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                handleLoadFinish(response, false, index);
            }
        });
    }

    /**
     * Called after each load, good or bad, with the index of the page that was asked for: the
     * next page to load moves on after a success, and the page state and loading views follow.
     */
    public void handleLoadFinish(IResponse response, boolean success, int pageIndex) {
        finishedPage = pageIndex;
        if (success) {
            loadingPage = pageIndex + 1;
        }
        setLoadingViewState(response, success);
    }

    /**
     * Shows how the last load went (page 1: the page state; later pages: the loading views).
     */
    public void setLoadingViewState(IResponse response, boolean success) {
        String message = response == null ? null : response.getRetMessage();
        if (success) {
            if (finishedPage <= 1) {
                setPageState(host.getChildCount() == 0 ? State.NO_DATA : State.SUCCESS);
                loadingViewManager.onSuccess();
            } else {
                loadingViewManager.onLoadNextSuccess();
            }
            if (loadingState == LOADING_NO_MORE) {
                loadingViewManager.onAllPageLoaded();
            }
        } else if (finishedPage <= 1) {
            setPageState(State.FAILED);
            loadingViewManager.onFailure(message);
        } else {
            loadingViewManager.onLoadNextFailure(message);
        }
    }

    public int getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    private void setPageState(State state) {
        if (host.getPageContext().getFragment() != null
                && host.getPageContext().getFragment().getPageStateManager() != null) {
            host.getPageContext().getFragment().getPageStateManager().setState(state);
        }
    }
}
