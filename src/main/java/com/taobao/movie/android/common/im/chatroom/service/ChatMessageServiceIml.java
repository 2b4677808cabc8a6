/*
 * Adapts a shared IM message service to the chat room: string group ids become longs before each
 * history fetch, send, register, unregister or mark-read call. One anonymous notify listener,
 * built in the constructor, is registered per group. It converts each incoming ImMsgInfoModel into
 * a MessageVO and forwards it to the last stored OnChatMessageReceiveListener. buildMsgInfoModel
 * and convertToMessageVO copy the same seven fields in opposite directions, so a MessageVO handed
 * back carries the ids it was built from. registerLiveChatRoomMessage must run before any callback
 * can reach a receiver.
 */
package com.taobao.movie.android.common.im.chatroom.service;

import android.text.TextUtils;

import com.taobao.movie.android.common.im.ImGroupMsgNotifyListener;
import com.taobao.movie.android.common.im.chatroom.listener.OnChatMessageReceiveListener;
import com.taobao.movie.android.common.im.chatroom.model.MessageNoticeTxtVO;
import com.taobao.movie.android.common.im.chatroom.model.MessageSystemTxtVO;
import com.taobao.movie.android.common.im.chatroom.model.MessageTxtVO;
import com.taobao.movie.android.common.im.chatroom.model.MessageVO;
import unnamed.SendMessageRequest;
import com.taobao.movie.android.common.im.redpoint.ImRedPointManager;
import com.taobao.movie.android.common.im.service.ImMsgProviderService;
import com.taobao.movie.android.integration.chart.model.MessageSystemReminder;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.utils.DataUtil;

public class ChatMessageServiceIml implements ChatMessageService {
    private ImMsgProviderService msgProviderService;
    private ImRedPointManager redPointManager;
    /**
     * One receiver serves every registered group; a later registration replaces it, and all three
     * callbacks drop messages while it is null.
     */
    private OnChatMessageReceiveListener receiveListener;
    private ImGroupMsgNotifyListener groupMsgNotifyListener;

    public ChatMessageServiceIml(){
        msgProviderService = ImMsgProviderService.getInstance();
        redPointManager = ImRedPointManager.getInstance();

        // The same instance is passed to register and unregister so the listener removed is the
        // one added. Callbacks route new messages to onReceiveNewGroupMessage, send results to
        // onSendMsgState and older history to onReceiveGroupMessage.
        groupMsgNotifyListener = new ImGroupMsgNotifyListener() {
            @Override
            public void notifyMsgReceived(ImMsgInfoModel imMsgInfoModel) {
                if (null != receiveListener) {
                    MessageVO messageVO = ChatMessageServiceIml.this.convertToMessageVO(imMsgInfoModel);
                    receiveListener.onReceiveNewGroupMessage(messageVO);
                }
            }

            @Override
            public void notifyMsgSendResult(boolean b, Long aLong, String s, ImMsgInfoModel imMsgInfoModel) {

                if (null != receiveListener) {
                    MessageVO messageVO = ChatMessageServiceIml.this.convertToMessageVO(imMsgInfoModel);
                    receiveListener.onSendMsgState(messageVO);
                }
            }

            @Override
            public void notifyOldGroupMsgReceived(ImMsgInfoModel imMsgInfoModel) {
                if (null != receiveListener) {
                    MessageVO messageVO = ChatMessageServiceIml.this.convertToMessageVO(imMsgInfoModel);
                    receiveListener.onReceiveGroupMessage(messageVO);
                }
            }
        };
    }

    @Override
    public void getChatRoomMessage(MessageVO messageVO, String liveConfId, int count) {
        // An empty id skips the fetch; messageVO must be non-null because buildMsgInfoModel reads
        // its fields to form the reference model for getMsgsByGroup.
        if (!TextUtils.isEmpty(liveConfId)) {
            long groupId = DataUtil.toLong(liveConfId);
            msgProviderService.getMsgService().getMsgsByGroup(groupId, buildMsgInfoModel(messageVO, groupId));
        }
    }

    @Override
    public void registerLiveChatRoomMessage(String liveConfId, OnChatMessageReceiveListener receiveListener) {
        // If either check fails nothing changes, and any earlier receiver stays in place.
        if (!TextUtils.isEmpty(liveConfId) && null != receiveListener) {
            long groupId = DataUtil.toLong(liveConfId);
            this.receiveListener = receiveListener;
            msgProviderService.getMsgService().registerMsgNotifyByGroupListener(groupId, groupMsgNotifyListener);
        }
    }

    @Override
    public void sendMessage(SendMessageRequest messageModel) {
        // messageModel must be non-null; its groupId goes through the same DataUtil.toLong
        // conversion used by the other entry points.
        long groupId = DataUtil.toLong(messageModel.groupId);
        msgProviderService.getMsgService().sendMsg(groupId, messageModel.msgType, messageModel.content, messageModel.tempId);
    }

    @Override
    public void unRegisterGroupMsg(String liveIdString) {
        if (!TextUtils.isEmpty(liveIdString)) {
            long groupId = DataUtil.toLong(liveIdString);
            msgProviderService.getMsgService().unregisterMsgNotifyByGroupListener(groupId, groupMsgNotifyListener);
        }
    }

    @Override
    public void updateReadMsg(MessageVO messageVO, String liveConfId) {
        if (!TextUtils.isEmpty(liveConfId) && null != messageVO) {
            // liveConfId must be a decimal long here, since Long.parseLong throws
            // NumberFormatException for other text.
            long groupId = Long.parseLong(liveConfId);
            ImMsgInfoModel infoModel = buildMsgInfoModel(messageVO, groupId);
            redPointManager.markAsRead(infoModel);
        }
    }


    /**
     * Inverse of the field copy in convertToMessageVO. toId takes the converted group id while
     * userSeqId takes messageVO.groupId, so the two group fields can differ.
     */
    private ImMsgInfoModel buildMsgInfoModel(MessageVO messageVO, long groupId){
        ImMsgInfoModel infoModel = new ImMsgInfoModel();
        infoModel.sendSeqId = messageVO.messageId;
        infoModel.mixSendId = messageVO.sender;
        infoModel.userIndex = messageVO.startTime;
        infoModel.msgSeqId = messageVO.serverId;
        infoModel.userSeqId = messageVO.groupId;
        infoModel.msgIndex = messageVO.endTime;
        infoModel.toId = groupId;
        infoModel.time = messageVO.timestamp;
        return infoModel;
    }

    private MessageTxtVO buildTextMessage(ImMsgInfoModel model) {
        // A missing fromUserInfo gives empty avatar and nick and leaves level at 0; level is read
        // only when pfMemberIdentity is also present.
        String headImg = model.fromUserInfo == null ? "" : model.fromUserInfo.avatar;
        String nick = model.fromUserInfo != null ? model.fromUserInfo.nick : "";
        int level = 0;
        String content = getContentValue(model, "text");
        if (model.fromUserInfo != null && model.fromUserInfo.pfMemberIdentity != null) {
            level = model.fromUserInfo.pfMemberIdentity.memberFlag;
        }
        // A send that failed with error code 300002 is reported with status 0; every other case
        // passes sendStatue through unchanged.
        int status = model.sendFailedErrorCode == 300002 ? 0 : model.sendStatue;
        MessageTxtVO bean = new MessageTxtVO(headImg, nick, level, content, status);

        return bean;
    }

    private String getContentValue(ImMsgInfoModel model, String key) {
        // Missing content or a missing key gives an empty string; any other value is turned into
        // text by concatenation, so an entry "text" mapped to 5 returns "5".
        return model.getContent() != null && model.getContent().get(key) != null ? model.getContent().get(key) + "" : "";
    }


    private MessageVO convertToMessageVO(ImMsgInfoModel model){
        MessageVO messageVO = new MessageVO();
        Object obj;
        // A null model yields null, so receivers must accept a null MessageVO.
        if (model == null) {
            messageVO = null;
        } else {
            // Value 2 produces a bare marker of type 110 with no body, ids or timestamp; otherwise
            // 1 marks the message unread and any other value marks it read.
            if (model.isTheLastMsg == 2) {
                messageVO.type = 110;
            } else {
                if (model.isTheLastMsg == 1) {
                    messageVO.unread = true;
                } else {
                    messageVO.unread = false;
                }
                // model.type must be non-null, since a switch on a null String throws
                // NullPointerException; each case sets both a body and a numeric type.
                switch (model.type) {
                    case "ADD_USER":
                        // The notice text is the content's name value followed by a fixed suffix;
                        // a missing name leaves only the suffix.
                        obj = new MessageNoticeTxtVO(getContentValue(model, "name") + "刚刚加入了团", getContentValue(model, "mixUserId"));
                        messageVO.body = obj;
                        messageVO.type = 106;
                        break;
                    case "REMOVE_USER":
                        obj = new MessageNoticeTxtVO(getContentValue(model, "name") + "刚刚退出了团", getContentValue(model, "mixUserId"));
                        messageVO.body = obj;
                        messageVO.type = 104;
                        break;
                    case "SHOW_REMINDER":
                        obj = new MessageSystemReminder(getContentValue(model, "cinemaId"), getContentValue(model, "reminder"), getContentValue(model, "cinemaName"), getContentValue(model, "cinemaLongitude"), getContentValue(model, "cinemaLatitude"));
                        messageVO.body = obj;
                        messageVO.type = 105;
                        break;
                    case "TEXT":
                        obj = buildTextMessage(model);
                        messageVO.body = obj;
                        messageVO.type = 101;
                        break;
                    case "SYS_TEXT":
                        obj = new MessageSystemTxtVO(getContentValue(model, "text"));
                        messageVO.body = obj;
                        messageVO.type = 102;
                        break;
                    case "CLOSE":
                        // This body is a plain String, not a view object, so receivers must check
                        // type before casting body.
                        String body = "close";
                        messageVO.body = body;
                        messageVO.type = 107;
                        break;
                    default:
                        // unrecognised message types are shown as text
                        obj = buildTextMessage(model);
                        messageVO.body = obj;
                        // Type 111 instead of 101 lets receivers tell unknown types apart from
                        // real text even though the body is built the same way.
                        messageVO.type = 111;
                        break;
                }
                // Null sendSeqId and mixSendId become empty strings; the other ids and times are
                // copied as they are.
                messageVO.messageId = model.sendSeqId == null ? "" : model.sendSeqId;
                messageVO.groupId = model.userSeqId;
                messageVO.serverId = model.msgSeqId;
                messageVO.endTime = model.msgIndex;
                messageVO.startTime = model.userIndex;
                messageVO.sender = model.mixSendId == null ? "" : model.mixSendId;
                // count and read come from sendStatue and showNonsupportType, fields that
                // buildMsgInfoModel does not fill.
                messageVO.count = model.sendStatue;
                messageVO.read = model.showNonsupportType;
                messageVO.timestamp = model.time;
            }
        }
        return messageVO;
    }

}
