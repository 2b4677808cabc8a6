/*
 * Holds one process-wide settings object that getInstance creates lazily under a class lock, with
 * an integer level as its only stored value, read by getLevel and written by setLevel. Each method
 * first asks the instrumentation hook in $surgeonFlag whether it handles that method's key. If the
 * hook does, the call and its result go to the hook instead of the code below it.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.config;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class Configuration {
    private static transient ISurgeon $surgeonFlag;
    private static Configuration instance;
    /**
     * Starts at 0 and changes only through setLevel or the hook.
     */
    private int level;

    private Configuration() {
    }

    public static Configuration getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        // If the hook supports key "1", it supplies the instance and the lazy creation below never
        // runs; every other method here checks its own key the same way.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Configuration) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            synchronized (Configuration.class) {
                // Checked a second time inside the lock so that two threads that both passed the
                // first check do not each build an instance.
                if (instance == null) {
                    instance = new Configuration();
                }
            }
        }
        return instance;
    }

    public int getLevel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Integer) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return level;
    }

    public void setLevel(int level) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, level});
            return;
        }
        this.level = level;
    }

    public void setIndent(int indent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, indent});
        }
    }

    public void setMargin(int margin) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, margin});
        }
    }

    public void setScale(float scale) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, scale});
        }
    }

    public void setPadding(int padding) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, padding});
        }
    }

    public void setSpacing(int spacing) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, spacing});
        }
    }
}
