/*
 * Builds the request that follows or unfollows a target and expects a FollowStateBean back. The
 * constructor sets the default endpoint. init then fills the three parameters from the follow flag
 * and target id, and on the TPP channel it swaps the endpoint name and version.
 */
package com.alibaba.pictures.bricks.component.home;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.velnotor.gaiax.container.util.ChannelUtil;

import org.jetbrains.annotations.Nullable;

import unnamed.FansCountFormatter;

/**
 * 关注、取消关注接口
 */
public final class FollowUpdateRequest extends DamaiBaseRequest<FollowStateBean> {
    /**
     * These defaults apply unless init switches to the TPP endpoint. The three parameter fields
     * stay null until init or the setters fill them.
     */
    public FollowUpdateRequest() {
        this.API_NAME = "mtop.damai.wireless.follow.relation.update";
        this.VERSION = "1.2";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }

    @Nullable
    private String operateType; //操作类型，0：取消关注，1：关注
    @Nullable
    private String targetId;   //目标 id
    @Nullable
    private String targetType;   //目标类型，id 数值不小于 1e8 时为 7，否则为 6

    /**
     * 按是否关注和目标 id 填充请求参数，TPP 渠道切换接口
     */
    public final void init(boolean isFollow, @Nullable String creatorId) {
        // For example, init(true, id) sends "1" and init(false, id) sends "0".
        operateType = isFollow ? "1" : "0";
        targetId = creatorId;
        // The cutoff is inclusive: a parsed value of 100000000 gives "7" and 99999999 gives "6".
        // The 0.0 passed in lands below the cutoff, so it gives "6".
        targetType = FansCountFormatter.parseNumber(creatorId, 0.0) >= 1e8 ? "7" : "6";
        // There is no else branch. Calling init again on the same instance after the TPP switch
        // keeps the TPP endpoint, because the constructor defaults are set only once.
        if (ChannelUtil.INSTANCE.isTppApp()) {
            API_NAME = "mtop.damai.wireless.tpp.follow.relation.update";
            VERSION = "1.0";
        }
    }

    @Nullable
    public final String getOperateType() {
        return operateType;
    }

    public final void setOperateType(@Nullable String operateType) {
        this.operateType = operateType;
    }

    @Nullable
    public final String getTargetId() {
        return targetId;
    }

    public final void setTargetId(@Nullable String targetId) {
        this.targetId = targetId;
    }

    @Nullable
    public final String getTargetType() {
        return targetType;
    }

    public final void setTargetType(@Nullable String targetType) {
        this.targetType = targetType;
    }
}
