/*
 * A fragment that lists one video category as a three-column grid, with an optional banner video
 * and topic rows at the top, a filter and sort chooser row, and a paging footer. User actions
 * (pull-down, the refresh click, a filter choice, the retry footer, the load-more callback) lead
 * to doRefresh or doLoadMore, which send JSON filter and sort strings to
 * NaughtyVideoListPresenter. The presenter answers through showVideoList, showVideoResponseEmpty,
 * showError and refreshVideoUrl, which rebuild the CustomRecyclerAdapter. pageIndex, the refresh
 * flags and the filter lists are shared by both paths. While scrolling, the chooser's view moves
 * between its adapter item and a floating container. Visibility, lifecycle and EventBus tab events
 * start and stop the banner video, and every method first hands the call to an ISurgeon dispatcher
 * when InstrumentAPI.support reports its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommonTextItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.NaughtyVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.OperationalAdvVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.SmartVideoTypeChooseItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.TopicTextItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.TopicVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.CommonTextModel;
import com.taobao.movie.android.app.presenter.video.NaughtyVideoListPresenter;
import com.taobao.movie.android.app.vinterface.video.INaughtyVideoList;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingViewItem;
import com.taobao.movie.android.commonui.widget.TppPullRefreshOverView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowRecommendItem;
import com.taobao.movie.android.integration.oscar.model.ShowTopicRecommend;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo.PlayShowFilter;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo.PlayShowFilterItem;
import com.taobao.movie.android.integration.videos.model.SmartVideoCategoryMo;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.statemanager.manager.StateEventListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import unnamed.CategoryTabRefreshEvent;
import unnamed.StateInfo;
import unnamed.CompositePresenter;
import unnamed.OptionalFlag;
import unnamed.ImmersionStatusBar;
import unnamed.JsonUtils2;
import unnamed.UiUtils;
import unnamed.PagePair;
import unnamed.DensityUtil4;
import unnamed.StateViewController;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.StringConcatUtils;
import unnamed.VideoCache;
import unnamed.LongVideoLauncher;

/**
 * The presenter calls back through INaughtyVideoList. StateEventListener sends state-view button
 * events to onRefreshClick, and the horizontal page-select callbacks only dispatch. The same
 * adapter holds banner, topic, header, chooser, grid and loading items, so most methods find their
 * item by class with indexOfItem and treat -1 as absent.
 */
public class NaughtyVideoListFragment extends LceeListFragment<CompositePresenter> implements ISmartVideoListInterfaces.HorizontalPageSelectListener, INaughtyVideoList, StateEventListener {
    /**
     * Checked at the top of every method. When InstrumentAPI.support accepts the method's string
     * key, surgeon$dispatch receives this and the arguments, its result is cast to the return
     * type, and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * These values match the literals handleChoose tests on filterType: 0 sends a filter to
     * queryParams and 1 sends it to sortParams.
     */
    private static final int FILTER_TYPE_CONDITION = 0;
    private static final int FILTER_TYPE_SORT = 1;
    /**
     * Set by doRefresh to the concatenated query and sort strings, or to the empty string when
     * both are null. getCacheKey then writes "all" in place of an empty value.
     */
    private String cacheKey;
    /**
     * Set by onRefresh for pull-down and click refreshes. showVideoList reads it to clear old grid
     * cells and save the cache, then resets it.
     */
    private boolean isPullDownRefresh;
    /**
     * Set when a filter choice arrives as event 141. doRefresh clears the grid at once because of
     * it, and showVideoList resets it after the response.
     */
    private boolean isSelectedRefresh;
    /**
     * Footer item created in initViewContent with the retry listener below. It shows either a
     * loading state or a failed state, and it is added only while the reported total exceeds the
     * shown cells.
     */
    public LoadingItem loadingItem;
    /**
     * Full-width placeholder under the chooser for the loading or empty state while no grid cells
     * exist. The recycler background turns gray while it is in the adapter.
     */
    public LoadingViewItem loadingViewItem;
    private SmartVideoCategoryMo mCategoryModel;
    private String mCategoryName;
    /**
     * Floating container that takes the chooser view once the chooser item scrolls off the top. A
     * visibility of 0 (VISIBLE) means the view has been moved here, and 8 (GONE) means it sits in
     * its item.
     */
    private LinearLayout mLlTypeChooseFlow;
    private int mNewPos;
    private int mOldPos;
    /**
     * Folded bar that shows the joined names of the chosen filters in mTvChooseName. Clicking it
     * moves the full chooser into mLlTypeChooseFlow.
     */
    private RelativeLayout mRlTypeChooseFlow;
    private TextView mTvChooseName;
    private View naughtyFilmContent;
    OperationalAdvVideoItem operationalAdvVideoItem;
    protected SwipeRefreshLayout refreshLayout;
    private View rootView;
    protected TppPullRefreshOverView tppPullRefreshOverView;
    /**
     * Last response that had a non-empty show list. showCacheData uses it before the disk cache,
     * and doSave writes it under getCacheKey.
     */
    NaughtyVideoVo lastSuccessVO = null;
    /**
     * Both stay at -1 until setCategoryMo runs. They feed getProperties, reportVideoNew and the
     * banner item.
     */
    private int mCategoryId = -1;
    private int mCategoryIndex = -1;
    /**
     * Set by onRefreshClick so that its onRefresh(false) call takes the refresh branch instead of
     * loading more. onRefresh clears it again.
     */
    private boolean isClickRefresh = false;
    private boolean mDelayOnPageSelectedFlag = false;
    /**
     * One-based page of the last request. doRefresh resets it to 1, doLoadMore raises it before
     * requesting and undoes that when the presenter declines, and showError lowers it after a
     * failed load-more.
     */
    private int pageIndex = 1;
    /**
     * Rebuilt by handleChoose from the chosen filters. getSortParams and getQueryParams turn them
     * into request strings.
     */
    private List<PlayShowFilter> sortParams = new ArrayList();
    private List<PlayShowFilter> queryParams = new ArrayList();
    /**
     * Last non-empty filter list from a response. updateTypeChooseItem keeps the earlier one when
     * a response has none, and showTypeChooseFlow only floats the chooser when it is non-empty.
     */
    private List<PlayShowFilter> filterList = new ArrayList();
    private boolean isFirstLoadTypeChooseView = true;
    /**
     * Total count from the last response. doLoadingItemCheck compares it with the number of grid
     * cells to decide whether more pages exist.
     */
    private int naughtyFilmCount = 0;
    /**
     * Set in onStop. It is cleared in onResume once the list has been queried again, and in
     * onDestroyView.
     */
    private boolean hasPaused = false;
    /**
     * True while this page is the selected, user-visible one. It gates stopping the banner in
     * onStop and querying again in onResume.
     */
    private boolean isPageSelected = false;
    private boolean isUserVisible = false;
    /**
     * Starts the banner when scrolling comes to rest, and runs the floating-chooser and footer
     * checks on every vertical move.
     */
    private RecyclerView.OnScrollListener mRecycleViewScrollListener = new RecyclerView.OnScrollListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            LinearLayoutManager linearLayoutManager;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, i});
                return;
            }
            super.onScrollStateChanged(recyclerView, i);
            // State 0 is SCROLL_STATE_IDLE. GridLayoutManager extends LinearLayoutManager, so the
            // grid passes the instanceof test.
            if (i == 0 && recyclerView != null && (recyclerView.getLayoutManager() instanceof LinearLayoutManager) && recyclerView.getLayoutManager() != null && (linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager()) != null) {
                int indexOfItem = NaughtyVideoListFragment.this.adapter.indexOfItem(OperationalAdvVideoItem.class);
                if (indexOfItem == -1) {
                    return;
                }
                // A first visible position at or above the banner's index means the banner has not
                // scrolled off the top. Playback starts only if the banner reports its video
                // visible and it is not already playing.
                if (linearLayoutManager.findFirstVisibleItemPosition() <= indexOfItem && NaughtyVideoListFragment.this.checkVideoVisible() && !NaughtyVideoListFragment.this.isVideoPlaying()) {
                    NaughtyVideoListFragment.this.startOperationVideo();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int i, int i2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, i, i2});
                return;
            }
            super.onScrolled(recyclerView, i, i2);
            // Purely horizontal moves have dy 0 and are ignored. The sign of dy tells
            // doScrolledCheck the scroll direction, positive meaning down.
            if (i2 != 0) {
                NaughtyVideoListFragment.this.doScrolledCheck(recyclerView, i2);
            }
        }
    };
    /**
     * Shared by the grid cells, the banner and the chooser item, and dispatched on the numeric
     * event id. Every branch returns false.
     */
    protected RecyclerExtDataItem.OnItemEventListener onVideoItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, obj, obj2});
            } else if (i == 140) {
                if (obj instanceof NaughtyVideoVo.PlayShow) {
                    NaughtyVideoVo.PlayShow playShow = (NaughtyVideoVo.PlayShow) obj;
                    if (playShow != null && !TextUtils.isEmpty(playShow.showId)) {
                        LongVideoLauncher.openVideo(NaughtyVideoListFragment.this.getContext(), playShow.showId, playShow.id, playShow.longVideoType, playShow.videoSourceId, playShow.fullVideoInfo);
                    }
                }
                return false;
            } else if (i == 143) {
                if (obj2 instanceof NaughtyVideoVo.PlayShowFilter) {
                    NaughtyVideoVo.PlayShowFilter playShowFilter = (NaughtyVideoVo.PlayShowFilter) obj2;
                    NaughtyVideoVo.PlayShowFilterItem playShowFilterItem = playShowFilter.currentItem;
                    if (playShowFilterItem != null) {
                        NaughtyVideoListFragment.this.onUTButtonClick("TypeViewItemClick", "filterField", playShowFilter.filterField, "title", playShowFilterItem.title);
                    }
                }
                return false;
            } else if (i == 141) {
                if (obj2 instanceof List) {
                    NaughtyVideoListFragment.this.handleChoose((List) obj2);
                    if (NaughtyVideoListFragment.this.mLlTypeChooseFlow.getVisibility() == 0 && NaughtyVideoListFragment.this.hasOperationalItem()) {
                        NaughtyVideoListFragment.this.recyclerView.scrollToPosition(NaughtyVideoListFragment.this.adapter.indexOfItem(SmartVideoTypeChooseItem.class));
                    }
                    NaughtyVideoListFragment.this.isSelectedRefresh = true;
                    NaughtyVideoListFragment.this.doRefresh();
                }
                return false;
            } else if (i != 154 || !(obj2 instanceof ReportVideoUtils.VideoReportData)) {
                return false;
            } else {
                NaughtyVideoListFragment.this.reportVideoNew((ReportVideoUtils.VideoReportData) obj2);
                return false;
            }
        }
    };
    /**
     * Retry click on the failed footer. It sets hasMore to true first so the presenter accepts the
     * load-more request again.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            ((NaughtyVideoListPresenter) NaughtyVideoListFragment.this.presenter.getPresenter(NaughtyVideoListPresenter.class)).setHasMore(true);
            NaughtyVideoListFragment.this.onLoadMore();
        }
    };
    boolean isCacheDataShow = false;

    /**
     * Returns false when no banner item exists. Otherwise it returns the banner's own visibility
     * check.
     */
    private boolean checkVideoVisible() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (Boolean) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        int indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class);
        if (indexOfItem != -1 && ((OperationalAdvVideoItem) this.adapter.getItem(indexOfItem)).isVideoVisible()) {
            return true;
        }
        return false;
    }

    /**
     * Removes the grid cells and both loading items but keeps the banner, topics, header text and
     * chooser. It then rebinds the whole list.
     */
    private void clearItems() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this});
        } else if (this.adapter != null) {
            this.adapter.removeItem(NaughtyVideoItem.class);
            removeLoadingViewItem();
            this.adapter.removeItem(LoadingItem.class);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only pauses the banner. Called from onDestroyView.
     */
    private void destroyOperationVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        int indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class);
        if (indexOfItem != -1) {
            ((OperationalAdvVideoItem) this.adapter.getItem(indexOfItem)).pausePlayback();
        }
    }

    /**
     * Requests page pageIndex + 1 with the current filter strings and returns whether the
     * presenter accepted. For example, from page 3 it asks for page 4, and if loadMore returns
     * false pageIndex goes back to 3.
     */
    private boolean doLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            return (Boolean) surgeon.surgeon$dispatch("30", new Object[]{this});
        }
        NaughtyVideoListPresenter naughtyVideoListPresenter = (NaughtyVideoListPresenter) this.presenter.getPresenter(NaughtyVideoListPresenter.class);
        String queryParams = getQueryParams();
        String sortParams = getSortParams();
        int i = this.pageIndex + 1;
        this.pageIndex = i;
        boolean loadMore = naughtyVideoListPresenter.loadMore(queryParams, sortParams, i);
        if (!loadMore) {
            this.pageIndex--;
        }
        return loadMore;
    }

    /**
     * While the presenter has more pages and the user scrolls down, the footer shows its loading
     * state. This needs the placeholder item to be present and the reported total to exceed the
     * shown cells, for example 60 reported against 30 shown.
     */
    private void doLoadingItemCheck(LinearLayoutManager linearLayoutManager, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, linearLayoutManager, i});
        } else if (linearLayoutManager != null && ((NaughtyVideoListPresenter) this.presenter.getPresenter(NaughtyVideoListPresenter.class)).hasMore()) {
            int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            if (i > 0 && findLastVisibleItemPosition < this.adapter.getItemCount() && this.adapter.indexOfRecycleItem(this.loadingViewItem) != -1 && this.naughtyFilmCount > this.adapter.getCount(NaughtyVideoItem.class)) {
                updateLoadingItem(false);
            }
        }
    }

    /**
     * Starts a first-page request with the current filters and returns whether the presenter
     * accepted it. A filter refresh clears the old grid first so the placeholder can show.
     */
    private boolean doRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (Boolean) surgeon.surgeon$dispatch("28", new Object[]{this});
        }
        if (this.isSelectedRefresh) {
            clearItems();
            LinearLayout linearLayout = this.mLlTypeChooseFlow;
            // Only without a banner or topics is the floating chooser put back. With them, event
            // 141 has already scrolled the list to the chooser item.
            if (linearLayout != null && linearLayout.getVisibility() == 0 && !hasOperationalItem()) {
                revertTypeChooseView();
            }
            RelativeLayout relativeLayout = this.mRlTypeChooseFlow;
            if (relativeLayout != null && relativeLayout.getVisibility() == 0) {
                this.mRlTypeChooseFlow.setVisibility(View.GONE);
            }
        }
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        // With no grid cells but a chooser present, the placeholder under the chooser shows its
        // loading state until the response arrives.
        if (customRecyclerAdapter != null && customRecyclerAdapter.getCount(NaughtyVideoItem.class) == 0 && this.adapter.indexOfItem(SmartVideoTypeChooseItem.class) >= 0) {
            updateLoadingViewItem(false);
        }
        this.pageIndex = 1;
        NaughtyVideoListPresenter naughtyVideoListPresenter = (NaughtyVideoListPresenter) this.presenter.getPresenter(NaughtyVideoListPresenter.class);
        String queryParams = getQueryParams();
        String sortParams = getSortParams();
        // cacheKey follows the same filters as the request, so showVideoList later saves the
        // response under a key that matches them.
        if (queryParams == null && sortParams == null) {
            this.cacheKey = "";
        } else {
            this.cacheKey = StringConcatUtils.concat(queryParams, sortParams);
        }
        return naughtyVideoListPresenter.refreshList(queryParams, sortParams);
    }

    /**
     * Stores lastSuccessVO under the current category-and-filter key. showVideoList calls it only
     * for refresh results.
     */
    private void doSave() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this});
        } else {
            VideoCache.cacheNaughtyVideo(this.lastSuccessVO, getCacheKey());
        }
    }

    /**
     * For each vertical scroll it updates the footer, decides where the chooser view lives, and
     * stops the banner once it is out of sight.
     */
    private void doScrolledCheck(RecyclerView recyclerView, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, recyclerView, i});
        } else if (recyclerView != null && (recyclerView.getLayoutManager() instanceof LinearLayoutManager) && recyclerView.getLayoutManager() != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            doLoadingItemCheck(linearLayoutManager, i);
            // A first fully visible position past the chooser item's index means the chooser has
            // scrolled off the top, so on a downward scroll it moves into the floating container.
            // An absent chooser has index -1, but showTypeChooseFlow does nothing without a
            // chooser view.
            if (findFirstCompletelyVisibleItemPosition > this.adapter.indexOfItem(SmartVideoTypeChooseItem.class)) {
                if (this.mLlTypeChooseFlow.getVisibility() == 8 && i > 0) {
                    showTypeChooseFlow();
                }
            } else if (this.adapter.indexOfRecycleItem(this.loadingViewItem) <= 0 || findFirstCompletelyVisibleItemPosition != -1) {
                this.mRlTypeChooseFlow.setVisibility(View.GONE);
                revertTypeChooseView();
            } else {
                showTypeChooseFlow();
            }
            int indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class);
            if (indexOfItem == -1) {
                return;
            }
            // The banner is stopped only while its row has not scrolled off the top yet its video
            // reports itself not visible.
            if (linearLayoutManager.findFirstVisibleItemPosition() <= indexOfItem && !checkVideoVisible()) {
                stopOperationVideo();
            }
        }
    }

    private String getCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            return (String) surgeon.surgeon$dispatch("44", new Object[]{this});
        }
        // Key is "<category>_<filters>", or "<category>_all" when no filter is chosen
        StringBuilder sb = new StringBuilder();
        // When mCategoryName is null the key has no prefix, so an unfiltered list is stored under
        // the key "all".
        String str = this.mCategoryName;
        if (str != null) {
            sb.append(str);
            sb.append("_");
        }
        if (TextUtils.isEmpty(this.cacheKey)) {
            sb.append("all");
        } else {
            sb.append(this.cacheKey);
        }
        return sb.toString();
    }

    /**
     * Returns the chooser item's control view. It returns null when there is no adapter, no
     * chooser item, or no control.
     */
    private View getTypeChooseView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "60")) {
            return (View) surgeon.surgeon$dispatch("60", new Object[]{this});
        }
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter == null) {
            return null;
        }
        int indexOfItem = customRecyclerAdapter.indexOfItem(SmartVideoTypeChooseItem.class);
        if (indexOfItem < 0) {
            return null;
        }
        SmartVideoTypeChooseItem smartVideoTypeChooseItem = (SmartVideoTypeChooseItem) this.adapter.getItem(indexOfItem);
        if (smartVideoTypeChooseItem.getChooseControl() != null) {
            return smartVideoTypeChooseItem.getChooseControl().getView();
        }
        return null;
    }

    /**
     * Sorts the chosen filters into sort and query lists by filterType, and writes their joined
     * titles into the folded bar. A list that is empty or does not start with a PlayShowFilter is
     * ignored, and the old parameters are kept.
     */
    private void handleChoose(List list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, list});
        } else if (!CollectionUtils6.isEmpty(list) && (list.get(0) instanceof PlayShowFilter)) {
            this.sortParams.clear();
            this.queryParams.clear();
            // Joins the titles of the chosen filters, skipping the "all" option
            StringBuilder sb = new StringBuilder();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PlayShowFilter playShowFilter = (PlayShowFilter) it.next();
                // Filters whose type is neither 1 nor 0 join no parameter list, but their titles
                // can still appear in the label.
                if (1 == playShowFilter.filterType) {
                    this.sortParams.add(playShowFilter);
                } else if (playShowFilter.filterType == 0) {
                    this.queryParams.add(playShowFilter);
                }
                PlayShowFilterItem playShowFilterItem = playShowFilter.currentItem;
                if (!(playShowFilterItem == null || "全部".equals(playShowFilterItem.title))) {
                    if (sb.length() == 0) {
                        sb.append(playShowFilter.currentItem.title);
                    } else {
                        sb.append(" | ");
                        sb.append(playShowFilter.currentItem.title);
                    }
                }
            }
            // A separator is removed only when it ends the text. For "A | B" the last separator
            // sits at index 1 and the length minus 3 is 2, so nothing changes.
            int lastIndexOf = sb.lastIndexOf(" | ");
            if (lastIndexOf > 0 && lastIndexOf == sb.length() - 3) {
                sb.replace(lastIndexOf, lastIndexOf + 3, "");
            }
            // When every filter is unset or shows the skipped title, the label becomes an empty
            // string.
            this.mTvChooseName.setText(sb.toString());
        }
    }

    /**
     * True when the list holds a banner item or at least one topic video item. This decides the
     * header text and where the chooser is restored.
     */
    private boolean hasOperationalItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (Boolean) surgeon.surgeon$dispatch("29", new Object[]{this});
        } else if (this.adapter.indexOfItem(OperationalAdvVideoItem.class) != -1 || this.adapter.indexOfItem(TopicVideoItem.class) != -1) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isVideoPlaying() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Boolean) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        int indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class);
        if (indexOfItem != -1 && ((OperationalAdvVideoItem) this.adapter.getItem(indexOfItem)).isPlaying()) {
            return true;
        }
        return false;
    }

    /**
     * Called after the banner's video data changes. It starts playback if the banner is on screen
     * and idle, and stops it if the banner is off screen but playing.
     */
    private void judgePlayVideo() {
        LinearLayoutManager linearLayoutManager;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (this.recyclerView != null && (this.recyclerView.getLayoutManager() instanceof LinearLayoutManager) && this.recyclerView.getLayoutManager() != null && (linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager()) != null) {
            int indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class);
            if (indexOfItem == -1) {
                return;
            }
            // When the banner row has scrolled above the first visible position, nothing is
            // started or stopped.
            if (linearLayoutManager.findFirstVisibleItemPosition() <= indexOfItem) {
                if (checkVideoVisible()) {
                    if (!isVideoPlaying()) {
                        startOperationVideo();
                    }
                } else if (isVideoPlaying()) {
                    stopOperationVideo();
                }
            }
        }
    }

    /**
     * Posted 200 ms after showOperationalItems places the banner. It uses the
     * operationalAdvVideoItem field, which is set in the same branch that posts this call.
     */
    private void resumeOperationalVideo() {
        this.operationalAdvVideoItem.resumePlayback();
    }

    /**
     * Runs when the page becomes visible with a presenter. It updates the tracking properties,
     * fills an empty list from cache and starts a refresh, posts OptionalFlag(false) on EventBus,
     * and resumes the banner.
     */
    private void onInitiatedPageSelected() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            surgeon.surgeon$dispatch("57", new Object[]{this});
            return;
        }
        updateUTPageProperties(null);
        if (this.adapter.getItemCount() == 0) {
            showCacheData();
            onRefresh(true);
        }
        EventBus.getDefault().post(new OptionalFlag(false));
        startOperationVideo();
    }

    /**
     * Passes new banner video data to the banner item, if one exists.
     */
    private void refreshOperationVideo(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, smartVideoMo});
            return;
        }
        int indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class);
        if (indexOfItem != -1) {
            ((OperationalAdvVideoItem) this.adapter.getItem(indexOfItem)).setSmartVideo(smartVideoMo);
        }
    }

    /**
     * Removes the footer by identity and announces the removal at its old position. Nothing
     * happens when it is not in the adapter.
     */
    private void removeLoadingItem() {
        CustomRecyclerAdapter customRecyclerAdapter;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this});
        } else if (this.loadingItem != null && (customRecyclerAdapter = this.adapter) != null) {
            int indexOfRecycleItem = customRecyclerAdapter.indexOfRecycleItem(this.loadingItem);
            if (indexOfRecycleItem >= 0) {
                this.adapter.removeItem3(this.loadingItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem);
            }
        }
    }

    /**
     * Besides removing the placeholder, it brings back the white background that
     * updateLoadingViewItem replaced with gray.
     */
    private void removeLoadingViewItem() {
        CustomRecyclerAdapter customRecyclerAdapter;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            surgeon.surgeon$dispatch("56", new Object[]{this});
        } else if (this.loadingItem != null && (customRecyclerAdapter = this.adapter) != null) {
            int indexOfRecycleItem = customRecyclerAdapter.indexOfRecycleItem(this.loadingViewItem);
            if (indexOfRecycleItem >= 0) {
                this.adapter.removeItem3(this.loadingViewItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem);
                this.recyclerView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Fills the report with a fixed page name and the category id as the sub-page, copies the spm
     * values saved for this page, and reports under the UT page name. A null report is ignored.
     */
    private void reportVideoNew(ReportVideoUtils.VideoReportData videoReportData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, videoReportData});
        } else if (videoReportData != null) {
            videoReportData.pageName = "7";
            StringBuilder sb = new StringBuilder();
            sb.append(this.mCategoryId);
            sb.append("");
            videoReportData.subPage = sb.toString();
            videoReportData.spmUrl = querySavedPageProperty("spm");
            videoReportData.spmCnt = querySavedPageProperty("spm-cnt");
            ReportVideoUtils.reportVideoPlay(videoReportData, getUTPageName());
        }
    }

    /**
     * Acts only when the floating container has children and a chooser item exists. The item takes
     * its choose view back through attachChooseView, and the container is hidden.
     */
    private void revertTypeChooseView() {
        int indexOfItem;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "62")) {
            surgeon.surgeon$dispatch("62", new Object[]{this});
            return;
        }
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter != null) {
            LinearLayout linearLayout = this.mLlTypeChooseFlow;
            if (linearLayout != null && linearLayout.getChildCount() != 0 && (indexOfItem = customRecyclerAdapter.indexOfItem(SmartVideoTypeChooseItem.class)) >= 0) {
                ((SmartVideoTypeChooseItem) this.adapter.getItem(indexOfItem)).attachChooseView();
                this.mLlTypeChooseFlow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With false, the folded bar is hidden. With true, it is hidden only when there are at most 6
     * grid cells, for example 9 cells leave it as it is, and the floating chooser is put back. The
     * result tells whether the bar is still visible.
     */
    private boolean showChooseFoldView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            return (Boolean) surgeon.surgeon$dispatch("37", new Object[]{this, z});
        }
        if (this.mRlTypeChooseFlow == null) {
            return false;
        }
        if (!z || this.adapter.getCount(NaughtyVideoItem.class) <= 6) {
            this.mRlTypeChooseFlow.setVisibility(View.GONE);
        }
        if (z && this.mLlTypeChooseFlow != null) {
            revertTypeChooseView();
        }
        if (this.mRlTypeChooseFlow.getVisibility() != 0) {
            return false;
        }
        return true;
    }

    /**
     * Appends one grid cell per show, in list order, each wired to the shared event listener. A
     * null response or an empty show list adds nothing.
     */
    private void showNaughtyVideoItems(NaughtyVideoVo naughtyVideoVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this, naughtyVideoVo});
        } else if (naughtyVideoVo != null && !CollectionUtils6.isEmpty(naughtyVideoVo.showList)) {
            for (int i = 0; i < naughtyVideoVo.showList.size(); i++) {
                this.adapter.addItemAt(new NaughtyVideoItem(naughtyVideoVo.showList.get(i), this.onVideoItemEventListener), true);
            }
        }
    }

    /**
     * Syncs the top of the list with a response. The banner is removed when there is no focus
     * recommendation, otherwise it is created once and then updated in place. All topic rows are
     * then removed and rebuilt.
     */
    private void showOperationalItems(NaughtyVideoVo naughtyVideoVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this, naughtyVideoVo});
            return;
        }
        int indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class);
        if (naughtyVideoVo.focusRecommend == null || naughtyVideoVo.focusRecommend.recommendItem == null) {
            this.adapter.removeItem(OperationalAdvVideoItem.class);
        } else {
            if (this.operationalAdvVideoItem == null) {
                // The banner item is built once for the fragment's life, with the category id.
                // Later responses reach it through updateData.
                this.operationalAdvVideoItem = new OperationalAdvVideoItem(naughtyVideoVo.focusRecommend, this.mCategoryId, this.onVideoItemEventListener);
            }
            if (indexOfItem == -1) {
                this.adapter.insertItem(0, this.operationalAdvVideoItem);
            } else {
                this.adapter.getItem(indexOfItem).updateData(naughtyVideoVo.focusRecommend);
            }
            this.recyclerView.postDelayed(this::resumeOperationalVideo, 200L);
        }
        this.adapter.removeItem(TopicVideoItem.class);
        this.adapter.removeItem(TopicTextItem.class);
        if (!CollectionUtils6.isEmpty(naughtyVideoVo.topicRecommend)) {
            // Topic rows start right after the banner, or at position 0 without one. With the
            // banner at 0 and one topic of 3 videos, the title lands at 1 and the videos at 2, 3
            // and 4.
            if (this.adapter.indexOfItem(OperationalAdvVideoItem.class) != -1) {
                indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class) + 1;
            } else {
                indexOfItem = 0;
            }
            for (ShowTopicRecommend showTopicRecommend : naughtyVideoVo.topicRecommend) {
                // Topics with fewer than 2 items are skipped entirely, including their title row.
                if (showTopicRecommend.recommendItemList.size() >= 2) {
                    this.adapter.insertItem(indexOfItem, new TopicTextItem(showTopicRecommend.title));
                    indexOfItem++;
                    for (ShowRecommendItem showRecommendItem : showTopicRecommend.recommendItemList) {
                        this.adapter.insertItem(indexOfItem, new TopicVideoItem(showRecommendItem));
                        indexOfItem++;
                    }
                }
            }
        }
    }

    /**
     * Moves the chooser's view into the floating container. The margins of 15 are raw pixels
     * because LayoutParams margins are set in pixels. The exposure event is sent on each call,
     * even when the container is already showing.
     */
    private void showTypeChooseFlow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "59")) {
            surgeon.surgeon$dispatch("59", new Object[]{this});
            return;
        }
        if (this.mLlTypeChooseFlow.getVisibility() == 8 && !CollectionUtils6.isEmpty(this.filterList)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 15;
            layoutParams.bottomMargin = 15;
            View typeChooseView = getTypeChooseView();
            if (typeChooseView != null) {
                this.mLlTypeChooseFlow.addView(typeChooseView, layoutParams);
                this.mLlTypeChooseFlow.setVisibility(View.VISIBLE);
            }
        }
        UtTracker.instance.exposure(this.mLlTypeChooseFlow).controlName("TypeChooseViewExpandShow").addArg("TypeChooseViewExpandShow", "1").expose();
    }

    /**
     * Resumes banner playback when the adapter holds a banner item. Otherwise it does nothing.
     */
    private void startOperationVideo() {
        int indexOfItem;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
        } else if (this.adapter != null && (indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class)) != -1) {
            ((OperationalAdvVideoItem) this.adapter.getItem(indexOfItem)).resumePlayback();
        }
    }

    /**
     * Stops banner playback when a banner item exists.
     */
    private void stopOperationVideo() {
        int indexOfItem;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else if (this.adapter != null && (indexOfItem = this.adapter.indexOfItem(OperationalAdvVideoItem.class)) != -1) {
            ((OperationalAdvVideoItem) this.adapter.getItem(indexOfItem)).stop();
        }
    }

    /**
     * Adds the footer if it is missing, then shows the failed state for true and the loading state
     * for false.
     */
    private void updateLoadingItem(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, z});
        } else if (this.loadingViewItem != null && this.adapter != null) {
            if (this.adapter.indexOfRecycleItem(this.loadingItem) < 0) {
                this.adapter.addItemAt(this.loadingItem, true);
            }
            if (z) {
                this.loadingItem.showFailed();
            } else {
                this.loadingItem.showLoading();
            }
        }
    }

    /**
     * Adds the placeholder and a gray background if they are missing, then shows the empty state
     * for true and the loading state for false.
     */
    private void updateLoadingViewItem(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, z});
        } else if (this.loadingViewItem != null && this.adapter != null) {
            if (this.adapter.indexOfRecycleItem(this.loadingViewItem) < 0) {
                this.adapter.addItemAt(this.loadingViewItem, true);
                this.recyclerView.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
            if (z) {
                this.loadingViewItem.showEmptyState();
            } else {
                this.loadingViewItem.showLoadingState();
            }
        }
    }

    /**
     * Puts the chooser item into the list, or updates it, using the latest non-empty filter list.
     * It also keeps a header text row before it exactly while a banner or topics exist.
     */
    private void updateTypeChooseItem(List<PlayShowFilter> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, list});
            return;
        }
        if (!CollectionUtils6.isEmpty(list)) {
            this.filterList = list;
        }
        if (this.filterList == null) {
            return;
        }
        int indexOfItem = this.adapter.indexOfItem(SmartVideoTypeChooseItem.class);
        // The first time, the header is appended only when a banner or topics exist, and the
        // chooser follows it. Later calls pass the new filters to the existing item and add or
        // remove the header as needed.
        if (indexOfItem < 0) {
            if (hasOperationalItem()) {
                this.adapter.addItem(new CommonTextItem(new CommonTextModel("全部电影"), false));
            }
            this.adapter.addItemAt(new SmartVideoTypeChooseItem(this.filterList, this.onVideoItemEventListener), true);
        } else {
            ((SmartVideoTypeChooseItem) this.adapter.getItem(indexOfItem)).setFilterList(this.filterList);
            if (!hasOperationalItem()) {
                this.adapter.removeItem(CommonTextItem.class);
            } else if (this.adapter.indexOfItem(CommonTextItem.class) == -1) {
                this.adapter.insertItem(indexOfItem, new CommonTextItem(new CommonTextModel("全部电影"), false));
            }
        }
        // After 500 ms, and only if the fragment is still alive, handleChoose runs on the stored
        // filter list. This rebuilds the request parameters and the folded label from each
        // filter's current item.
        new Handler().postDelayed(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this});
                } else if (UiUtils.isFragmentAlive(NaughtyVideoListFragment.this)) {
                    NaughtyVideoListFragment naughtyVideoListFragment = NaughtyVideoListFragment.this;
                    naughtyVideoListFragment.handleChoose(naughtyVideoListFragment.filterList);
                }
            }
        }, 500L);
    }

    /**
     * Reads the disk cache under the current category-and-filter key. It may return null or
     * another type, which showCacheData treats as no cache.
     */
    public Object getCacheData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            return surgeon.surgeon$dispatch("43", new Object[]{this});
        }
        return VideoCache.loadCache(getCacheKey());
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (Integer) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return R.layout.fragment_smart_video_list;
    }

    /**
     * Supplies the category id and index as tracking page properties. Both are -1 until
     * setCategoryMo runs.
     */
    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "58")) {
            return (Properties) surgeon.surgeon$dispatch("58", new Object[]{this});
        }
        Properties properties = new Properties();
        properties.put("categoryId", Integer.valueOf(this.mCategoryId));
        properties.put("categoryIndex", Integer.valueOf(this.mCategoryIndex));
        return properties;
    }

    /**
     * Builds a JSON object that maps each query filter's field to its chosen value, or returns
     * null when there are no query filters. Filters without items or a current choice are skipped,
     * and for a repeated field the last filter wins.
     */
    public String getQueryParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        } else if (CollectionUtils6.isEmpty(this.queryParams)) {
            return null;
        } else {
            HashMap hashMap = new HashMap();
            for (PlayShowFilter playShowFilter : this.queryParams) {
                if (!(playShowFilter == null || CollectionUtils6.isEmpty(playShowFilter.itemList)) && playShowFilter.currentItem != null) {
                    hashMap.put(playShowFilter.filterField, playShowFilter.currentItem.value);
                }
            }
            return JsonUtils2.toJsonString(hashMap);
        }
    }

    /**
     * Builds a JSON object keyed by the chosen item's value, with its sortType as the value. This
     * differs from the query map, which is keyed by field. It returns null when there is no sort
     * filter.
     */
    public String getSortParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        } else if (CollectionUtils6.isEmpty(this.sortParams)) {
            return null;
        } else {
            HashMap hashMap = new HashMap();
            for (PlayShowFilter playShowFilter : this.sortParams) {
                if (!(playShowFilter == null || CollectionUtils6.isEmpty(playShowFilter.itemList)) && playShowFilter.currentItem != null) {
                    hashMap.put(playShowFilter.currentItem.value, playShowFilter.currentItem.sortType);
                }
            }
            return JsonUtils2.toJsonString(hashMap);
        }
    }

    /**
     * Sets up a three-column grid in which only the video cells take a single column. It also
     * attaches the spacing decoration.
     */
    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (RecyclerView.LayoutManager) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public int getSpanSize(int i) {
                ISurgeon surgeon2 = $surgeonFlag;
                boolean z = false;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    return (Integer) surgeon2.surgeon$dispatch("1", new Object[]{this, i});
                }
                // Everything except the video grid cells spans the full row
                if ((NaughtyVideoListFragment.this.adapter.getItem(i) instanceof SmartVideoTypeChooseItem) || (NaughtyVideoListFragment.this.adapter.getItem(i) instanceof LoadingItem) || (NaughtyVideoListFragment.this.adapter.getItem(i) instanceof LoadingViewItem) || (NaughtyVideoListFragment.this.adapter.getItem(i) instanceof OperationalAdvVideoItem) || (NaughtyVideoListFragment.this.adapter.getItem(i) instanceof TopicVideoItem) || (NaughtyVideoListFragment.this.adapter.getItem(i) instanceof CommonTextItem) || (NaughtyVideoListFragment.this.adapter.getItem(i) instanceof TopicTextItem)) {
                    z = true;
                }
                if (z) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        this.recyclerView.addItemDecoration(new RecyclerItemDecoration());
        return gridLayoutManager;
    }

    /**
     * Binds the chooser views and the swipe layout. The folded label starts as a string resource
     * until handleChoose replaces it.
     */
    @Override
    public void initRefreshView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        this.refreshLayout = this.layoutView.findViewById(R.id.refresh_layout);
        this.tppPullRefreshOverView = new TppPullRefreshOverView(getActivity());
        this.mLlTypeChooseFlow = this.layoutView.findViewById(R.id.ll_flow_type_choose);
        this.mRlTypeChooseFlow = this.layoutView.findViewById(R.id.rl_type_choose_flow);
        TextView textView = this.layoutView.findViewById(R.id.tv_type_choose_item);
        this.mTvChooseName = textView;
        textView.setText(MovieBaseApplication.getInstance().getResources().getString(R.string.type_choose_defalut));
        this.mRlTypeChooseFlow.setOnClickListener(new TypeChooseFoldClickListener());
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onRefresh() {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this});
                } else if (!NaughtyVideoListFragment.this.onRefresh(true)) {
                    NaughtyVideoListFragment.this.refreshFinished();
                }
            }
        });
    }

    /**
     * Creates both loading items before any response can use them. It refreshes at once if the
     * visibility hint arrived before the view existed.
     */
    @Override
    public void initViewContent(View view, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, view, bundle});
            return;
        }
        super.initViewContent(view, bundle);
        getStateHelper().setStateEventListener(this);
        this.loadingItem = new LoadingItem(getString(R.string.exception_item), this.listener);
        this.loadingViewItem = new LoadingViewItem(null);
        this.recyclerView.addOnScrollListener(this.mRecycleViewScrollListener);
        if (this.isUserVisible) {
            onRefresh(true);
        }
    }

    /**
     * Marks every banner, topic and grid item dirty, then rebinds the whole list so each one is
     * laid out again for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "65")) {
            surgeon.surgeon$dispatch("65", new Object[]{this, configuration});
            return;
        }
        super.onConfigurationChanged(configuration);
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter != null) {
            List itemsOfType = customRecyclerAdapter.getItemsOfType(OperationalAdvVideoItem.class);
            if (!CollectionUtils6.isEmpty(itemsOfType)) {
                Iterator it = itemsOfType.iterator();
                while (it.hasNext()) {
                    ((OperationalAdvVideoItem) it.next()).setDirty(true);
                }
            }
            List itemsOfType2 = this.adapter.getItemsOfType(TopicVideoItem.class);
            if (!CollectionUtils6.isEmpty(itemsOfType2)) {
                Iterator it2 = itemsOfType2.iterator();
                while (it2.hasNext()) {
                    ((TopicVideoItem) it2.next()).setDirty(true);
                }
            }
            List itemsOfType3 = this.adapter.getItemsOfType(NaughtyVideoItem.class);
            if (!CollectionUtils6.isEmpty(itemsOfType3)) {
                Iterator it3 = itemsOfType3.iterator();
                while (it3.hasNext()) {
                    ((NaughtyVideoItem) it3.next()).setDirty(true);
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The status bar is set dark before super.onCreate. The fragment registers on EventBus here
     * for the PagePair events.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        ImmersionStatusBar.setFragmentStatusBarDark(this, true);
        super.onCreate(bundle);
        setUTPageName("Page_MVNaughtyVideoList");
        EventBus.getDefault().register(this);
        setUTPageEnable(true);
    }

    /**
     * Unregisters from EventBus and pauses the banner. onViewCreated registers again if the view
     * is created anew.
     */
    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "61")) {
            surgeon.surgeon$dispatch("61", new Object[]{this});
            return;
        }
        super.onDestroyView();
        this.hasPaused = false;
        EventBus.getDefault().unregister(this);
        destroyOperationVideo();
    }

    /**
     * Any button event from the state view, such as the error retry, leads to a click refresh.
     */
    @Override
    public void onEventListener(String str, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this, str, view});
        } else {
            onRefreshClick();
        }
    }

    /**
     * Runs for tab switches posted on EventBus, and only when both tabs are set and differ. Moving
     * to the tab with id "film" resumes the banner only if this fragment is user-visible, and
     * moving to any other tab stops it.
     */
    public void onEventMainThread(PagePair pagePair) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            surgeon.surgeon$dispatch("63", new Object[]{this, pagePair});
        } else if (pagePair != null && pagePair.second != null && pagePair.first != null && pagePair.second != pagePair.first) {
            if (TextUtils.equals("film", pagePair.second.tabId)) {
                if (this.isUserVisible) {
                    this.isPageSelected = true;
                    startOperationVideo();
                }
            } else {
                this.isPageSelected = false;
                stopOperationVideo();
            }
        }
    }

    /**
     * The dark status bar is set again each time the fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, z});
            return;
        }
        super.onHiddenChanged(z);
        if (!z) {
            ImmersionStatusBar.setFragmentStatusBarDark(this, true);
        }
    }

    /**
     * Shows the footer's loading state only after the presenter has accepted the next-page
     * request. It returns false when the request was declined.
     */
    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (Boolean) surgeon.surgeon$dispatch("27", new Object[]{this});
        }
        if (!doLoadMore()) {
            return false;
        }
        int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.loadingItem);
        if (indexOfRecycleItem >= 0) {
            this.loadingItem.showLoading();
            this.adapter.notifyItemChanged(indexOfRecycleItem);
        }
        return true;
    }

    /**
     * The click-refresh flag comes first, so the refresh button's onRefresh(false) call becomes a
     * full refresh and not a load-more. A pull-down is tracked, then refreshed. Any other false
     * call loads the next page.
     */
    @Override
    public boolean onRefresh(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            return (Boolean) surgeon.surgeon$dispatch("26", new Object[]{this, z});
        }
        if (this.isClickRefresh) {
            this.isPullDownRefresh = true;
            doRefresh();
            this.isClickRefresh = false;
            return false;
        } else if (z) {
            onUTButtonClick("NaughtyVideoPullRefresh");
            this.isPullDownRefresh = true;
            doRefresh();
            return false;
        } else {
            doLoadMore();
            return false;
        }
    }

    /**
     * Jumps to position 3 first so the smooth scroll to the top stays short. It then shows the
     * spinner and refreshes through the click flag.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this});
            return;
        }
        if (this.adapter.getItemCount() > 3) {
            this.recyclerView.scrollToPosition(3);
        }
        this.isClickRefresh = true;
        this.recyclerView.smoothScrollToPosition(0);
        this.refreshLayout.setRefreshing(true);
        onRefresh(false);
    }

    /**
     * When returning after onStop with this page selected and a banner present, it queries the
     * list again with the current filters. hasPaused is cleared so this happens once for each
     * stop.
     */
    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        super.onResume();
        if (this.presenter != null && this.hasPaused && this.adapter != null && this.isPageSelected && this.adapter.indexOfItem(OperationalAdvVideoItem.class) != -1) {
            this.hasPaused = false;
            ((NaughtyVideoListPresenter) this.presenter.getPresenter(NaughtyVideoListPresenter.class)).queryVideoList(getQueryParams(), getSortParams());
        }
    }

    /**
     * The banner is stopped only if this page is the selected one. hasPaused is set in any case.
     */
    @Override
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.onStop();
        this.hasPaused = true;
        if (this.isPageSelected) {
            stopOperationVideo();
        }
    }

    /**
     * rootView is stored so that the response handlers can reset its padding.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, view, bundle});
            return;
        }
        super.onViewCreated(view, bundle);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.rootView = view;
        this.naughtyFilmContent = view.findViewById(R.id.layout_smart_video_content);
    }

    /**
     * Stops the swipe spinner. It is called at the start of every presenter response.
     */
    @Override
    protected void refreshFinished() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this});
        } else {
            this.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * With null video data it only resumes the banner. Otherwise the banner gets the new data and
     * judgePlayVideo decides whether to play or stop.
     */
    @Override
    public void refreshVideoUrl(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this, smartVideoMo});
        } else if (smartVideoMo == null) {
            startOperationVideo();
        } else {
            refreshOperationVideo(smartVideoMo);
            judgePlayVideo();
        }
    }

    /**
     * Posts CategoryTabRefreshEvent on EventBus for whoever hosts the category tabs.
     */
    @Override
    public void requestCategoryTabRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this});
        } else {
            EventBus.getDefault().post(new CategoryTabRefreshEvent());
        }
    }

    /**
     * Must run before createPresenter, which builds the presenter from mCategoryModel. A null
     * model is ignored. Integer.parseInt throws NumberFormatException for an id that is not a
     * number.
     */
    public void setCategoryMo(SmartVideoCategoryMo smartVideoCategoryMo, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, smartVideoCategoryMo, i});
        } else if (smartVideoCategoryMo != null) {
            this.mCategoryId = Integer.parseInt(smartVideoCategoryMo.id);
            this.mCategoryName = smartVideoCategoryMo.categoryName;
            this.mCategoryModel = smartVideoCategoryMo;
            this.mCategoryIndex = i;
        }
    }

    public void setIsCacheData(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "64")) {
            surgeon.surgeon$dispatch("64", new Object[]{this, z});
        } else {
            this.isCacheDataShow = z;
        }
    }

    /**
     * Becoming visible with a presenter and an empty list starts a refresh. Becoming hidden
     * deselects the page, removes the footer and stops the banner. Becoming visible selects the
     * page and runs onInitiatedPageSelected, or only sets a flag when no presenter exists yet.
     */
    @Override
    public void setUserVisibleHint(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon.surgeon$dispatch("52", new Object[]{this, z});
            return;
        }
        super.setUserVisibleHint(z);
        this.isUserVisible = z;
        if (this.presenter != null && this.adapter != null && this.adapter.getItemCount() == 0 && this.isUserVisible) {
            onRefresh(true);
        }
        if (!z) {
            this.isPageSelected = false;
            removeLoadingItem();
            stopOperationVideo();
            return;
        }
        this.isPageSelected = true;
        if (this.presenter != null) {
            onInitiatedPageSelected();
        } else {
            this.mDelayOnPageSelectedFlag = true;
        }
    }

    /**
     * Fills the list from the in-memory response, or else from the disk cache. When neither holds
     * a NaughtyVideoVo it starts a refresh and returns false.
     */
    public boolean showCacheData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            return (Boolean) surgeon.surgeon$dispatch("33", new Object[]{this});
        }
        Object obj = this.lastSuccessVO;
        if (obj == null) {
            obj = getCacheData();
        }
        if (obj == null || !(obj instanceof NaughtyVideoVo)) {
            onRefresh(true);
            return false;
        }
        NaughtyVideoVo naughtyVideoVo = (NaughtyVideoVo) obj;
        showOperationalItems(naughtyVideoVo);
        updateTypeChooseItem(naughtyVideoVo.filterList);
        this.rootView.setPadding(0, 0, 0, 0);
        // A cached response without shows has already drawn its banner, topics and chooser. It
        // returns false without switching to the content state.
        if (CollectionUtils6.isEmpty(naughtyVideoVo.showList)) {
            return false;
        }
        getStateHelper().showState("CoreState");
        removeLoadingViewItem();
        showNaughtyVideoItems(naughtyVideoVo);
        ((NaughtyVideoListPresenter) this.presenter.getPresenter(NaughtyVideoListPresenter.class)).setHasMore(true);
        return true;
    }

    /**
     * A false first argument marks a failed load-more, so the page that doLoadMore added is taken
     * back, for example page 3 becomes 2. A full error screen appears only when neither grid cells
     * nor a chooser exist. Otherwise the footer shows the failed state.
     */
    @Override
    public void showError(boolean z, int i, int i2, String str) {
        boolean z2;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, z, i, i2, str});
            return;
        }
        refreshFinished();
        if (!z) {
            this.pageIndex--;
        }
        if (this.adapter.getCount(NaughtyVideoItem.class) == 0 && this.adapter.getCount(SmartVideoTypeChooseItem.class) == 0) {
            clearItems();
            StateViewController stateHelper = getStateHelper();
            Context context = getContext();
            // After clearItems, a banner or topic rows may remain. The error view is told whether
            // the adapter still has items.
            if (this.adapter.getItemCount() > 0) {
                z2 = true;
            } else {
                z2 = false;
            }
            stateHelper.showError(context, z2, i, i2, str);
        } else {
            removeLoadingViewItem();
            updateLoadingItem(true);
        }
        // If the chooser was floating over a banner or topics and no grid cells remain, its view
        // goes back into its item.
        if (this.mLlTypeChooseFlow.getVisibility() == 0 && hasOperationalItem() && this.adapter.getCount(NaughtyVideoItem.class) <= 0) {
            revertTypeChooseView();
        }
    }

    @Override
    public void showLoadingView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        boolean z2 = true;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, z});
            return;
        }
        if (this.adapter.getItemCount() <= 0) {
            z2 = false;
        }
        // The argument is ignored. The base class is told only whether the adapter already has
        // items.
        super.showLoadingView(z2);
    }

    @Override
    public void showVideoList(NaughtyVideoVo naughtyVideoVo, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this, naughtyVideoVo, z});
            return;
        }
        refreshFinished();
        this.rootView.setPadding(0, 0, 0, 0);
        // On the first page with fewer than 10 cells, the floating chooser goes back into its
        // item. There may be too few rows to keep it scrolled away.
        if (this.pageIndex == 1 && this.adapter.getCount(NaughtyVideoItem.class) < 10 && this.mLlTypeChooseFlow.getVisibility() == 0) {
            revertTypeChooseView();
        }
        if (naughtyVideoVo == null) {
            showVideoResponseEmpty(z);
            return;
        }
        this.naughtyFilmCount = naughtyVideoVo.count;
        showOperationalItems(naughtyVideoVo);
        updateTypeChooseItem(naughtyVideoVo.filterList);
        getStateHelper().showState("CoreState");
        // The banner, topics and chooser are already updated before this check, so an empty show
        // list still refreshes them.
        if (CollectionUtils6.isEmpty(naughtyVideoVo.showList)) {
            showVideoResponseEmpty(z);
            return;
        }
        // Read before the flags are reset. Refresh results replace the grid and are saved to
        // cache, while load-more results are appended and not saved.
        boolean isRefreshResult = this.isPullDownRefresh || this.isSelectedRefresh;
        if (this.isPullDownRefresh) {
            clearItems();
            this.isPullDownRefresh = false;
        }
        if (this.isSelectedRefresh) {
            clearItems();
            this.isSelectedRefresh = false;
        }
        this.lastSuccessVO = naughtyVideoVo;
        if (isRefreshResult) {
            doSave();
        }
        removeLoadingViewItem();
        removeLoadingItem();
        showNaughtyVideoItems(naughtyVideoVo);
        // The footer is added while the reported total exceeds the shown cells. With 50 reported
        // and 20 shown it appears, and with 20 of 20 it does not.
        if (naughtyVideoVo.count > this.adapter.getCount(NaughtyVideoItem.class)) {
            this.loadingItem.setDescription(getString(R.string.exception_item));
            this.loadingItem.setLoading(true);
            this.adapter.addItemAt(this.loadingItem, true);
        }
    }

    /**
     * With true, or when no cells exist, it clears the grid and shows either a full exception
     * state or, under a chooser, the empty placeholder, and hides the folded bar. Otherwise the
     * list keeps its cells and both loading items are removed.
     */
    @Override
    public void showVideoResponseEmpty(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            surgeon.surgeon$dispatch("49", new Object[]{this, z});
            return;
        }
        refreshFinished();
        if (z || this.adapter.getCount(NaughtyVideoItem.class) == 0) {
            clearItems();
            if (this.adapter.indexOfItem(SmartVideoTypeChooseItem.class) < 0) {
                StateViewController stateHelper = getStateHelper();
                StateInfo stateInfo = new StateInfo("ExceptionState");
                stateInfo.message = "都被你看光啦，过会儿再来吧~";
                stateInfo.buttonText = getResources().getString(R.string.error_network_btn);
                stateHelper.showState(stateInfo);
            } else {
                updateLoadingViewItem(true);
            }
            showChooseFoldView(false);
        } else {
            removeLoadingViewItem();
            removeLoadingItem();
        }
        // On the first page with no cells left, the floating chooser goes back into its item.
        if (this.pageIndex == 1 && this.mLlTypeChooseFlow.getVisibility() == 0 && this.adapter.getCount(NaughtyVideoItem.class) <= 0) {
            revertTypeChooseView();
        }
    }

    /**
     * Built from mCategoryModel, so setCategoryMo has to run before this. Otherwise the presenter
     * is created with a null model.
     */
    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("31", new Object[]{this});
        }
        return new CompositePresenter<>(new NaughtyVideoListPresenter(this.mCategoryModel));
    }

    @Override
    protected int getPreLoadPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (Integer) surgeon.surgeon$dispatch("24", new Object[]{this});
        }
        return 3;
    }

    @Override
    public void onPageDisSelected(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            surgeon.surgeon$dispatch("54", new Object[]{this, i});
        }
    }

    @Override
    public void onPageSelected(int i, int i2, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            surgeon.surgeon$dispatch("53", new Object[]{this, i, i2, z});
        }
    }

    @Override
    protected boolean pullDownLoadMoreEnable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (Boolean) surgeon.surgeon$dispatch("25", new Object[]{this});
        }
        return false;
    }

    /**
     * Gives grid cells horizontal insets by column: 15 dp on the outer edges and 7.5 dp on each
     * side of the middle column. Full-width rows get no insets.
     */
    public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
        private static transient ISurgeon $surgeonFlag;
        private int edgeSpacing;
        private int spacing;
        private int spanCount = 3;

        public RecyclerItemDecoration() {
            this.spacing = DensityUtil4.dp2px(7.5f);
            this.edgeSpacing = DensityUtil4.dp2px(15.0f);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, rect, view, recyclerView, state});
                return;
            }
            super.getItemOffsets(rect, view, recyclerView, state);
            int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
            if (NaughtyVideoListFragment.this.adapter.getItem(childLayoutPosition) instanceof NaughtyVideoItem) {
                // Outer columns get edge spacing on their outer side, the middle column spacing on both sides
                int indexOfItem = childLayoutPosition - NaughtyVideoListFragment.this.adapter.indexOfItem(NaughtyVideoItem.class);
                int i = this.spanCount;
                if (indexOfItem % i == 0) {
                    rect.left = this.edgeSpacing;
                    rect.right = 0;
                } else if (indexOfItem % i == 2) {
                    rect.left = 0;
                    rect.right = this.edgeSpacing;
                } else {
                    rect.left = this.spacing;
                    rect.right = rect.left;
                }
            }
        }
    }

    /**
     * Attached to the folded bar. A click on it floats the full chooser and records a tracking
     * click.
     */
    public class TypeChooseFoldClickListener implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        TypeChooseFoldClickListener() {
        }

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            } else if (view.getId() == R.id.rl_type_choose_flow) {
                NaughtyVideoListFragment.this.showTypeChooseFlow();
                NaughtyVideoListFragment.this.onUTButtonClick("TypeChooseViewFoldClick");
            }
        }
    }
}
