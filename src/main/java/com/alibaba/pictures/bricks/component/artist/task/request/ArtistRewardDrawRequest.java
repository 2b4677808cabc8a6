/*
 * Request type whose response is typed as RewardDrawResultBean. The constructor fills the
 * inherited API name, version and two flags. The single taskId field goes through the same
 * surgeon-checked accessors as the beans.
 */
package com.alibaba.pictures.bricks.component.artist.task.request;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.pictures.bricks.component.artist.task.bean.RewardDrawResultBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ArtistRewardDrawRequest extends DamaiBaseRequest<RewardDrawResultBean> {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String taskId;

    /**
     * Sets the inherited fields at construction, so every new instance starts with the same
     * endpoint and flags; NEED_SESSION is false and NEED_ECODE is true.
     */
    public ArtistRewardDrawRequest() {
        this.API_NAME = "mtop.damai.wireless.channel.page.prize.draw";
        this.VERSION = "1.0";
        this.NEED_SESSION = false;
        this.NEED_ECODE = true;
    }

    @Nullable
    public final String getTaskId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.taskId;
    }

    /**
     * Accepts null; the value is stored unchanged unless a handler intercepts.
     */
    public final void setTaskId(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.taskId = str;
    }
}
