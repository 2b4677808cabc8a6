/*
 * Shows the user's subscribed topics as a header row with the total count, followed by one row per
 * topic, loaded page by page through MineSubscribePresenter. onRefresh marks the list to be
 * replaced by the next page that reaches setDataContentView, and onLoadMore pages are appended. A
 * local unsubscribe broadcast removes that topic's row, updates the presenter and the header
 * count, then refreshes or extends the list. The receiver is built in onCreate, registered in
 * initViewContent and unregistered in onDestroyView, so onCreate must run first.
 */
package com.taobao.movie.android.app.ui.subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.subscribe.MineSubscribePresenter;
import com.taobao.movie.android.app.vinterface.subscribe.IMineSubscribeView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.integration.oscar.uiInfo.TopicListInfo;

import unnamed.MineHeaderItem;
import unnamed.StateInfo;
import unnamed.StateViewController;
import unnamed.TopicItem;

/***
 * 我的订阅主界面
 */
public class MineSubscribeFragment extends LceeLoadingListFragment<MineSubscribePresenter>
        implements IMineSubscribeView {
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set by onRefresh and cleared when the next non-null page arrives, this flag decides whether
     * that page replaces or extends the list.
     */
    private boolean needRemoveAllItem;
    private String changedTopicId;

    /**
     * Event type 1 opens the topic and other types are ignored, but true is returned either way.
     */
    private RecyclerExtDataItem.OnItemEventListener<TopicResult> listener = new RecyclerExtDataItem.OnItemEventListener<TopicResult>() {
        @Override
        public boolean onEvent(int type, TopicResult data, Object extData) {
            boolean ret = true;
            if (type == 1) {
                navigateToTopic(data);
            }
            return ret;
        }
    };

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()) {
            @Override
            public boolean needDrawLinePaddingLeft(int position) {
                // The divider under the header row spans the full width, and every other row's
                // divider is indented on the left.
                if (position == adapter.indexOfItem(MineHeaderItem.class)) {
                    return false;
                } else {
                    return true;
                }
            }
        });

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                .getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NEBULANOTIFY_USER_UNSUBSCRIBE_TOPIC");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

        // The first load runs as a non-manual refresh, so the list is also marked to be cleared
        // when data arrives.
        onRefresh(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("NEBULANOTIFY_USER_UNSUBSCRIBE_TOPIC".equals(intent.getAction())) {
                    changedTopicId = intent.getStringExtra("topicId");
                    // An unsubscribe without a non-empty topicId is ignored.
                    if (!TextUtils.isEmpty(changedTopicId)) {
                        updateTopicList();
                    }
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(broadcastReceiver);
    }

    @Override
    public boolean onLoadMore() {
        presenter.loadMore();
        return true;
    }

    @Override
    public boolean onRefresh(boolean userManualRefresh) {
        // The flag is set before the request so this refresh's result clears the old rows rather
        // than being appended to them.
        needRemoveAllItem = true;
        presenter.refresh();
        return true;
    }

    /***
     * 从话题列表中移除取消订阅的话题
     */
    private void updateTopicList() {
        int itemCount = adapter.getItemCount();
        // The scan stops at the first topic row whose id matches, or at a topic row without data,
        // so later rows are never checked.
        for (int i = 0; i < itemCount; i++) {
            RecyclerDataItem item = adapter.getItem(i);
            if (item != null && item instanceof TopicItem) {
                TopicResult result = (TopicResult) ((TopicItem) item).getData();
                if (result == null) {
                    break;
                }
                if (changedTopicId.equals(result.id)) {
                    adapter.removeItem(i);
                    adapter.notifyItemRemoved(i);

                    // The presenter is updated before its total is read for the header, keeping
                    // the two in step with the removed row.
                    presenter.removeTopic(changedTopicId);

                    //更新角标
                    if (adapter.getItem(0) instanceof MineHeaderItem) {
                        MineHeaderItem headerItem = (MineHeaderItem) adapter.getItem(0);
                        headerItem.setData2(presenter.getTotalCount());
                        adapter.notifyItemChanged(0);
                    }
                    break;
                }
            }
        }

        //话题全部取消订阅时重新刷新，不足一页时加载更多
        if (adapter.getCount(TopicItem.class) == 0) {
            onRefresh(false);
        } else if (adapter.getCount(TopicItem.class) < 10) {
            if (presenter.getTotalCount() > adapter.getCount(TopicItem.class)) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public MineSubscribePresenter createPresenter() {
        return new MineSubscribePresenter();
    }

    @Override
    public boolean setDataErrorView(boolean isAdd, int pageStatus, int errorCode, String msg) {
        return false;
    }

    @Override
    public void setDataContentView(boolean isAdd, Object data) {
        TopicListInfo uiInfo = (TopicListInfo)data;
        // Null data leaves both the list and needRemoveAllItem unchanged, so a pending clear still
        // happens on the next non-null page.
        if (uiInfo == null) {
            return;
        }

        if (needRemoveAllItem) {
            needRemoveAllItem = false;
            adapter.clearItems();
        }

        // After a clear there is no header, so one is built from this page's count, while appended
        // pages keep the existing header.
        if (adapter.indexOfItem(MineHeaderItem.class) < 0) {
            adapter.addItem(new MineHeaderItem(uiInfo.count));
        }

        // A refresh returning 10 topics gives 11 items, the header plus 10 rows, and a following
        // page of 10 grows that to 21.
        for (int i = 0, size = uiInfo.topicList.size(); i < size; i++) {
            adapter.addItem(new TopicItem(uiInfo.topicList.get(i), listener));
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // When rows are already shown, an empty result only removes the loading footer if there is
        // one. The empty-state message appears only when the list has no items at all.
        if (adapter.getItemCount() > 0) {
            int p = adapter.indexOfItem(LoadingItem.class);
            if (p >= 0) {
                adapter.removeItem(p);
                adapter.notifyItemRemoved(p);
            }
        } else {
            StateViewController controller = getStateHelper();
            StateInfo info = new StateInfo("EmptyState");
            info.description = getString(R.string.mine_subscribe_empty);
            controller.showState(info);
        }
    }

    protected void navigateToTopic(TopicResult data) {
        // This dereferences data, so data must be non-null, and it only passes the topic's jumpUrl
        // to MovieNavigator.canOpenUrl.
        MovieNavigator.canOpenUrl(getContext(), data.jumpUrl);
    }
}
