/*
 * Serializable wrapper for a single expand flag whose equals and hashCode depend on that flag
 * alone, so two instances built with the same boolean are interchangeable as values.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.common.base.Objects;

import java.io.Serializable;

public class ExpandBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The initializer is always overwritten by the single constructor, so the stored value always
     * comes from its argument.
     */
    public boolean expandNow = false;

    public ExpandBean(boolean expand) {
        expandNow = expand;
    }

    @Override
    public boolean equals(Object o) {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "1")) {
            return ((Boolean) surgeon$dispatch.surgeon$dispatch("1", new Object[]{this, o})).booleanValue();
        } else if (this == o) {
            return true;
        } else {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ExpandBean that = (ExpandBean) o;
            if (this.expandNow != that.expandNow) {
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
        // Guava Objects.hashCode over a one-element array: true and false give different but fixed
        // hashes, which matches equals.
        return Objects.hashCode(Boolean.valueOf(this.expandNow));
    }
}
