/*
 * Serializable tip attached to a show, with value equality over all five public fields, so tips
 * can be compared or kept in hash-based collections. equals and hashCode each defer first to the
 * surgeon when it supports their key, "1" and "2" respectively.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Objects;

public class ShowTip implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String content;
    public String id;
    public String showId;
    public int type;
    public String url;

    /**
     * Compares type, content, url, id and showId field by field. hashCode hashes the same
     * five fields, keeping the two consistent.
     */
    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, obj})).booleanValue();
        } else if (!(obj instanceof ShowTip)) {
            return false;
        } else {
            ShowTip tip = (ShowTip) obj;
            return this.type == tip.type && Objects.equals(this.content, tip.content) && Objects.equals(this.url, tip.url) && Objects.equals(this.id, tip.id) && Objects.equals(this.showId, tip.showId);
        }
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        // Objects.hash accepts null strings, so tips with missing fields still hash without error.
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : Objects.hash(new Object[]{Integer.valueOf(this.type), this.content, this.url, this.id, this.showId});
    }
}
