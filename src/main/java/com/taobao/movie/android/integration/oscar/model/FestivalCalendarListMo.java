/*
 * Carries a festival calendar: a date range, notice text and links, a picture field, and the
 * agenda entries as FestivalCalendarMo items.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class FestivalCalendarListMo implements Serializable {
    public String startDate;
    public String endDate;
    public String notice;
    public String noticeUrl;
    public String filmFestivalUrl;
    public String zeroPic;
    public List<FestivalCalendarMo> agendas;
}
