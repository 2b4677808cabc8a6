/*
 * Shows the followed-content feed tab. It requests pages through a FeedBusinessPresenter held
 * inside a CompositePresenter, and the presenter answers through showFeedContentView,
 * showFeedEmpty, showRecommendMedia or showFeedLoadingView, which fill the adapter. Loads start
 * from onViewCreated, refresh, parent refresh, login broadcasts and load-more; on page selection a
 * cached favor list is shown when the list is empty or in a maintenance state. Results other than
 * type "2" are de-duplicated against mAddedItemList and replace the list, while type "2" appends.
 * The needTopData flag decides whether top items are requested and merged; it turns false once
 * items are added and true again when recommended accounts arrive.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedInfoCacheHelper;
import com.taobao.movie.android.app.presenter.feed.MediaRecommendPresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.common.item.feed.FeedMaintenanceItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.integration.feed.model.FavorFeedListInfoResponseVo;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.common.item.mediaaccount.MediaAccountStartEnjoyItem;
import com.taobao.movie.android.app.presenter.feed.FeedBusinessPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CompositePresenter;
import unnamed.LceeViewPresenter;
import unnamed.LocalBroadcastUtils;
import unnamed.MediaAccountAddFavorItem;
import unnamed.PlaceholderItem;
import unnamed.ToastHelper;
import unnamed.TrackerUtil;
import unnamed.UiUtils;

/**
 * 关注tab
 */
public class  FeedTypeFavorFragment extends FeedTypeBaseFragment {

    /**
     * Checked by InstrumentAPI.support at the top of each method; when support is reported for
     * that method's key, the call is dispatched to this object with the arguments and the rest of
     * the body does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Static, so it is shared by every instance: the fake badge is inserted only on the first
     * onResume of any instance after the class loads.
     */
    static boolean hasShowFakeRedPoint = false;
    /**
     * Starts true and is set true again by showRecommendMedia; it drops to false once
     * showFeedContentView has added items, and is read by requestFeedInfoData and
     * addNormalFeedItemToAdapter.
     */
    boolean needTopData = true;


    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        if(InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this,view,savedInstanceState});
            return;
        }
        super.initViewContent(view, savedInstanceState);
        mMVideoFeedManager.setAutoPlayEnabled(true);
        // The login receiver is registered only while the activity is alive; onDestroyView
        // unregisters it whenever the activity is still attached.
        if (UiUtils.isActivityAlive(getActivity())) {
            LocalBroadcastUtils.registerAction("ACTION_LOGIN",
                    LocalBroadcastManager.getInstance(getActivity()), loginReceiver);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this,savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MyFocus");
        setUTPageEnable(true);
    }

    @Override
    public void onResume() {
        if(InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.onResume();
        if (!hasShowFakeRedPoint) {
            // Inserts the badge with count 1; opeFakeRedPoint does nothing once the first-visit
            // flag in MovieCacheSet is false.
            opeFakeRedPoint(true);
            hasShowFakeRedPoint = true;
        }
    }

    @Override
    protected MediaRecommendPresenter getMediaRecommendPresenter() {
        if(InstrumentAPI.support($surgeonFlag, "20")) {
            return (MediaRecommendPresenter)$surgeonFlag.surgeon$dispatch("20", new Object[]{this});
        }
        // Built lazily on first use; getFeedPresenter has the same check, so whichever getter runs
        // first builds and attaches the single CompositePresenter both of them read.
        if (null == presenter) {
            presenter = createPresenter();
            ((CompositePresenter)presenter).attachView(this);
        }
        return (MediaRecommendPresenter) ((CompositePresenter)presenter).getPresenter(MediaRecommendPresenter.class);
    }

    private FeedBusinessPresenter getFeedPresenter() {
        if(InstrumentAPI.support($surgeonFlag, "21")) {
            return (FeedBusinessPresenter)$surgeonFlag.surgeon$dispatch("21", new Object[]{this});
        }
        if (null == presenter) {
            presenter = createPresenter();
            ((CompositePresenter)presenter).attachView(this);
        }
        // Returns the wrapper's view field cast to FeedBusinessPresenter, which is the object
        // wrapped in createPresenter.
        return (FeedBusinessPresenter) ((LceeViewPresenter) ((CompositePresenter)presenter).getPresenter(LceeViewPresenter.class)).view;
    }


    @Override
    public CompositePresenter createPresenter() {
        if(InstrumentAPI.support($surgeonFlag, "19")) {
            return (CompositePresenter)$surgeonFlag.surgeon$dispatch("19", new Object[]{this});
        }
        // getFeedPresenter and getMediaRecommendPresenter look these up by class (the feed presenter
        // through the LceeViewPresenter that wraps it, as FeedTypeFeedFragment does).
        return new CompositePresenter<>(
                new LceeViewPresenter(new FeedBusinessPresenter(1)),
                new MediaRecommendPresenter(),
                new VideoReportPresenter());
    }

    @Override
    int getPageType() {
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        // Matches the 1 passed to FeedBusinessPresenter in createPresenter.
        return 1;
    }

    @Override
    public boolean onLoadMore() {
        if(InstrumentAPI.support($surgeonFlag, "27")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("27", new Object[]{this})).booleanValue();
        }
        // Pending refresh is cleared before paging; only requestFeedInfoData sets it back to true.
        getFeedPresenter().setPendingRefresh(false);
        getFeedPresenter().loadMore();
        return false;
    }



    @Override
    public boolean onRefresh(boolean isPullDownRefresh) {
        if(InstrumentAPI.support($surgeonFlag, "26")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("26", new Object[]{this, Boolean.valueOf(isPullDownRefresh)})).booleanValue();
        }
        // Only pull-down refreshes are tracked; both kinds reload.
        if (isPullDownRefresh) {
            onUTButtonClick("HomePagePullDownRefresh");
        }

        // Every refresh reloads with type "0", which showFeedContentView treats as a replacing
        // load that also stops the active video.
        requestFeedInfoData("0");
        return false;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this,view,savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // First load of the tab; needTopData is still true here, so the request is marked as a
        // pending refresh.
        requestFeedInfoData("0");
    }


    /**
     * Registered in initViewContent. On a login broadcast with result 0 or 3 it requests type "0"
     * data, then empties the list and shows the loading maintenance item; any other result,
     * including the -1 default when the extra is absent, is ignored.
     */
    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            if(InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this,context,intent});
                return;
            }
            String action = intent.getAction();

            if ("ACTION_LOGIN".equalsIgnoreCase(action)) {
                int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
                if (result == 0 || result == 3) {
                    //直接加载
                    requestFeedInfoData("0");

                    // The list is emptied and the LoadingState item placed only after the request
                    // has been issued.
                    adapter.clearItems();
                    adapter.notifyDataSetChanged();

                    addMaintenanceItem("LoadingState");
                }
            }

        }
    };

    @Override
    public void onDestroyView() {
        if(InstrumentAPI.support($surgeonFlag, "30")) {
            $surgeonFlag.surgeon$dispatch("30", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Unregistered whenever the activity is still attached, even while it is finishing.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                    loginReceiver);
        }
    }


    /**
     * onPageSelect loads the favor cache only when this is true: the list is empty or still holds
     * a FeedMaintenanceItem. It is false while the adapter does not exist yet.
     */
    public boolean isNeedShowCache() {
        if(InstrumentAPI.support($surgeonFlag, "6")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        if (null == adapter) {
            return false;
        }
        return adapter.getItemCount() <= 0 || adapter.indexOfItem(FeedMaintenanceItem.class) >= 0;
    }

    @Override
    public void showFeedError(int fromWhere, String refreshType,
                              int errCode, int subErrCode, String errMsg) {
        if(InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this,fromWhere,refreshType,errCode,subErrCode,errMsg});
            return;
        }
        super.showFeedError(fromWhere, refreshType, errCode, subErrCode, errMsg);
    }

    @Override
    public void showFeedEmpty(int fromWhere, String refreshType) {
        if(InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this,fromWhere,refreshType});
            return;
        }
        super.showFeedEmpty(fromWhere, refreshType);
        // Marks that there are no more pages, so a following showFeedContentView removes the
        // loading footer instead of adding it.
        getFeedPresenter().setHasMore(false);
        //UT 统计点
        onUTButtonClick("FeedsResponseEmpty",
                "isListEmpty", adapter != null && adapter.countInstancesOf(FeedBaseItem.class) > 0 ? "1" : "0",
                "refreshType", refreshType,
                "use_on_page_name", "2");

        // With no feed or add-favor item the empty state is shown; otherwise the existing items
        // stay, a toast is shown for types "1", "2", "3" and "4", and only the loading footer is
        // removed.
        if (!hasFeedDataItem()) {
            addMaintenanceItem("FeedInfoEmptyState");
        } else {
            if (TextUtils.equals(refreshType, "1") ||
                    TextUtils.equals(refreshType, "3")
                    || (TextUtils.equals(refreshType, "4") && hasFeedDataItem())) {
                ToastHelper.showToast(0, "暂时没有新内容啦", false);
            } else if (TextUtils.equals(refreshType, "2")) {
                ToastHelper.showToast(0, "暂时没有新内容啦",false);
            }
            removeLoadingItem();
        }

        // Both branches report refresh-over to the parent indicator.
        notifyHomePageListIndicatorRefreshOver("0", false);
    }

    @Override
    public void showFeedContentView(int fromWhere, boolean ispreload, ArrayList<FeedInfoModel> feedList, ArrayList<FeedInfoModel> topList, String refreshType) {
        if(InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this,fromWhere,Boolean.valueOf(ispreload),feedList,topList,refreshType});
            return;
        }
        // Calls the base's four-argument overload; topList is handled only in this method.
        super.showFeedContentView(fromWhere, ispreload, feedList, refreshType);
        // Only results of types other than "2" clear the first-visit flag, which hides the badge
        // and stops opeFakeRedPoint from inserting it again.
        if (!TextUtils.equals(refreshType, "2")) {
            if (judgeIsFavorNewTabFirst()) {
                opeFakeRedPoint(false);
                MovieCacheSet.getDefault().putBoolean("homepagelist_favorfeedtab_newflag", false);
            }
            TrackerUtil.track("TBMOVIE_FEEDS_FAVOR");
        }
        //推荐影人列表
        if (adapter.getCount(MediaAccountAddFavorItem.class, MediaAccountStartEnjoyItem.class) >= 0) {
            // Recommended-account items and placeholders are removed before feed items go in, so a
            // list that showed recommendations switches to feed content.
            adapter.removeItemsOfType(MediaAccountAddFavorItem.class, true);
            adapter.removeItemsOfType(MediaAccountStartEnjoyItem.class, true);
            adapter.removeItemsOfType(PlaceholderItem.class, true);
        }

        // needTopData drops to false only when some items were passed in, so later refreshes
        // neither mark a pending refresh nor merge topList.
        if (!CollectionUtils.isEmpty(feedList) || !CollectionUtils.isEmpty(topList)) {
            addNormalFeedItemToAdapter(fromWhere, 0, feedList, topList, refreshType, ispreload);
            needTopData = false;
        }

        //判断是否再拉取，更新loading状态
        if (getFeedPresenter().hasMore()) {
            addLoadingItem();
        } else {
            removeLoadingItem();
        }
        // When the last visible row is a LoadingItem, the footer just added is taken off again;
        // for example, a short list that fits on screen with the footer at its bottom ends without
        // it.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        int position = layoutManager.findLastVisibleItemPosition();
        Object item = adapter.getItem(position);
        if (item instanceof LoadingItem) {
            removeLoadingItem();
        }


        notifyHomePageListIndicatorRefreshOver("0", false);

        if (mMVideoFeedManager != null) {
            // onScrollIdle runs 200 ms after this call, posted on the recyclerView.
            recyclerView.postDelayed(() -> mMVideoFeedManager.onScrollIdle(), 200L);
            // Refresh types "0", "3" and "4" stop the active video of the replaced list; type "2"
            // does not.
            if ("0".equals(refreshType)
                    || "3".equals(refreshType)
                    || "4".equals(refreshType)) {
                mMVideoFeedManager.cancelCurrentActivation(true);
            }
        }
    }



    private boolean isListIncludeItem(List<FeedInfoModel> mData, FeedInfoModel feedInfoModel) {
        if(InstrumentAPI.support($surgeonFlag, "17")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("17", new Object[]{this,mData,feedInfoModel})).booleanValue();
        }
        // Returns false for an empty first list or a null model; otherwise the id is compared with
        // TextUtils.equals against each non-null entry of mAddedItemList.
        if (CollectionUtils.isEmpty(mData) || feedInfoModel == null) {
            return false;
        }
        for (FeedInfoModel item : mAddedItemList) {
            if (item != null && TextUtils.equals(item.id, feedInfoModel.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns how many items are new: the list size minus entries that are null, have an empty id,
     * already appear in mAddedItemList or have innerType 13. Example: three items, one seen before
     * and one with an empty id, give 1. An empty or null list returns 0 and leaves mAddedItemList
     * as it was.
     */
    private int shrankFeedList(ArrayList<FeedInfoModel> topList) {
        if(InstrumentAPI.support($surgeonFlag, "16")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("16", new Object[]{this,topList})).intValue();
        }
        if (mAddedItemList == null) {
            mAddedItemList = new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(topList)) {
            return 0;
        } else {
            //统计尚未添加过的内容数量
            ArrayList<FeedInfoModel> tempDatas = new ArrayList<>(topList);
            int tempCount = topList.size();
            for (int i = topList.size() - 1; i >= 0; i--) {
                FeedInfoModel feedInfoModel = topList.get(i);
                if (feedInfoModel == null || TextUtils.isEmpty(feedInfoModel.id) || isListIncludeItem(mAddedItemList, feedInfoModel) || feedInfoModel.innerType == 13) {
                    tempCount--;
                }
            }
            //清空缓存列表并重新添加新数据
            mAddedItemList.clear();
            mAddedItemList.addAll(tempDatas);
            return tempCount;
        }
    }

    /**
     * Type "2" appends every feedList item at position -1 without de-duplication, ignores topList,
     * and clears the list first only when it holds no feed data. Other types rebuild the list only
     * when shrankFeedList finds new items; otherwise the adapter is left untouched and
     * showRefreshTips gets 0.
     */
    private void addNormalFeedItemToAdapter(int fromWhere,
                                            int insertPos, ArrayList<FeedInfoModel> feedList, ArrayList<FeedInfoModel> topList,
                                            String tabType, boolean isLast) {
        if(InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this,fromWhere,insertPos,feedList,topList,tabType,isLast});
            return;
        }
        if (CollectionUtils.isEmpty(feedList) && CollectionUtils.isEmpty(topList)) {
            return;
        }

        //newTab 不去重
        if ("2".equals(tabType)) {
            if (!hasFeedDataItem()) {
                adapter.clearItems();
            }
            for (FeedInfoModel feedInfoModel : feedList) {
                addFeedItemToAdapter(-1, feedInfoModel);
            }

            return;
        }

        ArrayList<FeedInfoModel> mData = new ArrayList<>();
        // Top items go before feed items, and are taken only while needTopData is true.
        if (needTopData && !CollectionUtils.isEmpty(topList)) {
            mData.addAll(topList);
        }
        mData.addAll(feedList);

        int add_cnt;
        if ((add_cnt = shrankFeedList(mData)) > 0) {
            adapter.clearItems();
            // Walks mData from last to first, adding each item at insertPos (0 when called from
            // showFeedContentView).
            for (int i = mData.size()-1; i >= 0; i--) {
                addFeedItemToAdapter(insertPos, mData.get(i));
            }
            // Shows the count of new items, not the list size: for example, 10 items of which 3
            // are new show 3.
            showRefreshTips(add_cnt);
            adapter.notifyDataSetChanged();
        } else {
            showRefreshTips(0);
        }
    }

    private void requestFeedInfoData(String tabType) {
        if(InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this,tabType});
            return;
        }
        // True only for requests other than "2" made while needTopData is true. For example, the
        // first "0" request gives true, and a "0" request after feed items were added gives false.
        getFeedPresenter().setPendingRefresh(!TextUtils.equals(tabType, "2") && needTopData);
        getFeedPresenter().requestData(tabType);
    }

    @Override
    public void onReportVideo(ReportVideoUtils.VideoReportData videoReportData, SmartVideoMo videoMo) {
        if(InstrumentAPI.support($surgeonFlag, "29")) {
            $surgeonFlag.surgeon$dispatch("29", new Object[]{this,videoReportData,videoMo});
            return;
        }
        if (videoReportData == null) {
            return;
        }
        // Fixed report values for this tab; extendsParams embeds extraParam, so the two must
        // change together.
        videoReportData.extraParam = "2";
        videoReportData.pageName = "8";
        videoReportData.extendsParams = "{use_on_page_name#" + videoReportData.extraParam + "}";
        // The spm values come from the page properties saved for this fragment.
        videoReportData.spmUrl = querySavedPageProperty("spm");
        videoReportData.spmCnt = querySavedPageProperty("spm-cnt");
        ReportVideoUtils.reportVideoPlay(videoReportData, getUTPageName());
    }

    @Override
    public void onLoginChanged() {
        if(InstrumentAPI.support($surgeonFlag, "24")) {
            $surgeonFlag.surgeon$dispatch("24", new Object[]{this});
            return;
        }
        super.onLoginChanged();
        // Drops the cached favor list and shows the loading state; no new request is made in this
        // method.
        FeedInfoCacheHelper.getInstance().clearFavorFeedCache(false);
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        addMaintenanceItem("LoadingState");
    }

    @Override
    public void onPageSelect(int preIndex, Bundle bundle) {
        if(InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this,preIndex,bundle});
            return;
        }
        super.onPageSelect(preIndex, bundle);
        // The cache is read only for a logged-in user, and only when isNeedShowCache reports an
        // empty list or a maintenance state.
        if(LoginHelper.isLoggedIn()&&isNeedShowCache()){
            FeedInfoCacheHelper.getInstance().loadFavorCache(new FeedInfoCacheHelper.FavorCacheLoadLister() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onLoadFavorFeedCacheSuccess(FavorFeedListInfoResponseVo cacheFavorFeedListInfo) {
                    if(InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this,cacheFavorFeedListInfo});
                        return;
                    }
                    // Scene 1 becomes the fromWhere value passed on with the cached data.
                    showFeedCacheData(1, cacheFavorFeedListInfo);
                }
            });
        }
    }

    //UT统计
    @Override
    public void onUTButtonClick(String controlName, String... args) {
        if(InstrumentAPI.support($surgeonFlag, "28")) {
            $surgeonFlag.surgeon$dispatch("28", new Object[]{this,controlName,args});
            return;
        }
        // Tracking events are dropped while fragmentHelperWrapper is null.
        if (fragmentHelperWrapper != null) {
            fragmentHelperWrapper.onUTButtonClick(controlName, args);
        }
    }

    @Override
    public void onRefreshPageFromParent(int lastIndex, String tabType) {
        if(InstrumentAPI.support($surgeonFlag, "25")) {
            $surgeonFlag.surgeon$dispatch("25", new Object[]{this, Integer.valueOf(lastIndex), tabType});
            return;
        }
        // A detached fragment makes no request but still reports refresh-over to the parent
        // indicator.
        if (isDetached()) {
            notifyHomePageListIndicatorRefreshOver("0", false);
            return;
        }
        requestFeedInfoData(tabType);
    }

    /**
     * 将缓存数据展示到本页面
     */
    private void showFeedCacheData(int pageSelectScene, FavorFeedListInfoResponseVo cache) {
        if(InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this,Integer.valueOf(pageSelectScene),cache});
            return;
        }
        //缓存为空则不展示
        if (cache == null || CollectionUtils.isEmpty(cache.feedData)) {
            return;
        }
        // Resolves to the inherited four-argument overload, not the five-argument override above,
        // so this class's topList merge, de-duplication and first-visit flag handling are
        // bypassed; the data is passed as preloaded with type "2".
        showFeedContentView(pageSelectScene, true, cache.feedData, "2");
    }

    @Override
    public void showFeedLoadingView(int fromWhere, boolean b) {
        if(InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this,Integer.valueOf(fromWhere),Boolean.valueOf(b)});
            return;
        }
        //如果没有数据则显示维护态
        if (!hasFeedDataItem() && userVisibleHint) {
            // Acts only while the tab is visible and holds no feed or add-favor item; hasMore is
            // then cleared so a following content callback removes the footer.
            addMaintenanceItem("LoadingState");
            getFeedPresenter().setHasMore(false);
        }
    }

    @Override
    public void showRecommendMedia(int fromWhere, String refreshType, ArrayList<MediaMo> medias) {
        if(InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this,fromWhere,refreshType,medias});
            return;
        }
        super.showRecommendMedia(fromWhere, refreshType, medias);
        // Non-empty recommendations clear the favor cache for a logged-in user and set
        // needTopData, so the next refresh merges top data again.
        if (!CollectionUtils.isEmpty(medias)) {
            if (LoginHelper.isLoggedIn()) {
                FeedInfoCacheHelper.getInstance().clearFavorFeedCache(false);
            }
            needTopData = true;
        }

        onUTButtonClick("FeedsResponseEmpty",
                "isListEmpty", adapter != null && adapter.countInstancesOf(FeedBaseItem.class) > 0 ? "1" : "0",
                "refreshType", refreshType,
                "use_on_page_name", "2");
        // The empty state needs both no recommendations and an empty adapter; in every other case
        // addRecommendMediaAccounts runs, even with an empty list when items already exist.
        if (CollectionUtils.isEmpty(medias)&&adapter.getItemCount()==0) {
            addMaintenanceItem("FeedInfoEmptyState");
            getFeedPresenter().setHasMore(false);
        } else {
            addRecommendMediaAccounts(-1, medias, "0");
        }
    }

    /**
     * true inserts a NEW-style badge on the TBMOVIE_FEEDS_FAVOR path with temporary number 1,
     * false inserts it with 0; nothing is inserted once the first-visit flag is false.
     */
    private void opeFakeRedPoint( boolean isCreateOrDestroy) {
        if(InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{this,Boolean.valueOf(isCreateOrDestroy)});
            return;
        }
        if (!judgeIsFavorNewTabFirst()) {
            return;
        }
        ArrayList<BadgeInfo> badgeInfoList = new ArrayList<BadgeInfo>();
        BadgeInfo favorBadgeInfo = new BadgeInfo();
        favorBadgeInfo.setBadgePath("TBMOVIE_FEEDS_FAVOR");
        favorBadgeInfo.setStyle(BadgeView.STYLE_NEW);
        favorBadgeInfo.setTemporaryBadgeNumber(isCreateOrDestroy ? 1 : 0);
        badgeInfoList.add(favorBadgeInfo);
        BadgeManager.getInstance(getActivity()).insertLocalBadgeInfo(badgeInfoList);
    }

    private boolean judgeIsFavorNewTabFirst(){
        if(InstrumentAPI.support($surgeonFlag, "23")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("23", new Object[]{this})).booleanValue();
        }
        // Defaults to true, so the tab counts as new until showFeedContentView writes false.
        return (MovieCacheSet.getDefault().getBoolean("homepagelist_favorfeedtab_newflag", true));
    }

    @Override
    protected boolean hasFeedDataItem() {
        if(InstrumentAPI.support($surgeonFlag, "31")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("31", new Object[]{this})).booleanValue();
        }
        if (null == adapter) {
            return false;
        }
        // Add-favor items count as data too, so a list holding only recommended accounts gets no
        // empty state from showFeedEmpty.
        if (adapter != null && (adapter.indexOfItem(FeedBaseItem.class) >= 0
                || adapter.indexOfItem(MediaAccountAddFavorItem.class) >= 0)) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onArticleItemEventFire(int evt, Object data, Object extData) {
        if(InstrumentAPI.support($surgeonFlag, "15")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("15", new Object[]{this,Integer.valueOf(evt),data,extData})).booleanValue();
        }
        // Always reports the event as handled, whatever the base returns.
        super.onArticleItemEventFire(evt, data, extData);

        return true;
    }


}
