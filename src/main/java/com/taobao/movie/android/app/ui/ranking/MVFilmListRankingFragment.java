/*
 * Shows three ranking lists on one scrollable, swipe-to-refresh page, each list in its own section
 * with a horizontal RecyclerView. onCreate builds the ranking service and one shared result
 * listener. The first initViewContent call and each swipe call loadData, which sends the query
 * through that service with that listener. The listener passes each non-null result to doBindView,
 * which stores it in showRankMo. bindView then shows or hides each section and fills it through an
 * adapter that is created once and updated after that, while item taps open the show detail page
 * and log a click event.
 */
package com.taobao.movie.android.app.ui.ranking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.adapter.RankingItemListAdapter;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowRankMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.ShawshankOscarExtService;
import unnamed.StateInfo;
import unnamed.UiUtils;

/**
 * 一页展示票房、口碑、想看详情页
 */
public class MVFilmListRankingFragment extends StateManagerFragment implements View.OnClickListener, RankingItemListAdapter.OnRankItemClickListener {
    /**
     * Hook checked at the start of each method in this class: when InstrumentAPI.support reports
     * the method's id string as handled, the arguments go to surgeon$dispatch, and the body below
     * is skipped or its return value is replaced.
     */
    private static transient ISurgeon $surgeonFlag;
    private OscarExtService oscarExtService;
    /**
     * Latest ranking data, or null until the first result is bound; doBindView uses the null state
     * to decide whether to delay the first display.
     */
    private ShowRankMo showRankMo;
    /**
     * One listener instance is reused for every query, so the flags loadData sets on it carry over
     * from one request to the next.
     */
    private ShowRankMoListener showRankMoListener;

    private NestedScrollView scrollView;

    private TMSwipeRefreshLayout swipeLayout;
    private View itemBox;
    private View itemRemark;
    private View itemWant;

    /**
     * The three adapters stay null until their section first has data; after that they are reused
     * and only receive new lists.
     */
    private RankingItemListAdapter boxAdapter;
    private RankingItemListAdapter remarkAdapter;
    private RankingItemListAdapter wantAdapter;

    private boolean hadVisible;
    private ViewHolder viewHolder;

    // findViewById 统一类
    public static class ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private Map viewCache = new HashMap();

        @SuppressWarnings("unchecked")
        public <T> T findCachedView(int cacheId, View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (T) surgeon.surgeon$dispatch("1", new Object[]{this, cacheId, view});
            }
            // The key adds the parent's hashCode to the id, for example 1000 + 5 gives 1005. The
            // first call looks the view up and stores it, even a null result, because containsKey
            // is checked rather than the value; later calls return the stored entry.
            Integer key = view.hashCode() + cacheId;
            View cachedView;
            if (!viewCache.containsKey(key)) {
                cachedView = view.findViewById(cacheId);
                viewCache.put(key, cachedView);
            } else {
                cachedView = (View) viewCache.get(key);
            }
            return (T) cachedView;
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.ranking_fragment_scrollview;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, savedInstanceState});
            return;
        }
        // A non-null scrollView means setup has already run, so the view lookups, the refresh
        // listener and the first load happen only on the first call.
        if (scrollView == null) {
            swipeLayout = view.findViewById(R.id.refresh_layout);
            scrollView = view.findViewById(R.id.combolist);
            itemBox = view.findViewById(R.id.item_box);
            itemRemark = view.findViewById(R.id.item_remark);
            itemWant = view.findViewById(R.id.item_want);

            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onRefresh() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // A swipe passes false, so cached data may still be used when some data is
                    // already shown.
                    loadData(false);
                }
            });
            loadData(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // The service and listener must exist before initViewContent calls loadData, because
        // loadData uses both without null checks.
        oscarExtService = new ShawshankOscarExtService();
        showRankMoListener = new ShowRankMoListener(getActivity(), MVFilmListRankingFragment.this);
        viewHolder = new ViewHolder();
    }

    /**
     * When this is a refresh, or nothing with content is held yet, the listener is told there is
     * no data and not to use the cache. Otherwise it is told data is already present. The query is
     * then sent with this fragment's hashCode as its id.
     */
    private void loadData(boolean isRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, isRefresh});
            return;
        }
        if (isRefresh || dataEmpty(showRankMo)) {
            showRankMoListener.setHasData(false);
            showRankMoListener.setNotUseCache(true);
        } else {
            showRankMoListener.setHasData(true);
        }
        oscarExtService.queryRanklist(hashCode(), showRankMoListener);
    }

    public class ShowRankMoListener extends MtopResultDefaultListener<ShowRankMo> {
        private static transient ISurgeon $surgeonFlag;

        public ShowRankMoListener(Context context, StateChanger loadableView) {
            super(context, loadableView);
        }

        /**
         * After the base failure handling, the swipe spinner is stopped so a failed pull does not
         * keep spinning.
         */
        @Override
        public void onFail(int bizId, int errorCode, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, bizId, errorCode, msg});
                return;
            }
            super.onFail(bizId, errorCode, msg);
            swipeLayout.setRefreshing(false);
        }

        /**
         * The empty state built here shows the no-ranking message and image and hides the retry
         * button.
         */
        @Override
        protected StateInfo processEmpty() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (StateInfo) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.message = getString(R.string.error_no_ranking);
            stateInfo.showButton = false;
            stateInfo.imageRes = R.drawable.ranking_error;
            return stateInfo;
        }

        /**
         * A retry from the listener reloads without forcing a refresh, so loadData decides the
         * cache flags from the current data.
         */
        @Override
        public void refresh() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this});
                return;
            }
            loadData(false);
        }

        /**
         * Uses the fragment's dataEmpty, so a result counts as empty only when all three lists are
         * empty.
         */
        @Override
        public boolean isDataEmpty(ShowRankMo data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, data});
            }
            return dataEmpty(data);
        }

        /**
         * The base core-state display is not called here; the core state is shown by doBindView
         * once the data is bound.
         */
        @Override
        protected void showCoreState() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
            }
        }

        @Override
        public void onDataReceived(boolean isCache, ShowRankMo result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, isCache, result});
                return;
            }
            // The spinner is stopped before the activity check, so it is stopped even when the
            // result is then ignored.
            swipeLayout.setRefreshing(false);
            if (!UiUtils.isActivityAlive(getBaseActivity())) {
                return;
            }
            // A null result leaves the page as it is.
            if (result != null) {
                doBindView(result);
            }
        }

        @Override
        protected void showEmptyState(Boolean b, ShowRankMo data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, b, data});
                return;
            }
            super.showEmptyState(b, data);
            // After the base class shows the empty view, making it clickable lets it take touches
            // instead of passing them to views beneath it.
            View view = getStateView("EmptyState");
            if (view != null) {
                view.setClickable(true);
            }
        }
    }

    /**
     * On the first result the data is stored at once, while the switch to the core state and the
     * binding wait 500 ms and run only if the fragment is still attached. Because showRankMo is
     * set before the delay, a result arriving within those 500 ms takes the else branch, is shown
     * and bound at once, and the delayed run then binds the newer data again.
     */
    private void doBindView(ShowRankMo showRankMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, showRankMo});
            return;
        }
        if (this.showRankMo == null) {
            this.showRankMo = showRankMo;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                    } else if (UiUtils.isFragmentAttached(MVFilmListRankingFragment.this)) {
                        showState("CoreState");
                        bindView();
                    }
                }
            }, 500);
        } else {
            showState("CoreState");
            this.showRankMo = showRankMo;
            bindView();
        }
    }

    /**
     * Returns true for null or when all three lists are empty. For example, an empty box list with
     * three remark items gives false.
     */
    private boolean dataEmpty(ShowRankMo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Boolean) surgeon.surgeon$dispatch("15", new Object[]{this, data});
        }
        boolean result = false;
        if (null == data || (CollectionUtils.isEmpty(data.boxOfficeList) && CollectionUtils.isEmpty(data.remarkList) && CollectionUtils.isEmpty(data.wantList))) {
            result = true;
        }
        return result;
    }

    /**
     * Each section is shown and bound only when its list is non-null and non-empty; otherwise the
     * section is set to GONE and its adapter is left untouched.
     */
    private void bindView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        if (showRankMo == null)
            return;

        List<ShowMo> boxOfficeList = this.showRankMo.boxOfficeList;
        if (boxOfficeList != null && !boxOfficeList.isEmpty()) {
            itemBox.setVisibility(View.VISIBLE);
            bindBoxList();
        } else {
            itemBox.setVisibility(View.GONE);
        }
        List<ShowMo> remarkList = this.showRankMo.remarkList;

        if (remarkList != null && !remarkList.isEmpty()) {
            itemRemark.setVisibility(View.VISIBLE);
            bindRemarkList();
        } else {
            itemRemark.setVisibility(View.GONE);
        }
        List<ShowMo> wantList = this.showRankMo.wantList;

        if (wantList != null && !wantList.isEmpty()) {
            itemWant.setVisibility(View.VISIBLE);
            bindWantList();
        } else {
            itemWant.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, v});
            return;
        }
        v.getId();
    }

    @Override
    public void onDoubleClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onDoubleClick();
        // The base handling runs first, then the page scrolls back to the top.
        scrollView.smoothScrollTo(0, 0);
    }

    private void bindBoxList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // Each section uses the same child ids, so the parent view passed in selects the section
        // and keeps the cache keys separate.
        TextView title = viewHolder.findCachedView(R.id.item_title, itemBox);
        View toDetail = viewHolder.findCachedView(R.id.to_box_detail, itemBox);
        TextView toDetailTitle = viewHolder.findCachedView(R.id.to_box_detail_title, itemBox);
        RecyclerView recyclerView = viewHolder.findCachedView(R.id.recyclerview, itemBox);
        View arrow = viewHolder.findCachedView(R.id.arrow, itemBox);
        // Nested scrolling is turned off so vertical scrolling is left to the outer
        // NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        title.setText(getActivity().getText(R.string.ranking_box_title));
        // The detail link is shown only when detailText is non-empty.
        if(!TextUtils.isEmpty(showRankMo.detailText)){
            toDetail.setVisibility(View.VISIBLE);
            toDetail.setOnClickListener(new DebounceClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void onClicked(View v) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // The URL is read from showRankMo when the click happens, not when binding, so
                    // it reflects the latest bound data. An empty URL makes the click do nothing
                    // and log no event.
                    if (!TextUtils.isEmpty(showRankMo.detailUrl)) {
                        MovieNavigator.canOpenUrl(getActivity(), showRankMo.detailUrl);
                        onUTButtonClick("FilmRankProfessionalButtonClick");
                    }
                }
            });
            toDetailTitle.setText(showRankMo.detailText);
        }else{
            toDetail.setVisibility(View.GONE);
        }

        // The first bind creates the adapter and sets up the RecyclerView; later binds only
        // replace the list, so the layout manager is configured only once.
        if (boxAdapter == null) {
            boxAdapter = new RankingItemListAdapter(getActivity(), showRankMo.boxOfficeList,
                    RankingItemListAdapter.TypeRanking.TypeBox, this);
            recyclerView.setAdapter(boxAdapter);
            configRecyclerView(recyclerView);
        } else {
            boxAdapter.setShowList(showRankMo.boxOfficeList);
        }
    }

    private void bindRemarkList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        TextView title = viewHolder.findCachedView(R.id.item_title, itemRemark);
        View toDetail = viewHolder.findCachedView(R.id.to_box_detail, itemRemark);
        RecyclerView recyclerView = viewHolder.findCachedView(R.id.recyclerview, itemRemark);
        recyclerView.setNestedScrollingEnabled(false);
        title.setText(getActivity().getText(R.string.ranking_remark_title));
        // Unlike the box section, this section always hides the detail link.
        toDetail.setVisibility(View.GONE);

        if (remarkAdapter == null) {
            remarkAdapter = new RankingItemListAdapter(getActivity(), showRankMo.remarkList, RankingItemListAdapter.TypeRanking.TypeRemark, this);
            recyclerView.setAdapter(remarkAdapter);
            configRecyclerView(recyclerView);
        } else {
            remarkAdapter.setShowList(showRankMo.remarkList);
        }
    }

    private void bindWantList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        TextView title = viewHolder.findCachedView(R.id.item_title, itemWant);
        View toDetail = viewHolder.findCachedView(R.id.to_box_detail, itemWant);
        RecyclerView recyclerView = viewHolder.findCachedView(R.id.recyclerview, itemWant);
        recyclerView.setNestedScrollingEnabled(false);
        title.setText(getActivity().getText(R.string.ranking_want_title));
        // This section hides both its detail link and its line decoration.
        View line = viewHolder.findCachedView(R.id.ranking_line_decoration, itemWant);
        line.setVisibility(View.GONE);
        toDetail.setVisibility(View.GONE);

        // Follows the same create-once, then setShowList pattern as the other two sections.
        if (wantAdapter == null) {
            wantAdapter = new RankingItemListAdapter(getActivity(), showRankMo.wantList, RankingItemListAdapter.TypeRanking.TypeWant, this);
            recyclerView.setAdapter(wantAdapter);
            configRecyclerView(recyclerView);
        } else {
            wantAdapter.setShowList(showRankMo.wantList);
        }
    }

    private void configRecyclerView(RecyclerView recyclerView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, recyclerView});
            return;
        }
        // 设置RecyclerView 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Each section's items are laid out in one horizontal row inside the vertically scrolling
        // page.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(View itemView, ShowMo showMo, RankingItemListAdapter.TypeRanking typeRanking, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, itemView, showMo, typeRanking, position});
            return;
        }
        // A null item is ignored, so there is no navigation and no event.
        if (showMo == null) {
            return;
        }

        // The tapped ShowMo is passed whole, under "KEY_SHOW_MO", to the "showdetail" action.
        Bundle params = new Bundle();
        params.putSerializable("KEY_SHOW_MO", showMo);
        MovieNavigator.gotoActionFromFragment(this, "showdetail", params);

        String type = "";
        // The section type becomes a code for the click event: box is "1", remark is "2", want is
        // "3", and anything else is an empty string. For example, tapping position 2 in the remark
        // list logs type "2" and index "2".
        switch (typeRanking) {
            case TypeBox:
                type = "1";
                break;
            case TypeRemark:
                type = "2";
                break;
            case TypeWant:
                type = "3";
                break;
            default:
                type = "";
                break;
        }
        onUTButtonClick("FilmRankShowClick", "type", type, "index", String.valueOf(position), "showId", showMo.id);
    }

    /**
     * Unlike a swipe, this forces a refresh, so loadData tells the listener there is no data and
     * not to use the cache.
     */
    public void onRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        loadData(true);
    }

}
