/*
 * Serializable model for one date tab on the schedule page, normally built by copying the date
 * fields of a one-day schedule. toString returns dateDesc, so the tab reads as its description
 * wherever it is turned into text.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Date;

public class SchedulePageDateTabViewMo implements Serializable {
    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;
    public String dateDesc;
    public Date date;
    public String dateTip;
    public boolean disableEndorse;
    public String activityTag;
    public String starTag;
    public String preScheduleTag;
    public String specialSchedule;

    /**
     * Leaves every field at its default, for callers that fill them in directly.
     */
    public SchedulePageDateTabViewMo() {

    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Returns null when dateDesc was never set.
        return dateDesc;
    }

    /**
     * Copies the eight date and tag fields but not scheduleCount, scheduleVos or announceIds. The
     * argument must not be null. The Date reference is shared, not cloned, so changing that Date
     * through one object changes it for the other.
     */
    public SchedulePageDateTabViewMo(SchedulePageOneDayScheduleViewMo schedulePageOneDayScheduleViewMo) {
        this.date = schedulePageOneDayScheduleViewMo.date;
        this.dateDesc = schedulePageOneDayScheduleViewMo.dateDesc;
        this.dateTip = schedulePageOneDayScheduleViewMo.dateTip;
        this.disableEndorse = schedulePageOneDayScheduleViewMo.disableEndorse;
        this.activityTag = schedulePageOneDayScheduleViewMo.activityTag;
        this.starTag = schedulePageOneDayScheduleViewMo.starTag;
        this.preScheduleTag = schedulePageOneDayScheduleViewMo.preScheduleTag;
        this.specialSchedule = schedulePageOneDayScheduleViewMo.specialSchedule;
    }
}
