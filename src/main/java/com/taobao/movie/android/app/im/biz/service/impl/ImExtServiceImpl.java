/*
 * Forwards IM requests to static ImBizService calls: reading chat messages and group details,
 * listing the user's groups, acknowledging and sending messages, rating a group, and querying or
 * receiving red packets. Each method follows the same order. First it offers the call to the
 * ISurgeon, which takes the call over entirely when it supports the method's key. Then it rejects
 * a null listener. Finally it passes a fixed integer constant, the caller's arguments and
 * prepareShawshank(shawshankId) to ImBizService. Results reach the caller only through the
 * listener.
 */
package com.taobao.movie.android.app.im.biz.service.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.im.biz.service.biz.ImBizService;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.integration.oscar.model.GroupDetailInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

public class ImExtServiceImpl extends ImExtService {
    /**
     * Static hook read at the start of each method; whenever InstrumentAPI.support reports no
     * support for a method's key, that method runs its own body instead.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override // com.taobao.movie.android.integration.im.service.ImExtService
    public void ackChatMessage(int shawshankId, Long previousMsgId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        // When supported, the dispatch receives this and the boxed arguments in declaration order,
        // and the method returns without validating or forwarding anything.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(shawshankId), previousMsgId, listener});
            return;
        }
        // This check comes before prepareShawshank is called, so a null listener throws
        // IllegalArgumentException and ImBizService is never reached.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // Each method passes its own fixed leading constant, here 5, and no two methods in this
        // class share one; previousMsgId goes through unchanged, null included.
        ImBizService.ackMessage(5, previousMsgId, prepareShawshank(shawshankId), listener);
    }

    @Override // com.taobao.movie.android.integration.im.service.ImExtService
    public void addGroupEvaluate(int shawshankId, Long groupId, Integer rate, String tag, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(shawshankId), groupId, rate, tag, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // groupId, rate and tag are not checked, so null values reach ImBizService unchanged.
        ImBizService.evaluateGroup(8, groupId, rate, tag, prepareShawshank(shawshankId), listener);
    }

    @Override // com.taobao.movie.android.integration.im.service.ImExtService
    public void getImChatMsgs(int shawshankId, Long groupId, Long olderMaxPageId, Long newerMinPageId, int maxPageItems, MtopResultListener<List<ImMsgInfoModel>> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(shawshankId), groupId, olderMaxPageId, newerMinPageId, Integer.valueOf(maxPageItems), listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // Both page bounds and maxPageItems pass through untouched; nothing relates olderMaxPageId
        // to newerMinPageId or bounds maxPageItems, so a zero or negative count reaches
        // ImBizService as given.
        ImBizService.loadChatMessages(1, groupId, olderMaxPageId, newerMinPageId, maxPageItems, prepareShawshank(shawshankId), listener);
    }

    @Override // com.taobao.movie.android.integration.im.service.ImExtService
    public void getImGroupDetail(int shawshankId, Long groupId, boolean isShowCache, MtopResultListener<GroupDetailInfoModel> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(shawshankId), groupId, Boolean.valueOf(isShowCache), listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // isShowCache is forwarded as given; this method adds no caching of its own.
        ImBizService.loadGroupDetail(2, groupId, isShowCache, prepareShawshank(shawshankId), listener);
    }

    @Override // com.taobao.movie.android.integration.im.service.ImExtService
    public void getMyGroupList(int shawshankId, MtopResultListener<List<ImGroupInfoModel>> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(shawshankId), listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // The second argument comes from the shared static ImBizService.hasGroups, negated, not
        // from the caller: while hasGroups is false, true is passed, and once it is true, false is
        // passed.
        ImBizService.loadGroupList(3, !ImBizService.hasGroups, prepareShawshank(shawshankId), listener);
    }

    @Override // com.taobao.movie.android.integration.im.service.ImExtService
    public void queryRedPacket(int shawshankId, Long packetId, MtopResultListener<LotteryRewardDTO> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(shawshankId), packetId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // Same shape as receiveRedPacket except for the constant (7 here, 6 there) and the
        // ImBizService method called; packetId goes through unchecked, null included.
        ImBizService.queryRedPacket(7, packetId, prepareShawshank(shawshankId), listener);
    }

    @Override // com.taobao.movie.android.integration.im.service.ImExtService
    public void receiveRedPacket(int shawshankId, Long packetId, MtopResultListener<LotteryRewardDTO> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(shawshankId), packetId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ImBizService.receiveRedPacket(6, packetId, prepareShawshank(shawshankId), listener);
    }

    @Override // com.taobao.movie.android.integration.im.service.ImExtService
    public void sendGroupMsg(int shawshankId, Long imGroupId, String clientIp, String toMsgId, String txt, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(shawshankId), imGroupId, clientIp, toMsgId, txt, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // clientIp, toMsgId and txt go through unvalidated, so empty or null text is left for
        // ImBizService to handle.
        ImBizService.addGroupMessage(4, imGroupId, clientIp, toMsgId, txt, prepareShawshank(shawshankId), listener);
    }
}
