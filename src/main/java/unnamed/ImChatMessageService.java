/*
 * Connects the chat-room message interface to the IM group service. Requests go out through the
 * ImMsgServiceImpl operator, keyed by a numeric group id. Messages coming back arrive through one
 * shared group listener, are converted into CacheEntry objects, and are passed to whichever
 * OnChatMessageReceiveListener was stored last. Conversion runs toChatMessage, which picks a type
 * code and payload from the message type and then copies ids and times with fillImMsgInfo.
 * toImMsgInfo reverses that copy, so an entry can serve as the anchor for history paging or read
 * updates. A chat listener must be registered before callbacks reach it, and every method first
 * offers its call to the surgeon hook.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.ImGroupMsgNotifyListener;
import com.taobao.movie.android.common.im.chatroom.listener.OnChatMessageReceiveListener;
import com.taobao.movie.android.common.im.chatroom.service.ChatMessageService;
import com.taobao.movie.android.common.im.service.ImMsgServiceImpl;
import com.taobao.movie.android.integration.chart.model.MessageSystemReminder;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

public class ImChatMessageService implements ChatMessageService {
    /**
     * Static hook shared by all instances: when InstrumentAPI.support accepts it for a method's
     * string id, surgeon$dispatch receives the receiver and arguments, and the method's own body
     * is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
   /**
    * Both singletons are fetched when the object is built: the operator of imService carries
    * queries, sends and listener registration, while readMsgUpdater only handles read-state
    * updates.
    */
   private ImMsgServiceImpl imService = ImMsgServiceImpl.getInstance();
    private ImMsgNotifier readMsgUpdater = ImMsgNotifier.getInstance();

    /**
     * Only one chat listener is held; each successful register replaces it, and unRegisterGroupMsg
     * does not clear it.
     */
    private OnChatMessageReceiveListener messageListener;
    /**
     * The same instance is passed to every register and unregister call, so unregistering a group
     * removes exactly what was registered; each callback is silently dropped while no chat
     * listener is set.
     */
    private ImGroupMsgNotifyListener groupNotifyListener = new ImGroupMsgNotifyListener() {
        // The anonymous listener has its own flag, so its ids "1" to "3" are separate from the
        // outer class ids.
        private static transient ISurgeon $surgeonFlag;

        // New messages go to onReceiveNewGroupMessage and older history to onReceiveGroupMessage,
        // both after conversion by toChatMessage.
        @Override
        public void notifyMsgReceived(ImMsgInfoModel imMsgInfoModel) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, imMsgInfoModel});
                return;
            }
            if (messageListener != null) {
                messageListener.onReceiveNewGroupMessage(toChatMessage(imMsgInfoModel));
            }

        }

        // isSuccess, tempId and sendSeqId are not used locally; the send state reaches the chat
        // listener only through the converted model, whose sendStatue becomes the entry priority
        // and the text status.
        @Override
        public void notifyMsgSendResult(boolean isSuccess, Long tempId, String sendSeqId, ImMsgInfoModel imMsgInfoModel) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isSuccess, tempId, sendSeqId, imMsgInfoModel});
                return;
            }
            if (messageListener != null) {
                messageListener.onSendMsgState(toChatMessage(imMsgInfoModel));
            }
        }

        @Override
        public void notifyOldGroupMsgReceived(ImMsgInfoModel imMsgInfoModel) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, imMsgInfoModel});
                return;
            }
            if (messageListener != null) {
                messageListener.onReceiveGroupMessage(toChatMessage(imMsgInfoModel));
            }
        }
    };

    /**
     * Returns null for a null model. An isTheLastMsg of 2 gives a bare type 110 entry with no
     * payload and no copied ids; otherwise an isTheLastMsg of 1 sets selected, and the message
     * type picks the payload, e.g. "ADD_USER" gives type 106 with the content name plus the joined
     * suffix, and mixUserId as the second part.
     */
    private CacheEntry toChatMessage(ImMsgInfoModel imMsgInfoModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (CacheEntry) surgeon.surgeon$dispatch("8", new Object[]{this, imMsgInfoModel});
        }
        if (imMsgInfoModel == null) {
            return null;
        }
        CacheEntry entry = new CacheEntry();
        if (imMsgInfoModel.isTheLastMsg == 2) {
            entry.type = 110;
            return entry;
        }
        entry.selected = imMsgInfoModel.isTheLastMsg == 1;
        switch (imMsgInfoModel.type) {
            case "TEXT": {
                entry.data = toSenderMessage(imMsgInfoModel);
                entry.type = 101;
                break;
            }
            case "ADD_USER": {
                entry.data = new LabeledText(getContentText(imMsgInfoModel, "name") + "刚刚加入了团", getContentText(imMsgInfoModel, "mixUserId"));
                entry.type = 106;
                break;
            }
            case "REMOVE_USER": {
                entry.data = new LabeledText(getContentText(imMsgInfoModel, "name") + "刚刚退出了团", getContentText(imMsgInfoModel, "mixUserId"));
                entry.type = 104;
                break;
            }
            case "SYS_TEXT": {
                entry.data = new TextHolder(getContentText(imMsgInfoModel, "text"));
                entry.type = 102;
                break;
            }
            case "CLOSE": {
                entry.data = "close";
                entry.type = 107;
                break;
            }
            case "SHOW_REMINDER": {
                entry.data = new MessageSystemReminder(getContentText(imMsgInfoModel, "cinemaId"), getContentText(imMsgInfoModel, "reminder"),
                        getContentText(imMsgInfoModel, "cinemaName"), getContentText(imMsgInfoModel, "cinemaLongitude"), getContentText(imMsgInfoModel, "cinemaLatitude")
                );
                entry.type = 105;
                break;
            }
            // Any type not listed is built like TEXT, with the sender payload, but is tagged 111.
            default: {
                entry.data = toSenderMessage(imMsgInfoModel);
                entry.type = 111;
            }
        }
        // Runs for every branch except the isTheLastMsg 2 shortcut, so the returned entries carry
        // the ids that toImMsgInfo reads back later.
        fillImMsgInfo(entry,imMsgInfoModel);

        return entry;
    }

    /**
     * Reverses the id and time fields of fillImMsgInfo and sets toId to the group; priority,
     * enabled and the payload are not carried back. entry is read directly, so it must be
     * non-null.
     */
    private ImMsgInfoModel toImMsgInfo(CacheEntry entry, long groudId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (ImMsgInfoModel) surgeon.surgeon$dispatch("6", new Object[]{this, entry, groudId});
        }
        ImMsgInfoModel imMsgInfoModel = new ImMsgInfoModel();
        imMsgInfoModel.sendSeqId = entry.key;
        imMsgInfoModel.mixSendId = entry.tag;
        imMsgInfoModel.userIndex = entry.createTime;
        imMsgInfoModel.msgSeqId = entry.itemId;
        imMsgInfoModel.userSeqId = entry.sortKey;
        imMsgInfoModel.msgIndex = entry.updateTime;
        imMsgInfoModel.toId = groudId;
        imMsgInfoModel.time = entry.timestamp;
        return imMsgInfoModel;
    }

    private void fillImMsgInfo(CacheEntry model, ImMsgInfoModel msgInfoModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, model, msgInfoModel});
            return;
        }
        // A null sendSeqId or mixSendId becomes an empty string, so key and tag are never null;
        // the other fields are copied as they are.
        model.key = msgInfoModel.sendSeqId == null ? "" : msgInfoModel.sendSeqId;
        model.sortKey = msgInfoModel.userSeqId;
        model.itemId = msgInfoModel.msgSeqId;
        model.updateTime = msgInfoModel.msgIndex;
        model.createTime = msgInfoModel.userIndex;
        model.tag = msgInfoModel.mixSendId != null ? msgInfoModel.mixSendId : "";
        model.priority = msgInfoModel.sendStatue;
        model.enabled = msgInfoModel.showNonsupportType;
        model.timestamp = msgInfoModel.time;

    }


    /**
     * Without fromUserInfo, avatar and name stay empty and the identity is 0; without
     * pfMemberIdentity, only the identity stays 0.
     */
    private TextParamsBean toSenderMessage(ImMsgInfoModel model) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (TextParamsBean) surgeon.surgeon$dispatch("10", new Object[]{this, model});
        }
        String avatarUrl = "";
        String userName = "";
        int idTag = 0;

        if (model.fromUserInfo != null) {
            avatarUrl = model.fromUserInfo.avatar;
            userName = model.fromUserInfo.nick;
            if (model.fromUserInfo.pfMemberIdentity != null) {
                idTag = model.fromUserInfo.pfMemberIdentity.memberFlag;
            }
        }

        // A sendFailedErrorCode of 300002 forces status 0 in place of sendStatue; any other code
        // passes sendStatue through.
        return new TextParamsBean(avatarUrl,
                userName,
                idTag,
                getContentText(model, "text"),
                model.sendFailedErrorCode == 300002 ? 0 : model.sendStatue);
    }

    private String getContentText(ImMsgInfoModel model, String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this, model, key});
        }
        // Gives "" when the content map is null or has no value for key; otherwise the value is
        // cast to String and joined with "", so the result is never null.
        return model.getContent() == null || model.getContent().get(key) == null ? "" : (String) model.getContent().get(key) + "";
    }

    /**
     * 获取聊天室历史消息
     */
    @Override
    public void getChatRoomMessage(CacheEntry loadEntry, String groupId, int pageSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, loadEntry, groupId, pageSize});
            return;
        }
        // A null or empty groupId makes this a no-op; the converted id is used both for the query
        // and as toId on the anchor model built from loadEntry.
        if (!TextUtils.isEmpty(groupId)) {
            long id = CollectionUtil.toLong(groupId);
            imService.getOperator().getMsgsByGroup(id, toImMsgInfo(loadEntry, id));
        }
    }

    /**
     * 注册监听用于接收新的消息，通常在聊天室页面开始的地方需要在此注册
     */
    @Override
    public void registerLiveChatRoomMessage(String groupId, OnChatMessageReceiveListener messageListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, groupId, messageListener});
            return;
        }
        // Both a group id and a listener are required; the listener is stored before registering,
        // so callbacks that arrive right after registration can reach it.
        if (!TextUtils.isEmpty(groupId) && messageListener != null) {
            long id = CollectionUtil.toLong(groupId);
            this.messageListener = messageListener;
            imService.getOperator().registerMsgNotifyByGroupListener(id, groupNotifyListener);
        }
    }

    /**
     * 发送消息
     */
    @Override
    public void sendMessage(SendMessageRequest messageReq) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, messageReq});
            return;
        }
        // messageReq is read directly, so it must be non-null; its groupId is converted without an
        // emptiness check.
        long id = CollectionUtil.toLong(messageReq.groupId);
        imService.getOperator().sendMsg(id, messageReq.userId, messageReq.tempId, messageReq.content);
    }

    /**
     * 注销消息监听，一般在退出聊天室页面调用
     */
    @Override
    public void unRegisterGroupMsg(String groupId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, groupId});
            return;
        }
        if (!TextUtils.isEmpty(groupId)) {
            long id = CollectionUtil.toLong(groupId);
            // Removes the same groupNotifyListener instance that registration added.
            imService.getOperator().unregisterMsgNotifyByGroupListener(id, groupNotifyListener);
        }
    }

    /**
     * 更新消息未读
     */
    @Override
    public void updateReadMsg(CacheEntry itemData, String groupId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, itemData, groupId});
            return;
        }
        if (!TextUtils.isEmpty(groupId) && itemData != null) {
            // Long.parseLong throws NumberFormatException when groupId is not a decimal long.
            readMsgUpdater.updateReadMsg(toImMsgInfo(itemData,Long.parseLong(groupId)));
        }
    }
}
