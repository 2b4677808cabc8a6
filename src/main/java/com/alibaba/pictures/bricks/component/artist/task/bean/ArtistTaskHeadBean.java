/*
 * HeadBean subclass carrying three nullable strings: a biz id, name and picture. Every getter and
 * setter first asks InstrumentAPI whether the static surgeon handler supports that method's key.
 * If it does, the call goes to the handler and the field is bypassed. Otherwise the field is read
 * or written directly, so by default a new bean returns null from all three getters.
 */
package com.alibaba.pictures.bricks.component.artist.task.bean;

import com.alibaba.pictures.bricks.component.artist.bean.HeadBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ArtistTaskHeadBean extends HeadBean {
    /**
     * Shared by every instance; each accessor copies it into a local before testing it, so a
     * single call uses one consistent handler reference.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String bizId;

    @Nullable
    private String bizName;

    @Nullable
    private String bizPic;

    /**
     * If dispatched, the handler's return value is cast to String, so a handler returning another
     * type throws ClassCastException here.
     */
    @Nullable
    public final String getBizId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.bizId;
    }

    @Nullable
    public final String getBizName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.bizName;
    }

    @Nullable
    public final String getBizPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.bizPic;
    }

    /**
     * The early return after dispatch means the field keeps its old value whenever the handler
     * takes the call.
     */
    public final void setBizId(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str});
            return;
        }
        this.bizId = str;
    }

    public final void setBizName(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.bizName = str;
    }

    public final void setBizPic(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        this.bizPic = str;
    }
}
