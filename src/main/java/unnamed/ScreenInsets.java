/*
 * Immutable holder of left, top, right and bottom insets plus a spacing value, all set once in the
 * constructor. Each getter first offers the call to the static surgeon hook under its own id, and
 * otherwise returns the stored field.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 边距设置
 */
public final class ScreenInsets {
    /**
     * Hook ids run left "1", top "2", right "3", bottom "4", spacing "5", whatever order the
     * getters appear in below.
     */
    private static transient ISurgeon $surgeonFlag;

    private final int left;
    private final int right;
    private final int top;
    private final int bottom;
    private final int spacing;

    /**
     * Argument order is left, top, right, bottom, spacing, which differs from the field order
     * above; swapping the top and right arguments would silently swap those insets.
     */
    public ScreenInsets(int left, int top, int right, int bottom, int spacing) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.spacing = spacing;
    }

    public final int getLeft() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The hook's result is unboxed from Integer, so a null from the hook throws
            // NullPointerException; the other getters behave the same way.
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.left;
    }

    public final int getRight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.right;
    }

    public final int getTop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.top;
    }

    public final int getSpacing() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.spacing;
    }

    public final int getBottom() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.bottom;
    }
}
