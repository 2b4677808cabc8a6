/*
 * Serializable bundle for rendering one day of a schedule page, combining that day's schedules
 * with a sale item, the page response, notify banners, a layout type and a festival tip.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;

import java.io.Serializable;
import java.util.List;

public class SchedulePageDailySchedulePageViewMo implements Serializable {
    public int layoutType;
    public String outScheduleVersion;
    public String outScheduleHall;
    public SchedulePageOneDayScheduleViewMo schedulePageOneDayScheduleViewMo;
    public ScheduleSaleItem scheduleSaleItem;
    public SchedulePageResponseViewMo responseViewMo;
    public List<SchedulePageNotifyBannerViewMo> schedulePageNotifyBannerViewMos;
    public String festivalTip;
}
