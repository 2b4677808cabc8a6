/*
 * Holds one mission's display data, progress and ids as public fields. Two int constants give the
 * mission type values 1 and 2.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class MissionItemVO implements Serializable {
    /**
     * drawMissionType is a plain int that defaults to 0, which matches neither constant.
     */
    public static final int TYPE_OLD_MISSION = 2;
    public static final int TYPE_VIP_MISSION = 1;
    public String buttonDesc;
    public String description;
    public int drawMissionType;
    public String expireTime;
    public String jumpUrl;
    public String missionDesc;
    public String missionLogo;
    public String missionName;
    public String missionProgress;
    public Integer missionStatus;
    public int progressIndex;
    public String rewardIcon;
    public String rewardInfo;
    public String rewardSubTitle;
    public String rewardTitle;
    public Long ruleId;
    public int subMissionNum;
    public Long userMissionId;
}
