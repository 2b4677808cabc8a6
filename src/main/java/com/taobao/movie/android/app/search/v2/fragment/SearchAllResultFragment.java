/*
 * Configures the combined search-results tab: it supplies its title, request pattern name, page
 * size, empty-page suffix and config path, and adds extra component and item creators to the
 * page's config manager. Its pager loader gets a display limit of -1 for a fixed set of component
 * ids, and load-more is turned off once the view exists. Before each request, three keys are
 * registered as excluded from parameter injection. Tab-switch events are passed to the host
 * activity, and async view settings come from that activity when it provides them.
 */
package com.taobao.movie.android.app.search.v2.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.component.DMSearchComponentCreator;
import com.alibaba.pictures.bricks.component.artist.wishcity.item.ArtistItemCreator;
import com.alibaba.pictures.bricks.component.artist.wishcity.item.DMIPItemCreator;
import com.alibaba.pictures.bricks.search.ISearchTabSwitch;
import com.alibaba.pictures.bricks.search.SearchBaseFragment;
import com.velnotor.onearch.adapter.GenericPageContainer;
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader;
import com.velnotor.onearch.adapter.request.RequestParamsInjector;
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.onearch.preload.IAsyncViewProvider;
import com.youku.arch.v3.data.Request;
import com.youku.arch.v3.view.preload.AsyncViewSetting;
import com.youku.kubus.Event;
import com.youku.kubus.Subscribe;

import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList;

public final class SearchAllResultFragment extends MovieSearchBaseFragment {
    /**
     * Bundle key under which onViewCreated stores the value 2 in the page context's bundle.
     */
    public static final String SEARCH_PERFORMANCE_TAB_INDEX = "performance_tab_index";

    @Override
    public String getTabTitle() {
        return SearchResultTabEnum.ALL.content;
    }

    @Override
    protected String getRequestPatternName() {
        return "taopiaopiao_search_all";
    }

    @Override
    protected int getRequestPageSize() {
        // Zero is the page size this tab hands the base class; onViewCreated also disables
        // load-more for this tab.
        return 0;
    }

    @Override
    protected String getEmptyPageDesSuffix() {
        return "内容";
    }

    @Override
    protected void initConfigManager() {
        super.initConfigManager();
        // Creators are added only when a config manager exists; 7590 and 7595 each get their own
        // component creator, both built from this tab's pattern name and version.
        if (getPageContext().getConfigManager() != null) {
            getPageContext().getConfigManager().getCreatorConfig(2)
                    .addCreator(7590, new DMSearchComponentCreator(getRequestPatternName(), getRequestPatternVersion()));
            getPageContext().getConfigManager().getCreatorConfig(2)
                    .addCreator(7595, new DMSearchComponentCreator(getRequestPatternName(), getRequestPatternVersion()));
            // Item creators go into creator config 3; 7593 and 7630 share the DMIPItemCreator
            // type, but each gets a separate instance.
            getPageContext().getConfigManager().getCreatorConfig(3)
                    .addCreator(7594, new ArtistItemCreator());
            getPageContext().getConfigManager().getCreatorConfig(3)
                    .addCreator(7593, new DMIPItemCreator());
            getPageContext().getConfigManager().getCreatorConfig(3)
                    .addCreator(7630, new DMIPItemCreator());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base setup has already created the refresh layout and page
        // context that these two lines use.
        getRefreshLayout().setEnableLoadMore(false);
        getPageContext().getBundle().putInt(SEARCH_PERFORMANCE_TAB_INDEX, 2);
    }

    /**
     * 切换Tab
     */
    @Subscribe(eventType = "switch_search_result_tab")
    public void switchSearchResultTab(Event event) {
        // Acts only when the host activity implements ISearchTabSwitch; event.data must be a Map
        // whose tabIndex value is an Integer, and null data or a missing tabIndex ends the call
        // without switching.
        if (getActivity() != null && getActivity() instanceof ISearchTabSwitch && event != null) {
            if (event.data != null) {
                Integer tabIndex = (Integer) ((Map) event.data).get("tabIndex");
                if (tabIndex != null) ((ISearchTabSwitch) getActivity()).switchSearchResultTab(tabIndex);
            }
        }
    }

    @Nullable
    @Override
    public List<AsyncViewSetting> getAsyncViewSettings() {
        // Null, meaning no async view settings, is returned when the fragment has no activity or
        // the activity does not implement IAsyncViewProvider.
        if (getActivity() != null && getActivity() instanceof IAsyncViewProvider) {
            return ((IAsyncViewProvider) getActivity()).prepareAsyncView();
        }
        return null;
    }

    @Override
    @NonNull
    public GenericPagerLoader createPageLoader(@NonNull GenericPageContainer container) {
        // The cast relies on the base class returning a SearchPageLoader; each listed component id
        // gets a display limit of -1 before the loader is returned.
        SearchBaseFragment.SearchPageLoader loader = (SearchBaseFragment.SearchPageLoader) super.createPageLoader(container);
        loader.addComponentDisplayLimit(5090, -1);
        loader.addComponentDisplayLimit(7594, -1);
        loader.addComponentDisplayLimit(5091, -1);
        loader.addComponentDisplayLimit(7591, -1);
        loader.addComponentDisplayLimit(5092, -1);
        loader.addComponentDisplayLimit(7592, -1);
        loader.addComponentDisplayLimit(5093, -1);

        return loader;
    }

    @Override
    protected Request createRequest(Long id, Map<String, String> bizParams, Map<String, Object> bizContext) {
        // The exclusion list is registered for this pattern name and version on every
        // createRequest call, before super builds the request.
        LazyStringArrayList excludeKeys = new LazyStringArrayList();
        excludeKeys.add("comboChannel");
        excludeKeys.add("apiVersion");
        excludeKeys.add("keyword");
        RequestParamsInjector.Companion.getInstance().register(getRequestPatternName(), getRequestPatternVersion(), excludeKeys);
        return super.createRequest(id, bizParams, bizContext);
    }

    @Override
    public String getConfigPath() {
        return "://home/raw/search_result_tab_all_component_config";
    }
}
