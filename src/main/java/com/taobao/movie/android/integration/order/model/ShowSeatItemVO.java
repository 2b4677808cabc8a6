/*
 * Describes a show in one hall for seat selection: the show, cinema and hall details, tag data and
 * tip messages. getShowTime parses the showDate string on its first call and keeps the result in
 * showDate_Local. Later calls return that cached Date without parsing again, so a later change to
 * showDate is not picked up.
 */
package com.taobao.movie.android.integration.order.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageTagViewMo;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ShowSeatItemVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String showId;
    public String showName;
    public String showPoster;
    public String showVersion;
    public String showDate;
    public String zeroScheduleDesc;
    /**
     * Cache filled by getShowTime. Once it is non-null it is returned as it is, even if showDate
     * now holds something else.
     */
    public Date showDate_Local;

    public String cinemaId;
    public String cinemaName;
    public String cinemaAddress;
    public String hallName;

    public Integer showDuration;

    public SchedulePageTagViewMo scheduleTag;

    public List<TipMessageItemVo> tipMessageItemList;
    public Integer tagType;
    public String tagName;

    // 解析一次后缓存，解析失败时返回 Date(0)
    @NonNull
    public Date getShowTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Date) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (showDate_Local != null) {
            return showDate_Local;
        }
        try {
            // An empty or null showDate and a ParseException both yield Date(0), the epoch. This
            // keeps the @NonNull promise, and because Date(0) is cached as well, a failed parse is
            // not retried.
            if (!TextUtils.isEmpty(showDate)) {
                showDate_Local = DateUtils.parseDateTime(showDate);
            } else {
                showDate_Local = new Date(0);
            }
        } catch (ParseException e) {
            showDate_Local = new Date(0);
        }
        return showDate_Local;
    }
}
