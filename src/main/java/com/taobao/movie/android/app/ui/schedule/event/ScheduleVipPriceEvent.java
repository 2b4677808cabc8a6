/*
 * Immutable event wrapping an optional TagVO given at construction. The getter first checks
 * whether the surgeon hook supports slot "1". If it does, the getter returns the hook's result in
 * place of the stored tag. Otherwise it returns the field, which may be null.
 */
package com.taobao.movie.android.app.ui.schedule.event;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.profile.model.TagVO;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ScheduleVipPriceEvent {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private final TagVO tag;

    public ScheduleVipPriceEvent(@Nullable TagVO tagVO) {
        this.tag = tagVO;
    }

    @Nullable
    public final TagVO getTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (TagVO) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.tag;
    }

}
