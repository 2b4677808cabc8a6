/*
 * A first-level entry that adds a pin flag, a label tag and a subtitle to ScenicLevel. Equality
 * and hashing use only the inherited name and id, so entries that differ only in the added fields
 * compare equal.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.common.base.Objects;

public class FirstLevel extends ScenicLevel {
    private static transient ISurgeon $surgeonFlag;

    // 是否置顶
    public boolean top;
    // tag标签文本
    public String labelTag;
    // 副标题文本
    public String subTitle;

    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this,obj})).booleanValue();
        }

        if (this == obj) return true;
        // The exact-class check means a plain ScenicLevel never equals a FirstLevel, even with the
        // same name and id.
        if (obj == null || getClass() != obj.getClass()) return false;
        ScenicLevel that = (ScenicLevel) obj;
        return Objects.equal(name, that.name) &&
                Objects.equal(id, that.id);

    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }

        // Hashes the same two fields that equals compares, which keeps equal objects in the same
        // hash bucket.
        return Objects.hashCode(name, id);
    }
}
