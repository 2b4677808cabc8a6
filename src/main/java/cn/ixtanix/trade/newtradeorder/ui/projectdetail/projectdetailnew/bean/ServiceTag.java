/*
 * Serializable tag with a name and a type. Each value can be reached through its public field or
 * through a getter and setter. Each accessor first asks the static surgeon hook whether it
 * supports its key: 1 and 3 for the getters, 2 and 4 for the setters. If the hook does, the call
 * is handed to it and the field is neither read nor written.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class ServiceTag implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String tagName;
    public String tagType;

    public String getTagName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return tagName;
    }

    public String getTagType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return tagType;
    }

    public void setTagName(String tagName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, tagName});
            return;
        }
        // Assigning the public field directly skips the hook; only this setter path consults it.
        this.tagName = tagName;
    }

    public void setTagType(String tagType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, tagType});
            return;
        }
        this.tagType = tagType;
    }
}
