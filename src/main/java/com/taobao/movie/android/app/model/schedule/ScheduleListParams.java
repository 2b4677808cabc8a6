/*
 * Builds a schedule-list request description from a navigation Bundle. The static of method keeps
 * the bundle and copies each known key into a public field. It parses the activity id from either
 * a Long or a numeric String, then derives layoutType from the entry mode the bundle signals.
 * Before any of that, of hands the call to $surgeonFlag when InstrumentAPI.support accepts its
 * key.
 */
package com.taobao.movie.android.app.model.schedule;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.Logger4;

public class ScheduleListParams implements Serializable {

    private static transient ISurgeon $surgeonFlag;
    public Bundle params; //排期列表请求参数汇总

    public String cinemaId;
    public String outFilterMovieIds;
    public String outFilterScheduleIds;
    public String outMovieId;
    public String outPreFocusScheduleId;
    public String outPreSelectedShowId;
    public String outScheduleHall; // 排期hall信息
    public String outScheduleVersion; // 排期版本信息
    public String outScheduleVersionType; // 排期版本信息
    public String outH5TabToSelect; // H5传递的排期需要跳转的日期标志
    public String outCinemaTabSelect; // 影院详情跳转传递的排期需要跳转的日期标志
    public long outCinemaTabTimeChoose; // 影院详情中已经选择的排期日期
    public String outOrderId; //订单id

    public String presaleCode;
    public long presaleActivityId; //活动id
    public String presaleActivityType; //活动类型

    public int layoutType;
    public boolean isJumpFromYueYing; // 是否通过约影跳转
    public String versionCode;
    public String hallSupport; // HALL 版本过滤
    /**
     * Requires a non-null bundle. A missing string key reads as null, except for the three read
     * with an empty default; a missing choose date reads as 0.
     */
    public static ScheduleListParams of(@NonNull Bundle params) { //0 加片包 1 预售 2 二刷 3 约影
        ScheduleListParams p;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (ScheduleListParams)$surgeonFlag.surgeon$dispatch("1", new Object[] { params });
        }
        p = new ScheduleListParams();
        p.params = params;
        p.presaleCode = params.getString("presalecode");
        // Only the activity id is guarded. A String that is not a number throws
        // NumberFormatException, which is passed to Logger4.d, and presaleActivityId stays 0. An
        // Integer or any other type is silently ignored and also leaves it at 0.
        try {
            Object obj = params.get("KEY_ACTIVITY_ID");
            if (obj instanceof Long) {
                p.presaleActivityId = (long) obj;
            } else if (obj instanceof String) {
                p.presaleActivityId = Long.parseLong((String) obj);
            }
        } catch (Exception e) {
            Logger4.d("TAG", e);
        }
        p.presaleActivityType = params.getString("KEY_ACTIVITY_TYPE");
        p.cinemaId = params.getString("KEY_CINEMA_ID");
        p.outFilterMovieIds = params.getString("KEY_OSCAR_OUT_MOVIE_ID");
        p.outFilterScheduleIds = params.getString("KEY_OSCAR_OUT_SCHEDULE_ID");
        p.outScheduleVersion = params.getString("KEY_OSCAR_CINEMA_OUT_SCHEDULE_VERSION");
        p.outScheduleVersionType = params.getString("KEY_OSCAR_CINEMA_OUT_SCHEDULE_VERSION_TYPE");
        p.outScheduleHall = params.getString("KEY_OSCAR_CINEMA_OUT_SCHEDULE_HALL");
        p.outPreFocusScheduleId = params.getString("KEY_OSCAR_OUT_PRE_FOCUSS_SCHEDULE_ID");
        p.outPreSelectedShowId = params.getString("KEY_OSCAR_OUT_PRE_SELECTED_SHOW_ID");
        p.outMovieId = params.getString("KEY_MOVIE_ID");
        p.outH5TabToSelect = params.getString("KEY_OSCAR_OUT_DATE","");
        p.outCinemaTabSelect = params.getString("KEY_OSCAR_CINEMA_DATE","");
        p.outCinemaTabTimeChoose = params.getLong("KEY_OSCAR_CINEMA_CHOOSE_DATE",0);
        p.outOrderId = params.getString("endorseOrderId","");
        p.isJumpFromYueYing = params.getBoolean("jump_from_yueying", false);
        // The precedence is presale code, then the yueying flag, then an endorse order id. For
        // example, a bundle with presalecode "P1" and jump_from_yueying true yields 1, not 3, and
        // a bundle with none of the three yields 0.
        if (!TextUtils.isEmpty(p.presaleCode)) {
            p.layoutType = 1;
        } else if (p.isJumpFromYueYing) {
            p.layoutType = 3;
        } else if (!TextUtils.isEmpty(p.outOrderId)) {
            p.layoutType = 2;
        } else {
            p.layoutType = 0;
        }
        // These two take no part in layoutType. ScheduleListResult.filterPreScheduleId returns
        // null unless at least one of them is non-empty.
        p.versionCode = params.getString("KEY_VERSIONCODE");
        p.hallSupport = params.getString("KEY_HALL_SUPPORT");
        return p;
    }
}
