/*
 * Builds a follow-relation update request whose response type is FollowDataBean. The instance
 * initializer sets the default API name and version and flags the request as needing an ecode and
 * a session. The caller then fills operateType, targetId and targetType through init or the
 * individual setters before the request is used.
 */
package com.alibaba.pictures.bricks.component.rank;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.gaiax.container.util.ChannelUtil;

import org.jetbrains.annotations.Nullable;

import unnamed.FansCountFormatter;

public final class FollowUpdateRequest extends DamaiBaseRequest<FollowDataBean> {
    private static transient ISurgeon $surgeonFlag;

    {
        // Runs before any constructor body, so every instance starts with these values; init may
        // later replace the API name and version.
        API_NAME = "mtop.damai.wireless.follow.relation.update";
        VERSION = "1.2";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    @Nullable
    private String operateType;

    @Nullable
    private String targetId;

    @Nullable
    private String targetType;

    public FollowUpdateRequest() {
    }

    @Nullable
    public final String getOperateType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.operateType;
    }

    @Nullable
    public final String getTargetId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return this.targetId;
    }

    @Nullable
    public final String getTargetType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.targetType;
    }

    public final void init(boolean isWant, @Nullable String targetId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, isWant, targetId});
            return;
        }
        // isWant maps to "1", anything else to "0".
        this.operateType = isWant ? "1" : "0";
        this.targetId = targetId;
        // The type depends on the numeric size of targetId: "100000000" parses to 1E8 and gives
        // "7", while "12345" gives "6"; 0.0 is the fallback value passed to parseDouble.
        this.targetType = FansCountFormatter.parseDouble(this.targetId, 0.0) >= 1E08 ? "7" : "6";
        // Only when this channel check is true are the API name and version swapped; otherwise the
        // initializer's values stay.
        if (ChannelUtil.INSTANCE.isTppApp()) {
            this.API_NAME = "mtop.damai.wireless.tpp.follow.relation.update";
            this.VERSION = "1.0";
        }
    }

    public final void setOperateType(@Nullable String operateType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, operateType});
            return;
        }
        this.operateType = operateType;
    }

    public final void setTargetId(@Nullable String targetId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, targetId});
            return;
        }
        this.targetId = targetId;
    }

    public final void setTargetType(@Nullable String targetType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, targetType});
            return;
        }
        this.targetType = targetType;
    }
}
