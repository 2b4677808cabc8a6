/*
 * Drives the paged loading of one component's items. load builds a request through the component's
 * request builder, sets LOADING and hands the request to Repository. The callback routes a
 * successful answer to handleLoadSuccess and anything else to handleLoadFailure. On success the
 * json becomes a Node, the items are rebuilt or extended and loadingPage moves on, then the
 * LoadingViewManager hears the outcome. loadingState and loadingPage gate further loads and choose
 * between first-page and next-page views.
 */
package com.youku.arch.v3.loader;

import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.Config;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.data.Repository;
import com.youku.arch.v3.io.Callback;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the pages of one component: it builds the request with the component's request builder,
 * turns a successful answer into items and tells the loading views how it went. Page 1 replaces
 * the items, later pages append.
 */
public class ComponentLoader {

    /**
     * Values of loadingState. Only LOADING blocks load and reload; LOADING_NO_MORE makes
     * hasNextPage false whatever the property says, until the next load sets LOADING again.
     */
    public static final int LOADING_IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADING_FAILED = 2;
    public static final int LOADING_NO_MORE = 3;

    protected final IComponent<ComponentValue> host;
    protected final LoadingViewManager loadingViewManager = new LoadingViewManager();
    /**
     * Page the next load is shown as; starts at 1, becomes index + 1 after a success and stays put
     * after a failure.
     */
    protected int loadingPage = 1;
    protected int loadingState = LOADING_IDLE;

    public ComponentLoader(IComponent<ComponentValue> host) {
        this.host = host;
    }

    public IComponent<ComponentValue> getHost() {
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

    public int getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    public boolean isLoading() {
        return loadingState == LOADING;
    }

    /**
     * Needs a state other than NO_MORE and the more flag that createItems copies from each answer
     * onto the property; no property means no next page.
     */
    public boolean hasNextPage() {
        return loadingState != LOADING_NO_MORE && host.getProperty() != null && host.getProperty().isMore();
    }

    public boolean hasNext() {
        return hasNextPage();
    }

    /**
     * The request of the next page, from the component's request builder; null without one.
     */
    public IRequest createRequest(Map<String, Object> config) {
        return host.getRequestBuilder() == null ? null : host.getRequestBuilder().build(config);
    }

    public void load(Map<String, Object> config) {
        // A second load while one runs is dropped, not queued.
        if (isLoading()) {
            return;
        }
        IRequest request = createRequest(config);
        if (request == null) {
            return;
        }
        loadingState = LOADING;
        // Captured so the answer is handled as the page that was asked for, even if loadingPage
        // changes before it arrives.
        final int page = loadingPage;
        if (page > 1) {
            loadingViewManager.onNextPageLoading();
        } else {
            loadingViewManager.onLoading();
        }
        Repository.getInstance().request(request, new Callback() {
            @Override
            public void onResponse(IResponse response) {
                // A null response counts as a failure too.
                if (response != null && response.isSuccess()) {
                    handleLoadSuccess(response, page);
                } else {
                    handleLoadFailure(response);
                }
            }
        });
    }

    /**
     * Loads the first page again (config {"index": 1}); does nothing while a load is running.
     */
    public void reload() {
        if (isLoading()) {
            return;
        }
        loadingPage = 1;
        Map<String, Object> config = new HashMap<String, Object>();
        config.put("index", 1);
        load(config);
    }

    public void handleLoadSuccess(IResponse response, int index) {
        // A success whose json is missing or parses to no node becomes a failure, so the state
        // still leaves LOADING.
        Node node = response.getJsonObject() == null ? null : parseNode(response.getJsonObject());
        if (node == null) {
            handleLoadFailure(response);
            return;
        }
        loadingState = LOADING_IDLE;
        createItems(node, index);
        // Example: page 1 succeeds, so the next load is page 2 and shows the next-page views.
        loadingPage = index + 1;
        host.getPageContext().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (index > 1) {
                    loadingViewManager.onLoadNextSuccess();
                } else {
                    loadingViewManager.onSuccess();
                }
                // Runs after the success views, so a no-more event follows them.
                setLoadingViewState();
            }
        });
    }

    public void handleLoadFailure(final IResponse response) {
        loadingState = LOADING_FAILED;
        final String message = response == null ? null : response.getRetMessage();
        host.getPageContext().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // A failure leaves loadingPage on the failed page: 1 gives onFailure, higher pages
                // onLoadNextFailure.
                if (loadingPage > 1) {
                    onLoadNextFailure(message);
                } else {
                    loadingViewManager.onFailure(message);
                }
            }
        });
    }

    public void onLoadNextFailure(String errorMsg) {
        loadingViewManager.onLoadNextFailure(errorMsg);
    }

    public void onAllPageLoaded() {
        // Stops hasNextPage until the next load resets the state.
        loadingState = LOADING_NO_MORE;
        loadingViewManager.onAllPageLoaded();
    }

    /**
     * Tells the loading views there is no more to load once the component says so.
     */
    public void setLoadingViewState() {
        // Skipped while a load runs; otherwise fires once the property's more flag is false.
        if (loadingState != LOADING && !hasNextPage()) {
            onAllPageLoaded();
        }
    }

    /**
     * The component node of the answer: its "data" object when it has one.
     */
    public Node parseNode(JSONObject response) {
        // A "data" entry that is null gives a null node, which handleLoadSuccess treats as
        // failure; an answer without "data" is parsed whole.
        JSONObject data = response.containsKey("data") ? response.getJSONObject("data") : response;
        return NodeParser.parse(null, data);
    }

    /**
     * Adds an item for each child of the node; page 1 first drops the items there are.
     */
    public void createItems(final Node node, final int index) {
        host.getPageContext().runOnUIThreadLocked(new Runnable() {
            @Override
            public void run() {
                if (index <= 1) {
                    // Removes from a copy of the item list, so removeItem does not change the list
                    // being walked.
                    for (IItem<ItemValue> item : new java.util.ArrayList<>(host.getItems())) {
                        host.removeItem(item);
                    }
                }
                if (host.getProperty() != null) {
                    host.getProperty().setMore(node.isMore());
                }
                if (node.getChildren() != null) {
                    for (Node child : node.getChildren()) {
                        IItem<ItemValue> item = host.createItem(new Config<>(host.getPageContext(), child.getType(), child));
                        if (item != null) {
                            // Inserting at the child count appends after the items there are;
                            // children that createItem cannot make are skipped.
                            host.addItem(host.getChildCount(), item);
                        }
                    }
                }
                if (host.getAdapter() != null) {
                    // One notify after all changes, and only when an adapter is set.
                    host.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
