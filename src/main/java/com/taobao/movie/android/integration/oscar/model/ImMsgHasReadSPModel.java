/*
 * Serializable pair of a chat group id and the latest message id recorded for it, stored one row
 * per group through its DAO with groupId as the row key. Its accessors are plain field reads and
 * writes, each preceded by the same hook check: if the static hook supports the accessor's key,
 * the call is forwarded to it instead.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class ImMsgHasReadSPModel implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    private static final long serialVersionUID = -4924900759475845128L;
    /**
     * groupId, stored as the "_id" primary key
     */
    public Long groupId;

    /**
     * Nullable; a null value is stored as NULL in the LATEST_MSG_ID column.
     */
    public Long latestMsgId;

    public ImMsgHasReadSPModel(Long groupId, Long latestMsgId) {
        this.groupId = groupId;
        this.latestMsgId = latestMsgId;
    }

    public ImMsgHasReadSPModel() {
    }

    public Long getGroupId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return groupId;
    }

    public void setGroupId(Long groupId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, groupId});
            return;
        }
        this.groupId = groupId;
    }

    public Long getLatestMsgId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Long) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return latestMsgId;
    }

    public void setLatestMsgId(Long latestMsgId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, latestMsgId});
            return;
        }
        this.latestMsgId = latestMsgId;
    }
}
