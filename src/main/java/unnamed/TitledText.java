/*
 * Holds a label and a description with plain getters and setters; each accessor first asks the
 * $surgeonFlag hook whether it supports its key, "1" to "4", and if so returns or performs the
 * dispatched call instead of touching the field.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TitledText {
    private static transient ISurgeon $surgeonFlag;
    private String description;
    private String label;

    public String getLabel() {
        ISurgeon surgeon = $surgeonFlag;
        // Without a supported hook this returns the stored field, which stays null until setLabel
        // runs.
        return InstrumentAPI.support(surgeon, "1") ? (String) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.label;
    }

    public String getDescription() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? (String) surgeon.surgeon$dispatch("3", new Object[]{this}) : this.description;
    }

    public void setLabel(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.label = str;
        }
    }

    public void setDescription(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
        } else {
            this.description = str;
        }
    }
}
