/*
 * Holds one process-wide playback settings object whose only stored state is an integer value,
 * read by getValue and written by setValue. getInstance creates it lazily under the class lock, so
 * concurrent first calls get the same instance. The buffer, brightness, screen mode, speed and
 * volume setters keep nothing locally.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class PlaybackConfig {
    // Hotpatch hook; the setters without a body only act through an installed patch.
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until the first getInstance call; the private constructor stops other code from making
     * more instances.
     */
    private static PlaybackConfig instance = null;
    /**
     * Starts at 0. setValue overwrites it with no range check, so any int is accepted.
     */
    private int value = 0;

    public static synchronized PlaybackConfig getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (PlaybackConfig) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new PlaybackConfig();
        }
        return instance;
    }

    public int getValue() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            // The patch must return a non-null Integer because the result is unboxed here.
            return (Integer) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return this.value;
    }

    public void setBufferSize(int size) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, size});
        }
    }

    public void setBrightness(int brightness) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, brightness});
        }
    }

    public void setScreenMode(int mode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, mode});
        }
    }

    public void setSpeed(float speed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, speed});
        }
    }

    public void setValue(int value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, value});
            return;
        }
        this.value = value;
    }

    public void setVolume(int volume) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, volume});
        }
    }

    private PlaybackConfig() {
    }
}
