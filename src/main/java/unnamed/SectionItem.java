/*
 * Mutable holder for a section's title, position, size and observable progress value. Every getter
 * and setter first asks InstrumentAPI whether $surgeonFlag takes over its key ("1" to "8"), and if
 * so returns the surgeon$dispatch result or, for setters, skips the field write.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SectionItem {
    private static transient ISurgeon $surgeonFlag;
    private String title;
    private int position;
    private int size;
    /**
     * Held by reference, so setProgress shares the caller's ObservableValue and later changes to
     * it are seen through getProgress.
     */
    private ObservableValue<Integer> progress;

    public String getTitle() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return title;
    }

    public int getSize() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            // The dispatcher's Object is unboxed to int, so a null result throws
            // NullPointerException.
            return (int) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return size;
    }

    public ObservableValue<Integer> getProgress() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            // The cast is unchecked because of generic erasure, so a wrong element type surfaces
            // only when a caller reads an Integer from the value.
            return (ObservableValue<Integer>) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        return progress;
    }

    public int getPosition() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return position;
    }

    public void setTitle(String str) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, str});
        } else {
            title = str;
        }
    }

    public void setSize(int number) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, number});
        } else {
            size = number;
        }
    }

    public void setProgress(ObservableValue<Integer> obser) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, obser});
        } else {
            progress = obser;
        }
    }

    public void setPosition(int number) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, number});
        } else {
            position = number;
        }
    }
}
