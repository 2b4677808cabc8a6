/*
 * Serializable base info for a show, with two derived values. getActionBtnType reads
 * showWatchType, preScheduleDates, soldType, userShowStatus, activities and availableScheduleCount
 * at call time, so those fields should be filled before calling. getSimpleOpenTimeStr prefers
 * openTime and parses openDay only when openTime is empty. The two nested enums map names to int
 * codes.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.oscar.model.FilmDetailBillboardMo;
import com.taobao.movie.android.integration.oscar.model.OpenTimeMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.WantShowLotteryInfo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.StringJoiner;

public class FilmBaseInfoMo implements Serializable {
    public final static int USER_SHOW_STATUS_WATCHED = 2;// 已观影
    public static final String SOLD_TYPE_PRE = "PRE";

    public String id;
    public long extShowId;
    public String showName;
    public String showNameEn;
    public String poster;
    public String showMark;
    public String openTime;

    public String openDay;
    public ArrayList<OpenTimeMo> openTimeList;

    public String openCountry;
    public List<Long> preScheduleDates;
    public String soldType;
    public String scheduleStatus;
    public int showWatchType;
    public int duration;
    public String type;
    public List<String> showMarks;
    /**
     * Only a value above zero yields NORMAL in the last branch of getActionBtnType, so the default
     * -10 yields NONE there.
     */
    public int availableScheduleCount = -10;  // 可售的场次数量，默认是-10

    /**
     * Must not be null when getActionBtnType reaches the watched check, because comparing it with
     * an int unboxes it.
     */
    public Integer userShowStatus = 0;
    public Integer easterEggsCount; // 彩蛋数
    public FavorGuid favorGuide;

    public ArrayList<PromotionMo> activities;

    public Features features;
    public List<FilmDetailBillboardMo> containRankList;// 榜单信息
    public boolean isWant;

    /**
     * The first matching check wins, so reordering changes the button. Before release, a non-empty
     * preScheduleDates gives TEST_SCREEN ahead of presale or watched state. After release,
     * EXCHANGE beats everything else.
     */
    public ShowMo.ActionType getActionBtnType(boolean needExchangeBtn) {
        // 观影前
        if (showWatchType == ShowMo.ShowWatchType.BEFORE.getValue()) {
            // 探片
            if (CollectionUtils.isNotEmpty(preScheduleDates)) {
                // Example: BEFORE with one pre-schedule date and soldType PRE gives TEST_SCREEN,
                // not PRE_SALE.
                return ShowMo.ActionType.TEST_SCREEN;
            }
            // TextUtils.equals is null-safe, so a null soldType just falls through.
            if (TextUtils.equals(soldType, SOLD_TYPE_PRE)) {
                return ShowMo.ActionType.PRE_SALE;
            }
            boolean isWatched = userShowStatus == USER_SHOW_STATUS_WATCHED;
            if (isWatched) {
                return ShowMo.ActionType.NONE;
            }
            return ShowMo.ActionType.WANT_SEE;
        }
        // 其他状态
        if (showWatchType == ShowMo.ShowWatchType.OTHER.getValue()) {
            return ShowMo.ActionType.NONE;
        }
        // Both after-release codes share this branch; watched state matters only once exchange and
        // discount are ruled out.
        if (showWatchType == ShowMo.ShowWatchType.AFTER_AND_UNWATHCH.getValue()
                || showWatchType == ShowMo.ShowWatchType.AFTER_AND_WATCHED.getValue()) {
            if (needExchangeBtn) {
                return ShowMo.ActionType.EXCHANGE;
            }
            // A non-empty activities list gives DISCOUNT; only a null or empty list falls through
            // to WATCHED or NORMAL.
            if (CollectionUtils.isNotEmpty(activities)) {
                return ShowMo.ActionType.DISCOUNT;
            }
            if (showWatchType == ShowMo.ShowWatchType.AFTER_AND_WATCHED.getValue()) {
                return ShowMo.ActionType.WATCHED;
            }
            return ShowMo.ActionType.NORMAL;
        }
        // Reached only for a showWatchType matching none of the four ShowMo codes above.
        if (availableScheduleCount > 0) {
            return ShowMo.ActionType.NORMAL;
        }
        return ShowMo.ActionType.NONE;
    }

    /**
     * Returns openTime unchanged when non-empty; otherwise the formatted openDay, either the day
     * alone or day, space and hour:minute. Returns null when both are empty or openDay fails to
     * parse.
     */
    @Nullable
    public String getSimpleOpenTimeStr() {
        if (!TextUtils.isEmpty(openTime)) {
            return openTime;
        }
        if (!TextUtils.isEmpty(openDay)) {
            Date date = null;
            // Any parse exception is swallowed and leaves date null, so a bad openDay returns null
            // rather than throwing.
            try {
                date = DateUtils.parseDateTime(openDay);
            } catch (Exception ignore) {
            }

            if (date == null) {
                return null;
            }

            String time = DateUtils.formatHourMinute(date);
            String day = DateUtils.formatDate(date);
            // A time of exactly 00:00 is shown as the date alone.
            if (TextUtils.equals(time, "00:00")) {
                return day;
            }

            return StringJoiner.join(day, " ", time);
        }
        return null;
    }

    public ShowComment userComment; // 用户的评价内容
    public int trailerNum;// 预告片视频数量

    public enum WatchedType {
        UN_WATCHED(0),   //未看过
        WATCHED_NO_SCORE(1),   //看过没打分
        WATCHED_HAVE_SCORE(2);  //看过并且打分

        private int value = 0;

        WatchedType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

	/**
	 * Codes 1 to 4 in declaration order; getActionBtnType compares against ShowMo.ShowWatchType,
	 * not this enum.
	 */
	public enum ShowWatchType {
        BEFORE(1),
        AFTER_AND_UNWATHCH(2),
        AFTER_AND_WATCHED(3),
        OTHER(4),
        ;

        private int value = 0;

        ShowWatchType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public WantShowLotteryInfo wantShowLotteryInfo;
}
