/*
 * Implements the IM group operations of ImExtService by forwarding each request to a matching
 * static ImGroupApi call. Every method follows the same order. An instrumented handler for its key
 * takes over the whole call; otherwise a null listener is rejected with IllegalArgumentException.
 * Only after that does the request go to ImGroupApi, with options built by prepareShawshank from
 * caller and with the given MtopResultListener. Apart from the static hook field the class holds
 * no state, so calls do not depend on each other.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.integration.oscar.model.GroupDetailInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

public class ImServiceImpl extends ImExtService {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 查询群详情
     */
    @Override
    public void getImGroupDetail(int caller, Long id, boolean forceFetch, MtopResultListener<GroupDetailInfoModel> mtopResultListener) throws IllegalArgumentException {
        // When the hook handles key "3" the call ends here, before the listener check, so a null
        // listener is not rejected in that case.
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, caller, id, forceFetch, mtopResultListener});
            return;
        }
        // The exception is thrown before any ImGroupApi call, so a rejected request makes no call
        // at all.
        if (mtopResultListener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        // Each method passes its own constant, from 1 to 8, as the first argument, next to the
        // options that prepareShawshank builds from caller.
        ImGroupApi.queryGroupDetail(2, id, forceFetch, prepareShawshank(caller), mtopResultListener);
    }

    @Override
    public void ackChatMessage(int caller, Long id, MtopResultListener<Boolean> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, caller, id, mtopResultListener});
            return;
        }
        if (mtopResultListener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // id is passed through unchecked, so a null id reaches ImGroupApi as it is.
        ImGroupApi.ackMessage(5, id, prepareShawshank(caller), mtopResultListener);
    }

    @Override
    public void getImChatMsgs(int caller, Long groupId, Long lastId, Long nextId, int offset, MtopResultListener<List<ImMsgInfoModel>> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, caller, groupId, lastId, nextId, offset, mtopResultListener});
            return;
        }
        if (mtopResultListener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // lastId, nextId and offset are forwarded untouched, and any paging rules among them are
        // left to ImGroupApi.
        ImGroupApi.queryChatMessages(1, groupId, lastId, nextId, offset, prepareShawshank(caller), mtopResultListener);
    }

    /**
     * 查询群组列表
     */
    @Override
    public void getMyGroupList(int caller, MtopResultListener<List<ImGroupInfoModel>> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, caller, mtopResultListener});
            return;
        }

        if (mtopResultListener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        // The second argument is the negation of the static ImGroupApi.hasGroups, read at call
        // time: while hasGroups is false, true is passed.
        ImGroupApi.queryGroupList(3, !ImGroupApi.hasGroups, prepareShawshank(caller), mtopResultListener);
    }

    @Override
    public void sendGroupMsg(int caller, Long groupId, String content, String msgClientId, String carryData, MtopResultListener<Boolean> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, caller, groupId, content, msgClientId, carryData, mtopResultListener});
            return;
        }
        if (mtopResultListener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // msgClientId and carryData travel with the content unchanged, and content itself is not
        // validated here.
        ImGroupApi.addGroupMessage(4, groupId, content, msgClientId, carryData, prepareShawshank(caller), mtopResultListener);
    }

    @Override
    public void receiveRedPacket(int caller, Long redPacketId, MtopResultListener<LotteryRewardDTO> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, caller, redPacketId, mtopResultListener});
            return;
        }
        if (mtopResultListener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // receiveRedPacket and queryRedPacket take the same arguments and listener type; they
        // differ only in the ImGroupApi method and its constant, 6 or 7.
        ImGroupApi.receiveRedPacket(6, redPacketId, prepareShawshank(caller), mtopResultListener);
    }

    @Override
    public void queryRedPacket(int caller, Long redPacketId, MtopResultListener<LotteryRewardDTO> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, caller, redPacketId, mtopResultListener});
            return;
        }
        if (mtopResultListener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ImGroupApi.queryRedPacket(7, redPacketId, prepareShawshank(caller), mtopResultListener);
    }

    @Override
    public void addGroupEvaluate(int caller, Long groupId, Integer evaluate, String evaluateTag, MtopResultListener<Boolean> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, caller, groupId, evaluate, evaluateTag, mtopResultListener});
            return;
        }
        if (mtopResultListener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // evaluate (an Integer) and evaluateTag are forwarded without null checks.
        ImGroupApi.addEvaluate(8, groupId, evaluate, evaluateTag, prepareShawshank(caller), mtopResultListener);
    }

}
