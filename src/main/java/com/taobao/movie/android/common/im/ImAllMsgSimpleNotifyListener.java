/*
 * Implements every ImAllMsgNotifyListener callback as a method with no effect of its own, so a
 * subclass can override just the group-list, group-detail or message notifications it needs. Each
 * method reads the static $surgeonFlag hook once. When InstrumentAPI.support reports the method's
 * string key for that hook, the method passes the receiver and all arguments, with primitives
 * boxed, to surgeon$dispatch. Otherwise the call returns without doing anything.
 */
package com.taobao.movie.android.common.im;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

import java.util.HashMap;
import java.util.List;

public class ImAllMsgSimpleNotifyListener implements ImAllMsgNotifyListener {
    /**
     * This instrumentation hook is shared by all instances; while it is null or does not support a
     * key, the matching method does nothing.
     */
    private static transient ISurgeon $surgeonFlag;

    public ImAllMsgSimpleNotifyListener() {
    }

    @Override
    public void notifyGroupLists(boolean updated, List<ImGroupInfoModel> list, HashMap<Long, ImMsgInfoModel> msgMap) {
        // The hook is copied to a local so the support check and the dispatch use the same hook,
        // even if the static field changes between them.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(updated), list, msgMap});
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
        }
    }

    @Override
    public void notifyGroupDetailFailed(long groupId, int requestId, ImGroupInfoModel groupInfo, int errorType, int errorCode, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Long.valueOf(groupId), Integer.valueOf(requestId), groupInfo, Integer.valueOf(errorType), Integer.valueOf(errorCode), errorMsg});
        }
    }

    @Override
    public void notifyMsgReceived(ImMsgInfoModel msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, msg});
        }
    }
}
