/*
 * Serializable holder for the spm and sqm strings given at construction, plus a luckyMultiple flag
 * that can be set later.
 */
package com.taobao.movie.android.app.ui.schedule.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class DataPointModel implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * A boxed Boolean that stays null until setLuckyMultiple is called, so "not set" remains
     * separate from false.
     */
    public Boolean luckyMultiple = null;
    public String spm;
    public String sqm;

    public DataPointModel(String spm, String sqm) {
        this.spm = spm;
        this.sqm = sqm;
    }

    public void setLuckyMultiple(Boolean luckyMultiple) {
        ISurgeon surgeon = $surgeonFlag;
        // When the ISurgeon hook accepts key "1", the setter is routed to surgeon$dispatch and the
        // field is left untouched.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, luckyMultiple});
            return;
        }
        this.luckyMultiple = luckyMultiple;
    }
}
