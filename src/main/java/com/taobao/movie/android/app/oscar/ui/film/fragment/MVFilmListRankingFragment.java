/*
 * Shows three horizontally scrolling ranking sections (box office, remark and want) inside a
 * pull-to-refresh scroll view, and hides each section whose list is null or empty. Data flows from
 * loadData through OscarExtService.queryRanklist to the inner ShowRankMoListener, whose
 * onDataReceived passes it to doBindView, which stores it in showRankMo and calls bindView to fill
 * each section through its own adapter. The hadVisible flag lets only one of initViewContent and
 * setUserVisibleHint start the first load, whichever sees the fragment visible first. Section
 * views, adapters and the ViewHolder cache all belong to one inflated view and are reset together
 * when a new view is built.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.oscar.ui.film.adapter.RankingItemListAdapter;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowRankMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.state.SimpleProperty;

import java.util.HashMap;
import java.util.Map;

public class MVFilmListRankingFragment extends StateManagerFragment implements View.OnClickListener, RankingItemListAdapter.OnRankItemClickListener {
    private OscarExtService oscarExtService;
    /**
     * Set once the first load starts and never reset here, so later loads come only from the
     * refresh paths.
     */
    private boolean hadVisible;
    private NestedScrollView scrollView;
    private TMSwipeRefreshLayout swipeLayout;
    private View itemBox;
    private View itemRemark;
    private View itemWant;
    private ViewHolder viewHolder;
    /**
     * Each adapter is created on the first bind for a view and afterwards only receives new lists;
     * setting it to null forces a new adapter for a new RecyclerView.
     */
    private RankingItemListAdapter boxAdapter;
    private RankingItemListAdapter remarkAdapter;
    private RankingItemListAdapter wantAdapter;
    /**
     * Latest received ranking data, package-private so the click handler and the delayed bind
     * runnable can read it; null until the first non-null response arrives.
     */
    ShowRankMo showRankMo;

    private ShowRankMoListener showRankMoListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        oscarExtService = new OscarExtServiceImpl();
        // getActivity() is only usable once the fragment is attached, so the listener is built
        // here; setUserVisibleHint checks for it still being null.
        showRankMoListener = new ShowRankMoListener(getActivity(), this);
        viewHolder = new ViewHolder();

    }

    @Override
    public int getLayoutId() {
        return R.layout.ranking_fragment_scrollview;
    }

    @Override
    public void initViewContent(View v, Bundle savedInstanceState) {
        // Views are looked up and the refresh listener attached whenever a new view is created.
        if (scrollView == null || v.findViewById(R.id.combolist) != scrollView) {
            // Adapters and the ViewHolder cache refer to the old hierarchy, so they are dropped
            // before the new views are looked up.
            boxAdapter = null;
            remarkAdapter = null;
            wantAdapter = null;
            viewHolder = new ViewHolder();

            swipeLayout = (TMSwipeRefreshLayout) v.findViewById(R.id.refresh_layout);
            scrollView = (NestedScrollView) v.findViewById(R.id.combolist);

            itemBox = v.findViewById(R.id.item_box);
            itemRemark = v.findViewById(R.id.item_remark);
            itemWant = v.findViewById(R.id.item_want);

            swipeLayout.setOnRefreshListener(new MVFilmListRankingFragment$1(this));
            // Data that survived view recreation is rebound at once instead of waiting for a new
            // response.
            if (showRankMo != null) {
                showState("CoreState");
                bindView();
            }
        }
        // Covers a fragment that was already visible before its view existed, for example when
        // setUserVisibleHint ran before onCreate and skipped loading.
        if (getUserVisibleHint() && !hadVisible) {
            hadVisible = true;
            loadData(true);
        }
    }

    /**
     * Forces the pull-down branch of loadData; the swipe listener calls loadData(false) instead.
     */
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips loading when the hint arrives before onCreate; initViewContent then
        // makes the first load.
        if (isVisibleToUser && !hadVisible && showRankMoListener != null) {
            hadVisible = true;
            loadData(true);
        }
    }

    @Override
    public void onDoubleClick() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onDoubleClick();
        // scrollView is only set in initViewContent, so this needs the view to exist.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Sets the listener's flags before each query. If isPullDown is false and showRankMo is
     * non-empty, hasData is true; otherwise hasData is false and notUseCache is true. On the first
     * load showRankMo is null, so even loadData(false) takes the second branch.
     */
    final void loadData(boolean isPullDown) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (!isPullDown && !dataEmpty(showRankMo)) {
            showRankMoListener.setHasData(true);
        } else {
            showRankMoListener.setHasData(false);
            showRankMoListener.setNotUseCache(true);
        }
        oscarExtService.queryRanklist(hashCode(), showRankMoListener);
    }

    /**
     * On the first data, binding is put off 500 ms through a runnable that checks again that the
     * fragment is alive. Later data shows the core state and binds at once. The core state is
     * shown here because the listener's showCoreState is empty.
     */
    private void doBindView(ShowRankMo data) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (showRankMo == null) {
            showRankMo=data;
            new Handler().postDelayed(new MVFilmListRankingFragment$2(this), 500L);
        } else {
            showState("CoreState");
            showRankMo=data;
            bindView();
        }

    }

    /**
     * Does nothing while showRankMo is null. Example: a response with only a wantList hides the
     * box and remark sections and binds only the want section.
     */
    final void bindView() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (showRankMo != null) {
            if (showRankMo.boxOfficeList == null || showRankMo.boxOfficeList.isEmpty()) {
                itemBox.setVisibility(View.GONE);
            } else {
                itemBox.setVisibility(View.VISIBLE);
                bindBoxList();
            }

            if (showRankMo.remarkList == null || showRankMo.remarkList.isEmpty()) {
                itemRemark.setVisibility(View.GONE);
            } else {
                itemRemark.setVisibility(View.VISIBLE);
                bindRemarkList();
            }


            if (showRankMo.wantList == null || showRankMo.wantList.isEmpty()) {
                itemWant.setVisibility(View.GONE);
            } else {
                itemWant.setVisibility(View.VISIBLE);
                bindWantList();
            }
        }
    }

    private void bindBoxList() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Every lookup goes through viewHolder with itemBox as the root, so repeated binds reuse
        // the same child views.
        TextView title = viewHolder.getCachedView(R.id.item_title, itemBox);
        View toDetail = viewHolder.getCachedView(R.id.to_box_detail, itemBox);
        UTFacade.b(toDetail, "boxoffice.rightbutton");
        TextView toDetailText = viewHolder.getCachedView(R.id.to_box_detail_title, itemBox);
        RecyclerView recyclerView = viewHolder.getCachedView(R.id.recyclerview, itemBox);
        UTFacade.a(recyclerView, "boxoffice");
        viewHolder.getCachedView(R.id.arrow, itemBox);
        // Keeps this list out of the outer NestedScrollView's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        title.setText(getActivity().getText(R.string.ranking_box_title));
        // The button appears only when detailText is non-empty; the click handler separately
        // requires a non-empty detailUrl.
        if (!TextUtils.isEmpty(showRankMo.detailText)) {
            toDetail.setVisibility(View.VISIBLE);
            toDetail.setOnClickListener(new MVFilmListRankingFragment$3(this));
            toDetailText.setText(showRankMo.detailText);
        } else {
            toDetail.setVisibility(View.GONE);
        }
        // The first bind for a view creates the adapter and a horizontal layout manager; later
        // binds pass the new list to the adapter's a method.
        if (boxAdapter == null) {
            boxAdapter = new RankingItemListAdapter(getActivity(),
                    showRankMo.boxOfficeList,
                    RankingItemListAdapter.TypeRanking.TypeBox, this);
            recyclerView.setAdapter(boxAdapter);
            configRecyclerView(recyclerView);
        } else {
            boxAdapter.a(showRankMo.boxOfficeList);
        }
    }

    private void bindRemarkList() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        TextView title = viewHolder.getCachedView(R.id.item_title, itemRemark);
        View toDetail = viewHolder.getCachedView(R.id.to_box_detail, itemRemark);
        RecyclerView recyclerView = viewHolder.getCachedView(R.id.recyclerview, itemRemark);
        recyclerView.setNestedScrollingEnabled(false);
        UTFacade.a(recyclerView, "reputation");
        title.setText(getActivity().getText(R.string.ranking_remark_title));
        // The remark and want sections use the same section layout but never show its detail
        // button.
        toDetail.setVisibility(View.GONE);
        if (remarkAdapter == null) {
            remarkAdapter = new RankingItemListAdapter(getActivity(),
                    showRankMo.remarkList, RankingItemListAdapter.TypeRanking.TypeRemark, this);
            recyclerView.setAdapter(remarkAdapter);
            configRecyclerView(recyclerView);
        } else {
            remarkAdapter.a(showRankMo.remarkList);
        }

    }

    private void bindWantList() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        TextView title = viewHolder.getCachedView(R.id.item_title, itemWant);
        View toDetail = viewHolder.getCachedView(R.id.to_box_detail, itemWant);
        RecyclerView recyclerView = viewHolder.getCachedView(R.id.recyclerview, itemWant);
        recyclerView.setNestedScrollingEnabled(false);
        title.setText(getActivity().getText(R.string.ranking_want_title));
        UTFacade.a(recyclerView, "expectation");
        View decoration = viewHolder.getCachedView(R.id.ranking_line_decoration, itemWant);
        decoration.setVisibility(View.GONE);
        toDetail.setVisibility(View.GONE);
        if (wantAdapter == null) {
            wantAdapter = new RankingItemListAdapter(getActivity(),
                    showRankMo.wantList, RankingItemListAdapter.TypeRanking.TypeWant, this);
            recyclerView.setAdapter(wantAdapter);
            configRecyclerView(recyclerView);
        } else {
            wantAdapter.a(showRankMo.wantList);
        }

    }

    private void configRecyclerView(RecyclerView recyclerView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Opens the show detail page with the tapped ShowMo serialized in the bundle, then records a
     * click with a section code. Example: index 2 in the want list sends type "3", index "2" and
     * the show's id. A null showMo does nothing, and an unmatched type leaves the code as an empty
     * string.
     */
    @Override
    public void onItemClick(View v, ShowMo showMo, RankingItemListAdapter.TypeRanking type, int index) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (showMo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SHOW_MO", showMo);
            MovieNavigator.a(this, "showdetail", bundle);
            String t = "";
            switch (type) {
                case TypeBox:
                    t = "1";
                    break;
                case TypeRemark:
                    t = "2";
                    break;
                case TypeWant:
                    t = "3";
                    break;
            }
            onUTButtonClick("FilmRankShowClick", "type", t, "index", String.valueOf(index), "showId", showMo.id);
        }
    }

    /**
     * Memoises findViewById results per section root and resource id, so each child view is looked
     * up once per ViewHolder.
     */
    public static class ViewHolder {
        private Map cache = new HashMap();

        public <T> T getCachedView(int mResId, View view) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // The key is the sum of the view's hashCode and the resource id; for example, hashCode
            // 1000 and id 7 give key 1007.
            Integer key = view.hashCode() + mResId;
            T widget;
            // Uses containsKey rather than a null test, so a view that findViewById returned as
            // null stays cached as null.
            if (!cache.containsKey(key)) {
                widget = (T) view.findViewById(mResId);
                cache.put(key, widget);
            } else {
                widget = (T) cache.get(key);
            }
            return widget;
        }

    }

    /**
     * Counts as empty when rankMo is null or DataUtil.isEmpty holds for all three lists. The listener
     * uses the same test.
     */
    private boolean dataEmpty(ShowRankMo rankMo) {
        return rankMo == null || (DataUtil.isEmpty(rankMo.boxOfficeList)
                && DataUtil.isEmpty(rankMo.remarkList) && DataUtil.isEmpty(rankMo.wantList));
    }
    /**
     * Passes query results to the fragment: emptiness is decided by dataEmpty, empty results show
     * EmptyState, and both data and failure stop the refresh spinner.
     */
    public class ShowRankMoListener extends MtopResultDefaultListener<ShowRankMo> {

        public ShowRankMoListener(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        @Override
        public boolean isDataEmpty(ShowRankMo data) {
            return dataEmpty(data);
        }

        @Override
        protected void showCoreState() {
            // the core state is shown by doBindView

        }

        @Override
        protected SimpleProperty processEmpty() {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            SimpleProperty simpleProperty = new SimpleProperty("EmptyState");
            return simpleProperty.a(MVFilmListRankingFragment.this.getString(R.string.error_no_ranking)).d((false)).a(R.drawable.ranking_error);
        }

        @Override
        protected void showEmptyState(Boolean hasData, ShowRankMo data) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // The empty view is made clickable after the base class shows it; a missing state view
            // is skipped.
            super.showEmptyState(hasData, data);
            View emptyView = MVFilmListRankingFragment.this.getStateView("EmptyState");
            if (emptyView != null) {
                emptyView.setClickable(true);
            }
        }

        @Override
        public void onFail(int what, int code, String msg) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            super.onFail(what, code, msg);
            // Runs after the base failure handling so that a failed pull-to-refresh does not leave
            // the spinner running.
            swipeLayout.setRefreshing(false);

        }

        @Override
        public void onDataReceived(boolean isCache, ShowRankMo data) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // Stopped before the checks, so the spinner stops even when the data is null or
            // dropped.
            swipeLayout.setRefreshing(false);

            // Binds only when UiUtils.a returns true for the base activity and the data is
            // non-null; otherwise showRankMo keeps its old value.
            if (UiUtils.a(MVFilmListRankingFragment.this.getBaseActivity())) {
                if (data != null) {
                    MVFilmListRankingFragment.this.doBindView(data);
                }
            }


        }

        @Override
        public void refresh() {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            loadData(false);

        }

    }

}
