package com.alibaba.pictures.bricks.component.reservation;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.pictures.dolores.time.TimeSyncer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A local reservation record of the logged-in user, stored as JSON per item id. status 0 waits
 * for the sale, 1 is reminded.
 */
public class ReservationBean implements Serializable {
    public String itemId;
    public String projectName;
    public String projectPicUrl;
    public String artistName;
    public String artistPicUrl;
    public String artistId;
    public String startSellTimeFromProjectDetail;
    public int status;
    public String audienceCount;
    public ReservationPrice reservationPrice;
    public String spectatorInfo;
    /** When the record was made (server clock); ties of the sale time put the newest first. */
    public long createTime = TimeSyncer.h.i();
    /** Row kind of the grab list: 0 a reservation, 1 a section title, 2 the footer. */
    public int type;

    public ReservationBean() {
    }

    public ReservationBean(ProjectSlice slice) {
        update(slice);
    }

    /** Takes the project values of the slice; status, count and price stay. */
    public ReservationBean update(ProjectSlice slice) {
        if (slice != null) {
            itemId = slice.itemId;
            projectName = slice.projectName;
            projectPicUrl = slice.projectPicUrl;
            artistName = slice.artistName;
            artistPicUrl = slice.artistPicUrl;
            artistId = slice.artistId;
            startSellTimeFromProjectDetail = slice.startSellTimeFromProjectDetail;
        }
        return this;
    }

    /** The copy of a record that is written to the store; null for no record. */
    public ReservationBean dealReservationBeanFromLocal2Service(ReservationBean bean) {
        if (bean == null) {
            return null;
        }
        ReservationBean copy = new ReservationBean();
        copy.itemId = bean.itemId;
        copy.projectName = bean.projectName;
        copy.projectPicUrl = bean.projectPicUrl;
        copy.artistName = bean.artistName;
        copy.artistPicUrl = bean.artistPicUrl;
        copy.artistId = bean.artistId;
        copy.startSellTimeFromProjectDetail = bean.startSellTimeFromProjectDetail;
        copy.status = bean.status;
        copy.audienceCount = bean.audienceCount;
        copy.reservationPrice = bean.reservationPrice;
        copy.spectatorInfo = bean.spectatorInfo;
        copy.createTime = bean.createTime;
        return copy;
    }

    /** Takes the project values and spectators of the server's entry; status, count and price stay. */
    public ReservationBean update(ServerItemBean item) {
        if (item != null) {
            itemId = item.id;
            projectName = item.name;
            projectPicUrl = item.posterImage;
            artistName = item.artistName;
            artistPicUrl = item.artistImage;
            artistId = item.artistId;
            startSellTimeFromProjectDetail = item.startSellTime;
            spectatorInfo = item.spectatorInfo;
        }
        return this;
    }

    @JSONField(serialize = false)
    public String getStartSellTime() {
        return startSellTimeFromProjectDetail;
    }

    /** The sale time in ms; an unknown time sorts last. */
    public long sortedTime() {
        try {
            return Long.parseLong(startSellTimeFromProjectDetail);
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    public long sortedCreateTime() {
        return createTime;
    }

    /** The sale starts on today's date (Shanghai time, server clock). */
    @JSONField(serialize = false)
    public boolean isTimeWithinToday() {
        long start = sortedTime();
        if (start == Long.MAX_VALUE) {
            return false;
        }
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        day.setTimeInMillis(TimeSyncer.h.i());
        int year = day.get(Calendar.YEAR), dayOfYear = day.get(Calendar.DAY_OF_YEAR);
        day.setTimeInMillis(start);
        return day.get(Calendar.YEAR) == year && day.get(Calendar.DAY_OF_YEAR) == dayOfYear;
    }

    /** The sale has started by the server clock. */
    @JSONField(serialize = false)
    public boolean isPastTime() {
        return sortedTime() <= TimeSyncer.h.i();
    }

    /** The sale time as shown in the list, "" when unknown. */
    public String formatTimestamp() {
        long start = sortedTime();
        if (start == Long.MAX_VALUE) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(start));
    }
}
