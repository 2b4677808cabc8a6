/*
 * Shows the home page's main feed list: it turns feed pages from the presenters into list items,
 * places a billboard card among them, and handles favorites, collecting and negative feedback on
 * those items. Refresh requests go through getFeedListPresenter with the id of the first feed item
 * as keyword, and the answers come back through showFeedContentView, showFeedEmpty or
 * showFeedError. Collect results reach the fragment both through the IContentCollectView callbacks
 * and through a local broadcast, and both paths end in updateFeedBillBoardCollectStatus. The
 * content view can outlive the fragment view: onDestroyView parks it in a shared container, and
 * onCreateView wraps it again instead of inflating a new one.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedBillboardContainerItem;
import com.taobao.movie.android.app.presenter.article.AddFavorUnitePresenter;
import com.taobao.movie.android.app.presenter.article.DayuPresenter;
import com.taobao.movie.android.app.presenter.feed.FeedListPresenter;
import com.taobao.movie.android.app.presenter.feed.MediaRecommendPresenter;
import com.taobao.movie.android.app.presenter.feedback.FeedbackSubmitPresenter;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop;
import com.taobao.movie.android.app.video.videoplaymanager.VideoFeedManager;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.app.vinterface.article.IDayuView;
import com.taobao.movie.android.app.vinterface.collect.IContentCollectView;
import com.taobao.movie.android.app.vinterface.feed.IFeedBusinessView;
import com.taobao.movie.android.app.vinterface.feedback.IFeedbackSubmitView;
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.common.item.feed.FeedRemindItem;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.feed.model.FeedBillBoardMo;
import com.taobao.movie.android.integration.feed.model.FeedListInfoResponseVo;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.FeedPositionTab;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils6;
import unnamed.CommentFavorUpdater;
import unnamed.CompositePresenter;
import com.taobao.movie.android.app.presenter.collect.ContentCollectPresenter;
import unnamed.HomeFeedPresenter;
import unnamed.LceeListPresenter;
import unnamed.LceeViewPresenter;
import unnamed.LocalBroadcastUtils;
import unnamed.Logger4;
import unnamed.NegativeFeedbackTracker;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtTracker2;
import unnamed.WantedTipHelper;

/**
 * Page type 2 feed fragment that is also the view for the favor, media-video, content-collect and
 * feedback-submit presenters bundled in createPresenter.
 */
public class FeedTypeFeedFragment extends FeedTypeBaseFragment implements IAddFavorView, IDayuView, IContentCollectView, IFeedbackSubmitView {
    /**
     * Checked at the top of every method: when an ISurgeon handler is installed and supports the
     * method's id string, the call and its arguments go to that handler and the normal body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Recycler content view kept across view recreation; set by setLayout or saved in
     * onDestroyView, and reused by onCreateView when not null.
     */
    private View contentView;
    /**
     * Container the content view is moved back into when this fragment's view is destroyed.
     */
    private FragmentViewMuti feedViewMuti;
    /**
     * Created lazily by getFeedBackPop and reused afterwards; it stays null until the first
     * negative-feedback click.
     */
    private NegativeFeedBackPop negativeFeedBackPop;
    private WantedTipHelper wantedTipUtil;
    private boolean isUserVisible = false;
    /**
     * Registered in initViewContent and unregistered in onDestroyView, so billboard collect
     * changes made elsewhere reach the cards only while the view exists.
     */
    protected BroadcastReceiver billboardCollectChangeReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            try {
                // Any exception while reading the extras or updating the cards is caught and
                // logged below, so a malformed broadcast cannot break the receiver.
                String billboardId = intent.getStringExtra("id");
                String type = intent.getStringExtra("type");
                // Any operation other than exactly "ADD", including a missing extra, counts as
                // removal.
                boolean isAdd = TextUtils.equals("ADD", intent.getStringExtra("operation"));
                // Only type "2" broadcasts change the billboard cards; every other type is
                // ignored.
                if (TextUtils.equals("2", type)) {
                    FeedTypeFeedFragment.this.updateFeedBillBoardCollectStatus(billboardId, isAdd);
                }
            } catch (Exception e) {
                Logger4.e("FeedTypeFeedFragment", e.toString());
            }
        }
    };
    /**
     * Handed to every FeedBillboardContainerItem built in addBillboardFeedItemToAdapter.
     */
    protected RecyclerExtDataItem.OnItemEventListener<Object> feedBillboardItemListener = this::onBillboardItemEvent;

    /**
     * Handles billboard card events; only event 211 with FeedBillBoardMo data toggles the collect
     * state, and the method returns true in every case.
     */
    private boolean onBillboardItemEvent(int eventType, Object data, Object extra) {
        if (eventType != 211 || !(data instanceof FeedBillBoardMo)) {
            return true;
        }
        final FeedBillBoardMo feedBillBoardMo = (FeedBillBoardMo) data;
        // The status is read at click time, so the toggle after a delayed login still acts on the
        // state the user saw.
        final int favorStatus = feedBillBoardMo.favorStatus;
        if (LoginHelper.isLogin()) {
            changeBillboardCollectStatus(feedBillBoardMo.id, favorStatus);
            return true;
        }
        // Not logged in: change the collect status only after a successful login
        LoginHelper.login(getBaseActivity(), new LoginExtService.OnLoginResultInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void OnResultStatus(int resultCode) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, resultCode});
                    return;
                }
                // The toggle runs only when the login returns result code 0 and the fragment is
                // still attached, so a cancelled login or a closed page changes nothing.
                if (UiUtils.isFragmentAttached(FeedTypeFeedFragment.this) && resultCode == 0) {
                    FeedTypeFeedFragment.this.changeBillboardCollectStatus(feedBillBoardMo.id, favorStatus);
                }
            }
        });
        return true;
    }

    /**
     * With refresh type "2" the ad items are left as they are; with any other type every ad item
     * among the first 31 rows is removed.
     */
    private void addAdFeedItemToAdapter(Map<Integer, FeedInfoModel> map, String refreshType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, map, refreshType});
            return;
        }
        if (!TextUtils.equals("2", refreshType)) {
            removeAllAdItem();
        }
    }

    /**
     * Builds a billboard card from the response and inserts it at the position the server asked
     * for, counted among the feed rows.
     */
    private void addBillboardFeedItemToAdapter(FeedListInfoResponseVo feedListInfoResponseVo, String refreshType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, feedListInfoResponseVo, refreshType});
            return;
        }
        // The card is skipped when there is no response, no billboard model or no H5 url.
        if (feedListInfoResponseVo == null) {
            return;
        }
        int showListIndex = feedListInfoResponseVo.showListIndex;
        FeedBillBoardMo feedBillBoardMo = feedListInfoResponseVo.showList;
        // Size of the new page; the type "2" branch uses it to find where that page starts.
        int feedDataSize = CollectionUtils6.isEmpty(feedListInfoResponseVo.feedData) ? 0 : feedListInfoResponseVo.feedData.size();
        String h5Url = feedListInfoResponseVo.showListAndRankIndexH5Url;
        if (feedBillBoardMo == null || TextUtils.isEmpty(h5Url)) {
            return;
        }
        // The list-level title, title image and url are copied onto the model so the card item has
        // everything it needs from one object.
        feedBillBoardMo.showListTitle = feedListInfoResponseVo.showListTitle;
        feedBillBoardMo.showListTitleImage = feedListInfoResponseVo.showListTitleImage;
        feedBillBoardMo.showListAndRankIndexH5Url = h5Url;
        FeedBillboardContainerItem feedBillboardContainerItem = new FeedBillboardContainerItem(feedBillBoardMo, this.feedBillboardItemListener);
        if (!TextUtils.equals("2", refreshType)) {
            // showListIndex is 1-based; values of zero or below put the card at the top, and
            // values past the end are clamped to the item count.
            int insertIndex = 0;
            if (showListIndex > 0) {
                insertIndex = showListIndex - 1;
                if (insertIndex >= this.adapter.getItemCount()) {
                    insertIndex = this.adapter.getItemCount();
                }
            }
            // Top-tag rows sit above the normal feed, so they are added on; e.g. showListIndex 3
            // and two top rows give 2 + 2 = 4.
            int topTagItemCount = insertIndex + getTopTagItemCount();
            int indexOfItem = this.adapter.indexOfItem(FeedRemindItem.class);
            // A FeedRemindItem after position 0 caps the index, so the card never lands below the
            // remind bar; with the bar at 1, the 4 above becomes 1.
            if (indexOfItem > 0 && topTagItemCount > indexOfItem) {
                topTagItemCount = indexOfItem;
            }
            this.adapter.insertItemAt(caculateRealInsertIndex(topTagItemCount), feedBillboardContainerItem, true);
            return;
        }
        // For refresh type "2" the position is counted from the start of the new page at the end
        // of the list; e.g. 20 rows, a 10-item page and showListIndex 4 give 20 - 10 + 4 - 1 = 13.
        this.adapter.insertItemAt(caculateRealInsertIndex(this.adapter.getItemCount() - feedDataSize + showListIndex - 1), feedBillboardContainerItem, true);
    }

    /**
     * Puts a page of feed items into the list: refresh type "2" adds each item with index -1,
     * while other types insert the page at index behind a remind bar.
     */
    private void addNormalFeedItemToAdapter(int index, ArrayList<FeedInfoModel> arrayList, String refreshType, boolean fromCache) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, index, arrayList, refreshType, fromCache});
            return;
        }
        if (CollectionUtils6.isEmpty(arrayList)) {
            return;
        }
        // These items go through addFeedItemToAdapter with index -1, with no remind bar, no
        // scrolling and no refresh tips.
        if ("2".equals(refreshType)) {
            for (FeedInfoModel feedInfoModel : arrayList) {
                addFeedItemToAdapter(-1, feedInfoModel, true);
            }
            return;
        }
        // Read before anything changes, so it tells whether the user was at the very top before
        // the new items arrived.
        int findFirstCompletelyVisibleItemPosition = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // Only one remind bar is kept: the old one is removed before a new one may be added.
        this.adapter.removeItemsOfType(FeedRemindItem.class, true);
        // The remind bar is added only when older feed items are already in the list; on a first
        // load there is nothing to separate.
        if (hasFeedDataItem()) {
            this.adapter.insertItemAt(index, new FeedRemindItem("", new RecyclerExtDataItem.OnItemEventListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onEvent(int eventType, Object data, Object extra) {
                    ISurgeon surgeon1 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon1, "1")) {
                        return (Boolean) surgeon1.surgeon$dispatch("1", new Object[]{this, eventType, data, extra});
                    }
                    // Clicking the bar scrolls to the top, then after 500 ms starts a type "1"
                    // refresh keyed on the current first feed item.
                    FeedTypeFeedFragment.this.recyclerScrollToTop();
                    FeedTypeFeedFragment.this.recyclerView.postDelayed(new Runnable() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void run() {
                            ISurgeon surgeon2 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon2, "1")) {
                                surgeon2.surgeon$dispatch("1", new Object[]{this});
                                return;
                            }
                            FeedTypeFeedFragment.this.notifyHomePageListIndicatorRefreshing(refreshType);
                            FeedTypeFeedFragment.this.getFeedListPresenter().setKeyword(FeedTypeFeedFragment.this.getFirstFeedItemId());
                            FeedTypeFeedFragment.this.requestFeedInfoData("1");
                        }
                    }, 500L);
                    // Returns false after the refresh has been scheduled.
                    return false;
                }
            }), true);
        }
        // Inserting from last to first at the same index keeps the server order; e.g. A, B, C at 0
        // with the bar R gives C R, then B C R, then A B C R.
        for (int position = arrayList.size() - 1; position >= 0; position--) {
            addFeedItemToAdapter(index, arrayList.get(position), true);
        }
        // Only a user who was already at the top is scrolled to the new items, and the video
        // manager then gets onScrollIdle; others keep their position.
        if (findFirstCompletelyVisibleItemPosition == 0) {
            recyclerScrollToTop();
            VideoFeedManager videoFeedManager = this.mMVideoFeedManager;
            if (videoFeedManager != null) {
                videoFeedManager.onScrollIdle();
            }
        }
        // Cached pages show no refresh tips; only network pages report their item count.
        if (fromCache) {
            return;
        }
        showRefreshTips(arrayList.size());
    }

    /**
     * Replaces the pinned top items, except for refresh type "2", where they are kept and the new
     * ones added.
     */
    private void addTopTagFeedItemToAdapter(int index, ArrayList<FeedInfoModel> arrayList, String refreshType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, index, arrayList, refreshType});
            return;
        }
        if (!"2".equals(refreshType)) {
            removeAllTopTagItem();
        }
        if (CollectionUtils6.isEmpty(arrayList)) {
            return;
        }
        // Reverse insertion at the same index keeps the list order, as in
        // addNormalFeedItemToAdapter.
        for (int position = arrayList.size() - 1; position >= 0; position--) {
            addFeedItemToAdapter(index, arrayList.get(position));
        }
    }

    /**
     * Does nothing when there is no presenter; otherwise the result comes back through
     * onCollectSucess, onCollectFail, onUnCollectSucess or onUnCollectFail.
     */
    private void changeBillboardCollectStatus(String billboardId, int favorStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this, billboardId, favorStatus});
            return;
        }
        LceeListPresenter lceeListPresenter = this.presenter;
        if (lceeListPresenter == null) {
            return;
        }
        ContentCollectPresenter collectPresenter = (ContentCollectPresenter) ((CompositePresenter) lceeListPresenter).getPresenter(ContentCollectPresenter.class);
        // A favorStatus of 1 means collected, so the click removes it; any other value adds it.
        if (favorStatus == 1) {
            collectPresenter.unCollect(billboardId);
        } else {
            collectPresenter.collect(billboardId);
        }
    }

    /**
     * Looks up the one FeedbackSubmitPresenter inside the composite from createPresenter.
     */
    private FeedbackSubmitPresenter findFeedbackSubmitPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            return (FeedbackSubmitPresenter) surgeon.surgeon$dispatch("35", new Object[]{this});
        }
        return (FeedbackSubmitPresenter) ((CompositePresenter) this.presenter).getPresenter(FeedbackSubmitPresenter.class);
    }

    /**
     * Builds the popup on first use, ties it to the recycler view and sets its button handler
     * once; later calls return the same popup.
     */
    private NegativeFeedBackPop getFeedBackPop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (NegativeFeedBackPop) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        if (this.negativeFeedBackPop == null) {
            NegativeFeedBackPop negativeFeedBackPop = new NegativeFeedBackPop(getActivity());
            this.negativeFeedBackPop = negativeFeedBackPop;
            negativeFeedBackPop.setRecyclerView(this.recyclerView);
            this.negativeFeedBackPop.setOnBtnClickListener(new NegativeFeedBackPop.IOnBtnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(boolean submit, FeedbackOverallModel feedbackOverallModel) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, submit, feedbackOverallModel});
                        return;
                    }
                    // A null model from the popup is ignored, with no tracking and no submit.
                    if (feedbackOverallModel == null) {
                        return;
                    }
                    // An empty reason list is tracked as a plain not-interested click, a non-empty
                    // one as a confirmed feedback.
                    if (CollectionUtils6.isEmpty(feedbackOverallModel.feedbackItems)) {
                        NegativeFeedbackTracker.trackNegativeFeedbackNoInterestClick(FeedTypeFeedFragment.this);
                    } else {
                        NegativeFeedbackTracker.trackNegativeFeedbackConfirmClick(FeedTypeFeedFragment.this);
                    }
                    // Submitted feedback goes to the server; the result arrives in
                    // showFeedbackSubmitSucess or showFeedbackSubmitFail.
                    if (submit) {
                        FeedTypeFeedFragment.this.submitFeedBackInfo(feedbackOverallModel);
                        return;
                    }
                    // Without submit, the item is still removed at once by calling the success
                    // path with a one-item list, with no request made.
                    ArrayList<FeedbackOverallModel> models = new ArrayList<>();
                    models.add(feedbackOverallModel);
                    FeedTypeFeedFragment.this.showFeedbackSubmitSucess(models);
                }
            });
        }
        return this.negativeFeedBackPop;
    }

    /**
     * Counts pinned top items among the first rows; with more than 30 items only indices 30 down
     * to 0 are checked.
     */
    private int getTopTagItemCount() {
        int position;
        int count = 0;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (Integer) surgeon.surgeon$dispatch("24", new Object[]{this});
        }
        // Start index is min(30, count - 1); an empty list gives -1 and the count stays 0.
        if (this.adapter.getItemCount() > 30) {
            position = 30;
        } else {
            position = this.adapter.getItemCount() - 1;
        }
        // Scans from the start index down to 0 and returns the total found.
        while (position >= 0) {
            if ((this.adapter.getItem(position).getData() instanceof FeedInfoModel) && ((FeedInfoModel) this.adapter.getItem(position).getData()).Local_Is_Top_Data) {
                count++;
            }
            position--;
        }
        return count;
    }

    /**
     * Scans downward, so a removal only shifts rows already checked; the same 31-row limit as
     * getTopTagItemCount applies.
     */
    private void removeAllAdItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this});
            return;
        }
        // An empty adapter gives -1 and the loop does not run.
        int itemCount = this.adapter.getItemCount() > 30 ? 30 : this.adapter.getItemCount() - 1;
        while (itemCount >= 0) {
            if ((this.adapter.getItem(itemCount).getData() instanceof FeedInfoModel) && ((FeedInfoModel) this.adapter.getItem(itemCount).getData()).Local_Is_Ad) {
                this.adapter.removeItemAt(itemCount, true);
            }
            itemCount--;
        }
    }

    /**
     * Same downward scan and 31-row limit as removeAllAdItem, but it drops items flagged as top
     * data.
     */
    private void removeAllTopTagItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        int itemCount = this.adapter.getItemCount() > 30 ? 30 : this.adapter.getItemCount() - 1;
        while (itemCount >= 0) {
            if ((this.adapter.getItem(itemCount).getData() instanceof FeedInfoModel) && ((FeedInfoModel) this.adapter.getItem(itemCount).getData()).Local_Is_Top_Data) {
                this.adapter.removeItemAt(itemCount, true);
            }
            itemCount--;
        }
    }

    /**
     * Removes the feed row the feedback was given on, matched by id, innerId and time together,
     * then drops the remind bar if it is left at the top.
     */
    private void removeFeedItemByModel(FeedbackOverallModel feedbackOverallModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, feedbackOverallModel});
            return;
        }
        if (feedbackOverallModel == null) {
            return;
        }
        // Searches from the end; the first match found from the bottom is removed, and -1 means no
        // match.
        int itemCount = this.adapter.getItemCount() - 1;
        while (true) {
            if (itemCount >= 0) {
                RecyclerDataItem item = this.adapter.getItem(itemCount);
                if ((item.getData() instanceof FeedInfoModel) && TextUtils.equals(((FeedInfoModel) item.getData()).id, feedbackOverallModel.feedId) && TextUtils.equals(((FeedInfoModel) item.getData()).innerId, feedbackOverallModel.innerId) && ((FeedInfoModel) item.getData()).time == feedbackOverallModel.time) {
                    break;
                }
                itemCount--;
            } else {
                itemCount = -1;
                break;
            }
        }
        if (itemCount >= 0) {
            this.adapter.removeItemAt(itemCount, true);
        }
        // When the remind bar sits at position 0 it has no new items above it, so all remind items
        // are removed.
        if (this.adapter.indexOfItem(FeedRemindItem.class) != 0) {
            return;
        }
        this.adapter.removeItemsOfType(FeedRemindItem.class, true);
    }

    /**
     * The refresh type is passed through to the feed presenter unchanged; onRefresh uses "0" and
     * the remind bar uses "1".
     */
    private void requestFeedInfoData(String refreshType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, refreshType});
            return;
        }
        getFeedListPresenter().requestData(refreshType);
    }

    /**
     * Sends nothing when the model is null or no feedback presenter is found.
     */
    private void submitFeedBackInfo(FeedbackOverallModel feedbackOverallModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, feedbackOverallModel});
            return;
        }
        if (feedbackOverallModel != null && findFeedbackSubmitPresenter() != null) {
            findFeedbackSubmitPresenter().submit(feedbackOverallModel);
        }
    }

    /**
     * Returns the id of the first FeedBaseItem row, or null when there is none; refresh requests
     * use it as their keyword.
     */
    public String getFirstFeedItemId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            return (String) surgeon.surgeon$dispatch("49", new Object[]{this});
        }
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            if (this.adapter.getItem(i) instanceof FeedBaseItem) {
                return ((FeedInfoModel) this.adapter.getItem(i).getData()).id;
            }
        }
        return null;
    }

    /**
     * Gives the base class the MediaRecommendPresenter from the composite.
     */
    @Override
    protected MediaRecommendPresenter getMediaRecommendPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            return (MediaRecommendPresenter) surgeon.surgeon$dispatch("36", new Object[]{this});
        }
        return (MediaRecommendPresenter) ((CompositePresenter) this.presenter).getPresenter(MediaRecommendPresenter.class);
    }

    /**
     * After the base setup, starts listening for collect changes and shows the type 2 loading
     * state.
     */
    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view, bundle});
            return;
        }
        super.initViewContent(view, bundle);
        LocalBroadcastUtils.registerAction("NEBULANOTIFY_TPP_COLLECTION_LIST_UPDATE", LocalBroadcastManager.getInstance(getActivity()), this.billboardCollectChangeReceiver);
        showFeedLoadingView(2, false);
    }

    /**
     * Runs the base handling first; event 144 then opens the negative-feedback popup for that feed
     * item.
     */
    @Override
    protected boolean onArticleItemEventFire(int eventType, Object data, Object extra) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            return (Boolean) surgeon.surgeon$dispatch("41", new Object[]{this, eventType, data, extra});
        }
        super.onArticleItemEventFire(eventType, data, extra);
        if (eventType == 144) {
            NegativeFeedbackTracker.trackNegativeFeedbackClick(this);
            // Non-feed data for event 144 returns false with no popup, after the click has been
            // tracked.
            FeedInfoModel feedInfoModel = data instanceof FeedInfoModel ? (FeedInfoModel) data : null;
            if (feedInfoModel == null) {
                return false;
            }
            NegativeFeedBackPop feedBackPop = getFeedBackPop();
            // Copies the fields later used to find the row (id, innerId, time) and to delete the
            // stored copy (Local_DB_ID).
            FeedbackOverallModel feedbackOverallModel = new FeedbackOverallModel();
            feedbackOverallModel.feedId = feedInfoModel.id;
            feedbackOverallModel.innerId = feedInfoModel.innerId;
            feedbackOverallModel.innerType = feedInfoModel.innerType;
            feedbackOverallModel.Local_DB_ID = feedInfoModel.Local_DB_ID;
            feedbackOverallModel.time = feedInfoModel.time;
            // The popup always gets a non-null list, and a new list rather than the feed model's
            // own one.
            if (feedInfoModel.negativeFeedbackItemList == null) {
                feedbackOverallModel.feedbackItems = new ArrayList<>();
            } else {
                feedbackOverallModel.feedbackItems = new ArrayList<>(feedInfoModel.negativeFeedbackItemList);
            }
            // The extra argument is taken as the anchor View for the popup.
            feedBackPop.setFeedbackModel(feedbackOverallModel).show((View) extra);
        }
        return true;
    }

    /**
     * Only shows a failure toast; the card's state is not changed.
     */
    @Override
    public void onCollectFail(String billboardId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            surgeon.surgeon$dispatch("44", new Object[]{this, billboardId});
            return;
        }
        ToastHelper2.showResToast(R.string.collect_fail);
    }

    /**
     * The card is updated from the collect result, then the click is tracked with status "1".
     */
    @Override
    public void onCollectSucess(String billboardId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            surgeon.surgeon$dispatch("43", new Object[]{this, billboardId});
            return;
        }
        updateFeedBillBoardCollectStatus(billboardId, true);
        UtTracker2.trackControl("CollectionStarClick", "id", billboardId, "status", "1");
        ToastHelper2.showResToast(R.string.collect_sucess);
    }

    /**
     * Runs only the base onCreate.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
    }

    /**
     * Reuses the kept content view when there is one: wraps it with the state helper, runs
     * initViewContent on the "CoreState" view and tells the presenter the view is ready; otherwise
     * the base class builds the view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, layoutInflater, viewGroup, bundle});
        }
        View view = this.contentView;
        if (view != null) {
            this.layoutView = this.stateHelper.wrapContentView(view);
            initViewContent(this.stateHelper.getStateView("CoreState"), bundle);
            this.presenter.onViewContentInited();
            return this.layoutView;
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this});
            return;
        }
        // The receiver is unregistered here, matching its registration in initViewContent.
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.billboardCollectChangeReceiver);
        View view = this.layoutView;
        if (view != null) {
            // The recycler content view is saved even when it is not moved, so onCreateView can
            // reuse it.
            View findViewById = view.findViewById(R.id.mo_recyclerview_fragment_content);
            this.contentView = findViewById;
            // The view is moved only when it exists, has a parent and a container has been set.
            if (findViewById == null || this.feedViewMuti == null || findViewById.getParent() == null) {
                return;
            }
            // Move the content view back into the shared container so it can be reused
            ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
            this.feedViewMuti.addView(this.contentView);
        }
    }

    /**
     * Marks that more data exists before asking the feed presenter for the next page, and returns
     * its answer.
     */
    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (Boolean) surgeon.surgeon$dispatch("18", new Object[]{this});
        }
        getFeedListPresenter().setHasMore(true);
        return getFeedListPresenter().loadMore();
    }

    /**
     * A login change makes the current items stale, so the list is cleared and only a loading item
     * is shown.
     */
    @Override
    public void onLoginChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.onLoginChanged();
        this.adapter.clearItems();
        this.adapter.notifyDataSetChanged();
        addMaintenanceItem("LoadingState");
    }

    /**
     * Puts the popup into loading state 1 while a feedback submit runs.
     */
    @Override
    public void onPreFeedbackSubmitExcute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this});
            return;
        }
        getFeedBackPop().setLoadingState(1);
    }

    /**
     * Pull-down refreshes are tracked; all refreshes use type "0" keyed on the current first feed
     * id, and the method always returns false.
     */
    @Override
    public boolean onRefresh(boolean fromPullDown) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, fromPullDown});
        }
        if (fromPullDown) {
            onUTButtonClick("HomePagePullDownRefresh", new String[0]);
        }
        getFeedListPresenter().setKeyword(getFirstFeedItemId());
        requestFeedInfoData("0");
        return false;
    }

    /**
     * Same as onRefresh but without the pull-down tracking.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        onRefresh(false);
    }

    /**
     * Ignored once the fragment is detached; otherwise refreshes with the type the parent passes,
     * keyed on the first feed id.
     */
    @Override
    public void onRefreshPageFromParent(int type, String refreshType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, type, refreshType});
            return;
        }
        if (isDetached()) {
            return;
        }
        getFeedListPresenter().setKeyword(getFirstFeedItemId());
        requestFeedInfoData(refreshType);
    }

    /**
     * Closes the progress dialog and shows the message, only while the activity is alive.
     */
    @Override
    public void onRefreshVideoFail(String message, TopicContentResult topicContentResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, message, topicContentResult});
            return;
        }
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
            ToastHelper2.showToast(0, message, false);
        }
    }

    /**
     * Resets the feedback popup if it is open when the fragment stops.
     */
    @Override
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this});
            return;
        }
        super.onStop();
        NegativeFeedBackPop negativeFeedBackPop = this.negativeFeedBackPop;
        if (negativeFeedBackPop == null || !negativeFeedBackPop.isShowing()) {
            return;
        }
        this.negativeFeedBackPop.reset();
    }

    /**
     * Only shows a failure toast; the card's state is not changed.
     */
    @Override
    public void onUnCollectFail(String billboardId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this, billboardId});
            return;
        }
        ToastHelper2.showResToast(R.string.uncollect_fail);
    }

    /**
     * Mirror of onCollectSucess: the card shows not-collected and the click is tracked with status
     * "0".
     */
    @Override
    public void onUnCollectSucess(String billboardId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this, billboardId});
            return;
        }
        updateFeedBillBoardCollectStatus(billboardId, false);
        UtTracker2.trackControl("CollectionStarClick", "id", billboardId, "status", "0");
        ToastHelper2.showResToast(R.string.uncollect_sucess);
    }

    /**
     * Closes the progress dialog from showRefreshVideoDialog and opens the media detail, only
     * while the activity is alive.
     */
    @Override
    public void playDayuVideo(TopicContentResult topicContentResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, topicContentResult});
            return;
        }
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
            getArticleJumpInterface().navigateToMediaDetail(topicContentResult, null);
        }
    }

    /**
     * Sets the container that onDestroyView moves the content view back into.
     */
    public void setFeedViewMuti(FragmentViewMuti fragmentViewMuti) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this, fragmentViewMuti});
            return;
        }
        this.feedViewMuti = fragmentViewMuti;
    }

    /**
     * Supplies a content view for onCreateView to reuse instead of building one.
     */
    public void setLayout(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view});
            return;
        }
        this.contentView = view;
    }

    /**
     * Favor errors go to the shared error handling with its first flag set to true.
     */
    @Override
    public void showAddFavorError(boolean isAdd, int resultCode, int returnCode, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, isAdd, resultCode, returnCode, message});
            return;
        }
        handleStateError(true, resultCode, returnCode, message);
    }

    /**
     * After the base handling, fills the list only for type 2 responses of FeedListInfoResponseVo.
     */
    @Override
    public void showFeedContentView(int type, boolean fromCache, Object data, String refreshType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, type, fromCache, data, refreshType});
            return;
        }
        super.showFeedContentView(type, fromCache, data, refreshType);
        if (data == null || type != 2 || !(data instanceof FeedListInfoResponseVo)) {
            return;
        }
        // Cached data is dropped when feed rows are already shown, so a cached page never replaces
        // newer rows.
        if (fromCache && hasFeedDataItem()) {
            return;
        }
        FeedListInfoResponseVo feedListInfoResponseVo = (FeedListInfoResponseVo) data;
        // Normal items go in first because the billboard position is computed from the rows
        // already in the adapter.
        addNormalFeedItemToAdapter(0, feedListInfoResponseVo.feedData, refreshType, fromCache);
        addBillboardFeedItemToAdapter(feedListInfoResponseVo, refreshType);
        this.recyclerView.requestLayout();
        // The loading footer follows the presenter's hasMore flag after each page.
        if (getFeedListPresenter().hasMore()) {
            addLoadingItem();
        } else {
            removeLoadingItem();
        }
        VideoFeedManager videoFeedManager = this.mMVideoFeedManager;
        if (videoFeedManager != null) {
            videoFeedManager.onScrollIdle();
        }
    }

    /**
     * Ends a refresh that returned no data: type 2 pages are tracked, then the remind bar and top
     * items are removed and load-more is turned off.
     */
    @Override
    public void showFeedEmpty(int type, String refreshType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, type, refreshType});
            return;
        }
        if (type == 2) {
            String[] strArr = new String[6];
            strArr[0] = "isListEmpty";
            CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
            // The tracked flag is "1" when at least one FeedBaseItem is listed, and "0" when there
            // is none or no adapter.
            strArr[1] = (customRecyclerAdapter == null || customRecyclerAdapter.countInstancesOf(FeedBaseItem.class) <= 0) ? "0" : "1";
            strArr[2] = "refreshType";
            strArr[3] = refreshType;
            strArr[4] = "use_on_page_name";
            FeedPositionTab feedPositionTab = this.tabMo;
            // A missing tab is tracked with an empty page name.
            strArr[5] = feedPositionTab != null ? feedPositionTab.id : "";
            onUTButtonClick("FeedsResponseEmpty", strArr);
        }
        notifyHomePageListIndicatorRefreshOver(refreshType, true);
        this.adapter.removeItemsOfType(FeedRemindItem.class, true);
        removeAllTopTagItem();
        // With no feed rows left, the empty-state item is shown instead of a toast.
        if (!hasFeedDataItem()) {
            addMaintenanceItem("FeedInfoEmptyState");
        } else {
            // With feed rows present this branch shows the same toast for types "0", "1", "2", "3"
            // and "4", and none for any other type.
            if (!"0".equals(refreshType) && !"1".equals(refreshType) && !"3".equals(refreshType) && (!"4".equals(refreshType) || !hasFeedDataItem())) {
                if ("2".equals(refreshType)) {
                    ToastHelper2.showToast(0, "暂时没有新内容啦", false);
                }
            } else {
                ToastHelper2.showToast(0, "暂时没有新内容啦", false);
            }
            // The existing rows stay; only the maintenance and loading items are removed.
            removeMaintenanceItem();
            removeLoadingItem();
        }
        setCanLoadMore(false);
    }

    /**
     * Shows the core state, ends the parent's refresh indicator, then hands the codes and message
     * to the shared feed error handling.
     */
    @Override
    public void showFeedError(int type, String refreshType, int resultCode, int returnCode, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, type, refreshType, resultCode, returnCode, message});
            return;
        }
        this.stateHelper.showState("CoreState");
        notifyHomePageListIndicatorRefreshOver(refreshType, true);
        handleFeedListError(resultCode, returnCode, message, refreshType);
    }

    /**
     * The loading view is shown only when no feed rows exist, and always with fromCache false.
     */
    @Override
    public void showFeedLoadingView(int type, boolean fromCache) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, type, fromCache});
            return;
        }
        if (!hasFeedDataItem()) {
            super.showFeedLoadingView(type, false);
        }
    }

    /**
     * Shows a failure toast; when the list is non-null its first model, if not null, is removed
     * from an open popup.
     */
    @Override
    public void showFeedbackSubmitFail(List<FeedbackOverallModel> list, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this, list, message});
            return;
        }
        ToastHelper2.showToast(0, getString(R.string.feedback_submit_response_fail), false);
        // Only the first model of the list is used.
        FeedbackOverallModel feedbackOverallModel = list != null ? list.get(0) : null;
        if (feedbackOverallModel == null) {
            return;
        }
        NegativeFeedBackPop negativeFeedBackPop = this.negativeFeedBackPop;
        if (negativeFeedBackPop == null || !negativeFeedBackPop.isShowing()) {
            return;
        }
        this.negativeFeedBackPop.onModelDeleted(feedbackOverallModel);
    }

    /**
     * Removes the first model from an open popup, from the list and from the local feed database
     * by its Local_DB_ID.
     */
    @Override
    public void showFeedbackSubmitSucess(List<FeedbackOverallModel> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, list});
            return;
        }
        ToastHelper2.showToast(0, getString(R.string.feedback_submit_response_success), false);
        // A null or empty list shows only the toast.
        if (list == null || list.size() <= 0) {
            return;
        }
        FeedbackOverallModel feedbackOverallModel = list.get(0);
        NegativeFeedBackPop negativeFeedBackPop = this.negativeFeedBackPop;
        if (negativeFeedBackPop != null && negativeFeedBackPop.isShowing()) {
            this.negativeFeedBackPop.onModelDeleted(feedbackOverallModel);
        }
        removeFeedItemByModel(feedbackOverallModel);
        MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().deleteByKey(feedbackOverallModel.Local_DB_ID);
    }

    /**
     * Shows an empty-message progress dialog, closed later by playDayuVideo or onRefreshVideoFail.
     */
    @Override
    public void showRefreshVideoDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this});
            return;
        }
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().showProgressDialog("");
        }
    }

    /**
     * Passes the favor id, the new count and the favored flag to CommentFavorUpdater along with
     * -1.
     */
    @Override
    public void updateFavorStatus(boolean isAdd, FavorAndCommentMo favorAndCommentMo, boolean favored, int favorCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, isAdd, favorAndCommentMo, favored, favorCount});
            return;
        }
        CommentFavorUpdater.updateCommentAndFavor(this.adapter, favorAndCommentMo.getAddFavorId(), -1, favorCount, favored);
    }

    /**
     * Updates every billboard card whose model id equals billboardId; does nothing without an
     * adapter.
     */
    public void updateFeedBillBoardCollectStatus(String billboardId, boolean collected) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this, billboardId, collected});
            return;
        }
        if (this.adapter == null) {
            return;
        }
        for (int i = 0; i <= this.adapter.getItemCount(); i++) {
            if (this.adapter.getItem(i) instanceof FeedBillboardContainerItem) {
                FeedBillboardContainerItem feedBillboardContainerItem = (FeedBillboardContainerItem) this.adapter.getItem(i);
                if (feedBillboardContainerItem != null && feedBillboardContainerItem.getData() != null && TextUtils.equals(((FeedBillBoardMo) feedBillboardContainerItem.getData()).id, billboardId)) {
                    feedBillboardContainerItem.updateFavorStatus(billboardId, collected);
                }
            }
        }
    }

    /**
     * Builds the composite of eight presenters; the getPresenter(Class) lookups in this fragment
     * find each by its class, and tabMo must be set before this runs.
     */
    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        FeedPositionTab tabMo = this.tabMo;
        // The feed presenter is wrapped in LceeViewPresenter and read back through its view field
        // in getFeedListPresenter.
        return new CompositePresenter<>(new LceeViewPresenter(new FeedListPresenter(tabMo.targetId, tabMo.id)), new AddFavorUnitePresenter<>(3), new DayuPresenter(), new HomeFeedPresenter(), new FeedbackSubmitPresenter(), new MediaRecommendPresenter(), new VideoReportPresenter(), new ContentCollectPresenter());
    }

    /**
     * This fragment itself is the feed business view.
     */
    @Override
    public IFeedBusinessView getIFeedBusinessView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (IFeedBusinessView) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return this;
    }

    /**
     * The 2 returned here is the type the showFeedContentView and showFeedEmpty checks look for.
     */
    @Override
    int getPageType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return 2;
    }

    /**
     * Gets the FeedListPresenter from the view field of the composite's LceeViewPresenter, as
     * built in createPresenter.
     */
    private FeedListPresenter getFeedListPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (FeedListPresenter) surgeon.surgeon$dispatch("28", new Object[]{this});
        }
        return (FeedListPresenter) ((LceeViewPresenter) ((CompositePresenter) this.presenter).getPresenter(LceeViewPresenter.class)).view;
    }

    /**
     * Beyond the ISurgeon check, the body does nothing.
     */
    @Override
    public void onLoginStatusChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        }
    }
}
