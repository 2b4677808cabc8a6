/*
 * Mutable holder for one nullable RecommendProjects value. The getter and setter each check the
 * static surgeon hook first, for keys 1 and 2. When the hook reports support, the getter returns
 * the hook's result instead of the field. The setter passes the value to the hook and leaves the
 * field unchanged.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import cn.ixtanix.commonbusiness.wannasee.bean.RecommendProjects;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class RecommendProjectWrapper {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private RecommendProjects recommendProjects;

    @Nullable
    public final RecommendProjects getRecommendProjects() {
        ISurgeon surgeon = $surgeonFlag;
        return (RecommendProjects) ((!InstrumentAPI.support(surgeon, "1")) ? this.recommendProjects : surgeon.surgeon$dispatch("1", new Object[]{this}));
    }

    public final void setRecommendProjects(@Nullable RecommendProjects recommendProjects) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, recommendProjects});
        } else {
            this.recommendProjects = recommendProjects;
        }
    }
}
