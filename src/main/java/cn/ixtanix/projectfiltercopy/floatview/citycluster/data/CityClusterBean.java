/*
 * Holds one city-cluster entry as a serializable record of a nullable name, type and value. Every
 * getter and setter first asks the shared static hook whether it supports that method's id. If so,
 * the hook's result is returned or the write is handed to it, and the field is not touched.
 * judgeIsValidCityCluster reads only type to decide validity.
 */
package cn.ixtanix.projectfiltercopy.floatview.citycluster.data;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CityClusterBean implements Serializable {
    // Hot-patch hook; when it supports a method id, the call is dispatched to it instead.
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String name;
    @Nullable
    private Integer type;
    @Nullable
    private String value;

    @Nullable
    public final String getName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.name;
    }

    @Nullable
    public final Integer getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.type;
    }

    @Nullable
    public final String getValue() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.value;
    }

    /**
     * Validity depends on type alone; name and value are not checked.
     */
    public final boolean judgeIsValidCityCluster() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        Integer type = this.type;
        // Only a type of exactly 0 is invalid: 0 gives false, while 2 or an unset null gives true.
        // The null test short-circuits, so intValue never runs on null.
        return type == null || type.intValue() != 0;
    }

    public final void setName(@Nullable String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, name});
            // Returning here leaves name unchanged, so a supporting hook fully replaces the write.
            return;
        }
        this.name = name;
    }

    public final void setType(@Nullable Integer type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, type});
            return;
        }
        this.type = type;
    }

    public final void setValue(@Nullable String value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, value});
            return;
        }
        this.value = value;
    }
}
