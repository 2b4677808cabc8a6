package com.taobao.movie.android.integration.seat.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

/**
 * Schedule details sent with the seat page: ids, film, cinema and hall names, show start and end
 * as long values, hall type, and the integer scheduleType. Five predicates classify scheduleType.
 * isC2B accepts 6 or 7, isTuoDan 4 or 5, isYuLeBao 8, and isYueYing 9. isSupportType accepts 1 to
 * 10, except area-priced types 4 and 5. The ranges overlap, so one schedule can satisfy several
 * predicates at once. Each predicate first defers to the static ISurgeon hook when it supports
 * that predicate's key.
 */
public class SeatPageScheduleVo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * 排期Id
     */
    public String scheduleId;
    /**
     * 放映时间
     */
    public long showTime;
    /**
     * 电影名
     */
    public String showName;
    /**
     * 影院
     */
    public String cinemaId;
    public String cinemaName;
    /**
     * 影厅
     */
    public String hallName;
    /**
     * 影版命名
     */
    public String showVersion;
    /**
     * 影厅ID
     */
    public String hallId;
    /**
     * 是否区域定价
     */
    public boolean hasArea;
    /**
     * 播放场次id
     */
    public String showId;
    /**
     * 日期
     */
    public String dateStr;
    /**
     * showEndTime
     */
    public long showEndTime;
    /**
     * 厅类型 巨幕厅(Grand)、快闪厅(Flash)、彩幕厅(Imax)、尊享厅(SenseTime)、私享(尊享4D)厅(Unique)、声控厅(Voice)、爵迹遇见展厅(PopupStore)、锦瑟年华展厅(ZZJT_BAT)传入图片url
     */
    public String hallType;
    /**
     * hallTypeTip
     */
    public String hallTypeTip;
    /**
     * 排期类型
     */
    public int scheduleType;
    /**
     * 到影城刚好需要的时间 -- 影城定价(无此字段)
     */
    public Long scheduleCloseTime;

    /**
     * 根据放映列表返回的电影排期类型，判断是否支持点点点功能 7-展映
     */
    public boolean isC2B(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Example: scheduleType 7 gives true, while 5 gives false here and true in isTuoDan.
        return (scheduleType == 6 || scheduleType == 7);
    }

    //pdk团售支持类型4,5
    //uni尊享包厅支持类型0，1，2，3,4,5,6
    public boolean isTuoDan(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Types 4 and 5 both count. With hasArea set, these same types are rejected by
        // isSupportType.
        return (scheduleType == 4 || scheduleType == 5);
    }
    
    public boolean isYuLeBao(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Only type 8 matches, and it also passes isSupportType.
        return scheduleType == 8 ;
    }

    public boolean isYueYing() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Only type 9 matches, and it also passes isSupportType.
        return scheduleType == 9;
    }

    public boolean isSupportType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Area-priced schedules of type 4 or 5 are rejected before the range test, which would
        // otherwise accept them.
        if (hasArea && (scheduleType == 4 || scheduleType == 5)) {
            return false;
        }
        // Example: type 0 or 11 gives false and 9 gives true. With hasArea false, type 4 also
        // passes.
        return scheduleType <= 10 && scheduleType >= 1;
    }

}
