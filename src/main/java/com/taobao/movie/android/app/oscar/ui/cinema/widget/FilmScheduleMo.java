/*
 * Holds one row of a cinema schedule list: a single payload (schedule view, notify banner, sale
 * item, Sale69Mo or subtitle text) plus an int type naming the row kind. Each one-argument
 * constructor fills only its own payload and leaves the others null. The type stays 0 until
 * setType, which returns this so it can be chained onto a constructor.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;

import java.io.Serializable;

public class FilmScheduleMo implements Serializable {
    /**
     * Stays null unless assigned elsewhere; setType consults it first.
     */
    private static transient IpChange $ipChange;
    public static final int IS_AFTERNOON_TIME_TAG = 1;
    public static final int IS_MORNING_TIME_TAG = 0;
    public static final int IS_NIGHT_TIME_TAG = 2;
    public static final int IS_NOT_TIME_TAG = -1;
    /**
     * Type values sit at the int extremes: TYPE_SCHEDULE_LIST is Integer.MAX_VALUE (2147483647),
     * and the goods title, goods and goods-more types count down from it to 2147483644.
     */
    public static final int TYPE_BANNER = 11;
    public static final int TYPE_OTHER = 99;
    public static final int TYPE_OTHER_BANNER = Integer.MIN_VALUE;
    public static final int TYPE_SCHEDULE_GOODS = 2147483645;
    public static final int TYPE_SCHEDULE_GOODS_MORE = 2147483644;
    public static final int TYPE_SCHEDULE_GOODS_TITLE = 2147483646;
    public static final int TYPE_SCHEDULE_LIST = Integer.MAX_VALUE;
    public static final int TYPE_UNION_CARD_BANNERS = -2;
    public SchedulePageNotifyBannerViewMo bannerViewMo;
    public String cinemaId;
    public SchedulePageScheduleViewMo mo;
    public ScheduleSaleItem scheduleSaleItem;
    public Sale69Mo sale69Mo;
    public String subTitle;
    public int type;
    /**
     * Starts at IS_NOT_TIME_TAG (-1) rather than 0, because 0 means morning.
     */
    public int timeTag = -1;

    public FilmScheduleMo() {
    }

    public FilmScheduleMo setType(int i) {
        IpChange ipChange = $ipChange;
        // When $ipChange is set and supports this key, its result is returned and type is left
        // unchanged.
        if (AndroidInstantRuntime.support(ipChange, "543690479")) {
            return (FilmScheduleMo) ipChange.ipc$dispatch("543690479", new Object[]{this, i});
        }
        this.type = i;
        return this;
    }

    public FilmScheduleMo(SchedulePageScheduleViewMo schedulePageScheduleViewMo) {
        this.mo = schedulePageScheduleViewMo;
    }

    public FilmScheduleMo(SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo) {
        this.bannerViewMo = schedulePageNotifyBannerViewMo;
    }

    public FilmScheduleMo(ScheduleSaleItem scheduleSaleItem) {
        this.scheduleSaleItem = scheduleSaleItem;
    }

    public FilmScheduleMo(Sale69Mo sale69Mo) {
        this.sale69Mo = sale69Mo;
    }

    public FilmScheduleMo(String str) {
        this.subTitle = str;
    }
}
