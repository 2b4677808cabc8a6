/*
 * A base search tab that turns a search word into a paged list request, then shapes, shows and
 * reports the returned list. The host activity either pushes words through dispatchInputWord or
 * supplies one through InputInfoProvider on page enter or resume. doSearch copies the word into
 * historySearchInputInfo, refreshes tracking args and calls doRequest, which goes ahead only once
 * a current word exists. SearchRequestBuilder packs the word, page size, page number and, when
 * allowed, the last known location into the subclass's Request. SearchPageLoader counts item cards
 * while parsing, adds dividers and empty or no-more notices, maps each finished load to a page
 * state, reports it to SearchTracker and may then prompt for location permission.
 */
package com.alibaba.pictures.bricks.search;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.fragment.ITabPage;
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog;
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil;
import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.velnotor.gaiax.container.util.ChannelUtil;
import com.velnotor.onearch.adapter.BaseFragment;
import com.velnotor.onearch.adapter.GenericPageContainer;
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem;
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader;
import com.velnotor.onearch.adapter.monitor.CMSPageMonitorPoint;
import com.velnotor.onearch.adapter.state.StateViewManager;
import com.velnotor.oneservice.ut.TrackInfo;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.ut.mini.UTAnalytics;
import com.youku.arch.v3.adapter.ContentAdapter;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.data.Request;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.loader.ILoadingViewListener;
import com.youku.arch.v3.page.state.State;
import com.youku.arch.v3.page.state.StateView;
import com.youku.arch.v3.style.Style;
import com.youku.arch.v3.util.PageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import unnamed.AppEnvironment;
import unnamed.LocationPermissionHelper;
import unnamed.LocationPermissionHelper3;
import unnamed.LocationSdk;
import unnamed.PermissionRequestHelper;
import unnamed.SearchTracker;
import unnamed.StringBuilderUtil2;
import unnamed.StringSlicer;
import unnamed.StringUtils6;

public abstract class SearchBaseFragment extends BaseFragment implements ITabPage, SearchInputObserver {
    /**
     * Passed as the data of the trailing no-more decoration that checkAddNoMoreComponentNode
     * appends; nothing at this level puts any key into it.
     */
    public JSONObject noMoreNodeData = new JSONObject();
    // 无结果数据
    protected final JSONObject emptyComponentData = new JSONObject();
    /**
     * Set by dispatchInputWord when this visible tab starts a search, and cleared in
     * tryCreateModules after the first page triggers one exposure refresh.
     */
    protected boolean isCurrentPageTriggerSearch = false;
    /**
     * The latest word this tab was given; doRequest and SearchRequestBuilder read it, and a null
     * value blocks every request.
     */
    protected InputInfo currentSearchInputInfo;
    /**
     * A copy of the word taken each time doSearch runs; onPageEnter compares against it to skip
     * repeat searches, and result tracking reads it.
     */
    protected InputInfo historySearchInputInfo;
    /**
     * The host activity cast in onAttach, so that activity must implement IStateFeature or
     * attaching throws ClassCastException; it is null again after onDetach.
     */
    private StateViewManager.IStateFeature activityStateFeature;
    private ILoadingViewListener externalLoadingViewListener;
    /**
     * True until the first doSearch; onResume only starts a search while this is still true.
     */
    private volatile boolean isFirstLoad = true;
    /**
     * Set in onCreate from the app config provider, and it picks the UT page name, the pattern
     * version and the tracked page name.
     */
    public boolean mIsPioneer = false;

    /**
     * Stores the word in the page bundle and UT params, copies it into historySearchInputInfo,
     * marks the first load done and refreshes tracking args before asking for data. A null word
     * still clears isFirstLoad and refreshes tab-level args, but doRequest then returns without
     * loading.
     */
    private void doSearch(InputInfo inputInfo) {
        if (pageContainer.getPageContext().getBundle() != null) {
            if(inputInfo != null) {
                pageContainer.getPageContext().getBundle().putString("keyword",inputInfo.inputText);
            }
        }
        if (inputInfo != null) {
            addUTPageParams("keyword", inputInfo.inputText);
            // A fresh InputInfo copy, so later changes to the caller's object do not alter what
            // was searched.
            historySearchInputInfo = new InputInfo(inputInfo.inputText, inputInfo.enterType, inputInfo.index, inputInfo.presetRequestId);
        }
        isFirstLoad = false;
        refreshTrackInfo(inputInfo);
        doRequest();
    }

    @Override
    @NonNull
    public GenericPagerLoader createPageLoader(@NonNull GenericPageContainer pageContainer) {
        return new SearchPageLoader(pageContainer);
    }

    @Override
    @Nullable
    protected RequestBuilder createRequestBuilder(@Nullable Map<String, ?> initProperties) {
        return new SearchRequestBuilder();
    }

    @Override
    public String getTabType() {
        return getRequestPatternName();
    }

    // 记录当前UT页的页面名，表示页面维度的个性化UT值扩展
    // 重载此方法，返回您设置在UT后台的自定义页面Key
    @Nullable
    @Override
    public String getUtPageName() {
        if(mIsPioneer){
            return "pioneer_search";
        }else{
            return "search";
        }
    }

    @Override
    protected void initPageLoader() {
        // Removing before adding means a listener set earlier through
        // setExternalLoadingViewListener is registered once on the new loader, not twice.
        super.initPageLoader();
        if (externalLoadingViewListener != null) {
            pageLoader.getLoadingViewManager().removeLoadingStateListener(externalLoadingViewListener);
            pageLoader.getLoadingViewManager().addLoadingStateListener(externalLoadingViewListener);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cast without a check: the host must implement StateViewManager.IStateFeature.
        activityStateFeature = (StateViewManager.IStateFeature)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read ahead of super.onCreate, so getUtPageName and getRequestPatternVersion return the
        // pioneer values from then on; with no config provider the flag stays false.
        if(AppEnvironment.INSTANCE.getAppConfigProvider() != null){
            mIsPioneer =  AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        }
        super.onCreate(savedInstanceState);
     }

    @Override
    public void onDestroy() {
        if (externalLoadingViewListener != null) {
            pageLoader.getLoadingViewManager().removeLoadingStateListener(externalLoadingViewListener);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activityStateFeature = null;
        super.onDetach();
    }

    @Override
    public void onPageEnter() {
        // The host activity must implement InputInfoProvider when this field is still null, or the
        // cast throws.
        if (currentSearchInputInfo == null && getActivity() != null) {
            currentSearchInputInfo = ((InputInfoProvider)getActivity()).getInputInfo();
        }
        // Uses equals against the last searched copy, so entering the tab again with the same word
        // does not search again.
        if (currentSearchInputInfo != null && !currentSearchInputInfo.equals(historySearchInputInfo)) {
            doSearch(currentSearchInputInfo);
        }
    }

    @Override
    public void onPageExit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentVisible()) {
            // Only before any search has run; once doSearch has cleared isFirstLoad, later resumes
            // rely on onPageEnter or dispatchInputWord instead.
            if (isFirstLoad) {
                if (currentSearchInputInfo == null && getActivity() != null) {
                    currentSearchInputInfo = ((InputInfoProvider)getActivity()).getInputInfo();
                }
                // A reference comparison: with both fields still null no search starts, and
                // doSearch is reached with a word whenever the provider supplied one.
                if (historySearchInputInfo != currentSearchInputInfo) {
                    doSearch(currentSearchInputInfo);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getRefreshLayout() != null) {
            // Pull-to-refresh is turned off for search results; only load-more stays in use,
            // toggled by the loader.
            getRefreshLayout().setEnableRefresh(false);
        }
        this.setFragmentBackGroundColor(Color.parseColor("#F0F3F7"));
    }

    /**
     * Fills the shared TrackInfo args. contentlabel is always written; keyword, tab_type and the
     * type keys only when a word is given. A ChannelUtil channel check picks which keys carry the
     * type: one channel gets searchType, the rest get type and type_v2.
     */
    public void refreshTrackInfo(@Nullable InputInfo inputInfo) {
        TrackInfo trackInfo = getTrackInfo();
        if (trackInfo.getArgs() == null) {
            trackInfo.setArgs(new HashMap<String, String>());
        }
        trackInfo.getArgs().put("contentlabel", getTabTitle());
        if (inputInfo != null) {
            trackInfo.getArgs().put("keyword", inputInfo.inputText);
            trackInfo.getArgs().put("tab_type",getRequestPatternName());

            if (ChannelUtil.INSTANCE.isTppApp()) {
                trackInfo.getArgs().put("searchType", inputInfo.getType4Ut());
            }else{
                trackInfo.getArgs().put("type", inputInfo.getType4Ut());
                trackInfo.getArgs().put("type_v2", inputInfo.getType4UtV2());
            }
        }
    }

    /**
     * May be called before or after the loader exists: the old listener is removed from a present
     * loader, and if none exists yet, initPageLoader registers the stored listener later.
     */
    public void setExternalLoadingViewListener(ILoadingViewListener externalLoadingViewListener) {
        if (this.pageLoader != null) {
            this.pageLoader.getLoadingViewManager().removeLoadingStateListener(this.externalLoadingViewListener);
        }
        this.externalLoadingViewListener = externalLoadingViewListener;
        if (this.externalLoadingViewListener != null && this.pageLoader != null) {
            this.pageLoader.getLoadingViewManager().addLoadingStateListener(this.externalLoadingViewListener);
        }
    }

    /**
     * Subclass contract: pattern name (also used as the tab type and tracking tab_type), page size
     * (0 leaves pageSize out of the request args), the noun ending the empty-page text, and the
     * Request built from id, header and args.
     */
    protected abstract String getRequestPatternName();

    protected abstract int getRequestPageSize();

    protected abstract String getEmptyPageDesSuffix();

    protected abstract Request createRequest(Long id, Map<String, String> header, Map<String, Object> properties);

    @Override
    public boolean enableUTReport() {
        return false;
    }

    @Override
    public String getPageName() {
        return "search";
    }

    @Override
    public void dispatchInputWord(InputInfo inputInfo) {
        if (inputInfo == null) {
            return;
        }
        currentSearchInputInfo = inputInfo;
        if (isFragmentVisible()) {
            isCurrentPageTriggerSearch = true;
            doSearch(currentSearchInputInfo);
        }
    }

    @Override
    public void doRequest() {
        // Guards every load, including those the base class starts, so no request goes out without
        // a word.
        if (currentSearchInputInfo == null) {
            return;
        }
        super.doRequest();
    }

    /**
     * Builds the no-data text; with word abc the result is the fixed lead-in, abc in quotes, then
     * the subclass suffix. Without a word the quoted part is left out.
     */
    protected String getEmptyPageDes() {
        if (currentSearchInputInfo != null) {
            return StringBuilderUtil2.createBuilder("抱歉，没有搜索到\"")
                    .append(currentSearchInputInfo.inputText)
                    .append("\"的相关")
                    .append(getEmptyPageDesSuffix()).toString();
        } else {
            return StringBuilderUtil2.createBuilder("抱歉，没有搜索到的相关")
                    .append(getEmptyPageDesSuffix()).toString();
        }
    }

    /**
     * Pioneer mode asks for pattern version 1.0, every other case 5.0.
     */
    protected String getRequestPatternVersion(){
        try{
            if(mIsPioneer){
                return "1.0";
            }else{
                return "5.0";
            }
        }catch (Exception e){
            return "5.0";
        }
    }

    /**
     * Builds each page request from the fragment's current state, so every call reads the word,
     * page size and location as they are at that moment.
     */
    public class SearchRequestBuilder implements RequestBuilder {
        @Override
        public IRequest build(Map<String, ?> properties) {
            Map<String, String> header = new HashMap<>();
            header.put("patternName", getRequestPatternName());
            header.put("patternVersion", getRequestPatternVersion());
            Map<String, Object> args = new HashMap<>();
            // Page size 0 means the subclass leaves paging size to the server, so the key is
            // omitted.
            if (getRequestPageSize() != 0) {
                args.put("pageSize", getRequestPageSize());
            }
            // The page number comes from the loader's properties under index; with no index the
            // request carries no pageNo.
            Object pageIndex = properties.get("index");
            if (pageIndex != null) {
                args.put("pageNo", pageIndex);
            }
            if (currentSearchInputInfo != null) {
                args.put("keyword", currentSearchInputInfo.inputText);
            }

            // 经纬度信息
            if (getActivity() != null) {
                // Location is sent only when the OS permission is held, a last known location
                // exists and the search-scene opt-in has been recorded; any one missing leaves
                // both coordinates out.
                if (LocationPermissionHelper.hasLocationPermission(getActivity()) && LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation() != null) {
                    if (LocationPermissionHelper3.isSearchLocationPermissionGranted()) {
                        args.put("latitude", LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation().getLatitude());
                        args.put("longitude", LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation().getLongitude());
                    }
                }
            }

            // The args are sent twice: as a JSON string in the header, for example
            // {"keyword":"abc","pageNo":1,"pageSize":20}, and as the raw map.
            header.put("args", JSON.toJSONString(args));
            return createRequest(2L, header, args);
        }
    }

    /**
     * The fragment's page loader; it keeps per-load card counts that load() resets and
     * reportSearchResult reads.
     */
    public class SearchPageLoader extends GenericPagerLoader {
        /**
         * One shared divider data object used by every decoration registered in the constructor,
         * so a change to it affects all of them.
         */
        protected JSONObject greyDivider = new JSONObject();
        // 记录Item卡片的个数MAP，<cardType, count>
        private Map<Integer, Integer> itemCardCountMap = new HashMap<>();
        // 按出现顺序记录的Item卡片类型
        private List<Integer> itemCardTabTypeCountList = new ArrayList<>();

        public SearchPageLoader(GenericPageContainer container) {
            super(container);

            // Registers the same grey divider before each listed component type; the other type
            // ids get no divider from here.
            greyDivider.put("DividerColor", "#F0F3F7");
            addComponentDecorate(7590, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7591, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7592, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7593, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7594, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7595, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7600, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7599, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7601, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7863, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7864, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(5090, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(5091, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7881, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7953, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
            addComponentDecorate(7954, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));

            addComponentDecorate(7968, new ComponentDecorateItem(2, 2, greyDivider, ComponentDecorateItem.Indexer.Before));
        }

        @Override
        public boolean enableReportPageStatus() {
            return true;
        }

        @Override
        public void handleFooterItemProperty(@NonNull Node pageNode, @NonNull Node footerNode) {
            super.handleFooterItemProperty(pageNode, footerNode);
            // Copies the page node's type into the footer data so the footer can tell which page
            // kind it belongs to.
            if (footerNode.getData() != null) {
                footerNode.getData().put("type", pageNode.getType());
            }
        }

        @Override
        public void handleHeaderItemProperty(@NonNull Node pageNode, @NonNull Node headerNode) {
            super.handleHeaderItemProperty(pageNode, headerNode);
            // For pages of type 7595 the header background is set fully transparent, creating the
            // style and css map first when missing.
            if (pageNode.getType() == 7595) {
                if (headerNode.getStyle() == null) {
                    headerNode.setStyle(new Style());
                }
                if (headerNode.getStyle().cssMap == null) {
                    headerNode.getStyle().cssMap = new HashMap<>();
                }
                headerNode.getStyle().cssMap.put("headerBgColor", "#00000000");
            }
        }

        @Override
        public void handleItemNode(@NonNull ListIterator<Node> listIterator, @NonNull Node parentNode) {
            super.handleItemNode(listIterator, parentNode);
            // 有数据时统计各卡片类型的数量
            if (parentNode.getData() != null && !parentNode.getData().isEmpty()) {
                Integer countInt = 0;
                if (itemCardCountMap.containsKey(parentNode.getType())) {
                    countInt = itemCardCountMap.get(parentNode.getType());
                }
                if (countInt != null) {
                    countInt = countInt + 1;
                }
                itemCardCountMap.put(parentNode.getType(), countInt);
                if (!itemCardTabTypeCountList.contains(parentNode.getType())) {
                    itemCardTabTypeCountList.add(parentNode.getType());
                }
            }
        }

        @Override
        public void handleLoadFailure(@NonNull IResponse response) {
            // 首页远端加载失败时，以降级参数重新加载
            if ("remote".equals(response.getSource()) && pageLoader.getLoadingPage() == 1) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("reduce", true); // 是否要降级处理
                pageLoader.load(params);
                // Reporting the failure is wrapped so that an error there cannot break the retry
                // already started above.
                try {
                    // 数据加载失败的监控点
                    HashMap<String, String> map = new HashMap<>();
                    map.put("keyword", currentSearchInputInfo == null ? "none" : currentSearchInputInfo.inputText);
                    CMSPageMonitorPoint.Companion.commitCMSPageMonitorFail("-1302", response.getRetMessage(), map, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                super.handleLoadFailure(response);
            }
        }

        @Override
        public void handleLoadFinish(@Nullable IResponse response, boolean hasNext, int page) {
            // The page state and scroll are updated on the UI thread, while the tracking below
            // runs on the calling thread.
            SearchBaseFragment.this.getPageContext().runOnUIThread(() -> finishLoad(response, page));

            if (response != null) {
                // Tracking failures, such as a non-numeric type_v2 in reportSearchResult, are
                // caught and printed so they cannot affect the load.
                try {
                    if (response.isSuccess()) {
                        setGlobalSearchRequestId(response);
                        reportSearchResult(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void handleLoadSuccess(IResponse response, int page) {
            Map<String, String> extParams = new HashMap<>();
            extParams.put("response.source", response.getSource());
            // A raw body containing the sensitive-words marker is never parsed; the tab shows the
            // sensitive-words notice instead.
            if (response.getRawData() != null && response.getRawData().contains("contain_sensitive_words")) {
                SearchBaseFragment.this.getPageContext().runOnUIThreadLocked(() -> showSensitiveWordsError());
            } else {
                super.handleLoadSuccess(response, page);
            }
        }

        @Override
        public void handleNode(@NonNull Node node) {
            // Level 0 is the page root, where the half-empty notice may be inserted before the
            // base class builds modules.
            if (node.getLevel() == 0) {
                checkAddHalfEmptyComponentNode(node);
            }
            super.handleNode(node);
        }

        @Override
        public void load(@NonNull Map<String, Object> params) {
            // A new load clears the old list, its adapter and the card counters first, so counts
            // and the scroll state cover only the incoming result.
            if (SearchBaseFragment.this.getRefreshLayout() != null) {
                SearchBaseFragment.this.getRefreshLayout().setEnableLoadMore(true);
            }
            if (SearchBaseFragment.this.getPageContext().getFragment() != null && SearchBaseFragment.this.getPageContext().getFragment().getRecyclerView() != null) {
                SearchBaseFragment.this.getPageContainer().getCurrentModules().clear();
                RecyclerView.Adapter adapter = SearchBaseFragment.this.getPageContext().getFragment().getRecyclerView().getAdapter();
                if (adapter instanceof ContentAdapter) {
                    ((ContentAdapter)adapter).clear();
                    adapter.notifyDataSetChanged();
                    // The loading state is set only when the adapter is a ContentAdapter.
                    pageStateManager.setState(State.LOADING);
                }
            }
            itemCardCountMap.clear();
            itemCardTabTypeCountList.clear();
            super.load(params);
        }

        @Override
        public Node parseNode(@NonNull JSONObject raw) {
            Node root = super.parseNode(raw);

            // The no-more check runs only on the channel selected by this ChannelUtil check; other
            // channels keep the parsed tree unchanged.
            if(ChannelUtil.INSTANCE.isDamaiApp()){
                checkAddNoMoreComponentNode(root);
            }
            return root;
        }

        @Override
        public void setLoadingViewState(@NotNull IResponse response, boolean loadMs) {
        }

        /**
         * Applies when 7595 is the root's only valid component: it sets aside the last component
         * of the last module, inserts an empty-result notice whose content names the word, then
         * puts the component back at the end, so it stays last.
         */
        protected void checkAddHalfEmptyComponentNode(Node rootNode) {
            if (PageUtil.INSTANCE.isOnlyValidComponent(rootNode, 7595) && rootNode.getChildren() != null && !rootNode.getChildren().isEmpty()) {
                Node node = rootNode.getChildren().get(rootNode.getChildren().size() - 1);

                if (node.getChildren() != null && !node.getChildren().isEmpty()) {
                    Node model = node.getChildren().get(node.getChildren().size() - 1);
                    node.getChildren().remove(model);
                    String content = StringUtils6.concat(new StringBuilder().append("抱歉，没有搜索到“"), currentSearchInputInfo.inputText, "”的相关结果");
                    emptyComponentData.put("content", content);

                    ListIterator builder = node.getChildren().listIterator();
                    ComponentDecorateItem itemDecorateItem = new ComponentDecorateItem(1, 1, emptyComponentData, ComponentDecorateItem.Indexer.Before);
                    createDecorateComponent(builder, node, itemDecorateItem);

                    node.getChildren().add(model);
                }
            }
        }

        protected void checkAddNoMoreComponentNode(Node rootNode) {
            if (rootNode != null && rootNode.getChildren() != null && !rootNode.getChildren().isEmpty()) {
                Node moduleNode = rootNode.getChildren().get(rootNode.getChildren().size() - 1);

                if (moduleNode != null && moduleNode.getChildren() != null && !moduleNode.getChildren().isEmpty()) {
                    Node componentNode = moduleNode.getChildren().get(moduleNode.getChildren().size() - 1);

                    // A last component that has items, no more flag and a type other than 3 gets a
                    // no-more decoration after its module, and load-more is disabled; every other
                    // case turns load-more back on.
                    if (componentNode.getChildren() != null && !componentNode.getChildren().isEmpty() && !componentNode.getMore() && componentNode.getType() != 3) {
                        ComponentDecorateItem itemDecorateItem = new ComponentDecorateItem(3, 3, noMoreNodeData, ComponentDecorateItem.Indexer.After);
                        createDecorateComponent(moduleNode, itemDecorateItem);
                        SearchBaseFragment.this.getPageContext().runOnUIThread(() -> setLoadMoreDisabled());
                    } else {
                        SearchBaseFragment.this.getPageContext().runOnUIThread(() -> setLoadMoreEnabled());
                    }
                }
            }
        }

        /**
         * Does nothing once the activity is gone or finishing. Otherwise it first clears the
         * activity's error view and loading dialog, then picks one state from two facts: whether
         * the list holds items and whether the response succeeded.
         */
        protected void setLoadingViewState(IResponse response) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            activityStateFeature.hideErrorView(getActivity());
            activityStateFeature.hideLoadingDialog(getActivity());
            boolean notEmptyData = this.getRealItemCount() > 0;
            boolean isMtopResponseOK = response != null && response.isSuccess();
            if (notEmptyData) {
                if (isMtopResponseOK) {
                    getPageStateManager().setState(State.SUCCESS);
                    getLoadingViewManager().onSuccess();
                    // The page counter moves one past the page finishLoad just stored; for example
                    // a successful first page with more data leaves the loading page at 2.
                    if (this.hasNextPage()) {
                        this.setLoadingPage(this.getLoadingPage() + 1);
                    } else {
                        getLoadingViewManager().onAllPageLoaded();
                    }
                } else if (response != null) {
                    // Items from an earlier page stay visible, so the error goes through the
                    // activity's error view with a retry that shows a loading dialog and reloads.
                    activityStateFeature.showErrorView(getActivity(), response.getRetCode(), response.getRetMessage(), new StateViewManager.IStateViewListener() {
                        @Override
                        public boolean onRefreshClick() {
                            activityStateFeature.showLoadingDialog(getActivity(), null, true);
                            refreshLoad();
                            return true;
                        }

                        @Override
                        public boolean onReportClick() {
                            return false;
                        }
                    });
                }
            } else if (isMtopResponseOK) {
                // the page's own empty state, whose view the text below updates
                getPageStateManager().setState(State.NO_DATA);
                // The no-data view keeps the response code but replaces the text with
                // getEmptyPageDes.
                getLoadingViewManager().onNoData();
                StateView stateView = getPageStateManager().stateView;
                if (stateView != null) {
                    State state = stateView.getCurrentState();
                    if (stateView.getStateView(state) != null) {
                        stateView.getStateView(state).update(response.getRetCode(), getEmptyPageDes());
                    }
                }
            } else {
                getLoadingViewManager().onFailure("response fails or is null");
                if (response != null) {
                    // No items and a failed or missing response: the retry view is shown only when
                    // a response exists, through the fragment's own error view.
                    showErrorView(getActivity(), response.getRetCode(), response.getRetMessage(), new StateViewManager.IStateViewListener() {
                        @Override
                        public boolean onRefreshClick() {
                            showLoadingDialog(getActivity(), null, true);
                            refreshLoad();
                            return true;
                        }

                        @Override
                        public boolean onReportClick() {
                            return false;
                        }
                    });
                }
            }

            // Failure maps to loading state 2, success with items and a next page to 0, and any
            // other success to 3.
            if (!isMtopResponseOK) {
                this.setLoadingState(2);
            } else {
                if (notEmptyData && hasNextPage()) {
                    this.setLoadingState(0);
                } else {
                    this.setLoadingState(3);
                }
            }
            // Runs after every finished load, so a permission prompt can follow any page result.
            searchLocationPermission();
        }

        /**
         * Shows at most one dialog. The main prompt takes priority and is marked as shown before
         * display; its confirm asks for the OS permission. The second prompt's confirm only
         * records the search-scene opt-in. Both confirms reload, both cancels just dismiss, and
         * neither dialog can be dismissed by other means.
         */
        private void searchLocationPermission() {
            if (getActivity() == null) {
                return;
            }

            if (LocationPermissionHelper3.shouldShowMainLocationPermissionDialog(requireActivity())) {
                PicturePermissionDialog dataDialog = new PicturePermissionDialog(requireActivity());
                dataDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_LOCATION);
                dataDialog.setTipContent(LocationPermissionHelper3.getSearchLocationPermissionTip());
                dataDialog.setTitleText(LocationPermissionHelper3.getPermissionButtonText());
                dataDialog.setCancelButton("下次再说", (dialogInterface, which) -> dismissDialogNow(dataDialog, dialogInterface, which));
                dataDialog.setConfirmButton("去开启", (dialogInterface, which) -> requestPermissionAndReload(dialogInterface, which));
                dataDialog.setDismissible(false);

                LocationPermissionHelper3.markMainLocationPermissionShown();
                dataDialog.show();
            } else if (LocationPermissionHelper3.shouldShowLocationPermissionDialog(requireActivity())) {
                PicturePermissionDialog dataDialog = new PicturePermissionDialog(requireActivity());
                dataDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_LOCATION);
                dataDialog.setTipContent(LocationPermissionHelper3.getSearchLocationPermissionTip());
                dataDialog.setTitleText(LocationPermissionHelper3.getPermissionButtonText());
                dataDialog.setCancelButton("下次再说", (dialogInterface, which) -> dismissEnableDialog(dataDialog, dialogInterface, which));
                dataDialog.setConfirmButton("立即开启", (dialogInterface, which) -> enableSearchLocationAndReload(dialogInterface, which));
                dataDialog.setDismissible(false);
                dataDialog.show();
            }
        }

        private Object setLoadMoreDisabled() {
            if (SearchBaseFragment.this.getRefreshLayout() != null) {
                SearchBaseFragment.this.getRefreshLayout().setEnableLoadMore(false);
            }
            return null;
        }

        private Object setLoadMoreEnabled() {
            if (SearchBaseFragment.this.getRefreshLayout() != null) {
                SearchBaseFragment.this.getRefreshLayout().setEnableLoadMore(true);
            }
            return null;
        }

        /**
         * Runs after every load, later pages included. The page number is stored only on success,
         * and the list is scrolled to the top only for the first page.
         */
        private Object finishLoad(IResponse response, int page) {
            if (response != null && response.isSuccess()) {
                this.setLoadingPage(page);
            }

            // 滚动到列表顶部
            if (page <= 1 && SearchBaseFragment.this.getRecyclerView() != null) {
                SearchBaseFragment.this.getRecyclerView().scrollToPosition(0);
            }

            // 更新加载状态
            this.setLoadingViewState(response);
            return null;
        }

        private void requestPermissionAndReload(DialogInterface dialog, int which) {
            // Only a grant records the opt-in and reloads; denial and rationale callbacks leave
            // the dialog result unrecorded.
            PermissionRequestHelper.request(requireActivity(), new IPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    BricksToastUtil.INSTANCE.showToast(LocationPermissionHelper3.getLocationPermissionTip());
                    LocationPermissionHelper3.markSearchLocationPermissionGranted();
                    reload();
                }

                @Override public void onPermissionDenied(@NonNull String[] permissions) {}
                @Override public void onShowRationale(@NonNull String[] permissions) {}
            });
        }

        private void enableSearchLocationAndReload(DialogInterface dialog, int which) {
            BricksToastUtil.INSTANCE.showToast("已为您开启搜索场景的位置权限");
            LocationPermissionHelper3.markSearchLocationPermissionGranted();
            reload();
        }

        private static void dismissDialogNow(PicturePermissionDialog dialog, DialogInterface dialog1, int which) {
            dialog.dismiss();
        }

        private static void dismissEnableDialog(PicturePermissionDialog dialog, DialogInterface dialog1, int which) {
            dialog.dismiss();
        }

        /**
         * Shown in place of results, with no retry listener, and marks the load as failed with
         * state 2.
         */
        private Object showSensitiveWordsError() {
            String desc = "抱歉，没有搜索到“" + currentSearchInputInfo.inputText + "”的相关结果\n由于相关法律法规和政策，部分结果未予显示";
            activityStateFeature.showErrorView(getActivity(), "contain_sensitive_words", desc, null);
            setLoadingState(2);
            return null;
        }

        /**
         * Reports only after a search has run. Counts are joined as type:count separated by |, for
         * example {A=2, B=1} gives A:2|B:1 in map order; a trailing | goes through StringSlicer.
         * No cards from a remote_file source is reported as CDN_NULL.
         */
        private void reportSearchResult(IResponse response) {
            if (historySearchInputInfo != null) {
                String cardIdPrefix = "";
                if (!itemCardCountMap.isEmpty()) {
                    for (Map.Entry<Integer, Integer> entry : itemCardCountMap.entrySet()) {
                        cardIdPrefix = StringBuilderUtil2.createBuilder(cardIdPrefix).append(entry.getKey()).append(":")
                            .append(entry.getValue()).append("|").toString();
                    }
                    if (cardIdPrefix.endsWith("|")) {
                        cardIdPrefix = StringSlicer.slice(cardIdPrefix, 1, 0);
                    }
                } else {
                    if (Objects.equals(response.getSource(), "remote_file")) {
                        cardIdPrefix = "CDN_NULL";
                    }
                }
                // Only the tab titled 全部 sets the tab type index, joining each type with its
                // first-seen position, for example [A, B] gives A:0|B:1; an empty list sets it to
                // an empty string.
                if (getTabTitle() != null && getTabTitle().equals("全部")) {
                    if (!itemCardTabTypeCountList.isEmpty()) {
                        StringBuilder itemCardTabTypeCountSB = new StringBuilder();
                        for (int i = 0; i < itemCardTabTypeCountList.size(); i++) {
                            if (itemCardTabTypeCountSB.length() > 0) {
                                itemCardTabTypeCountSB.append("|");
                            }
                            itemCardTabTypeCountSB.append(itemCardTabTypeCountList.get(i));
                            itemCardTabTypeCountSB.append(":");
                            itemCardTabTypeCountSB.append(i);
                        }
                        // 上报卡片类型和位置信息
                        SuggestionUTConstants.Companion.setSearchTabTypeIndex(itemCardTabTypeCountSB.toString());
                    } else {
                        SuggestionUTConstants.Companion.setSearchTabTypeIndex("");
                    }
                }
                String pageName = mIsPioneer ? "pioneer_search":"search";
                // type_v2 must parse as an int; otherwise the exception reaches the catch in
                // handleLoadFinish and nothing is tracked.
                SearchTracker.trackSearchEvent(pageName, historySearchInputInfo.inputText,
                        Integer.parseInt(historySearchInputInfo.getType4UtV2()), historySearchInputInfo.index, cardIdPrefix, getRequestPatternName(), historySearchInputInfo.presetRequestId, false);
            }
        }

        /**
         * Reads data.data.searchRequestId from the response. A remote_file response remembers CDN
         * for the word instead of the id; an empty id clears the global request id; a missing data
         * level changes nothing.
         */
        private void setGlobalSearchRequestId(IResponse response) {
            if (historySearchInputInfo != null && response.getJsonObject() != null) {
                JSONObject data = response.getJsonObject().getJSONObject("data");
                if (data != null) {
                    JSONObject dataInner = data.getJSONObject("data");
                    if(dataInner != null){
                        String searchRequestId = dataInner.getString("searchRequestId");
                        if (!TextUtils.isEmpty(searchRequestId)) {
                            if (Objects.equals(response.getSource(), "remote_file")) {
                                SearchTracker.rememberSearchRequestId(historySearchInputInfo.inputText, "CDN");
                            } else {
                                SearchTracker.rememberSearchRequestId(historySearchInputInfo.inputText, searchRequestId);
                            }
                        } else {
                            SearchTracker.setSearchRequestId("");
                        }
                    }
                }
            }
        }

        @Override
        protected void tryCreateModules(@NonNull Node rootNode, int page) {
            super.tryCreateModules(rootNode, page);
            // After the first page's modules exist, a search started by this tab refreshes
            // exposure data once, and the flag is cleared so later pages do not refresh again.
            if (getLoadingPage() <= 1) {
                // 触发曝光上报
                if (isCurrentPageTriggerSearch) {
                    UTAnalytics.getInstance().getDefaultTracker().refreshExposureData();
                    isCurrentPageTriggerSearch = false;
                }
            }
        }
    }
}
