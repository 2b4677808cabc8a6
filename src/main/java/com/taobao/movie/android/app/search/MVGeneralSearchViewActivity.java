/*
 * Runs a search screen with a keyword box and a ViewFlipper that switches between a search-history
 * page and a tabbed results ViewPager. Keywords from typing, the keyboard search action, history
 * picks or the launching intent go through search or searchWithHistory, then
 * interceptBeforeSearch, then confirmSearchKeyword. Until the tab list has been applied,
 * confirmSearchKeyword only asks for the tab list to load. After that it hands the current
 * InputInfo to every live tab fragment. isSearchResultPageInitiated and searchInputInfo link these
 * steps: applyTabData sets the flag and replays any keyword that arrived before the tabs existed.
 * Search eggs and layout preloading run beside this flow.
 */
package com.taobao.movie.android.app.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.fragment.ITabPage;
import com.alibaba.pictures.bricks.search.ISearchTabSwitch;
import com.alibaba.pictures.bricks.search.InputInfoProvider;
import com.alibaba.pictures.bricks.search.SearchBaseFragment;
import com.alibaba.pictures.bricks.search.SearchInputObserver;
import com.alibaba.pictures.bricks.search.v2.SearchResultViewPagerAdapter;
import com.alibaba.pictures.bricks.search.v2.bean.SearchResultTabBean;
import com.velnotor.onearch.adapter.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment;
import com.taobao.movie.android.app.home.util.HomeConfigManager;
import com.taobao.movie.android.app.search.viewmodel.SearchEggViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.utils.HistoryUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.SearchEggVO;
import com.taobao.movie.android.integration.oscar.uiInfo.SearchShade;
import com.taobao.movie.android.onearch.preload.IAsyncViewProvider;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.youku.arch.v3.data.Request;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.loader.LoadingViewAdapter;
import com.youku.arch.v3.util.IdGenerator;
import com.youku.arch.v3.view.preload.AsyncViewHelper;
import com.youku.arch.v3.view.preload.AsyncViewSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.ImmersionStatusBar;
import unnamed.LayoutPreloader;
import unnamed.Logger4;
import unnamed.TrackFieldUtil;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class MVGeneralSearchViewActivity extends BaseActivity implements ISearchTabSwitch,
        InputInfoProvider, TabLayout.OnTabSelectedListener, IAsyncViewProvider {
    /**
     * Child indices in pageContainer; the layout must declare the history page first and the
     * results page second.
     */
    private static final int PAGE_SEARCH_HISTORY_INDEX = 0; //历史记录index
    private static final int PAGE_SEARCH_RESULT_INDEX = 1; //搜索结果页index
    /**
     * Throttle window used by isQuickTriggerSearch; gaps of exactly 200 ms still count as quick.
     */
    private static final int SEARCH_REQUEST_INTERVAL = 200; // 搜索时快速连续触发请求的间隔 ms
    private EditText searchInput;
    private TextView clear;
    private TabLayout searchResultTabLayout;
    private ViewFlipper pageContainer;
    private FilmSearchFragment filmSearchFragment;
    private SearchEggViewModel searchEggViewModel;
    /**
     * Set to true only by applyTabData, once it has applied at least one tab. Until then
     * confirmSearchKeyword loads tabs instead of dispatching keywords.
     */
    private volatile boolean isSearchResultPageInitiated = false;
    //搜索框输入关键词变化
    private InputInfo searchInputInfo = null;
    /**
     * Written only by isQuickTriggerSearch, so it records the last throttle check, not the last
     * search actually sent.
     */
    private long lastSearchRequestTime = 0;
    /**
     * Filled by prepareAsyncView and returned as-is by getAsyncViewSettings.
     */
    List<AsyncViewSetting> asyncViewSettings = new ArrayList<>();

    /**
     * On deletions that leave a keyword, the throttle below skips the search when deletions come within
     * SEARCH_REQUEST_INTERVAL of each other. Typing or replacing text always searches.
     * previousLength is captured in beforeTextChanged so a shrink can be told apart from a growth.
     */
    private final TextWatcher keywordWatcher = new TextWatcher() {
        private int previousLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String keyword = s.toString().trim();
            // With rapid deletions at t=0, 150 and 300 ms, the first goes through if the previous
            // check was over 200 ms earlier. The second (gap 150) and third (gap 150 from the
            // updated timestamp) are skipped, so steady backspacing sends nothing until a pause.
            if (previousLength > s.length() && !TextUtils.isEmpty(keyword)) {
                if (isQuickTriggerSearch()) return;
            }
            // search ignores an empty keyword, so clearing the box only changes the clear button
            // and the visible page.
            search(keyword);
            if (TextUtils.isEmpty(keyword)) {
                clear.setVisibility(View.GONE);
                showHistoryPage();
            } else {
                clear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static void startSearch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MVGeneralSearchViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_v2;
    }

    @Override
    protected int getViewPagerResId() {
        return R.id.vp_search_result;
    }

    @Override
    protected String getPageName() {
        return "SearchContainer";
    }

    @Nullable
    @Override
    public String getUtPageName() {
        return "Page_TppGeneralSearchView";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setImmersiveStatusBar(this);
        super.onCreate(savedInstanceState);

        ImmersionStatusBar.addStatusBarPaddingTop(findViewById(R.id.search_bar));

        // Written into the launching intent before any other extra is read.
        getIntent().putExtra("searchchin_type", "0");
        final String hits = getIntent().getStringExtra("keyword");
        final boolean triggerSearch = Objects.equals(getIntent().getStringExtra("auto_search"), "true");
        initViewModel();
        // 搜索输入框
        searchInput = findViewById(R.id.common_search_edit_text);
        searchInput.setHint(R.string.home_search_tip);
        searchInput.addTextChangedListener(keywordWatcher);
        // The keyword extra is captured here so the keyboard search action can fall back to it
        // when the box is empty.
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(hits, v, actionId, event));
        // 清除按钮
        clear = findViewById(R.id.common_search_edit_text_clear);
        clear.setOnClickListener(v -> onClearClick(clear));

        // 取消按钮
        TextView cancel = findViewById(R.id.common_search_func_btn);
        cancel.setOnClickListener(v -> onExitSearchClick(cancel));

        pageContainer = findViewById(R.id.page_container);

        searchResultTabLayout = findViewById(R.id.search_result_tab_layout);
        getViewPager().setPageMargin(0);

        filmSearchFragment = new FilmSearchFragment();
        // The history fragment goes into its own container; the history page is then shown first,
        // before any results exist.
        getSupportFragmentManager().beginTransaction().add(R.id.history_container, filmSearchFragment).commitAllowingStateLoss();
        showHistoryPage();

        // 搜索tab
        if (AppEntry.getNotifyGroups().isExpected("load_opt_page_flag", "on", true)) {
            load(new HashMap<>());
        }
        if (!TextUtils.isEmpty(hits)) {
            // 快捷搜索
            if (triggerSearch) {
                // The keyword is confirmed first. The watcher is detached while the text is filled
                // in, so setText does not fire a second search; it is reattached afterwards.
                searchInputInfo = new InputInfo(hits, 19, "");
                confirmSearchKeyword(searchInputInfo);
                searchInput.removeTextChangedListener(keywordWatcher);
                searchInput.setText(hits);
                searchInput.setSelection(hits.length());
                searchInput.addTextChangedListener(keywordWatcher);
                HistoryUtil.addHistory(hits);
                searchInput.clearFocus();
                hideSoftInput();
            } else {
                // Without auto_search the keyword only becomes the hint, and onSearchEditorAction
                // searches it when the user submits an empty box.
                searchInput.setHint(hits);
            }
        }

        // 预加载首页搜索布局
        preloadSearchResultItem();
    }

    private void initViewModel() {
        searchEggViewModel = ViewModelExt.obtainViewModel(this, SearchEggViewModel.class);
        searchEggViewModel.getSearchEggData().observe(this, searchEggVO -> handleSearchEgg(searchEggVO));
    }

    /**
     * Returns true when the previous call was at most 200 ms ago, and always moves the timestamp
     * to now. Example: last=850, now=1000 gives 150 ≤ 200, so the result is true and last becomes
     * 1000.
     */
    private synchronized boolean isQuickTriggerSearch() {
        boolean interceptAttention = false;
        long now = System.currentTimeMillis();
        if ((now - lastSearchRequestTime) <= SEARCH_REQUEST_INTERVAL) {
            interceptAttention = true;
        }
        lastSearchRequestTime = now;
        return interceptAttention;
    }

    /**
     * Navigates only when an action URL exists and this screen is the resumed activity, so an egg
     * result that arrives after the user has left opens nothing.
     */
    private void handleSearchEgg(SearchEggVO searchEggVO) {
        if (!TextUtils.isEmpty(searchEggVO.actionUrl)
                && MovieAppInfo.getInstance().getResumedActivity() instanceof MVGeneralSearchViewActivity) {
            MovieNavigator.canOpenUrl(this, searchEggVO.actionUrl);
            TrackFieldUtil.addField(UtClickHelper.buildClickCat(UtTracker.INSTANCE, "SearchEggSuceesClick", "searcheggsuccess.denter"), "keyword", searchEggVO.keyWord, true);
        }
    }

    /**
     * Both branches return false, so the editor still runs its default handling after this. With
     * an empty box and a hint, setText(hint) grows the text, so the watcher runs the search
     * unthrottled. With neither, setText("") makes the watcher show the history page.
     */
    private boolean onSearchEditorAction(String hint, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 首先获取输入框里面的值, 然后去搜索
            String input = searchInput.getText().toString().trim();

            // 如果没有填写搜索关键字, 使用Hint内容
            if (TextUtils.isEmpty(input)) {
                if (!TextUtils.isEmpty(hint)) {
                    searchInput.setText(hint);
                    HistoryUtil.addHistory(hint);
                    searchInput.clearFocus();
                } else {
                    hideSoftInput();
                    searchInput.setText("");
                }
            } else {
                // 搜索彩蛋
                searchEggViewModel.searchEgg(input);
                // 开始跳转搜索结果页面
                search(input);
                HistoryUtil.addHistory(input);
                hideSoftInput();
            }

            return false;
        }

        return false;
    }

    /**
     * Clearing the text also reaches the watcher; showing the history page here makes sure the
     * history list is refreshed either way.
     */
    private void onClearClick(View v) {
        // 清空搜索框输入内容
        searchInput.setText("");
        showHistoryPage();
        // UT
        UtTracker.INSTANCE.newClick(v).withControlName("ClearSearchHistoryClick").withSpm("searchbar.clear").report();
    }

    /**
     * 退出按钮
     */
    private void onExitSearchClick(View v) {
        hideSoftInput();
        onBackPressed();
        // UT
        UtTracker.INSTANCE.newClick(v).withControlName("ExitSearchViewClick").withSpm("searchbar.cancel").report();
    }

    @Override
    protected SearchResultViewPagerAdapter initViewPageAdapter(FragmentManager fragmentManager) {
        return new SearchResultViewPagerAdapter(this, fragmentManager);
    }

    /**
     * Parsing happens on the calling thread; only the view updates run through the UI-thread
     * helper.
     */
    @Override
    public void onTabDataLoaded(JSONObject response) {
        final List<SearchResultTabBean> tabBeans = parseTabData(response);
        getActivityContext().runOnUIThreadLocked(() -> applyTabData(tabBeans));
    }

    /**
     * Returns null only to fit the callback shape of runOnUIThreadLocked.
     */
    private Object applyTabData(List<SearchResultTabBean> tabList) {
        searchResultTabLayout.setupWithViewPager(getViewPager());
        searchResultTabLayout.addOnTabSelectedListener(this);
        // An offscreen limit equal to the tab count keeps every tab fragment alive, so
        // confirmSearchKeyword can reach all of them.
        getViewPager().setOffscreenPageLimit(tabList.size());
        getViewPagerAdapter().setDataset(tabList);
        getViewPagerAdapter().notifyDataSetChanged();
        for (int i = 0; i < tabList.size(); i++) {
            CharSequence tabTitle = tabList.get(i).title;
            addSearchResultTabView(tabTitle, i);
            // Tab 0 goes to onTabSelected on each pass, so it gets the selected style once its
            // custom view exists, and its page gets onPageEnter.
            TabLayout.Tab tabView = searchResultTabLayout.getTabAt(0);
            if (tabView != null) {
                onTabSelected(tabView);
            }
        }
        // With zero tabs the flag stays false, and the next search requests the tab list again.
        if (searchResultTabLayout.getTabCount() > 0) {
            if (!isSearchResultPageInitiated) {
                isSearchResultPageInitiated = true;
                // On the first apply, a keyword typed while tabs were loading, e.g. "abc", is
                // replayed now that fragments exist. Because the flag is already true,
                // confirmSearchKeyword takes its dispatch branch.
                if (null != searchInputInfo && !TextUtils.isEmpty(searchInputInfo.getInput())) {
                    confirmSearchKeyword(searchInputInfo);
                }
            } else {
                confirmSearchKeyword(searchInputInfo);
            }
        }
        return null;
    }

    @Override
    protected List<SearchResultTabBean> parseTabData(JSONObject response) {
        // The response must carry a "data" array; each element becomes one tab bean, in array
        // order.
        final JSONArray data = response.getJSONArray("data");
        return data.toJavaList(SearchResultTabBean.class);
    }

    @Override
    public RequestBuilder getRequestBuilder() {
        return new SearchResultTabRequestBuilder();
    }

    /**
     * Builds the tab-list request from a raw resource bundled with the app, passed as an
     * android.resource URI in the request bundle. The map argument is not used and the data params
     * stay empty.
     */
    public final class SearchResultTabRequestBuilder implements RequestBuilder {
        private SearchResultTabRequestBuilder() {
        }

        @Override
        public IRequest build(@NonNull final Map<String, ?> map) {
            Uri uri = Uri.parse("android.resource://" + MVGeneralSearchViewActivity.this.getPackageName() + "/" + R.raw.search_result_tab_list);
            Bundle bundle = new Bundle();
            bundle.putParcelable("uri", uri);
            HashMap<String, Object> params = new HashMap<>();
            Request request = new Request.Builder()
                    .setStrategy(34359738368L)
                    .setRequestId(IdGenerator.getId())
                    .setDataParams(params)
                    .build();
            request.setBundle(bundle);
            return request;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The selected tab gets bold 18sp black text; onTabUnselected puts it back to 15sp grey.
        if (tab.getCustomView() instanceof TextView) {
            final TextView tabView = (TextView) tab.getCustomView();
            tabView.getPaint().setFakeBoldText(true);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tabView.setTextColor(Color.BLACK);
        }

        final Fragment fragment = getViewPagerAdapter().getFragment(tab.getPosition());
        if (fragment instanceof ITabPage) {
            ((ITabPage) fragment).onPageEnter();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() instanceof TextView) {
            final TextView tabView = (TextView) tab.getCustomView();
            tabView.getPaint().setFakeBoldText(false);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabView.setTextColor(ContextCompat.getColor(this, R.color.bricks_999999));

        }

        final Fragment fragment = getViewPagerAdapter().getFragment(tab.getPosition());
        if (fragment instanceof ITabPage) {
            ((ITabPage) fragment).onPageExit();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting calls onPageEnter again but leaves the tab's style alone.
        final Fragment fragment = getViewPagerAdapter().getFragment(tab.getPosition());
        if (fragment instanceof ITabPage) {
            ((ITabPage) fragment).onPageEnter();
        }
    }

    /**
     * Gives each tab the unselected look. It relies on setupWithViewPager having already created a
     * tab at this position; otherwise nothing is set.
     */
    private void addSearchResultTabView(CharSequence title, int position) {
        final TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        if (searchResultTabLayout.getTabAt(position) != null) {
            searchResultTabLayout.getTabAt(position).setCustomView(tab);
        }
    }

    @Override
    public void switchSearchResultTab(int index) {
        // Out-of-range indices are ignored: with 3 pages, index 3 or -1 does nothing. false
        // switches without a scroll animation.
        if (getViewPager().getAdapter() != null &&
                getViewPager().getAdapter().getCount() > index &&
                index >= 0) {
            getViewPager().setCurrentItem(index, false);
        }
    }

    @Override
    public boolean enableUTReport() {
        return true;
    }

    /**
     * Empty keywords are dropped. A shade match leaves searchInputInfo as it was; otherwise a new
     * InputInfo with source code 18 is stored and confirmed.
     */
    public void search(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            if (interceptBeforeSearch(keyword)) return;
            searchInputInfo = new InputInfo(keyword, 18, "");
            confirmSearchKeyword(searchInputInfo);
        }
    }

    /**
     * Same as search, plus a search-egg request and source code 22. The keyword is shown in the
     * box with the watcher detached, so it doesn't search twice.
     */
    public void searchWithHistory(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            if (interceptBeforeSearch(keyword)) return;
            searchEggViewModel.searchEgg(keyword);
            searchInputInfo = new InputInfo(keyword, 22, "");
            confirmSearchKeyword(searchInputInfo);
            searchInput.removeTextChangedListener(keywordWatcher);
            searchInput.setText(keyword);
            searchInput.setSelection(keyword.length());
            searchInput.addTextChangedListener(keywordWatcher);
        }
    }

    /**
     * Compares the keyword exactly against the configured shade keywords. The first match that has
     * a jump URL opens it and stops the search; a match without a URL keeps scanning. Returns
     * false when the config or list is missing.
     */
    public boolean interceptBeforeSearch(String keyword) {
        if (HomeConfigManager.getInstance().getHomeConfig() != null &&
                !CollectionUtils6.isEmpty(HomeConfigManager.getInstance().getHomeConfig().getSearchShadeList())) {
            for (SearchShade shade : HomeConfigManager.getInstance().getHomeConfig().getSearchShadeList()) {
                if (Objects.equals(shade.keyword, keyword)) {
                    if (!TextUtils.isEmpty(shade.jumpUrl)) {
                        MovieNavigator.canOpenUrl(this, shade.jumpUrl);
                        hideSoftInput();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Always switches to the results page. Before the tabs are applied, every call asks for the
     * tab list again, so several keystrokes during loading each call load.
     */
    private synchronized void confirmSearchKeyword(InputInfo input) {
        showSearchResultPage();
        if (!isSearchResultPageInitiated) {
            load(new HashMap<>());
        } else {
            SearchResultViewPagerAdapter mAdapter = (SearchResultViewPagerAdapter) getViewPagerAdapter();
            // Fragments are held weakly, so collected ones are skipped. The i-th stored fragment
            // is paired with the i-th tab's title for its no-result listener.
            for (int i = 0; i < getViewPagerAdapter().getFragments().size(); i++) {
                WeakReference<Fragment> fragment = mAdapter.getFragments().valueAt(i);
                if (fragment.get() != null && fragment.get() instanceof SearchInputObserver) {
                    ((SearchInputObserver) fragment.get()).dispatchInputWord(input);
                }
                if (fragment.get() != null && fragment.get() instanceof SearchBaseFragment) {
                    ((SearchBaseFragment) fragment.get()).setExternalLoadingViewListener(new SearchLoadingViewListener(mAdapter.getTabItem(i).title));
                }
            }
        }
    }

    private void showSearchResultPage() {
        pageContainer.setDisplayedChild(PAGE_SEARCH_RESULT_INDEX);
    }

    private void showHistoryPage() {
        // Refreshes the history list each time the page is shown, so entries added by recent
        // searches appear.
        pageContainer.setDisplayedChild(PAGE_SEARCH_HISTORY_INDEX);
        if (null != filmSearchFragment) {
            filmSearchFragment.updateSearchHistory(filmSearchFragment.getSearchHistory());
        }
    }

    /**
     * Leaves out super, so nothing is written to outState, including fragment state.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 2);
    }

    @Nullable
    @Override
    public InputInfo getInputInfo() {
        // Null until the first keyword is confirmed or the intent auto-searches.
        return searchInputInfo;
    }

    public class SearchLoadingViewListener extends LoadingViewAdapter {
        private String tabTitle;

        SearchLoadingViewListener(String title) {
            tabTitle = title;
        }

        @Override
        public void onNoData() {
            // Reads searchInputInfo when no-data fires, so the report carries the latest keyword
            // along with the tab this listener was built for.
            super.onNoData();
            UtTracker.INSTANCE.newExpose().withExposeName("SearchNoResultExpose").withExposeSpm("search_list.none")
                    .withArg("keyword", searchInputInfo.inputText)
                    .withArg("tab_name", tabTitle).reportExpose();
        }
    }

    /**
     * 搜索页预加载
     */
    private void preloadSearchResultItem() {
        // Only the exact string "false" turns preloading off; a missing value falls back to
        // "true".
        if ("false".equals(ConfigUtil.getConfigCenterString("config_preload_search_all_result_item_switch", "true"))) {
            Logger4.log("MVGeneralSearchViewActivity=", "首页搜索布局预加载已关闭");
            return;
        }
        // 异步加载优化
        AsyncViewHelper.getInstance().init(this, prepareAsyncView());
        // 预加载影片搜索
        LayoutPreloader.INSTANCE.preload(this, R.layout.common_search_result_film_item, new FrameLayout(this), 3);

        LayoutPreloader.INSTANCE.preload(this, R.layout.common_search_result_film_card_item_cms, new FrameLayout(this), 3);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the two layouts preloaded in preloadSearchResultItem.
        LayoutPreloader.INSTANCE.release(R.layout.common_search_result_film_item);
        LayoutPreloader.INSTANCE.release(R.layout.common_search_result_film_card_item_cms);
    }

    @Override
    protected void onResume() {
        super.onResume();
        searchInput.requestFocus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any search-egg request still in flight, so handleSearchEgg does not run on a
        // result the user has moved away from.
        searchEggViewModel.cancel();
    }

    // 具体预加载布局
    @NonNull
    @Override
    public List<AsyncViewSetting> prepareAsyncView() {
        // Each call appends two more settings to the shared list rather than replacing it.
        AsyncViewSetting filmSearch = new AsyncViewSetting(R.layout.component_search_film, 3, 3, AsyncViewSetting.AsyncViewPriority.NORMAL, null);
        AsyncViewSetting filmItem = new AsyncViewSetting(R.layout.bricks_item_dm_project, 3, 3, AsyncViewSetting.AsyncViewPriority.NORMAL, null);
        asyncViewSettings.add(filmSearch);
        asyncViewSettings.add(filmItem);
        return asyncViewSettings;
    }

    public List<AsyncViewSetting> getAsyncViewSettings() {
        return asyncViewSettings;
    }

}
