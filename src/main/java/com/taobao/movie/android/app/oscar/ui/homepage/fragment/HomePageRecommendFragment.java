/*
 * Drives the home page's recommended feed list. The presenters built in createPresenter fetch
 * data, and the view callbacks (showFeedContentView, showFeedEmpty, showFeedError) merge normal,
 * top-tag and ad feed items into the shared adapter. Refresh type "2" appends to the end of the
 * list, while other refreshes insert at index 0 in reverse so server order is kept. A bus
 * subscriber set up in onCreate reports ad clicks and keeps a comma-joined preference string of
 * posted feed extIds; addAdFeedItemToAdapter sets the ad flag that makes that subscriber reset the
 * string. A lazily built negative-feedback popup removes disliked items from the adapter and the
 * local database.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomepageArticleDiscoverTitleItem;
import com.taobao.movie.android.app.oscar.ui.util.ReportVideoUtils;
import com.taobao.movie.android.app.presenter.feed.FeedListPresenter;
import com.taobao.movie.android.app.presenter.feed.MediaRecommendPresenter;
import com.taobao.movie.android.common.tppalimama.AlimamaPointUtil;
import com.taobao.movie.android.commonui.component.lcee.MultiPresenters;
import com.taobao.movie.android.commonui.item.feed.FeedBaseItem;
import com.taobao.movie.android.commonui.item.feed.FeedRemindItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.feed.model.FeedListInfoResponseVo;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.integration.oscar.model.DbFeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import unnamed.AdPresenter;
import unnamed.AdapterItem2;
import unnamed.EventItem;
import unnamed.FavorUtils;
import unnamed.FeedInfoManager;
import unnamed.FeedPrefKeys;
import unnamed.FeedbackSubmitPresenter;
import unnamed.FeedbackTracker;
import unnamed.FeedBusinessView;
import unnamed.HomeFeedView;
import unnamed.ActivityUtils;
import unnamed.CollectionUtils;
import unnamed.AppLogger;
import unnamed.SharedPrefs;
import unnamed.ToastUtils;
import unnamed.FavorPresenter;
import unnamed.RefreshPresenter;
import unnamed.ReportPlayPresenter;
import unnamed.RxBus;
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop;
import unnamed.FeedbackSubmitView;
import unnamed.MediaVideoView;
import unnamed.VideoAutoPlayManager;
import unnamed.fqt;
import unnamed.fqu;
import unnamed.frg;
import unnamed.fxp;

public class HomePageRecommendFragment extends HomeFeedPageBaseFragment implements HomeFeedView, FeedbackSubmitView, MediaVideoView {
    /**
     * Holds the bus subscription built in onCreate so onDestroy can release it with a single call.
     */
    private fqu mCompositeDisposable;

    @Override
    int getPageType() {
        // Page type 0, the same value the FeedListPresenter is constructed with in
        // createPresenter.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // A fresh container is made on every onCreate, so each fragment instance owns exactly the
        // subscription added below.
        mCompositeDisposable = new fqu();
        // Only FeedInfoModel events reach this subscriber. It is disposed in onDestroy, not in
        // onDestroyView.
        mCompositeDisposable.a(RxBus.getInstance().toFlowable().b(FeedInfoModel.class)
                .b(fxp.b())
                .a(fqt.a())
                .a(new frg() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                        FeedInfoModel feedInfoModel = (FeedInfoModel) o;
                        // 广告点击监测上报
                        if (feedInfoModel != null && feedInfoModel.Local_Is_Ad && !TextUtils.isEmpty(feedInfoModel.getTrackingUrl())) {
                            AlimamaPointUtil.commitTrackingUrl(feedInfoModel.getTrackingUrl());
                        }
                        // 有广告数据标记时, 重置已记录的id
                        if (SharedPrefs.getInstance().getBoolean(FeedPrefKeys.getAdFlagKey(), false)) {
                            // addAdFeedItemToAdapter sets this flag whenever a load carries ads.
                            // So the first bus event after such a load starts the id string
                            // afresh, and clearing the flag right away lets later events append
                            // again.
                            SharedPrefs.getInstance().putString(FeedPrefKeys.getFeedIdsKey(), "");
                            SharedPrefs.getInstance().putBoolean(FeedPrefKeys.getAdFlagKey(), false);
                        }
                        // 记录feed的extId, 以逗号分隔
                        String idsStr = SharedPrefs.getInstance().getString(FeedPrefKeys.getFeedIdsKey());
                        // Ids are joined with commas, e.g. "a1" then "b2" gives "a1,b2". An id
                        // already found in the string, checked as a whole entry, is not appended
                        // again.
                        if (TextUtils.isEmpty(idsStr)) {
                            // An empty string stores the single id with no comma, so the joined
                            // form never starts with a separator.
                            SharedPrefs.getInstance().putString(FeedPrefKeys.getFeedIdsKey(), (feedInfoModel.extId));
                        } else {
                            // Wrapping both sides in commas stops partial matches: with stored
                            // "a11", the test string ",a11," does not contain ",a1,", so "a1" is
                            // still appended.
                            if (!("," + idsStr + ",").contains("," + feedInfoModel.extId + ",")) {
                                idsStr = idsStr + "," + feedInfoModel.extId;
                                SharedPrefs.getInstance().putString(FeedPrefKeys.getFeedIdsKey(), idsStr);
                            }
                        }
                    }
                }, new frg() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                        Throwable throwable = (Throwable) o;
                        // Stream errors are only logged under the fragment's tag; the event's id
                        // is not recorded.
                        AppLogger.e("HomePageRecommendFragment", throwable.getMessage());
                    }
                }));
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        // 第一次loading状态
        showFeedLoadingView(1, false);
        // set FeedInfo load callback
        FeedInfoManager.getInstance().setOnLoadedListener(new FeedInfoManager.OnLoadedListener() {
            @Override
            public void onFeedInfoLoaded(FeedListInfoResponseVo feedInfoResponseVo) {
                dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                // Data from FeedInfoManager comes in as reqType 0 with isFromAdapter true, so
                // showFeedContentView ignores it once the adapter holds feed items. Refresh type
                // "2" appends these items rather than inserting them at the top, and the
                // refresh-count tip is skipped.
                showFeedContentView(0, true, feedInfoResponseVo, "2");
            }
        });
    }

    @Override
    public boolean onRefresh(boolean isResume) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // Only a refresh triggered with isResume true logs the pull-down event; onRefreshClick
        // passes false.
        if (isResume) {
            onUTButtonClick("HomePagePullDownRefresh");
        }
        // Pull type "0" is the plain refresh request; "1" is used when the refresh hint item is
        // tapped.
        requestFeedInfoData("0");
        // Always returns false, whatever the request outcome.
        return false;
    }

    @Override
    public boolean onLoadMore() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // hasMore is forced to true before every load-more, so doLoadMore is attempted even after
        // a response that reported no more data; its result is returned as is.
        getFeedListPresenter().setHasMore(true);
        return getFeedListPresenter().doLoadMore();
    }

    @Override
    public MultiPresenters createPresenter() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // These presenters are later fetched by class through findPresenter, in
        // getFeedListPresenter, findFeedbackSubmitPresenter and getMediaRecommendPresenter.
        return new MultiPresenters<>(new FeedListPresenter(0),
                new FavorPresenter<>(3),
                new AdPresenter(), new RefreshPresenter(), new FeedbackSubmitPresenter(), new MediaRecommendPresenter(),
                new ReportPlayPresenter()
        );
    }

    @Override
    protected boolean onArticleItemEventFire(int eventType, Object mtopResponse, Object data) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // Base handling always runs first. This method then returns true in every case except
        // event 144 without a FeedInfoModel.
        super.onArticleItemEventFire(eventType, mtopResponse, data);
        // Event 144 opens the negative-feedback popup for the tapped item, anchored at the view
        // passed in data.
        if (eventType == 144) {
            FeedbackTracker.trackOpen(this);
            FeedInfoModel item = mtopResponse instanceof FeedInfoModel ? (FeedInfoModel) mtopResponse : null;
            if (item == null) {
                return false;
            }
            NegativeFeedBackPop feedBackPop = getFeedBackPop();
            // The identifying fields copied here are the ones removeFeedItemByModel later matches
            // on (id, innerId, time), plus the database id used for deletion.
            FeedbackOverallModel feedbackModel = new FeedbackOverallModel();
            feedbackModel.feedId = item.id;
            feedbackModel.innerId = item.innerId;
            feedbackModel.innerType = item.innerType;
            feedbackModel.Local_DB_ID = item.Local_DB_ID;
            feedbackModel.time = item.time;
            if (item.negativeFeedbackItemList == null) {
                // A null option list becomes empty, so the popup always receives a list.
                feedbackModel.feedbackItems = new ArrayList<>();
            } else {
                // A new list is built, so the popup's changes to feedbackItems stay off the feed
                // item's own list.
                feedbackModel.feedbackItems = new ArrayList<>(item.negativeFeedbackItemList);
            }
            feedBackPop.setFeedbackModel(feedbackModel).showAt((View) data);
        }
        // 播放视频video上报
        if (eventType == 163 && data instanceof ReportVideoUtils.VideoPlayInfo) {
            reportVideoData((ReportVideoUtils.VideoPlayInfo) data);
        }
        return true;
    }


    @Override
    public void onLoginChanged() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        super.onLoginChanged();
        // 切换用户后清空列表
        FeedInfoManager.getInstance().setRefreshNeeded(false);
        // The adapter is emptied and redrawn before the loading placeholder is added, so no items
        // from the previous user stay visible.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        // The loading placeholder stays until the next content or empty callback replaces it.
        addMaintenanceItem("LoadingState");
    }

    @Override
    public FeedBusinessView getIFeedBusinessView() {
        return this;
    }

    @Override
    public void updateFavorStatus(boolean isFavor, FavorAndCommentMo favorAndCommentMo, boolean isAdd, int position) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // The favor state of the item at position is updated using the add-favor id from the
        // response.
        FavorUtils.updateFavorStatus(adapter, favorAndCommentMo.getAddFavorId(), -1, position, isAdd);
    }

    @Override
    public void onRefreshClick() {
        // Retries reuse onRefresh with false, so no pull-down event is logged and pull type "0" is
        // requested.
        onRefresh(false);
    }

    @Override
    public void onLoginStatusChanged() {
        //do nothing
    }

    @Override
    public void showAddFavorError(boolean isAdd, int errorCode, int reqType, String errorMsg) {
        // Favor errors go through the common state error handler with its first flag set to true.
        handleStateError(true, errorCode, reqType, errorMsg);
    }

    @Override
    public void showFeedError(int errorCode, String errorMsg, int reqType, int pullType, String itemId) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // The core state is shown and the list indicator is stopped with the error message before
        // the base class handles the failure by request and pull type.
        stateHelper.showState("CoreState");
        notifyHomePageListIndicatorRefreshOver(errorMsg, true);
        handleFeedListError(reqType, pullType, itemId, errorMsg);
    }

    @Override
    public void showFeedEmpty(int reqType, String refreshType) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (reqType == 0) {
            // Only reqType 0 logs this event, with isListEmpty "1" when the adapter already holds
            // FeedBaseItem entries.
            onUTButtonClick("FeedsResponseEmpty", "isListEmpty", (adapter != null
                    && adapter.countOfType(FeedBaseItem.class) > 0) ? "1" : "0", "refreshType", refreshType,
                    "use_on_page_name", "1");
        }
        notifyHomePageListIndicatorRefreshOver(refreshType, true);
        // The refresh hint item is removed because an empty response brings no new items for it to
        // point to.
        adapter.removeItemsByType(FeedRemindItem.class, true);
        // 移除置顶tag数据
        removeAllTopTagItem();
        if (!hasFeedDataItem()) {
            // With no feed items left, the empty-state placeholder is shown instead of a message.
            addMaintenanceItem("FeedInfoEmptyState");
        } else {
            if (refreshType == "1" || refreshType == "3" || (refreshType == "4" && hasFeedDataItem())) {
                ToastUtils.show("\u5929\u5566\u565c\uff01\u90fd\u88ab\u4f60\u770b\u5149\u5566~\n\u8fc7\u4f1a\u513f\u518d\u6765\u5427");
            } else if (refreshType == "2") {
                ToastUtils.show("\u5929\u5566\u565c\uff01\u90fd\u88ab\u4f60\u770b\u5149\u5566~\n\u8fc7\u4f1a\u513f\u518d\u6765\u5427");
            }
            // Feed items remain, so the maintenance and loading placeholders are dropped after the
            // message.
            removeMaintenanceItem();
            removeLoadingItem();
        }
    }

    @Override
    public void showFeedLoadingView(final int pageType, boolean isRealStart) {
        // The loading view is shown only while no feed items exist, and always with isRealStart
        // false, whatever the caller passed.
        if (!hasFeedDataItem()) {
            super.showFeedLoadingView(pageType, false);
        }
    }

    @Override
    public void showFeedContentView(int reqType, boolean isFromAdapter, Object feedListInfoResponseVo, final String refreshType) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // The base class sees every response, including null, before the checks below.
        super.showFeedContentView(reqType, isFromAdapter, feedListInfoResponseVo, refreshType);
        if (feedListInfoResponseVo == null) {
            return;
        }
        // Only reqType 0 responses of FeedListInfoResponseVo are merged here; other request types
        // are left to the base class.
        if (reqType == 0 && feedListInfoResponseVo instanceof FeedListInfoResponseVo) {
            // 下拉刷新,恢复播放视频默认值
            VideoAutoPlayManager.getInstance().resetPlayState();
            if (isFromAdapter && hasFeedDataItem()) {
                // NOTE: adapter中已有数据时不再添加
                return;
            }
            // 1.添加feed item
            FeedListInfoResponseVo resultVo = (FeedListInfoResponseVo) feedListInfoResponseVo;
            // The order matters. Normal items are inserted at index 0 first, then top items are
            // inserted above them at 0, and ads are then placed at their own positions in the
            // merged list.
            addNormalFeedItemToAdapter(0, resultVo.feedData, refreshType, isFromAdapter, resultVo.adData);
            // 2.添加tag置标item
            addTopTagFeedItemToAdapter(0, resultVo.topData, refreshType);
            // 3.添加广告feed item
            addAdFeedItemToAdapter(resultVo.adData, refreshType);
            // 通知recycler重绘
            recyclerView.requestLayout();
            // A trailing loading item is shown only while the presenter reports more pages.
            if (getFeedListPresenter().hasMore()) {
                addLoadingItem();
            } else {
                removeLoadingItem();
            }
        }
    }

    /**
     * @param adapterIndex 集合应加入marketd Adapter的位置
     * @param feedItemList 普通feed数据
     * @param refreshType  刷新类型
     * @param isDbData     是否取自缓存
     * @param advertDatas  广告数据
     */
    private void addNormalFeedItemToAdapter(int adapterIndex, ArrayList<FeedInfoModel> feedItemList,
                                            final String refreshType, boolean isDbData, Map<Integer, FeedInfoModel> advertDatas) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (CollectionUtils.isEmpty(feedItemList)) {
            return;
        }
        // Refresh type "2" appends each item at index -1 in server order.
        if ("2".equals(refreshType)) {
            // 上拉加载, 追加到列表末尾
            for (FeedInfoModel feedItem : feedItemList) {
                addFeedItemToAdapter(-1, feedItem);
            }
        } else {
            // The first fully visible position is captured before any insert. If the user was at
            // the top (position 0), the list is scrolled back to the top afterwards so the new
            // items are shown.
            int findFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
            // 加入正常的feedItem数据之前，首先移除刷新按钮
            adapter.removeItemsByType(FeedRemindItem.class, true);
            // 已有数据时插入刷新提示item
            if (hasFeedDataItem()) {
                // The hint is inserted at adapterIndex before the new items, and those are then
                // inserted at the same index, so it ends up between new and old data. With old
                // [A,B]: after the hint, [R,A,B]; after n2 then n1, [n1,n2,R,A,B].
                adapter.addItem(adapterIndex, new FeedRemindItem("", new EventItem.ItemEventListener() {
                    @Override
                    public boolean onEvent(int eventType, Object mtopResponse, Object data) {
                        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                        // Tapping the hint scrolls to the top. After 500 ms it shows the
                        // refreshing indicator and requests pull type "1".
                        recyclerScrollToTop();
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                                notifyHomePageListIndicatorRefreshing(refreshType);
                                requestFeedInfoData("1");
                            }
                        }, 500L);
                        // Always returns false from the hint's event handler.
                        return false;
                    }
                }), true);
            }
            //需要首先添加普通的feed流数据
            for (int index = feedItemList.size() - 1; index >= 0; index -= 1) {
                // Inserting last-to-first at one index keeps server order: [x,y,z] inserted as z,
                // y, x at 0 gives x,y,z.
                addFeedItemToAdapter(adapterIndex, feedItemList.get(index));
            }
            if (findFirstVisibleItemPosition == 0) {
                recyclerScrollToTop();
                checkValidVideo();
            }
            // 有广告数据时刷新按钮提示需要加上广告数据
            if (!isDbData) {
                if (advertDatas != null) {
                    // The count includes the ad entries when ads came with the response. Cached
                    // data (isDbData true) shows no tip at all.
                    showRefreshTips(feedItemList.size() + advertDatas.size());
                } else {
                    showRefreshTips(feedItemList.size());
                }
            }
        }
    }

    /**
     * @param adapterIndex 集合应加入marketd Adapter的位置
     * @param topFeedItems tag数据
     * @param refreshType  刷新类型
     */
    private void addTopTagFeedItemToAdapter(int adapterIndex, ArrayList<FeedInfoModel> topFeedItems, final String refreshType) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // 上拉加载不移除置顶item, 继续添加
        if (!"2".equals(refreshType)) {
            // Every refresh type except "2" drops the existing top items first, so a refresh
            // replaces them rather than stacking them.
            removeAllTopTagItem();
        }
        if (!CollectionUtils.isEmpty(topFeedItems)) {
            for (int index = topFeedItems.size() - 1; index >= 0; index -= 1) {
                // Reverse insertion at index 0 keeps server order and puts the top items above the
                // normal items that were just added.
                addFeedItemToAdapter(adapterIndex, topFeedItems.get(index));
            }
        }
    }

    /**
     * @param advertDatas 广告数据
     * @param refreshType 刷新类型
     */
    private void addAdFeedItemToAdapter(Map<Integer, FeedInfoModel> advertDatas, final String refreshType) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // 上拉加载不移除广告item, 继续添加
        if (!TextUtils.equals("2", refreshType)) {
            // TextUtils.equals gives the same rule as the top-tag method: only "2" keeps the
            // existing ads.
            removeAllAdItem();
        }
        if (!CollectionUtils.isEmpty(advertDatas)) {
            // 添加广告时, 首先标记已有广告数据
            SharedPrefs.getInstance().putBoolean(FeedPrefKeys.getAdFlagKey(), true);
            for (Map.Entry<Integer, FeedInfoModel> kv : advertDatas.entrySet()) {
                // 广告点位
                int position = kv.getKey();
                FeedInfoModel feedInfo = kv.getValue();
                // 广告feed
                if (feedInfo.innerType == 0) {
                    // innerType 0 is replaced: layout 4 gives innerType 4, any other layout gives
                    // 1. An existing non-zero innerType is kept.
                    feedInfo.innerType = (feedInfo.layout == 4 ? 4 : 1);
                }
                // 将广告装入feed model中, 广告账号使用extId
                feedInfo.id = feedInfo.extId;
                // This flag is what removeAllAdItem looks for, and what makes the bus subscriber
                // report the tracking URL on click.
                feedInfo.Local_Is_Ad = true;
                addFeedItemToAdapter(position, feedInfo);
            }
        }
    }

    private void removeAllTopTagItem() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // Only positions min(30, count-1) down to 0 are scanned. With 50 items, indices 30..0 are
        // checked and later top items stay. With an empty adapter the start is -1 and the loop
        // does not run.
        int bigMaxSize = adapter.getItemCount() > 30 ? 30
                : adapter.getItemCount() - 1;
        // Walking backwards means a removal only shifts items that have already been checked.
        for (int index = bigMaxSize; index >= 0; index--) {
            if ((adapter.getItemAt(index).getData() instanceof FeedInfoModel)
                    && ((FeedInfoModel) adapter.getItemAt(index).getData()).Local_Is_Top_Data) {
                adapter.removeItemAt(index, true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The feedback popup is closed whenever the fragment stops, so it is not left showing over
        // a hidden list.
        if (negativeFeedBackPop != null && negativeFeedBackPop.isShowing()) {
            negativeFeedBackPop.dismiss();
        }
    }

    private void removeAllAdItem() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // Same bounded backward scan as removeAllTopTagItem, here matching items marked
        // Local_Is_Ad.
        int bigMaxSize = adapter.getItemCount() > 30 ? 30
                : adapter.getItemCount() - 1;
        for (int index = bigMaxSize; index >= 0; index--) {
            if ((adapter.getItemAt(index).getData() instanceof FeedInfoModel)
                    && ((FeedInfoModel) adapter.getItemAt(index).getData()).Local_Is_Ad) {
                adapter.removeItemAt(index, true);
            }
        }
    }

    private void requestFeedInfoData(String pull_type) {
        // The pull type is passed through unchanged: "0" for refresh, "1" for the hint tap, or
        // whatever the parent supplies.
        getFeedListPresenter().requestData(pull_type);
    }

    private FeedListPresenter getFeedListPresenter() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // Finds the feed presenter by class inside the MultiPresenters built in createPresenter.
        return (FeedListPresenter) ((MultiPresenters) presenter).findPresenter(FeedListPresenter.class);
    }

    /**
     * Built lazily by getFeedBackPop and reused for every later feedback event.
     */
    private NegativeFeedBackPop negativeFeedBackPop;

    private NegativeFeedBackPop getFeedBackPop() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (negativeFeedBackPop == null) {
            negativeFeedBackPop = new NegativeFeedBackPop(getActivity());
            // The popup is attached to the recycler view, so it belongs to the current list.
            negativeFeedBackPop.attachTo(recyclerView);
            negativeFeedBackPop.setOnItemClickListener(new NegativeFeedBackPop.OnItemClickListener() {
                @Override
                public void onClick(boolean isSubmit, FeedbackOverallModel feedbackModel) {
                    dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                    if (feedbackModel != null) {
                        // A model with no selected options is tracked as an empty feedback, any
                        // other as a submit.
                        if (CollectionUtils.isEmpty(feedbackModel.feedbackItems)) {
                            FeedbackTracker.trackEmpty(HomePageRecommendFragment.this);
                        } else {
                            FeedbackTracker.trackSubmit(HomePageRecommendFragment.this);
                        }
                        if (isSubmit) {
                            // Submitted feedback goes to the presenter, which reports back through
                            // onPreFeedbackSubmitExcute and the success or failure callbacks.
                            submitFeedBackInfo(feedbackModel);
                        } else {
                            List<FeedbackOverallModel> resultList = new ArrayList<>();
                            resultList.add(feedbackModel);
                            // Without submission, the model is handled as an immediate local
                            // success, so the item is still removed from the list and the
                            // database.
                            showFeedbackSubmitSucess(resultList);
                        }
                    }
                }
            });
        }
        return negativeFeedBackPop;
    }

    private void submitFeedBackInfo(FeedbackOverallModel feedbackModel) {
        // Does nothing when the model is null or no feedback presenter is registered.
        if (feedbackModel != null && findFeedbackSubmitPresenter() != null) {
            findFeedbackSubmitPresenter().submitFeedback(feedbackModel);
        }
    }

    @Override
    public void onPreFeedbackSubmitExcute() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // The popup, created here if needed, is moved to state 1 while the request is in flight.
        getFeedBackPop().setState(1);
    }

    @Override
    public void showFeedbackSubmitSucess(List<FeedbackOverallModel> feedbackModelList) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        ToastUtils.show(getString(R.string.feedback_submit_response_success));
        if (feedbackModelList != null && feedbackModelList.size() > 0) {
            // Only the first model in the list is handled.
            FeedbackOverallModel feedbackModel = feedbackModelList.get(0);
            if (negativeFeedBackPop != null && negativeFeedBackPop.isShowing()) {
                negativeFeedBackPop.removeFeedback(feedbackModel);
            }
            removeFeedItemByModel(feedbackModel);
            // 删除本地数据库
            DataSupport.delete(DbFeedInfoModel.class, feedbackModel.Local_DB_ID);
        }
    }

    @Override
    public void showFeedbackSubmitFail(List<FeedbackOverallModel> feedbackModelList, String errorMsg) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // On failure, the entry is still removed from a showing popup, but the feed item stays in
        // the list.
        ToastUtils.show(getString(R.string.feedback_submit_response_fail));
        FeedbackOverallModel feedbackModel = null;
        if (feedbackModelList != null) {
            feedbackModel = feedbackModelList.get(0);
        }
        if (feedbackModel != null && negativeFeedBackPop != null && negativeFeedBackPop.isShowing()) {
            negativeFeedBackPop.removeFeedback(feedbackModel);
        }
    }

    /**
     * 删除一个不喜欢的 feedItem
     */
    private void removeFeedItemByModel(FeedbackOverallModel feedbackOverallModel) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (feedbackOverallModel != null) {
            int pos = -1;
            // The search runs from the end and stops at the first match. An item counts only when
            // id, innerId and time all equal the model's, and at most one item is removed.
            for (int index = adapter.getItemCount() - 1; index >= 0; index -= 1) {
                AdapterItem2 adapteritem = adapter.getItemAt(index);
                if (adapteritem.getData() instanceof FeedInfoModel) {
                    FeedInfoModel feedInfoModel = ((FeedInfoModel) adapteritem.getData());
                    if (TextUtils.equals(feedInfoModel.id, feedbackOverallModel.feedId) && TextUtils.equals(feedInfoModel.innerId,
                            feedbackOverallModel.innerId)
                            && feedInfoModel.time == feedbackOverallModel.time) {
                        pos = index;
                        break;
                    }
                }
            }
            if (pos >= 0) {
                adapter.removeItemAt(pos, true);
            }
            // remove the feed remind item
            int titleIndex = adapter.indexOfType(HomepageArticleDiscoverTitleItem.class);
            int birthBindIndex = adapter.indexOfType(FeedRemindItem.class);
            // If the hint now sits directly below the title item (title at 3, hint at 4), it is
            // removed. The hint is also required to be past position 0.
            if ((titleIndex + 1) == birthBindIndex && birthBindIndex > 0) {
                adapter.removeItemsByType(FeedRemindItem.class, true);
            }
        }
    }

    private FeedbackSubmitPresenter findFeedbackSubmitPresenter() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        return (FeedbackSubmitPresenter) ((MultiPresenters) presenter).findPresenter(FeedbackSubmitPresenter
                .class);
    }

    @Override
    protected MediaRecommendPresenter getMediaRecommendPresenter() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        return (MediaRecommendPresenter) ((MultiPresenters) presenter).findPresenter(
                MediaRecommendPresenter.class);
    }

    @Override
    public void showRefreshVideoDialog() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // The progress dialog is shown only while the activity is active.
        if (ActivityUtils.isActive(getBaseActivity())) {
            getBaseActivity().showProgressDialog("");
        }
    }

    @Override
    public void playDayuVideo(TopicContentResult contentResult) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (ActivityUtils.isActive(getBaseActivity())) {
            // The dialog is dismissed before opening the video, and both happen only when the
            // activity is still active.
            getBaseActivity().dismissProgressDialog();
            getArticleJumpInterface().jumpToVideo(contentResult, (Object) null);
        }
    }

    @Override
    public void onRefreshVideoFail(String msg, TopicContentResult topicContentResult) {
        if (ActivityUtils.isActive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
            // The failure message is shown only while the activity is active; otherwise it is
            // dropped.
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onRefreshPageFromParent(int pageType, String refreshType) {
        // pageType is ignored. refreshType is used directly as the pull type, and nothing is
        // requested once the fragment is detached.
        if (!isDetached()) {
            requestFeedInfoData(refreshType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here ends the bus subscription, so no feed ids are recorded after the fragment
        // is destroyed.
        if (mCompositeDisposable != null)
            mCompositeDisposable.a();
    }
}
