/*
 * Holds a mutable set of cinema filter choices as public fields, with reset() restoring defaults,
 * toString() joining most of them into one dash-separated summary, and a copy constructor. The
 * no-arg constructor and a null argument to the copy constructor both go through reset(), so a
 * fresh instance starts with viewMode "1" and every other string empty.
 */
package com.taobao.movie.android.app.model.cinema;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FilterParams {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The default "1" matches the value reset() assigns, so initializers and reset() agree.
     */
    public String viewMode = "1";
    public String cinemaName = "";
    public String hallType = "";
    public String dateRange = "";

    public int dayOffset;
    public long timeSlot;
    /**
     * sortOrder and areaName have no initializer and only become "" once reset() runs.
     */
    public String sortOrder;

    public String brandName = "";
    public String areaName;
    public String districtName = "";


    public FilterParams() {
        reset();
    }

    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        cinemaName = "";
        hallType = "";
        dayOffset = 0;
        dateRange = "";
        timeSlot = 0;
        sortOrder = "";
        brandName = "";
        viewMode = "1";
        areaName = "";
        districtName = "";
    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        StringBuilder builder = new StringBuilder();
        // Example: cinemaName "A", hallType "H", dayOffset 1, dateRange "", timeSlot 0, sortOrder
        // "s", brandName "" gives "A-H(1)-(0)-s()"; viewMode, areaName and districtName are left
        // out.
        builder.append(cinemaName).append("-");
        builder.append(hallType).append("(").append(dayOffset).append(")-");
        builder.append(dateRange).append("(").append(timeSlot).append(")-");
        builder.append(sortOrder).append("(").append(brandName).append(")");
        return builder.toString();
    }

    /**
     * All copied fields are strings or primitives, so the copy and the source can be changed
     * independently afterwards.
     */
    public FilterParams(FilterParams filterParams) {
        if (filterParams != null) {
            this.cinemaName = filterParams.cinemaName;
            this.hallType = filterParams.hallType;
            this.dateRange = filterParams.dateRange;
            this.sortOrder = filterParams.sortOrder;
            this.dayOffset = filterParams.dayOffset;
            this.timeSlot = filterParams.timeSlot;
            this.brandName = filterParams.brandName;
            this.viewMode = filterParams.viewMode;
            this.areaName = filterParams.areaName;
            this.districtName = filterParams.districtName;
        } else {
            reset();
        }
    }
}
