/*
 * Shows a search page's history keywords as tappable chips, plus a rank list with tabs, kept in
 * sync with a view model. onCreate creates the view model and observes three LiveData streams:
 * rank list, error text and loading flag. initViewContent binds the views, wires the adapter,
 * fills the history chips and adds a scroll listener that shows a floating copy of the tabs.
 * onResume asks for the rank list until the first non-null response clears isFirstInit; after
 * that, loading and error changes show states in mStateLayoutList instead of hiding the hot search
 * block. Taps on chips and rank items meet in handleClickSearchItem, which either navigates by URL
 * or runs a keyword search and records it in history.
 */
package com.taobao.movie.android.app.cineaste.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.cineaste.ui.widget.HomeAndFilmSearchItem;
import com.taobao.movie.android.app.search.FilmRankTabsLayout;
import com.taobao.movie.android.app.search.MVGeneralSearchViewActivity;
import com.taobao.movie.android.app.search.XCFlowLayout;
import com.taobao.movie.android.app.search.ranklist.RankListRecyclerAdapter;
import com.taobao.movie.android.app.search.viewmodel.RankListForSearchViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener;
import com.taobao.movie.android.arch.recyclerview.RecyclerItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.InterceptListenLinearLayout;
import com.taobao.movie.android.commonui.widget.ProgressLoadingState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.cineaste.model.HotWordVo;
import com.taobao.movie.android.integration.oscar.model.RankListItemVO;
import com.taobao.movie.android.integration.oscar.model.RankListVO;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.statemanager.StateLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import unnamed.StateInfo;
import unnamed.UtClickHelper;
import unnamed.EventTracker;
import unnamed.ClickTrackHelper;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import com.taobao.movie.android.utils.HistoryUtil;

public class FilmSearchFragment extends StateManagerFragment implements View.OnClickListener {
    private NestedScrollView scrollView;
    private InterceptListenLinearLayout hotSearchContainer;
    private XCFlowLayout searchHistory;
    private LinearLayout searchHistoryContainer;
    private TextView clearSearchHistory;
    private StateLayout mStateLayoutList;
    private View hotWordDivider;
    private FilmRankTabsLayout mRankTabLayout;
    private TextView mTvRankListDesc;
    private FilmRankTabsLayout mRankTabLayoutFloat;
    private RecyclerView mRvRankList;
    private RankListRecyclerAdapter mRankListAdapter;
    private RankListForSearchViewModel mRankListViewModel;
    /**
     * Stays true until the first non-null RankListVO arrives. While it is true, each resume
     * requests the list again, loading changes are ignored, and errors hide hotSearchContainer
     * instead of showing an error state.
     */
    private boolean isFirstInit = true;
    /**
     * Upper bound on history chips drawn; stored entries past this count are not shown.
     */
    private final static int DEFAULT_HISTORY_SIZE = 20;

    @Override
    public int getLayoutId() {
        return R.layout.film_search_fragment;
    }


    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {

        scrollView = rootView.findViewById(R.id.scroll_root);
        hotSearchContainer = rootView.findViewById(R.id.hot_search_containter);
        searchHistory = rootView.findViewById(R.id.search_history);
        searchHistoryContainer = rootView.findViewById(R.id.search_history_container);
        clearSearchHistory = rootView.findViewById(R.id.clear_search_history);
        mRankTabLayout = rootView.findViewById(R.id.layout_rank_tabs);
        mTvRankListDesc = rootView.findViewById(R.id.tv_rank_list_desc);
        mRankTabLayoutFloat = rootView.findViewById(R.id.layout_rank_tabs_float);
        mStateLayoutList = rootView.findViewById(R.id.sl_list);
        hotWordDivider = rootView.findViewById(R.id.divider);
        mStateLayoutList.addState(new ProgressLoadingState());

        clearSearchHistory.setOnClickListener(this);
        // Any touch intercepted over the hot search area hides the soft keyboard.
        hotSearchContainer.setInterceptListener(this::handleInterceptTouch);

        initRecyclerView();
        // The history is read from storage again each time the view is built, so chips match what
        // HistoryUtil holds now.
        updateSearchHistory(getSearchHistory());

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // With no tabs, or with the rank block hidden because no data has arrived, the
                // floating tabs keep whatever visibility they had.
                if(null==mRankTabLayout || hotSearchContainer.getVisibility() != View.VISIBLE){
                    return;
                }

                // show the floating tabs once the inline tabs scroll under the top bars
                int[] loc = new int[2];
                mRankTabLayout.getLocationInWindow(loc);
                int top = loc[1];
                // Compares window y positions in pixels. For example, a status bar of 72 and an
                // action bar of 168 give a threshold of 240: a tab top at 230 shows the floating
                // tabs, and one at 300 hides them.
                if (top <= DensityUtil4.getStatusBarHeight() + DensityUtil4.getActionBarHeight(FilmSearchFragment.this.getContext())) {
                    mRankTabLayoutFloat.setVisibility(View.VISIBLE);
                } else {
                    mRankTabLayoutFloat.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model and its observers are set up here, with the fragment as lifecycle owner,
        // before onResume issues the first request.
        initViewModel();
    }

    private void initRecyclerView() {
        mRvRankList = findViewById(R.id.rv_rank_list);
        mRankListAdapter = new RankListRecyclerAdapter();
        mRankListAdapter.attach(mRvRankList);
        // Turns off the list's own nested scrolling so it scrolls together with the enclosing
        // NestedScrollView.
        mRvRankList.setNestedScrollingEnabled(false);
        mRankListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull View itemView, int position) {
                // The cast holds because getRecyclerItem only builds items whose data is a
                // RankListItemVO.
                RankListItemVO rankListItemVO = (RankListItemVO) mRankListAdapter.getItemData(position).getData();
                FilmSearchFragment.this.handleClickSearchItem(rankListItemVO.jumpUrl, rankListItemVO.itemTitle);

                // The spm suffix uses the zero-based position, while the index property is
                // one-based: position 0 sends sp_item_0 with index 1.
                ClickCat utw = DogCat.INSTANCE.newClick().controlName("ItemClick").spm("search_list.sp_item_" + position).addProperty("rank_type", String.valueOf(mRankListViewModel.getCurrentRankType()))
                        .addProperty("item_type", String.valueOf(rankListItemVO.hotWordType)).addProperty("index", String.valueOf(position + 1));
                // item_id uses showId when present, otherwise jumpUrl, otherwise an empty string.
                Integer showId = rankListItemVO.showId;
                if (showId != null) {
                    utw.addProperty("item_id", String.valueOf(showId));
                } else {
                    utw.addProperty("item_id", rankListItemVO.jumpUrl == null ? "" : rankListItemVO.jumpUrl);
                }
                utw.send();
            }

            // Child views of a row have no separate action.
            @Override
            public void onItemChildClick(@NotNull View itemView, int position) {

            }
        });
    }

    private void initViewModel() {
        mRankListViewModel = ViewModelExt.obtainViewModel(this, RankListForSearchViewModel.class);
        mRankListViewModel.getRankListResp().observe(this, this::handleRankListChanged);
        mRankListViewModel.getErrorMsg().observe(this, this::handleErrorMsg);
        mRankListViewModel.getLoadingState().observe(this, this::handleLoadingStateChanged);
    }

    /**
     * Never returns null; a null from storage becomes a new empty list.
     */
    public List<String> getSearchHistory() {
        List<String> histories = HistoryUtil.getHistory();
        if (histories == null) {
            return new ArrayList<>();
        }
        return histories;
    }

    public void updateSearchHistory(List<String> data) {

        // Returns when called before initViewContent has bound the views.
        if (null == searchHistoryContainer) {
            return;
        }

        // An empty history hides the chip container and the divider together.
        if (data == null || data.size() == 0) {
            searchHistoryContainer.setVisibility(View.GONE);
            hotWordDivider.setVisibility(View.GONE);
        } else {

            // Old chips are removed before new ones are added, so repeated calls, such as on each
            // unhide, do not stack duplicates.
            searchHistory.removeAllViews();
            // For example, 35 stored entries give 20 chips, and 3 entries give 3.
            int size = Math.min(DEFAULT_HISTORY_SIZE, data.size());
            for (int i = 0; i < size; i++) {
                // History chips get a null HotWordVo, so no exposure is tracked for them, and a
                // tap on one falls through to the keyword-search path.
                addSearchItem(searchHistory, data.get(i), null, i);
            }
            searchHistoryContainer.setVisibility(View.VISIBLE);
            hotWordDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws the history when the fragment is shown again, so keywords added while it was
        // hidden appear.
        if (!hidden) {
            updateSearchHistory(getSearchHistory());
        }
    }

    @Override
    public void onClick(View v) {
        // Chips are recognised by their view type. The clear button is matched by id instead.
        if (v instanceof HomeAndFilmSearchItem) {
            HomeAndFilmSearchItem item = (HomeAndFilmSearchItem) v;
            HotWordVo hotWordVo = item.getHotWordVo();
            if (hotWordVo != null) {
                UtTracker2.trackPageClick(
                        "Page_MVGeneralSearchView",
                        "HotSearchClick",
                        "item_id",
                        hotWordVo.targetId + "",
                        "keyword",
                        hotWordVo.content,
                        "type",
                        hotWordVo.type + "",
                        "rank_in_module",
                        item.index + ""
                );
            }
            // A missing HotWordVo passes a null URL, which makes handleClickSearchItem use the
            // chip text as a keyword.
            handleClickSearchItem(hotWordVo == null ? null : hotWordVo.url, item.getSearchContent());
        } else if (v.getId() == R.id.clear_search_history) {
            EventTracker.trackClick(UtTracker.INSTANCE, "ClearHistoryClick", "search.historyclear");
            clearSearchHistory();
        }
    }

    /**
     * Removes the stored history and the chips, then hides the section the same way an empty
     * history does.
     */
    private void clearSearchHistory() {
        HistoryUtil.clearHistory();
        searchHistory.removeAllViews();
        searchHistoryContainer.setVisibility(View.GONE);
        hotWordDivider.setVisibility(View.GONE);
    }

    private void addSearchItem(ViewGroup viewGroup, String content, HotWordVo hotWordVo, int index) {
        HomeAndFilmSearchItem textView = new HomeAndFilmSearchItem(getActivity());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // 7dp above and below and 5dp on each side, turned into pixels for the flow layout's
        // margin params.
        int vertical = DensityUtil4.dp2px(7f);
        int horizontal = DensityUtil4.dp2px(5f);
        layoutParams.setMargins(horizontal, vertical, horizontal, vertical);

        textView.setItemContent(content);
        textView.setHotWordVo(hotWordVo);
        textView.setOnClickListener(this);
        textView.index = index;
        viewGroup.addView(textView, layoutParams);
        if (hotWordVo != null) {
            // Exposure tracking runs only for chips that carry a HotWordVo.
            UtTracker.INSTANCE.expose(textView).j("HotSearchExpose").y("HotSearchExpose." + index)
                    .u(
                            "item_id", hotWordVo.targetId + "",
                            "rank_in_module", index + "",
                            "type", hotWordVo.type + "",
                            "keyword", hotWordVo.content
                    ).k();
        }

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the scroll view's window token, so the scroll view must be attached for the
        // keyboard to be dismissed.
        imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a rank list has loaded, later resumes do not fetch again; until then, each resume
        // retries the default list.
        if (isFirstInit) {
            mRankListViewModel.getRankListByType();
        }
    }

    private void handleClickSearchItem(String url, String searchContent) {
        // A non-empty URL navigates with the app-wide context. Otherwise a keyword search needs an
        // attached activity and non-empty text.
        if (!TextUtils.isEmpty(url)) {
            MovieNavigator.navigate(MovieAppInfo.getInstance().getContext(), url);
        } else {
            FragmentActivity activity = getActivity();
            if (activity == null || TextUtils.isEmpty(searchContent)) {
                return;
            }
            ClickTrackHelper.trackClick(UtTracker.INSTANCE, "HistorySearchClick", "search.history", "keyword", searchContent);
            // The search itself runs only when the host is MVGeneralSearchViewActivity, but the
            // keyword is still added to history.
            if (getActivity() instanceof MVGeneralSearchViewActivity) {
                MVGeneralSearchViewActivity acti = (MVGeneralSearchViewActivity) activity;
                acti.searchWithHistory(searchContent);
                acti.hideSoftInput();
            }
            // The chips are not redrawn here; the new entry appears on the next
            // updateSearchHistory call.
            HistoryUtil.addHistory(searchContent);
        }
    }

    private void handleRankTypeSelected(int rankType) {
        // Tapping the tab that is already selected sends no request and no tracking event.
        if (rankType == mRankListViewModel.getCurrentRankType()) {
            return;
        }
        // Clears the old description; handleRankListChanged sets the new one when the response
        // arrives.
        mTvRankListDesc.setText("");
        mRankListViewModel.getRankListByType(rankType);
        UtClickHelper.buildClick(UtTracker.INSTANCE, "RankListTabClick", "search_list.dtab_title")
                .addProperty("rank_type", String.valueOf(rankType)).enable(true).send();
    }

    private RecyclerItem getRecyclerItem(RankListItemVO rankListItemVO, int rankModuleType) {
        // Only module types 1 and 4 produce rows. Any other type returns null, and refreshRankList
        // drops it.
        if (rankModuleType != 1 && rankModuleType != 4) {
            return null;
        }

        Bundle extras = new Bundle();

        extras.putInt("rankType", mRankListViewModel.getCurrentRankType());
        extras.putInt("rankModuleType", rankModuleType);
        // The key joins the view model's current rank type and the item rank, e.g. type 2 and rank
        // 5 give "2_5".
        RecyclerItem item = new RecyclerItem(
                mRankListViewModel.getCurrentRankType() + "_" + rankListItemVO.rank,
                rankListItemVO,
                R.layout.item_search_rank_list,
                extras);
        return item;
    }

    private Unit handleInterceptTouch(MotionEvent event) {
        hideKeyboard();
        // The Kotlin Unit-returning listener type is satisfied by returning null.
        return null;
    }

    private void handleRankPageClick(RankListVO rankList, View view) {
        MovieNavigator.navigate(getContext(), rankList.rankPageUrl);
    }

    private void handleRetryClick(View view) {
        mRankListViewModel.retry();
    }

    /**
     * The second argument holds the response's rankModuleType, which getRecyclerItem uses to
     * filter rows.
     */
    private void refreshRankList(List<RankListItemVO> items, int rankType) {
        // A null list counts as a failure and shows the system-failure error state.
        if (items == null) {
            showErrorState(getString(R.string.error_system_failure));
            return;
        }
        ArrayList<RecyclerItem> itemList = new ArrayList<>();
        for (RankListItemVO itemVO : items) {
            RecyclerItem recyclerItem = getRecyclerItem(itemVO, rankType);

            if (recyclerItem != null) {
                itemList.add(recyclerItem);
            }

        }

        // A non-null list whose rows are all filtered out shows the empty state; for example, ten
        // items with module type 3 end here.
        if (itemList.size() == 0) {
            showEmptyState();
            return;
        }
        mRankListAdapter.setDataList(itemList);
        // The adapter's whole data set is replaced and rebound on each response.
        mRankListAdapter.notifyDataSetChanged();
    }

    private void handleLoadingStateChanged(Boolean isLoading) {
        // Before the first successful load, loading changes are ignored and the state layout is
        // left alone.
        if (isFirstInit) {
            return;
        }
        // A null or false value leaves the state layout unchanged; the next data or error replaces
        // the loading state.
        if (isLoading != null && isLoading) {
            StateInfo stateInfo = new StateInfo("NONE");
            // Puts the loading view a third of the way down the free height; for example, a 2000
            // px screen with 100dp equal to 300 px gives (2000 - 300) / 3 = 566.
            stateInfo.topMargin = (DensityUtil4.getScreenHeight() - DensityUtil4.dp2px(100f)) / 3;
            mStateLayoutList.showState(stateInfo);
        }
    }

    private void showErrorState(String errorMsg) {
        StateInfo stateInfo = new StateInfo("ErrorState");
        stateInfo.showButton = true;
        // The error state's button asks the view model to retry the last request.
        stateInfo.buttonListener = v -> handleRetryClick(v);
        stateInfo.topMargin = 0;
        stateInfo.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        stateInfo.title = errorMsg;
        stateInfo.imageUrl = "http://gw.alicdn.com/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png";
        stateInfo.showImage = true;
        mStateLayoutList.showState(stateInfo);
    }

    private void showEmptyState() {
        StateInfo stateInfo = new StateInfo("ExceptionState");
        // The empty state has no retry button, unlike the error state.
        stateInfo.showButton = false;
        stateInfo.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        stateInfo.topMargin = 0;
        stateInfo.title = getString(R.string.film_search_empty);
        stateInfo.subTitle = getString(R.string.film_search_empty_desc);
        stateInfo.imageUrl = "http://gw.alicdn.com/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png";
        stateInfo.showImage = true;
        mStateLayoutList.showState(stateInfo);
    }

    private void refreshRankTabs(RankListVO rankList, FilmRankTabsLayout.OnClickTabListener listener, View.OnClickListener onClickListener) {
        // With null or empty rank types, both tab rows keep their current tabs.
        if (rankList == null || CollectionUtils6.isEmpty(rankList.rankTypes)) {
            return;
        }
        // The inline and floating tab rows get the same tabs, selection and listeners, so
        // switching to either copy looks the same.
        mRankTabLayout.refreshRankTabs(rankList.rankTypes, rankList.currentRankType, listener, onClickListener);
        mRankTabLayoutFloat.refreshRankTabs(rankList.rankTypes, rankList.currentRankType, listener, onClickListener);
    }

    private void handleRankListChanged(RankListVO rankList) {
        // A null response hides the whole rank block and leaves isFirstInit as it was, so the next
        // resume asks again.
        if (null == rankList) {
            hotSearchContainer.setVisibility(View.GONE);
            return;
        }
        if (isFirstInit) {
            isFirstInit = false;
        }
        hotSearchContainer.setVisibility(View.VISIBLE);
        // Switches from any loading or error view back to the content before filling it.
        mStateLayoutList.showState("CoreState");
        // A rank page click listener is passed only when rankPageUrl is non-empty; otherwise the
        // tabs get null.
        refreshRankTabs(rankList, rankType -> handleRankTypeSelected(rankType), TextUtils.isEmpty(rankList.rankPageUrl) ? null : v -> handleRankPageClick(rankList, v));
        refreshRankList(rankList.simpleRankListItems, rankList.rankModuleType);
        if (!TextUtils.isEmpty(rankList.rankListDescription)) {
            mTvRankListDesc.setText(rankList.rankListDescription);
        } else {
            mTvRankListDesc.setText("");
        }
    }

    private void handleErrorMsg(String errorMsg) {
        // Before the first success, an error hides the rank block instead of showing a retry
        // state; later errors show the error state with a retry button.
        if (isFirstInit) {
            hotSearchContainer.setVisibility(View.GONE);
            return;
        }
        showErrorState(errorMsg);
    }

}
