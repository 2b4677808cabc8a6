/*
 * Runs one tab of a search-results page: it keeps the latest search input and the input last
 * searched, decides when a new search should start, and turns the keyword into a paged request for
 * one remote API. Input arrives through dispatchInputWord from the hosting search activity, or is
 * pulled from that activity in onPageEnter or onResume. doSearch records the input as searched and
 * calls doRequest, which drops empty keywords before the base tab fragment loads. The nested
 * loader adds divider and "no more" decorations and switches load-more on the refresh layout,
 * while the nested request builder packs keyword, paging, city and last known location into an
 * "args" JSON string. Subclasses supply the pattern name, page size and no-more wording, and the
 * cinema and "all" tabs also forward favourite-cinema events to their components.
 */
package com.taobao.movie.android.app.search.v2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.pictures.piclocation.impl.AmapLocateImpl;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.velnotor.onearch.adapter.GenericPageContainer;
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem;
import com.amap.api.location.AMapLocation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.search.MVGeneralSearchViewActivity;
import com.taobao.movie.android.app.search.v2.SearchInputInfo;
import com.taobao.movie.android.app.search.v2.SearchInputObserver;
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.app.ui.schedule.event.FavorCinemaChangeEvent;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.onearch.fragment.tab.BaseTabFragment;
import com.taobao.movie.android.onearch.loader.MVPageLoader;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.widget.SimpleProgressFooter;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.data.Request;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.page.state.IStateView;
import com.youku.arch.v3.page.state.State;
import com.youku.arch.v3.util.IdGenerator;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ExposureDogFactory;
import unnamed.ListHelper;
import unnamed.StringBuilderFactory;

public abstract class SearchBaseFragment extends BaseTabFragment implements SearchInputObserver {
    /**
     * When this is set and reports support for a method's id, each method below passes its
     * arguments to it and returns its result instead of running its own body.
     */
    private static transient IpChange $ipChange;
    public static final String KEYWORD = "keyword";
    public static final String TAB_TITLE = "tab_title";
    /**
     * Latest input received. It is compared by reference with historySearchInputInfo, so a new
     * search starts only when a different object arrives, not when the keyword text changes.
     */
    protected SearchInputInfo currentSearchInputInfo;
    /**
     * One shared map used by every divider decoration. The loader constructor writes its colour,
     * and the trailing divider in createNoMoreSectionNode reuses it.
     */
    protected JSONObject dividerData = new JSONObject();
    protected SearchInputInfo historySearchInputInfo;
    /**
     * Starts true and is cleared by the first search that onResume or dispatchInputWord triggers,
     * so onResume searches at most once on its own.
     */
    private volatile boolean isFirstLoad = true;
    /**
     * Its "content" entry is rewritten on each dispatched input and then shown by the trailing
     * no-more section.
     */
    protected JSONObject noMoreNodeData = new JSONObject();
    /**
     * Created in onAttach and read by the request builder for the user's city, so requests must
     * only be built after attach.
     */
    private RegionExtServiceImpl regionExtService;

    /**
     * Wraps a view that is fully built when it is created. Unless the call is forwarded,
     * setContentView and update change nothing, so the shown text stays as createNoDataStateView
     * set it.
     */
    class NoDataStateView implements IStateView {
        private static transient IpChange $ipChange;

        final View contentView;

        NoDataStateView(View view) {
            this.contentView = view;
        }

        @Override
        @Nullable
        public View getContentView() {
            IpChange ipChange = $ipChange;
            return AndroidInstantRuntime.support(ipChange, "-583261160") ? (View) ipChange.ipc$dispatch("-583261160", new Object[]{this}) : this.contentView;
        }

        @Override
        public void setContentView(@Nullable View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1079423952")) {
                ipChange.ipc$dispatch("-1079423952", new Object[]{this, view});
            }
        }

        @Override
        public void update(@Nullable String str, @Nullable String str2) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1520469513")) {
                ipChange.ipc$dispatch("1520469513", new Object[]{this, str, str2});
            }
        }
    }

    public class SearchPageLoader extends MVPageLoader {
        private static transient IpChange $ipChange;

        /**
         * Registers the four component types 1100 to 1103 with the title filter, and gives each
         * one a divider decoration placed before it. All four use the same shared divider data.
         */
        public SearchPageLoader(GenericPageContainer genericPageContainer) {
            super(genericPageContainer);
            getComponentTitleFilter().addTitleFilterComponent(1100);
            getComponentTitleFilter().addTitleFilterComponent(1101);
            getComponentTitleFilter().addTitleFilterComponent(1102);
            getComponentTitleFilter().addTitleFilterComponent(1103);
            // The colour is put into the shared map here, before any decoration that refers to it
            // is built.
            SearchBaseFragment.this.dividerData.put("DividerColor", "#F5F6F7");
            getComponentDecorator().addComponentDecorate(1100, new ComponentDecorateItem(2, 2, SearchBaseFragment.this.dividerData, ComponentDecorateItem.Indexer.Before));
            getComponentDecorator().addComponentDecorate(1101, new ComponentDecorateItem(2, 2, SearchBaseFragment.this.dividerData, ComponentDecorateItem.Indexer.Before));
            getComponentDecorator().addComponentDecorate(1102, new ComponentDecorateItem(2, 2, SearchBaseFragment.this.dividerData, ComponentDecorateItem.Indexer.Before));
            getComponentDecorator().addComponentDecorate(1103, new ComponentDecorateItem(2, 2, SearchBaseFragment.this.dividerData, ComponentDecorateItem.Indexer.Before));
        }

        @Override
        public Node createNoMoreSectionNode(Node node, boolean z) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1863298794")) {
                return (Node) ipChange.ipc$dispatch("1863298794", new Object[]{this, node, Boolean.valueOf(z)});
            }
            List<Node> children = node.getChildren();
            if (!children.isEmpty()) {
                Node lastNode = (Node) ListHelper.getFromEnd(children, 1);
                if (z) {
                    SearchBaseFragment.this.getRefreshLayout().setEnableLoadMore(false);
                    return createDecorateSection(lastNode, new ComponentDecorateItem(3, 3, SearchBaseFragment.this.noMoreNodeData, ComponentDecorateItem.Indexer.After));
                }
                List<Node> lastChildren = lastNode.getChildren();
                if (!lastChildren.isEmpty() && !((Node) ListHelper.getFromEnd(lastChildren, 1)).getMore()) {
                    SearchBaseFragment.this.getRefreshLayout().setEnableLoadMore(false);
                    return createDecorateSection(lastNode, new ComponentDecorateItem(2, 2, SearchBaseFragment.this.dividerData, ComponentDecorateItem.Indexer.After));
                }
            }
            return null;
        }

        @Override
        public void load(@Nullable Map<String, ?> map) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1572244676")) {
                ipChange.ipc$dispatch("-1572244676", new Object[]{this, map});
                return;
            }
            // An index of 1 or lower marks a first-page load. It restores load-more to
            // enableLoadMore, because createNoMoreSectionNode may have turned it off for an
            // earlier keyword. A missing index leaves the setting as it is.
            Integer num = (Integer) map.get("index");
            if (num != null && num.intValue() <= 1) {
                SearchBaseFragment.this.getRefreshLayout().setEnableLoadMore(SearchBaseFragment.this.enableLoadMore());
            }
            super.load(map);
        }
    }

    public class SearchRequestBuilder implements RequestBuilder {
        private static transient IpChange $ipChange;
        private static final String API_NAME = "mtop.film.life.aristotle.get";
        private static final boolean NEED_ENCODE = false;
        private static final boolean NEED_SESSION = false;
        private static final String VERSION = "1.0";

        @Override
        public IRequest build(Map<String, ?> map) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-279170447")) {
                return (IRequest) ipChange.ipc$dispatch("-279170447", new Object[]{this, map});
            }
            HashMap hashMap = new HashMap();
            hashMap.put("patternName", SearchBaseFragment.this.getRequestPatternName());
            hashMap.put("patternVersion", SearchBaseFragment.this.getPatternVersion());
            HashMap hashMap2 = new HashMap();
            setLoadMoreRequestParams(hashMap2, map);
            // With no input the keyword key is left out entirely, though doRequest normally stops
            // that case first.
            if (SearchBaseFragment.this.currentSearchInputInfo != null) {
                hashMap2.put("keyword", SearchBaseFragment.this.currentSearchInputInfo.getKeyword());
            }
            hashMap2.put("comboAlipayCityId", SearchBaseFragment.this.regionExtService.getUserRegion().cityCode);
            // The locate implementation is cast to the AMap type, and the coordinates are added
            // only if a last known location exists.
            AMapLocation lastKnownLocation = ((AmapLocateImpl) LocationPicFactory.INSTANCE.getLocateImpl()).getLastKnownLocation();
            if (lastKnownLocation != null) {
                hashMap2.put("longitude", Double.valueOf(lastKnownLocation.getLongitude()));
                hashMap2.put("latitude", Double.valueOf(lastKnownLocation.getLatitude()));
            }
            hashMap2.put("platform", "4");
            hashMap.put("args", JSON.toJSONString(hashMap2));
            // Each build gets a fresh request id, and the outer map is passed as a new HashMap.
            return new Request.Builder().setApiName("mtop.film.life.aristotle.get").setVersion("1.0").setNeedECode(false).setNeedSession(false).setStrategy(2L).setRequestId(IdGenerator.getId()).setDataParams(new HashMap(hashMap)).build();
        }

        /**
         * Copies "index" from the load parameters into pageStart only when present. pageSize is
         * always added from the subclass.
         */
        protected void setLoadMoreRequestParams(Map<String, Object> map, Map<String, ?> map2) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1484235679")) {
                ipChange.ipc$dispatch("-1484235679", new Object[]{this, map, map2});
                return;
            }
            Object obj = map2.get("index");
            if (obj != null) {
                map.put("pageStart", obj);
            }
            map.put("pageSize", Integer.valueOf(SearchBaseFragment.this.getRequestPageSize()));
        }
    }

    /**
     * Marks the current input as searched, so later triggers carrying the same object are ignored.
     * It then stores the keyword in the page bundle and requests data.
     */
    private void doSearch() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "244710366")) {
            ipChange.ipc$dispatch("244710366", new Object[]{this});
            return;
        }
        // A tab that has not yet received input takes it from the host activity. The cast requires
        // the host to be MVGeneralSearchViewActivity.
        if (this.currentSearchInputInfo == null && getActivity() != null) {
            this.currentSearchInputInfo = ((MVGeneralSearchViewActivity) getActivity()).getSearchInputInfo();
        }
        this.historySearchInputInfo = this.currentSearchInputInfo;
        getPageContext().getBundle().putString("keyword", this.currentSearchInputInfo.getKeyword());
        doRequest();
    }

    @Override
    @Nullable
    protected RequestBuilder createRequestBuilder(Map<String, ?> map) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "841798917") ? (RequestBuilder) ipChange.ipc$dispatch("841798917", new Object[]{this, map}) : new SearchRequestBuilder();
    }

    @Override
    public void dispatchInputWord(SearchInputInfo searchInputInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1666007498")) {
            ipChange.ipc$dispatch("1666007498", new Object[]{this, searchInputInfo});
            return;
        }
        this.noMoreNodeData.put("content", getNoMoreDes(searchInputInfo));
        this.currentSearchInputInfo = searchInputInfo;
        addUTPageParams("keyword", searchInputInfo.getKeyword());
        if (!getUserVisibleHint() || this.currentSearchInputInfo == this.historySearchInputInfo) {
            return;
        }
        // Clearing the flag here stops onResume from starting a second search for the same visit.
        this.isFirstLoad = false;
        doSearch();
    }

    @Override
    public void doRequest() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-255015531")) {
            ipChange.ipc$dispatch("-255015531", new Object[]{this});
            return;
        }
        SearchInputInfo searchInputInfo = this.currentSearchInputInfo;
        // A null input or an empty keyword produces no request at all.
        if (searchInputInfo == null || TextUtils.isEmpty(searchInputInfo.getKeyword())) {
            return;
        }
        super.doRequest();
    }

    /**
     * Defaults to true. Subclasses override it to turn paging off, and it is read in onViewCreated
     * and on every first-page load.
     */
    protected boolean enableLoadMore() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1594776855") ? ((Boolean) ipChange.ipc$dispatch("1594776855", new Object[]{this})).booleanValue() : true;
    }

    @Override
    public boolean enableUTReport() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-893825313") ? ((Boolean) ipChange.ipc$dispatch("-893825313", new Object[]{this})).booleanValue() : true;
    }

    @Override
    public String getConfigPath() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1267068452") ? (String) ipChange.ipc$dispatch("1267068452", new Object[]{this}) : "://home/raw/search_result_component_config";
    }

    /**
     * Text for the no-more section, chosen per input and stored into noMoreNodeData.
     */
    protected abstract String getNoMoreDes(SearchInputInfo searchInputInfo);

    /**
     * Word inserted into the footer's no-more message and into the empty-state hint.
     */
    protected abstract String getNoMoreDesSuffix();

    @Override
    protected String getPageName() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1858701911") ? (String) ipChange.ipc$dispatch("1858701911", new Object[]{this}) : "SearchView";
    }

    protected String getPatternVersion() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "619845445") ? (String) ipChange.ipc$dispatch("619845445", new Object[]{this}) : "1.0";
    }

    /**
     * Number of items per page, sent as pageSize.
     */
    protected abstract int getRequestPageSize();

    /**
     * Sent as patternName and selects which result pattern the API returns.
     */
    protected abstract String getRequestPatternName();

    @Override
    public String getUtPageName() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-140776426") ? (String) ipChange.ipc$dispatch("-140776426", new Object[]{this}) : "Page_TppGeneralSearchView";
    }

    @Override
    public void initPageLoader() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1578871841")) {
            ipChange.ipc$dispatch("-1578871841", new Object[]{this});
            return;
        }
        SearchPageLoader searchPageLoader = new SearchPageLoader((GenericPageContainer) getPageContainer());
        setPageLoader(searchPageLoader);
        searchPageLoader.setCallback(this);
        getPageContainer().setPageLoader(searchPageLoader);
    }

    @Override
    public void initPageStateManager() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1775418294")) {
            ipChange.ipc$dispatch("1775418294", new Object[]{this});
            return;
        }
        super.initPageStateManager();
        // Set after the base setup so that this factory replaces the base NO_DATA view.
        this.pageStateManager.setStateProperty(State.NO_DATA, (group, state) -> createNoDataStateView(group, state));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1474994917")) {
            ipChange.ipc$dispatch("-1474994917", new Object[]{this, context});
            return;
        }
        super.onAttach(context);
        // Created here because the request builder needs it before any request is built.
        this.regionExtService = new RegionExtServiceImpl();
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "89851038")) {
            ipChange.ipc$dispatch("89851038", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Unregisters only for the tab titles that registered in onViewCreated.
        if (SearchResultTabEnum.CINEMA.content.equals(getTabTitle()) || SearchResultTabEnum.ALL.content.equals(getTabTitle())) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called by the event bus on the main thread for cinema or "all" tabs. It turns the cinema id
     * and favourite flag into a map and fires it to components under "on_message_cinema_key".
     */
    public void onEventMainThread(FavorCinemaChangeEvent favorCinemaChangeEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-354178695")) {
            ipChange.ipc$dispatch("-354178695", new Object[]{this, favorCinemaChangeEvent});
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("on_message_cinema_id", Long.valueOf(favorCinemaChangeEvent.cinemaId));
        hashMap.put("on_message_cinema_is_collect", favorCinemaChangeEvent.favor);
        fireComponentEvent("on_message_cinema_key", hashMap);
    }

    @Override
    public void onPageEnter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2089663505")) {
            ipChange.ipc$dispatch("-2089663505", new Object[]{this});
            return;
        }
        // Returns early if the page was already entered, so repeated calls neither search again
        // nor report another tab click.
        if (this.isPageEnter) {
            return;
        }
        super.onPageEnter();
        if (this.currentSearchInputInfo == null && getActivity() != null) {
            this.currentSearchInputInfo = ((MVGeneralSearchViewActivity) getActivity()).getSearchInputInfo();
        }
        // Reference comparison, so the search runs only when a new input object arrived since the
        // last one.
        if (this.historySearchInputInfo != this.currentSearchInputInfo) {
            doSearch();
        }
        ClickCat clickCat = DogCat.INSTANCE.createClickCat();
        clickCat.setPageName(getUtPageName());
        clickCat.setControlName("TabClick");
        // The spm suffix is the tab's enum index, found through its title.
        clickCat.setSpm("search_tab.ditem_" + SearchResultTabEnum.valueOfContent(getTabTitle()).index);
        clickCat.addParam("tab_name", getTabTitle());
        clickCat.commit();
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1447687067")) {
            ipChange.ipc$dispatch("-1447687067", new Object[]{this});
            return;
        }
        super.onResume();
        // Covers a visible tab that had no dispatched input yet. After the first run, further
        // resumes do nothing here.
        if (getUserVisibleHint() && this.isFirstLoad) {
            this.isFirstLoad = false;
            doSearch();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-765042441")) {
            ipChange.ipc$dispatch("-765042441", new Object[]{this, view, bundle});
            return;
        }
        // The tab title goes into the page bundle before the base view setup runs.
        getPageContext().getBundle().putString(TAB_TITLE, getTabTitle());
        super.onViewCreated(view, bundle);
        // Adds horizontal padding of 9 dp on each side of the result list.
        getRecyclerView().setPadding(DisplayUtil.dpToPx(9.0f), 0, DisplayUtil.dpToPx(9.0f), 0);
        getRefreshLayout().setNoMoreData(true);
        getRefreshLayout().setEnableRefresh(true);
        // Starts load-more in the state the subclass allows. SearchPageLoader may change it later.
        getRefreshLayout().setEnableLoadMore(enableLoadMore());
        if (getRefreshFooter() instanceof SimpleProgressFooter) {
            ((SimpleProgressFooter) getRefreshFooter()).setNoMoreDataDes(StringBuilderFactory.create("没有").append(getNoMoreDesSuffix()).append("啦, 快放手吧～").toString());
        }
        // Only cinema and "all" tabs listen for favourite changes. The isRegistered check avoids
        // registering twice if the view is created again.
        if ((SearchResultTabEnum.CINEMA.content.equals(getTabTitle()) || SearchResultTabEnum.ALL.content.equals(getTabTitle())) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Returns null when the fragment has no activity. Otherwise it inflates the empty-state
     * layout, fills the image, hint and visible sub-hint, and reports an exposure carrying the
     * current keyword.
     */
    private IStateView createNoDataStateView(ViewGroup group, State state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-55107690")) {
            return (IStateView) ipChange.ipc$dispatch("-55107690", new Object[]{this, group, state});
        }
        if (getActivity() != null) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.common_fragment_layout_state_no_data, (ViewGroup) getRootView(), false);
            ((MoImageView) inflate.findViewById(R.id.statemanager_loading)).setUrl("http://images.example/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png");
            ((TextView) inflate.findViewById(R.id.statemanager_hint)).setText(getString(com.taobao.movie.android.home.R.string.film_search_empty_desc_format, getNoMoreDesSuffix()));
            TextView textView = (TextView) inflate.findViewById(R.id.statemanager_subhint);
            textView.setText(com.taobao.movie.android.home.R.string.film_search_empty_desc);
            textView.setVisibility(0);
            // The exposure is tied to the inflated view and records the keyword that produced no
            // results.
            ExposureDog exposureDog = ExposureDogFactory.create(DogCat.INSTANCE, inflate, "SearchNoResultExpose", "search_list.none");
            exposureDog.addParam("keyword", this.currentSearchInputInfo.getKeyword());
            exposureDog.commit();
            return new NoDataStateView(inflate);
        }
        return null;
    }
}
