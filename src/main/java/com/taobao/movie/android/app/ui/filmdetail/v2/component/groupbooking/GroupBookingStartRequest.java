/*
 * Describes one remote call whose response is typed as GroupBookingResultMo. The constructor fixes
 * the endpoint name, the version and two flags in inherited BaseRequest fields. ruleId is the only
 * field this class adds.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class GroupBookingStartRequest extends BaseRequest<GroupBookingResultMo> {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String ruleId;

    /**
     * All four values are identical for every instance, so ruleId is the only per-request value
     * this class offers.
     */
    public GroupBookingStartRequest() {
        this.API_NAME = "mtop.film.MtopSnatchAPI.createSnatchGroup";
        this.VERSION = "8.7";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }

    @Nullable
    public final String getRuleId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.ruleId;
    }

    public final void setRuleId(@Nullable String ruleId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ruleId});
            return;
        }
        this.ruleId = ruleId;
    }
}
