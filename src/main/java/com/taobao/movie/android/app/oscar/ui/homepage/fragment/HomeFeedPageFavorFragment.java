/*
 * Drives the "follow" tab of the home feed list. It fills a shared adapter from three presenters
 * combined in createPresenter: the feed list, recommended media accounts and video play reports.
 * The feed presenter's callbacks (loading, content, empty, error) swap placeholder maintenance
 * items for real feed rows and keep the loading footer in line with hasMore. Cached content
 * arrives with reason "2" and is handled more gently than fresh data. A local "new" badge on the
 * tab is shown while a shared-preference flag stays true, and the first fresh content turns that
 * flag off.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.ui.util.ReportVideoUtils;
import com.taobao.movie.android.app.presenter.feed.FeedListPresenter;
import com.taobao.movie.android.app.presenter.feed.MediaRecommendPresenter;
import com.taobao.movie.android.commonui.component.lcee.MultiPresenters;
import com.taobao.movie.android.commonui.item.feed.FeedMaintenanceItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.integration.feed.model.FavorFeedListInfoResponseVo;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.FavorFeedCacheManager;
import unnamed.VideoAutoPlayManager;
import unnamed.ReportPlayPresenter;
import unnamed.AccountUtils;
import unnamed.TabBadgeHelper;
import unnamed.CollectionUtils;
import unnamed.SharedPrefs;
import unnamed.ToastUtils;

/**
 * 首页列表- 关注tab
 *
 */
public class HomeFeedPageFavorFragment extends HomeFeedPageBaseFragment {
    @Override
    int getPageType() {
        // Page type 1 is also given to FeedListPresenter in createPresenter and passed along with
        // cached data in onPageSelect.
        return 1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPageSelect(int pageIndex, Bundle data) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onPageSelect(pageIndex, data);
        //预加载预览缓存数据
        if(AccountUtils.isLogin()
                && isNeedShowCache()) {
            // The cache callback is registered only for a logged-in user whose list still needs
            // filling, so cached content never replaces real rows.
            FavorFeedCacheManager.getInstance().registerCallback(new FavorFeedCacheManager.Callback() {
                @Override
                public void onCacheLoaded(FavorFeedListInfoResponseVo cachedUpdateFeedInfo) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    showFeedCacheData(1, cachedUpdateFeedInfo);
                }
            });
        }
    }

    public boolean isNeedShowCache() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // True when the adapter is empty or still holds a maintenance placeholder (the loading or
        // empty state), the cases where cached rows are worth showing.
        return adapter.getItemCount() <= 0  || adapter.indexOfItemType(FeedMaintenanceItem.class) >= 0 ;
    }

    private void showFeedCacheData(int pageType, FavorFeedListInfoResponseVo updateFeedInfo) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A null response or empty feedData is ignored; otherwise reason "2" marks the rows as
        // cached for showFeedContentView and addNormalFeedItemToAdapter.
        if(updateFeedInfo != null && !CollectionUtils.isEmpty(updateFeedInfo.feedData)){
            showFeedContentView(pageType, true, updateFeedInfo.feedData, "2");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the first-view flag is still true, each resume inserts the local badge again with
        // temporary number 1.
        opeFakeRedPoint(true);
    }

    @Override
    public void showFeedError(int pageType, String errorCode, int errorMsg, int retryCount, String errorOrgInfo) {
        super.showFeedError(pageType, errorCode, errorMsg, retryCount, errorOrgInfo);
    }

    @Override
    public void showFeedEmpty(int pageType, String reason) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.showFeedEmpty(pageType, reason);
        getFeedPresenter().setHasMore(false);
        // With no feed rows the empty-state placeholder is shown. Otherwise the current rows stay,
        // a toast appears for reasons "1", "2", "3" or "4", any other reason gets none, and the
        // footer is removed.
        if(!hasFeedDataItem()){
            addMaintenanceItem("FeedInfoEmptyState");
        } else {
            if ("1".equals(reason)
                    || "3".equals(reason)
                    || ("4".equals(reason)&&hasFeedDataItem())) {
                ToastUtils.showToast("天啦噜！都被你看光啦~\n过会儿再来吧");
            } else if("2".equals(reason)){
                ToastUtils.showToast("天啦噜！都被你看光啦~\n过会儿再来吧");
            }
            removeLoadingItem();
        }
    }

    @Override
    public void showFeedContentView(int pageType, boolean needResetScroll, ArrayList<FeedInfoModel> feedInfo, String reason) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.showFeedContentView(pageType, needResetScroll, feedInfo, reason);
        VideoAutoPlayManager.getInstance().onFeedContentChanged();
        boolean isFromCache = "2".equals(reason);
        // Only fresh responses count as the tab having been seen. The first one sets the badge's
        // temporary number to 0 and writes the flag false, so later opeFakeRedPoint calls return
        // at once. The named badge is cleared on every fresh response.
        if(!isFromCache){
            if(judgeIsFavorNewTabFirst()){
                opeFakeRedPoint(false);
                SharedPrefs.getInstance().putBoolean("homepagelist_favorfeedtab_newflag", false);
            }
            TabBadgeHelper.clearBadge("TBMOVIE_FEEDS_FAVOR");
        }

        if(!CollectionUtils.isEmpty(feedInfo)) {
            addNormalFeedItemToAdapter(pageType, 0, feedInfo, reason, needResetScroll);
        }

        if(getFeedPresenter().hasMore()){
            addLoadingItem();
        }else {
            removeLoadingItem();
        }

        // If the last visible row right after the update is the loading footer, the footer is
        // removed.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        if (adapter.getItem(lastVisibleItem) instanceof LoadingItem) {
            removeLoadingItem();
        }
    }

    private void addNormalFeedItemToAdapter(int pageType, int startIndex, ArrayList<FeedInfoModel> feedInfoList, String reason, boolean needResetScroll) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (!CollectionUtils.isEmpty(feedInfoList)) {
            // Cached rows clear the adapter only when it holds no feed rows, for example just a
            // placeholder. They are then passed in list order with position -1, so existing real
            // rows are kept.
            if ("2".equals(reason)) {
                if(!hasFeedDataItem()){
                    adapter.clear();
                }
                for (FeedInfoModel feedItem : feedInfoList) {
                    addFeedItemToAdapter(-1, feedItem);
                }
            } else {
                // Fresh data always replaces everything. Rows are passed from last to first with
                // the same startIndex (always 0 here). If each lands at that index, [A,B,C] goes
                // in as C, then B, then A, and ends as A,B,C.
                adapter.clear();
                for (int i = feedInfoList.size() - 1; i >= 0; i--) {
                    addFeedItemToAdapter(startIndex, feedInfoList.get(i));
                }
                if (!needResetScroll && !"2".equals(reason)) {
                    // The tip count is the number of rows not present in the previous fresh
                    // response.
                    List<FeedInfoModel> mergeResultList = shrankFeedList(feedInfoList);
                    showRefreshTips(!CollectionUtils.isEmpty(mergeResultList) ? mergeResultList.size() : 0);
                }
            }
        }
    }

    @Override
    public void showFeedLoadingView(int pageType, boolean autoRequest) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The loading placeholder is added only to a list without feed rows, so rows stay visible
        // during a refresh. Load more is turned off while loading.
        if(!hasFeedDataItem()){
            addMaintenanceItem("LoadingState");
            getFeedPresenter().setHasMore(false);
        }
    }

    @Override
    public void showRecommendMedia(int pageType, String reason, ArrayList<MediaMo> recommendMediaList) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.showRecommendMedia(pageType, reason, recommendMediaList);
        //加载预览缓存数据
        if(!CollectionUtils.isEmpty(recommendMediaList)) {
            // When recommendations exist, a logged-in user also triggers a cache request, and an
            // event is logged with the refresh reason and login state.
            if (AccountUtils.isLogin()) {
                FavorFeedCacheManager.getInstance().requestCache(false);
            }
            onUTButtonClick("FeedsResponseEmpty", "isListEmpty"
                    , "0"
                    , "refreshType", reason
                    , "use_on_page_name", "2"
                    , "isLogin", AccountUtils.isLogin() ? "1" : "0");
        }
        // The empty state appears only when there are no recommendations and the adapter is empty.
        // In every other case addRecommendMediaAccounts runs, even with an empty list.
        if (CollectionUtils.isEmpty(recommendMediaList) && adapter.getItemCount() == 0) {
            addMaintenanceItem("FeedInfoEmptyState");
            getFeedPresenter().setHasMore(false);
        } else {
            addRecommendMediaAccounts(-1, recommendMediaList, "0");
        }
    }

    @Override
    protected boolean onArticleItemEventFire(int eventCode, Object id, Object param) {
        super.onArticleItemEventFire(eventCode, id, param);
        // Event 163 with a VideoPlayInfo payload is passed to reportVideoData. The method returns
        // true for every event after the base class has handled it.
        switch (eventCode) {
            case 163: {
                if (param instanceof ReportVideoUtils.VideoPlayInfo) {
                    ReportVideoUtils.VideoPlayInfo videoPlayInfo = (ReportVideoUtils.VideoPlayInfo) param;
                    reportVideoData(videoPlayInfo);
                }
                break;
            }
        }
        return true;
    }

    /**
     * Removes rows from the given list itself: innerType 13, an empty id, or an id already held in
     * mAddedItemList. A copy is taken first, so the stored list becomes the full new response.
     * Null rows are kept. For example, previous [a,b] and new [b,c] return [c] and store [b,c].
     */
    private List<FeedInfoModel> shrankFeedList(ArrayList<FeedInfoModel> feedInfoList) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (mAddedItemList == null) {
            mAddedItemList = new ArrayList<>();
        }
        if (!CollectionUtils.isEmpty(feedInfoList)) {
            ArrayList<FeedInfoModel> tmpList = new ArrayList<>();
            tmpList.addAll(feedInfoList);
            Iterator<FeedInfoModel> iterator = feedInfoList.iterator();
            if (mAddedItemList.size() >= 0) {
                while (iterator.hasNext()) {
                    FeedInfoModel item = iterator.next();
                    if (item != null
                            && (item.innerType == 13
                            || TextUtils.isEmpty(item.id) || isListIncludeItem(mAddedItemList, item))) {
                        iterator.remove();
                    }
                }
            }
            mAddedItemList.clear();
            mAddedItemList.addAll(tmpList);
        }
        return feedInfoList;
    }

    /**
     * Matches rows by id with TextUtils.equals and skips null entries. Returns false for an empty
     * list or a null item.
     */
    private boolean isListIncludeItem(List<FeedInfoModel> list, FeedInfoModel item) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (CollectionUtils.isEmpty(list) || item == null) {
            return false;
        }
        for (FeedInfoModel model : mAddedItemList) {
            if (model == null || !TextUtils.equals(model.id, item.id)) {
                continue;
            }
            return true;
        }
        return false;
    }

    private void requestFeedInfoData(String reason) {
        getFeedPresenter().requestData(reason);
    }

    @Override
 	public MultiPresenters createPresenter() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // getFeedPresenter and getMediaRecommendPresenter find these instances by class, so each
        // class must appear exactly once here.
        return new MultiPresenters(new FeedListPresenter(1)
                , new MediaRecommendPresenter()
                , new ReportPlayPresenter());
    }

    @Override
    protected MediaRecommendPresenter getMediaRecommendPresenter() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        return (MediaRecommendPresenter) ((MultiPresenters)presenter).findPresenter(MediaRecommendPresenter.class);
    }

    private FeedListPresenter getFeedPresenter() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        return (FeedListPresenter) ((MultiPresenters)presenter).findPresenter(FeedListPresenter.class);
    }

    /**
     * Has an effect only while the first-view flag is true. It inserts a NEW-style local badge at
     * the favor badge path, with temporary number 1 on resume and 0 once fresh content has
     * arrived.
     */
    private void opeFakeRedPoint(boolean showTempBadge) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        //是否关注tab第一次曝光
        if(!judgeIsFavorNewTabFirst()){
            return;
        }
        List<BadgeInfo> placeInfoList = new ArrayList<>();
        BadgeInfo badgeInfo = new BadgeInfo();
        badgeInfo.setBadgePath("TBMOVIE_FEEDS_FAVOR");
        badgeInfo.setStyle(BadgeView.STYLE_NEW);
        badgeInfo.setTemporaryBadgeNumber(showTempBadge ? 1 : 0);
        placeInfoList.add(badgeInfo);
        BadgeManager.getInstance(getActivity()).insertLocalBadgeInfo(placeInfoList);
    }

    private boolean judgeIsFavorNewTabFirst() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The default true means an unset preference counts as the tab not yet seen.
        return SharedPrefs.getInstance().getBoolean("homepagelist_favorfeedtab_newflag", true);
    }

    @Override
    public void onLoginChanged() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onLoginChanged();
        // A login change asks for the cache again, empties and redraws the list, and shows the
        // loading placeholder until new data arrives.
        FavorFeedCacheManager.getInstance().requestCache(false);
        adapter.clear();
        adapter.notifyDataSetChanged();
        addMaintenanceItem("LoadingState");
    }

    @Override
    public void onRefreshPageFromParent(int pageType, String reason) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A detached fragment makes no request. It tells the parent that the refresh indicator has
        // finished so it does not keep spinning.
        if(isDetached()) {
            notifyHomePageListIndicatorRefreshOver("0", false);
            return;
        }
        requestFeedInfoData(reason);
    }

    @Override
    public boolean onRefresh(boolean isPullDownRefresh) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (isPullDownRefresh) {
            onUTButtonClick("HomePagePullDownRefresh");
        }
        // Pull-down and other refreshes both request with reason "0"; only the pull-down is
        // logged.
        requestFeedInfoData("0");
        return false;
    }


    @Override
    public boolean onLoadMore() {
        // Paging is left to the feed presenter, whose hasMore later decides whether
        // showFeedContentView keeps the footer.
        getFeedPresenter().doLoadMore();
        return false;
    }
}
