/*
 * Serializable community activity entrance card holding status, apply window, business ids,
 * display strings, links, coordinates and a DMTRInfoMo.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.ut.dmtr.DMTRInfoMo;

import java.io.Serializable;

public class CommunityActivityEntranceVO implements Serializable {

    public CommunityActivityEntranceVO() {
    }

    /**
     * The two string values status may be compared with; nothing in this class restricts status to
     * them.
     */
    public static final String STATUS_APPLYING = "APPLY";
    public static final String STATUS_APPLY_END = "APPLY_END";



    public String status;

    public long applyStartTime;

    public long applyEndTime;

    public int bizType;

    public String bizId;

    public String name;

    public String statusName;

    public String coverUrl;

    public String activityTime;

    public String cinema;

    public String activityUrl;

    public String activityListUrl;

    public double longitude;

    public double latitude;

    public DMTRInfoMo dmtr;
}
