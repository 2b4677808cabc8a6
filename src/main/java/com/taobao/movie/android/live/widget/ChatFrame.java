/*
 * Shows the live chat as a vertical list that polls the shared engine's message pool about once a
 * second and also inserts an entry message when users join. onCreateView inflates the list, marks
 * the frame attached and starts the loop. Each MSG_GET_CHAT_MESSAGES fetches up to five messages
 * after mStartMessageId, appends them and reschedules itself. pause and resume stop and restart
 * the loop, and onDestroy unregisters the listener and drops the handler.
 */
package com.taobao.movie.android.live.widget;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.taobao.movie.android.live.R;
import com.taobao.movie.android.live.adapter.ChatListAdapter;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.model.TBMessageProvider;
import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.model.message.ChatMessage;
import com.taobao.taolive.sdk.model.message.MessageTypeFilter;
import com.taobao.taolive.sdk.ui.component.BaseFrame;
import com.taobao.taolive.utils.IHandler;
import com.taobao.taolive.utils.WeakHandler;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;

public class ChatFrame extends BaseFrame implements IHandler {
    private static final String TAG = ChatFrame.class.getSimpleName();
    private TRecyclerView mMsgRecyclerView;
    private ChatListAdapter mAdapter;
    private WeakHandler mHandler = new WeakHandler(this);
    /**
     * Self-rescheduling what-code: handleMessage posts it again after
     * DEFAULT_GET_CHAT_MESSAGES_DELAY ms each time it runs.
     */
    private static final int MSG_GET_CHAT_MESSAGES = 1000;//获取消息
    private static final int DEFAULT_GET_CHAT_MESSAGES_DELAY = 1000;//1秒
    private static final int DEFAULT_GET_CHAT_MESSAGES_COUNT = 5;
    /**
     * Id of the last message already taken from the pool; 0 starts from the beginning, and reset
     * sets it back there.
     */
    private Long mStartMessageId = 0L;
    /**
     * Set once onCreateView has built the list; addItem, resume, pause and destroy do nothing
     * before that.
     */
    private boolean mIsAttatched = false;

    /**
     * Latest state from the list's scroll listener; auto-scrolling happens only while it is
     * SCROLL_STATE_IDLE, so a user reading older messages is not pulled to the bottom.
     */
    int mRecyclerViewState = RecyclerView.SCROLL_STATE_IDLE;

    private Context mContext;

    private boolean mAlive = false;

    /**
     * Type 1012 also passes the filter but falls into the default branch, so only 1003 enter lists
     * become chat items.
     */
    private TBMessageProvider.IMessageListener mMessageListener = new TBMessageProvider.IMessageListener() {
        @Override
        public void onMessageReceived(int type, Object data) {
            switch (type) {
                case 1003:
                    ArrayList<UserAvatar> enterList = (ArrayList<UserAvatar>) data;
                    if (enterList != null && enterList.size() > 0) {
                        addItem(ChatMessage.createEnterMessage(enterList));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public ChatFrame(Context context) {
        super(context);
        mContext = context;
        TBLiveVideoEngine.getInstance().registerMessageListener(mMessageListener, new MessageTypeFilter() {
            @Override
            public boolean filter(int type) {
                return type == 1012 || type == 1003;
            }
        });
    }

    public void reset() {
        mStartMessageId = 0L;
        mMsgRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.clear();
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        mMsgRecyclerView.setOnTouchListener(listener);
    }

    public void hide() {
        mMsgRecyclerView.setVisibility(View.GONE);
    }

    public void show() {
        mMsgRecyclerView.setVisibility(View.VISIBLE);
    }

    public void addItem(ChatMessage chatMessage) {
        if (mIsAttatched) {
            if (mHandler == null) {
                mHandler = new WeakHandler(this);
            }
            // Removing every pending message and reposting with the full delay means each enter
            // message pushes the next pool poll back by one second.
            mHandler.removeCallbacksAndMessages(null);
            mAdapter.addItem(chatMessage);

            mHandler.sendEmptyMessageDelayed(MSG_GET_CHAT_MESSAGES, DEFAULT_GET_CHAT_MESSAGES_DELAY);
            if (mRecyclerViewState == RecyclerView.SCROLL_STATE_IDLE) {
                // Scrolls to the last index, getItemCount() - 1, so the newest entry stays
                // visible.
                mMsgRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_GET_CHAT_MESSAGES:
                ArrayList<ChatMessage> messages = getMessages(mStartMessageId);
                if (messages != null && messages.size() > 0) {
                    onGetMessages(messages);
                }
                // Rescheduled whether or not any messages came back, so the loop keeps running
                // until pause or destroy removes the pending message.
                mHandler.sendEmptyMessageDelayed(MSG_GET_CHAT_MESSAGES, DEFAULT_GET_CHAT_MESSAGES_DELAY);

                break;
            default:
                break;
        }
    }

    /**
     * Asks the pool for at most DEFAULT_GET_CHAT_MESSAGES_COUNT messages from startId. Each one is
     * tagged FOLLOW when its content begins with a fixed three-character prefix and TXT otherwise.
     * mStartMessageId then moves to the id of the last one returned, so the next poll continues
     * after it; an empty or null result leaves the start id unchanged.
     */
    private ArrayList<ChatMessage> getMessages(long startId) {
        ArrayList<ChatMessage> resList = TBLiveVideoEngine.getInstance().getMessagesFromPool(startId, DEFAULT_GET_CHAT_MESSAGES_COUNT);
        if (resList != null && resList.size() > 0) {
            for (ChatMessage chatMessage : resList) {
                if (!TextUtils.isEmpty(chatMessage.mContent) && chatMessage.mContent.startsWith("\u2042\u2230\u23C7")) {//关注消息的前缀
                    chatMessage.mType = ChatMessage.MessageType.FOLLOW;
                } else {
                    chatMessage.mType = ChatMessage.MessageType.TXT;
                }
            }
            mStartMessageId = resList.get(resList.size() - 1).mMessageId;
        }
        return resList;
    }

    private void onGetMessages(ArrayList<ChatMessage> messages) {
        mAdapter.addItems(messages);
        if (mRecyclerViewState == RecyclerView.SCROLL_STATE_IDLE) {
            mMsgRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }


    private void startLooper() {
        if (mHandler == null) {
            mHandler = new WeakHandler(this);
        }
        // Removing pending messages first keeps a single poll chain alive even when startLooper
        // runs more than once.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(MSG_GET_CHAT_MESSAGES);
    }

    public void resume() {
        if (mIsAttatched) {
            startLooper();
        }
    }

    public void pause() {
        if (mIsAttatched && mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void destroy() {
        if (mIsAttatched && mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // With the handler null, a later addItem or startLooper builds a new one.
            mHandler = null;
        }
    }

    @Override
    public void onCreateView(ViewStub viewStub) {
        if (viewStub != null) {
            viewStub.setLayoutResource(R.layout.taolive_frame_message);
            mMsgRecyclerView = (TRecyclerView) viewStub.inflate();

            mAdapter = new ChatListAdapter(mContext);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            // Stack-from-end anchors a short list to the bottom, where new messages appear.
            mLayoutManager.setStackFromEnd(true);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mMsgRecyclerView.setLayoutManager(mLayoutManager);
            mMsgRecyclerView.setAdapter(mAdapter);
            mMsgRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    mRecyclerViewState = newState;
                }
            });
            mIsAttatched = true;

            startLooper();
        }
    }

    @Override
    public void onDestroy() {
        TBLiveVideoEngine.getInstance().unRegisterMessageListener(mMessageListener);
        destroy();
    }

}
