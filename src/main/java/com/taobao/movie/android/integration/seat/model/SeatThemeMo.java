package com.taobao.movie.android.integration.seat.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Holds two lists of string ids, one for sold single seats and one for sold lover seats. It
 * provides value equality over both lists and an emptiness test. equals and hashCode use the same
 * two fields, so equal objects hash alike, as HashMap and HashSet keys require. Each method first
 * hands off to the static ISurgeon hook when it supports that method's key.
 */
public class SeatThemeMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * 单人合集
     */
    public List<String> singleSeatsSold;
    /**
     * 情侣合集
     */
    public List<String> loveSeatsSold;


    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, obj});
        }
        if (obj == null){
            return false;
        }
        if (!(obj instanceof SeatThemeMo)){
            return false;
        }
        SeatThemeMo tempSeatThemeMo = (SeatThemeMo) obj;

        // A null field matches only null. Non-null lists compare with List.equals, so both order
        // and elements count. The instanceof test also lets a subclass instance compare equal.
        return (singleSeatsSold == null ? tempSeatThemeMo.singleSeatsSold == null : singleSeatsSold.equals(tempSeatThemeMo.singleSeatsSold))
                && (loveSeatsSold == null ? tempSeatThemeMo.loveSeatsSold == null : loveSeatsSold.equals(tempSeatThemeMo.loveSeatsSold));
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Objects.hash accepts null fields, so a theme with both lists null still hashes without
        // error.
        return Objects.hash(singleSeatsSold, loveSeatsSold);
    }

    public boolean isEmpty(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Null and empty lists count alike here, though equals tells them apart. A theme with null
        // lists and one with empty lists are both empty but not equal.
        return (singleSeatsSold == null || singleSeatsSold.size() <= 0) && (loveSeatsSold == null || loveSeatsSold.size() <= 0);
    }

}
