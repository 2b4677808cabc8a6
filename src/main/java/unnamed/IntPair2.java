/*
 * Mutable pair of ints whose getters and setters each first ask the InstrumentAPI hook whether to
 * take over; when support returns true for the method's key, the hook's dispatch runs instead and
 * the field is neither read nor written.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class IntPair2 {
    /**
     * Static hook shared by all instances and read once into a local per call; the instance is
     * always the first dispatch argument so the hook can act on it.
     */
    private static transient ISurgeon $surgeonFlag;
    private int first;
    private int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.first;
    }

    public final int getSecond() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.second;
    }

    public final void setFirst(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, i});
            return;
        }
        this.first = i;
    }

    public final void setSecond(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, i});
            return;
        }
        this.second = i;
    }
}
