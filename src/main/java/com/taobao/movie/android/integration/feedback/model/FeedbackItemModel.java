/*
 * Serializable feedback option: value, text, an Integer type and a selection flag.
 */
package com.taobao.movie.android.integration.feedback.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class FeedbackItemModel implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public String value;

    public String text;

    public Integer type;

    /**
     * Marked serialize=false, so fastjson leaves the selection out of written JSON and a stored
     * item reads back unselected.
     */
    @JSONField(serialize = false)
    public boolean isSelected;         // 当前是否被选中

    public boolean isSelected() {
        ISurgeon surgeon = $surgeonFlag;
        // If InstrumentAPI.support accepts key "1", surgeon$dispatch supplies the result instead
        // of the field; the setter uses key "2" the same way.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, isSelected});
            return;
        }
        this.isSelected = isSelected;
    }
}
