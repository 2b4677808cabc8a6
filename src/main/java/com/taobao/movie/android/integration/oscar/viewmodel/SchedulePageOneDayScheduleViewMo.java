/*
 * Serializable schedules for one day: the date with its tab labels and tags, the schedule list
 * with its total count, announcement ids, and the onlyAddFoodSaleItem flag.
 * SchedulePageDateTabViewMo copies its date fields from this class.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SchedulePageOneDayScheduleViewMo implements Serializable {

    public static final String name = "SchedulePageOneDayScheduleViewMo";

    public int scheduleCount;//这天总共的scheduleVos数
    public Date date;
    public String dateDesc;
    public String dateTip;
    public boolean disableEndorse;     //true代表不可点选 查看排期
    public String activityTag;
    public String starTag;
    public String preScheduleTag;
    public String specialSchedule;
    public List<SchedulePageScheduleViewMo> scheduleVos;
    public List<String> announceIds;

    public boolean onlyAddFoodSaleItem = false;
}
