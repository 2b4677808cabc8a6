/*
 * Serializable highlight block made of a title and a list of strings. Instead of overriding
 * equals, it offers isSameContent to compare two blocks field by field.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

public class HighLightBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String highlightTitle;
    public List<String> highlights;

    public HighLightBean() {
    }

    public HighLightBean(String title, List<String> texts) {
        highlightTitle = title;
        highlights = texts;
    }

    /**
     * Returns false for a null argument. Otherwise the titles must match by TextUtils.equals, and
     * the lists must have the same size and equal strings at each index.
     */
    public boolean isSameContent(HighLightBean other) {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "1")) {
            return ((Boolean) surgeon$dispatch.surgeon$dispatch("1", new Object[]{this, other})).booleanValue();
        } else if (other == null) {
            return false;
        } else {
            if (!TextUtils.equals(this.highlightTitle, other.highlightTitle)) {
                return false;
            }
            // Sizes come from CollectionUtils.getSize. Because of the early return at zero, the
            // loop only indexes lists that reported at least one element.
            int size = CollectionUtils.getSize(this.highlights);
            if (size != CollectionUtils.getSize(other.highlights)) {
                return false;
            }
            if (size <= 0) {
                return true;
            }
            for (int i = 0; i < size; i++) {
                // Order matters: [a, b] and [b, a] differ at index 0, so the result is false.
                if (!TextUtils.equals(this.highlights.get(i), other.highlights.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }
}
