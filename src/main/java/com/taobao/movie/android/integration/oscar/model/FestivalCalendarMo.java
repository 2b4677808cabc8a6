/*
 * Represents one screening on a festival agenda, with cinema, timing, sales status and order
 * details. Local_Open_Date and Local_Open_Time are derived lazily from openTime. Either getter
 * returns its cached field when it is non-empty. Otherwise it calls parseTime, which fills both
 * fields, and returns the one asked for. status is meant to hold one of the string constants
 * declared here.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class FestivalCalendarMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public static final String SELL = "SELL";
    public static final String SCREENED = "SCREENED";
    public static final String UNSELL = "UNSELL";
    public static final String CANCELED = "CANCELED";
    public static final String STOPSELL = "STOPSELL";
    public static final String SELLOUT = "SELLOUT";

    public long scheduleId;
    public long id;
    public String showName;
    public String cinemaName;
    public String showDate;
    public String showTime;
    public String showEndTime;
    public int ticketCount;//已购票数
    public long cinemaId;//影院ID
    public String status;//状态，SELL：在售  UNSELL：未开售   "STOPSELL":"已停售", "SELLOUT":"已售罄";
    public long openTime;
    public int distanceFromPrevious;//距离上一场时间
    public int showDuration;//时长
    public String cinemaAddr;//影院地址
    public String moreScheduleUrl;
    public ArrayList<AgendaOrderItemVo> agendaOrderItemList;
    public long recentOrderId;
    public int orderCount;
    public double cinemaLatitude;
    public double cinemaLongitude;
    public SpecialScheduleMo specialSchedule;
    /**
     * Public cache fields, so a non-empty value set directly is returned without any parsing.
     */
    public String Local_Open_Date, Local_Open_Time;

    /**
     * Does nothing when openTime is 0 or negative, leaving the previous values. Otherwise it
     * formats openTime with DateUtils and splits the result on single spaces. Exactly two parts
     * become the date and the time. Any other count clears both fields to null.
     */
    private void parseTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (openTime > 0) {
            String date = DateUtils.formatMonthDayTime(openTime);
            String result[] = date.split(" ");
            if (result.length == 2) {
                Local_Open_Date = result[0];
                Local_Open_Time = result[1];
            } else {
                Local_Open_Date = null;
                Local_Open_Time = null;
            }
        }
    }

    public String getLocalOpenDate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (!TextUtils.isEmpty(Local_Open_Date)) {
            return Local_Open_Date;
        } else {
            // Null and empty both trigger a parse, so while openTime is unset every call re-runs
            // parseTime and returns the unchanged field.
            parseTime();
            return Local_Open_Date;
        }
    }

    public String getLocalOpenTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        if (!TextUtils.isEmpty(Local_Open_Time)) {
            return Local_Open_Time;
        } else {
            parseTime();
            return Local_Open_Time;
        }
    }

}
