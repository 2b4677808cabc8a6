/*
 * Shared base for article list screens. It drives a composite of five presenters, turns their
 * results into list items, and routes item events back to presenters or to navigation. Loading
 * starts in initViewContent with onRefresh, which marks the next result as a pull refresh.
 * setDataContentView then clears or extends the adapter and fills topicConfigList and
 * topicContentConfigList, which the topic listener later hands to the jump dispatcher. Favor,
 * comment and subscribe changes made elsewhere arrive through local broadcasts and patch items
 * already in the adapter, while subclasses supply the jump interface and banner tracking.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.article.AddArticleFavorPresenter;
import com.taobao.movie.android.app.presenter.article.ArticleFavorPresenter;
import com.taobao.movie.android.app.presenter.article.ArticleListPresenter;
import com.taobao.movie.android.app.presenter.article.DayuPresenter;
import com.taobao.movie.android.app.presenter.article.SubscribeTopicPresenter;
import com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface;
import com.taobao.movie.android.app.ui.article.receiver.SubsrcibeBroadcast;
import com.taobao.movie.android.app.ui.article.receiver.UpdateArticleCommentReceiver;
import com.taobao.movie.android.app.ui.article.view.TimeItem;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.app.vinterface.article.IArticleListView;
import com.taobao.movie.android.app.vinterface.article.IArticleView;
import com.taobao.movie.android.app.vinterface.article.IDayuView;
import com.taobao.movie.android.app.vinterface.article.ITopicView;
import com.taobao.movie.android.common.item.article.ArticleFilmExpressItem;
import com.taobao.movie.android.common.item.article.ArticleItem;
import com.taobao.movie.android.common.item.article.ArticleMagicCommentMoreItem;
import com.taobao.movie.android.common.item.article.ArticleMagicDatetem;
import com.taobao.movie.android.common.item.article.ArticleMagicMarktem;
import com.taobao.movie.android.common.item.article.HorizontalTopicsItem;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.model.ArticleEntranceMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.TopicConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicIndexResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArticleJumpDispatcher;
import unnamed.ArticleListBuilder;
import unnamed.CommentFavorUpdater;
import unnamed.CompositePresenter;
import unnamed.JsonUtils2;
import unnamed.Logger4;
import unnamed.StateInfo;
import unnamed.DensityUtil4;
import unnamed.UiUtils;
import unnamed.ToastHelper2;

public abstract class ArticleBaseFragment extends LceeLoadingListFragment<CompositePresenter> implements IAddFavorView<ArticleResult>, IArticleListView<ArticleResult>, IArticleView<ArticleResult>, IDayuView, ITopicView {
    /**
     * Set through setTopicTipsCallBack and stays null until that is called.
     */
    private ContentTipsCallback contentTipsCallback;

    /**
     * Created and registered in onViewCreated and unregistered in onDestroyView, so it lives with
     * the view rather than with the fragment.
     */
    private SubsrcibeBroadcast subsrcibeBroadcast = null;

    abstract ArticleJumpInterface getArticleJumpInterface();

    protected abstract void onUTBanner(BannerMo banner, int index, int itemCount);

    /**
     * Registered with the local broadcast manager in initViewContent and unregistered in
     * onDestroy.
     */
    private UpdateArticleCommentReceiver broadCastReceiver;

    //UI模式集合
    public List<TopicConfigResult> topicConfigList = new ArrayList<>();
    /**
     * Both lists are filled by ArticleListBuilder from each TopicIndexResult, emptied only on a
     * pull refresh, and passed to the jump dispatcher on every topic event.
     */
    public List<TopicContentConfigResult> topicContentConfigList = new ArrayList<>();

    /**
     * Every article event goes to the dispatcher first. For code 3 the favor request also goes to
     * a presenter, and that presenter's return value replaces the default true.
     */
    protected RecyclerExtDataItem.OnItemEventListener<ArticleResult> onArticleItemEventListener = new RecyclerExtDataItem.OnItemEventListener<ArticleResult>() {
        @Override
        public boolean onEvent(int code, ArticleResult data, Object extras) {
            boolean result = true;
            ArticleJumpDispatcher.dispatchArticleAction(code, data, extras, getArticleJumpInterface(), getPageSPM());
            // 3: favor click
            if (code == 3) {
                // Items of type COMMENT are favored through AddArticleFavorPresenter; all other
                // types change their status through ArticleFavorPresenter.
                if (TextUtils.equals(data.type, "COMMENT")) {
                    result = ((AddArticleFavorPresenter) presenter.getPresenter(AddArticleFavorPresenter.class)).addFavor(data);
                } else {
                    result = ((ArticleFavorPresenter) presenter.getPresenter(ArticleFavorPresenter.class)).changeFavorStatus(data);
                }
            }

            return result;
        }
    };

    /**
     * Returns true for every event. Code 12 toggles follow and still reaches the dispatcher. Code
     * 9 stops early only when a DayuPresenter exists and refreshVideo returns true; otherwise it
     * is dispatched like any other code.
     */
    protected RecyclerExtDataItem.OnItemEventListener topicItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int code, Object data, Object extras) {

            // 12: topic subscribe click, 9: topic video refresh
            if (code == 12) {
                ((SubscribeTopicPresenter) presenter.getPresenter(SubscribeTopicPresenter.class)).toggleFollow((TopicResult) data);
            } else if (code == 9) {
                DayuPresenter dayuPresenter = (DayuPresenter) presenter.getPresenter(DayuPresenter.class);
                if (dayuPresenter != null && dayuPresenter.refreshVideo((TopicContentResult) data)) {
                    return true;
                }
            }

            ArticleJumpDispatcher.dispatchTopicAction(code, data, extras, topicConfigList, topicContentConfigList, getArticleJumpInterface());

            return true;
        }
    };

    /**
     * Set by onRefresh and cleared only when a non-empty article list arrives. An empty refresh
     * result therefore leaves the old items, and the next non-empty list still replaces them.
     */
    protected boolean isPullRefresh = false;

    /**
     * Starts true, is set back to true by a pull-refreshed TopicIndexResult, and is false again
     * after every non-null setDataContentView call.
     */
    protected boolean isFirstPage = true;

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(this.layoutView.getContext()) {
            @Override
            public boolean needDraw(int position) {
                // The argument is compared with registered view type ids, so no divider is drawn
                // for any of the six listed item classes.
                return position != adapter.getViewTypeId(TimeItem.class)
                        && position != adapter.getViewTypeId(ArticleFilmExpressItem.class)
                        && position != adapter.getViewTypeId(HorizontalTopicsItem.class)
                        && position != adapter.getViewTypeId(ArticleMagicCommentMoreItem.class)
                        && position != adapter.getViewTypeId(ArticleMagicDatetem.class)
                        && position != adapter.getViewTypeId(ArticleMagicMarktem.class);
            }
        };
        // Evaluates to true, so dividers draw over item content; lines are inset 20 dp on each
        // side.
        decoration.setDrawOver(!(false));
        decoration.setLinePaddingLeft(DensityUtil4.dp2px(20f));
        decoration.setLinePaddingRight(DensityUtil4.dp2px(20f));
        return decoration;
    }

    @Override
    public void initViewContent(View parentView, Bundle savedInstanceState) {
        super.initViewContent(parentView, savedInstanceState);

        // If the pool is null the method returns before the receiver is registered and before the
        // first load, so nothing is fetched.
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        if (recycledViewPool == null){
            return;
        }
        // The view type must be registered before its id is read. Up to 8 recycled ArticleItem
        // views are kept.
        adapter.registerViewType(ArticleItem.class);
        recycledViewPool.setMaxRecycledViews(adapter.getViewTypeId(ArticleItem.class), 8);
        // Four actions, favor and comment in both a NEBULANOTIFY and a NATIVE form, all handled by
        // one receiver.
        IntentFilter filter = new IntentFilter("NEBULANOTIFY_articleFavorNotification");
        filter.addAction("NATIVE_articleFavorNotification");
        filter.addAction("NEBULANOTIFY_articleCommentNotification");
        filter.addAction("NATIVE_articleCommentNotification");
        // Drops a receiver left from an earlier call, so a repeated initViewContent does not leave
        // two receivers applying the same update.
        if (broadCastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
        }
        broadCastReceiver = new UpdateArticleCommentReceiver() {
            @Override
            public void updateArticleCounts(String articleId, int commentCount, int favorCount, boolean switchTab) {
                CommentFavorUpdater.updateCommentAndFavor(adapter, articleId, commentCount, favorCount, switchTab);
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver, filter);
        //页面初次加载触发为下拉，此时可直接拉取数据
        onRefresh(false);
    }

    /**
     * Passed to ArticleListBuilder for every item built; subclasses can override it to return
     * false.
     */
    public boolean isMainArticleList() {
        return true;
    }

    @Override
    public void onArticleRefresh(boolean localPull) {
        onRefresh(localPull);
    }

    @Override
    public void onBannerScroll(boolean visible) {
        // The banner plays only when visible is true and DiscoveryFragment.isListModeHidden is
        // false. onResume passes true and onPause passes false.
        CustomRecyclerAdapter adapter = this.adapter;
        if (adapter != null) {
            int position = adapter.indexOfItem(BannerItem.class);
            BannerItem item = (BannerItem) adapter.getItem(position);
            if (item != null) {
                item.setPlaying(visible && !DiscoveryFragment.isListModeHidden);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated.
        subsrcibeBroadcast.unregister();
    }

    @Override
    public boolean onLoadMore() {
        // Paging is delegated to ArticleListPresenter, and its result is handed back to the base
        // list fragment.
        return ((ArticleListPresenter) presenter.getPresenter(ArticleListPresenter.class)).loadMore();
    }

    @Override
    public void onLoginStatusChanged() {
        // refreshFinished is called only when the list already has items. The reload then runs 100
        // ms later on the RecyclerView's handler.
        if (adapter.getItemCount() > 0) {
            refreshFinished();
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh(true);
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
        onBannerScroll(false);
    }

    @Override
    public boolean onRefresh(boolean localPull) {
        // localPull is ignored. The flag makes setDataContentView replace the list with the next
        // non-empty result instead of appending to it.
        isPullRefresh = true;
        ((ArticleListPresenter) presenter.getPresenter(ArticleListPresenter.class)).refresh();
        return true;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public void onRefreshVideoFail(String errorMsg, TopicContentResult topicContent) {
        // Closes the dialog opened by showRefreshVideoDialog and shows the error only while the
        // activity is alive.
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
            ToastHelper2.showToast(0, errorMsg, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onBannerScroll(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subsrcibeBroadcast = new SubsrcibeBroadcast(getContext(), adapter);
        subsrcibeBroadcast.register();
    }

    @Override
    public void playDayuVideo(TopicContentResult topicContentResult) {
        // Only while the activity is alive is the progress dialog closed and the media detail page
        // opened for the topic content.
        if (UiUtils.isActivityAlive(getBaseActivity())){
            getBaseActivity().dismissProgressDialog();
            getArticleJumpInterface().navigateToMediaDetail(topicContentResult, null);
        }
    }

    /**
     * Returns null for an empty string or when parsing throws; the exception is only logged.
     */
    private ArticleEntranceMo getEntranceMo(String bannerStr) {
        if (TextUtils.isEmpty(bannerStr)) {
            return null;
        }
        ArticleEntranceMo articleMo = null;
        try {
            articleMo = JsonUtils2.parseClassObject(bannerStr, ArticleEntranceMo.class);
        } catch (Exception e) {
            Logger4.d("ArticleEntranceMo", e);
        }
        return articleMo;
    }

    @Override
    public boolean setDataErrorView(boolean isRefresh, int errorCode, int pageStatus, String error) {
        return false;
    }

    @Override
    public void setDataContentView(boolean isRefresh, Object data) {
        if (data == null) {
            return;
        }
        if (data instanceof TopicIndexResult) {

            // Topic results never clear the adapter. They only reset the config lists on a pull
            // refresh and append topic items.
            if (isPullRefresh) {
                isFirstPage = true;
                topicConfigList.clear();
                topicContentConfigList.clear();
            }
            ArticleListBuilder.addTopicIndexItems(adapter, (TopicIndexResult) data, topicConfigList, topicContentConfigList, topicItemEventListener, onArticleItemEventListener, isMainArticleList());
        }
        // Example: after onRefresh, a list of 10 clears the adapter and adds 10 items. The next
        // page of 10 is appended, since isPullRefresh is now false. An empty list on refresh
        // clears nothing.
        if (data instanceof List) {
            List<ArticleResult> list = (List<ArticleResult>) data;
            if (isPullRefresh  && list.size() > 0) {
                isPullRefresh = false;
                adapter.clearItems();
            }
            for (int i = 0; i < list.size(); i++) {
                ArticleListBuilder.addArticleItem(adapter, list.get(i), onArticleItemEventListener, isMainArticleList());
            }
        }
        isFirstPage = false;
    }

    public void setTopicTipsCallBack(ContentTipsCallback contentTipsCallback) {
        this.contentTipsCallback = contentTipsCallback;
    }

    @Override
    public void showAddFavorError(boolean result, int rpcResultCode, int pageStatus, String error) {
        showError(result, rpcResultCode, pageStatus, error);
    }

    @Override
    public void showArticleContentView(boolean beginRefresh, Object data) {
        showContentView(beginRefresh, data);
    }

    @Override
    public void showArticleEmpty() {
        showEmpty();
    }

    @Override
    public void showArticleError(boolean result, int rpcResultCode, int pageStatus, String error) {
        showError(result, rpcResultCode, pageStatus, error);
    }

    @Override
    public void showArticleLoadingView(boolean beginRefresh) {
        showLoadingView(beginRefresh);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Replaces the base empty state with an exception state showing the article_empty image
        // and a fixed message.
        StateInfo info = new StateInfo("ExceptionState");
        info.imageResId = R.drawable.article_empty;
        info.showImage = true;
        info.message = "小编被外星人抓走了";
        getStateHelper().showState(info);
    }

    @Override
    public void showRefreshVideoDialog() {
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().showProgressDialog("");
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        // Every getPresenter call in this class asks for one of these five classes and casts the
        // result to it.
        return new CompositePresenter(new ArticleListPresenter(), new ArticleFavorPresenter(), new SubscribeTopicPresenter(), new AddArticleFavorPresenter(), new DayuPresenter());
    }

    @Override
    public void updateFavorStatus(boolean result, ArticleResult data, boolean isRefresh, int favorStatus) {
        // Only the favor status is known here, so -1 goes in the comment-count slot and isRefresh
        // in the switchTab slot.
        CommentFavorUpdater.updateCommentAndFavor(adapter, data.id, -1, favorStatus, isRefresh);
    }

    @Override
    public IArticleView<ArticleResult> getIArticleView() {
        return this;
    }

    /**
     * Receives tip text; one instance is kept through setTopicTipsCallBack.
     */
    public static interface ContentTipsCallback {
        public void setTipsText(String content);
    }
}
