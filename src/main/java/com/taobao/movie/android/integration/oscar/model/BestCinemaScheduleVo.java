package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class BestCinemaScheduleVo implements Serializable {
    public String cinemaId; //影院编码
    public String cinemaName; //影院名称
    public long closeTime;      //场次结束时间
    public double distance;        //距离
    public long openTime;       //场次开始时间
    public long scheduleId;    //场次代码
    public int sellFlag;    //售卖标识(0:停售 1:在售)
    public int tradePrice;//实际交易价
    public String tag;//推荐理由标签  sellFlag==1 && 接口下发使用

    /**
     * This is an int, unlike the long openTime and closeTime. This class does not link it to
     * closeTime.
     */
    public int scheduleCloseTime;
}
