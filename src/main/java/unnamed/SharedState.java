/*
 * Process-wide singleton holding one int state. It is created lazily by getInstance using
 * double-checked locking. Every method first checks the surgeon hook with its own id. The getter
 * and setter read and write the field directly.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class SharedState {
    private static transient ISurgeon $surgeonFlag = null;
    private static SharedState instance = null;
    private int state;

    private SharedState() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance. When the hook handles id "1", whatever object it returns is used
     * instead.
     */
    public static SharedState getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (SharedState) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            synchronized (SharedState.class) {
                if (instance == null) {
                    instance = new SharedState();
                }
            }
        }
        return instance;
    }

    public int getState() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns the last value set through setState, or 0 if none was set.
        return InstrumentAPI.support(iSurgeon, "10") ? ((Integer) iSurgeon.surgeon$dispatch("10", new Object[]{this})).intValue() : this.state;
    }

    public void setState(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        // A hooked setter leaves this.state untouched, so getState then returns the old value
        // unless it is hooked too.
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, Integer.valueOf(i)});
        } else {
            this.state = i;
        }
    }

    // The update methods below do nothing unless a patch handles them.
    public void updateProgress(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(i)});
        }
    }

    public void updateVolume(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(i)});
        }
    }

    public void updateScale(float f) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, Float.valueOf(f)});
        }
    }

    public void updateOffset(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i)});
        }
    }

    public void updateHeight(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
        }
    }
}
