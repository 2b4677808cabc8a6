/*
 * Shows cinema search results as a recycler list, driven by a SearchCinemaPresenter that this
 * fragment builds in createPresenter from its arguments; createInstance puts the keyword into
 * those arguments. The presenter calls back into showCiemas, showEmpty and saveHistory. Refresh
 * and load-more requests from the list base class go back to the presenter's startLocating and
 * loadMore. Clicks on result rows reach CinemaItemListener, which waits for login before asking
 * the presenter to open the cinema and logs a click event with the row position. Almost every
 * method first checks whether the surgeon handles its numbered id and, if so, hands its arguments
 * there instead of running its own body.
 */
package com.taobao.movie.android.app.oscar.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.fragment.SpaceItem;
import com.taobao.movie.android.app.presenter.cinema.ISearchCinemaView;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageSearchItem;
import com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

import kotlin.Unit;

import unnamed.CompositePresenter;
import unnamed.DensityUtil;
import unnamed.LoginFragmentUtils;
import unnamed.ResourceUtils;
import unnamed.SearchCinemaPresenter;
import unnamed.StateInfo;
import unnamed.UiUtils;

public class SearchCinemaFragment extends LceeItemListFragment<CompositePresenter> implements ISearchCinemaView {
    /**
     * One listener instance is shared by every result row built in showCiemas. It holds this
     * fragment so that clicks can reach the presenter and the adapter.
     */
    private RecyclerExtDataItem.OnItemEventListener cinemaListener = new CinemaItemListener(this);

    /**
     * Set only in createPresenter. onLoadMore, onRefresh and showCiemas use it without a null
     * check, so they rely on createPresenter having already run; updateList checks for null.
     */
    private SearchCinemaPresenter searchCinemaPresenter;
    /**
     * Static hook read by each method. When InstrumentAPI.support reports that the given id is
     * handled, the method's arguments go to surgeon$dispatch and its own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public static SearchCinemaFragment createInstance(Bundle bundle, String keyword) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SearchCinemaFragment) surgeon.surgeon$dispatch("1", new Object[]{bundle, keyword});
        }
        // A caller's bundle is reused, so the keyword is written into that same object; a null
        // bundle is replaced by a new one.
        SearchCinemaFragment searchCinemaFragment = new SearchCinemaFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("keyword", keyword);
        searchCinemaFragment.setArguments(bundle);
        return searchCinemaFragment;
    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // The concrete presenter is kept in a field because the view methods need its keyword,
        // trace id and search calls, while the base class only sees the composite wrapper.
        this.searchCinemaPresenter = new SearchCinemaPresenter();
        this.searchCinemaPresenter.initParam(getArguments());
        return new CompositePresenter<>(this.searchCinemaPresenter);
    }

    // Gives the item click callback access to the presenter.
    static SearchCinemaPresenter getSearchCinemaPresenter(SearchCinemaFragment fragment) {
        return fragment.searchCinemaPresenter;
    }

    @Override
    public void showCiemas(List<PageCinameMo> results, boolean isReplace) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            // A replace removes rows of the CinemaInPageItem and SpaceItem types and scrolls to
            // the top before adding rows. Without it, each call appends another spacer and its
            // rows after the existing ones.
            if (isReplace) {
                this.adapter.removeItem(CinemaInPageItem.class);
                this.adapter.removeItem(SpaceItem.class);
                this.recyclerView.scrollToPosition(0);
            }
            this.recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
            this.adapter.addItem(new SpaceItem(R.layout.order_ui_space_item));
            int i = 0;
            while (i < results.size()) {
                PageCinameMo cinema = results.get(i);
                // Positions are one-based and restart on every call: the third result gets i + 1 =
                // 3 in both position arguments, even on a later appended page. A null report gives
                // an empty trackInfo instead of failing.
                CinemaInPageSearchItem item = new CinemaInPageSearchItem(cinema, this.searchCinemaPresenter.getKeyword(), this.cinemaListener, 1, this.searchCinemaPresenter.getTraceId(), null, "CINEMA", "Page_MVCinemaSearchView", i + 1, cinema.report != null ? cinema.report.trackInfo : "", i + 1, 1);
                this.adapter.addItem(item);
                i++;
            }
            // A full refresh after adding rows covers both the removals and the additions.
            this.adapter.notifyDataSetChanged();
            return;
        }
        surgeon.surgeon$dispatch("14", new Object[]{this, results, Boolean.valueOf(isReplace)});
    }

    /**
     * A static nested class with an explicit fragment reference. The field is package-visible so
     * that SearchLambdaFunction can reach the fragment as well.
     */
    static class CinemaItemListener implements RecyclerExtDataItem.OnItemEventListener {
        final SearchCinemaFragment fragment;
        private static transient ISurgeon $surgeonFlag;

        CinemaItemListener(SearchCinemaFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onEvent(int event, Object targetView, Object data) {
            final PageCinameMo cinema = (PageCinameMo) targetView;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(event), targetView, data})).booleanValue();
            } else if (event == CinemaInPageItem.ITEM_CLICK_EVENT) {
                // Opening the cinema waits for login and needs an attached activity.
                // After login the presenter's navigateToSchedule opens the cinema; the presenter is
                // looked up then, not now.
                if (this.fragment.getActivity() != null) {
                    LoginFragmentUtils.runAfterLoginActivity(this.fragment.getActivity(), () -> {
                        SearchCinemaFragment.getSearchCinemaPresenter(this.fragment).navigateToSchedule(cinema);
                        return Unit.INSTANCE;
                    });
                }
                // indexOfData gives the cinema's adapter index, and adding one makes it one-based,
                // so a row at index 3 is logged as row 4. The count includes rows before it, such
                // as the spacer.
                int pos = this.fragment.adapter.indexOfData(cinema) + 1;
                // The click is logged even when there is no activity and navigation was skipped,
                // and before login has finished.
                this.fragment.onUTButtonClick("CinemaSearchItemClick", "type", "2", "row", String.valueOf(pos), "itemId", String.valueOf(cinema.cinemaId), "itemTitle", cinema.cinemaName, "keyword", SearchCinemaFragment.getSearchCinemaPresenter(this.fragment).getKeyword(), "page", "Page_MVCinemaSearchView", "searchId", SearchCinemaFragment.getSearchCinemaPresenter(this.fragment).getTraceId(), "searchType", "CINEMA");
                return false;
            }
            return false;
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (RecyclerView.ItemDecoration) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Builds a 9dp divider in the page background colour, with no left or right padding.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean needDrawLinePaddingLeft(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(position)})).booleanValue();
                }
                return false;
            }

            @Override
            public boolean needDrawLinePaddingRight(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(position)})).booleanValue();
                }
                return false;
            }

            @Override
            public boolean needDraw(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(position)})).booleanValue();
                } else if (position != SearchCinemaFragment.this.adapter.indexOfItem(CinemaInPageSearchItem.class)) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        dividerItemDecoration.setHeight(DensityUtil.dpToPx(9.0f));
        dividerItemDecoration.setColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        dividerItemDecoration.setDrawOver(false);
        return dividerItemDecoration;
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            super.initViewContent(contentView, savedInstanceState);
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this, contentView, savedInstanceState});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            super.onCreate(savedInstanceState);
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
        }
    }

    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return ((Boolean) surgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue();
        }
        // The presenter's answer is passed straight back to the list base class.
        return this.searchCinemaPresenter.loadMore();
    }

    @Override
    public boolean onRefresh(boolean ignoreCache) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return ((Boolean) surgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(ignoreCache)})).booleanValue();
        }
        // Every refresh, pull or not, restarts from locating; ignoreCache plays no part here.
        return this.searchCinemaPresenter.startLocating();
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            // Same call as onRefresh, but its result is dropped.
            this.searchCinemaPresenter.startLocating();
        } else {
            surgeon.surgeon$dispatch("10", new Object[]{this});
        }
    }

    @Override
    public void saveHistory(String keyword) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, keyword});
        } else if (UiUtils.isActivityAlive(getBaseActivity())) {
            ((RemoteSearchActivity) getBaseActivity()).saveHistory(keyword);
        }
    }

    @Override
    public void setDataContentView(boolean pullToRefresh, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            // Arriving data only switches to the content state; rows are added by showCiemas, not
            // from data.
            showCore();
        } else {
            surgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(pullToRefresh), data});
        }
    }

    @Override
    public boolean setDataErrorView(boolean pullToRefresh, int errorCode, int serverErrorCode, String serverErrorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            // Returns false without showing any error view of its own.
            return false;
        }
        return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(pullToRefresh), Integer.valueOf(errorCode), Integer.valueOf(serverErrorCode), serverErrorMsg})).booleanValue();
    }

    public void updateList(String keyword) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, keyword});
            return;
        }
        // The base list's flag is set before the search starts. It stays set even when no
        // presenter exists yet, and in that case no search runs.
        this.needRemoveAllItem = true;
        if (this.searchCinemaPresenter != null) {
            this.searchCinemaPresenter.doSearch(keyword);
        }
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            super.showEmpty();
            // The custom empty state appears only when no search result rows remain; otherwise
            // only the base empty handling runs. The exposure event records the current keyword.
            if (this.adapter.getCount(CinemaInPageSearchItem.class) <= 0) {
                StateInfo stateInfo = new StateInfo("EmptyState");
                stateInfo.title = "亲，没有找到合适的影院...";
                stateInfo.imageUrl = "http://gw.alicdn.com/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png";
                stateInfo.showImage = true;
                stateInfo.showButton = false;
                this.stateHelper.showState(stateInfo);
                onUTButtonClick("SearchNoResultExpose", "keyword", this.searchCinemaPresenter.getKeyword());
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("13", new Object[]{this});
    }

    @Override
    public void showLoadingView(boolean isPullRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            super.showLoadingView(isPullRefresh);
            // A non-pull load clears old result rows at once, so stale cinemas are not shown under
            // the loader; a pull refresh keeps them.
            if (!isPullRefresh) {
                this.adapter.removeItem(CinemaInPageSearchItem.class);
                this.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(isPullRefresh)});
    }
}
