/*
 * Shows one perform category as a recycler list that PerformanceListPresenter drives through the
 * IPerformanceListView callbacks (showAllData, showMoreData, showEmpty, showError). The fragment
 * builds the adapter's items itself and tells RecyclerItemDecoration which positions get no
 * divider, so those marks must track the adapter positions exactly. After each successful load a
 * DamaiLogoItem footer sits last, with LoadingItem or ExceptionItem placed before it while paging
 * or after a failed page. Perform-city changes arrive as a local broadcast, which rebuilds
 * regionMo and notifies the presenter. onCreate must run before the receiver fires, because the
 * receiver uses regionExtService. Subclasses decide how tapped URLs open through jumpToH5.
 */
package com.taobao.movie.android.app.performance.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.app.performance.ui.interfaces.PerformanceChildListener;
import com.taobao.movie.android.app.performance.ui.interfaces.PerformanceParentListener;
import com.taobao.movie.android.app.performance.ui.item.DamaiLogoItem;
import com.taobao.movie.android.app.performance.ui.item.PerformBlankItem;
import com.taobao.movie.android.app.performance.ui.item.PerformEmptyItem;
import com.taobao.movie.android.app.performance.ui.item.PerformGroupItem;
import com.taobao.movie.android.app.performance.ui.item.PerformHotItem;
import com.taobao.movie.android.app.performance.ui.item.PerformItem;
import com.taobao.movie.android.app.presenter.performance.PerformanceListPresenter;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.ui.common.WarningItem;
import com.taobao.movie.android.app.vinterface.performance.IPerformanceListView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.RecyclerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.performance.model.PerformCategoryMo;
import com.taobao.movie.android.integration.performance.model.PerformMo;
import com.taobao.movie.android.integration.performance.model.RecommendedPerformMo;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.StringBuilderUtil;
import unnamed.StringConcat;
import unnamed.StringUtils;
import unnamed.ToastHelper;

/**
 * 演出 - 列表页，基于LceeListFragment展示LCE状态
 */
public abstract class PerformanceListBaseFragment extends LceeListFragment<PerformanceListPresenter> implements PerformanceChildListener, IPerformanceListView {

    /**
     * A categoryId of 0 selects the combined layout: hot performs, group headers and an empty
     * category list with no empty-text item.
     */
    protected PerformCategoryMo category;
    /**
     * Replaced on every city-change broadcast; a cityCode of "000000" keeps the region name out of
     * the empty-list text.
     */
    protected RegionMo regionMo;
    protected RegionExtService regionExtService;
    /**
     * Prefetched first page, handed to the presenter once in createPresenter and then cleared.
     */
    protected PerformListResponse performListResponse;
    /**
     * May be null; refreshCategory then drops the category list.
     */
    protected PerformanceParentListener parentListener;
    /**
     * Keeps the set of positions that get no divider line; showAllData clears and rebuilds it, and
     * showMoreData updates it as items are appended.
     */
    private RecyclerItemDecoration recyclerItemDecoration;
    /**
     * One instance, reused as the footer after a failed page load; tapping it retries load-more.
     */
    private ExceptionItem exceptionItem;
    private BroadcastReceiver cityChangeBroadcastReceiver;

    public PerformanceListBaseFragment() {
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        // A non-null recyclerView is taken to mean setup already ran; running it again would add a
        // second decoration and register a second receiver.
        if (recyclerView != null) {
            return;
        }
        super.initViewContent(contentView, savedInstanceState);

        recyclerItemDecoration = new RecyclerItemDecoration(getContext());
        recyclerItemDecoration.setLineType(1);
        recyclerItemDecoration.setLinePaddingLeft((int)DensityUtil.dpToPx(16.0f));
        recyclerItemDecoration.setLinePaddingRight(0);
        recyclerView.addItemDecoration(recyclerItemDecoration);

        exceptionItem = new ExceptionItem(new ExceptionItem.ExceptionBuilder()
                .setText(getString(R.string.exception_item))
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry runs only when no request is in flight and the presenter still
                        // reports more pages.
                        if (presenter.isLoading() || !presenter.hasMore()) {
                            return;
                        }
                        onLoadMore();
                    }
                }));

        cityChangeBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the current perform region each time, so regionMo follows the latest city
                // before the presenter reloads.
                regionMo = new RegionMo(regionExtService.getPerformRegion().regionName, regionExtService.getPerformRegion().cityCode);
                presenter.onRegionChanged();
            }
        };

        // Registered on the local broadcast manager and unregistered in onDestroy, so the fragment
        // is not called after it is destroyed.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(cityChangeBroadcastReceiver, new IntentFilter("ACTION_PERFORM_CITY_CHANGED"));

        // The loading state stays until a presenter callback switches it to core, empty or
        // exception.
        getStateHelper().showState("LoadingState");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in initViewContent so both the broadcast receiver and onDestroy
        // can rely on it.
        regionExtService = new RegionExtServiceImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(cityChangeBroadcastReceiver);
        regionExtService.cancel(this.hashCode());
    }

    @Override
    public boolean onLoadMore() {
        // Returns false so an in-flight request is not duplicated; callers read this as no load
        // started.
        if (presenter.isLoading()) {
            return false;
        }
        // Rebuilds the footer as LoadingItem then DamaiLogoItem, dropping a leftover retry item
        // from an earlier failure.
        adapter.removeItem(ExceptionItem.class);
        adapter.removeItem(DamaiLogoItem.class);
        adapter.addItem(new LoadingItem("加载中"));

        adapter.addItem(new DamaiLogoItem(""));
        adapter.notifyDataSetChanged();
        presenter.loadMore();
        return true;
    }

    @Override
    public boolean onRefresh(boolean silent) {
        // A silent refresh keeps the current content on screen while the first page reloads.
        if (!silent) {
            getStateHelper().showState("LoadingState");
        }

        presenter.loadFirstPage();
        return true;
    }

    @Override
    public void onRefreshClick() {
        getStateHelper().showState("LoadingState");
        presenter.loadFirstPage();
    }

    @Override
    public void canLoadMore(boolean canLoadMore) {
        this.setCanLoadMore(canLoadMore);
    }

    @Override
    public PerformanceListPresenter createPresenter() {
        PerformanceListPresenter listPresenter = new PerformanceListPresenter(category, regionMo, performListResponse);
        // Cleared so a presenter created again later loads fresh data instead of reusing the old
        // prefetched page.
        performListResponse = null;
        return listPresenter;
    }

    @Override
    public void refreshCategory(List<PerformCategoryMo> categoryList) {
        if (parentListener != null) {
            parentListener.onPerformanceKeyRefresh(categoryList);
        }
    }

    /**
     * Rebuilds the whole list from scratch; itemIndex counts added items, and each non-divider
     * position is marked just before its item is added. Example with categoryId 0, a warning, a
     * top banner, a top hot perform and three performs: warning 0, banner 1, hot 2, blank 3,
     * header 4, performs 5 to 7 with 7 marked, logo 8; only 5 and 6 draw dividers.
     */
    @Override
    public void showAllData(List<BannerMo> topWarningInfo, List<BannerMo> topBannerInfo,
                            RecommendedPerformMo topHotPerform, List<BannerMo> bottomBannerInfo,
                            RecommendedPerformMo bottomHotPerform, List<PerformMo> performList,
                            List<PerformMo> nationPerform) {
        getStateHelper().showState("CoreState");
        refreshFinished();
        adapter.clearItems();

        // Old marks are dropped because positions restart from zero.
        recyclerItemDecoration.clearNeedNotDraw();

        // itemIndex 指向最后一个已添加条目的位置，用于标记不绘制分割线的条目
        int itemIndex = -1;

        // The warning shows only when its first entry has a non-empty subTitle; only that first
        // entry is used.
        if (!CollectionUtils.isEmpty(topWarningInfo) && !TextUtils.isEmpty(topWarningInfo.get(0).subTitle)) {
            itemIndex++;
            recyclerItemDecoration.setNeedNotDraw(itemIndex);
            adapter.addItem(new WarningItem(topWarningInfo.get(0)));
        }

        if (!CollectionUtils.isEmpty(topBannerInfo)) {
            QueryAdvertiseInfo bannerMoList = new QueryAdvertiseInfo();
            bannerMoList.returnValue = topBannerInfo;
            itemIndex++;
            recyclerItemDecoration.setNeedNotDraw(itemIndex);
            adapter.addItem(new BannerItem(bannerMoList, topBannerListener, 0.40625f));
        }

        // Hot performs appear only in the combined category 0.
        if (0L == category.categoryId && topHotPerform != null) {
            itemIndex++;
            recyclerItemDecoration.setNeedNotDraw(itemIndex);
            adapter.addItem(new PerformHotItem(topHotPerform, hotPerformListener));
        }

        if (!CollectionUtils.isEmpty(bottomBannerInfo)) {
            QueryAdvertiseInfo bannerMoList = new QueryAdvertiseInfo();
            bannerMoList.returnValue = bottomBannerInfo;
            itemIndex++;
            recyclerItemDecoration.setNeedNotDraw(itemIndex);
            adapter.addItem(new BannerItem(bannerMoList, bannerListener, 0.26087f));
        }

        if (0L == category.categoryId && bottomHotPerform != null) {
            itemIndex++;
            recyclerItemDecoration.setNeedNotDraw(itemIndex);
            adapter.addItem(new PerformHotItem(bottomHotPerform, hotPerformListener));
        }

        if (!CollectionUtils.isEmpty(performList)) {
            if (0L == category.categoryId) {
                // A blank spacer separates a preceding hot perform from the group header.
                if (adapter.getItem(adapter.getItemCount() - 1) instanceof PerformHotItem) {
                    itemIndex++;
                    recyclerItemDecoration.setNeedNotDraw(itemIndex);

                    // itemIndex equals the current item count here, so the insert lands at the end
                    // of the list.
                    adapter.insertItem(itemIndex, new PerformBlankItem(""));
                }

                itemIndex++;
                recyclerItemDecoration.setNeedNotDraw(itemIndex);

                adapter.addItem(new PerformGroupItem("全部演出"));
            }

            for (int i = 0; i < performList.size(); i++) {
                // The last perform gets no divider; itemIndex + 1 is the position it is about to
                // take.
                if (i == performList.size() - 1) {
                    recyclerItemDecoration.setNeedNotDraw(itemIndex + 1);
                }
                itemIndex++;
                adapter.addItem(new PerformItem(performList.get(i), category.categoryId, performListener));
            }
        } else if (0L != category.categoryId) {
            itemIndex++;
            recyclerItemDecoration.setNeedNotDraw(itemIndex);

            String regionName = "";
            // The region name is prefixed only when the city code is not "000000" and nationwide
            // performs follow; otherwise the text is "暂无" plus the category name.
            if (!"000000".equals(regionMo.cityCode) && !CollectionUtils.isEmpty(nationPerform)) {
                regionName = regionMo.regionName;
            } else {
                regionName = "";
            }

            adapter.addItem(new PerformEmptyItem(StringUtils.concatText(regionName, "暂无").append(category.categoryName).toString()));
        }

        if (!CollectionUtils.isEmpty(nationPerform)) {
            // A spacer is added unless the last item is a banner.
            if (!(adapter.getItem(adapter.getItemCount() - 1) instanceof BannerItem)) {
                itemIndex++;
                recyclerItemDecoration.setNeedNotDraw(itemIndex);

                adapter.insertItem(itemIndex, new PerformBlankItem(""));
            }
            if (0L == category.categoryId) {
                itemIndex++;
                recyclerItemDecoration.setNeedNotDraw(itemIndex);

                adapter.addItem(new PerformGroupItem("全国的演出"));
            } else {
                itemIndex++;
                recyclerItemDecoration.setNeedNotDraw(itemIndex);

                adapter.addItem(new PerformGroupItem(StringBuilderUtil.createBuilder("全国的")
                        .append(category.categoryName)
                        .toString()));
            }

            // These items get no per-item marks; the final mark below covers the last one.
            for (int i = 0; i < nationPerform.size(); i++) {
                itemIndex++;
                adapter.addItem(new PerformItem(nationPerform.get(i), category.categoryId, performListener));
            }
        }

        // Marks the last content item so no divider is drawn above the footer.
        recyclerItemDecoration.setNeedNotDraw(itemIndex);
        adapter.addItem(new DamaiLogoItem(""));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreData(List<PerformMo> performList) {
        // Footer items go first so itemIndex equals the count of content items only.
        adapter.removeItem(LoadingItem.class);
        adapter.removeItem(DamaiLogoItem.class);
        int itemIndex = adapter.getItemCount();
        // The old last item now has items after it, so its divider is restored; e.g. count 10
        // re-enables position 9.
        recyclerItemDecoration.setNeedDraw(itemIndex - 1);

        if (!CollectionUtils.isEmpty(performList)) {
            for (int i = 0; i < performList.size(); i++) {
                itemIndex++;
                adapter.addItem(new PerformItem(performList.get(i), category.categoryId, performListener));
            }
        }

        // Marks the new last item: adding 5 to the 10 above gives itemIndex 15, so position 14 is
        // marked.
        recyclerItemDecoration.setNeedNotDraw(itemIndex - 1);
        adapter.addItem(new DamaiLogoItem(""));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Content already shown means load-more found nothing; otherwise the first page was empty
        // and a full-page empty state is used.
        if (adapter.getItemCount() > 0 && "CoreState".equals(getStateHelper().getState())) {
            //已有数据，无更多时
            ToastHelper.showToast(0, "没有更多数据", false);
            adapter.removeItem(LoadingItem.class);
            adapter.notifyDataSetChanged();
        } else {
            //首页无数据时
            StateViewController stateHelper = getStateHelper();
            StateInfo stateInfo = new StateInfo("EmptyState");
            // Category 0 reads "暂无演出"; other categories use their own name.
            stateInfo.title = StringBuilderUtil.createBuilder("暂无")
                    .append(0L == category.categoryId ? "演出" : category.categoryName)
                    .toString();
            stateInfo.image = R.drawable.perform_empty;
            stateInfo.showRefresh = true;
            stateHelper.showState(stateInfo);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int type, int errCode, String msg) {
        super.showError(pullToRefresh, type, errCode, msg);
        // Footer items are cleared in both branches, so a failure never leaves a spinner behind.
        adapter.removeItem(LoadingItem.class);
        adapter.removeItem(DamaiLogoItem.class);
        adapter.removeItem(ExceptionItem.class);
        // A failed page keeps the list, showing a toast and a tappable retry item above the logo.
        if (pullToRefresh) {
            ToastHelper.showToast(0, msg, false);

            adapter.addItem(exceptionItem);
            adapter.addItem(new DamaiLogoItem(""));
            adapter.notifyDataSetChanged();
        } else {
            // errCode 2 picks the network-error text; any other code uses the system-failure text.
            String errorStr = errCode == 2 ? getString(R.string.movie_network_error) : getString(R.string.error_system_failure);
            StateViewController stateHelper = getStateHelper();
            StateInfo stateInfo = new StateInfo("ExceptionState");
            stateInfo.title = errorStr;
            stateHelper.showState(stateInfo);
        }
    }

    /**
     * Opens a tapped banner or perform URL; each listener below routes through it.
     */
    protected abstract void jumpToH5(String url);

    /**
     * The event carries the tapped banner's position as an Integer, which the cast requires; the
     * click is tracked with position and banner id before the URL opens.
     */
    protected RecyclerExtDataItem.OnItemEventListener<QueryAdvertiseInfo> topBannerListener = new RecyclerExtDataItem.OnItemEventListener<QueryAdvertiseInfo>() {
        @Override
        public boolean onEvent(int viewType, QueryAdvertiseInfo data, Object event) {
            int position = (int) event;
            BannerMo bannerMo = data.returnValue.get(position);
            onUTButtonClick("showBanner_Click", StringConcat.concat(position, ""), bannerMo.id);

            jumpToH5(bannerMo.actionUrl);
            return true;
        }
    };

    /**
     * Same as the top banner listener but for the bottom banner, tracked under its own event name.
     */
    protected RecyclerExtDataItem.OnItemEventListener<QueryAdvertiseInfo> bannerListener = new RecyclerExtDataItem.OnItemEventListener<QueryAdvertiseInfo>() {
        @Override
        public boolean onEvent(int viewType, QueryAdvertiseInfo data, Object event) {
            int position = (int) event;
            BannerMo bannerMo = data.returnValue.get(position);
            onUTButtonClick("showBanner2_Click", StringConcat.concat(position, ""), bannerMo.id);

            jumpToH5(bannerMo.actionUrl);
            return true;
        }
    };

    /**
     * Tracks the hot perform click by performId before opening its detail URL.
     */
    protected RecyclerExtDataItem.OnItemEventListener<PerformMo> hotPerformListener = new RecyclerExtDataItem.OnItemEventListener<PerformMo>() {
        @Override
        public boolean onEvent(int viewType, PerformMo data, Object event) {
            onUTButtonClick("recommendShows_Click", data.performId);
            jumpToH5(data.performDetailUrl);
            return true;
        }
    };

    /**
     * Plain perform rows open the detail URL without tracking.
     */
    protected RecyclerExtDataItem.OnItemEventListener<PerformMo> performListener = new RecyclerExtDataItem.OnItemEventListener<PerformMo>() {
        @Override
        public boolean onEvent(int viewType, PerformMo data, Object event) {
            jumpToH5(data.performDetailUrl);
            return true;
        }
    };
}
