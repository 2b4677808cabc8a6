/*
 * Builds and drives a topic list screen from two kinds of data that reach setDataContentView. A
 * TopicAllResult rebuilds the whole list: an optional horizontal suggested-topics module, then a
 * "new" and a "hot" section. Each section has a kind header, subscribe rows and a "more" row. A
 * Map of banners later inserts content banners above those section headers. Every item reports
 * clicks and exposures to the single topicItemEventListener, which routes by event type to
 * subscription toggling, navigation and tracking, using the two presenters held in a
 * CompositePresenter.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.article.AllSuggestTopicPresenter;
import com.taobao.movie.android.app.presenter.article.SubscribeTopicPresenter;
import com.taobao.movie.android.app.ui.article.receiver.SubsrcibeBroadcast;
import com.taobao.movie.android.app.vinterface.article.IAllSuggestTopicView;
import com.taobao.movie.android.app.vinterface.article.ITopicView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.item.article.ContentBannerItem;
import com.taobao.movie.android.common.item.article.HorizontalTopicsItem;
import com.taobao.movie.android.common.item.article.SubscribeTopicItem;
import com.taobao.movie.android.common.item.article.TopicKindItem;
import com.taobao.movie.android.common.item.article.TopicMoreItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.TopicAllResult;
import com.taobao.movie.android.integration.oscar.model.TopicConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import java.util.List;
import java.util.Map;

import unnamed.BannerTracker;
import unnamed.CollectionUtils;
import unnamed.CompositePresenter;
import unnamed.StateInfo;
import unnamed.UrlHelper;

public class AllSuggestTopicFragment extends LceeLoadingListFragment<CompositePresenter>
        implements IAllSuggestTopicView, ITopicView {

    /**
     * Kept from the last load so a topic click (event 13) can look up the clicked topic's position
     * in the new or hot list.
     */
    private TopicAllResult topicAllResult;

    /**
     * Section headers double as anchors for banner insertion; they stay null when their section
     * had no topics.
     */
    private TopicKindItem topicKindNew;
    private TopicKindItem topicKindHot;

    private SubsrcibeBroadcast subsrcibeBroadcast = null;
    private RegionExtService regionExtService = new RegionExtServiceImpl();

    /**
     * Returns false for every error without changing the list.
     */
    @Override
    public boolean setDataErrorView(boolean pullToRefresh, int totalItem, int firstVisibleItem, String msg) {
        return false;
    }

    @Override
    public void setDataContentView(boolean pullToRefresh, Object data) {
        if (data instanceof TopicAllResult) {
            // Clearing first makes each load a full rebuild, which also drops banners from an
            // earlier load so they can be inserted again.
            adapter.clearItems();
            topicKindNew = null;
            topicKindHot = null;
            topicAllResult = (TopicAllResult) data;

            if (!CollectionUtils.isEmpty(topicAllResult.topicConfigList)) {
                // Only the first topic config is shown, as a single horizontal module without its
                // own "more" link.
                HorizontalTopicsItem horizontalTopicsItem = new HorizontalTopicsItem(topicAllResult.topicConfigList.get(0), topicItemEventListener, false);
                horizontalTopicsItem.setShowMore(false);
                adapter.addItem(horizontalTopicsItem);
            }

            if (!CollectionUtils.isEmpty(topicAllResult.newTopicList.topicList)) {
                topicKindNew = new TopicKindItem(topicAllResult.newTopicList.moduleName);
                adapter.addItem(topicKindNew);
                for (TopicResult topicResult : topicAllResult.newTopicList.topicList) {
                    SubscribeTopicItem subscribeTopicItem = new SubscribeTopicItem(topicResult, topicItemEventListener);
                    // Tag 15 marks new-topic rows, the same code the listener compares item2
                    // against to pick NewTopicSubscribe and to search newTopicList.
                    subscribeTopicItem.setExtraData(15);
                    adapter.addItem(subscribeTopicItem);
                }

                // Code 15 here becomes event type 15 in the listener, which opens the topic list
                // with KEY_TOPIC_TYPE 15.
                TopicMoreItem topicMoreItem1 = new TopicMoreItem("查看更多" + topicAllResult.newTopicList.moduleName, 15, topicItemEventListener, true);
                adapter.addItem(topicMoreItem1);

                // Exposure tracking is sent once per load, only when the section was built.
                onUTButtonClick("NewTopicsShow",
                    "name", topicAllResult.newTopicList.moduleName);
            }

            if (!CollectionUtils.isEmpty(topicAllResult.hotTopicList.topicList)) {
                topicKindHot = new TopicKindItem(topicAllResult.hotTopicList.moduleName);
                adapter.addItem(topicKindHot);
                for (TopicResult topicResult : topicAllResult.hotTopicList.topicList) {
                    SubscribeTopicItem subscribeTopicItem = new SubscribeTopicItem(topicResult, topicItemEventListener);
                    // Tag 16 marks hot-topic rows; the listener treats any Integer other than 15
                    // as hot.
                    subscribeTopicItem.setExtraData(16);
                    adapter.addItem(subscribeTopicItem);
                }

                // Code 16 pairs with the hot-topic branch of the listener, as 15 does for new
                // topics.
                TopicMoreItem topicMoreItem2 = new TopicMoreItem("查看更多" + topicAllResult.hotTopicList.moduleName, 16, topicItemEventListener, false);
                adapter.addItem(topicMoreItem2);

                onUTButtonClick("HotTopicsShow",
                    "name", topicAllResult.hotTopicList.moduleName);
            }
        } else if (data instanceof Map) {
            Map<String, List<BannerMo>> contentBanners = (Map<String, List<BannerMo>>) data;
            // Skips empty maps and does nothing if any banner is already in the list, so a
            // repeated banner delivery cannot add duplicates.
            if (CollectionUtils.isMapEmpty(contentBanners) || adapter.getCount(ContentBannerItem.class) > 0) {
                return;
            }
            // The banner is inserted at the header's own index, which places it directly above the
            // header. For example, a header at index 1 after the horizontal module gets the banner
            // at 1 and moves to 2.
            if (adapter.indexOfRecycleItem(topicKindNew) != -1) {
                if (!CollectionUtils.isEmpty(contentBanners.get(CommonConstants.AdvertiseType.CONTENT1.code))) {
                    // Only the first banner is used for tracking; the whole list goes into the
                    // banner item.
                    BannerMo banner = contentBanners.get(CommonConstants.AdvertiseType.CONTENT1.code).get(0);
                    onUTButtonClick("BannerShow", "advCode", banner.advertiseContainer, "advType", new StringBuilder().append(banner.advertiseType).toString(), "city", regionExtService.getUserRegion().cityCode);
                    adapter.insertItem(adapter.indexOfRecycleItem(topicKindNew), new ContentBannerItem(contentBanners.get(CommonConstants.AdvertiseType.CONTENT1.code), topicItemEventListener));
                }
            }
            // The hot header's index is looked up again here, after the first insertion may have
            // shifted it by one.
            if (adapter.indexOfRecycleItem(topicKindHot) != -1) {
                if (!CollectionUtils.isEmpty(contentBanners.get(CommonConstants.AdvertiseType.CONTENT2.code))) {
                    BannerMo banner = contentBanners.get(CommonConstants.AdvertiseType.CONTENT2.code).get(0);
                    onUTButtonClick("BannerShow", "advCode", banner.advertiseContainer, "advType", new StringBuilder().append(banner.advertiseType).toString(), "city",regionExtService.getUserRegion().cityCode);
                    adapter.insertItem(adapter.indexOfRecycleItem(topicKindHot), new ContentBannerItem(contentBanners.get(CommonConstants.AdvertiseType.CONTENT2.code), topicItemEventListener));
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Replaces the default empty state with an exception-style state that has its own icon and
        // message.
        StateInfo info = new StateInfo("ExceptionState");
        info.iconResId = R.drawable.article_empty;
        info.showIcon = true;
        info.message = "小编被外星人抓走了";
        getStateHelper().showState(info);
    }

    @Override
    public CompositePresenter createPresenter() {
        // Both presenters share this fragment as their view; handlers fetch each one by class from
        // the composite.
        return new CompositePresenter(new AllSuggestTopicPresenter(), new SubscribeTopicPresenter());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here because it needs the context and the adapter; each register is matched by the
        // unregister in onDestroyView.
        subsrcibeBroadcast = new SubsrcibeBroadcast(getContext(), adapter);
        subsrcibeBroadcast.register();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subsrcibeBroadcast.unregister();
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        return new DividerItemDecoration(getBaseActivity()) {
            @Override
            public boolean needDraw(int position) {
                return position == AllSuggestTopicFragment.this.adapter.getViewTypeId(SubscribeTopicItem.class) || position == AllSuggestTopicFragment.this.adapter.getViewTypeId(TopicKindItem.class) ? true : false;
            }
        };
    }

    @Override
    public boolean onRefresh(boolean isRefresh) {
        ((AllSuggestTopicPresenter)(presenter.getPresenter(AllSuggestTopicPresenter.class))).refreshTopics();
        return true;
    }

    @Override
    public void onRefreshClick() {
        ((AllSuggestTopicPresenter)(presenter.getPresenter(AllSuggestTopicPresenter.class))).refreshTopics();
    }

    // Event types: 12 subscribe toggle, 17 banner click, 15/16 "more" for new/hot topics,
    // 13 topic click, 18 suggested topics module shown.
    protected RecyclerExtDataItem.OnItemEventListener topicItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object item, Object item2)
        {
            if(eventType == 12) {
                // The subscription is toggled before tracking, so isFollowed is read after
                // toggleFollow returns.
                SubscribeTopicPresenter subscribeTopicPresenter = (SubscribeTopicPresenter) presenter.getPresenter(SubscribeTopicPresenter.class);
                TopicResult topicResult = (TopicResult) item;
                subscribeTopicPresenter.toggleFollow(topicResult);

                if (item2 instanceof TopicConfigResult) {
                    // Position is 1-based; a topic not found in the module's list gives indexOf -1
                    // and so index "0".
                    onUTButtonClick("SuggestTopicSubscribe",
                        "index",Integer.toString(((TopicConfigResult) item2).topicList.indexOf(item) + 1),
                        "topicId",topicResult.id,
                        "isFollowed",Boolean.toString(topicResult.isFollowed));
                } else if (item2 instanceof Integer){
                    // Any Integer tag other than 15 is reported as a hot-topic subscribe.
                    onUTButtonClick((((Integer)item2) == 15 ? "NewTopicSubscribe" : "HotTopicSubscribe"),
                        "topicId",topicResult.id,
                        "isFollowed",Boolean.toString(topicResult.isFollowed));
                }

            } else if (eventType == 17) {
                BannerMo bannerMo = (BannerMo) item;
                openContentBanner(bannerMo);

                // Click position is reported 1-based with the list size, and only when the clicked
                // banner is found in the list passed as item2.
                if (item2 != null && item2 instanceof List) {
                    List<BannerMo> list = (List<BannerMo>) item2;
                    int index = list.indexOf(item);
                    if (index >= 0) {
                        BannerTracker.trackBannerClickAt(bannerMo, index + 1, list.size());
                    }
                }
            } else if (eventType == 16 || eventType == 15){
                // eventType is 15 or 16 here and is passed on unchanged as the topic list type.
                navigateToTopicList(eventType);

                onUTButtonClick(eventType == 15 ? "NewTopicMore" : "HotTopicMore");
            } else if (eventType == 13) {
                // Builds the spm tag for the clicked topic. For example, the third topic of the
                // new list gives "tpp.<page>.NewTopics.topic3" and the second suggested topic
                // gives "tpp.<page>.SuggestTopic1.topic2". Other item2 values leave only
                // "tpp.<page>.".
                StringBuffer sb = new StringBuffer();
                sb.append("tpp.").append(getUTPageName()).append('.');
                if (item2 instanceof TopicConfigResult) {
                    sb.append("SuggestTopic1").append('.').append("topic").append(((TopicConfigResult) item2).topicList.indexOf(item) + 1);
                }
                if (item2 instanceof Integer){
                    sb.append((((Integer) item2) == 15 ? "NewTopics" : "HotTopic"));
                    sb.append('.');
                    List<TopicResult> list;
                    // Positions come from the lists stored at the last load, so they match the
                    // rows the adapter was built from.
                    if (((Integer) item2) == 15) {
                        list = topicAllResult.newTopicList.topicList;
                    } else {
                        list = topicAllResult.hotTopicList.topicList;
                    }
                    sb.append("topic").append(list.indexOf(item) + 1);
                }
                String jumpUrl = ((TopicResult) item).jumpUrl;
                String spm = sb.toString();
                if (!TextUtils.isEmpty(spm)) {
                    jumpUrl = UrlHelper.addParams(jumpUrl, "spm", spm);
                }
                // Navigation is attempted only when the topic has a non-empty jump URL.
                if(!TextUtils.isEmpty(jumpUrl)){
                    MovieNavigator.canOpenUrl(getContext(), jumpUrl);
                }
            } else if (eventType == 18) {
                // Exposure of the horizontal suggested module, reported with its module name.
                if (item instanceof TopicConfigResult) {
                    onUTButtonClick("SuggestTopicsShow",
                        "name", ((TopicConfigResult) item).moduleName);
                }
            }
            // Every event type, including unknown ones, is reported as consumed.
            return true;
        }
    };

    private void navigateToTopicList(int kindType) {
        Bundle bundle = new Bundle();
        // The kind code is sent as a Serializable Integer under KEY_TOPIC_TYPE for the "topiclist"
        // action.
        bundle.putSerializable("KEY_TOPIC_TYPE", kindType);
        MovieNavigator.gotoActionAuto(getActivity(), "topiclist", bundle);
    }

    private void openContentBanner(BannerMo bannerMo) {
        // Opens the banner's own action URL; the listener does the click tracking separately.
        MovieNavigator.canOpenUrl(getContext(), bannerMo.actionUrl);
    }
}
