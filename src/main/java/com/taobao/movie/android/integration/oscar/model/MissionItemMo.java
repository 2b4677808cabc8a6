/*
 * Serializable record of one mission entry: ids, logo, name, description, jump URL and button
 * text.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class MissionItemMo implements Serializable{
    public long userMissionId;
    public long ruleId;
    public String missionLogo;
    public String missionName;
    public String description;
    public String jumpUrl;
    public String buttonDesc;
}
