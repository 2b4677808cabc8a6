/*
 * Describes a time range with start, end, an enabled flag, an interval, a default-selection flag,
 * a title and a subtitle; all of these are final. The only mutable state is the selected flag.
 * isEnabled, isSelected and setSelected each defer to the surgeon dispatch under their own id (1,
 * 3 and 2) when it is supported, and otherwise use the fields directly.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TimeSlot {
    private static transient ISurgeon $surgeonFlag;
    public final long end;
    private final boolean enabled;
    public final int interval;
    public final long start;
    public final boolean defaultSelected;

    /**
     * selected is not set here, so it starts false whatever defaultSelected is.
     */
    public TimeSlot(long start, long end, boolean enabled, int interval, long time, boolean defaultSelected, String title, String subtitle) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
        this.interval = interval;
        this.defaultSelected = defaultSelected;
        this.title = title;
        this.subtitle = subtitle;
    }

    public boolean isEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.enabled;
    }

    private boolean selected;
    public final String subtitle;
    public final String title;

    public boolean isSelected() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.selected;
    }

    /**
     * This is the only place selection changes. isSelected reads it back unless id "3" is
     * intercepted, which is checked separately from this setter's id "2".
     */
    public void setSelected(boolean selected) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, selected});
            return;
        }
        this.selected = selected;
    }
}
