/*
 * Serializable model of one screening schedule, mostly public fields filled from a response.
 * getShowTime parses showTime once and caches the Date in showDate_Local, while the two flag
 * checks each test a single bit of flag. Each method first defers to a registered InstrumentAPI
 * hook when one exists.
 */
package com.taobao.movie.android.integration.schedule.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ScheduleMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cache for getShowTime; stays null until a parse succeeds, and since it is not transient it
     * is serialized with the object.
     */
    private Date showDate_Local = null;
    public String aid;
    public String cinemaId;
    public Date closeTime;
    public boolean fcodeRefundable;
    public int flag;
    public String hallName;
    public boolean hasArea;
    public String id;
    public boolean isExpired;
    public boolean isPreSchedule;
    public boolean isZeroSchedule_Local;
    /**
     * Static, so it is shared by all instances and is not part of the serialized state.
     */
    public static final String name = "schedule_mo";
    public SchedulePartnerMo[] partners;

    @Deprecated
    public int refundableTimeBeforeOpen;
    public int scheduleOrderCount;
    public boolean scheduleRefundable;
    public double screenHeight;
    public double screenWidth;
    public int seatCount;
    public String seatStatus;
    public HashMap<String, String> sections;
    public double sellRate;
    public double servicefee;
    public String showDate;
    public String showId;
    public String showTime;
    public String showVersion;
    public ArrayList<SpecialScheduleMo> specialSchedules;
    public int status;
    public int type;
    public String wandaJumpUrl;

    public Date getShowTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Date) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // A cached Date is returned as-is, so a later change to showTime is not seen by this
        // method.
        Date date = this.showDate_Local;
        if (date != null) {
            return date;
        }
        try {
            Date parseDateTime = DateUtils.parseDateTime(this.showTime);
            this.showDate_Local = parseDateTime;
            return parseDateTime;
        } catch (ParseException e) {
            // On a parse failure the current time is returned and nothing is cached, so each later
            // call parses again and can give a different Date.
            return new Date();
        }
    }

    public boolean isC2B() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        // Tests the bit worth 32: flag 36 holds bits 32 and 4, so both isC2B and
        // isNormalSaleEnable return true; the masked value is never negative, so > 0 means the bit
        // is set.
        return (this.flag & 32) > 0;
    }

    public boolean isNormalSaleEnable() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        // Tests the bit worth 4: flag 32 alone gives false here while isC2B gives true.
        return (this.flag & 4) > 0;
    }
}
