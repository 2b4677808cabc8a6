/*
 * Serializable holder of one nullable title behind a final getter and setter. Each accessor first
 * checks InstrumentAPI.support for the static $surgeonFlag handler, using key "1" to read and "2"
 * to write, and touches the field only when that key is not supported.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class HomeRecommendProjectTitleVO implements Serializable {

    private static transient ISurgeon $surgeonFlag;

    /**
     * 标题
     */
    @Nullable
    private String title;

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return title;
    }

    public final void setTitle(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, s});
            return;
        }
        title = s;
    }
}
