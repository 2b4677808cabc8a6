/*
 * Shows notification messages in a refreshable, paged list and lets the user open or delete them.
 * A MessageSyncManager presenter for message type 102 loads notices and calls back showMessages,
 * delMessage and showEmpty, while refresh, load-more and retry actions are passed on to it. One
 * shared listener handles item events: a tap logs a click and opens the notice's url, and a long
 * press stores the item and opens the list's context menu, whose delete entry hands that item to
 * the presenter. An acknowledgement asked for before the presenter exists is remembered and run
 * when the presenter is created.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.fragment.item.NoticeItem;
import com.taobao.movie.android.common.message.model.NoticeMo;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sync.message.MessageCenterView;
import com.taobao.movie.android.common.sync.message.MessageSyncManager;
import com.taobao.movie.android.common.sync.model.SyncableMsg;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.StateInfo;
import unnamed.UiUtils;

public class MVMessageCenterNotificationFragment extends LceeLoadingListFragment<MessageSyncManager> implements
        MessageCenterView<NoticeMo> {
    /**
     * Holds the same notices as the adapter, in order, so a notice's index here is its list
     * position.
     */
    private List<NoticeMo> messageList = new ArrayList<>();
    /**
     * Set on long press and read later by onContextItemSelected once the menu entry is chosen.
     */
    private RecyclerExtDataItem selectedItem;
    private boolean autoAck = false;
    /**
     * Every NoticeItem gets this one listener; event 0 is a tap and event 1 is a long press.
     */
    private RecyclerExtDataItem.OnItemEventListener<NoticeMo> listener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object object, Object bizObject) {
            NoticeMo msg = (NoticeMo) object;
            // 0: item click, 1: long click
            if (eventType == 0) {
                onUTButtonClick("MessageCenterNotificationItemClick",
                        "url", msg.url, "type", msg.notificationType, "logId", String.valueOf(msg.logId), "index", bizObject instanceof String ? (String) bizObject : "");
                MovieNavigator.openUrl(getContext(), msg.url);
            } else if (eventType == 1) {
                // For a long press, bizObject is the item itself, which the context menu later
                // needs.
                selectedItem = (RecyclerExtDataItem) bizObject;
                recyclerView.showContextMenu();
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_MVMessageCenterNotification");
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        recyclerView.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            // Item id 0 is the one onContextItemSelected treats as delete.
            menu.add(Menu.NONE, 0, Menu.NONE, "删除");
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (UiUtils.isFragmentAttached(this)) {
            switch (item.getItemId()) {
                case 0:
                    // Nothing is deleted unless an item was long-pressed and its data is a
                    // SyncableMsg.
                    if (selectedItem != null && selectedItem.getData() != null && selectedItem.getData() instanceof SyncableMsg) {
                        presenter.deleteMessage(selectedItem);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onContextItemSelected(item);
    }

    public void ackLogId() {
        if (presenter != null) {
            presenter.scheduleUpdate();
        } else {
            // createPresenter checks this flag and schedules the update on the new presenter.
            autoAck = true;
        }
    }

    @Override
    public boolean onRefresh(boolean manually) {
        presenter.refresh();
        return true;
    }

    @Override
    public boolean onLoadMore() {
        return presenter.loadMore();
    }

    @Override
    public void onRefreshClick() {
        presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.resetState();
    }

    @Override
    public void delMessage(RecyclerExtDataItem item) {
        // The item is removed from both the backing list and the adapter; removing the last one
        // shows the empty state.
        messageList.remove(item.getData());
        adapter.removeItem2(item, true);
        if (adapter.getItemCount() == 0) {
            showEmpty();
        }
    }


    @Override
    public void showMessages(List<NoticeMo> list, boolean reset) {
        showCore();
        if (reset) {
            adapter.clearItems();
            messageList.clear();
        }
        messageList.addAll(list);
        for (NoticeMo item : list) {
            // Items are added after addAll, so indexOf gives the position in the whole list: with
            // 20 notices already loaded, the first new one gets index 20. Duplicate notices share
            // the index of the first match.
            adapter.addItem(new NoticeItem(item, messageList.indexOf(item), listener));
        }
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            showEmpty();
        }
    }

    @Override
    public void showEmpty() {
        // Does nothing while the adapter still has items, so callers may call it whenever they
        // like.
        if (adapter != null && adapter.getItemCount() > 0) {
            return;
        }
        if (stateHelper != null) {
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.showImage = false;
            stateInfo.message = "暂无通知消息";
            stateInfo.showRetry = false;
            stateHelper.showState(stateInfo);
        }
    }

    @Override
    public MessageSyncManager createPresenter() {
        MessageSyncManager manager = new MessageSyncManager<NoticeMo>(NoticeMo.class);
        manager.setMessageType(102);
        if (autoAck) {
            manager.scheduleUpdate();
        }
        return manager;
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(getBaseActivity());
        // Divider lines start 70dp from the left edge.
        decoration.setLinePaddingLeft(DensityUtil.dp2px(70.0F));
        return decoration;
    }

    @Override
    public void setDataContentView(boolean reset, Object data) {
    }

    @Override
    public boolean setDataErrorView(boolean reset, int errorType, int resultCode, String message) {
        return false;
    }
}
