/*
 * Request type whose response is typed as ArtistTasksBean. The constructor sets the inherited API
 * name, version and flags. One nullable taskIds string is held behind surgeon-checked accessors.
 */
package com.alibaba.pictures.bricks.component.artist.task.request;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.pictures.bricks.component.artist.task.bean.ArtistTasksBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ArtistTaskListInfoRequest extends DamaiBaseRequest<ArtistTasksBean> {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String taskIds;

    /**
     * Both NEED_SESSION and NEED_ECODE are false here, unlike the draw request, which sets
     * NEED_ECODE true.
     */
    public ArtistTaskListInfoRequest() {
        this.API_NAME = "mtop.damai.wireless.channel.page.tasks.get";
        this.VERSION = "1.0";
        this.NEED_SESSION = false;
        this.NEED_ECODE = false;
    }

    @Nullable
    public final String getTaskIds() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.taskIds;
    }

    /**
     * Holds several ids in one string; it is stored exactly as given, with no splitting or checks
     * here.
     */
    public final void setTaskIds(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.taskIds = str;
    }
}
