/*
 * Serializable config model holding a tip text, a key and a start/end date pair, with a toString
 * that prints them as one string.
 */
package com.taobao.movie.android.common.orangemodel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Date;

public class CommentTempletOrangeMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String tips;
    public String key;
    public Date startDate;
    public Date endDate;

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation hook supports method id "1", its result is returned and the
        // string below is never built.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // String concatenation prints any null field as "null", and the two dates follow each
        // other with no separator.
        return "{" +
                "tips:" + tips +
                ",key:+" + key +
                "date:" + startDate + endDate + "}";
    }
}
