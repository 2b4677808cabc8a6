/*
 * Drives the view of a single live chat room, keeping an in-memory list of messages in display
 * order (oldest at index 0) and mirroring every insertion into the view at the same position. The
 * constructor registers one listener with the chat service: history pages arrive one message at a
 * time through handleReceivedMessage and are prepended, while live messages and send-state updates
 * go through appendMessage and are added at the end. Spacer tips (type 109) and time notices (type
 * 112) are interleaved in the same list, so any index-based lookup must skip them. The listener
 * stays registered until detachView unregisters it.
 */
package com.taobao.movie.android.app.presenter.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.im.IChatView;
import com.taobao.movie.android.common.im.chatroom.listener.OnChatMessageReceiveListener;
import com.taobao.movie.android.common.im.chatroom.model.MessageNoticeTxtVO;
import com.taobao.movie.android.common.im.chatroom.model.MessageTxtVO;
import com.taobao.movie.android.common.im.chatroom.model.MessageVO;
import unnamed.SendMessageRequest;
import com.taobao.movie.android.common.im.chatroom.service.ChatMessageService;
import com.taobao.movie.android.common.im.chatroom.service.ChatMessageServiceIml;
import com.taobao.movie.android.common.im.redpoint.ImRedPointManager;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

// Message types used here: 101 text message, 109 local tip line, 112 time notice.
public class ChatPresenter extends LceeDefaultPresenter<IChatView> {
    /**
     * Number of messages asked for per request, used for both the first page and older pages.
     */
    private int pageSize = 50;
    private List<MessageVO> messages = new ArrayList<>();
    /**
     * Membership here decides whether a message counts as already shown; it gets only real
     * messages, never the generated tips or notices.
     */
    private HashSet<MessageVO> messageSet = new HashSet();
    private String chatRoomId;
    private String userId;
    private String userName;
    private String userIcon;
    private Random random;
    /**
     * True only after loadMessages and false after loadMoreMessages, so the list scrolls to the
     * bottom for the first page but not for older pages.
     */
    private boolean loadingHistory = false;
    private ChatMessageService chatMessageService = new ChatMessageServiceIml();

    public ChatPresenter(Bundle args) {
        // A missing id becomes an empty string, which makes loadMessages return at once.
        this.chatRoomId = args.getString("id", "");
        this.userId = UserProfileWrapper.getInstance().getMixUserId();
        this.userName = UserProfileWrapper.getInstance().getUserNick();
        UserProfile profile = UserProfileWrapper.getInstance().getCachedUserProfile();
        random = new Random();
        if (profile != null) {
            userIcon = profile.userIcon;
        }
        chatMessageService.registerLiveChatRoomMessage(chatRoomId, new OnChatMessageReceiveListener() {
            @Override
            public void onReceiveNewGroupMessage(MessageVO messageVO) {
                chatMessageService.updateReadMsg(messageVO, chatRoomId);
                // A live message is flagged as sent before it is shown, because it came from the
                // server rather than from this client.
                messageVO.sent = true;
                appendMessage(messageVO);
            }

            @Override
            public void onReceiveGroupMessage(MessageVO message) {
                handleReceivedMessage(message);
            }

            @Override
            public void onSendMsgState(MessageVO messageVO) {
                appendMessage(messageVO);
            }
        });
    }

    /**
     * Returns false for null or already-held messages and for control types: 107 opens the close
     * dialog, 111 is kept only when read, 110 is dropped and stops pull-to-refresh when no text
     * message is held yet, and 112 is dropped when it carries no timestamp.
     */
    private boolean filterMessage(MessageVO message) {
        boolean append = true;
        if (message != null && !messageSet.contains(message)) {
            switch (message.type) {
                case 107:
                    getView().showCloseDialog();
                    append = false;
                    break;

                case 111:
                    if (!message.read) {
                        append = false;
                    }
                    break;

                case 110:
                    if (getLatestMessageTime() == 0) {
                        getView().refreshEnable(false);
                        append = false;
                    }
                    break;

                case 112:
                    if (message.timestamp == 0) {
                        append = false;
                    }
                    break;
            }
        } else {
            append = false;
        }
        return append;
    }

    private void handleReceivedMessage(MessageVO message) {
        if (!isViewAttached()) {
            return;
        }
        // A rejected message still ends the refresh spinner so the pull gesture does not hang.
        boolean append = filterMessage(message);
        if (!append) {
            getView().refreshFinished();
            return;
        }

        if (messages.isEmpty()) {
            addTopTip(shouldShowAvatar(message) ? "25" : "15");
        } else if (message.type == 101 && (getLatestMessageTime() - message.timestamp) >= TIME_INTERVAL) {
            insertLoadingHint();
        }

        // A 110 that passes the filter is not shown: it closes the top with a hint and turns off
        // further loading.
        if (message.type == 110) {
            insertLoadingHint();
            getView().refreshEnable(false);
            getView().refreshFinished();
            return;
        }
        messages.add(0, message);
        messageSet.add(message);
        getView().insertPreviousMessage(message);
        addTopTip("15");
        if (message.unread) {
            insertUnreadTip();
            getView().refreshFinished();
        }
        if (shouldShowAvatar(message)) {
            addTopTip("10");
        }

        // Only the first page scrolls to the end, so paging back keeps the user's reading
        // position.
        if (loadingHistory) {
            getView().scrollToLast();
        }
    }

    /**
     * Puts a time notice and tip just above the first text message. Nothing is inserted when that
     * message sits at index 2 or when the item two above it is already a time notice.
     */
    private void insertUnreadTip() {
        int index = findFirstChatIndex();
        MessageVO firstMessage = findFirstChatMessage();
        if (firstMessage == null) {
            return;
        }
        int insertPosition = index;
        // Example: with the first text at index 5 and a non-notice at 3, the notice goes to index
        // 4 and the tip to index 4, leaving tip, notice, then the item formerly at 4.
        if (index < 2 || index > 2 && messages.get(index - 2).type != 112) {
            insertTimeNotice(index, firstMessage.timestamp);
            insertPosition = insertPosition == 0 ? 0 : insertPosition - 1;
            insertTipAt("25", insertPosition);
        }
    }

    /**
     * Applies the same type filter as filterMessage except for 110, but duplicates are not
     * rejected here. A known message is handled as a send-state update instead of being added a
     * second time.
     */
    private void appendMessage(MessageVO message) {
        if (!isViewAttached()) {
            return;
        }

        boolean append = true;
        if(message != null){
            switch (message.type) {
                case 107:
                    getView().showCloseDialog();
                    append = false;
                    break;

                case 111:
                    if (!message.read) {
                        append = false;
                    }
                    break;
                case 112:
                    if(message.timestamp == 0){
                        append = false;
                    }
                    break;
            }
        } else {
            append = false;
        }

        if(!append){
            return;
        }

        // The isEmpty check also stops indexOf from returning -1 and breaking the get below.
        if (messages.isEmpty() || !messageSet.contains(message)) {
            addMessageWithTimestampTip(message);
        } else {
            int position = messages.indexOf(message);
            MessageVO mes = messages.get(position);
            // Only this user's own text messages take the new send status, which is read from the
            // update's count field.
            if (mes.body instanceof MessageTxtVO && mes.sender.equals(userId)) {
                ((MessageTxtVO) messages.get(position).body).status = message.count;
                getView().updateSendMessageState(position, message.count);
            }
        }
    }

    private void addMessageWithTimestampTip(MessageVO message) {
        if (!isViewAttached()) {
            return;
        }
        // A text message at least five minutes after the last text message gets a time notice,
        // surrounded by tips, placed ahead of it. With no earlier text message, the last time is
        // 0, so the first text message always gets one.
        if (message.type == 101) {
            long newTime = message.timestamp;
            long latestTime = findLastChatMessageTime();
            if (newTime - latestTime >= TIME_INTERVAL) {
                MessageVO tsMessage = createMessage(new MessageNoticeTxtVO(DateUtil.formatTimestamp(message.timestamp)), 112);
                addTip(messages.isEmpty() ? "25" : "10");
                messages.add(tsMessage);
                if (isViewAttached()) {
                    getView().insertMessage(tsMessage);
                }
                addTip("15");
            }
        }

        // Avatar-bearing types get an extra tip before the message; the tip text depends on
        // whether the list is still empty.
        if (shouldShowAvatar(message)) {
            addTip(messages.isEmpty() ? "25" : "10");
        }
        messages.add(message);
        messageSet.add(message);
        if (isViewAttached()) {
            getView().insertMessage(message);
        }

        addTip("15");
    }


    private boolean shouldShowAvatar(MessageVO message) {
        int type = message.type;
        return type == 106 || type == 112
                || type == 104 || type == 102;
    }

    /**
     * Works like insertUnreadTip, except that the tip text is "15" when the first text message is
     * at index 0.
     */
    private void insertLoadingHint() {
        int index = findFirstChatIndex();
        MessageVO firstMessage = findFirstChatMessage();
        if (firstMessage == null) {
            return;
        }
        int insertPosition = index;
        if (index < 2 || index > 2 && messages.get(index - 2).type != 112) {
            insertTimeNotice(index, firstMessage.timestamp);
            insertTipAt(index == 0 ? "15" : "25", insertPosition == 0 ? 0 : insertPosition - 1);
        }
    }

    /**
     * Generated items get the current time and a random numeric id, so the set and list treat each
     * one as a separate entry.
     */
    private <T> MessageVO<T> createMessage(T body, int type) {
        return new MessageVO<>(body, System.currentTimeMillis(), type, chatRoomId, "" + Math.abs(random.nextLong()));
    }

    /**
     * Returns 0 both when the first text message is at index 0 and when no text message exists, so
     * callers check findFirstChatMessage for null.
     */
    private int findFirstChatIndex() {
        int index = 0;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).type == 101) {
                index = i;
                break;
            }
        }
        return index;
    }

    private MessageVO findFirstChatMessage() {
        MessageVO message = null;
        for (MessageVO m : messages) {
            if (m.type == 101) {
                message = m;
                break;
            }
        }
        return message;
    }

    /**
     * Takes the first text message from the front of the list, which is the oldest one shown; it
     * returns 0 when no text message exists.
     */
    private long getLatestMessageTime() {
        long time = 0;
        if (messages.isEmpty()) {
            return time;
        }
        for (MessageVO message : messages) {
            if (message.type == 101) {
                time = message.timestamp;
                break;
            }
        }
        return time;
    }

    // Scans from the end of the list for the last text message.
    private long findLastChatMessageTime() {
        long time = 0;
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).type == 101) {
                time = messages.get(i).timestamp;
                break;
            }
        }
        return time;
    }

    private void addTopTip(String content) {
        MessageVO tipMessage = createMessage(content, 109);
        messages.add(0, tipMessage);
        if (isViewAttached()) {
            getView().insertPreviousMessage(tipMessage);
        }
    }

    /**
     * Calls the view without checking attachment, so it relies on its callers having already
     * checked.
     */
    private void addTip(String content) {
        MessageVO tipMessage = createMessage(content, 109);
        messages.add(tipMessage);
        getView().insertMessage(tipMessage);
    }

    private void insertTipAt(String content, int position) {
        MessageVO tipMessage = createMessage(content, 109);
        messages.add(position, tipMessage);
        if (isViewAttached()) {
            getView().insertMessageByIndex(tipMessage, position);
        }
    }

    private void insertTimeNotice(int index, long timestamp) {
        // The notice goes one slot above the given index, or at 0 when the index is 0.
        int timeIndex = index == 0 ? 0 : index - 1;
        MessageVO tsMessage = createMessage(new MessageNoticeTxtVO(DateUtil.formatTimestamp(timestamp)), 112);
        messages.add(timeIndex, tsMessage);
        if (isViewAttached()) {
            getView().insertMessageByIndex(tsMessage, timeIndex);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unregistering here stops listener callbacks after the view is gone; the callbacks also
        // check isViewAttached themselves.
        chatMessageService.unRegisterGroupMsg(chatRoomId);
    }

    public void loadMessages() {
        if (TextUtils.isEmpty(chatRoomId) || !isViewAttached()) {
            return;
        }
        loadingHistory = true;
        // An empty MessageVO serves as the paging pointer, so the first page is requested from the
        // newest end.
        chatMessageService.getChatRoomMessage(new MessageVO(), chatRoomId, pageSize);
        // Long.parseLong throws NumberFormatException if the room id is not numeric.
        ImRedPointManager.getInstance().syncReadState(Long.parseLong(chatRoomId));
    }

    /**
     * Returns the server id of the newest real message, skipping tips and notices, or 0 when there
     * is none.
     */
    public long getLastMessageId() {
        long id = 0;
        if (!DataUtil.isEmpty(messages)) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i) != null && messages.get(i).type != 109 && messages.get(i).type != 112) {
                    id = messages.get(i).serverId;
                    break;
                }
            }
        }
        return id;
    }

    public void loadMoreMessages() {
        if (messages.isEmpty() || !isViewAttached()) {
            if (isViewAttached()) {
                getView().refreshFinished();
            }
            return;
        }
        loadingHistory = false;
        MessageVO pointerMessage = new MessageVO();
        // The oldest real message in the list becomes the pointer for the older page. If the list
        // holds only tips and notices, an empty MessageVO is sent instead.
        for (MessageVO message : messages) {
            if (message.type != 109 && message.type != 112) {
                pointerMessage = message;
                break;
            }
        }
        chatMessageService.getChatRoomMessage(pointerMessage, chatRoomId, pageSize);
    }

    public void sendTextMessage(String text) {
        if (TextUtils.isEmpty(text) || !isViewAttached()) {
            return;
        }
        // The same client id goes into both the request and the local message, so the later
        // send-state callback can be matched to the message already shown.
        String clientId = "" + Math.abs(random.nextLong());
        SendMessageRequest sendMessageModel = new SendMessageRequest(text, chatRoomId, userId, clientId, 101);
        MessageTxtVO bodyTxt = new MessageTxtVO(userIcon, userName, UserProfileWrapper.getInstance().getMemberFlag(), text, 1);
        MessageVO messageVO = new MessageVO(bodyTxt, System.currentTimeMillis(), 101, this.userId, clientId);
        // The message is shown and the input cleared before the network send, so the user sees it
        // at once.
        appendMessage(messageVO);
        getView().clearInputTxt();
        chatMessageService.sendMessage(sendMessageModel);
    }


    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300000); gaps between text messages of at
     * least this size get a time notice.
     */
    private final static long TIME_INTERVAL = 5 * 60 * 1000;
}
