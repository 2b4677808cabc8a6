/*
 * Records one search input: the entered text, a numeric entry type and an index, plus an optional
 * preset request id. Equality rests on the text and entry type only, and the two getType4Ut
 * methods turn the entry type into string codes for tracking. Every method first asks the static
 * surgeon hook whether it takes over the call by a string id. If it does, the method returns the
 * hook's result instead of running the local body.
 */
package com.alibaba.pictures.bricks.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class InputInfo implements Serializable {
    public String inputText;
    public int enterType;
    public String index;
    public String presetRequestId;

    /**
     * Leaves presetRequestId null.
     */
    public InputInfo(String inputText, int enterType, String index) {
        this.inputText = inputText;
        this.enterType = enterType;
        this.index = index;
    }

    public InputInfo(String inputText, int enterType, String index, String presetRequestId) {
        this.inputText = inputText;
        this.enterType = enterType;
        this.index = index;
        this.presetRequestId = presetRequestId;
    }

    /**
     * Two inputs with the same text and entry type are equal even if their index or
     * presetRequestId differ.
     */
    @Override
    public boolean equals(Object o) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, o});
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InputInfo inputInfo = (InputInfo) o;
        return enterType == inputInfo.enterType && inputText.equals(inputInfo.inputText);

    }

    @Override
    public int hashCode() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (int) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        // Sums the text hash and the entry type, the same fields equals compares; for text "a"
        // (hash 97) and type 19 the result is 116.
        int result = inputText.hashCode();
        result = enterType + result;
        return result;
    }

    public String getInput() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return this.inputText;
    }

    // 将 enterType 映射为埋点类型值
    public String getType4Ut() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        // For example, enterType 21 yields "1"; any value other than 19 to 22 falls through to
        // "0".
        switch (enterType) {
            case 19:
                return "2";
            case 20:
                return "4";
            case 21:
                return "1";
            case 22:
                return "3";
        }
        return "0";
    }

    // 将 enterType 映射为新版埋点类型值
    public String getType4UtV2() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        // Uses the same four entry types with different codes, so type 20 gives "1" here but "4"
        // in getType4Ut; any other type gives "2".
        switch (enterType) {
            case 19:
                return "6";
            case 20:
                return "1";
            case 21:
                return "0";
            case 22:
                return "3";
        }
        return "2";
    }

    private static transient ISurgeon $surgeonFlag;
}
