/*
 * Serializable label record whose equality and hash depend on two of its five fields, keeping
 * equals and hashCode consistent so labels can serve as keys in hash collections. When
 * InstrumentAPI.support allows, both methods can instead be handed to the static $surgeonFlag's
 * surgeon$dispatch under ids "1" and "2".
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Objects;

/**
 * 内容标签
 */
public class ContentLabel implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String labelName;
    public String labelType;
    public String count;
    public String labelId;
    public int type;

    /**
     * Equality uses only labelName and labelType, matching hashCode; count, labelId and type are
     * ignored. Either field may be null.
     */
    @Override
    public boolean equals(Object o) {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "1")) {
            return ((Boolean) surgeon$dispatch.surgeon$dispatch("1", new Object[]{this, o})).booleanValue();
        } else if (this == o) {
            return true;
        } else {
            // Compares classes with getClass rather than instanceof, so an instance of a subclass
            // never equals a plain ContentLabel.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ContentLabel contentLabel = (ContentLabel) o;
            if (!Objects.equals(this.labelName, contentLabel.labelName) || !Objects.equals(this.labelType, contentLabel.labelType)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "2")) {
            return ((Integer) surgeon$dispatch.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // Objects.hash accepts null fields; for example, two labels with null name and null type
        // hash alike and also compare equal.
        return Objects.hash(this.labelName, this.labelType);
    }
}
