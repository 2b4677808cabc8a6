/*
 * Serializable video tag with a title, type and count. Its equality and hash depend only on type,
 * so two tags of the same type count as the same key in sets, maps and list lookups even when
 * title or num differ.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Objects;

public class VideoTagModel implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public String title;
    public int type;  //1:全部 2：出片方  3:观影指南
    public int num;

    @Override
    public boolean equals(Object o) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, o})).booleanValue();
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoTagModel that = (VideoTagModel) o;
        // Ignores title and num, so tags {type 2, num 5} and {type 2, num 9} are equal.
        return type == that.type;
    }

    @Override
    public int hashCode() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // Hashes type alone, consistent with equals.
        return Objects.hash(type);
    }

}
