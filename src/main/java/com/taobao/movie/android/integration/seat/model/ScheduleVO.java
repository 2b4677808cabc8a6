package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable description of one screening. It holds a numeric id, show version, cinema and hall
 * names, hall id, film name, start time as a Date, the area-pricing flag, and the schedule type
 * code documented below.
 */
public class ScheduleVO implements Serializable {
    /**
     * 排期ID
     */
    public long scheduleId;
    /**
     * 放映版本
     */
    public String showVersion;
    /**
     * 影院
     */
    public String cinemaName;
    /**
     * 放映时间
     */
    public Date showTime;
    /**
     * 放映厅
     */
    public String hallName;
    /**
     * 电影名称
     */
    public String showName;
    /**
     * 放映厅编号
     */
    public String hallId;
    /**
     * 是否区域定价
     */
    public boolean hasArea;
    /**
     * 排期类型 0-普通排期 4-拖单排期
     */
    public int scheduleType;
}
