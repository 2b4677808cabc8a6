package com.velnotor.onearch.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velnotor.onearch.adapter.component.footer.ComponentFooterDelegateManager;
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem;
import com.velnotor.onearch.adapter.loader.ComponentTitleFilter;
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader;
import com.velnotor.onearch.adapter.parser.component.BasicComponentParser;
import com.velnotor.onearch.adapter.parser.item.BasicItemParser;
import com.velnotor.onearch.adapter.parser.model.BasicModelParser;
import com.velnotor.onearch.adapter.parser.module.BasicModuleParser;
import com.velnotor.onearch.adapter.responsive.util.ResponsiveUtil;
import com.velnotor.onearch.adapter.state.StateViewManager;
import com.velnotor.oneservice.ut.UserTrackProvider;
import com.velnotor.oneservice.ut.UserTrackProviderProxy;
import com.velnotor.oneservice.ut.TrackInfo;
import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.IModule;
import com.youku.arch.v3.adapter.ContentAdapter;
import com.youku.arch.v3.adapter.VBaseHolder;
import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.ConfigManager;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.ModuleValue;
import com.youku.arch.v3.core.PageContainer;
import com.youku.arch.v3.core.PageContext;
import com.youku.arch.v3.io.Callback;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.kubus.Event;
import com.youku.kubus.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The base of the one-arch pages: a GenericFragment (through RequestBuilderFragment) whose
 * container is a GenericPageContainer loaded by the page's GenericPagerLoader, with the basic
 * parsers, the page's component config, pull to refresh and load more, the page base info (top and bottom sections), the page's
 * tracking properties, and the state feature (loading dialog, error view, toast) of the
 * StateViewManager delegate of the page.
 */
public class BaseFragment extends RequestBuilderFragment implements StateViewManager.IStateFeature, Callback {

    /** Posted on the page's event bus to reload the page. */
    public static final String EVENT_REFRESH = "EventBus://fragment/notification/on_refresh";
    /** Posted on the page's event bus to load the next page. */
    public static final String EVENT_LOAD_MORE = "EventBus://fragment/notification/on_load_more";

    protected GenericPagerLoader pageLoader;
    @Nullable
    protected PageInfoBean topBasePageInfo;
    @Nullable
    protected PageInfoBean bottomBasePageInfo;
    private String utPageName;
    private final Properties utPageParams = new Properties();
    private final TrackInfo trackInfo = new TrackInfo();
    private boolean fragmentVisible;
    private boolean utOptForTabFragment;
    /** The pull-to-refresh header and load-more footer that the page's state delegate made, or null. */
    @Nullable
    protected RefreshInternal refreshHeader;
    @Nullable
    protected RefreshInternal refreshFooter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPageLoader();
        initComponentFooterDelegate();
        if (getPageContext().getEventBus() != null && !getPageContext().getEventBus().isRegistered(this)) {
            getPageContext().getEventBus().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RefreshLayout refreshLayout = getRefreshLayout();
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (refreshLayout != null && delegate != null && getActivity() != null) {
            refreshHeader = delegate.createLoadingHeaderView(getActivity());
            refreshFooter = delegate.createLoadingFooterView(getActivity());
            if (refreshHeader instanceof RefreshHeader) {
                refreshLayout.setRefreshHeader((RefreshHeader) refreshHeader);
            }
            if (refreshFooter instanceof RefreshFooter) {
                refreshLayout.setRefreshFooter((RefreshFooter) refreshFooter);
            }
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    postPageEvent(EVENT_REFRESH);
                }

                @Override
                public void onLoadMore(RefreshLayout layout) {
                    postPageEvent(EVENT_LOAD_MORE);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            changeFragmentVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        changeFragmentVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeFragmentVisible(!hidden && isResumed());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ComponentFooterDelegateManager.getInstance().unregister(getPageContext().toString());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getContext() != null && ResponsiveUtil.INSTANCE.isSupportResponsiveLayout(getContext())) {
            onResponsiveLayout(newConfig, ResponsiveUtil.INSTANCE.getResponsiveScreenWidth(getContext()),
                    newConfig.screenWidthDp >= 600);
        }
    }

    private void changeFragmentVisible(boolean visible) {
        if (fragmentVisible != visible) {
            fragmentVisible = visible;
            onFragmentVisibleChange(visible);
            if (visible && utOptForTabFragment) {
                doFragmentEnter();
            }
        }
    }

    /**
     * Whether the page is a tab of its host: it then reports its own page view each time it comes
     * into view (doFragmentEnter).
     */
    public void setUtOptForTabFragment(boolean utOptForTabFragment) {
        this.utOptForTabFragment = utOptForTabFragment;
    }

    /**
     * A tab page came into view: its page view is reported at once; a page may put it off.
     */
    public void doFragmentEnter() {
        doFragmentEnterImmediate();
    }

    /**
     * Reports the page view of a reporting page: its name becomes the tracker's current page.
     */
    public void doFragmentEnterImmediate() {
        if (enableUTReport() && getUtPageName() != null) {
            DogCat.INSTANCE.updatePageName(getUtPageName());
        }
    }

    private void postPageEvent(String type) {
        Event event = new Event();
        event.type = type;
        if (getPageContext().getEventBus() != null) {
            getPageContext().getEventBus().post(event);
        }
    }

    /**
     * Called when the page comes into view or goes out of it (resumed and not hidden).
     */
    public void onFragmentVisibleChange(boolean visible) {
    }

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    /**
     * Whether the list has been scrolled away from its top.
     */
    public boolean isInScrolledState() {
        return getRecyclerView() != null && getRecyclerView().computeVerticalScrollOffset() > 0;
    }

    /**
     * Data that the host hands over for the next refresh; the base keeps none.
     */
    public void setRefreshData(@Nullable Object refreshData) {
    }

    /**
     * The screen size changed (width in pixels; isV2Width for a wide screen): the rows are laid out
     * again.
     */
    public void onResponsiveLayout(@Nullable Configuration newConfig, int width, boolean isV2Width) {
        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
            getRecyclerView().getAdapter().notifyDataSetChanged();
        }
    }

    @Nullable
    public RefreshInternal getRefreshHeader() {
        return refreshHeader;
    }

    @Nullable
    public RefreshInternal getRefreshFooter() {
        return refreshFooter;
    }

    /**
     * Loads the first page with the page's request, anew: a load still under way is dropped, as the
     * request may have changed since (a search's keyword).
     */
    public void doRequest() {
        if (getPageContainer() != null) {
            getPageContainer().reload();
        }
    }

    /**
     * Loads the page (the next page after a first one) with the given request params.
     */
    public void load(@NonNull Map<String, Object> params) {
        if (getPageContainer() != null) {
            getPageContainer().load(params);
        }
    }

    /**
     * Hands a message to the view holders on screen (those the list has laid out or cached).
     */
    public void fireComponentEvent(@NonNull String eventType, @Nullable Map<String, Object> data) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof VBaseHolder) {
                ((VBaseHolder<?, ?>) holder).onMessage(eventType, data);
            }
        }
    }

    @Subscribe(eventType = {EVENT_REFRESH})
    public void onRefresh(@NonNull Event event) {
        if (getPageContainer() != null) {
            getPageContainer().reload();
        }
    }

    @Subscribe(eventType = {EVENT_LOAD_MORE})
    public void onLoadMore(@NonNull Event event) {
        if (getPageContainer() != null && !getPageContainer().loadMore() && getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore(true);
        }
    }

    // ---- the page set-up

    @Override
    protected int getLayoutResId() {
        return R.layout.one_arch_fragment_layout;
    }

    @Override
    protected int getRecyclerViewResId() {
        return R.id.one_arch_recyclerView;
    }

    @Override
    protected int getRefreshLayoutResId() {
        return R.id.one_arch_refresh_layout;
    }

    /**
     * The path of the page's component config (view types and their holders).
     */
    @Nullable
    public String getConfigPath() {
        return null;
    }

    @Override
    protected void initConfigManager() {
        ConfigManager configManager = new ConfigManager();
        configManager.getParserConfig(0).addParser(0, new BasicModelParser());
        configManager.getParserConfig(1).addParser(0, new BasicModuleParser());
        configManager.getParserConfig(2).addParser(0, new BasicComponentParser());
        configManager.getParserConfig(3).addParser(0, new BasicItemParser());
        if (!TextUtils.isEmpty(getConfigPath())) {
            configManager.setPathConfig("component_config_file", getConfigPath());
        }
        setConfigManager(configManager);
    }

    @NonNull
    @Override
    protected PageContainer<ModelValue> initPageContainer(PageContext pageContext) {
        return new GenericPageContainer(pageContext);
    }

    /**
     * Makes the page loader (createPageLoader) and gives it to the container.
     */
    protected void initPageLoader() {
        pageLoader = createPageLoader((GenericPageContainer) getPageContainer());
        getPageContainer().setPageLoader(pageLoader);
    }

    /**
     * Registers how the page draws the footers of its components; nothing here.
     */
    public void initComponentFooterDelegate() {
    }

    @NonNull
    public GenericPagerLoader createPageLoader(@NonNull GenericPageContainer container) {
        return new GenericPagerLoader(container);
    }

    public void setPageLoader(GenericPagerLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    /**
     * Hears each response of a loader that has this page as its callback; nothing here.
     */
    @Override
    public void onResponse(IResponse response) {
    }

    public GenericPagerLoader getPageLoader() {
        return pageLoader;
    }

    @Nullable
    @Override
    protected RequestBuilder createRequestBuilder() {
        Map<String, Object> params = new HashMap<>();
        if (getArguments() != null) {
            for (String key : getArguments().keySet()) {
                Object value = getArguments().get(key);
                if (value != null) {
                    params.put(key, value);
                }
            }
        }
        return createRequestBuilder(params);
    }

    /**
     * The list's layout manager; null takes the default one.
     */
    @Nullable
    public VirtualLayoutManager createLayoutManager(@NonNull Context context) {
        return null;
    }

    @Override
    public void initRecycleViewSettings() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        VirtualLayoutManager layoutManager = createLayoutManager(requireContext());
        if (layoutManager == null) {
            layoutManager = new GenericVirtualLayoutManager(requireContext());
        }
        getRecycleViewSettings().setLayoutManager(layoutManager);
        getRecycleViewSettings().setAdapter(new ContentAdapter(layoutManager, true));
        getRecycleViewSettings().config(recyclerView);
        addRecyclerViewFeature(recyclerView);
    }

    /**
     * Adds what the page wants on its list (decorations, listeners); nothing here.
     */
    protected void addRecyclerViewFeature(@Nullable RecyclerView recyclerView) {
    }

    /**
     * The list position of the first row of a component adapter (-1 when it is not in the list).
     */
    public int getRealPositionForAdapter(@Nullable ContentAdapter contentAdapter, @Nullable DelegateAdapter.Adapter adapter) {
        if (contentAdapter == null || adapter == null) {
            return -1;
        }
        return contentAdapter.getRealPositionForAdapter(adapter);
    }

    /**
     * Moves the list (without animation) to the first component of the given type; nothing when the
     * page has none or its list is not a linear one.
     */
    public void scrollToComponent(int componentType) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null || getPageContainer() == null) {
            return;
        }
        for (IModule<ModuleValue> module : getPageContainer().getModules()) {
            for (IComponent<ComponentValue> component : module.getComponents()) {
                if (component.getType() == componentType) {
                    int position = getRealPositionForAdapter(getPageContainer().getContentAdapter(), component.getAdapter());
                    if (position >= 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                    return;
                }
            }
        }
    }

    public void addComponentDecorate(int componentType, ComponentDecorateItem item) {
        if (pageLoader != null) {
            pageLoader.addComponentDecorate(componentType, item);
        }
    }

    public void removeComponentDecorate(int componentType, ComponentDecorateItem item) {
        if (pageLoader != null) {
            pageLoader.removeComponentDecorate(componentType, item);
        }
    }

    @Nullable
    public ComponentTitleFilter getComponentTitleFilter() {
        return pageLoader == null ? null : pageLoader.getComponentTitleFilter();
    }

    // ---- the page base info

    @Nullable
    public PageInfoBean getTopBasePageInfo() {
        return topBasePageInfo;
    }

    public void setTopBasePageInfo(@Nullable PageInfoBean topBasePageInfo) {
        this.topBasePageInfo = topBasePageInfo;
    }

    @Nullable
    public PageInfoBean getBottomBasePageInfo() {
        return bottomBasePageInfo;
    }

    public void setBottomBasePageInfo(@Nullable PageInfoBean bottomBasePageInfo) {
        this.bottomBasePageInfo = bottomBasePageInfo;
    }

    /**
     * Asks the page's request again and hands its top section to the callback.
     */
    public void refreshTopBasePageInfo(@NonNull final PageRefreshCallBack callBack) {
        refreshBasePageInfo(GenericPagerLoader.PAGE_SECTION_TOP, new PageRefreshCallBack() {
            @Override
            public void onCallBack(@Nullable JSONObject callBackData) {
                topBasePageInfo = callBackData == null ? null : callBackData.toJavaObject(PageInfoBean.class);
                callBack.onCallBack(callBackData);
            }
        });
    }

    /**
     * Asks the page's request again and hands its bottom section to the callback.
     */
    public void refreshBottomBasePageInfo(@NonNull final PageRefreshCallBack callBack) {
        refreshBasePageInfo(GenericPagerLoader.PAGE_SECTION_BOTTOM, new PageRefreshCallBack() {
            @Override
            public void onCallBack(@Nullable JSONObject callBackData) {
                bottomBasePageInfo = callBackData == null ? null : callBackData.toJavaObject(PageInfoBean.class);
                callBack.onCallBack(callBackData);
            }
        });
    }

    private void refreshBasePageInfo(String pageSection, PageRefreshCallBack callBack) {
        if (getPageContainer() == null) {
            return;
        }
        IRequest request = getPageContainer().createRequest(new HashMap<String, Object>());
        if (request != null) {
            new PageRefreshRequest(request, pageSection, callBack).invoke();
        }
    }

    // ---- tracking

    /**
     * Whether the page reports its page views.
     */
    public boolean enableUTReport() {
        return false;
    }

    @Nullable
    public String getUtPageName() {
        return utPageName;
    }

/**
     * The page's tracking info; its args go with the page's reports.
     */
    @NonNull
    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    /**
     * Paints the page behind its content.
     */
    public void setFragmentBackGroundColor(int color) {
        if (getRootView() != null) {
            getRootView().setBackgroundColor(color);
        }
    }

        public void setUtPageName(@Nullable String utPageName) {
        this.utPageName = utPageName;
    }

    /**
     * Whether the page name may be replaced by the one the page's data names.
     */
    public boolean isUpdatePageNameFromRemote() {
        return true;
    }

    /**
     * The page's tracking properties (those added with addUTPageParams).
     */
    @NonNull
    public Properties getUTPageData() {
        return utPageParams;
    }

    public void addUTPageParams(@Nullable String key, @Nullable String value) {
        if (key != null && value != null) {
            utPageParams.setProperty(key, value);
        }
    }

    /**
     * A tracking property of the page ("spm", "spm-cnt", ...), or null.
     */
    @Nullable
    public String querySavedPageProperty(@Nullable String key) {
        if (key == null) {
            return null;
        }
        Object value = getUTPageData().get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Reports a click on the page: the control name and key, value pairs.
     */
    public void onUTButtonClick(@Nullable String controlName, String... keyAndValue) {
        UserTrackProvider provider = UserTrackProviderProxy.getProxy();
        if (provider == null || controlName == null) {
            return;
        }
        Map<String, String> args = new HashMap<>();
        if (keyAndValue != null) {
            for (int i = 0; i + 1 < keyAndValue.length; i += 2) {
                args.put(keyAndValue[i], keyAndValue[i + 1]);
            }
        }
        args.put("control", controlName);
        try {
            provider.reportCustom(args, getUtPageName(), controlName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- the state feature: the page's delegate in the StateViewManager

    @Nullable
    private StateViewManager.IStateViewDelegate getStateDelegate() {
        return StateViewManager.getInstance().getStateViewDelegate(getPageName());
    }

    @Override
    public void showErrorView(Activity activity, String errorText, String errorBtnText, StateViewManager.IStateViewListener listener) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (delegate != null) {
            delegate.showErrorView(activity, errorText, errorBtnText, listener);
        }
    }

    @Override
    public void hideErrorView(Activity activity) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (delegate != null) {
            delegate.hideErrorView(activity);
        }
    }

    public void showLoadingDialog(Activity activity) {
        showLoadingDialog(activity, null, false);
    }

    @Override
    public void showLoadingDialog(Activity activity, String text, boolean cancelAble) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (delegate != null && activity != null) {
            delegate.showLoadingDialog(activity, text, cancelAble);
        }
    }

    @Override
    public void hideLoadingDialog(Activity activity) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (delegate != null && activity != null) {
            delegate.hideLoadingDialog(activity);
        }
    }

    @Override
    public void showToast(String msg) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (delegate != null) {
            delegate.showToast(msg);
        }
    }
}
