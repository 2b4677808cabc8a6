/*
 * Serializable view model of the cinema on a schedule page. It holds identity, address, phone
 * numbers, coordinates kept as strings, supported services, evaluation statistics, distance and
 * schedule counts.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import com.taobao.movie.android.integration.oscar.model.CinemaEvaluateMo;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;

import java.io.Serializable;
import java.util.List;

public class SchedulePageCinemaViewMo implements Serializable{
    public static final String name = "CinemaViewMo";

    public String cinemaId;
    public String cinemaName;
    public String cinemaDetailUrl;
    public String address;
    public List<String> phoneList;
    public String longitude;
    public String latitude;
    public List<SupportsMo> supportList;
    public CinemaEvaluateMo evaluateStatisticInfo;
    public String distance;
    /**
     * scheduleCount and bizStatus are boxed, so they can be null when the data leaves them out.
     */
    public Integer scheduleCount;
    public Integer bizStatus;
    public int scheduleCloseTime;
    public boolean alwaysGo;
}
