/*
 * Serializable holder for one nullable title. The getter and setter each go through the static
 * surgeon hook first, for keys 1 and 2. When the hook handles the setter, the stored title is left
 * unchanged.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class TitleCommonModel implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String title;

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        return (String) ((!InstrumentAPI.support(surgeon, "1")) ? this.title : surgeon.surgeon$dispatch("1", new Object[]{this}));
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
        } else {
            this.title = title;
        }
    }
}
