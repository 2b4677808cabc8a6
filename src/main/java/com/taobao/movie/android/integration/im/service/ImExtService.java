/*
 * Declares the instant-messaging requests as abstract methods: paging chat messages, listing the
 * user's groups, fetching group detail, acknowledging a message, sending a group message,
 * receiving or querying a red packet and submitting a group evaluation. As in the friend service,
 * each method takes an int requestType code from the constants here and returns void, with results
 * delivered through a typed MtopResultListener. This listener type is imported from the
 * net.listener package, not the presenter.bricks package used by FriendExtService. The class
 * extends ShawshankManager and adds no fields beyond the codes.
 */
package com.taobao.movie.android.integration.im.service;

import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.integration.oscar.model.GroupDetailInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

import unnamed.ShawshankManager;

public abstract class ImExtService extends ShawshankManager {
    /**
     * Codes for requestType, numbered 1 through 8 with no gaps.
     */
    public static final int IM_REQUEST_TYPE_GET_MSGS = 1;
    public static final int IM_REQUEST_TYPE_GET_GROUP_DETAIL = 2;
    public static final int IM_REQUEST_TYPE_GET_GROUP_LIST = 3;
    public static final int IM_REQUEST_TYPE_ADD_GROUP_MSG = 4;
    public static final int IM_REQUEST_TYPE_ACK_USER_MSG = 5;
    public static final int IM_REQUEST_TYPE_RECEIVE_RED_PACKET = 6;
    public static final int IM_REQUEST_TYPE_QUERY_RED_PACKET_RESULT = 7;
    public static final int IM_REQUEST_TYPE_ADD_GROUP_EVALUATE = 8;

    /**
     * Messages for group mId are paged using seqId and timeStamp as the position, with pageSize
     * capping the count; the result is a list, not a response wrapper.
     */
    public abstract void getImChatMsgs(int requestType, Long mId, Long seqId, Long timeStamp, int pageSize, MtopResultListener<List<ImMsgInfoModel>> listener) throws IllegalArgumentException;
    public abstract void getMyGroupList(int requestType,MtopResultListener<List<ImGroupInfoModel>> listener) throws IllegalArgumentException;
    public abstract void ackChatMessage(int requestType, Long msgId,MtopResultListener<Boolean> listener) throws IllegalArgumentException;
    /**
     * fetchHeadImages asks the detail request to include member head images.
     */
    public abstract void getImGroupDetail(int requestType, Long mId, boolean fetchHeadImages, MtopResultListener<GroupDetailInfoModel> listener) throws IllegalArgumentException;
    /**
     * Both red-packet calls, receive here and query below, deliver the same LotteryRewardDTO
     * result type.
     */
    public abstract void receiveRedPacket(int requestType, Long id, MtopResultListener<LotteryRewardDTO> listener) throws IllegalArgumentException;
    /**
     * msgType, sourceUrl and content are passed as plain strings; success is reported as a
     * Boolean.
     */
    public abstract void sendGroupMsg(int requestType, Long groupId,String msgType ,String sourceUrl, String content, MtopResultListener<Boolean> listener) throws IllegalArgumentException;
    public abstract void queryRedPacket(int requestType, Long id, MtopResultListener<LotteryRewardDTO> listener) throws IllegalArgumentException;
    /**
     * score is a boxed Integer, so callers may pass null.
     */
    public abstract void addGroupEvaluate(int requestType, Long groupId,Integer score,String content, MtopResultListener<Boolean> listener) throws IllegalArgumentException;
}
