/*
 * Shows a list of subscribable topics in a loading list. TopicListPresenter fetches pages, and
 * SubscribeTopicPresenter toggles follows. Each delivered TopicModuleResult appends one
 * SubscribeTopicItem per topic. A pull-to-refresh sets a flag so that the next delivery clears the
 * adapter first. A SubsrcibeBroadcast bound to the adapter is registered in onViewCreated and
 * unregistered in onDestroyView. Item events from the rows either toggle a follow or open the
 * topic.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.article.SubscribeTopicPresenter;
import com.taobao.movie.android.app.presenter.article.TopicListPresenter;
import com.taobao.movie.android.app.ui.article.receiver.SubsrcibeBroadcast;
import com.taobao.movie.android.app.vinterface.article.ITopicView;
import com.taobao.movie.android.app.vinterface.filmdetail.ITopicListView;
import com.taobao.movie.android.common.item.article.SubscribeTopicItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicModuleResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import unnamed.CompositePresenter;
import unnamed.StateInfo;

public class TopicListFragment extends LceeLoadingListFragment<CompositePresenter> implements ITopicView, ITopicListView {

    /**
     * Set by onRefresh and cleared by the next setDataContentView, so refreshed data replaces the
     * old rows instead of being appended to them.
     */
    private boolean removeAllItem;
    /**
     * Created per view in onViewCreated, so a re-created view gets a fresh receiver bound to the
     * current adapter.
     */
    private SubsrcibeBroadcast subsrcibeBroadcast = null;

    @Override
    public CompositePresenter createPresenter() {
        return new CompositePresenter(new TopicListPresenter(), new SubscribeTopicPresenter());
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        return new DividerItemDecoration(getBaseActivity()){
            @Override
            public boolean needDraw(int i) {
                // Returns true only at the adapter index of the first SubscribeTopicItem, so the
                // divider is drawn at that single position.
                return i != adapter.indexOfFirst(SubscribeTopicItem.class) ? false : true;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initParam(getArguments());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subsrcibeBroadcast = new SubsrcibeBroadcast(getContext(), adapter);
        subsrcibeBroadcast.register();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subsrcibeBroadcast.unregister();
    }

    @Override
    public void setDataContentView(boolean hasData, Object data) {
        if (data instanceof TopicModuleResult) {

            if (removeAllItem) {
                // The size is captured before clearing so the removal notice covers every old row;
                // with 20 rows this notifies removal of 0..19.
                int oldSize = adapter.getItemCount();
                adapter.clearItems();
                adapter.notifyItemRangeRemoved(0, oldSize);
                removeAllItem = false;
            }

            int oldSize = adapter.getItemCount();

            for (int i = 0; i < ((TopicModuleResult) data).topicList.size(); i++) {
                adapter.addItem(new SubscribeTopicItem(((TopicModuleResult) data).topicList.get(i), topicItemEventListener));
            }

            int newSize = adapter.getItemCount();
            // Notifies only the newly added range: with 20 existing rows and 10 new topics this is
            // (20, 10). An empty topicList notifies a count of 0.
            adapter.notifyItemRangeInserted(oldSize, newSize - oldSize);

        }
    }

    @Override
    public boolean notifyByParent() {
        // Returns false because setDataContentView issues its own adapter notifications.
        return false;
    }

    @Override
    public boolean setDataErrorView(boolean isEmpty, int state, int bizErrorCode, String errorMsg) {
        return false;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();

        // After the base empty handling, the fragment shows its own exception state with an image
        // and a message.
        StateInfo info = new StateInfo("ExceptionState");
        info.imageResId = R.drawable.article_empty;
        info.showImage = true;
        info.message = "小编被外星人抓走了";
        getStateHelper().showState(info);
    }

    @Override
    public boolean onRefresh(boolean isPTR) {
        // The flag is set before the request so the response from this refresh clears the list.
        removeAllItem = true;
        ((TopicListPresenter) presenter.getPresenter(TopicListPresenter.class)).refreshTopics();
        return true;
    }

    @Override
    public void onRefreshClick() {
        ((TopicListPresenter) presenter.getPresenter(TopicListPresenter.class)).refreshTopics();
    }

    @Override
    public boolean onLoadMore() {
        // The presenter's result is returned unchanged to the loading list.
        return ((TopicListPresenter) presenter.getPresenter(TopicListPresenter.class)).loadMore();
    }

    @Override
    public void jumpToTopicDetail(ArticleResult articleResult) {

    }


    /**
     * One listener is shared by every SubscribeTopicItem; item is cast to TopicResult for both
     * handled events.
     */
    protected RecyclerExtDataItem.OnItemEventListener topicItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int event, Object item, Object params) {
            // 12: follow / unfollow the topic, 13: open the topic
            if (event == 12) {
                ((SubscribeTopicPresenter) presenter.getPresenter(SubscribeTopicPresenter.class)).toggleFollow((TopicResult) item);
            } else if (event == 13) {
                navigateToTopic((TopicResult) item);
            }

            // Returns true for every event code, including ones not handled above.
            return true;
        }

    };

    private void navigateToTopic(TopicResult topicResult) {
        // Hands the topic's jumpUrl to MovieNavigator.canOpenUrl with the current context.
        MovieNavigator.canOpenUrl(getContext(), topicResult.jumpUrl);
    }

}
