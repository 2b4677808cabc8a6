/*
 * Serializable wrapper around a nullable ArrayList of ArtistTaskItemBean, stored in result. Both
 * accessors go through the same surgeon check as the other beans: a supporting handler takes over,
 * otherwise the field is returned or replaced as is.
 */
package com.alibaba.pictures.bricks.component.artist.task.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class ArtistTasksBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private ArrayList<ArtistTaskItemBean> result;

    /**
     * Returns the stored list itself, not a copy, so callers' changes affect this bean.
     */
    @Nullable
    public final ArrayList<ArtistTaskItemBean> getResult() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ArrayList) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.result;
    }

    public final void setResult(@Nullable ArrayList<ArtistTaskItemBean> arrayList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, arrayList});
            return;
        }
        this.result = arrayList;
    }
}
