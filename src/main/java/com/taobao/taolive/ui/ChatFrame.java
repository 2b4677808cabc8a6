/*
 * Shows a vertical chat list inflated from a ViewStub and keeps it filled by polling a data
 * provider about once a second through a weak handler. initView inflates the list, wires the
 * adapter and a scroll listener that records the scroll state, then starts the poll loop. Each
 * message 1000 fetches up to five messages after lastSyncId, tags each as FOLLOW or TXT by a
 * content prefix, appends them and schedules the next poll. Local messages from addMessage restart
 * the loop with a one-second delay. Both paths scroll to the last row only while the list is idle,
 * so a user who is dragging is not pulled back.
 */
package com.taobao.taolive.ui;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.taobao.taolive.R;
import com.taobao.taolive.model.ChatMessage;
import com.taobao.taolive.model.IDataProvider;
import com.taobao.taolive.ui.adapter.ChatListAdapter;
import com.taobao.taolive.utils.IHandler;
import com.taobao.taolive.utils.WeakHandler;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;

public class ChatFrame implements IHandler {
    private static final String logTag = ChatFrame.class.getSimpleName();
    private ChatListAdapter adapter;
    private IDataProvider dataProvider;
    private WeakHandler handler = new WeakHandler(this);
    /**
     * Cursor into the provider's message stream; show resets it to 0 while clearing the list.
     */
    private Long lastSyncId = Long.valueOf(0);
    /**
     * Guards addMessage and the polling controls, which touch views and the adapter that exist
     * only after initView inflated the stub.
     */
    private boolean inflated = false;
    /**
     * Last scroll state reported by the listener, checked against SCROLL_STATE_IDLE before any
     * auto-scroll.
     */
    int scrollState = 0;
    private boolean autoScroll = false;
    private TRecyclerView recyclerView;
    private Context context;

    public ChatFrame(Context context) {
        this.context = context;
    }

    public void initView(ViewStub stub) {
        if (stub != null) {
            stub.setLayoutResource(R.layout.taolive_frame_message);
            recyclerView = (TRecyclerView) stub.inflate();
            adapter = new ChatListAdapter(context);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Stacking from the end keeps the newest message at the bottom when the list is
            // shorter than the screen.
            layoutManager.setStackFromEnd(true);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                }
            });

            inflated = true;

            // Polling begins as soon as the view exists; with no provider set yet, each poll gets
            // null and only reschedules.
            startPolling();
        }
    }

    public void show() {
        lastSyncId = Long.valueOf(0);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.clear();
    }

    public void setDataProvider(IDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setTouchListener(View.OnTouchListener listener) {
        recyclerView.setOnTouchListener(listener);
    }

    public void hide() {
        recyclerView.setVisibility(View.GONE);
    }

    public void addMessage(ChatMessage msg) {
        if (inflated) {
            // Clearing first means the delayed send below leaves exactly one pending poll, one
            // second after this message, instead of a second overlapping loop.
            handler.removeCallbacksAndMessages(null);
            adapter.addMessage(msg);
            handler.sendEmptyMessageDelayed(1000, 1000);
            // 本地数据添加，用户滑动时不强制拉回
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                // With three items the target is position 2, the last row.
                recyclerView.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:    // 拉消息
                ArrayList<ChatMessage> messages = fetchMessages(lastSyncId);
                if (messages != null && messages.size() > 0) {
                    appendMessages(messages);
                    setAutoScroll(true);
                }
                // Reschedules whether or not anything arrived, so the loop keeps running until
                // paused or released.
                handler.sendEmptyMessageDelayed(1000, 1000);
                break;
        }
    }

    private ArrayList<ChatMessage> fetchMessages(long syncId) {
        ArrayList<ChatMessage> messages = null;
        if (dataProvider == null) {
            return null;
        }
        // At most five messages per poll, so a backlog of 20 takes four polls, one second apart.
        messages = dataProvider.syncGetMessages(syncId, 5);
        if (messages != null && messages.size() > 0) {
            for (ChatMessage message : messages) {
                // Content starting with this fixed prefix marks a follow notice; null or empty
                // content always becomes TXT.
                if (!TextUtils.isEmpty(message.content) && message.content.startsWith("\u2042\u2230\u23c7")) {
                    message.type = ChatMessage.MessageType.FOLLOW;
                } else {
                    message.type = ChatMessage.MessageType.TXT;
                }
            }
            // Takes the id of the final message in the list so the next poll asks for what comes
            // after it.
            lastSyncId = messages.get(messages.size() - 1).msgId;
        }
        return messages;
    }

    private void appendMessages(ArrayList<ChatMessage> messages) {
        adapter.addMessages(messages);
        // 拉取不强制，拉回用户滑动时数据的位置
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void startPolling() {
        handler.removeCallbacksAndMessages(null);
        // No delay here, so the first poll runs as soon as the looper reaches it.
        handler.sendEmptyMessage(1000);
    }

    public void resumePolling() {
        if (inflated) {
            startPolling();
        }
    }

    public void pausePolling() {
        if (inflated) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void release() {
        if (inflated && handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Nulling the handler makes a second release skip the cleanup.
            handler = null;
        }
    }
}
