/*
 * Hosts a page built from a Node tree in an AndroidX fragment and ties its parts together through
 * one PageContext. The context is made in the constructor; onCreate gives it the page name,
 * arguments, config manager, view types and page container, and points the delegates at the
 * fragment. onViewCreated finds the list and refresh views, sets up the layout manager and
 * adapter, adds the state view, gives the container its adapter and request builder, and starts
 * the first load only when there is a builder. Subclasses shape the page through the hooks that
 * return layout ids, the builder, the container or a ready-made view.
 */
package com.youku.arch.v3.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youku.arch.v3.adapter.ContentAdapter;
import com.youku.arch.v3.core.ConfigManager;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.PageContainer;
import com.youku.arch.v3.core.PageContext;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.page.state.PageStateManager;
import com.youku.arch.v3.page.state.StateView;
import com.youku.arch.v3.view.config.ComponentConfigManager;
import com.youku.arch.v3.view.preload.AsyncViewHelper;
import com.youku.arch.v3.view.preload.AsyncViewSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A page drawn from a Node tree: it makes the page context, registries and container, lays the
 * list out, shows the page state, and loads the page with the request that createRequestBuilder
 * gives.
 */
public class GenericFragment extends Fragment {

    protected PageContext pageContext;
    /**
     * Public and set in initPageStateManager; null until the view is created.
     */
    public PageStateManager pageStateManager;
    protected PageContainer<ModelValue> pageContainer;
    protected RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;
    protected View rootView;
    private final RecycleViewSettings recycleViewSettings = new RecycleViewSettings();
    /**
     * Only stored and returned here.
     */
    private GenericFragmentPreloadDelegate fragmentPreloadDelegate;
    private List<IDelegate<GenericFragment>> delegates;

    public GenericFragment() {
        // Made in the constructor, so getPageContext is non-null before onCreate runs.
        pageContext = new PageContext(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageContext.setPageName(getPageName());
        if (getArguments() != null) {
            pageContext.setBundle(getArguments());
        }
        // Must come before initViewTypeSupport, which reads the component config path from this
        // manager.
        initConfigManager();
        initViewTypeSupport();
        // Built with a context that already holds name, bundle and configs, then put back into the
        // context so anything holding the context can reach the container.
        pageContainer = initPageContainer(pageContext);
        pageContext.setPageContainer(pageContainer);
        // Gets a new empty list on each onCreate; a null answer means no delegates, and null
        // entries are skipped.
        delegates = wrapperDelegates(new ArrayList<IDelegate<GenericFragment>>());
        if (delegates != null) {
            for (IDelegate<GenericFragment> delegate : delegates) {
                if (delegate != null) {
                    delegate.setDelegatedContainer(this);
                }
            }
        }
        List<AsyncViewSetting> settings = getAsyncViewSettings();
        // Without a context or settings, nothing is inflated ahead of time.
        if (settings != null && getContext() != null) {
            AsyncViewHelper.getInstance().init(getContext(), settings);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = getPreContentView(container);
        // A view from getPreContentView is used as is and nothing is inflated; otherwise a
        // subclass supplies the layout id.
        rootView = view != null ? view : inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(getRecyclerViewResId());
        View refresh = view.findViewById(getRefreshLayoutResId());
        // Only a view that implements RefreshLayout is kept; otherwise refreshLayout stays null.
        if (refresh instanceof RefreshLayout) {
            refreshLayout = (RefreshLayout) refresh;
        }
        // Order matters: the adapter must exist before the container gets it, and the state
        // manager must exist before doRequest so the first load's page state has a view.
        initRecycleViewSettings();
        initPageStateManager();
        if (pageContainer != null) {
            pageContainer.setContentAdapter(recycleViewSettings.getAdapter());
            // With the default null builder no request starts here.
            pageContainer.setRequestBuilder(createRequestBuilder());
            if (pageContainer.getRequestBuilder() != null) {
                doRequest();
            }
        }
    }

    /**
     * Loads the first page with the page's request (a page that needs more before it can ask, such
     * as a search keyword, waits for it).
     */
    public void doRequest() {
        // Call only after onCreate: pageContainer is null before it. Each call starts from an
        // empty config.
        pageContainer.load(new HashMap<String, Object>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so a fragment that never registered leaves the bus
        // alone.
        if (pageContext.getEventBus() != null && pageContext.getEventBus().isRegistered(this)) {
            pageContext.getEventBus().unregister(this);
        }
    }

    /**
     * The delegates the page adds to itself; a subclass adds its own to the list and returns it.
     */
    public List<IDelegate<GenericFragment>> wrapperDelegates(List<IDelegate<GenericFragment>> delegates) {
        // Returns the list as given; a subclass adds its delegates and returns it.
        return delegates;
    }

    public GenericFragmentPreloadDelegate getFragmentPreloadDelegate() {
        return fragmentPreloadDelegate;
    }

    /**
     * The delegate that loaded this page's data ahead of the fragment.
     */
    public void setFragmentPreloadDelegate(GenericFragmentPreloadDelegate fragmentPreloadDelegate) {
        this.fragmentPreloadDelegate = fragmentPreloadDelegate;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * The layout to use instead of inflating getLayoutResId (a view made ahead of time), or null.
     */
    @Nullable
    protected View getPreContentView(@Nullable ViewGroup parent) {
        // Null here, so onCreateView inflates getLayoutResId.
        return null;
    }

    /**
     * Layouts to inflate ahead of use for this page, or null.
     */
    @Nullable
    public List<AsyncViewSetting> getAsyncViewSettings() {
        return null;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int getRecyclerViewResId() {
        return 0;
    }

    protected int getRefreshLayoutResId() {
        return 0;
    }

    protected void initConfigManager() {
        setConfigManager(new ConfigManager());
    }

    /**
     * Reads the view types of the page's component config file ("component_config_file").
     */
    protected void initViewTypeSupport() {
        ConfigManager configManager = pageContext.getConfigManager();
        String path = configManager == null ? null : configManager.getPathConfig("component_config_file");
        if (path != null && getContext() != null) {
            pageContext.getViewTypeSupport().addComponentConfigs(
                    ComponentConfigManager.getInstance().getComponentConfigs(getContext(), path));
        }
    }

    public void setConfigManager(ConfigManager configManager) {
        pageContext.setConfigManager(configManager);
    }

    @NonNull
    protected PageContainer<ModelValue> initPageContainer(PageContext pageContext) {
        // The container returned is stored in the page context by onCreate; override to supply
        // another one.
        return new PageContainer<>(pageContext, null);
    }

    @Nullable
    protected RequestBuilder createRequestBuilder() {
        return null;
    }

    public void initRecycleViewSettings() {
        // Without a recycler view the layout manager and adapter stay unset.
        if (recyclerView == null) {
            return;
        }
        // One manager goes to both the settings and the ContentAdapter, so the adapter works with
        // the manager the list uses; config then applies them to the list.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(requireContext());
        recycleViewSettings.setLayoutManager(layoutManager);
        recycleViewSettings.setAdapter(new ContentAdapter(layoutManager, true));
        recycleViewSettings.config(recyclerView);
    }

    /**
     * Puts a StateView over the page root (when the root is a ViewGroup) and a manager over it.
     */
    public void initPageStateManager() {
        StateView stateView = null;
        // The state view covers the whole root and starts hidden; with a root that is not a
        // ViewGroup, or no context, the manager gets a null view.
        if (rootView instanceof ViewGroup && getContext() != null) {
            stateView = new StateView(getContext());
            stateView.setVisibility(View.GONE);
            ((ViewGroup) rootView).addView(stateView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Created on every call, so getPageStateManager is non-null once the view exists.
        pageStateManager = new PageStateManager(stateView);
    }

    public PageStateManager getPageStateManager() {
        return pageStateManager;
    }

    public PageContext getPageContext() {
        return pageContext;
    }

    public PageContainer<ModelValue> getPageContainer() {
        return pageContainer;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecycleViewSettings getRecycleViewSettings() {
        return recycleViewSettings;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Answers the same view as getRootView.
     */
    public View getRealView() {
        return rootView;
    }
}
