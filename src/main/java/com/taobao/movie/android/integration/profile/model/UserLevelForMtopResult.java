/*
 * Carries a user's level code and name, union member level and score, and current points.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class UserLevelForMtopResult implements Serializable {
    public String userLevelCode;
    public String userLevelName;
    public int unionMemberLevel;//用户优酷等级
    public int unionMemberScore;//用户优酷当前优酷分数
    public int curPoint = -1;//用户各等级积分初始值
}
