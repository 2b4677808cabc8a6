/*
 * Serializable wrapper around one title string, with equality and hashing defined by that string.
 * A null title is allowed and compares equal to another null title.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.common.base.Objects;

import java.io.Serializable;

public class TitleBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String title;

    public TitleBean(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, obj})).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            // Null-safe comparison, so new TitleBean(null) equals another new TitleBean(null).
            return Objects.equal(this.title, ((TitleBean) obj).title);
        }
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // Uses the same single field as equals, so equal beans hash alike.
        return Objects.hashCode(this.title);
    }
}
