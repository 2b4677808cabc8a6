/*
 * Serializable schedule record that links a show and a cinema, with seat, fee, sell-rate and
 * screen-size data and a list of distribution partners. The show time is stored as text and is
 * turned into a Date only on demand by getShowTime.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import unnamed.DateUtil;

public class ScheduleMo implements Serializable {
    public static final String name = "schedule_mo";
    public long id;
    public long showId;
    public ShowMo show;
    public long cinemaId;
    public CinemaMo cinema;
    public Date closeTime;
    public String aid;
    public String showTime;
    /**
     * Parses showTime with the pattern yyyy-MM-dd HH:mm:ss. On a ParseException it prints the
     * trace and returns the current time, so text that can't be parsed still yields a Date.
     */
    public Date getShowTime() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Date date = null;
        try {
            date = DateUtil.parseDate(showTime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }
    public int scheduleOrderCount;
    public int seatCount;
    public String seatStatus;
    public int type;
    public int status;
    public String showVersion;
    public String hallName;
    public int flag;
    public boolean isExpired = false;
    /**
     * 场次服务费
     */
    public double servicefee;
    /**
     * 卖座率
     */
    public double sellRate;

    /* 大银幕分销 */
    public SchedulePartnerMo[] partners;

    public String wandaJumpUrl;

    public double screenWidth;
    public double screenHeight;
}
