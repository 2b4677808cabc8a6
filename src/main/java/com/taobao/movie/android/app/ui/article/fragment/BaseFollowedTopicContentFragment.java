/*
 * Shows a paged, pull-to-refresh list of content from the topics a user follows. onRefresh sets
 * removeAllItem and asks FollowedTopicContentPresenter to reload. The next TopicFollowResult
 * passed to setDataContentView clears the adapter, adds a suggestion row or an all-topics
 * placeholder, then appends one item per content entry, picked by type and image layout. Later
 * pages only append. onEvent routes item events to the presenters built in createPresenter, to
 * tracking calls and to abstract navigation hooks that subclasses supply. A broadcast registered
 * in onViewCreated and unregistered in onDestroyView reports follow changes, and these can trigger
 * a refresh.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.article.AddFavorBasePresenter;
import com.taobao.movie.android.app.presenter.article.AddTopicFavorPresenter;
import com.taobao.movie.android.app.presenter.article.DayuPresenter;
import com.taobao.movie.android.app.presenter.article.FollowedTopicContentPresenter;
import com.taobao.movie.android.app.presenter.article.SubscribeTopicPresenter;
import com.taobao.movie.android.app.ui.article.receiver.SubsrcibeBroadcast;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.app.vinterface.article.IDayuView;
import com.taobao.movie.android.app.vinterface.article.IFollowedTopicContentView;
import com.taobao.movie.android.app.vinterface.article.ITopicView;
import com.taobao.movie.android.common.item.article.HorizontalTopicsItem;
import com.taobao.movie.android.common.item.theme.BaseExpandTextItem;
import com.taobao.movie.android.common.item.theme.BaseMediaHeaderAndShareItem;
import com.taobao.movie.android.common.item.theme.BaseShareItem;
import com.taobao.movie.android.common.item.theme.ThemeAllTopicsItem;
import com.taobao.movie.android.common.item.theme.ThemeArticleItem;
import com.taobao.movie.android.common.item.theme.ThemeEmptyItem;
import com.taobao.movie.android.common.item.theme.ThemeFourImageItem;
import com.taobao.movie.android.common.item.theme.ThemeGifImageItem;
import com.taobao.movie.android.common.item.theme.ThemeHorizontalImageItem;
import com.taobao.movie.android.common.item.theme.ThemeMediaItem;
import com.taobao.movie.android.common.item.theme.ThemeNineImageItem;
import com.taobao.movie.android.common.item.theme.ThemePosterItem;
import com.taobao.movie.android.common.item.theme.ThemeSquareImageItem;
import com.taobao.movie.android.common.item.theme.ThemeTextItem;
import com.taobao.movie.android.common.item.theme.ThemeTopicItem;
import com.taobao.movie.android.common.item.theme.ThemeVerticalImageItem;
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicFollowResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import unnamed.CollectionUtils6;
import unnamed.CompositePresenter;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.StateInfo;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

/**
 * The fragment is both the event listener handed to every item it creates and the view for the
 * favor, Dayu, followed-content and topic presenters; subclasses decide where each navigation hook
 * leads.
 */
public abstract class BaseFollowedTopicContentFragment extends LceeLoadingListFragment<CompositePresenter> implements RecyclerExtDataItem.OnItemEventListener, IAddFavorView<TopicContentResult>, IDayuView, IFollowedTopicContentView, ITopicView {
    /**
     * In every method, when InstrumentAPI.support reports that this flag handles the method's id,
     * the arguments are forwarded to surgeon$dispatch and its result is returned in place of the
     * method's own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Holds the last suggestion row built, so a refresh started by a follow change can add the
     * same instance again instead of building a new one.
     */
    private HorizontalTopicsItem suggestTopicsItem = null;
    private SubsrcibeBroadcast subsrcibeBroadcast = null;
    /**
     * Set by onRefresh and consumed by the next TopicFollowResult: true means the page is a fresh
     * first page that rebuilds the list, false means a later page that only appends.
     */
    private boolean removeAllItem;
    /**
     * One-shot flag set by the follow-change listener and cleared on the next rebuild that finds a
     * non-empty suggestion list.
     */
    private boolean skipRefreshSuggestItem = false;

    @Override
    public CompositePresenter createPresenter() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (CompositePresenter) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        // Each presenter is later looked up by its class through getPresenter, so onEvent,
        // onLoadMore and onRefresh rely on all four being registered here.
        return new CompositePresenter<>(
                new FollowedTopicContentPresenter(),
                new AddTopicFavorPresenter<>(),
                new SubscribeTopicPresenter<>(),
                new DayuPresenter()
        );
    }

    @Override
    public boolean setDataErrorView(boolean refresh, int requestType, int resultCode, String content) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, refresh, requestType, resultCode, content});
        }
        // Returns false for every error and builds no error view here.
        return false;
    }

    @Override
    public void setDataContentView(boolean refresh, Object data) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, refresh, data});
            return;
        }
        // Only TopicFollowResult payloads are handled; data of any other type leaves the list
        // unchanged.
        if (data instanceof TopicFollowResult) {
            TopicFollowResult result = (TopicFollowResult) data;
            if (removeAllItem) {
                adapter.clearItems();
                // The suggestion row comes only from the first topic config. If the config list is
                // empty, or the first config has no topics, an all-topics placeholder with empty
                // text takes its place.
                if (CollectionUtils6.isEmpty(result.topicConfigList)
                        || CollectionUtils6.isEmpty(result.topicConfigList.get(0).topicList)) {
                    adapter.addItem(new ThemeAllTopicsItem("", this));
                } else {
                    // If the cached row is null, no suggestion row is added, but the flag is still
                    // cleared so the following refresh builds a fresh row.
                    if (skipRefreshSuggestItem) {
                        if (suggestTopicsItem != null) {
                            adapter.addItem(suggestTopicsItem);
                        }

                        skipRefreshSuggestItem = false;

                    } else {
                        suggestTopicsItem = new HorizontalTopicsItem(result.topicConfigList.get(0), this, false);
                        adapter.addItem(suggestTopicsItem);
                    }
                }
                // Cleared so that load-more pages in the same session append below the existing
                // items instead of wiping them.
                removeAllItem = false;
            }
            if(!CollectionUtils6.isEmpty(result.topicContentList)){
                for (int i = 0; i < result.topicContentList.size(); i++) {
                    TopicContentResult data1 = result.topicContentList.get(i);
                    // The header is hidden while the adapter holds no BaseMediaHeaderAndShareItem.
                    // The check runs again for each entry, so it sees items added earlier in this
                    // same loop.
                    if (adapter.getItemCountOfType(BaseMediaHeaderAndShareItem.class) > 0) {
                        data1.hideHeader = false;
                    } else {
                        data1.hideHeader = true;
                    }
                    data1.hideBottomLine = true;
                    // Types "1" and "6" both become article items, "2" a poster, "3" a topic and
                    // "4" media. Type "5" is split by selectType, and any other type adds nothing.
                    if (TextUtils.equals(data1.type, "1")) {
                        adapter.addItem(new ThemeArticleItem(data1, this, true, true));
                    } else if (TextUtils.equals(data1.type, "2")) {
                        adapter.addItem(new ThemePosterItem(data1, this, true, true));
                    } else if (TextUtils.equals(data1.type, "3")) {
                        adapter.addItem(new ThemeTopicItem(data1, this, true, true));
                    } else if (TextUtils.equals(data1.type, "4")) {
                        adapter.addItem(new ThemeMediaItem(data1, this, true, true));
                    } else if (TextUtils.equals(data1.type, "5")) {
                        // selectType 1 chooses an image or text layout and 2 chooses media; any
                        // other value adds no item.
                        if (data1.selectType == 1) {
                            // For example, 4 images give the four-grid item; 2, 3 or 5 and more
                            // give the nine-grid item; exactly 1 image is placed by its flags and
                            // shape; 0 images give a text-only item.
                            if(data1.selectImages.size()>1){
                                if(data1.selectImages.size()==4){
                                    adapter.addItem(new ThemeFourImageItem(data1,this,true,true));
                                }else
                                {
                                    adapter.addItem(new ThemeNineImageItem(data1, this, true, true));
                                }
                            }else if(data1.selectImages.size() ==1){
                                TopicContentResult.TopicImageMo image = data1.selectImages.get(0);
                                // longPic is checked before gifPic, so a long GIF is shown as
                                // vertical. Otherwise the shape decides: 800 high by 600 wide is
                                // vertical, 600 by 800 is horizontal, and equal sides are square.
                                if(image.longPic){
                                    adapter.addItem(new ThemeVerticalImageItem(data1,this,true,true));
                                }else if(image.gifPic){
                                    adapter.addItem(new ThemeGifImageItem(data1,this,true,true));
                                }else{
                                    if(image.height>image.width){
                                        adapter.addItem(new ThemeVerticalImageItem(data1,this,true,true));
                                    }else if(image.height<image.width){
                                        adapter.addItem(new ThemeHorizontalImageItem(data1,this,true,true));
                                    }else{
                                        adapter.addItem(new ThemeSquareImageItem(data1,this,true,true));
                                    }

                                }
                            }else{
                                adapter.addItem(new ThemeTextItem(data1, this, true, true));
                            }
                        } else if (data1.selectType == 2) {
                            adapter.addItem(new ThemeMediaItem(data1, this, true, true));
                        }
                    } else if (TextUtils.equals(data1.type, "6")) {
                        adapter.addItem(new ThemeArticleItem(data1, this, true, true));
                    }
                }
            } else {
                //结果为空
                if (adapter.getItemCountOfType(BaseMediaHeaderAndShareItem.class) == 0
                        && adapter.indexOfItem(ThemeEmptyItem.class) < 0) {
                    adapter.addItem(new ThemeEmptyItem("", null));
                }
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            return (RecyclerView.ItemDecoration) $surgeonFlag.surgeon$dispatch("18", new Object[]{this});
        }
        // Dividers are drawn over the items, inset 20dp on both sides, and skipped at the position
        // of the first HorizontalTopicsItem, so the suggestion row has no line.
        DividerItemDecoration ret = new DividerItemDecoration(layoutView.getContext()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean needDraw(int position) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    return (Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, position});
                }
                return position != adapter.indexOfFirst(HorizontalTopicsItem.class);
            }
        };
        ret.setDrawOver(true);
        ret.setLinePaddingLeft(DensityUtil4.dp2px(20.0F));
        ret.setLinePaddingRight(DensityUtil4.dp2px(20.0F));
        return ret;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view, savedInstanceState});
            return;
        }
        // The first load starts as soon as the content view is set up, without the pull-to-refresh
        // spinner.
        super.initViewContent(view, savedInstanceState);
        onRefresh(false);
    }

    @Override
    public void onDestroyView() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so the receiver doesn't outlive the view.
        subsrcibeBroadcast.unregister();
    }

    @Override
    public boolean onEvent(int eventType, Object event, Object targetView) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(eventType), event, targetView});
        }
        if (event instanceof TopicContentResult) {
            TopicContentResult data = (TopicContentResult) event;
            // A favor event tracks the click and then returns the result of addFavor as onEvent's
            // result. Every other branch falls through to the final return of true.
            if (eventType == 3) {
                onClickArticleFavor(data);
                // Tracking arguments are alternating key and value strings, so numeric counts are
                // turned into strings first.
                onUTButtonClick("TopicContentFavorClick", "contentId", data.id, "contentTitle", data.title, "contentType", data.type, "contentFavorCount", Integer.toString(data.favorCount), "contentCommentCount", Integer.toString(data.commentCount), "contentSelectType", Integer.toString(data.selectType));
                return ((AddTopicFavorPresenter) presenter.getPresenter(AddTopicFavorPresenter.class)).addFavor(data);
            } else if (eventType == 4) {
                navigateToAddComment(data, targetView);
                onUTButtonClick("TopicContentCommentClick", "contentId", data.id, "contentTitle", data.title, "contentType", data.type, "contentFavorCount", Integer.toString(data.favorCount), "contentCommentCount", Integer.toString(data.commentCount), "contentSelectType", Integer.toString(data.selectType));
            } else if (eventType == 5) {
                navigateToReferDetail(data, targetView);
            } else if (eventType == 6) {
                AddTopicFavorPresenter presenter = (AddTopicFavorPresenter) this.presenter.getPresenter(AddTopicFavorPresenter.class);
                // Sharing opens only when AddFavorBasePresenter.isRepeatedClick reports false;
                // otherwise the event is dropped.
                if (!AddFavorBasePresenter.isRepeatedClick()) {
                    navigateToShare(data, targetView);
                }
            } else if (eventType == 102) {
                navigateToContentDetail(data, targetView);
                onUTButtonClick("TopicContentClick", "contentId", data.id, "contentTitle", data.title, "contentType", data.type, "contentFavorCount", Integer.toString(data.favorCount), "contentCommentCount", Integer.toString(data.commentCount), "contentSelectType", Integer.toString(data.selectType));
            } else if (eventType == 103) {
                // For code 103 the targetView argument carries a URL string, which is handed to
                // MovieNavigator.canOpenUrl.
                MovieNavigator.canOpenUrl(getContext(), (String) targetView);
            } else if (eventType == 104) {
                navigateToShowOneImage(data, targetView);
                onUTButtonClick("TopicContentShowImage", "contentId", data.id, "contentTitle", data.title, "contentType", data.type, "contentFavorCount", Integer.toString(data.favorCount), "contentCommentCount", Integer.toString(data.commentCount), "contentSelectType", Integer.toString(data.selectType));
            } else if (eventType == 105) {
                navigateToShowMultipleImage(data, targetView);
            } else if (eventType == 101) {
                navigateToPosterImage(data, targetView);
            } else if (eventType == 100) {
                // The Dayu presenter gets the first chance. When refreshVideo returns true, the
                // event ends here and the detail page is opened later from playDayuVideo.
                // Otherwise the media detail opens at once and the view is tracked.
                DayuPresenter dayuPresenter = (DayuPresenter) presenter.getPresenter(DayuPresenter.class);
                if (dayuPresenter != null && dayuPresenter.refreshVideo(data)) {
                    return true;
                } else {
                    navigateToMediaDetail(data, targetView);
                    onUTButtonClick("TopicContentShowVideo", "contentId", data.id, "contentTitle", data.title, "contentFavorCount", Integer.toString(data.favorCount), "contentCommentCount", Integer.toString(data.commentCount));
                }
            } else if (eventType == 107) {
                // For code 107 targetView carries a Boolean, and only true scrolls the list to
                // that content.
                boolean targetViewBoolean = (boolean) targetView;
                if (targetViewBoolean) {
                    scrollToPosition(data);
                }
            } else if (eventType == 106) {
                // Opens the content's own topic with a null tracking page name.
                navigateToTopicDetail(data.topic, null);
            } else if (eventType == 20) {
                onUTButtonClick("TopicContentShow", "contentId", data.id, "contentTitle", data.title, "contentType", data.type, "contentFavorCount", Integer.toString(data.favorCount), "contentCommentCount", Integer.toString(data.commentCount), "contentSelectType", Integer.toString(data.selectType));
            }
        }
        if (event instanceof TopicResult) {
            if (eventType == 13) {
                // For example, with page name "Foo", modulePosition 2 and the topic third in the
                // config's list, the name is "tpp.Foo.SuggestTopic2.topic3". If targetView isn't a
                // TopicConfigResult, an empty string is passed.
                StringBuffer utPageName = new StringBuffer();
                if (targetView instanceof TopicConfigResult) {

                    utPageName.append("tpp.");
                    utPageName.append(getUTPageName());
                    utPageName.append('.');
                    utPageName.append("SuggestTopic");
                    utPageName.append(((TopicConfigResult) targetView).modulePosition);
                    utPageName.append('.');
                    utPageName.append("topic");
                    utPageName.append(((TopicConfigResult) targetView).topicList.indexOf(event) + 1);
                }
                navigateToTopicDetail((TopicResult) event, utPageName.toString());
            } else if (eventType == 12) {
                SubscribeTopicPresenter presenter = (SubscribeTopicPresenter) this.presenter.getPresenter(SubscribeTopicPresenter.class);
                TopicResult result = (TopicResult) event;
                // isFollowed is read for tracking right after toggleFollow, so it records whatever
                // state the presenter has set by then.
                presenter.toggleFollow(result);
                if (targetView instanceof TopicConfigResult) {
                    onUTButtonClick("SuggestTopicSubscribe", "groupPosition", Integer.toString(((TopicConfigResult) targetView).modulePosition), "index", Integer.toString(((TopicConfigResult) targetView).topicList.indexOf(event) + 1), "topicId", result.id, "isFollowed", Boolean.toString(result.isFollowed));
                }
            } else if (eventType == 18) {
                onUTButtonClick("SuggestTopicsShow" + "1", "index", "1", "name", ((TopicConfigResult) event).moduleName, "positon", ((TopicConfigResult) event).modulePosition + "");
            }
        }

        // Code 14 is checked whatever the event object is: the all-topics page always opens, and
        // tracking happens only when the event is a TopicConfigResult.
        if (eventType == 14) {
            navigateToAllTopic();
            if (event instanceof TopicConfigResult) {
                onUTButtonClick("SuggestTopicMore" + "1", "index", "1", "name", ((TopicConfigResult) event).moduleName, "positon", ((TopicConfigResult) event).modulePosition + "");
            }
        }
        // Events with unknown codes, or of unhandled types, are still reported as handled.
        return true;
    }

    @Override
    public boolean onLoadMore() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        }
        // Paging is left to the presenter, and its return value becomes this method's result.
        return ((FollowedTopicContentPresenter) presenter.getPresenter(FollowedTopicContentPresenter.class)).loadMore();
    }

    @Override
    public void onLoginStatusChanged() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        // An existing list has its refresh state finished first. The new refresh with a spinner is
        // then posted to the list 100 ms later rather than run inside this callback.
        if (adapter.getItemCount() > 0) {
            refreshFinished();
        }
        recyclerView.postDelayed(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                onRefresh(true);
            }
        }, 100);


    }

    @Override
    public boolean onRefresh(boolean hasProgress) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("7", new Object[]{this, hasProgress});
        }
        // The follow badge is acknowledged on every refresh, before the request is sent.
        cleanBadgeData();
        if (hasProgress) {
            refreshLayout.setRefreshing(true);
        }
        // Must be set before refresh() so that the first page delivered rebuilds the list from
        // scratch.
        removeAllItem = true;
        ((FollowedTopicContentPresenter) presenter.getPresenter(FollowedTopicContentPresenter.class)).refresh();
        return true;
    }

    public void cleanBadgeData() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        BadgeManager instance = BadgeManager.getInstance(getBaseActivity());
        WidgetInfo widgetInfo = instance.getWidgetInfoByWidgetId("TBMOVIE_MY_FOLLOW");
        // The badge is acknowledged only when the TBMOVIE_MY_FOLLOW widget has a pending count.
        // AckMtopTransfer is installed as the transfer before ackAll runs.
        if (widgetInfo != null && widgetInfo.getMsgCount() > 0) {
            instance.setBadgeDataTransfer(new AckMtopTransfer());
            instance.ackAll("TBMOVIE_MY_FOLLOW");
        }
    }

    @Override
    public void onRefreshClick() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        onRefresh(false);
    }

    @Override
    public void showAddFavorError(boolean refresh, int requestType, int resultCode, String content) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, Boolean.valueOf(refresh), Integer.valueOf(requestType), Integer.valueOf(resultCode), content});
            return;
        }
        // Favor failures reuse the general error display.
        showError(refresh, requestType, resultCode, content);
    }

    @Override
    public void updateFavorStatus(boolean success, TopicContentResult result, boolean added, int favorCount) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, Boolean.valueOf(success), result, Boolean.valueOf(added), Integer.valueOf(favorCount)});
            return;
        }
        // Only content with a positive extId can be matched in the list. The -1 comment count
        // tells updateCommentAdapter to leave comments unchanged and touch only favor fields.
        if (result.extId > 0) {
            updateCommentAdapter(result.extId, -1, favorCount, added);
        }
    }

    /**
     * 滚动到指定位置
     */
    private void scrollToPosition(TopicContentResult result) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, result});
            return;
        }
        // Searches only BaseExpandTextItem items, comparing their data by equals, and stops at the
        // first match.
        int index = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof BaseExpandTextItem) {
                if (adapter.getItem(i).getData().equals(result)) {
                    index = i;
                    break;
                }
            }
        }
        if (adapter != null && isAdded()) {
            // A miss (-1) and a match at position 0 both end here, so the top item is never
            // scrolled to.
            if (index <= 0) {
                return;
            }
            try {

                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public int calculateDyToMakeVisible(View view, int snapPreference) {
                        if (InstrumentAPI.support($surgeonFlag, "3")) {
                            return (Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, view, Integer.valueOf(snapPreference)});
                        }
                        try {
                            RecyclerView.LayoutManager layoutManager = getLayoutManager();
                            if (layoutManager == null || !layoutManager
                                    .canScrollVertically()) {
                                return 0;
                            }
                            final ViewGroup.MarginLayoutParams lp =
                                    (RecyclerView.LayoutParams) view.getLayoutParams();//view对应的MarginLayoutParams
                            final int top = layoutManager.getDecoratedTop(view) - lp.topMargin;//top包含marging的高度
                            final int bottom = layoutManager.getDecoratedBottom(view) + lp.bottomMargin;//bottom包含marging的高度
                            final int start = layoutManager.getPaddingTop();//容器开始
                            final int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();//容器结束
                            return calculateDtToFit(top, bottom, start, end, snapPreference);
                        } catch (Exception e) {
                            return super.calculateDyToMakeVisible(view, snapPreference);
                        }
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            return (PointF) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(targetPosition)});
                        }
                        // The vector (0, 1) treats every target as lying below, so the search
                        // scroll always moves down.
                        return new PointF(0, 1f);
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        if (InstrumentAPI.support($surgeonFlag, "2")) {
                            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                        }
                        // SNAP_TO_START lines up the item's top with the list's top padding.
                        return SNAP_TO_START;
                    }

                };
                smoothScroller.setTargetPosition(index);
                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            } catch (Exception e) {
                Logger4.d("scrollToComment", e);
            }
        }
    }

    /**
     * 评论列表需要刷新的地方进行刷新
     */
    private void updateCommentAdapter(long extId, int commentCount, int favCount, boolean hasAdded) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, Long.valueOf(extId), Integer.valueOf(commentCount), Integer.valueOf(favCount), Boolean.valueOf(hasAdded)});
            return;
        }
        // For example, updateFavorStatus passes commentCount -1 with a real favor count, so only
        // favor fields change; when both counts are negative there is nothing to apply.
        if (extId <= 0 || (commentCount < 0 && favCount < 0)) {
            return;
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerDataItem item = adapter.getItem(i);
            // Only items whose data is an ArticleResult are compared, by extId. The first match is
            // updated and the loop returns.
            if (item.getData() instanceof ArticleResult) {

                if (((TopicContentResult) item.getData()).extId == extId) {
                    TopicContentResult result = (TopicContentResult) item.getData();
                    if (commentCount >= 0) {
                        result.commentCount = commentCount;
                    }
                    if (favCount >= 0) {
                        // The favor state is updated before the count is stored, and the item is
                        // then redrawn from the result's updated fields.
                        result.updateFavorState(hasAdded);
                        result.favorCount = favCount;
                    }
                    ((BaseShareItem) item).setFavorAndCommentCount(result.favorCount, result.getFavorState(), result.commentCount);
                    return;
                }
            }
        }
    }

    @Override
    public void onRefreshVideoFail(String errorMsg, TopicContentResult topicContentResult) {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{this, errorMsg, topicContentResult});
            return;
        }
        // Dialog and toast calls are skipped once the activity is no longer alive.
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
            ToastHelper2.showToast(0, errorMsg, false);
        }
    }

    @Override
    public void showRefreshVideoDialog() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            $surgeonFlag.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            // The progress dialog with an empty message stays up while the Dayu video refresh
            // runs; playDayuVideo or onRefreshVideoFail dismisses it.
            getBaseActivity().showProgressDialog("");
        }
    }

    @Override
    public void playDayuVideo(TopicContentResult data) { //视频刷新成功回来播放
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this, data});
            return;
        }
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
            navigateToMediaDetail(data, null);
        }
    }

    @Override
    public void showEmpty() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The base empty handling runs first, and then its state is replaced with an
        // ExceptionState that has an image and a title.
        super.showEmpty();
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.imageResId = R.drawable.article_empty;
        stateInfo.showImage = true;
        stateInfo.title = "小编被外星人抓走了";
        getStateHelper().showState(stateInfo);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The broadcast is given the adapter and this fragment's listener, and it is registered
        // here so that onDestroyView can unregister it.
        subsrcibeBroadcast = new SubsrcibeBroadcast(getContext(), adapter);
        subsrcibeBroadcast.setFollowChangeListener(listener);
        subsrcibeBroadcast.register();
    }

    /**
     * Created with the fragment, but it reads adapter and the flags only when a change arrives.
     */
    public SubsrcibeBroadcast.OnFollowChangeListener listener = new SubsrcibeBroadcast.OnFollowChangeListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void isFollowedChanged(String topicId, boolean isFollowed) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, topicId, Boolean.valueOf(isFollowed)});
                return;
            }
            // Only a new follow while the empty placeholder is shown causes a refresh. The skip
            // flag is set first so the rebuilt list reuses the cached suggestion row. Unfollows,
            // and follows while content is shown, change nothing here.
            if (isFollowed && adapter.getCount(ThemeEmptyItem.class) > 0) {
                skipRefreshSuggestItem = true;
                onRefresh(false);
            }
        }
    };

    /**
     * Hooks that subclasses implement. onEvent calls them with the clicked content and the item's
     * targetView argument, which may be null, as in playDayuVideo.
     */
    protected abstract void navigateToReferDetail(TopicContentResult content, Object targetView);

    protected abstract void navigateToShare(TopicContentResult content, Object targetView);

    protected abstract void navigateToAddComment(TopicContentResult content, Object targetView);

    protected abstract void navigateToPosterImage(TopicContentResult content, Object targetView);

    protected abstract void navigateToShowOneImage(TopicContentResult content, Object targetView);

    protected abstract void navigateToShowMultipleImage(TopicContentResult content, Object targetView);

    protected abstract void onClickArticleFavor(TopicContentResult content);

    //点击文章或者点击查看全文进入详情
    protected abstract void navigateToContentDetail(TopicContentResult content, Object targetView);

    //点击视频或者点击视频的播放按钮进入视频详情
    protected abstract void navigateToMediaDetail(TopicContentResult content, Object targetView);

    /**
     * Called for code 14 from any item.
     */
    protected abstract void navigateToAllTopic();

    /**
     * finalUTPageName is null for code 106 and may be an empty string for code 13 when no config
     * is given.
     */
    protected abstract void navigateToTopicDetail(TopicResult topicResult, String finalUTPageName);


}
