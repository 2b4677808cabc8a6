/*
 * On construction it registers an anonymous ImAllMsgNotifyListener with the ImMsgServiceImpl
 * singleton and keeps that listener for unregisterMsgNotifyListener. getGroupByGroupId stores the
 * caller's listener with a fresh random request id under the instance lock, then asks the provider
 * for the group detail. On a detail callback, the code reads that pair under the same lock and
 * drops replies whose id differs. For a matching reply, it builds a MessageData through
 * buildChatGroup and reports success with any red packet, or reports failure. The listener and
 * requestId pair is the only state shared by callers and callbacks.
 */
package com.taobao.movie.android.common.im.chatroom.service;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.ImAllMsgNotifyListener;
import com.taobao.movie.android.common.im.chatroom.listener.OnChatGroupGetListener;
import com.taobao.movie.android.common.im.service.ImMsgServiceImpl;
import com.taobao.movie.android.common.message.model.MessageData;
import com.taobao.movie.android.common.message.model.MessageMo;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Fetches one group's detail through the IM message service (the one sign-in starts, whose
 * workers dispatch the group details). Only the listener from the latest
 * getGroupByGroupId call hears the result.
 */
public class ChatGroupServiceIml implements ChatGroupService {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Kept so that the very object registered in the constructor can be passed to
     * unregisterGroupMsgNotifyListener.
     */
    private ImAllMsgNotifyListener msgNotifyListener;
    /**
     * Null until the first getGroupByGroupId call; detail replies that arrive before then are
     * dropped.
     */
    private OnChatGroupGetListener listener = null;
    private ImMsgServiceImpl msgProvider = ImMsgServiceImpl.getInstance();
    private Random random = new Random();
    /**
     * Id of the latest request, from 0 to 999; it is written together with listener under the
     * instance lock.
     */
    private int requestId;

    public ChatGroupServiceIml() {
        // Only the two group-detail callbacks do work when the surgeon hook is absent; message and
        // group-list notifications are ignored.
        ImAllMsgNotifyListener notifyListener = new ImAllMsgNotifyListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void notifyMsgReceived(ImMsgInfoModel msgInfo) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, msgInfo});
                }
            }

            @Override
            public void notifyGroupListSuccess(List<ImGroupInfoModel> list) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, list});
                }
            }

            @Override
            public void notifyGroupListFailed(List<ImGroupInfoModel> list, int errorType, int errorCode, String errorMsg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, list, Integer.valueOf(errorType), Integer.valueOf(errorCode), errorMsg});
                }
            }

            @Override
            public void notifyGroupDetailSuccess(long groupId, int requestId, ImGroupInfoModel groupInfo) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon.surgeon$dispatch("5", new Object[]{this, Long.valueOf(groupId), Integer.valueOf(requestId), groupInfo});
                    return;
                }
                OnChatGroupGetListener groupGetListener;
                int latestRequestId;
                // Reading both fields under the lock gives a listener and id from the same
                // getGroupByGroupId call; the listener is then invoked outside the lock.
                synchronized (ChatGroupServiceIml.this) {
                    groupGetListener = ChatGroupServiceIml.this.listener;
                    latestRequestId = ChatGroupServiceIml.this.requestId;
                }
                // A reply for an older request carries an old id and is dropped. Ids come from
                // nextInt(1000), so if two requests draw the same id, for example 42 twice, the
                // older reply reaches the newer listener.
                if (groupGetListener != null && latestRequestId == requestId) {
                    MessageData chatGroup = buildChatGroup(groupInfo);
                    // The red packet is forwarded only when movieDate and its redPacket are both
                    // set; otherwise the listener receives null.
                    if (groupInfo.movieDate == null || groupInfo.movieDate.redPacket == null) {
                        groupGetListener.onGetGroupDetail(chatGroup, groupId, null);
                    } else {
                        groupGetListener.onGetGroupDetail(chatGroup, groupId, groupInfo.movieDate.redPacket);
                    }
                }
            }

            @Override
            public void notifyGroupDetailFailed(long groupId, int requestId, ImGroupInfoModel groupInfo, int errorType, int errorCode, String errorMsg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "6")) {
                    surgeon.surgeon$dispatch("6", new Object[]{this, Long.valueOf(groupId), Integer.valueOf(requestId), groupInfo, Integer.valueOf(errorType), Integer.valueOf(errorCode), errorMsg});
                    return;
                }
                OnChatGroupGetListener groupGetListener;
                int latestRequestId;
                synchronized (ChatGroupServiceIml.this) {
                    groupGetListener = ChatGroupServiceIml.this.listener;
                    latestRequestId = ChatGroupServiceIml.this.requestId;
                }
                // Only errorCode and errorMsg reach onGetGroupFail; errorType and the group info
                // are not forwarded.
                if (groupGetListener != null && latestRequestId == requestId) {
                    buildChatGroup(groupInfo);
                    groupGetListener.onGetGroupFail(errorCode, errorMsg);
                }
            }

            @Override
            public void notifyGroupLists(boolean updated, List<ImGroupInfoModel> list, HashMap<Long, ImMsgInfoModel> msgMap) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(updated), list, msgMap});
                }
            }
        };
        this.msgNotifyListener = notifyListener;
        // Registered until unregisterMsgNotifyListener is called, and the anonymous listener holds
        // a reference to this service the whole time.
        this.msgProvider.registerMsgNotifyByListener(notifyListener);
    }

    /**
     * Never returns null. A null model yields an empty group detail.
     */
    private MessageData buildChatGroup(ImGroupInfoModel imGroupInfoModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (MessageData) surgeon.surgeon$dispatch("3", new Object[]{this, imGroupInfoModel});
        }
        // Anything the model lacks is left as MessageData initializes it, so a null movieDate
        // leaves the title, poster, URLs, movie date id and schedule fields unset.
        MessageData groupDetail = new MessageData();
        if (imGroupInfoModel != null) {
            if (imGroupInfoModel.movieDate != null) {
                groupDetail.title = imGroupInfoModel.movieDate.title;
                groupDetail.posterUrl = imGroupInfoModel.movieDate.coverUrl;
                groupDetail.detailUrl = imGroupInfoModel.movieDate.detailUrl;
                groupDetail.commented = imGroupInfoModel.movieDate.evaluated;
                groupDetail.movieDateId = imGroupInfoModel.movieDate.id;
                // Film name and show times are copied only when the schedule exists, even if the
                // rest of movieDate was copied.
                if (imGroupInfoModel.movieDate.schedule != null) {
                    groupDetail.filmName = imGroupInfoModel.movieDate.schedule.showName;
                    groupDetail.startTime = imGroupInfoModel.movieDate.schedule.showStartTime;
                    groupDetail.endTime = imGroupInfoModel.movieDate.schedule.showEndTime;
                }
            }
            // memberCount and users are set only for a non-empty user list; with three users,
            // memberCount becomes 3 and users holds three MessageMo.User entries in the same
            // order.
            if (imGroupInfoModel.getUsers() != null && imGroupInfoModel.getUsers().size() > 0) {
                int userCount = imGroupInfoModel.getUsers().size();
                groupDetail.memberCount = userCount;
                groupDetail.users = new ArrayList<>();
                for (int i = 0; i < userCount; i++) {
                    // Each element is cast to ImUserInfoModel, and its avatar, ids, nickname and
                    // status are copied field by field.
                    ImUserInfoModel imUserInfoModel = (ImUserInfoModel) imGroupInfoModel.getUsers().get(i);
                    MessageMo.User user = new MessageMo.User();
                    user.avatar = imUserInfoModel.avatar;
                    user.userId = imUserInfoModel.userId;
                    user.userNick = imUserInfoModel.nick;
                    user.mixUserId = imUserInfoModel.mixUserId;
                    user.status = imUserInfoModel.status;
                    groupDetail.users.add(user);
                }
            }
        }
        return groupDetail;
    }

    @Override
    public void getGroupByGroupId(Long groupId, OnChatGroupGetListener onChatGroupGetListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, groupId, onChatGroupGetListener});
            return;
        }
        // The new id, from 0 to 999, is drawn outside the lock and then stored with the listener
        // as one pair. This replaces any earlier listener, which then never hears its pending
        // reply.
        int newRequestId = this.random.nextInt(1000);
        synchronized (this) {
            this.listener = onChatGroupGetListener;
            this.requestId = newRequestId;
        }
        // The request is sent only after both fields are updated, so a reply cannot pair the old
        // listener with the new id.
        this.msgProvider.getGroupDetail(groupId, newRequestId);
    }

    /**
     * Hands the listener registered in the constructor to the provider's
     * unregisterGroupMsgNotifyListener.
     */
    @Override
    public void unregisterMsgNotifyListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            this.msgProvider.unregisterGroupMsgNotifyListener(this.msgNotifyListener);
        }
    }
}
